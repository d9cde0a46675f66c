/*
 * Looks up the subTitle view inside a given root view and returns it as a TextView.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubTitleFinder extends Lambda implements Function0
    {
    final View root;
    
    @Override
    public Object invoke()
        {
        return findSubTitle();
        }
    
    public final TextView findSubTitle()
        {
        // A missing view makes Intrinsics.throwNpe() raise a NullPointerException. A view of
        // another type fails the cast with ClassCastException, so the layout's subTitle must be a
        // TextView.
        View view = this.root.findViewById(fennevio.apps.undelete.R.id.subTitle);
        if(view == null)
            {
            Intrinsics.throwNpe();
            }
    
        if(view == null)
            {
            throw new TypeCastException("android.view.View cannot be cast to android.widget.TextView");
            }
        else
            {
            return (TextView)view;
            }
        }
    
    SubTitleFinder(View root)
        {
        super(0);
        this.root = root;
        }
    }
