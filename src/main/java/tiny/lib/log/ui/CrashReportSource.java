/*
 * Wraps one part of a crash report, either a file or an in-memory list of lines, under a name, and
 * writes it as a zip entry or as a separate zip file through the activity's static zip helpers.
 * hasContent is fixed at construction, so both writers return at once for an empty source.
 */
package tiny.lib.log.ui;

import java.io.BufferedReader;
import java.io.File;
import java.util.List;
import java.util.zip.ZipOutputStream;

import tiny.lib.misc.io.IteratorReader;

class CrashReportSource {
    
    public final File file;

    public final List<String> lines;
    
    public final String name;
    
    public final boolean hasContent;

    public CrashReportSource(File file) {
        this.file = file;
        this.lines = null;
        this.name = file.getName();
        // A missing path, a directory, or a file of 4 bytes or fewer counts as having no content.
        this.hasContent = file.isFile() && (file.length() > 4);
    }

    public CrashReportSource(String name, List<String> lines) {
        this.file = null;
        this.lines = lines;
        this.name = name;
        this.hasContent = !lines.isEmpty();
    }
    
    public boolean writeZip(ZipOutputStream zos) {
        if (!hasContent) return false;
        long sz = (file != null)
            ? CrashReportActivity.uzipf(file, zos, name)
            : CrashReportActivity.uzip(new BufferedReader(new IteratorReader(lines.iterator())), zos, name);
        // The entry counts only when the helper reports more than 4; e.g. a result of 4 returns
        // false.
        return sz > 4;
    }
    
    public File createZip(File root) {

        if (!hasContent) return null;
        
        File fz = new File(root, name + ".zip");
        long sz = (file != null)
            ? CrashReportActivity.zipf(file, fz)
            : CrashReportActivity.zip(new BufferedReader(new IteratorReader(lines.iterator())), fz);
        
        // A result of 4 or less deletes the zip and returns null, so callers get a file only when
        // the helper reported more than that.
        if (sz < 5) {
            fz.delete();
            return null;
        }
        
        return fz;
    }
}
