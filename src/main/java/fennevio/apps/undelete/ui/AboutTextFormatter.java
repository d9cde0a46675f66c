/*
 * Turns an about-page template into styled text for AboutActivity. It fills in the developer name
 * and app name from string resources, and the version code and version name from the installed
 * package info, then parses the result as HTML. Each placeholder is a literal regex, replaced
 * everywhere in the string in a fixed order, and each step works on the output of the step before.
 * A checked exception, such as a failed package lookup, is rethrown unchanged through sneakyThrow.
 */
package fennevio.apps.undelete.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.Spanned;

import fennevio.apps.undelete.R;

final class AboutTextFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Supplies the string resources, the package name and the PackageManager.
     */
    final AboutActivity activity;

    public final Spanned formatAboutText(String template) {
        try {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(template, "it");
            PackageManager packageManager = this.activity.getPackageManager();
            if (packageManager == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            // Flags 0 ask only for the basic package fields, which include the version code and
            // name. A failed lookup raises the checked NameNotFoundException, which reaches the
            // caller through sneakyThrow.
            PackageInfo packageInfo = packageManager.getPackageInfo(this.activity.getPackageName(), 0);
            String text = template;
            kotlin.text.Regex companyPattern = new kotlin.text.Regex("%company_name%");
            String string = this.activity.getString(R.string.developer);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.developer)");
            // Kotlin Regex.replace treats '$' and '\' in the replacement as group syntax, so a
            // resource string containing them is not inserted literally.
            text = companyPattern.replace(text, string);
            String expanded = text;
            kotlin.text.Regex appNamePattern = new kotlin.text.Regex("%app_name%");
            String string2 = this.activity.getString(R.string.app_name);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.app_name)");
            // Worked example: with versionCode 42, "build %version_code%" becomes "build 42"; the
            // app name token is replaced before the code.
            expanded = new kotlin.text.Regex("%version_code%").replace(appNamePattern.replace(expanded, string2), String.valueOf(packageInfo.versionCode));
            kotlin.text.Regex versionNamePattern = new kotlin.text.Regex("%version_name%");
            String versionName = packageInfo.versionName;
            // A package without a version name ends here with a NullPointerException instead of
            // inserting the text "null".
            if (versionName == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            expanded = versionNamePattern.replace(expanded, versionName);
            kotlin.text.Regex privacyPattern = new kotlin.text.Regex("%privacy_url%");
            String string3 = this.activity.getString(R.string.app_name);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.app_name)");
            // Tokens absent from the template are left as they are, and any other %...% text goes
            // to the HTML parser unchanged.
            Spanned fromHtml = Html.fromHtml(privacyPattern.replace(expanded, string3));
            if (fromHtml == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            return fromHtml;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke(Object obj) {
        return formatAboutText((String) obj);
    }

    AboutTextFormatter(AboutActivity aboutActivity) {
        super(1);
        this.activity = aboutActivity;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
