/*
 * Keeps a table of string properties plus numeric fields, and writeTo serializes them as nested
 * blocks through a UTF-16 writer. Each block starts with three shorts: a total length first
 * written as 0, a value length and a type. These are followed by a zero-terminated key padded to
 * four bytes. Once a block's contents and child blocks are written, writeSection seeks back and
 * patches the real length, so children are patched before their parents. Most text setters store
 * an empty value as one space, and the address setters pack four dotted numbers into one long as
 * 16-bit fields.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class VersionRecord2 extends ResourceBlock
{
    /**
     * Written as two 32-bit halves, high half first, at the end of the fixed 52-byte value.
     */
    private long stamp;
    private int flags;
    /**
     * Filled by setAddressLow with four 16-bit fields and written after addressMid as two 32-bit
     * halves.
     */
    private long addressLow;
    private long addressHigh;
    private int fieldMask;
    private int tier;
    /**
     * Each key and value pair here becomes one child block in writeTo, in the table's key
     * iteration order.
     */
    private Hashtable properties;
    /**
     * Packed by setAddress or setAddressMid; formatAddress splits it back into its four fields.
     */
    private long addressMid;
    private int timeout;
    private int bufferCount;
    private int scale;
    /**
     * Written in the second child block and used with timeout to build the fourth block's key; the
     * constructor sets it to 0 or 127 unless setLevelValue changes it.
     */
    private int level;
    /**
     * The eight keys that the constructor seeds into the property table.
     */
    public String[] keys;
    private int mode;
    
    public void setTitle(final String value) {
        // An empty value is stored as one space, the same as in the other text setters.
        this.properties.set_Item(StringUnscrambler3.unscramble(""), (Object)(StringHelper.areEqual(value, StringHelper.EMPTY) ? " " : value));
    }
    
    public String getAuthor() {
        return (String)this.properties.get_Item(LowBitKeyTable.decode(""));
    }
    
    public String getTitle() {
        return (String)this.properties.get_Item(StringUnscrambler3.unscramble(""));
    }
    
    public int getLevel() {
        return this.level;
    }
    
    public void setProperty(final String key, final String s) {
        // Stores the value unchanged, with no empty-to-space swap; every key in the table is
        // written by writeTo.
        this.properties.set_Item(key, (Object)s);
    }
    
    @Override
    public void writeTo(final StreamBase underlyingStream) {
        // The writer encodes characters as UTF-16, and every write is a short, a 32-bit integer or
        // UTF-16 text, which the four-byte padding relies on.
        final PdfWriter2 pdfWriter = new PdfWriter2(underlyingStream, CodePage2.getUtf16Encoding());
        try {
            // Root block header: a length placeholder that writeSection patches last at offset 0,
            // value length 52 and type 0. Because that length is written at absolute offset 0 and
            // counted from 0, the stream must be at position 0 when writeTo starts.
            pdfWriter.writeShort((short)0);
            pdfWriter.writeShort((short)52);
            pdfWriter.writeShort((short)0);
            pdfWriter.writeChars(StringHelper.toCharArray(LowBitKeyTable.decode("")));
            pdfWriter.writeShort((short)0);
            this.alignTo4(pdfWriter);
            // The fixed value is thirteen 32-bit integers, 4 + 4 + 8 + 8 + 5 × 4 + 8 = 52 bytes,
            // which matches the header's value length; each 64-bit field is written high half
            // first.
            pdfWriter.writeUInt32(this.addressHigh);
            pdfWriter.writeInt32(this.scale);
            pdfWriter.writeInt32((int)(this.addressMid >> 32));
            pdfWriter.writeInt32((int)(this.addressMid & 0xFFFFFFFFL));
            pdfWriter.writeInt32((int)(this.addressLow >> 32));
            pdfWriter.writeInt32((int)(this.addressLow & 0xFFFFFFFFL));
            pdfWriter.writeInt32(this.fieldMask);
            pdfWriter.writeInt32(this.mode);
            pdfWriter.writeInt32(this.bufferCount);
            pdfWriter.writeInt32(this.tier);
            pdfWriter.writeInt32(this.flags);
            pdfWriter.writeInt32((int)(this.stamp >> 32));
            pdfWriter.writeInt32((int)(this.stamp & 0xFFFFFFFFL));
            this.alignTo4(pdfWriter);
            // First child block, type 1 with no value; its length is patched only after the nested
            // second block is written.
            final long firstBlockStart = underlyingStream.getPosition();
            pdfWriter.writeShort((short)0);
            pdfWriter.writeShort((short)0);
            pdfWriter.writeShort((short)1);
            pdfWriter.writeChars(StringHelper.toCharArray(StringUnscrambler3.unscramble("")));
            pdfWriter.writeShort((short)0);
            // Same padding as alignTo4, written inline.
            if (underlyingStream.getPosition() % 4L != 0L) {
                pdfWriter.writeShort((short)0);
            }
            // Second child block, nested in the first; its 4-byte value is the level and timeout
            // shorts written below.
            final long secondBlockStart = underlyingStream.getPosition();
            pdfWriter.writeShort((short)0);
            pdfWriter.writeShort((short)4);
            pdfWriter.writeShort((short)0);
            pdfWriter.writeChars(StringHelper.toCharArray(LowBitKeyTable.decode("")));
            pdfWriter.writeShort((short)0);
            if (underlyingStream.getPosition() % 4L != 0L) {
                pdfWriter.writeShort((short)0);
            }
            pdfWriter.writeShort((short)this.level);
            pdfWriter.writeShort((short)this.timeout);
            // The inner block is patched before the outer one, so the outer length also covers the
            // inner block.
            this.writeSection(pdfWriter, secondBlockStart);
            this.writeSection(pdfWriter, firstBlockStart);
            // Third child block, type 1 with no value; it holds the fourth block and, through it,
            // every property entry.
            final long thirdBlockStart = underlyingStream.getPosition();
            pdfWriter.writeShort((short)0);
            pdfWriter.writeShort((short)0);
            pdfWriter.writeShort((short)1);
            pdfWriter.writeChars(StringHelper.toCharArray(StringUnscrambler3.unscramble("")));
            this.alignTo4(pdfWriter);
            final long fourthBlockStart = underlyingStream.getPosition();
            pdfWriter.writeShort((short)0);
            pdfWriter.writeShort((short)0);
            pdfWriter.writeShort((short)1);
            // The fourth block's key is text formatted from level and timeout.
            pdfWriter.writeChars(StringHelper.toCharArray(StringHelper.format(LowBitKeyTable.decode(""), this.level, this.timeout)));
            this.alignTo4(pdfWriter);
            final Iterator iterator = this.properties.getKeys().iterator();
            while (iterator.hasNext()) {
                final String s = (String)iterator.next();
                final String value = (String)this.properties.get_Item(s);
                // Each property gets its own block; the value length counts characters plus the
                // terminator, so a 5-character value gives 6.
                final long entryStart = underlyingStream.getPosition();
                pdfWriter.writeShort((short)0);
                pdfWriter.writeShort((short)(StringHelper.toCharArray(value).length + 1));
                pdfWriter.writeShort((short)1);
                pdfWriter.writeChars(StringHelper.toCharArray(s));
                pdfWriter.writeShort((short)0);
                this.alignTo4(pdfWriter);
                // The value follows the padded key and is itself zero-terminated and padded.
                pdfWriter.writeChars(StringHelper.toCharArray(value));
                pdfWriter.writeShort((short)0);
                this.alignTo4(pdfWriter);
                this.writeSection(pdfWriter, entryStart);
            }
            // Blocks are closed innermost first: the fourth, then the third, then the root at
            // offset 0.
            this.writeSection(pdfWriter, fourthBlockStart);
            this.writeSection(pdfWriter, thirdBlockStart);
            this.writeSection(pdfWriter, 0L);
        }
        finally {
            // Disposes the writer even when a write throws.
            if (pdfWriter != null) {
                pdfWriter.dispose();
            }
        }
    }
    
    public void setAuthor(final String value) {
        this.properties.set_Item(StringUnscrambler3.unscramble(""), (Object)(StringHelper.areEqual(value, StringHelper.EMPTY) ? " " : value));
    }
    
    public String getSubject() {
        return (String)this.properties.get_Item(LowBitKeyTable.decode(""));
    }
    
    public String getKeywords() {
        return (String)this.properties.get_Item(StringUnscrambler3.unscramble(""));
    }
    
    public void setAddress(String s) {
        // Null or empty input becomes one space, and that text is what gets stored in the table.
        if (s == null || s.length() == 0) {
            s = " ";
        }
        final long[] array = new long[4];
        final String[] parts = StringHelper.split(s, '.');
        try {
            // The catch sits outside the loop, so the first part that fails to parse stops
            // parsing, leaving that slot and all later ones at 0; parts past the fourth are
            // ignored.
            for (int i = 0; i < parts.length; ++i) {
                if (i < array.length) {
                    array[i] = IntegerHelper.parseNumber(parts[i]);
                }
            }
        }
        catch (FormatException2 formatException2) {}
        this.properties.set_Item(LowBitKeyTable.decode(""), (Object)s);
        this.addressMid = array[0] << 48 | array[1] << 32 | (array[2] << 16) + array[3];
    }
    
    public void setKeywords(final String value) {
        this.properties.set_Item(StringUnscrambler3.unscramble(""), (Object)(StringHelper.areEqual(value, StringHelper.EMPTY) ? " " : value));
    }
    
    public void setSubject(final String value) {
        this.properties.set_Item(LowBitKeyTable.decode(""), (Object)(StringHelper.areEqual(value, StringHelper.EMPTY) ? " " : value));
    }
    
    public void setAddressLow(String s) {
        if (s == null || s.length() == 0) {
            s = " ";
        }
        final long[] array = new long[4];
        final String[] parts = StringHelper.split(s, '.');
        try {
            for (int i = 0; i < parts.length; ++i) {
                if (i < array.length) {
                    array[i] = IntegerHelper.parseNumber(parts[i]);
                }
            }
        }
        catch (FormatException2 formatException2) {}
        this.properties.set_Item(StringUnscrambler3.unscramble(""), (Object)s);
        // Same parsing and packing as setAddress, but the result goes into addressLow.
        this.addressLow = array[0] << 48 | array[1] << 32 | (array[2] << 16) + array[3];
    }
    
    public String getCreator() {
        return (String)this.properties.get_Item(LowBitKeyTable.decode(""));
    }
    
    public VersionRecord2(final int n, final int n2, final boolean b) {
        // Sets fixed defaults for the 52-byte value; b chooses empty property values and level 0,
        // otherwise single spaces and level 127.
        super(16, n, n2);
        this.addressHigh = 4277077181L;
        this.scale = 65536;
        this.fieldMask = 63;
        this.mode = 0;
        this.bufferCount = 4;
        this.tier = 2;
        this.flags = 0;
        this.stamp = 0L;
        this.level = (b ? 0 : 127);
        this.timeout = 1200;
        this.keys = new String[] { StringUnscrambler3.unscramble(""), LowBitKeyTable.decode(""), StringUnscrambler3.unscramble(""), LowBitKeyTable.decode(""), StringUnscrambler3.unscramble(""), LowBitKeyTable.decode(""), StringUnscrambler3.unscramble(""), LowBitKeyTable.decode("") };
        this.properties = new Hashtable();
        final String s = b ? StringHelper.EMPTY : " ";
        // Seeds all eight keys; creator and keywords are then set to one space whatever b is.
        for (final String s2 : this.keys) {
            this.properties.set_Item(s2, (Object)s);
        }
        this.setCreator(" ");
        this.setKeywords(" ");
    }
    
    public void setCreator(final String value) {
        this.properties.set_Item(StringUnscrambler3.unscramble(""), (Object)(StringHelper.areEqual(value, StringHelper.EMPTY) ? " " : value));
    }
    
    public void setAddressMid(final String s) {
        final long[] array = new long[4];
        // A null string leaves all four fields at 0.
        if (s != null) {
            final String[] parts = StringHelper.split(s, '.');
            try {
                for (int i = 0; i < parts.length; ++i) {
                    if (i < array.length) {
                        array[i] = IntegerHelper.parseNumber(parts[i]);
                    }
                }
            }
            catch (FormatException2 formatException2) {}
        }
        this.addressMid = array[0] << 48 | array[1] << 32 | (array[2] << 16) + array[3];
        // Unlike setAddress, this stores text rebuilt from the parsed numbers by formatAddress
        // rather than the input string.
        this.properties.set_Item(LowBitKeyTable.decode(""), (Object)this.formatAddress());
    }
    
    public void setProducer(final String value) {
        this.properties.set_Item(StringUnscrambler3.unscramble(""), (Object)(StringHelper.areEqual(value, StringHelper.EMPTY) ? " " : value));
    }
    
    public String formatAddress() {
        // The lower three fields are masked to 16 bits and the top field is what is left after
        // shifting by 48; for 0x0001000200030004 the four numbers are 1, 2, 3 and 4.
        return StringHelper.concat("", this.addressMid >> 48, "", (this.addressMid >> 32 & 0xFFFFL), "", (this.addressMid >> 16 & 0xFFFFL), "", (this.addressMid >> 0 & 0xFFFFL));
    }
    
    public void setVersion(final String value) {
        this.properties.set_Item(LowBitKeyTable.decode(""), (Object)(StringHelper.areEqual(value, StringHelper.EMPTY) ? " " : value));
    }
    
    public String getProducer() {
        return (String)this.properties.get_Item(StringUnscrambler3.unscramble(""));
    }
    
    public void setLabel(final String value) {
        this.properties.set_Item(LowBitKeyTable.decode(""), (Object)(StringHelper.areEqual(value, StringHelper.EMPTY) ? " " : value));
    }
    
    public void setLevelValue(final int level) {
        // The new level changes both the second block's level short and the fourth block's key on
        // the next writeTo.
        this.level = level;
    }
    
    // Goes back to the block start, writes the block length there and returns to the end
    private void writeSection(final PdfWriter2 pdfWriter, final long offset) {
        final StreamBase stream;
        final StreamBase dataStream = stream = pdfWriter.getBaseStream();
        final long position = stream.getPosition();
        // Seeks to the block start, writes the byte count from there to the current end as a
        // 16-bit short, then returns to the end so writing can go on.
        stream.setPosition(offset);
        pdfWriter.writeShort((short)(position - offset));
        dataStream.setPosition(position);
    }
    
    private void alignTo4(final PdfWriter2 pdfWriter) {
        // The position is always even, so one two-byte zero reaches the next multiple of four, for
        // example 38 becomes 40.
        if (pdfWriter.getBaseStream().getPosition() % 4L != 0L) {
            pdfWriter.writeShort((short)0);
        }
    }
    
    public String getVersion() {
        return (String)this.properties.get_Item(StringUnscrambler3.unscramble(""));
    }
    
    public String getLabel() {
        return (String)this.properties.get_Item(LowBitKeyTable.decode(""));
    }
    
    public String getAlias() {
        return (String)this.properties.get_Item(StringUnscrambler3.unscramble(""));
    }
    
    public String getCreationTool() {
        return (String)this.properties.get_Item(LowBitKeyTable.decode(""));
    }
}
