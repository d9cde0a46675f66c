/*
 * Shows the about and license texts as steps of a wizard bound to the activity layout. onCreate
 * registers the pages in a fixed order through openPage, which wraps the title, asset file, flag
 * and text transform into a step and returns the step's presenter for further setup. It then adds
 * one more step, sets an exit callback and opens page 0. The back key walks back through the
 * wizard's history and leaves the activity only when that history is empty.
 */
package fennevio.apps.undelete.ui;

import android.os.Bundle;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.Wizard;

@tiny.lib.misc.annotation.ContentLayout(value = "R.layout.wizard_activity")
public final class AboutActivity extends tiny.lib.misc.app.LayoutActivity {

    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AboutActivity.class);
    private static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(AboutActivity.class, "wizard", "getWizard()Ljava/lang/Object;", 0)};
    /**
     * The wizard view is bound lazily through this delegate; getWizard reads it on every use.
     */
    private final kotlin.properties.ReadOnlyProperty<? super AboutActivity, ? extends Wizard> wizardDelegate = tiny.lib.misc.app.FragmentLoaderKt.bindView(this, null, 1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app name is inserted into the about title's format string, so the title follows the
        // app name's resource.
        String title = getString(R.string.about_title, getString(R.string.app_name));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.about\u2026tring(R.string.app_name))");
        // The about page is registered first, so it becomes page 0; the returned presenter
        // receives a cancel handler.
        openPage(title, "app/about.html", true, new AboutTextFormatter(this)).setOnCancel(AboutPageConfigurer.INSTANCE);
        title = getString(R.string.license_title, getString(R.string.app_name));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.licen\u2026tring(R.string.app_name))");
        // The mask 4 sets bit 4, so the flag resolves to false; bit 8 is clear, so the license
        // page keeps its PrivacyTextFormatter instead of the identity mapper.
        openPage$default(this, title, "app/license.html", false, new PrivacyTextFormatter(this), 4);
        getWizard().addStep((kotlin.jvm.functions.Function1) (new LicensePageConfigurer(this)));
        getWizard().onExit((kotlin.jvm.functions.Function0) (new FinishActivityAction(this)));
        // Steps are indexed in the order they were added, so this opens the about page.
        getWizard().goToPage(0);
    }

    // Default-argument bridge: bit 4 of the mask defaults the flag to false, bit 8 the transform.
    public static fennevio.apps.undelete.ui.base.wizard.WizardPresenter openPage$default(AboutActivity activity, String title, String file, boolean flag, kotlin.jvm.functions.Function1 transform, int i) {
        if ((i & 4) != 0) {
            flag = false;
        }
        if ((i & 8) != 0) {
            transform = (kotlin.jvm.functions.Function1) (IdentityStringMapper.INSTANCE);
        }
        return activity.openPage(title, file, flag, transform);
    }

    /**
     * Returns the presenter that addStep produces, so a caller can chain further settings such as
     * setOnCancel onto the new page.
     */
    public final fennevio.apps.undelete.ui.base.wizard.WizardPresenter openPage(String title, String file, boolean flag, kotlin.jvm.functions.Function1<? super String, ? extends CharSequence> transform) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(title, "title");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(file, "file");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(transform, "transform");
        return getWizard().addStep((kotlin.jvm.functions.Function1) (new WizardSetupConfig(this, title, flag, file, transform)));
    }

    @Override
    public void onBackPressed() {
        // With no earlier page in the history, the back key falls through to the default handling
        // and leaves the activity.
        if (getWizard().isHistoryEmpty()) {
            super.onBackPressed();
            return;
        } else {
            getWizard().goBack();
            return;
        }
    }

    private Wizard getWizard() {
        return wizardDelegate.getValue(this, delegatedProperties[0]);
    }
}
