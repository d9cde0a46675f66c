package tiny.lib.root;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * SELinux facts of processes, read from /proc.
 */
public final class SELinuxRef {

    private SELinuxRef() {
    }

    /** The security context a process runs in, or null when there is none to read. */
    public static String getPidContext2(int pid) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/attr/current"));
            try {
                return reader.readLine();
            } finally {
                reader.close();
            }
        } catch (IOException ex) {
            return null;
        }
    }
}
