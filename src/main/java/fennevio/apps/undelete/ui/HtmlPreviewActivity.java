/*
 * Shows a local HTML file in a WebView and lets the user share it. The path comes from saved state
 * first, then from the launching intent, and a missing path finishes the activity. Ads are
 * requested with a listener when the screen is created. The options menu sets up a share action
 * whose intent carries the file URI and a MIME type guessed from the file name.
 */
package fennevio.apps.undelete.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.IntentExtras;

import java.io.File;
import java.net.URLConnection;

import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdInjectorCallback;
import tiny.lib.kt.async.AsyncKt;

@tiny.lib.misc.annotation.ContentLayout(value = "R.layout.activity_html_preview")
public final class HtmlPreviewActivity extends fennevio.apps.undelete.ui.base.AdActivity {

    public static final kotlin.reflect.KClass log5 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HtmlPreviewActivity.class);
    private static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(HtmlPreviewActivity.class, "webView", "getWebView()Ljava/lang/Object;", 0)};
    private final kotlin.properties.ReadOnlyProperty<? super HtmlPreviewActivity, ? extends WebView> webViewDelegate = tiny.lib.misc.app.FragmentLoaderKt.bindView(this, null, 1);
    /**
     * Starts empty, so getPath never returns null before onCreate stores a real path.
     */
    private String path = "";

    public final String getPath() {
        return path;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        String path = null;
        super.onCreate(bundle);
        // Ads load with a listener bound to this activity, and both class arguments are left null.
        AdInjector.getInstance().loadAds((Activity) this, (AdInjectorCallback) (new HtmlPreviewAdListener(this)), (Class) null, (Class) null);
        String saved;
        // A saved path, if present, wins over the intent, so a recreated activity keeps the file
        // it had.
        if (bundle != null && (saved = bundle.getString(IntentExtras.INSTANCE.getExtraFileName())) != null) {
            path = saved;
        } else {
            Intent intent = this.getIntent();
            if (intent != null) {
                path = intent.getStringExtra(IntentExtras.INSTANCE.getExtraFileName());
            }
        }

        if (path == null) {
            this.finish();
        } else {
            this.path = path;
            this.getWebView().setWebViewClient((WebViewClient) (new HtmlPreviewWebViewClient(this)));
            // The path becomes a file URI for the WebView to load.
            this.getWebView().loadUrl(Uri.fromFile(new File(path)).toString());
            // Rebuilds the menu so the share intent is made from the path just stored.
            this.invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AsyncKt.getMenuInflater((Activity) this).inflate(R.menu.html_preview_activity, menu);
        MenuItem item;
        Uri uri;
        // Share setup runs only when the menu and its share item are both present.
        if (menu != null && (item = menu.findItem(R.id.menu_item_share_data)) != null) {
            File file = new File(this.getPath());
            uri = Uri.fromFile(file);
            ActionProvider actionProvider = MenuItemCompat.getActionProvider(item);
            Intent intent = new Intent("android.intent.action.SEND");
            // Only a ShareActionProvider gets a share intent; any other provider leaves the item
            // unconfigured.
            if (actionProvider instanceof ShareActionProvider) {
                ((ShareActionProvider) actionProvider).setShareHistoryFileName("export_share_history.xml");
                ShareActionProvider provider = (ShareActionProvider) actionProvider;
                // The type is guessed from the file extension, and a name with no known extension
                // falls back to text/html.
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                if (mimeType == null) {
                    mimeType = "text/html";
                }
                provider.setShareIntent(intent.setType(mimeType).putExtra("android.intent.extra.STREAM", (Parcelable) uri));
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    public final WebView getWebView() {
        return webViewDelegate.getValue(this, delegatedProperties[0]);
    }
}
