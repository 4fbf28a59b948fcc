/*
 * Holds the fields of a GIF header and logical screen descriptor so callers can read, change and
 * write them back. read parses them from the start of an OffsetStream into an instance. The
 * getters and setters pack and unpack the bit fields kept in packedFlags. Each setter that changes
 * a value sets the modified flag, and writeTo clears it after writing. packFlags builds the same
 * flag byte from separate values before any instance exists.
 */
package com.spire.pdf.packages;

public class GifHeader {
    /**
     * Set by any setter that actually changes a value and cleared only by writeTo, so it reports
     * unsaved edits.
     */
    private boolean modified;
    private final byte[] signature;
    private final byte[] version;
    private int width;
    private int height;
    /**
     * Bit layout used below: bit 7 is the global color table flag, bits 4 to 6 the color
     * resolution, bit 3 the sort flag, and bits 0 to 2 the table size exponent.
     */
    private byte packedFlags;
    private byte backgroundIndex;
    private byte pixelAspectRatio;
    
    private static final int HEADER_LENGTH = 6;
    private static final int LOGICAL_SCREEN_LENGTH = 7;
    
    public GifHeader(final byte[] signature, final int width, final int height, final byte packedFields, final byte backgroundColorIndex, final byte pixelAspectRatio) {
        if (signature == null) {
            throw new NullArgumentException(MessageDecoder.xorDecode(""));
        }
        // The six bytes must be the three-byte signature followed by the three-byte version, and
        // the next two copies split them on that boundary.
        if (signature.length != 6) {
            throw new ArgumentOutOfRangeException2(TextCodec.xorString(""), MessageDecoder.xorDecode(""));
        }
        this.signature = new byte[3];
        this.version = new byte[3];
        ArrayUtil.copyPrefix(ArrayUtil.asBytes(signature), ArrayUtil.asBytes(this.signature), 3);
        ArrayUtil.copyRangeInto(ArrayUtil.asBytes(signature), 3, ArrayUtil.asBytes(this.version), 0, 3);
        this.width = width;
        this.height = height;
        this.packedFlags = packedFields;
        this.backgroundIndex = backgroundColorIndex;
        this.pixelAspectRatio = pixelAspectRatio;
    }
    
    public GifHeader(final int width, final int height, final byte packedFields, final byte backgroundColorIndex, final byte pixelAspectRatio) {
        this(new byte[0], width, height, packedFields, backgroundColorIndex, pixelAspectRatio);
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public void setWidth(final int value) {
        // Both widths pass through the same conversion before comparing, so a value equal to the
        // current one after conversion is ignored and leaves modified untouched.
        if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(value), 8) != VariantConverter.toUnsignedShortAsInt(Integer.valueOf(this.width), 8)) {
            this.width = value;
            this.modified = true;
        }
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public void setHeight(final int value) {
        // Same rule as setWidth: only a change that survives the conversion marks the header
        // modified.
        if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(value), 8) != VariantConverter.toUnsignedShortAsInt(Integer.valueOf(this.height), 8)) {
            this.height = value;
            this.modified = true;
        }
    }
    
    public boolean isModified() {
        return this.modified;
    }
    
    public boolean hasGlobalColorTable() {
        // Tests bit 7 of the packed byte.
        return (VariantConverter.toInt(Byte.valueOf(this.packedFlags), 6) & 0x80) != 0x0;
    }
    
    public void setGlobalColorTableFlag(final boolean val) {
        if (val == this.hasGlobalColorTable()) {
            return;
        }
        if (val) {
            this.packedFlags = (byte)(VariantConverter.toInt(this.packedFlags, 6) | 0x80);
        }
        else {
            // Masking with 0x7f clears only bit 7 and keeps the other seven bits.
            this.packedFlags = (byte)(VariantConverter.toInt(this.packedFlags, 6) & 0x7f);
        }
        this.modified = true;
    }
    
    public int getGlobalColorTableSize() {
        // The three low bits hold an exponent n, and the size is 2 shifted left by n. Bits 011
        // give 2 << 3 = 16 entries, and the largest code 111 gives 256.
        return 2 << (VariantConverter.toInt(this.packedFlags, 6) & 0x7);
    }
    
    public void setGlobalColorTableSize(int value) {
        if (value == this.getGlobalColorTableSize()) {
            return;
        }
        // Halves the value until it is 3 or less, counting the halvings as the exponent. For 256
        // this gives 7, so the size reads back as 256. A value that is not a power of two rounds
        // down: 20 gives 3, so it reads back as 16. Any value of 3 or less gives 0, which reads
        // back as 2.
        byte shifter = 0;
        while (value > 3) {
            value >>= 1;
            ++shifter;
        }
        // Clears bits 0 to 2 first, so the OR on the next line replaces the old exponent instead
        // of merging with it.
        this.packedFlags = (byte)(VariantConverter.toInt(this.packedFlags, 6) & 0xf8);
        this.packedFlags = (byte)(VariantConverter.toInt(this.packedFlags, 6) | VariantConverter.toInt(shifter, 6));
        this.modified = true;
    }
    
    public byte getColorResolution() {
        // Extracts bits 4 to 6 as a value from 0 to 7.
        return VariantConverter.toByteChecked((VariantConverter.toInt(this.packedFlags, 6) & 0x70) >> 4, 9);
    }
    
    public void setColorResolution(final byte val) {
        if (VariantConverter.toInt(Byte.valueOf(val), 6) == VariantConverter.toInt(Byte.valueOf(this.getColorResolution()), 6)) {
            return;
        }
        // 0x8f clears bits 4 to 6. The new value is masked to three bits before the shift, so 9 is
        // stored as 1.
        this.packedFlags = (byte)(VariantConverter.toInt(this.packedFlags, 6) & 0x8f);
        this.packedFlags = (byte)(VariantConverter.toInt(this.packedFlags, 6) | VariantConverter.toInt(VariantConverter.toByteChecked((VariantConverter.toInt(val, 6) & 0x7) << 4, 9), 6));
        this.modified = true;
    }
    
    public boolean hasSortFlag() {
        // Tests bit 3 of the packed byte.
        return (VariantConverter.toInt(Byte.valueOf(this.packedFlags), 6) & 0x8) != 0x0;
    }
    
    public void setSortFlag(final boolean val) {
        if (val == this.hasSortFlag()) {
            return;
        }
        if (val) {
            this.packedFlags = (byte)(VariantConverter.toInt(this.packedFlags, 6) | 0x8);
        }
        else {
            this.packedFlags = (byte)(VariantConverter.toInt(this.packedFlags, 6) & 0xf7);
        }
        this.modified = true;
    }
    
    public byte getBackgroundIndex() {
        return this.backgroundIndex;
    }
    
    public void setBackgroundIndex(final byte value) {
        if (VariantConverter.toInt(Byte.valueOf(value), 6) == VariantConverter.toInt(Byte.valueOf(this.backgroundIndex), 6)) {
            return;
        }
        this.backgroundIndex = value;
        this.modified = true;
    }
    
    public byte getPixelAspectRatio() {
        return this.pixelAspectRatio;
    }
    
    public void setPixelAspectRatio(final byte value) {
        if (VariantConverter.toInt(Byte.valueOf(this.pixelAspectRatio), 6) == VariantConverter.toInt(Byte.valueOf(value), 6)) {
            return;
        }
        this.pixelAspectRatio = value;
        this.modified = true;
    }
    
    public String getSignature() {
        return CodePage2.getAsciiEncoding().decodeToString(this.signature, 0, this.signature.length);
    }
    
    public String getVersion() {
        return CodePage2.getAsciiEncoding().decodeToString(this.version, 0, this.version.length);
    }
    
    public static GifHeader read(final OffsetStream stream, final boolean skip) {
        // Parsing always starts from the beginning of the stream, whatever its position on entry.
        stream.rewind();
        GifHeader header = null;
        final byte[] data = new byte[6];
        final int len = stream.read(data);
        // With skip set, a short read or a bad signature does not throw: header stays null and
        // null is returned, so callers must check for it.
        if (len != data.length) {
            if (!skip) {
                throw new ProcessingError(StringFormatter.formatObjects(TextCodec.xorString(""), VariantConverter.cloneIfCopyable(data.length), VariantConverter.cloneIfCopyable(len)));
            }
        }
        else if (VariantConverter.toInt(Byte.valueOf(data[0]), 6) != 71 || VariantConverter.toInt(Byte.valueOf(data[1]), 6) != 73 || VariantConverter.toInt(Byte.valueOf(data[2]), 6) != 70 || VariantConverter.toInt(Byte.valueOf(data[3]), 6) != 56 || (VariantConverter.toInt(Byte.valueOf(data[4]), 6) != 57 && VariantConverter.toInt(Byte.valueOf(data[4]), 6) != 55) || VariantConverter.toInt(Byte.valueOf(data[5]), 6) != 97) {
            // Reaching here means the six bytes are not the ASCII text GIF87a or GIF89a, the only
            // two signatures accepted.
            if (!skip) {
                throw new ProcessingError(MessageDecoder.xorDecode(""));
            }
        }
        else {
            // The seven bytes after the signature are the logical screen descriptor.
            final byte[] screen = new byte[7];
            final int screenLen = stream.read(screen);
            if (screenLen != screen.length) {
                if (!skip) {
                    throw new ProcessingError(StringFormatter.formatObjects(TextCodec.xorString(""), VariantConverter.cloneIfCopyable(screen.length), VariantConverter.cloneIfCopyable(screenLen)));
                }
            }
            else {
                // Width sits at offset 0 and height at offset 2, each read as an unsigned 16-bit
                // value. The three single-byte fields follow at offsets 4, 5 and 6.
                final int width = ByteOrderUtil.readUnsignedShort(screen, 0);
                final int height = ByteOrderUtil.readUnsignedShort(screen, 2);
                final byte packedFields = screen[4];
                final byte backgroundColorIndex = screen[5];
                final byte pixelAspectRatio = screen[6];
                header = new GifHeader(data, width, height, packedFields, backgroundColorIndex, pixelAspectRatio);
            }
        }
        return header;
    }
    
    public void writeTo(final OffsetStream stream) {
        if (stream == null) {
            throw new NullArgumentException("");
        }
        // Seeks to offset 0 before writing, so the header overwrites the start of the stream in
        // the order read expects.
        stream.seekInternal(0L);
        stream.write(this.signature);
        stream.write(this.version);
        stream.write(ByteOrderUtil.intToBytes(this.width));
        stream.write(ByteOrderUtil.intToBytes(this.height));
        stream.writeByte(this.packedFlags);
        stream.writeByte(this.backgroundIndex);
        stream.writeByte(this.pixelAspectRatio);
        // The stream now matches the object's fields, so pending changes are cleared.
        this.modified = false;
    }
    
    public static byte packFlags(final int globalColorTableSize, final boolean hasGlobalColorTable, final boolean hasSortOrder, final byte colorResolutionBits) {
        byte s = 0;
        int m = globalColorTableSize;
        // Same halving rule as setGlobalColorTableSize: 256 gives exponent 7, and values of 3 or
        // less give 0.
        while (m > 3) {
            m >>= 1;
            ++s;
        }
        byte flags = s;
        if (hasSortOrder) {
            flags = (byte)(VariantConverter.toInt(flags, 6) | 0x8);
        }
        // The resolution has only three bits. Values above 7 are rejected here, whereas
        // setColorResolution masks them.
        if (VariantConverter.toInt(colorResolutionBits, 6) > 7) {
            throw new ArgumentOutOfRangeException2(MessageDecoder.xorDecode(""), TextCodec.xorString(""));
        }
        flags = (byte)(VariantConverter.toInt(flags, 6) | VariantConverter.toInt(VariantConverter.toByteChecked(VariantConverter.toInt(colorResolutionBits, 6) << 4, 9), 6));
        if (hasGlobalColorTable) {
            flags = (byte)(VariantConverter.toInt(flags, 6) | 0x80);
        }
        return flags;
    }
    
    // Decodes from the end of the string, XOR-ing characters with two alternating keys.
    public static String unscramble(final String obf) {
        int seed = 5 << 4 ^ 1;
        final int len = obf.length();
        final char[] chars = new char[len];
        final int evenKey = (2 ^ 5) << 3;
        int o;
        int i = o = len - 1;
        final int oddKey = 4 << 4 ^ (2 << 2 ^ 3);
        // Processes characters from the end in pairs. The last character and every second one
        // before it use oddKey, and the others use evenKey, so the key each character gets depends
        // on its distance from the end.
        for (; i >= 0; i = o) {
            final int pos = o;
            final char c = obf.charAt(pos);
            o--;
            chars[pos] = (char)(c ^ oddKey);
            if (o < 0) {
                break;
            }
            final int nextPos = o;
            o--;
            chars[nextPos] = (char)(obf.charAt(nextPos) ^ evenKey);
        }
        return new String(chars);
    }
}
