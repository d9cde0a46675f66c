/*
 * Logging helpers built on AdLogger. logDebug, logWarning and logInfo pass the message as the only
 * argument of a "%s" format under the given tag. They choose the AdLogger overload that takes a
 * Throwable only when cause is non-null. The ...For variants use the receiver's simple class name
 * as the tag. They call through only when the matching AdLogger level flag is set, so the
 * class-name lookup is skipped while that level is off. logWarningFor$default is the entry point
 * for warning calls that leave out the cause.
 */
package tiny.lib.kt.async;

import tiny.lib.log.AdLogger;

public final class LogUtilsKt {
    public static final void logDebug(String tag, Object message, Throwable cause) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (cause != null) {
            // The message is passed as the one format argument, not as the format string itself.
            AdLogger.debug(tag, "%s", cause, new Object[]{message});
        } else {
            AdLogger.debug(tag, "%s", new Object[]{message});
        }
    }

    public static final void logWarning(String tag, Object message, Throwable cause) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (cause != null) {
            AdLogger.warning(tag, "%s", cause, new Object[]{message});
        } else {
            AdLogger.warning(tag, "%s", new Object[]{message});
        }
    }

    public static final void logInfo(String tag, Object message, Throwable cause) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (cause != null) {
            AdLogger.info(tag, "%s", cause, new Object[]{message});
        } else {
            AdLogger.info(tag, "%s", new Object[]{message});
        }
    }

    public static final void logDebugFor(Object $receiver, Object message, Throwable cause) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        if (AdLogger.debugEnabled) {
            // getSimpleName returns an empty string for anonymous classes, so messages from an
            // anonymous receiver are logged under an empty tag.
            String simpleName = $receiver.getClass().getSimpleName();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(simpleName, "this.javaClass.getSimpleName()");
            logDebug(simpleName, message, cause);
        }
    }

    // Default-argument entry point: bit 2 set means the cause was omitted.
    public static void logWarningFor$default(Object $receiver, Object message, Throwable cause, int defaults) {
        // With defaults = 2, the call becomes logWarningFor(receiver, message, null) whatever
        // cause was passed; other bits leave cause as given.
        if ((defaults & 2) != 0) {
            cause = null;
        }
        logWarningFor($receiver, message, cause);
    }

    public static final void logWarningFor(Object $receiver, Object message, Throwable cause) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        if (AdLogger.warningEnabled) {
            String simpleName = $receiver.getClass().getSimpleName();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(simpleName, "this.javaClass.getSimpleName()");
            logWarning(simpleName, message, cause);
        }
    }

    public static final void logInfoFor(Object $receiver, Object message, Throwable cause) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        if (AdLogger.infoEnabled) {
            String simpleName = $receiver.getClass().getSimpleName();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(simpleName, "this.javaClass.getSimpleName()");
            logInfo(simpleName, message, cause);
        }
    }
}
