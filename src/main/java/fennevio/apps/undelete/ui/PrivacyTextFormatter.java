/*
 * Turns a privacy-text template into styled text for AboutActivity. It replaces the developer and
 * app name placeholders and a %privacy_url% placeholder with string resources, then parses the
 * result with Html.fromHtml. Unlike AboutTextFormatter, it reads no package info and has no
 * checked exceptions to rethrow. Each replacement works on the output of the one before.
 */
package fennevio.apps.undelete.ui;

import android.text.Html;
import android.text.Spanned;

import fennevio.apps.undelete.R;

final class PrivacyTextFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final AboutActivity activity;

    public final Spanned formatPrivacyText(String template) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(template, "it");
        // Each pattern is a literal token, and Regex.replace changes every match; a '$' or '\' in
        // a resource string would be read as replacement syntax.
        kotlin.text.Regex companyPattern = new kotlin.text.Regex("%company_name%");
        String string = this.activity.getString(R.string.developer);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.developer)");
        String text = template;
        // Example: "%app_name% by %company_name%" first becomes "%app_name% by " followed by the
        // developer string, and the next step then fills in the first token.
        String withCompany = companyPattern.replace(text, string);
        kotlin.text.Regex appNamePattern = new kotlin.text.Regex("%app_name%");
        String string2 = this.activity.getString(R.string.app_name);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.app_name)");
        String withAppName = appNamePattern.replace(withCompany, string2);
        kotlin.text.Regex privacyPattern = new kotlin.text.Regex("%privacy_url%");
        String string3 = this.activity.getString(R.string.app_name);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.app_name)");
        // Markup from the template and from the inserted strings is parsed together, so tags
        // inside a resource string change the styled result.
        Spanned fromHtml = Html.fromHtml(privacyPattern.replace(withAppName, string3));
        if (fromHtml == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return fromHtml;
    }

    @Override
    public Object invoke(Object obj) {
        return formatPrivacyText((String) obj);
    }

    PrivacyTextFormatter(AboutActivity aboutActivity) {
        super(1);
        this.activity = aboutActivity;
    }
}
