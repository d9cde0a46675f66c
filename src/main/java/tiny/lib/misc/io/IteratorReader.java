/*
 * Turns an iterator of strings into a Reader, adding a line feed after each string and copying at
 * most len characters of the current line per read.
 */
package tiny.lib.misc.io;

import java.io.Reader;
import java.util.Iterator;

/**
 * Reads the strings of an iterator as lines, each followed by a line feed.
 */
public class IteratorReader extends Reader {

    private final Iterator<String> lines;
    private String line = "";
    private int pos;

    public IteratorReader(Iterator<String> lines) {
        this.lines = lines;
    }

    @Override
    public int read(char[] buf, int off, int len) {
        // Starting from "" makes the first read fetch a line; an exhausted iterator gives -1.
        while (pos >= line.length()) {
            if (!lines.hasNext()) return -1;
            line = lines.next() + "\n";
            pos = 0;
        }
        int n = Math.min(len, line.length() - pos);
        line.getChars(pos, pos + n, buf, off);
        pos += n;
        return n;
    }

    @Override
    public void close() {
    }
}
