package fennevio.apps.undelete.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.Spanned;

import fennevio.apps.undelete.R;

final class AboutTextFormatter extends c.c.b.j implements c.c.a.b_2 {
    final AboutActivity activity;

    /**
     * Builds the About text by handling the %...% tokens in this order: company name, app name,
     * version code, version name, then privacy. The result is parsed as HTML.
     */
    public final Spanned formatAboutText(String str) {
        try {
            c.c.b.i.b(str, "it");
            PackageManager packageManager = this.activity.getPackageManager();
            if (packageManager == null) {
                c.c.b.i.a();
            }
            // Can throw the checked NameNotFoundException. The catch below passes it on
            // undeclared.
            PackageInfo packageInfo = packageManager.getPackageInfo(this.activity.getPackageName(), 0);
            String text = str;
            c.f.b_2 companyPattern = c.s.f("%company_name%");
            String string = this.activity.getString(R.string.developer);
            c.c.b.i.a(string, "getString(R.string.developer)");
            text = c.s.a(text, companyPattern, string);
            String str2 = text;
            c.f.b_2 appNamePattern = c.s.f("%app_name%");
            String string2 = this.activity.getString(R.string.app_name);
            c.c.b.i.a(string2, "getString(R.string.app_name)");
            // versionCode is an int and is turned into its decimal text, e.g. 42 becomes "42".
            str2 = c.s.a(c.s.a(str2, appNamePattern, string2), c.s.f("%version_code%"), String.valueOf(packageInfo.versionCode));
            c.f.b_2 versionNamePattern = c.s.f("%version_name%");
            String str3 = packageInfo.versionName;
            if (str3 == null) {
                c.c.b.i.a();
            }
            str2 = c.s.a(str2, versionNamePattern, str3);
            c.f.b_2 privacyPattern = c.s.f("%privacy_url%");
            String string3 = this.activity.getString(R.string.app_name);
            c.c.b.i.a(string3, "getString(R.string.app_name)");
            // The parsing runs after every token is handled, so markup inside the substituted
            // strings is read as HTML too.
            Spanned fromHtml = Html.fromHtml(c.s.a(str2, privacyPattern, string3));
            if (fromHtml == null) {
                c.c.b.i.a();
            }
            return fromHtml;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object a(Object obj) {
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
