/*
 * Recognises RIFF containers and sizes them from the header alone. detect reads the form type at
 * offset 8 and sets a WAV or AVI type, with a matching ceiling in the modified-time field.
 * checkData takes the little-endian chunk size at offset 4 and adds the 8-byte chunk header to get
 * the length. It rejects the candidate when that length is not positive or is not below the
 * ceiling.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.text.ByteReader;

import java.nio.ByteOrder;

import tiny.lib.misc.meta.annotation.Keep;

@ProvidesTypes({FileType.WAV, FileType.AVI})
@Keep
/**
 * Handles RIFF containers: .wav and .avi files
 *
 * Unknown RIFF forms are taken as .wav
 */
public class RiffAnalyzer extends BaseAnalyzer {

    // 52494646
    private static final byte[] RIFF_MAGIC = new byte[] {
        0x52, 0x49, 0x46, 0x46
    };

    // 57415645 = WAVE
    private static final byte[] WAVE_FORM = new byte[] {
        0x57, 0x41, 0x56, 0x45
    };

    // 415649 = AVI
    private static final byte[] AVI_FORM = new byte[] {
        0x41, 0x56, 0x49
    };

    public RiffAnalyzer(Context context) { super(context); }

    @Override
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        // The form type follows the "RIFF" magic and the 4-byte size field, so it sits at
        // candidate start + 8.
        if (matches(RIFF_MAGIC, aBuffer, aBufferCount)) {
            if (matches(WAVE_FORM, aBuffer, aBufferCount + 8)) {
                // WAV gets 262,144,000 bytes and AVI gets 524,288,000. An unknown form sets no
                // ceiling here, so checkData compares against whatever value aFile already held.
                aFile.setModifiedTime(256 * 1024 * 1000);
                aFile.setType(FileType.WAV);
            }
            else if (matches(AVI_FORM, aBuffer, aBufferCount + 8)) {
                aFile.setModifiedTime(512 * 1024 * 1000);
                aFile.setType(FileType.AVI);
            }
            // Assume as wav otherwise
            else
                aFile.setType(FileType.WAV);
                
            return true;
        }

        return false;
    }

    @Override
    public boolean checkData(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        // RIFF chunk size plus the 8 byte chunk header
        final int value = ByteReader.getInt(aBuffer, aBufferCount + 4, ByteOrder.LITTLE_ENDIAN) + 8;
        if (value <= 0 || value >= aFile.getModifiedTime())
            return false;
        aFile.setSize(value);
        return true;
    }

}
