/*
 * On-show callback for the device-list failure step. It sets the failed title, then builds the
 * body from the storage error string, a newline and the report text. WizardActivity.appendSpan
 * attaches an ErrorReportLink span to the report text, and the resulting spannable goes to the
 * presenter as content text, so a tap on that text sends the enumerate error report.
 */
package fennevio.apps.undelete.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.dialog.AsyncContext;

final class StorageErrorTextConfigurer extends Lambda implements Function1 {
    final MainPageConfigurer pageConfigurer;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setTitleResource(R.string.wizardFailedTitle);
        SpannableStringBuilder builder = new SpannableStringBuilder(AsyncContext.instance.getString(R.string.wizardStorageErrorText));
        builder.append("\n");
        WizardActivity activity = pageConfigurer.activity;
        CharSequence reportText = AsyncContext.instance.getString(R.string.wizardEnumerateErrorReport);
        Intrinsics.checkExpressionValueIsNotNull(reportText, "Ex.getString(R.string.wizardEnumerateErrorReport)");
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the span's end join the span,
        // while text inserted before its start does not.
        activity.appendSpan(builder, reportText, new ErrorReportLink(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        wizardPresenter.setContentText(builder);
    }

    StorageErrorTextConfigurer(MainPageConfigurer pageConfigurer) {
        super(1);
        this.pageConfigurer = pageConfigurer;
    }
}
