package tiny.lib.misc.shell;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.UUID;

/**
 * A `su` shell kept open: commands run in it one after another and their output is collected.
 * Root is granted when the shell answers `id -u` with 0; when su cannot be run at all the session
 * failed; otherwise root was denied.
 */
public class RootSession {
    private static final String TAG = "RootSession";

    private static boolean logEnabled;
    private static RootSession instance;

    private Process process;
    private Writer stdin;
    private BufferedReader stdout;
    private BufferedReader stderr;
    private boolean granted;
    private boolean failed;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** The shared session; a new one (a new su request) once the last one was closed. */
    public static synchronized RootSession getInstance() {
        if (instance == null || instance.process == null) {
            instance = new RootSession();
        }
        return instance;
    }

    protected RootSession() {
        try {
            process = Runtime.getRuntime().exec("su");
        } catch (IOException ex) {
            failed = true;
            return;
        }
        stdin = new OutputStreamWriter(process.getOutputStream());
        stdout = reader(process.getInputStream());
        stderr = reader(process.getErrorStream());
        try {
            granted = execute("id -u").stdout.contains("0");
        } catch (Exception ex) {
            // su ended without running the command: denied
        }
        if (!granted) {
            close();
        }
    }

    public boolean isRooted() {
        return granted;
    }

    public boolean isDenied() {
        return !granted && !failed;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Runs a command in the shell and waits for it; each stream is read up to a marker echoed
     * after the command.
     */
    public synchronized CommandResult execute(String command) throws IOException, InterruptedException {
        final String end = "--end-" + UUID.randomUUID();
        final CommandResult result = new CommandResult();
        if (logEnabled) {
            Log.d(TAG, "$ " + command);
        }
        stdin.write(command + "\necho " + end + "\necho " + end + " >&2\n");
        stdin.flush();
        Thread errors = new Thread() {
            @Override
            public void run() {
                readUntil(stderr, end, result.stderr);
            }
        };
        errors.start();
        readUntil(stdout, end, result.stdout);
        errors.join();
        if (logEnabled) {
            Log.d(TAG, result.stdout + " " + result.stderr);
        }
        return result;
    }

    public synchronized void close() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }

    private static BufferedReader reader(InputStream stream) {
        return new BufferedReader(new InputStreamReader(stream));
    }

    /** Adds the lines read up to the marker (the text before it on its line too). */
    private static void readUntil(BufferedReader reader, String end, List<String> lines) {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(end)) {
                    if (line.length() > end.length()) {
                        lines.add(line.substring(0, line.length() - end.length()));
                    }
                    return;
                }
                lines.add(line);
            }
        } catch (IOException ex) {
            // the shell is gone: what was read is the output
        }
    }
}
