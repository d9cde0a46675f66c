/*
 * onCreate fills the dialog with texts looked up by resource name and shows it. onClick acts per
 * button; Send moves the slow work to a new thread before the dialog closes. send writes info.txt
 * and lets the collector add its files while that writer is still open. It then adds the crash
 * file and a logcat dump, zips every source into report.zip under the external cache and shares
 * the zip through a FileProvider. The static zip helpers copy text line by line, log any failure
 * instead of throwing, and return a running count.
 */
package tiny.lib.log.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import tiny.lib.log.AdLogger;

/**
 * Shows CrashReportDialog for a report started by AdLogger.sendReport(). Send packs the report info,
 * the user's description, this process's log, the last crash and the collector's files into one zip
 * and hands it to a send chooser; the neutral button opens the description box.
 */
public class CrashReportActivity extends Activity implements DialogInterface.OnClickListener {
    /**
     * EXTRA_ARGS holds Arrays.toString of the report args, so args "a" and 1 arrive as [a, 1].
     */
    public static final String EXTRA_KIND = "tiny.lib.log.kind", EXTRA_ARGS = "tiny.lib.log.args";
    static final String TAG = "CrashReport";

    /**
     * Set in onCreate; onClick reads the description widgets through it.
     */
    CrashReportDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new CrashReportDialog(this, this);
        dialog.setTitle(getLocalizedString("lib_log_crashdialog_title"));
        dialog.messageView.setText(getLocalizedString("lib_log_crashdialog_message"));
        dialog.setButtonText(DialogInterface.BUTTON_POSITIVE, getLocalizedString("lib_log_crashdialog_send"));
        dialog.setButtonText(DialogInterface.BUTTON_NEGATIVE, getLocalizedString("lib_log_crashdialog_cancel"));
        dialog.setButtonText(DialogInterface.BUTTON_NEUTRAL, getLocalizedString("lib_log_crashdialog_description"));
        dialog.setButtonClickListener(this);
        dialog.show();
    }

    /** The string resource of that name, or the key itself where the app has none. */
    public String getLocalizedString(String key) {
        // getIdentifier gives 0 when the app has no such string, so a missing
        // lib_log_crashdialog_send shows that key as the button text.
        int id = getResources().getIdentifier(key, "string", getPackageName());
        return id == 0 ? key : getString(id);
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // Returning before dismiss keeps the dialog open, so the user can type into the box it
        // just revealed.
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            dialog.descriptionLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The text is read here on the UI thread, before the worker starts, because views must
            // not be touched from another thread.
            final String description = dialog.descriptionInput.getText().toString();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    send(description);
                }
            }).start();
        }
        dialog.dismiss();
    }

    void send(String description) {
        try {
            File dir = new File(getExternalCacheDir(), "report");
            dir.mkdirs();
            List<CrashReportSource> sources = new ArrayList<>();
            File info = new File(dir, "info.txt");
            // info.txt is still open while the collector runs, because collectFiles gets this
            // writer and may append its own lines.
            try (BufferedWriter out = new BufferedWriter(new FileWriter(info))) {
                out.append("kind=").append(getIntent().getStringExtra(EXTRA_KIND)).append("\nargs=")
                        .append(getIntent().getStringExtra(EXTRA_ARGS)).append("\ndevice=").append(Build.MANUFACTURER)
                        .append(' ').append(Build.MODEL).append("\nandroid=").append(Build.VERSION.RELEASE)
                        .append("\ndescription=").append(description).append('\n');
                // Files the collector returns go into the zip ahead of info.txt.
                for (File f : AdLogger.collectFiles(dir, out)) sources.add(new CrashReportSource(f));
            }
            // info is added only after its writer closes, so the zip reads the finished file.
            sources.add(new CrashReportSource(info));
            // This is the file that the uncaught-exception handler set in AdLogger.init writes.
            sources.add(new CrashReportSource(AdLogger.crashFile(this)));
            List<String> log = new ArrayList<>();
            try {
                // -d dumps the current buffer and exits, which lets the readLine loop end; -v time
                // puts a timestamp on each line.
                Process logcat = Runtime.getRuntime().exec(new String[] { "logcat", "-d", "-v", "time" });
                try (BufferedReader in = new BufferedReader(new InputStreamReader(logcat.getInputStream()))) {
                    for (String line; (line = in.readLine()) != null; ) log.add(line);
                }
            } catch (IOException e) {
                // Where no logcat can be run, the report goes on without the log.
                AdLogger.error(TAG, "logcat", e);
            }
            // log is empty when logcat could not be run.
            sources.add(new CrashReportSource("logcat.txt", log));
            File zip = new File(dir, "report.zip");
            // Closing the stream finishes the zip before it is shared.
            try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
                for (CrashReportSource s : sources) s.writeZip(zos);
            }
            // getUriForFile needs a FileProvider declared with the authority packageName.logs. The
            // read grant lets the chosen app open the zip.
            Intent send = new Intent(Intent.ACTION_SEND).setType("application/zip")
                    .putExtra(Intent.EXTRA_SUBJECT, getPackageName() + " " + getIntent().getStringExtra(EXTRA_KIND))
                    .putExtra(Intent.EXTRA_TEXT, description).putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".logs", zip))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The application context is used because this runs on the worker thread after the
            // dialog is gone; starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            getApplicationContext().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // Any failure ends the report with only this log line; the user gets no chooser.
            AdLogger.error(TAG, "send()", e);
        }
    }

    /** Writes the file's lines as entry; returns the bytes written. */
    public static long uzipf(File src, ZipOutputStream zos, String entry) {
        // A file that cannot be opened yields 0.
        try (BufferedReader in = new BufferedReader(new FileReader(src))) {
            return uzip(in, zos, entry);
        } catch (Exception e) {
            AdLogger.error(TAG, "uzipf()", e);
            return 0;
        }
    }

    public static long uzip(BufferedReader in, ZipOutputStream zos, String entry) {
        long size = 0;
        try {
            zos.putNextEntry(new ZipEntry(entry));
            // The count adds each line's length plus one for its newline, so lines "ab" and "c"
            // give 3 + 2 = 5.
            for (String line; (line = in.readLine()) != null; size += line.length() + 1)
                zos.write((line + '\n').getBytes());
            zos.closeEntry();
        } catch (Exception e) {
            // On a failure, the count so far is returned.
            AdLogger.error(TAG, "uzip()", e);
        }
        return size;
    }

    /** A zip holding the file as one entry named after the zip without ".zip". */
    public static long zipf(File src, File zip) {
        try (BufferedReader in = new BufferedReader(new FileReader(src))) {
            return zip(in, zip);
        } catch (Exception e) {
            AdLogger.error(TAG, "zipf()", e);
            return 0;
        }
    }

    public static long zip(BufferedReader in, File zip) {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry is named after the zip without its suffix, so log.zip holds the entry log,
            // and a name not ending in .zip is used as is.
            return uzip(in, zos, zip.getName().replaceFirst("\\.zip$", ""));
        } catch (Exception e) {
            AdLogger.error(TAG, "zip()", e);
            return 0;
        }
    }
}
