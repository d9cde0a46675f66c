/*
 * Static registry of collection steps. register adds a step, and collect runs every registered
 * step on the same path and writer and concatenates their arrays.
 */
package fennevio.apps.undelete.util;

import java.io.BufferedWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class FileCollector {
    /**
     * A set, so registering the same step twice keeps one copy; the iteration order, and so the
     * order of collected files, is not defined.
     */
    private static final Set<FileCollectorStep> collectors = new HashSet();

    public static File[] collect(File path, BufferedWriter files) throws Throwable {
        Collection collectedFiles = new ArrayList();
        Iterator iterator = collectors.iterator();
        while (iterator.hasNext()) {
            FileCollectorStep collector = (FileCollectorStep) iterator.next();
            // A step must return a non-null array, and an exception from any step ends the whole
            // collection.
            collectedFiles.addAll(Arrays.asList(collector.collectFiles(path, files)));
        }
        return (File[]) collectedFiles.toArray(new File[collectedFiles.size()]);
    }

    public static void register(FileCollectorStep step) {
        collectors.add(step);
    }

}
