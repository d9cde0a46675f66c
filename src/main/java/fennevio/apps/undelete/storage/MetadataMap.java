package fennevio.apps.undelete.storage;

import android.os.Parcel;
import android.util.Pair;

import java.util.LinkedHashMap;

import tiny.lib.misc.embedded.StringUtils;

/**
 * Insertion-ordered, so entries keep their order through a parcel round trip. Each value is stored
 * with its type code as a pair.
 */
public class MetadataMap extends LinkedHashMap<MetadataTag, Pair<Integer, Object>> {
	/**
	 * Associate object with metadata parameter
	 * @param tag parameter
	 * @param type type of value
	 * @param value associated value
	 */
	public void put(MetadataTag tag, int type, Object value) {
		this.put(tag, new Pair<Integer, Object>(type, value));
	}

	/**
	 * Associate object with non empty metadata parameter
	 * @param tag metadata type/key (if value is empty - will not be written)
	 * @param type type of value
	 * @param value associated value
	 */
	public void add(MetadataTag tag, int type, Object value) {
		if (value == null)
			return;
		// Only an empty String is skipped. Other empty objects, such as an empty array, are still
		// stored.
		if ((value instanceof String) && StringUtils.isEmpty((String) value))
			return;
		put(tag, type, value);
	}

	public int getLabelResId(MetadataTag tag) {
		Pair<Integer, Object> p = this.get(tag);
		// This returns the stored type code, not the value. It is 0 when the tag is absent.
		return (p == null) ? 0 : p.first;
	}

	public Object getDisplayValue(MetadataTag tag) {
		Pair<Integer, Object> p = this.get(tag);
		return (p == null) ? null : p.second;
	}

	void writeToParcel(Parcel parcel) {
		parcel.writeInt(this.keySet().size());

		// Each entry is written as ordinal, then type, then value. readFromParcel reads these in
		// the same order, so both methods must change together.
		for (MetadataTag tag : this.keySet()) {
			Pair<Integer, Object> p = this.get(tag);
			parcel.writeInt(tag.ordinal());
			parcel.writeInt(p.first);
			parcel.writeValue(p.second);
		}
	}

	void readFromParcel(Parcel parcel) {
		this.clear();

		int n = parcel.readInt();
		if (n > 0) {
			for (int i = 0; i < n; i++) {
				// An ordinal with no matching constant becomes UNKNOWN. Several such entries then
				// share one key, and the last one read wins.
				MetadataTag tag = MetadataTag.fromOrdinal(parcel.readInt());
				int type = parcel.readInt();
				Object value = parcel.readValue(ClassLoader.getSystemClassLoader());

				this.put(tag, type, value);
			}
		}
	}
}
