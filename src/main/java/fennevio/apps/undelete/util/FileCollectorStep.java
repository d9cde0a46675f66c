/*
 * One pluggable step run by FileCollector: given a path and a writer, it returns the files it
 * found, or throws.
 */
package fennevio.apps.undelete.util;

import java.io.BufferedWriter;
import java.io.File;

public interface FileCollectorStep {
    File[] collectFiles(File path, BufferedWriter files) throws Throwable;
}
