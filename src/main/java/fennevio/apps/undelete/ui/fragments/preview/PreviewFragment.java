/*
 * Base for file previews. onViewCreated finds the file index in the saved state or the arguments,
 * looks the file up through RecoveryManager's manager, and either shows a failure message or calls
 * the subclass's loadPreview. Subclasses then call runPreview, which lets their closure configure
 * a DeferredLoad, switches the layout to the loading state and starts a PreviewLoadClosure through
 * Extensions.doAsync. setLoading, showMessage and showFileInfo toggle four bound views: the
 * progress bar, the preview frame, the no-preview text and the metadata text.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.util.RecoveryManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import tiny.lib.kt.utils.Extensions;
import tiny.lib.misc.annotations.Layout;
import tiny.lib.misc.app.ExKtFragment;
import tiny.lib.misc.app.ViewBinders;

@Layout("R.layout.preview_fragment")
public abstract class PreviewFragment extends ExKtFragment {

    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviewFragment.class);

    /**
     * These four view delegates are read with VIEW_PROPERTIES indices 0 to 3, in declaration
     * order.
     */
    private final kotlin.properties.ReadOnlyProperty<? super PreviewFragment, ? extends TextView> noPreviewText = ViewBinders.fragmentLoader(this, null, 1);
    private final kotlin.properties.ReadOnlyProperty<? super PreviewFragment, ? extends TextView> textOverflow = ViewBinders.fragmentLoader(this, null, 1);
    private final kotlin.properties.ReadOnlyProperty<? super PreviewFragment, ? extends ProgressBar> previewProgress = ViewBinders.fragmentLoader(this, null, 1);
    private final kotlin.properties.ReadOnlyProperty<? super PreviewFragment, ? extends ViewGroup> previewFrame = ViewBinders.fragmentLoader(this, null, 1);

    protected final void setLoading(boolean loading) {
        // Loading shows only the progress bar. When loading is done, the frame and the metadata
        // text are shown, and the progress bar and no-preview text are hidden.
        if (loading) {
            this.getPreviewProgress().setVisibility(View.VISIBLE);
            this.getPreviewFrame().setVisibility(View.GONE);
            this.getNoPreviewView().setVisibility(View.GONE);
            this.getTextOverflowView().setVisibility(View.GONE);
        } else {
            this.getPreviewProgress().setVisibility(View.GONE);
            this.getPreviewFrame().setVisibility(View.VISIBLE);
            this.getNoPreviewView().setVisibility(View.GONE);
            this.getTextOverflowView().setVisibility(View.VISIBLE);
        }
    }

    // Bit 0 of flags selects the default message
    protected static void showMessageWithDefault(PreviewFragment receiver, int restId, int flags) {
        // With flags 1 the message is R.string.no_preview_failed whatever restId is; with flags 0,
        // restId is used.
        receiver.showMessage((flags & 1) != 0 ? R.string.no_preview_failed : restId);
    }

    protected final void showMessage(int resourceId) {
        // A resource id of 0 means no message: only the no-preview text is hidden, and the other
        // views keep their state.
        if (resourceId == 0) {
            this.getNoPreviewView().setVisibility(View.GONE);
        } else {
            // A message replaces the preview: progress and frame are hidden, while the metadata
            // text keeps its visibility.
            this.getNoPreviewView().setVisibility(View.VISIBLE);
            this.getNoPreviewView().setText(resourceId);
            this.getPreviewProgress().setVisibility(View.GONE);
            this.getPreviewFrame().setVisibility(View.GONE);
        }
    }

    protected abstract void loadPreview(FileObject file);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // -1 marks a missing index. The saved state takes priority, and the arguments are read
        // only when the saved state is absent or lacks the key.
        int fileId = -1;
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            fileId = savedInstanceState.getInt(RecoveryManager.holder.getFileIndexKey(), -1);
        }
        if (fileId == -1) {
            fileId = this.getArguments().getInt(RecoveryManager.holder.getFileIndexKey(), -1);
        }
        if (fileId == -1) {
            this.showMessage(R.string.no_preview_failed);
        } else {
            FileObject file = RecoveryManager.holder.getManager().getFile(fileId);
            // An index with no matching file is handled like a missing index.
            if (file == null) {
                this.showMessage(R.string.no_preview_failed);
            } else {
                this.loadPreview(file);
            }
        }
    }

    protected final TextView getNoPreviewView() {
        return noPreviewText.getValue(this, VIEW_PROPERTIES[0]);
    }

    protected final TextView getTextOverflowView() {
        return textOverflow.getValue(this, VIEW_PROPERTIES[1]);
    }

    protected final ProgressBar getPreviewProgress() {
        return previewProgress.getValue(this, VIEW_PROPERTIES[2]);
    }

    protected final ViewGroup getPreviewFrame() {
        return previewFrame.getValue(this, VIEW_PROPERTIES[3]);
    }

    public final void showFileInfo(final FileObject file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        // Starts hidden and empty, so a file without attributes shows no metadata text.
        this.getTextOverflowView().setVisibility(View.GONE);
        this.getTextOverflowView().setText((CharSequence) null);
        final Ref.BooleanRef isFirst = new Ref.BooleanRef();
        isFirst.element = true;
        for (final MetadataTag tag : file.getAttributes().keySet()) {
            // The view becomes visible for any attribute key, displayable or not.
            if (this.getTextOverflowView().getVisibility() != View.VISIBLE) {
                this.getTextOverflowView().setVisibility(View.VISIBLE);
            }
            // Only displayable tags are appended, as label, colon and value. Every line after the
            // first is preceded by a newline, so two displayable tags give two lines with no
            // trailing newline.
            if (tag.displayable) {
                this.getTextOverflowView().append((CharSequence) new StringBuilder().append(isFirst.element ? "" : "\n")
                        .append(this.getString(file.getAttributes().getLabelResId(tag)))
                        .append(": ").append(file.getAttributes().getDisplayValue(tag)).toString());
                isFirst.element = false;
            }
        }
    }

    protected final <T> void runPreview(FileObject file, Function1<? super DeferredLoad<T>, ? extends Unit> preview) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        Intrinsics.checkParameterIsNotNull(preview, "preview");
        final DeferredLoad<T> deferred = new DeferredLoad<>();
        ((Function1) preview).invoke(deferred);
        this.setLoading(true);
        Extensions.doAsync(this, null, (Function1) new PreviewLoadClosure(deferred, file), 1);
    }

    /**
     * The order must match the getters: noPreviewText 0, textOverflow 1, previewProgress 2 and
     * previewFrame 3.
     */
    private static final KProperty[] VIEW_PROPERTIES = {new PropertyReference1Impl(PreviewFragment.class, "noPreviewText", "getNoPreviewText()Ljava/lang/Object;", 0), new PropertyReference1Impl(PreviewFragment.class, "textOverflow", "getTextOverflow()Ljava/lang/Object;", 0), new PropertyReference1Impl(PreviewFragment.class, "previewProgress", "getPreviewProgress()Ljava/lang/Object;", 0),
            new PropertyReference1Impl(PreviewFragment.class, "previewFrame", "getPreviewFrame()Ljava/lang/Object;", 0)};

}
