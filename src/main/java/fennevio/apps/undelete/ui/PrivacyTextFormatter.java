package fennevio.apps.undelete.ui;

import android.text.Html;
import android.text.Spanned;

import fennevio.apps.undelete.R;

/**
 * Same token handling as AboutTextFormatter, but with no version tokens. It reads no package info,
 * so it needs no checked-exception passthrough.
 */
final class PrivacyTextFormatter extends c.c.b.j implements c.c.a.b_2 {
    final AboutActivity activity;

    public final Spanned formatPrivacyText(String str) {
        c.c.b.i.b(str, "it");
        c.f.b_2 companyPattern = c.s.f("%company_name%");
        String string = this.activity.getString(R.string.developer);
        c.c.b.i.a(string, "getString(R.string.developer)");
        String str2 = str;
        String withCompany = c.s.a(str2, companyPattern, string);
        c.f.b_2 appNamePattern = c.s.f("%app_name%");
        String string2 = this.activity.getString(R.string.app_name);
        c.c.b.i.a(string2, "getString(R.string.app_name)");
        String withAppName = c.s.a(withCompany, appNamePattern, string2);
        c.f.b_2 privacyPattern = c.s.f("%privacy_url%");
        String string3 = this.activity.getString(R.string.app_name);
        c.c.b.i.a(string3, "getString(R.string.app_name)");
        // The result is parsed as HTML, so tags in the template or in the substituted strings
        // become spans.
        Spanned fromHtml = Html.fromHtml(c.s.a(withAppName, privacyPattern, string3));
        if (fromHtml == null) {
            c.c.b.i.a();
        }
        return fromHtml;
    }

    @Override
    public Object a(Object obj) {
        return formatPrivacyText((String) obj);
    }

    PrivacyTextFormatter(AboutActivity aboutActivity) {
        super(1);
        this.activity = aboutActivity;
    }
}
