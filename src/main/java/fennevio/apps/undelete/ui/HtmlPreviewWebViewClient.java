/*
 * WebViewClient for HtmlPreviewActivity that, after each page finishes loading, shows the page
 * title as the action bar subtitle.
 */
package fennevio.apps.undelete.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tiny.lib.kt.android.ActivityExtensions;

public final class HtmlPreviewWebViewClient extends WebViewClient {
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(HtmlPreviewWebViewClient.class);
    
    final HtmlPreviewActivity activity;
    
    @Override 
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        // The title comes from the activity's own web view, not from the webView parameter, and it
        // may be null for an untitled page.
        ActivityExtensions.getSupportActionBar(activity).setSubtitle((CharSequence) activity.getWebView().getTitle());
    }
    
    HtmlPreviewWebViewClient(HtmlPreviewActivity activity) {
        super();
        this.activity = activity;
    }
}
