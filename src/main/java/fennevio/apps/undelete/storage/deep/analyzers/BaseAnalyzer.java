package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileObject;

/**
 * Base of the signature analyzers. The scan calls matchesSignature, then readDetails; they lead to
 * detect and parseDetails, and parseDetails to checkData, so a subclass overrides whichever pair
 * it uses.
 */
public abstract class BaseAnalyzer extends FileAnalyzer {

    public BaseAnalyzer(Context context) {
        super(context);
    }

    protected boolean matches(byte[] pattern, byte[] data, int offset) {
        return matchesAt(pattern, data, offset);
    }

    @Override
    public boolean matchesSignature(FileObject fo, byte[] data, int offset) {
        return detect(fo, data, offset);
    }

    /**
     * Tests the signature at offset in the block; on a match sets the type and the size bound.
     */
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        return false;
    }

    @Override
    public boolean readDetails(FileObject fo, byte[] data, int offset) throws Exception {
        return parseDetails(fo, data, offset);
    }

    protected boolean parseDetails(FileObject fo, byte[] data, int offset) throws Exception {
        return checkData(fo, data, offset);
    }

    /**
     * Reads the candidate through its own reader and sets its size and metadata; false rejects it.
     */
    protected boolean checkData(FileObject aFile, byte[] aBuffer, int aBufferCount) throws Exception {
        return false;
    }
}
