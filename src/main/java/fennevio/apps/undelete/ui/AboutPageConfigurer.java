/*
 * Configures the wizard's about page. It walks the direct children of the presenter's text
 * switcher and changes how each TextView handles links. It then sets the back and next labels and
 * attaches the two navigation checks from AppLicenseAction and ThirdPartyLicensesAction. The class
 * keeps no state, so one shared INSTANCE serves every call.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.extensions.ViewGroupExtensions;

import java.util.Iterator;

final class AboutPageConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AboutPageConfigurer INSTANCE = new AboutPageConfigurer();

    public final void configureAboutPage(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        // Only direct children that are TextViews are changed; any other view is mapped to null
        // and skipped.
        Iterator<View> it = ViewGroupExtensions.childrenOf((ViewGroup) wizardPresenter.getTextSwitcher()).iterator();
        while (it.hasNext()) {
            View view = it.next();
            if (!(view instanceof TextView)) {
                view = null;
            }
            TextView textView = (TextView) view;
            if (textView != null) {
                TextView textView2 = textView;
                // Mask 0 turns off automatic link detection, so only links already present as
                // spans in the text remain, and setLinksClickable keeps those clickable.
                textView2.setAutoLinkMask(0);
                textView2.setLinksClickable(true);
            }
        }
        // The back button gets the app license label and the next button the third-party licenses
        // label; the checks set below open steps 1 and 2 respectively.
        wizardPresenter.setBackLabel(R.string.app_license);
        wizardPresenter.setNextVisibleCheck(ThirdPartyLicensesAction.INSTANCE);
        wizardPresenter.setNextLabel(R.string.third_party_licenses);
        wizardPresenter.setBackEnabledCheck(AppLicenseAction.INSTANCE);
    }

    @Override
    public Object invoke(Object obj) {
        // Function1 entry point: the cast throws ClassCastException for any argument that is not a
        // WizardPresenter, and Unit is returned because configuring produces no result.
        configureAboutPage((WizardPresenter) obj);
        return kotlin.Unit.INSTANCE;
    }

    AboutPageConfigurer() {
        super(1);
    }
}
