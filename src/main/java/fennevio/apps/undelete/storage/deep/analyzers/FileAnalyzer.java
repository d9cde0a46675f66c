package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import tiny.lib.misc.annotation.keep.KeepClass;

/**
 * The Class FileAnalyzer.
 */
@KeepClass
public abstract class FileAnalyzer {

    private FileType[] fileTypes;

    private Context context;

    /**
     * Matches at.
     * 
     * @param patt the patt
     * @param data the data
     * @param pos the pos
     * @return true, if successful
     */
    protected boolean matchesAt(byte[] patt, byte[] data, int pos) {
        // Returns false instead of throwing when the pattern would run past the end of data.
        if (data.length < patt.length + pos) {
            return false;
        }
        for (int i = 0; i < patt.length; i++) {
            if (patt[i] != data[i + pos]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Instantiates a new file analyzer.
     * 
     * @param context the context
     */
    public FileAnalyzer(Context context) {
        // Collects ProvidesTypes from this class and from every superclass below FileAnalyzer. A
        // subclass therefore also reports its parents' types, and duplicates are kept.
        Class<?> clazz = getClass();
        List<FileType> t = new ArrayList<FileType>();
        while (clazz != null && clazz != FileAnalyzer.class) {
            ProvidesTypes a = clazz.getAnnotation(ProvidesTypes.class);
            if (a != null) {
                for (FileType ft : a.value()) {
                    t.add(ft);
                }
            }
            clazz = clazz.getSuperclass();
        }
        fileTypes = t.toArray(new FileType[t.size()]);
        this.context = context;
    }

    /**
     * Matches any ordinal. A null filter matches everything.
     * 
     * @param ords the ords
     * @return true, if successful
     */
    public boolean matchesAnyOrdinal(int[] ords) {
        // Compares each filter value with the ordinal of every provided type. An empty array
        // matches nothing.
        if (ords != null) {
            for (int o : ords) {
                for (FileType f : fileTypes) {
                    if (o == f.ordinal()) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Matches any type. A null filter matches everything.
     * 
     * @param t the t
     * @param filterOrdinals the filter ordinals
     * @return true, if successful
     */
    public final boolean matchesAnyType(FileType t, int[] filterOrdinals) {
        // An empty filter array matches nothing; only a null filter matches everything.
        if (filterOrdinals != null) {
            for (int o : filterOrdinals) {
                for (FileType f : fileTypes) {
                    if (sameType(t, f)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same type.
     * 
     * @param t the t
     * @param f the f
     * @return true, if successful
     */
    protected boolean sameType(FileType t, FileType f) {
        // Uses identity by default; the method is protected so a subclass can widen what counts as
        // the same type.
        return t == f;
    }

    /**
     * Gets the file types.
     * 
     * @return the fileTypes
     */
    public FileType[] getFileTypes() {
        // The internal array is returned, not a copy, so a caller that changes it alters this
        // analyzer's types.
        return fileTypes;
    }

    /**
     * Matches signature.
     * 
     * @param fo the fo
     * @param startData the start data
     * @param offset the offset
     * @return true, if successful
     */
    public abstract boolean matchesSignature(FileObject fo, byte[] startData, int offset);

    /**
     * Read details.
     * 
     * @param fo the fo
     * @param startData the start data
     * @param i the i
     * @return true, if successful
     * @throws EOFException the eOF exception
     * @throws InterruptedException the interrupted exception
     * @throws ExecutionException the execution exception
     */
    public abstract boolean readDetails(FileObject fo, byte[] startData, int i) throws Exception;
}
