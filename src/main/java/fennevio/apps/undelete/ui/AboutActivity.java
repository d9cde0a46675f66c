package fennevio.apps.undelete.ui;

import android.os.Bundle;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.Wizard;

@tiny.lib.misc.annotation.ContentLayout(value = "R.layout.wizard_activity")
public final class AboutActivity extends tiny.lib.misc.app.LayoutActivity {

    public static final c.e.a_2 log = c.c.b.p.a(AboutActivity.class);
    private static final c.az[] delegatedProperties = new c.az[]{new c.ba("wizard")};
    private final c.d.l<? super AboutActivity, ? extends Wizard> wizardDelegate = tiny.lib.misc.app.FragmentLoaderKt.bindView(this, null, 1);

    /**
     * Builds a two-page wizard: the about page, then the license page, whose step also gets its
     * own configurer. Pages are indexed in the order added, so page 0 is the about page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String s = getString(R.string.about_title, getString(R.string.app_name));
        c.c.b.i.a(s, "getString(R.string.about\u2026tring(R.string.app_name))");
        openPage(s, "app/about.html", true, (c.c.a.b_2) (new AboutTextFormatter(this))).configure((c.c.a.b_2) (AboutPageConfigurer.INSTANCE));
        s = getString(R.string.license_title, getString(R.string.app_name));
        c.c.b.i.a(s, "getString(R.string.licen\u2026tring(R.string.app_name))");
        // Mask 4 leaves the flag at false; the formatter is passed explicitly.
        openPage$default(this, s, "app/license.html", false, (c.c.a.b_2) (new PrivacyTextFormatter(this)), 4);
        getWizard().addStep((c.c.a.b_2) (new LicensePageConfigurer(this)));
        // Leaving the wizard past its last step closes the activity.
        getWizard().onExit((c.c.a.a_2) (new FinishActivityAction(this)));
        getWizard().goToPage(0);
    }

    // Default-argument bridge: bit 4 of the mask defaults the flag to false, bit 8 the transform.
    public static fennevio.apps.undelete.ui.base.wizard.WizardPresenter openPage$default(AboutActivity activity, String title, String file, boolean flag, c.c.a.b_2 transform, int i) {
        if ((i & 4) != 0) {
            flag = false;
        }
        if ((i & 8) != 0) {
            transform = (c.c.a.b_2) (IdentityStringMapper.INSTANCE);
        }
        return activity.openPage(title, file, flag, transform);
    }

    /**
     * Returns the step's presenter so a caller can chain configure on it, as the about page does.
     */
    public final fennevio.apps.undelete.ui.base.wizard.WizardPresenter openPage(String title, String file, boolean flag, c.c.a.b_2<? super String, ? extends CharSequence> transform) {
        c.c.b.i.b(title, "title");
        c.c.b.i.b(file, "file");
        c.c.b.i.b(transform, "transform");
        return getWizard().addStep((c.c.a.b_2) (new WizardSetupConfig(this, title, flag, file, transform)));
    }

    /**
     * Back walks the wizard's history first; only when none is left does the default handling
     * close the activity.
     */
    @Override
    public void onBackPressed() {
        if (getWizard().isHistoryEmpty()) {
            super.onBackPressed();
            return;
        } else {
            getWizard().goBack();
            return;
        }
    }

    private Wizard getWizard() {
        return wizardDelegate.a(this, delegatedProperties[0]);
    }
}
