/*
 * Shared base for image analyzers: it detects JPEG data by one of four start markers and confirms
 * any image by letting Android's BitmapFactory decode it. It then pulls dates and camera details
 * from EXIF with the metadata-extractor library. checkData first decodes the bounds only, then
 * decodes a small sample to measure how far the decoder reads, which becomes the file size, and
 * finally rewinds for readExifDates. Subclasses such as the BMP analyzer reach checkData through
 * super.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.drew.metadata.exif.ExifSubIFDDirectory;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.util.BitmapUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.annotation.keep.KeepClass;

/**
 * The Class ImageAnalyzer.
 */
@KeepClass
public abstract class ImageAnalyzer extends BaseAnalyzer {

	/**
	 * Instantiates a new image analyzer.
	 * 
	 * @param context
	 *            the context
	 */
	public ImageAnalyzer(Context context) {
		super(context);
	}

	/** The jfif marker. */
	static byte[] jfifMarker = new byte[] { -1, -40, -1, -32 };

	/** The exif marker. */
	static byte[] exifMarker = new byte[] { -1, -40, -1, -31 };

	/** The app12 marker. */
	static byte[] app12Marker = new byte[] { -1, -40, -1, -20 };

	/** The comment marker. */
	static byte[] commentMarker = new byte[] { -1, -40, -1, -2 };

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fennevio.apps.undelete.storage.deep.analyzers.FileAnalyzer#matchesSignature
	 * (fennevio.apps.undelete.storage.FileObject, byte[], int)
	 */
	@Override
	public boolean detect(FileObject fo, byte[] data, int offset) {
		// Any one of the four markers at offset is enough, and a match marks the candidate as JPG
		// with a 30 MB cap.
		if (matchesAt(jfifMarker, data, offset)
		        || matchesAt(exifMarker, data, offset)
		        || matchesAt(app12Marker, data, offset)
		        || matchesAt(commentMarker, data, offset)) {
			fo.setType(FileType.JPG);
			fo.setMaxSize(30 * 1024 * 1024);
			return true;
		}
		return false;
	}

	@Override
	public boolean checkData(FileObject fo, byte[] data, int offset) {
		AbstractBlockIo buf = fo.createReader(fo.getSource());

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(buf, null, opts);

		// A bounds-only decode leaves width or height at zero when the data can't be decoded as an
		// image, and that rejects the candidate.
		if (opts.outHeight == 0 || opts.outWidth == 0) {
			AdLogger.logFormat("IA", "Found: %sx%s", new Object[] { opts.outWidth, opts.outHeight });
			return false;
		}
		// This overwrites any cap a subclass set, such as the BMP analyzer's 10 MB.
		fo.setMaxSize(30 * 1024 * 1024); // 30MB
		try {
			// reset stream in order to re-read so bitmap can resize itself...
			buf.seekTo(0);
			// The dimensions are kept before the full decode, because that decode sets outWidth
			// and outHeight to the smaller size of the sampled bitmap.
			final int origWidth = opts.outWidth;
			final int origHeight = opts.outHeight;
			BitmapUtils.calculateInSampleSize(opts, 128, 128);
			opts.inJustDecodeBounds = false;
			Bitmap resized = BitmapFactory.decodeStream(buf, null, opts);
			if (resized != null) {
				// The size is the stream position after decoding, which is how many bytes the
				// decoder consumed. It replaces any size a subclass took from a header.
				fo.setSize(buf.getPosition());
				fo.getMetadata().put(MetadataTag.WIDTH, R.string.image_width,
				        origWidth);
				fo.getMetadata().put(MetadataTag.HEIGHT, R.string.image_height,
				        origHeight);
				fo.getMetadata().put(
				        MetadataTag.DIMENSIONS,
				        R.string.image_dimensions,
				        String.format(Locale.getDefault(), "%sx%s", origWidth,
				                origHeight)
				        );
				// Rewinds so that the EXIF reader parses from the first byte.
				buf.seekTo(0);
				readExifDates(fo, buf);
				return true;
			} else {
				return false;
			}
		} catch (Throwable e) { // NOPMD
			return false;
		}
	}

	/**
	 * Read exif dates.
	 * 
	 * @param fo
	 *            the fo
	 * @param buf
	 *            the buf
	 */
	protected void readExifDates(FileObject fo, AbstractBlockIo buf) {
		// The first two blocks each try one directory's date for the name, and the later blocks
		// set it again. Because the SubIFD block runs last, its date wins over the IFD0 date when
		// both exist. With neither date, the name is left as it was.
		try {
			com.drew.metadata.Metadata metadata = com.drew.imaging.ImageMetadataReader
			        .readMetadata(buf);
			if (metadata == null) {
				return;
			}
			ExifSubIFDDirectory exif = null;
			com.drew.metadata.exif.ExifIFD0Directory tiff = null;
			try {
				exif = metadata
				        .getFirstDirectoryOfType(ExifSubIFDDirectory.class);
				if (exif != null) {
					try {
						Date dt = exif.getDate(36867);
						if (dt != null) {
							fo.setName(DateFormat.getDateInstance().format(dt));
						}
					} catch (Exception e) { // NOPMD
					}
				}
			} catch (Exception e) { // NOPMD
			}
			try {
				tiff = metadata
				        .getFirstDirectoryOfType(com.drew.metadata.exif.ExifIFD0Directory.class);
				if (tiff != null) {
					try {
						Date dt = tiff.getDate(306);
						if (dt != null) {
							fo.setName(DateFormat.getDateInstance().format(dt));
						}
					} catch (Exception e) { // NOPMD
					}
				}
			} catch (Exception e) { // NOPMD
			}
			// An exception outside the inner try blocks, such as one from getDate here, jumps to
			// the outer catch and skips the remaining tags, but tags already put stay on the
			// object.
			if (tiff != null) {
				Date dt = tiff.getDate(306);
				String datum = dt != null ? DateFormat.getDateInstance().format(dt) : null;
				if (dt != null) {
					fo.setName(datum);
				}
				fo.getMetadata().put(MetadataTag.DATE_CREATED,
				        R.string.image_created, datum);
				fo.getMetadata().put(MetadataTag.CAMERA,
				        R.string.image_camera, tiff.getString(272));
				fo.getMetadata().put(MetadataTag.SOFTWARE, R.string.image_software,
				        tiff.getString(305));
				fo.getMetadata().put(MetadataTag.ARTIST, R.string.artist,
				        tiff.getString(315));
				fo.getMetadata()
				        .put(MetadataTag.COPYRIGHT, R.string.image_copyright,
				                tiff.getString(33432));
			}
			if (exif != null) {
				Date dt = exif.getDate(36867);
				String datum = dt != null ? DateFormat.getDateInstance().format(dt) : null;
				if (dt != null) {
					fo.setName(datum);
				}
				fo.getMetadata().put(MetadataTag.DATE_CREATED,
				        R.string.image_created, datum);
				fo.getMetadata().put(MetadataTag.LENS, R.string.image_lens,
				        exif.getString(65002));
				fo.getMetadata().put(MetadataTag.LENS_MODEL,
				        R.string.image_lens_model, exif.getString(42036));
				fo.getMetadata().put(MetadataTag.CAMERA_OWNER,
				        R.string.image_camera_owner, exif.getString(42032));
			}
		} catch (Exception e) { // NOPMD
			return;
		}
	}
}
