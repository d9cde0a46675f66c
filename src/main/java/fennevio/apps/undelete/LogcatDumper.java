/*
 * Log collection step run through FileCollector. Through a root shell it writes the su version
 * line into the caller's writer, then dumps the main logcat buffer, sending stdout and stderr to
 * two files in the temp directory, and returns both files. Without root it returns null. Shell
 * logging is forced on for the run and restored afterwards.
 */
package fennevio.apps.undelete;

import fennevio.apps.undelete.util.FileCollectorStep;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import tiny.lib.misc.shell.CommandResult;
import tiny.lib.misc.shell.RootSession;

/**
 * Collect log data.
 */
final class LogcatDumper implements FileCollectorStep {
	public static final LogcatDumper INSTANCE = new LogcatDumper();

	@Override
	public File[] collectFiles(File dirTempLogs, BufferedWriter writeTo)
			throws Throwable {

		// Enabled before any command so these shell calls are logged; the finally block restores
		// the build-dependent setting on every exit, including exceptions.
		RootSession.setLogEnabled(true);
		try {
		final RootSession root = RootSession.getInstance();
		if (root.isRooted()) {

			{
				final CommandResult suOut = root.execute("su --version");
				if (!suOut.stdout.isEmpty())
				{
					// Produces one line such as SuVersion=a,b with stdout lines joined by commas;
					// the flush pushes it to the caller's writer before the logcat dump starts.
					kotlin.text.StringsKt.appendln(writeTo.append("SuVersion="
							+ kotlin.collections.CollectionsKt.joinToString(suOut.stdout, ",", "", "", -1, "...", null)));
					writeTo.flush();
				}
			}

			// -d dumps the current buffer and exits instead of following it, so execute can return
			// with the full output.
			final CommandResult out = root.execute("logcat -d -v time -b main");
			final File ologcat = new File(dirTempLogs, "slogcat.out.log");
			final OutputStream outFileStream = new java.io.BufferedOutputStream(new FileOutputStream(ologcat), 8192);
			// Closing the writer also closes and flushes the buffered file stream beneath it.
			try (final OutputStreamWriter outWriter = new OutputStreamWriter(outFileStream, Charset.defaultCharset())) {
				for (final String s : out.stdout)
					kotlin.text.StringsKt.appendln(outWriter.append(s));
			}

			final File elogcat = new File(dirTempLogs, "slogcat.err.log");
			final OutputStream errFileStream = new java.io.BufferedOutputStream(new FileOutputStream(elogcat), 8192);
			try (final OutputStreamWriter errWriter = new OutputStreamWriter(errFileStream, Charset.defaultCharset())) {
				for (final String s : out.stderr)
					kotlin.text.StringsKt.appendln(errWriter.append(s));
			}

			RootSession.setLogEnabled(!BuildConfig.DEBUG);

			return new File[] { ologcat, elogcat };
		}

		return null;
		} finally {
			RootSession.setLogEnabled(!BuildConfig.DEBUG);
		}
	}
}
