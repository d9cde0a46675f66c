/*
 * Keys for file metadata, each with a searchable flag and a displayable flag. The no-argument
 * constructor makes a tag not searchable but displayable. MetadataMap parcels tags by ordinal, so
 * declaration order is the wire format, and fromOrdinal maps an ordinal with no match to UNKNOWN.
 */
package fennevio.apps.undelete.storage;

public enum MetadataTag {
	UNKNOWN,
	DATE_CREATED,
	CAMERA,
	SOFTWARE,
	ARTIST,
	COPYRIGHT,
	LENS,
	LENS_MODEL,
	CAMERA_OWNER,
	ALBUM,
	TITLE,
	VERSION,
	LAYER,
	BITRATE,
	DURATION(true, true),
	DATE,
	TIME,
	WIDTH(false, false),
	HEIGHT(false, false),
	DIMENSIONS(true, true),
	INT_MP3_COVER_OFFSET(false, false),
	INT_MP3_COVER_SIZE(false, false),
	INT_MP3_COVER_SYNC(false, false),
	INT_MP3_COVER_OBSOLETE(false, false),
	AUTHOR(true, true);

	public final boolean searchable;
	public final boolean displayable;

	MetadataTag(boolean searchable, boolean displayable) {
		this.searchable = searchable;
		this.displayable = displayable;
	}

	MetadataTag() {
		this(false, true);
	}

	public static MetadataTag fromOrdinal(int ordinal) {
		for (MetadataTag tag : values())
			if (tag.ordinal() == ordinal)
				return tag;

		return UNKNOWN;
	}
}
