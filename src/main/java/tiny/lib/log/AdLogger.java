package tiny.lib.log;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.PrintWriter;
import java.util.Arrays;

import tiny.lib.log.ui.CrashReportActivity;

/**
 * Library-wide static logger. Levels: 10 debug, 20 info, 30 warn, 40 error, logged at the Log
 * priority level / 10 + 2 (DEBUG to ERROR); a message below the current level is dropped. The
 * public flags mirror the level so callers can skip building messages. init() records uncaught
 * exceptions, and sendReport() opens CrashReportActivity, which packs the log, the last crash and
 * the files of the collector class into one report.
 */
public class AdLogger {
    public static final int LEVEL_DEBUG = 10, LEVEL_INFO = 20, LEVEL_WARN = 30, LEVEL_ERROR = 40;
    public static String defaultTag = "tiny.lib";
    /** All of these are true while debug messages are logged. */
    public static boolean enabled, ENABLED, debug, DEBUG, debugEnabled;
    public static boolean infoEnabled, warningEnabled = true;
    /** Set by init(). */
    public static boolean isStarted;
    static int level = LEVEL_WARN;
    static Class<?> collector;

    public static void setLevel(int value) {
        level = value;
        enabled = ENABLED = debug = DEBUG = debugEnabled = value <= LEVEL_DEBUG;
        infoEnabled = value <= LEVEL_INFO;
        warningEnabled = value <= LEVEL_WARN;
    }

    /**
     * Hooks uncaught exceptions: the stack trace goes to the log and to crashFile, then the
     * previous handler runs. fileCollector may be null, else it has a static
     * File[] collect(File dir, BufferedWriter info) that CrashReportActivity calls.
     */
    public static void init(Context context, Class<?> fileCollector) {
        final File crash = crashFile(context);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        collector = fileCollector;
        isStarted = true;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                error(defaultTag, "Uncaught exception in %s", ex, thread.getName());
                try (PrintWriter out = new PrintWriter(crash)) {
                    ex.printStackTrace(out);
                } catch (Exception ignored) {
                }
                if (previous != null) previous.uncaughtException(thread, ex);
            }
        });
    }

    public static File crashFile(Context context) {
        return new File(context.getFilesDir(), "last_crash.txt");
    }

    /**
     * Runs the collector given to init(); no collector, or one that fails (FileCollector does
     * without root, where LogcatDumper gives null), gives no files and the report goes on.
     */
    public static File[] collectFiles(File dir, BufferedWriter info) {
        try {
            return collector == null ? new File[0]
                    : (File[]) collector.getMethod("collect", File.class, BufferedWriter.class).invoke(null, dir, info);
        } catch (Exception e) {
            error(defaultTag, "collectFiles()", e);
            return new File[0];
        }
    }

    /** Opens the report screen for this kind of report; args are shown in its info part. */
    public static void sendReport(Context context, String kind, Object... args) {
        context.startActivity(new Intent(context, CrashReportActivity.class).putExtra(CrashReportActivity.EXTRA_KIND, kind)
                .putExtra(CrashReportActivity.EXTRA_ARGS, Arrays.toString(args)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void report(Context context, String kind, Object... args) {
        sendReport(context, kind, args);
    }

    public static void assertTrue(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }

    /** Formats only when there are args, so a message with a bare % is logged as is. */
    static void write(int lvl, String tag, String format, Throwable t, Object... args) {
        if (lvl < level) return;
        String msg = args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
        Log.println(lvl / 10 + 2, tag == null ? defaultTag : tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
    }

    public static void debug(String format, Object... args) {
        write(LEVEL_DEBUG, defaultTag, format, null, args);
    }

    public static void debug(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, tag, format, null, args);
    }

    public static void debug(String tag, String format, Throwable t, Object... args) {
        write(LEVEL_DEBUG, tag, format, t, args);
    }

    public static void log(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void logFormat(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logDefault(String format, Object... args) {
        debug(format, args);
    }

    public static void info(String tag, String format, Object... args) {
        write(LEVEL_INFO, tag, format, null, args);
    }

    public static void info(String tag, String format, Throwable t, Object... args) {
        write(LEVEL_INFO, tag, format, t, args);
    }

    public static void warning(String tag, String format, Object... args) {
        write(LEVEL_WARN, tag, format, null, args);
    }

    public static void warning(String tag, String format, Throwable t, Object... args) {
        write(LEVEL_WARN, tag, format, t, args);
    }

    public static void warn(String tag, String format, Object... args) {
        warning(tag, format, args);
    }

    public static void logWarning(String tag, String format, Object... args) {
        warning(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, null, args);
    }

    public static void error(String tag, String format, Throwable t, Object... args) {
        write(LEVEL_ERROR, tag, format, t, args);
    }

    public static void error(String tag, Throwable t, Object... args) {
        write(LEVEL_ERROR, tag, "", t);
    }

    public static void errorWithCause(String tag, String format, Throwable t, Object... args) {
        error(tag, format, t, args);
    }

    public static void logTaggedError(String tag, String format, Throwable t, Object... args) {
        error(tag, format, t, args);
    }

    public static void logError(String tag, String message, Throwable t) {
        error(tag, message, t);
    }

    public static void logError(String tag, Throwable t, Object... args) {
        error(tag, t);
    }

    public static void logThrowable(String tag, Throwable t, Object... args) {
        error(tag, t);
    }

    public static void exception(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logException(String tag, Throwable t) {
        error(tag, t);
    }
}
