/*
 * Row holder for file_object_list_item that looks up its six child views once, at construction,
 * and exposes them through getters, so binding code does no repeated lookups. Any lookup that
 * returns null throws NullPointerException, so the layout must contain imagePanel, image, name,
 * size, advanced and debugInfo. The image view must be an ImageView and the last four must be
 * TextViews, or the casts fail.
 */
package fennevio.apps.undelete.ui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import fennevio.apps.undelete.R;

import tiny.lib.misc.app.ViewHolder;

public final class FileObjectLoader$ViewHolder extends ViewHolder {
    public static final kotlin.reflect.KClass KOTLIN_CLASS;
    /**
     * The imagePanel view, returned by initFields; FileObjectAdapter sets the row's click listener
     * on it.
     */
    private final View rootView;
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView sizeView;
    private final TextView advancedView;
    private final TextView debugInfoView;

    static {
        KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(FileObjectLoader$ViewHolder.class);
    }

    public FileObjectLoader$ViewHolder(View view) {
        super(view);
        View findView = findView(R.id.imagePanel);
        if (findView == null) {
            Intrinsics.throwNpe();
        }
        this.rootView = findView;
        findView = findView(R.id.image);
        if (findView == null) {
            Intrinsics.throwNpe();
        }
        this.imageView = (ImageView) findView;
        findView = findView(R.id.name);
        if (findView == null) {
            Intrinsics.throwNpe();
        }
        this.nameView = (TextView) findView;
        findView = findView(R.id.size);
        if (findView == null) {
            Intrinsics.throwNpe();
        }
        this.sizeView = (TextView) findView;
        findView = findView(R.id.advanced);
        if (findView == null) {
            Intrinsics.throwNpe();
        }
        this.advancedView = (TextView) findView;
        findView = findView(R.id.debugInfo);
        if (findView == null) {
            Intrinsics.throwNpe();
        }
        this.debugInfoView = (TextView) findView;
    }

    public final View initFields() {
        return this.rootView;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final TextView getNameView() {
        return this.nameView;
    }

    public final TextView getSizeView() {
        return this.sizeView;
    }

    public final TextView getAdvancedView() {
        return this.advancedView;
    }

    public final TextView getDebugInfoView() {
        return this.debugInfoView;
    }
}
