/*
 * Keeps an append-only stream of marker runs and text in a growable ring buffer of chars, plus
 * four pooled tables (records, styles, tags, segments) that are handed out by index through small
 * handle objects built with this rope and an index. Each append writes a one-char header whose top
 * 3 bits give the run kind and whose low 13 bits give its length; text runs put their chars right
 * after the header, and repeated appends of the same kind extend the last header instead of adding
 * a new one. Logical offsets are unsigned 32-bit positions counted from baseOffset; rawRecordAt
 * maps them into the ring and Cursor reads the item found there. Each pool reuses freed slots
 * through a singly linked free list before it grows by doubling. dump walks the record tree from
 * the root in slot 1 and prints each record's attributes and the stream items it spans.
 */
package com.aspose.email;

import com.aspose.email.internal.io.LogWriter;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.types.TypeRegistry;
import com.aspose.email.system.Array;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.Struct;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamWriter;

import java.util.Arrays;

class TextRope
{
    /**
     * Copied into slot 0 of every new segment table; segmentCount then starts at 1, so the first
     * allocated segment gets index 1.
     */
    static final Segment[] defaultSegments = { new Segment() };
    /**
     * Two entries copied into tag slots 0 and 1 by the constructor and counted by tagCount = 2;
     * the second is built with a name, which makes it permanent (priority Integer.MAX_VALUE).
     */
    static final Tag[] defaultTags;
    
    static {
        defaultTags = new Tag[] { new Tag(), new Tag(StringDecoder.decode(new byte[] {})) };
    }
    
    /**
     * Segment pool. Slots below segmentCount are either in use or on the free list headed by
     * freeSegment, and -1 marks an empty list.
     */
    Segment[] segments;
    private int freeSegment;
    private int segmentCount;
    /**
     * Record tree storage. Slot 0 is never handed out and slot 1 always holds the root, so
     * recordCount is 2 once construction or reset finishes.
     */
    Record[] records;
    private int freeRecord;
    private int recordCount;
    /**
     * Collects every appended text char except those of kind 57344 runs; it stays null until
     * enableChecksum is called.
     */
    private CharWriter checksum;
    /**
     * Kind of the last header written, or 0 after reset or resetRunKind. An append merges into the
     * header at runStart only when its kind equals this value.
     */
    private int runKind;
    private int runStart;
    private char[] scratch;
    Tag[] tags;
    private int freeTag;
    private int tagCount;
    /**
     * Twenty-eight preset styles copied into slots 0 to 27 of every style table; the constructor
     * sets styleCount to 28, so the first allocated style gets index 28.
     */
    static final Style[] defaultStyles;
    
    static {
        // In every entry below, the BitFlags mask has bit (id - 17) set for each CellFormat id in
        // its list. For example, ids 21, 22 and 30 in entry 17 give 16 + 32 + 8192 = 8240, and ids
        // 42 and 43 in entry 25 give 2^25 + 2^26 = 100663296.
        final Style[] initial = (Style[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Style.class), 28));
        // Entry 0 uses the no-argument constructor, so its d stays 0, while every other entry is
        // built with d = Integer.MAX_VALUE.
        initial[0] = new Style();
        initial[1] = new Style(new PairedBitSet(0L), new BitFlags(0L), null);
        initial[2] = new Style(new PairedBitSet(12L), new BitFlags(0L), null);
        // Style's constructor stores this attributes array itself, not a copy.
        final CellFormat[] attributes3 = { new CellFormat(21, new TypedValue((byte) 16, 1)) };
        initial[3] = new Style(new PairedBitSet(12L), new BitFlags(16L), attributes3);
        initial[4] = new Style(new PairedBitSet(12288L), new BitFlags(0L), null);
        initial[5] = new Style(new PairedBitSet(48L), new BitFlags(0L), null);
        initial[6] = new Style(new PairedBitSet(192L), new BitFlags(0L), null);
        final CellFormat[] attributes7 = { new CellFormat(21, new TypedValue((byte) 16, -1)) };
        initial[7] = new Style(new PairedBitSet(8L), new BitFlags(16L), attributes7);
        final CellFormat[] attributes8 = { new CellFormat(21, new TypedValue((byte) 16, -1)) };
        initial[8] = new Style(new PairedBitSet(768L), new BitFlags(16L), attributes8);
        final CellFormat[] attributes9 = { new CellFormat(21, new TypedValue((byte) 16, -1)) };
        initial[9] = new Style(new PairedBitSet(3072L), new BitFlags(16L), attributes9);
        final CellFormat[] attributes10 = { new CellFormat(21, new TypedValue((byte) 16, -1)),
                new CellFormat(22, new TypedValue((byte) 3, 1)) };
        initial[10] = new Style(new PairedBitSet(0L), new BitFlags(48L), attributes10);
        initial[11] = new Style(new PairedBitSet(50331648L), new BitFlags(0L), null);
        final CellFormat[] attributes12 = { new CellFormat(20, new TypedValue((byte) 6, 255)) };
        initial[12] = new Style(new PairedBitSet(192L), new BitFlags(8L), attributes12);
        final CellFormat[] attributes13 = { new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[13] = new Style(new PairedBitSet(0L), new BitFlags(24576L), attributes13);
        final CellFormat[] attributes14 = { new CellFormat(23, new TypedValue((byte) 5, 1)) };
        initial[14] = new Style(new PairedBitSet(0L), new BitFlags(64L), attributes14);
        final CellFormat[] attributes15 = { new CellFormat(21, new TypedValue((byte) 16, -1)),
                new CellFormat(22, new TypedValue((byte) 3, 1)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[15] = new Style(new PairedBitSet(62914560L), new BitFlags(24624L), attributes15);
        final CellFormat[] attributes16 = { new CellFormat(21, new TypedValue((byte) 16, -2)),
                new CellFormat(22, new TypedValue((byte) 3, 1)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[16] = new Style(new PairedBitSet(62914560L), new BitFlags(24624L), attributes16);
        final CellFormat[] attributes17 = { new CellFormat(21, new TypedValue((byte) 16, -1)),
                new CellFormat(22, new TypedValue((byte) 3, 1)),
                new CellFormat(30, new TypedValue((byte) 10, 4160)) };
        initial[17] = new Style(new PairedBitSet(62914560L), new BitFlags(8240L), attributes17);
        final CellFormat[] attributes18 = { new CellFormat(28, new TypedValue((byte) 10, 4800)),
                new CellFormat(29, new TypedValue((byte) 10, 4800)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[18] = new Style(new PairedBitSet(0L), new BitFlags(30720L), attributes18);
        final CellFormat[] attributes19 = { new CellFormat(21, new TypedValue((byte) 15, 6)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[19] = new Style(new PairedBitSet(12L), new BitFlags(24592L), attributes19);
        final CellFormat[] attributes20 = { new CellFormat(21, new TypedValue((byte) 15, 5)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[20] = new Style(new PairedBitSet(12L), new BitFlags(24592L), attributes20);
        final CellFormat[] attributes21 = { new CellFormat(21, new TypedValue((byte) 15, 4)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[21] = new Style(new PairedBitSet(12L), new BitFlags(24592L), attributes21);
        final CellFormat[] attributes22 = { new CellFormat(21, new TypedValue((byte) 15, 3)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[22] = new Style(new PairedBitSet(12L), new BitFlags(24592L), attributes22);
        final CellFormat[] attributes23 = { new CellFormat(21, new TypedValue((byte) 15, 2)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[23] = new Style(new PairedBitSet(12L), new BitFlags(24592L), attributes23);
        final CellFormat[] attributes24 = { new CellFormat(21, new TypedValue((byte) 15, 1)),
                new CellFormat(30, new TypedValue((byte) 10, 2240)),
                new CellFormat(31, new TypedValue((byte) 10, 2240)) };
        initial[24] = new Style(new PairedBitSet(12L), new BitFlags(24592L), attributes24);
        final CellFormat[] attributes25 = { new CellFormat(42, new TypedValue((byte) 5, 2)),
                new CellFormat(43, new TypedValue((byte) 7, 1)) };
        initial[25] = new Style(new PairedBitSet(0L), new BitFlags(100663296L), attributes25);
        final CellFormat[] attributes26 = { new CellFormat(42, new TypedValue((byte) 5, 1)) };
        initial[26] = new Style(new PairedBitSet(0L), new BitFlags(33554432L), attributes26);
        final CellFormat[] attributes27 = { new CellFormat(30, new TypedValue((byte) 10, 0)),
                new CellFormat(31, new TypedValue((byte) 10, 0)) };
        initial[27] = new Style(new PairedBitSet(0L), new BitFlags(24576L), attributes27);
        defaultStyles = initial;
    }
    
    /**
     * Style pool. While a style sits on the free list, its next-free index is kept in its bits
     * field rather than in a separate link.
     */
    Style[] styles;
    private int freeStyle;
    private int styleCount;
    /**
     * bufferBase is the ring index of the oldest held char, bufferUsed is how many chars are held,
     * and baseOffset is the logical offset of the char at bufferBase. Logical offset n therefore
     * sits at ring index (bufferBase + n - baseOffset) mod buffer.length.
     */
    private int bufferBase;
    private char[] buffer;
    private int bufferUsed;
    private long baseOffset;
    
    TextRope() {
        // Record slots are written in place below without being constructed, so each slot of this
        // array must already hold a Record.
        this.records = (Record[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Record.class), 16));
        this.freeRecord = -1;
        this.styles = (Style[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Style.class), 44));
        // Capacities 44, 18 and 17 leave spare slots past the 28 preset styles, 2 preset tags and
        // 1 preset segment before the first doubling.
        Array.copy(Array.boxing(TextRope.defaultStyles), 0, Array.boxing(this.styles), 0, 28);
        this.styleCount = 28;
        this.freeStyle = -1;
        this.tags = (Tag[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Tag.class), 18));
        Array.copy(Array.boxing(TextRope.defaultTags), 0, Array.boxing(this.tags), 0, 2);
        this.tagCount = 2;
        this.freeTag = -1;
        this.segments = (Segment[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Segment.class), 17));
        Array.copy(Array.boxing(TextRope.defaultSegments), 0, Array.boxing(this.segments), 0, 1);
        this.segmentCount = 1;
        this.freeSegment = -1;
        // Slot 0 is skipped; the root is set up in slot 1 and recordCount is then raised to 2.
        this.recordCount = 1;
        this.records[1].kind = 1;
        this.records[1].flags = 5;
        this.records[1].extra = 0;
        this.records[1].offset = 0;
        // As in allocateRecord, the root starts with next pointing at its own index; mask
        // 4294967295 is the full unsigned 32-bit range.
        this.records[1].next = 1;
        this.records[1].start = 0;
        this.records[1].low = 0L;
        this.records[1].mask = 4294967295L;
        this.records[1].bits = new PairedBitSet();
        this.records[1].modes = new BitFlags();
        this.records[1].attributes = null;
        ++this.recordCount;
        this.baseOffset = 0L;
        // A one-char ring. The first append grows it to 4096, because grow takes max(2, (1 + 1 +
        // 4095) & ~0xfff).
        this.buffer = new char[1];
    }
    
    /**
     * Breaks are kind 8192 headers with no payload, and count is how many breaks one header stands
     * for. The other marker kinds are 16384 (open), 24576 (close) and 32768 (object).
     */
    final void appendBreaks(final int count) {
        this.appendRun(8192, count);
    }
    
    final void appendObjectMarkers(final int count) {
        this.appendRun(32768, count);
    }
    
    /**
     * Only a value that refers to a tag (isComponent) or to a segment (isComplex) touches a pool;
     * any other value is ignored. releaseOperand is the matching call.
     */
    final void retainOperand(final TypedValue value) {
        if (value.isComponent()) {
            this.tagOf(value.duplicate()).addRef();
        }
        else if (value.isComplex()) {
            this.segmentOf(value.duplicate()).addRef();
        }
    }
    
    // Extends the current run of the same kind when its 13-bit length allows, otherwise starts a new run header.
    private void appendRun(final int kind, final int count) {
        if (this.runKind == kind) {
            // Merging is valid only because runKind always names the last item written. For marker
            // kinds, the header at runStart is therefore the final char of the stream.
            final int length = lengthOf(this.buffer[this.runStart]);
            // Example: a break header holding 8190 plus count 2 would reach 8192 and overflow into
            // the kind bits, so a new header is written instead.
            if (length + count <= 8191) {
                this.buffer[this.runStart] = pack(kind, length + count);
                return;
            }
        }
        // ensureOneMore may call grow, which moves the ring contents to start at index 0, so
        // runStart is computed only after it.
        this.ensureOneMore();
        this.runKind = kind;
        this.runStart = (this.bufferBase + this.bufferUsed) % this.buffer.length;
        // count must be at most 8191, because pack just ORs it with the kind and a larger value
        // would change the kind bits.
        this.buffer[this.runStart] = pack(kind, count);
        ++this.bufferUsed;
    }
    
    final void appendCloseMarkers(final int count) {
        this.appendRun(24576, count);
    }
    
    final void appendOpenMarkers(final int count) {
        this.appendRun(16384, count);
    }
    
    /**
     * Text is kind 40960. appendChars also treats kind 57344 as text, but chars of that kind are
     * not fed to the checksum.
     */
    final void appendText(final char[] chars, final int start, final int count) {
        this.appendChars(40960, chars, start, count);
    }
    
    private void appendChars(final int kind, final char[] chars, final int start, final int count) {
        // Reserves room for a possible new header plus all the chars before any position is
        // computed, because grow rewrites the ring layout.
        this.ensureCapacity(1 + count);
        // position is the logical end of the stream, where either a fresh header or a merged run's
        // extra chars will go.
        int position = (this.bufferBase + this.bufferUsed) % this.buffer.length;
        this.bufferUsed += count;
        // A merge places the new chars right after the previous run's chars, since that run is the
        // last item. For example, a 3-char run with its header at ring 10 takes 2 more chars at 14
        // and 15, and its header becomes length 5.
        if (this.runKind == kind && count + lengthOf(this.buffer[this.runStart]) <= 8191) {
            this.buffer[this.runStart] = pack(kind, count + lengthOf(this.buffer[this.runStart]));
        }
        else {
            // A fresh run costs one extra char for its header, which is why ensureCapacity asked
            // for 1 + count.
            ++this.bufferUsed;
            this.runKind = kind;
            this.runStart = position;
            this.buffer[position++] = pack(kind, count);
        }
        // A single char is stored directly, without the chunked copy below.
        if (count == 1) {
            final char c = chars[start];
            if (this.checksum != null && kind != 57344) {
                this.checksum.append(c);
            }
            this.buffer[position] = c;
            return;
        }
        if (this.checksum != null && kind != 57344) {
            this.checksum.append(chars, start, count);
        }
        // Copies are given in bytes, two per char; the second copy wraps to the start of the ring buffer.
        final int firstPart = IntMath.min(count, this.buffer.length - position);
        ArrayCopier.copy(Array.boxing(chars), 2 * start, Array.boxing(this.buffer), 2 * position, 2 * firstPart);
        if (count != firstPart) {
            ArrayCopier.copy(Array.boxing(chars), 2 * (start + firstPart), Array.boxing(this.buffer), 0, 2 * (count - firstPart));
        }
    }
    
    /**
     * Takes the most recently freed slot if there is one; otherwise it takes the next unused
     * index, doubling the table when it is full. Permanent entries get priority Integer.MAX_VALUE
     * and all others get 1.
     */
    final SegmentRef allocateSegment(final boolean permanent) {
        int freeSegment = this.freeSegment;
        if (freeSegment != -1) {
            // The next-free link must be read before release() resets the entry.
            this.freeSegment = this.segments[freeSegment].getNextFree();
            // release() returns priority, link and attributes to their defaults, so the reused
            // slot starts out empty.
            this.segments[freeSegment].release();
        }
        else {
            if (this.segments != null) {
                if (this.segmentCount == this.segments.length) {
                    // Doubling (for example 17 to 34 slots) copies entries to the same indices, so
                    // indices already handed out stay valid.
                    final Segment[] segments = (Segment[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Segment.class),
                            this.segments.length * 2));
                    Array.copy(Array.boxing(this.segments), 0, Array.boxing(segments), 0, this.segments.length);
                    this.segments = segments;
                }
            }
            else {
                this.segments = (Segment[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Segment.class), 32));
            }
            freeSegment = this.segmentCount++;
        }
        this.segments[freeSegment].priority = (permanent ? Integer.MAX_VALUE : 1);
        return new SegmentRef(this, freeSegment);
    }
    
    /**
     * Reuses freed slots through their next field, or else grows the table by doubling. A fresh
     * record has no flags, bits, modes or attributes, has next pointing at itself, has low set to
     * the current stream end and has mask 4294967295.
     */
    final RecordRef allocateRecord(final byte kind) {
        int freeRecord = this.freeRecord;
        if (freeRecord != -1) {
            // While a record is on the free list, its next holds the following free index, so it
            // is read here before next is overwritten below.
            this.freeRecord = this.records[freeRecord].getNext();
        }
        else {
            if (this.recordCount == this.records.length) {
                final Record[] records = (Record[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Record.class),
                        this.records.length * 2));
                Array.copy(Array.boxing(this.records), 0, Array.boxing(records), 0, this.records.length);
                this.records = records;
            }
            freeRecord = this.recordCount++;
        }
        this.records[freeRecord].kind = kind;
        this.records[freeRecord].flags = 0;
        this.records[freeRecord].extra = 0;
        this.records[freeRecord].offset = 0;
        this.records[freeRecord].start = 0;
        this.records[freeRecord].next = freeRecord;
        // low is the stream offset at allocation time. For example, with baseOffset 0 and 40 chars
        // held, it is 40.
        this.records[freeRecord].low = this.getOffset();
        this.records[freeRecord].mask = 4294967295L;
        // bits and modes are cleared in place rather than replaced, so each slot keeps the objects
        // it already owns.
        this.records[freeRecord].bits.clear();
        this.records[freeRecord].modes.reset();
        this.records[freeRecord].attributes = null;
        return new RecordRef(this, freeRecord);
    }
    
    /**
     * Works the same way as allocateSegment. Slots 0 and 1 hold the preset tags, so the first
     * fresh tag gets index 2.
     */
    final ResourceHandle allocateTag(final boolean permanent) {
        int freeTag = this.freeTag;
        if (freeTag != -1) {
            this.freeTag = this.tags[freeTag].getNextFree();
            this.tags[freeTag].release();
        }
        else {
            if (this.tags != null) {
                if (this.tagCount == this.tags.length) {
                    final Tag[] tags = (Tag[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Tag.class),
                            this.tags.length * 2));
                    Array.copy(Array.boxing(this.tags), 0, Array.boxing(tags), 0, this.tags.length);
                    this.tags = tags;
                }
            }
            else {
                this.tags = (Tag[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Tag.class), 32));
            }
            freeTag = this.tagCount++;
        }
        this.tags[freeTag].priority = (permanent ? Integer.MAX_VALUE : 1);
        return new ResourceHandle(this, freeTag);
    }
    
    final ResourceHandle allocateNamedTag(final boolean permanent, final String s) {
        final ResourceHandle copy = this.allocateTag(permanent).copy();
        // The name is written to the pool entry reached through the handle's index after a normal
        // allocation.
        this.tags[copy.getIndex()].name = s;
        return copy;
    }
    
    /**
     * Works the same way as allocateSegment, with the priority stored in field d; the first fresh
     * style gets index 28.
     */
    final Row allocateStyle(final boolean permanent) {
        int freeStyle = this.freeStyle;
        if (freeStyle != -1) {
            // A freed style's link lives in bits, so release() after popping also wipes that link
            // out of bits.
            this.freeStyle = this.styles[freeStyle].getNextFree();
            this.styles[freeStyle].release();
        }
        else {
            if (this.styles != null) {
                if (this.styleCount == this.styles.length) {
                    final Style[] styles = (Style[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Style.class),
                            this.styles.length * 2));
                    Array.copy(Array.boxing(this.styles), 0, Array.boxing(styles), 0, this.styles.length);
                    this.styles = styles;
                }
            }
            else {
                this.styles = (Style[]) Array.unboxing(Array.createInstance(TypeRegistry.getType(Style.class), 32));
            }
            freeStyle = this.styleCount++;
        }
        this.styles[freeStyle].d = (permanent ? Integer.MAX_VALUE : 1);
        return new Row(this, freeStyle);
    }
    
    final void dump(final Stream stream) {
        final StreamWriter streamWriter = new StreamWriter(stream);
        // written[0] holds the end offset of stream items already printed. It is shared across the
        // whole recursive walk, so overlapping spans are reported rather than printed twice.
        final long[] array = { 0L };
        this.dumpRecord(streamWriter, this.rootRecord().copy(), 0, false, array);
        final long n = array[0];
        streamWriter.close();
    }
    
    // Writes the text between the end of a record and the next block sibling (or the parent's end).
    private void dumpTail(final LogWriter writer, final RecordRef record, final int level, final long[] written) {
        long end = record.getEnd();
        // Only a block sibling bounds the tail, so non-block siblings in between are stepped over.
        final RecordRef sibling = record.next().copy();
        while (!sibling.isNull() && !sibling.isBlock()) {
            sibling.next().copyTo(sibling);
        }
        // With no later block sibling, the tail runs to the parent's end.
        final long limit = !sibling.isNull() ? sibling.getStart() : record.getParent().getEnd();
        // Offsets are compared as unsigned 32-bit values, hence the 0xffffffffL masks throughout.
        if ((end & 0xffffffffL) < (limit & 0xffffffffL)) {
            // If everything up to limit has already been printed, there is nothing to add.
            if ((limit & 0xffffffffL) < (written[0] & 0xffffffffL)) {
                return;
            }
            // Part of the tail was printed already, so a line reports end and written[0] and
            // printing resumes from written[0]. Example: end 50, written 60 and limit 80 print
            // only 60 to 80.
            if ((end & 0xffffffffL) < (written[0] & 0xffffffffL)) {
                writeIndent(writer, level + 1);
                writer.writeLine(StringDecoder.decode(new byte[] {}), Long.valueOf(end), Long.valueOf(written[0]));
                writer.flush();
                end = written[0];
            }
            if (end != limit) {
                this.dumpRange(end, limit, writer, level);
                written[0] = limit;
            }
        }
        else if (end != limit) {
            writeIndent(writer, level + 1);
            writer.writeLine(StringDecoder.decode(new byte[] {}), Long.valueOf(end), Long.valueOf(limit));
        }
    }
    
    /**
     * Below level 20 it writes one indent token per level. From level 20 up it writes a different
     * token per level and then the level number.
     */
    private static void writeIndent(final LogWriter writer, final int level) {
        if (level < 20) {
            for (int i = 0; i < level; ++i) {
                writer.write(StringDecoder.decode(new byte[] {}));
            }
        }
        else {
            for (int j = 0; j < level; ++j) {
                writer.write(StringDecoder.decode(new byte[] {}));
            }
            writer.write(StringDecoder.decode(new byte[] {}), Integer.valueOf(level));
        }
    }
    
    /**
     * Prints one header line for the record, then its attributes, then either its own span (for a
     * leaf) or its children, and finally the tail after it. nested is true below any non-block
     * record, and in that state no head or tail is printed and written[0] is not advanced.
     */
    private void dumpRecord(final LogWriter writer, final RecordRef record, final int level, final boolean nested, final long[] written) {
        writeIndent(writer, level);
        writer.writeLine(StringDecoder.decode(new byte[] {}),
                EnumExtensions.toString(RecordKind.class, record.getKind()), Integer.valueOf(record.getIndex()),
                Long.valueOf(record.getStart()), Long.valueOf(record.getEnd()),
                record.isBlock() ? "" : StringDecoder.decode(new byte[] {}));
        // A tag-valued attribute adds a line with the tag's title. A segment-valued attribute adds
        // one line per child, plus a title line for each child that refers to a tag.
        for (final CellFormat cellFormat : new AttributeIterable(record.copy())) {
            writeIndent(writer, level + 1);
            writer.writeLine(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), cellFormat.toString() }));
            if (cellFormat.getValue().isComponent()) {
                writeIndent(writer, level + 1);
                writer.writeLine(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}),
                        this.tagOf(cellFormat.getValue().duplicate()).getTitle(), "\"" }));
                continue;
            }
            if (cellFormat.getValue().isComplex()) {
                final SegmentRef segment = this.segmentOf(cellFormat.getValue().duplicate()).duplicate();
                for (int i = 0; i < segment.getChildCount(); ++i) {
                    writeIndent(writer, level + 1);
                    writer.writeLine(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), segment.getChild(i).toString() }));
                    if (segment.getChild(i).duplicate().isComponent()) {
                        writeIndent(writer, level + 1);
                        writer.writeLine(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}),
                                this.tagOf(segment.getChild(i).duplicate()).getTitle(), "\"" }));
                    }
                }
            }
        }
        // For a block that has children, the part before its first block child is printed first.
        if (!nested && !record.isLeaf() && record.isBlock()) {
            this.dumpHead(writer, record.copy(), level, written);
        }
        // A leaf prints its full span, but it advances written[0] only when it is not nested.
        if (record.isLeaf()) {
            this.dumpRange(record.getStart(), record.getEnd(), writer, level);
            if (!nested) {
                written[0] = record.getEnd();
            }
        }
        else {
            // copyTo reuses one ref object to step along the sibling chain until that ref is null.
            final RecordRef child = record.getFirstChild().copy();
            while (!child.isNull()) {
                // Once a non-block record is passed, nested stays true for all of its descendants.
                this.dumpRecord(writer, child.copy(), level + 1, nested || !record.isBlock(), written);
                child.next().copyTo(child);
            }
        }
        // The root has a null parent, so it prints no tail.
        if (!nested && record.isBlock() && !record.getParent().isNull()) {
            this.dumpTail(writer, record.copy(), level, written);
        }
    }
    
    // Writes the text between the start of a record and its first block child (or the record's end).
    private void dumpHead(final LogWriter logWriter, final RecordRef recordRef, final int n, final long[] array) {
        final long m = recordRef.getStart();
        final RecordRef recordRef2 = recordRef.getFirstChild().copy();
        // Non-block children before the first block child are stepped over, so their span counts
        // as part of the head.
        while (!recordRef2.isNull() && !recordRef2.isBlock()) {
            recordRef2.next().copyTo(recordRef2);
        }
        final long n2;
        if (!recordRef2.isNull()) {
            n2 = recordRef2.getStart();
        }
        else {
            n2 = recordRef.getEnd();
        }
        // An empty head prints nothing and leaves written[0] unchanged.
        if (m != n2) {
            this.dumpRange(m, n2, logWriter, n);
            array[0] = n2;
        }
    }
    
    /**
     * Prints the items from start to end on one line, separated by ", ", except that a new
     * indented line starts after a break run. Each marker header prints its count, and text kinds
     * print their chars in quotes.
     */
    private void dumpRange(long start, final long end, final LogWriter logWriter, final int level) {
        writeIndent(logWriter, level + 1);
        logWriter.write("| ");
        final long first = start;
        boolean pendingBreak = false;
        Cursor cursor;
        // Each step advances by the item's size: 1 for a marker header, or length + 1 for a text
        // run. For example, a 5-char run at offset 10 moves start to 16. end must fall on an item
        // boundary, because the loop only stops on equality.
        for (; start != end; start = (start & 0xffffffffL) + (cursor.getSize() & 0xffffffffL)) {
            cursor = this.recordAt(start).copy();
            if (start != first && !pendingBreak) {
                logWriter.write(", ");
            }
            else if (pendingBreak) {
                logWriter.writeLine();
                writeIndent(logWriter, level + 1);
                logWriter.write(StringDecoder.decode(new byte[] {}));
                pendingBreak = false;
            }
            switch (cursor.getKind()) {
                case 8192: {
                    // pendingBreak makes the next item begin on a new indented line instead of
                    // after a comma.
                    logWriter.write(StringDecoder.decode(new byte[] {}), Integer.valueOf(cursor.getLength()));
                    pendingBreak = true;
                    break;
                }
                case 16384: {
                    logWriter.write(StringDecoder.decode(new byte[] {}), Integer.valueOf(cursor.getLength()));
                    break;
                }
                case 24576: {
                    logWriter.write(StringDecoder.decode(new byte[] {}), Integer.valueOf(cursor.getLength()));
                    break;
                }
                case 32768: {
                    logWriter.write(StringDecoder.decode(new byte[] {}), Integer.valueOf(cursor.getLength()));
                    break;
                }
                case 40960:
                case 57344: {
                    int n5 = 0;
                    logWriter.write("\"");
                    int n7;
                    // getChunk can return fewer chars than remain when the run wraps past the
                    // array end, so the loop repeats until all getLength() chars are written.
                    for (; n5 != cursor.getLength(); n5 += n7) {
                        final char[][] array = { null };
                        final int[] array2 = { 0 };
                        final int[] array3 = { 0 };
                        cursor.getChunk(n5, array, array2, array3);
                        final char[] array4 = array[0];
                        final int n6 = array2[0];
                        n7 = array3[0];
                        logWriter.write(array4, n6, n7);
                    }
                    logWriter.write("\"");
                    break;
                }
                default: {
                    break;
                }
            }
        }
        logWriter.writeLine();
    }
    
    private void grow(final int n) {
        // runStart is rebased while bufferBase still describes the old layout, because the copy
        // below puts the oldest char at index 0.
        this.runStart = (this.runStart - this.bufferBase) % this.buffer.length;
        // The new size is the larger of double the length and (length + n) rounded up to a
        // multiple of 4096. Length 4096 with n 5000 gives max(8192, 12288) = 12288.
        final char[] buffer = new char[IntMath.max(this.buffer.length * 2, this.buffer.length + n + 4095 & ~0xfff)];
        // Unwraps the ring: chars from bufferBase to the array end come first, then any wrapped
        // part from index 0. Counts are in bytes, two per char. With length 8, base 6 and 5 used,
        // 2 chars come from 6 and 7, then 3 from 0 through 2.
        ArrayCopier.copy(Array.boxing(this.buffer), 2 * this.bufferBase, Array.boxing(buffer), 0, 2 * IntMath.min(this.buffer.length - this.bufferBase, this.bufferUsed));
        if (this.buffer.length - this.bufferBase < this.bufferUsed) {
            ArrayCopier.copy(Array.boxing(this.buffer), 0, Array.boxing(buffer), 2 * (this.buffer.length - this.bufferBase), 2 * (this.bufferUsed - (this.buffer.length - this.bufferBase)));
        }
        this.buffer = buffer;
        // baseOffset is unchanged, so logical offsets still map correctly once bufferBase is 0.
        this.bufferBase = 0;
    }
    
    /**
     * Releases each tag or segment that the entry's attributes refer to, then pushes the slot onto
     * the free list. The entry's contents stay in place until allocateSegment reuses the slot.
     */
    final void releaseSegment(final SegmentRef segmentRef) {
        if (this.segments[segmentRef.getIndex()].attributes != null) {
            for (int i = 0; i < this.segments[segmentRef.getIndex()].attributes.length; ++i) {
                if (this.segments[segmentRef.getIndex()].attributes[i].isComponent()) {
                    this.tagOf(this.segments[segmentRef.getIndex()].attributes[i].duplicate()).release();
                }
                else if (this.segments[segmentRef.getIndex()].attributes[i].isComplex()) {
                    this.segmentOf(this.segments[segmentRef.getIndex()].attributes[i].duplicate()).release();
                }
            }
        }
        // The free list works as a stack, so the slot released last is the next one handed out.
        this.segments[segmentRef.getIndex()].setNextFree(this.freeSegment);
        this.freeSegment = segmentRef.getIndex();
    }
    
    /**
     * A tag refers to nothing else, so releasing it only links the slot into the free list.
     */
    final void releaseTag(final ResourceHandle handle) {
        this.tags[handle.getIndex()].setNextFree(this.freeTag);
        this.freeTag = handle.getIndex();
    }
    
    /**
     * Works like releaseSegment, except that the attributes are CellFormat entries whose values
     * are checked, and setNextFree stores the link in the style's bits.
     */
    final void releaseStyle(final Row row) {
        if (this.styles[row.getIndex()].attributes != null) {
            for (int i = 0; i < this.styles[row.getIndex()].attributes.length; ++i) {
                if (this.styles[row.getIndex()].attributes[i].getValue().isComponent()) {
                    this.tagOf(this.styles[row.getIndex()].attributes[i].getValue().duplicate()).release();
                }
                else if (this.styles[row.getIndex()].attributes[i].getValue().isComplex()) {
                    this.segmentOf(this.styles[row.getIndex()].attributes[i].getValue().duplicate()).release();
                }
            }
        }
        this.styles[row.getIndex()].setNextFree(this.freeStyle);
        this.freeStyle = row.getIndex();
    }
    
    /**
     * Call only after enableChecksum, because checksum is null until then; it returns the number
     * of chars collected.
     */
    final int getChecksum() {
        return this.checksum.getLength();
    }
    
    /**
     * Builds a new handle on each call, taking the index from value.getCount().
     */
    final SegmentRef segmentOf(final TypedValue value) {
        return new SegmentRef(this, value.getCount());
    }
    
    /**
     * Creates one 4096-char array on first use and returns that same array every time, so all
     * callers share it.
     */
    final char[] getScratchBuffer() {
        if (this.scratch == null) {
            this.scratch = new char[4096];
        }
        return this.scratch;
    }
    
    /**
     * Builds a new handle on each call, taking the index from value.getQuantity().
     */
    final ResourceHandle tagOf(final TypedValue value) {
        return new ResourceHandle(this, value.getQuantity());
    }
    
    final Row styleOf(final int n) {
        return new Row(this, n);
    }
    
    final Cursor recordAt(final long n) {
        // An offset at or past the stream end, compared as unsigned, gets the shared EMPTY cursor
        // rather than whatever chars lie beyond the held data.
        if ((n & 0xffffffffL) < (this.getOffset() & 0xffffffffL)) {
            return this.rawRecordAt(n);
        }
        return Cursor.EMPTY;
    }
    
    final Cursor rawRecordAt(final long n) {
        // Example: buffer length 4096, bufferBase 4090, baseOffset 100 and n 110 give (4090 + 10)
        // % 4096 = 4.
        return new Cursor(this.buffer, (int)((this.bufferBase + ((n & 0xffffffffL) - (this.baseOffset & 0xffffffffL))) % Array.boxing(this.buffer).getLength()));
    }
    
    /**
     * Restores the counts a new rope has: pool counts return to the preset sizes, all free lists
     * become empty, the stream is emptied, the checksum is cleared and the root is rebuilt in slot
     * 1. Array capacities and the buffer length are kept, so the grown storage is reused.
     */
    void reset() {
        this.freeRecord = -1;
        this.styleCount = 0;
        this.styleCount = 28;
        this.freeStyle = -1;
        this.tagCount = 0;
        this.tagCount = 2;
        this.freeTag = -1;
        this.segmentCount = 0;
        this.segmentCount = 1;
        this.freeSegment = -1;
        this.bufferBase = 0;
        this.bufferUsed = 0;
        this.baseOffset = 0L;
        // runKind 0 matches no run kind, so the next append writes a fresh header.
        this.runKind = 0;
        this.runStart = 0;
        if (this.checksum != null) {
            this.checksum.clear();
        }
        this.recordCount = 1;
        this.records[1].kind = 1;
        this.records[1].flags = 5;
        this.records[1].extra = 0;
        this.records[1].offset = 0;
        this.records[1].next = 1;
        this.records[1].start = 0;
        this.records[1].low = 0L;
        this.records[1].mask = 4294967295L;
        this.records[1].bits = new PairedBitSet();
        this.records[1].modes = new BitFlags();
        this.records[1].attributes = null;
        ++this.recordCount;
    }
    
    /**
     * Only chars appended after this call are collected; calling it again keeps the existing
     * writer and its contents.
     */
    final void enableChecksum() {
        if (this.checksum == null) {
            this.checksum = new CharWriter();
        }
    }
    
    // A run header keeps the run length in the low 13 bits and the kind in the top 3 bits.
    private static int lengthOf(final char c) {
        return c & 0x1fff;
    }
    
    /**
     * Every kind is a multiple of 8192 that fills only the top 3 bits, so OR-ing in a length of at
     * most 8191 keeps both parts readable. For example, pack(40960, 5) = 40965, where lengthOf
     * gives 5 and kindOf gives 40960.
     */
    private static char pack(final int n, final int n2) {
        return (char)(n | n2);
    }
    
    /**
     * Room for exactly one header char, which is all a marker run needs.
     */
    private void ensureOneMore() {
        if (this.bufferUsed + 1 > this.buffer.length) {
            this.grow(1);
        }
    }
    
    private void ensureCapacity(final int n) {
        if (this.bufferUsed + n > this.buffer.length) {
            this.grow(n);
        }
    }
    
    /**
     * Undoes retainOperand for a value that refers to a tag or a segment.
     */
    final void releaseOperand(final TypedValue value) {
        if (value.isComponent()) {
            this.tagOf(value.duplicate()).release();
        }
        else if (value.isComplex()) {
            this.segmentOf(value.duplicate()).release();
        }
    }
    
    /**
     * Forces the next append to start a new header even if its kind matches the last one.
     */
    final void resetRunKind() {
        this.runKind = 0;
    }
    
    private static int kindOf(final char c) {
        return c & 0xe000;
    }
    
    /**
     * The logical end of the stream, with baseOffset read as unsigned 32-bit. For example,
     * baseOffset 100 with 25 chars held gives 125.
     */
    final long getOffset() {
        return (this.baseOffset & 0xffffffffL) + this.bufferUsed;
    }
    
    final RecordRef rootRecord() {
        return new RecordRef(this, 1);
    }
    
    /**
     * A segment pool entry. priority is set at allocation, nextFree links the entry into the free
     * list only while it is freed, and attributes holds typed values whose tag or segment
     * references are released along with the entry.
     */
    static class Segment extends Struct
    {
        int priority;
        private int nextFree;
        TypedValue[] attributes;
        
        public Segment() {
        }
        
        final int getNextFree() {
            return this.nextFree;
        }
        
        final void setNextFree(final int nextFree) {
            this.nextFree = nextFree;
        }
        
        /**
         * Overwrites every field with a default entry's values: priority 0, link 0 and attributes
         * null.
         */
        final void release() {
            new Segment().copyTo(this);
        }
        
        /**
         * attributes is assigned by reference, so the source and target share one array.
         */
        public void copyTo(final Segment segment) {
            segment.priority = this.priority;
            segment.nextFree = this.nextFree;
            segment.attributes = this.attributes;
        }
        
        public Segment copy() {
            final Segment segment = new Segment();
            this.copyTo(segment);
            return segment;
        }
        
        @Override
        public Object clone() {
            return this.copy();
        }
        
        private boolean valueEquals(final Segment segment) {
            return segment.priority == this.priority && segment.nextFree == this.nextFree && ObjectEquality.areEqual(segment.attributes, this.attributes);
        }
        
        @Override
        public int hashCode() {
            final int n = 1;
            // Combines the fields with the usual multiplier 31. Arrays.hashCode hashes attributes
            // element by element, so equal contents give equal hashes.
            return 31 * (31 * (31 * n + this.nextFree) + this.priority) + Arrays.hashCode(this.attributes);
        }
        
        @Override
        public boolean equals(final Object o) {
            assert o != null;
            if (ObjectEquality.referenceEquals(null, o)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, o)) {
                return true;
            }
            if (!(o instanceof Segment)) {
                return false;
            }
            return this.valueEquals((Segment)o);
        }
        
        @Override
        public Object Clone() {
            return this.copy();
        }
        
        @Override
        public void CloneTo(final Object o) {
            this.copyTo((Segment)o);
        }
        
        static {
            // Registers a factory that returns a default Segment, so TypeRegistry can create
            // instances of this type.
            TypeRegistry.register(Segment.class, new Factory() {
                public Segment newValue() {
                    return new Segment();
                }
                
                @Override
                public Object create() {
                    return this.newValue();
                }
            });
        }
    }
    
    /**
     * A node of the record tree. next serves both as the sibling link and as the free-list link,
     * low is set to the stream offset at allocation, mask is set to 4294967295, and bits, modes
     * and attributes are reset for each new record.
     */
    static class Record extends Struct
    {
        byte kind;
        byte flags;
        byte extra;
        int offset;
        int start;
        int next;
        long low;
        long mask;
        PairedBitSet bits;
        BitFlags modes;
        CellFormat[] attributes;
        
        /**
         * bits and modes are created once here and afterwards only copied into or cleared, so each
         * Record owns its own pair.
         */
        public Record() {
            this.bits = new PairedBitSet();
            this.modes = new BitFlags();
        }
        
        final int getNext() {
            return this.next;
        }
        
        /**
         * bits and modes are copied into the target's existing objects, while attributes is shared
         * by reference.
         */
        public void copyTo(final Record record) {
            record.kind = this.kind;
            record.flags = this.flags;
            record.extra = this.extra;
            record.offset = this.offset;
            record.start = this.start;
            record.next = this.next;
            record.low = this.low;
            record.mask = this.mask;
            this.bits.copyTo(record.bits);
            this.modes.copyTo(record.modes);
            record.attributes = this.attributes;
        }
        
        public Record copy() {
            final Record record = new Record();
            this.copyTo(record);
            return record;
        }
        
        @Override
        public Object clone() {
            return this.copy();
        }
        
        private boolean valueEquals(final Record record) {
            return record.kind == this.kind && record.flags == this.flags && record.extra == this.extra && record.offset == this.offset && record.start == this.start && record.next == this.next && record.low == this.low && record.mask == this.mask && ObjectEquality.areEqual(record.bits, this.bits) && ObjectEquality.areEqual(record.modes, this.modes) && ObjectEquality.areEqual(record.attributes, this.attributes);
        }
        
        @Override
        public int hashCode() {
            final int n = 1;
            // The 64-bit fields low and mask are folded to an int with (int)(v ^ v >>> 32) before
            // they are combined.
            return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * n + (int)(this.low ^ this.low >>> 32)) + (int)(this.mask ^ this.mask >>> 32)) + ((this.bits == null) ? 0 : this.bits.hashCode())) + this.start) + this.next) + this.flags) + this.offset) + Arrays.hashCode(this.attributes)) + ((this.modes == null) ? 0 : this.modes.hashCode())) + this.extra) + this.kind;
        }
        
        @Override
        public boolean equals(final Object o) {
            assert o != null;
            if (ObjectEquality.referenceEquals(null, o)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, o)) {
                return true;
            }
            if (!(o instanceof Record)) {
                return false;
            }
            return this.valueEquals((Record)o);
        }
        
        @Override
        public Object Clone() {
            return this.copy();
        }
        
        @Override
        public void CloneTo(final Object o) {
            this.copyTo((Record)o);
        }
        
        static {
            TypeRegistry.register(Record.class, new Factory() {
                public Record newValue() {
                    return new Record();
                }
                
                @Override
                public Object create() {
                    return this.newValue();
                }
            });
        }
    }
    
    /**
     * A tag pool entry holding only a name, so releasing it frees nothing else.
     */
    static class Tag extends Struct
    {
        int priority;
        private int nextFree;
        String name;
        
        public Tag() {
        }
        
        /**
         * A tag built with a name is permanent (priority Integer.MAX_VALUE) and starts with link
         * 0.
         */
        Tag(final String name) {
            this.priority = Integer.MAX_VALUE;
            this.name = name;
            this.nextFree = 0;
        }
        
        final int getNextFree() {
            return this.nextFree;
        }
        
        final void setNextFree(final int nextFree) {
            this.nextFree = nextFree;
        }
        
        final void release() {
            new Tag().copyTo(this);
        }
        
        public void copyTo(final Tag tag) {
            tag.priority = this.priority;
            tag.nextFree = this.nextFree;
            tag.name = this.name;
        }
        
        public Tag copy() {
            final Tag tag = new Tag();
            this.copyTo(tag);
            return tag;
        }
        
        @Override
        public Object clone() {
            return this.copy();
        }
        
        private boolean valueEquals(final Tag tag) {
            return tag.priority == this.priority && tag.nextFree == this.nextFree && ObjectEquality.areEqual(tag.name, this.name);
        }
        
        @Override
        public int hashCode() {
            final int n = 1;
            return 31 * (31 * (31 * n + this.nextFree) + this.priority) + ((this.name == null) ? 0 : this.name.hashCode());
        }
        
        @Override
        public boolean equals(final Object o) {
            assert o != null;
            if (ObjectEquality.referenceEquals(null, o)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, o)) {
                return true;
            }
            if (!(o instanceof Tag)) {
                return false;
            }
            return this.valueEquals((Tag)o);
        }
        
        @Override
        public Object Clone() {
            return this.copy();
        }
        
        @Override
        public void CloneTo(final Object o) {
            this.copyTo((Tag)o);
        }
        
        static {
            TypeRegistry.register(Tag.class, new Factory() {
                public Tag newValue() {
                    return new Tag();
                }
                
                @Override
                public Object create() {
                    return this.newValue();
                }
            });
        }
    }
    
    /**
     * A style pool entry. d holds the priority given at allocation, and while the entry is free,
     * bits doubles as the next-free link.
     */
    static class Style extends Struct
    {
        PairedBitSet bits;
        BitFlags flags;
        CellFormat[] attributes;
        int d;
        
        public Style() {
            this.bits = new PairedBitSet();
            this.flags = new BitFlags();
        }
        
        /**
         * Copies the given bit sets into the entry's own objects but keeps the attributes array
         * itself; entries made this way are permanent.
         */
        Style(final PairedBitSet pairedBitSet, final BitFlags bitFlags, final CellFormat[] attributes) {
            this.bits = new PairedBitSet();
            this.flags = new BitFlags();
            this.d = Integer.MAX_VALUE;
            pairedBitSet.copyTo(this.bits);
            bitFlags.copyTo(this.flags);
            this.attributes = attributes;
        }
        
        /**
         * Reads the free link from bits, so the value has meaning only while the entry is on the
         * free list.
         */
        final int getNextFree() {
            return this.bits.toInt();
        }
        
        final void setNextFree(final int n) {
            this.bits.setBits(n);
        }
        
        final void release() {
            new Style().copyTo(this);
        }
        
        public void copyTo(final Style style) {
            this.bits.copyTo(style.bits);
            this.flags.copyTo(style.flags);
            style.attributes = this.attributes;
            style.d = this.d;
        }
        
        public Style copy() {
            final Style style = new Style();
            this.copyTo(style);
            return style;
        }
        
        @Override
        public Object clone() {
            return this.copy();
        }
        
        private boolean valueEquals(final Style style) {
            return ObjectEquality.areEqual(style.bits, this.bits) && ObjectEquality.areEqual(style.flags, this.flags) && ObjectEquality.areEqual(style.attributes, this.attributes) && style.d == this.d;
        }
        
        @Override
        public int hashCode() {
            final int n = 1;
            return 31 * (31 * (31 * (31 * n + ((this.bits == null) ? 0 : this.bits.hashCode())) + Arrays.hashCode(this.attributes)) + this.d) + ((this.flags == null) ? 0 : this.flags.hashCode());
        }
        
        @Override
        public boolean equals(final Object o) {
            assert o != null;
            if (ObjectEquality.referenceEquals(null, o)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, o)) {
                return true;
            }
            if (!(o instanceof Style)) {
                return false;
            }
            return this.valueEquals((Style)o);
        }
        
        @Override
        public Object Clone() {
            return this.copy();
        }
        
        @Override
        public void CloneTo(final Object o) {
            this.copyTo((Style)o);
        }
        
        static {
            TypeRegistry.register(Style.class, new Factory() {
                public Style newValue() {
                    return new Style();
                }
                
                @Override
                public Object create() {
                    return this.newValue();
                }
            });
        }
    }
    
    /**
     * A read-only view of one stream item. index is the ring position of the header char, and any
     * text chars follow from index + 1, wrapping at the array end.
     */
    static class Cursor extends Struct
    {
        private char[] chars;
        private int index;
        static Cursor EMPTY;
        
        public Cursor() {
        }
        
        Cursor(final char[] array, final int index) {
            this.chars = array;
            this.index = index;
        }
        
        final int getKind() {
            return TextRope.kindOf(this.chars[this.index]);
        }
        
        final int getLength() {
            return TextRope.lengthOf(this.chars[this.index]);
        }
        
        /**
         * A marker item takes one char. A text item takes its header plus length chars, for
         * example 6 for a 5-char run.
         */
        final int getSize() {
            if (!this.isText()) {
                return 1;
            }
            return this.getLength() + 1;
        }
        
        final boolean isText() {
            return this.getKind() == 40960 || this.getKind() == 57344;
        }
        
        /**
         * Gives the array, the start index and the number of chars readable without wrapping.
         * Example: length 4096, index 4093 and run length 6 give start 4094 with 2 chars; calling
         * again with n = 2 gives start 0 with 4 chars.
         */
        final void getChunk(final int n, final char[][] array, final int[] array2, final int[] array3) {
            array[0] = this.chars;
            array2[0] = (this.index + 1 + n) % this.chars.length;
            array3[0] = this.getLength() - n;
            if (array2[0] + array3[0] > this.chars.length) {
                array3[0] = this.chars.length - array2[0];
            }
        }
        
        /**
         * The return value is min(getLength() - n, n3): the number of chars requested from offset
         * n within the run.
         */
        final int copyChunk(final int n, final char[] array, int n2, final int n3) {
            int n4 = (this.index + 1 + n) % this.chars.length;
            int count = IntMath.min(this.getLength() - n, n3);
            final int copied = count;
            if (n2 + count > this.chars.length) {
                final int n5 = this.chars.length - n4;
                ArrayCopier.copy(Array.boxing(this.chars), n4, Array.boxing(array), n2, n5);
                count -= n5;
                n4 = 0;
                n2 += n5;
            }
            ArrayCopier.copy(Array.boxing(this.chars), n4 * 2, Array.boxing(array), n2 * 2, count * 2);
            return copied;
        }
        
        /**
         * The target shares the same char array.
         */
        public void copyTo(final Cursor cursor) {
            cursor.chars = this.chars;
            cursor.index = this.index;
        }
        
        public Cursor copy() {
            final Cursor cursor = new Cursor();
            this.copyTo(cursor);
            return cursor;
        }
        
        @Override
        public Object clone() {
            return this.copy();
        }
        
        private boolean valueEquals(final Cursor cursor) {
            return ObjectEquality.areEqual(cursor.chars, this.chars) && cursor.index == this.index;
        }
        
        @Override
        public int hashCode() {
            final int n = 1;
            // Arrays.hashCode hashes the entire ring array, so hashing a cursor costs time in
            // proportion to the buffer length.
            return 31 * (31 * n + Arrays.hashCode(this.chars)) + this.index;
        }
        
        @Override
        public boolean equals(final Object o) {
            assert o != null;
            if (ObjectEquality.referenceEquals(null, o)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, o)) {
                return true;
            }
            if (!(o instanceof Cursor)) {
                return false;
            }
            return this.valueEquals((Cursor)o);
        }
        
        @Override
        public Object Clone() {
            return this.copy();
        }
        
        @Override
        public void CloneTo(final Object o) {
            this.copyTo((Cursor)o);
        }
        
        static {
            // EMPTY has no array and is what recordAt returns past the stream end, so its kind,
            // length and size must not be read.
            Cursor.EMPTY = new Cursor();
            Cursor.EMPTY = new Cursor();
        }
    }
}
