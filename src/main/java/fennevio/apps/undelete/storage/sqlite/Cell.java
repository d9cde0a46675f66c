/*
 * Models one record cell on a SQLite page held in a ByteBuffer, with all positions measured from
 * baseOffset. parseHeader must run first: it decodes the header's varint serial types into serials
 * and records each field's start in offsets. readData then positions the page at each recorded
 * start and appends the decoded value to data. matchPattern finds the smallest shift at which a
 * CellPattern accepts every serial type and stores it, and names maps column names to indexes into
 * data so that query can look values up.
 */
package fennevio.apps.undelete.storage.sqlite;

import kotlin.Pair;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class Cell implements DatabaseSession {
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Cell.class);
    private int baseOffset;
    private EntryOrigin source;
    /**
     * Pairs of decoded field type and raw serial type, in header order; parseHeader appends to
     * this list and to offsets together, so both stay the same length and readData can index
     * offsets by position.
     */
    private final List<Pair<? extends FieldType, ? extends Long>> serials;
    private final List<Long> offsets;
    private final LinkedHashMap<String, Integer> names;
    private final List<Object> data;
    private int shift;
    private long count;
    private long headerBytes;
    private long headerOffset;
    private long dataOffset;
    private long payloadSize;

    public Cell(int baseOffset, long payloadSize, long headerBytes, long headerOffset, long dataOffset, long count,
                int shift, EntryOrigin source, List<Pair<? extends FieldType, ? extends Long>> serials, List<Long> offsets, LinkedHashMap<String, Integer> names, List<Object> data){
        this.baseOffset = baseOffset;
        this.payloadSize = payloadSize;
        this.headerBytes = headerBytes;
        this.headerOffset = headerOffset;
        this.dataOffset = dataOffset;
        this.count = count;
        this.shift = shift;
        this.source = source;
        this.serials = serials;
        this.offsets = offsets;
        this.names = names;
        this.data = data;
    }

    // Substitutes defaults for the arguments whose bits are set in defaultsMask.
    public Cell(int baseOffset, long payloadSize, long headerBytes, long headerOffset, long dataOffset, long count,
                int shift, EntryOrigin source, List serials, List offsets, LinkedHashMap names, List data,
                int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Each bit replaces one argument: for example, a mask of 0x120 replaces count with -1 and
        // serials with a new ArrayList and keeps every other argument. Lists and maps created here
        // are new for each cell, so defaults are never shared between instances.
        this(baseOffset, payloadSize, headerBytes, headerOffset, dataOffset,
                (defaultsMask & 0x20) != 0 ? -1 : count,
                (defaultsMask & 0x40) != 0 ? 0 : shift,
                (defaultsMask & 0x80) != 0 ? EntryOrigin.Unknown : source,
                (defaultsMask & 0x100) != 0 ? new ArrayList() : serials,
                (defaultsMask & 0x200) != 0 ? new ArrayList() : offsets,
                (defaultsMask & 0x400) != 0 ? new LinkedHashMap() : names,
                (defaultsMask & 0x800) != 0 ? new ArrayList() : data);
    }

    public final int getBaseOffset() {
        return this.baseOffset;
    }

    public final long getPayloadSize() {
        return this.payloadSize;
    }

    public final long getDataOffset() {
        return this.dataOffset;
    }

    @Override
    public long count() {
        return this.count;
    }

    public final int getShift() {
        return this.shift;
    }

    public final void setSource(EntryOrigin origin) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(origin, "<set-?>");
        this.source = origin;
    }

    public final List<Long> getOffsets() {
        return this.offsets;
    }

    public final LinkedHashMap<String, Integer> getNames() {
        return this.names;
    }

    public final List<Object> getData() {
        return this.data;
    }

    public final void parseHeader(ByteBuffer page) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(page, "page");
        ((Buffer) page).position((int) (this.headerOffset + this.baseOffset));
        long serialTypeOffset = 0L;
        long remaining = this.headerBytes;
        while(remaining > 0L) {
            VarintPair varintPair = VarInt.readVarInt(page);
            // A zero length comes only from VarInt.INVALID, which is returned when the buffer runs
            // out, so parsing stops and keeps the fields decoded so far.
            if(varintPair.length == 0) {
                return;
            }

            remaining -= varintPair.length;
            FieldType fieldType = FieldType.Companion.fromSerialType(varintPair.value);

            this.serials.add(kotlin.TuplesKt.to(fieldType, varintPair.value));
            this.offsets.add(serialTypeOffset);
            // Offsets are cumulative: if the first field's type reports size 1 and the second
            // reports size 4, offsets become 0 and 1, and a third field would start at 5.
            serialTypeOffset += fieldType.getSize(varintPair.value);

        }
    }

    public final void readData(ByteBuffer page) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(page, "page");
        int i = 0;
        // Requires parseHeader first, since each serial's start comes from the offsets entry at
        // the same index; calling readData twice appends the values again.
        Iterable serials = this.serials;
        Iterator iterator = serials.iterator();

        while(iterator.hasNext()) {
            Pair serial = (Pair)iterator.next();
            ((Buffer) page).position((int) (this.getBaseOffset() + this.getDataOffset() + (this.getOffsets().get(i)).longValue()));
            this.getData().add(((FieldType) serial.getFirst()).read(((Number) serial.getSecond()).longValue(), page));
            i++;
        }
    }

    public final boolean matchPattern(CellPattern pattern) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        // A cell whose serial count lies outside the pattern's inclusive minimum and maximum is
        // rejected without trying any shift; an empty serials list that is within range matches at
        // shift 0 when the maximum shift is not negative.
        if(this.serials.size() >= pattern.getMinCells() && this.serials.size() <= pattern.getMaxCells()) {
            // The shift lives in an IntRef shared with PatternMatchFunction, so the mapping reads
            // the shift currently being tried.
            kotlin.jvm.internal.Ref.IntRef counter = new kotlin.jvm.internal.Ref.IntRef();
            counter.element = 0;

            // Tries each shift up to the pattern's maximum; the first shift at which no serial type is rejected wins.
            while (counter.element <= pattern.getMaxShift()) {
                // The sequence is lazy, so for each shift acceptsType stops being evaluated at the
                // first rejected serial.
                Iterator iterator = kotlin.sequences.SequencesKt.mapIndexed(kotlin.collections.CollectionsKt.asSequence((Iterable) this.serials), (kotlin.jvm.functions.Function2) (new PatternMatchFunction(pattern, counter))).iterator();

                Object element;
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }

                    found = element = iterator.next();
                } while (((Boolean) element).booleanValue());

                // found stays null only when every serial was accepted, because a rejected one
                // leaves a Boolean false there. With a maximum shift of 2, if shift 0 rejects a
                // field and shift 1 accepts all of them, shift becomes 1 and the method returns
                // true.
                if (found == null) {
                    this.shift =  counter.element;
                    return true;
                }

                ++ counter.element;
            }

            return false;
        }

        return false;
    }

    public final boolean checkPattern(CellPattern pattern){
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        // Leaves the decision entirely to the pattern; unlike matchPattern, this neither checks
        // the field count nor records a shift.
        return pattern.matches(this);
    }

    @Override
    public Object query(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
        // names gives an index into data, so query returns values only after readData has filled
        // it; an unknown name yields null, and an index past the end of data throws
        // IndexOutOfBoundsException.
        Integer n = this.names.get(name);
        return n != null ? this.getData().get(n.intValue()) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Cell)) {
                return false;
            }
            Cell other = (Cell) o;
            if (this.baseOffset != other.baseOffset || this.payloadSize != other.payloadSize
                    || this.headerBytes != other.headerBytes || this.headerOffset != other.headerOffset
                    || this.dataOffset != other.dataOffset || this.count() != other.count()
                    || this.shift != other.shift || !kotlin.jvm.internal.Intrinsics.areEqual(this.source, other.source)
                    || !kotlin.jvm.internal.Intrinsics.areEqual(this.serials, other.serials) || !kotlin.jvm.internal.Intrinsics.areEqual(this.offsets, other.offsets)
                    || !kotlin.jvm.internal.Intrinsics.areEqual(this.names, other.names) || !kotlin.jvm.internal.Intrinsics.areEqual(this.data, other.data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long rowId = this.count();
        // Each long is folded into an int by XORing its high and low 32 bits, and the fields are
        // combined with the multiplier 31 in the same order that equals compares them.
        int result = this.baseOffset * 31 + (int) (this.payloadSize ^ this.payloadSize >>> 32);
        result = result * 31 + (int) (this.headerBytes ^ this.headerBytes >>> 32);
        result = result * 31 + (int) (this.headerOffset ^ this.headerOffset >>> 32);
        result = result * 31 + (int) (this.dataOffset ^ this.dataOffset >>> 32);
        result = result * 31 + (int) (rowId ^ rowId >>> 32);
        result = result * 31 + this.shift;
        result = result * 31 + (this.source != null ? this.source.hashCode() : 0);
        result = result * 31 + (this.serials != null ? this.serials.hashCode() : 0);
        result = result * 31 + (this.offsets != null ? this.offsets.hashCode() : 0);
        result = result * 31 + (this.names != null ? this.names.hashCode() : 0);
        result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Cell(baseOffset=" + this.baseOffset + ", payload=" + this.payloadSize + ", headerBytes=" + this.headerBytes
                + ", headerOffset=" + this.headerOffset + ", dataOffset=" + this.dataOffset + ", rowId=" + this.count()
                + ", shift=" + this.shift + ", source=" + this.source + ", serials=" + this.serials
                + ", offsets=" + this.offsets + ", names=" + this.names + ", data=" + this.data + ")";
    }
}
