/*
 * Clickable span placed after the storage error text on the device-list failure page; a tap calls
 * AdLogger.sendReport with AsyncContext.instance as the Context and the tag ERROR_ON_ENUMERATE.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.log.AdLogger;

public final class ErrorReportLink extends ClickableSpan {
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(ErrorReportLink.class);

    ErrorReportLink() {}

    @Override
    public void onClick(View widget) {
        Intrinsics.checkParameterIsNotNull(widget, "widget");
        AdLogger.sendReport((Context) AsyncContext.instance, "ERROR_ON_ENUMERATE");
    }
}
