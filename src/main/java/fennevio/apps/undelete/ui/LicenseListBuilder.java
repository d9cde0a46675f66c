/*
 * Builds the third-party license list for the license page. It finds the slide presenter and the
 * list view in the page's custom view, reads the file names in the "licenses" asset folder, and
 * for each file adds a list row and opens a page in AboutActivity. The filled adapter is handed to
 * LicenseListUpdater on the UI thread, and the slide's show and next handlers are replaced.
 * LicenseLoadAction runs it through AsyncContext, and any checked exception is rethrown unchanged.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.SlidePresenter;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class LicenseListBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The wizard page being filled; its custom view must already contain both views looked up
     * below.
     */
    final WizardPresenter slide;
    /**
     * Gives access to AboutActivity through LicensePageConfigurer.
     */
    final LicenseLoadAction parent;

    public final kotlin.jvm.functions.Function1<WizardPresenter, kotlin.Unit> buildLicenseList() {
        try {
            // A missing view ends with a NullPointerException; a view of the wrong type fails in
            // the cast below with ClassCastException.
            View findViewById = this.slide.getCustomView().findViewById(R.id.volumesListPresenter);
            if (findViewById == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            if (findViewById != null) {
                SlidePresenter slidePresenter = (SlidePresenter) findViewById;
                findViewById = this.slide.getCustomView().findViewById(R.id.licenseList);
                if (findViewById == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                if (findViewById != null) {
                    ListView listView = (ListView) findViewById;
                    LicenseListAdapter licenseListAdapter = new LicenseListAdapter((Context) this.parent.page.activity);
                    Resources resources = this.parent.page.activity.getResources();
                    if (resources == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }
                    AssetManager assets = resources.getAssets();
                    if (assets == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }
                    // Names are sorted, so the rows are added in the same order in which the pages
                    // are opened. AssetManager.list can throw IOException, which is passed on by
                    // sneakyThrow.
                    for (Object item : (Iterable<?>) kotlin.collections.CollectionsKt.sorted((Iterable) kotlin.collections.ArraysKt.toList((Object[]) assets.list("licenses")))) {
                        String fileName = (String) item;
                        // Example: "foo.txt" gives the title "foo". For a name without ".txt",
                        // indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
                        String title = fileName.substring(0, kotlin.text.StringsKt.indexOf(fileName, ".txt", 0, false));
                        // The row keeps the full file name, while the page gets the title and the
                        // asset path, such as "licenses/foo.txt".
                        licenseListAdapter.add(fileName);
                        AboutActivity.openPage$default(this.parent.page.activity, title, "licenses/" + fileName, false, null, 12);
                    }
                    // View changes are posted with runOnUiThread because this builder runs inside
                    // AsyncContext.
                    this.parent.page.activity.runOnUiThread(new LicenseListUpdater(this, listView, licenseListAdapter, slidePresenter));
                    // After loading, showing the page runs LoadCompleteAction, and next is set to
                    // EmptyWizardAction instead of LicenseLoadAction, so the load is not started
                    // again.
                    this.slide.setOnShow(LoadCompleteAction.INSTANCE);
                    // The result of setOnNext becomes this Function0's return value.
                    return this.slide.setOnNext(EmptyWizardAction.instance);
                }
                throw new kotlin.TypeCastException("android.view.View cannot be cast to android.widget.ListView");
            }
            throw new kotlin.TypeCastException("android.view.View cannot be cast to fennevio.apps.undelete.ui.base.wizard.SlidePresenter");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke() {
        return buildLicenseList();
    }

    LicenseListBuilder(LicenseLoadAction licenseLoadAction, WizardPresenter wizardPresenter) {
        super(0);
        this.parent = licenseLoadAction;
        this.slide = wizardPresenter;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
