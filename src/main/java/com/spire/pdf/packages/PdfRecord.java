/*
 * Reads and rebuilds a fixed-layout binary record whose length depends on a 16-bit version number
 * at offset 0. Every record has fields from offset 0 up to 78, version 1 and above adds two 32-bit
 * fields at 78 and 82, and version 2 and above adds five 16-bit fields from 86 to 94. The record's
 * getters read each field at its fixed offset from the wrapped buffer and throw
 * IllegalStateException for version-gated fields the stored version lacks. getEditor hands out an
 * editor that copies every present field into its own variables, marks itself dirty on each
 * change, and build writes the values into a new buffer sized for the edited version. The four
 * 32-bit words at offsets 42 to 57 also serve as a 128-bit set that hasFlag tests one bit at a
 * time.
 */
package com.spire.pdf.packages;

/**
 * Each getter is named after the byte offset it reads; the offsets leave one byte between
 * readUnsignedByte fields, two between readUInt16 fields and four between readUInt32 fields, which
 * gives the width of each field.
 */
public class PdfRecord extends TableBase {


    /**
     * The buffer becomes the data source for every getter; build in the editor creates new records
     * through this constructor with a freshly written buffer.
     */
    public PdfRecord(TableTag tag, TableBuffer buf) {
        super(tag, buf);
    }

    public short getShort14() {
        return buf.readUInt16(14L);
    }

    /**
     * This is one of the four 32-bit words at 42, 46, 50 and 54 that hasFlag treats as one 128-bit
     * set; this word holds bits 64 to 95.
     */
    public long getLong50() {
        return buf.readUInt32(50L);
    }

    /**
     * The single-byte fields fill offsets 32 to 41, one per offset, between the two-byte field at
     * 30 and the first 32-bit word at 42.
     */
    public byte getByte40() {
        return buf.readUnsignedByte(40L);
    }

    public short getShort16() {
        return buf.readUInt16(16L);
    }

    public short getShort26() {
        return buf.readUInt16(26L);
    }

    public short getShort24() {
        return buf.readUInt16(24L);
    }

    /**
     * Offset 88 exists only from version 2 on, and a version 1 record built by the editor is just
     * 86 bytes long, so the getter throws instead of reading there.
     */
    public short getShort88() {
        // Masking keeps the test on the low 16 bits of the version, the same test every gated
        // getter and the editor's gated accessors use.
        if ((getInt0() & 0xFFFF) < 2) {
            throw new java.lang.IllegalStateException();
        } else {
            return buf.readUInt16(88L);
        }
    }

    /**
     * Offset 82 belongs to the version 1 extension; a version 0 record, which build makes 78 bytes
     * long, has no bytes at this offset.
     */
    public long getLong82() {
        if ((getInt0() & 0xFFFF) < 1) {
            throw new java.lang.IllegalStateException();
        } else {
            return buf.readUInt32(82L);
        }
    }

    public int getInt62() {
        return buf.readUInt16OrZero(62L);
    }

    public byte getByte35() {
        return buf.readUnsignedByte(35L);
    }

    public short getShort72() {
        return buf.readUInt16(72L);
    }

    public short getShort22() {
        return buf.readUInt16(22L);
    }

    /**
     * Returns a new array with the four raw bytes at offsets 58 to 61, read as bytes with no
     * integer interpretation; changing the returned array leaves the buffer untouched.
     */
    public byte[] getHeaderBytes() {

        byte[] headerBytes = new byte[4];

        // Copies straight from the backing array returned by getData, which must hold at least 62
        // bytes, or System.arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(buf.getData(), 58, headerBytes, 0, 4);

        return headerBytes;
    }

    public byte getByte39() {
        return buf.readUnsignedByte(39L);
    }

    public int getInt64() {

        return buf.readUInt16OrZero(64L);
    }

    public byte getByte37() {
        return buf.readUnsignedByte(37L);
    }

    /**
     * This is part of the version 2 extension at offsets 86 to 95, guarded like getShort88.
     */
    public int getInt90() {
        if ((getInt0() & 0xFFFF) < 2) {
            throw new java.lang.IllegalStateException();
        } else {
            return buf.readUInt16OrZero(90L);
        }
    }

    /**
     * This word of the flag set holds bits 32 to 63 for hasFlag.
     */
    public long getLong46() {
        return buf.readUInt32(46L);
    }

    public short getShort68() {
        return buf.readUInt16(68L);
    }

    public int getInt8() {
        return buf.readUInt16OrZero(8L);
    }

    public int getInt74() {

        return buf.readUInt16OrZero(74L);
    }

    public short getShort28() {
        return buf.readUInt16(28L);
    }

    public byte getByte33() {
        return buf.readUnsignedByte(33L);
    }

    public int getInt4() {
        return buf.readUInt16OrZero(4L);
    }

    public short getShort70() {
        return buf.readUInt16(70L);
    }

    /**
     * This word of the flag set holds bits 96 to 127 for hasFlag.
     */
    public long getLong54() {
        return buf.readUInt32(54L);
    }

    /**
     * This is the last field of the version 2 layout; its two bytes end at offset 96, the size
     * build picks for version 2 and above.
     */
    public int getInt94() {
        if ((getInt0() & 0xFFFF) < 2) {
            throw new java.lang.IllegalStateException();
        } else {
            return buf.readUInt16OrZero(94L);
        }
    }

    public short getShort12() {
        return buf.readUInt16(12L);
    }

    /**
     * This word of the flag set holds bits 0 to 31 for hasFlag.
     */
    public long getLong42() {
        return buf.readUInt32(42L);
    }

    public int getInt6() {
        return buf.readUInt16OrZero(6L);
    }

    public byte getByte32() {
        return buf.readUnsignedByte(32L);
    }


    /**
     * Creates the editor on the first call and returns that same instance on later calls, so edits
     * made through it persist between calls; its starting values are the ones read when it was
     * created.
     */
    @Override
    public TableEditor getEditor() {
        if (editor == null) {
            // An anonymous subclass whose instance initializer copies the record's fields into the
            // editor's variables at creation.
            editor = new TableEditor() {
                {

                    // The version is copied first because the guard below and every gated accessor
                    // of the editor test valueAt0.
                    valueAt0 = getInt0();

                    valueAt2 = getShort2();

                    valueAt4 = getInt4();

                    valueAt6 = getInt6();

                    valueAt8 = getInt8();

                    valueAt10 = getShort10();

                    valueAt12 = getShort12();

                    valueAt14 = getShort14();

                    valueAt16 = getShort16();

                    valueAt18 = getShort18();

                    valueAt20 = getShort20();

                    valueAt22 = getShort22();

                    valueAt24 = getShort24();

                    valueAt26 = getShort26();

                    valueAt28 = getShort28();

                    valueAt30 = getShort30();

                    valueAt32 = getByte32();

                    valueAt33 = getByte33();

                    valueAt34 = getByte34();

                    valueAt35 = getByte35();

                    valueAt36 = getByte36();

                    valueAt37 = getByte37();

                    valueAt38 = getByte38();

                    valueAt39 = getByte39();

                    valueAt40 = getByte40();

                    valueAt41 = getByte41();

                    valueAt42 = getLong42();

                    valueAt46 = getLong46();

                    valueAt50 = getLong50();

                    valueAt54 = getLong54();

                    // The editor gets its own copy of the four bytes through getHeaderBytes, so
                    // editing that array never touches this record's buffer.
                    valueAt58 = getHeaderBytes();

                    valueAt62 = getInt62();

                    valueAt64 = getInt64();

                    valueAt66 = getInt66();

                    valueAt68 = getShort68();

                    valueAt70 = getShort70();

                    valueAt72 = getShort72();

                    valueAt74 = getInt74();

                    valueAt76 = getInt76();

                    // Fields past offset 78 are copied only when the version has them, matching
                    // the getters' guards; calling getLong78 on a version 0 record would throw.
                    // Skipped fields keep Java's default of zero.
                    if ((getValueAt0() & 0xFFFF) > 0) {

                        valueAt78 = getLong78();

                        valueAt82 = getLong82();

                        // Nested inside the first test, so the version 2 fields are copied only
                        // when the version 1 fields were copied too.
                        if ((getValueAt0() & 0xFFFF) > 1) {

                            valueAt86 = getShort86();

                            valueAt88 = getShort88();

                            valueAt90 = getInt90();

                            valueAt92 = getInt92();

                            valueAt94 = getInt94();
                        }
                    }
                }

                // Each setter stores its value and sets the inherited dirty flag; apart from the
                // version gates and the length check on offset 58, setters don't check the value
                // they get.
                public void setValueAt18(short value) {
                    this.valueAt18 = value;
                    this.dirty = true;
                }


                public short getValueAt70() {
                    return valueAt70;
                }


                public short getValueAt12() {
                    return valueAt12;
                }


                public void setValueAt26(short value) {
                    this.valueAt26 = value;
                    this.dirty = true;
                }


                public void setValueAt68(short value) {
                    this.valueAt68 = value;
                    this.dirty = true;
                }


                // The editor's gates test its own valueAt0, so if setValueAt0 lowers the version
                // below 2, these accessors throw even though the stored values remain.
                public short getValueAt86() {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    }
                    return valueAt86;
                }


                public short getValueAt72() {
                    return valueAt72;
                }


                public void setValueAt66(int value) {
                    this.valueAt66 = value;
                    this.dirty = true;
                }


                public void setValueAt32(byte value) {
                    this.valueAt32 = value;
                    this.dirty = true;
                }


                public void setValueAt38(byte value) {
                    this.valueAt38 = value;
                    this.dirty = true;
                }


                // Raise the version to at least 2 with setValueAt0 before setting this field; the
                // gate reads the current valueAt0, not the version the record was read with.
                public void setValueAt92(int value) {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        this.valueAt92 = value;
                        this.dirty = true;
                    }
                }


                public int getValueAt94() {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    }
                    return valueAt94;
                }


                public short getValueAt26() {
                    return valueAt26;
                }


                public short getValueAt24() {
                    return valueAt24;
                }


                // Replaces a whole 32-bit word of the flag set at once; build writes it to offset
                // 42, where hasFlag on the built record reads bits 0 to 31.
                public void setValueAt42(long value) {
                    this.valueAt42 = value;
                    this.dirty = true;
                }


                public byte getValueAt39() {
                    return valueAt39;
                }


                public void setValueAt39(byte value) {
                    this.valueAt39 = value;
                    this.dirty = true;
                }


                public void setValueAt41(byte value) {
                    this.valueAt41 = value;
                    this.dirty = true;
                }


                public int getValueAt64() {
                    return valueAt64;
                }


                public void setValueAt24(short value) {
                    this.valueAt24 = value;
                    this.dirty = true;
                }


                public void setValueAt34(byte value) {
                    this.valueAt34 = value;
                    this.dirty = true;
                }


                public byte getValueAt38() {
                    return valueAt38;
                }


                public byte getValueAt40() {
                    return valueAt40;
                }


                public short getValueAt68() {
                    return valueAt68;
                }


                public void setValueAt6(int value) {
                    this.valueAt6 = value;
                    this.dirty = true;
                }


                public void setValueAt16(short value) {
                    this.valueAt16 = value;
                    this.dirty = true;
                }


                // This field belongs to the version 1 extension, so the getter needs a version of
                // at least 1 in the editor.
                public long getValueAt78() {
                    if ((valueAt0 & 0xFFFF) < 1) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        return valueAt78;
                    }
                }


                public void setValueAt94(int value) {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        this.valueAt94 = value;
                        this.dirty = true;
                    }
                }


                public void setValueAt72(short value) {
                    this.valueAt72 = value;
                    this.dirty = true;
                }


                public void setValueAt40(byte value) {
                    this.valueAt40 = value;
                    this.dirty = true;
                }


                public long getValueAt46() {
                    return valueAt46;
                }


                public void setValueAt90(int value) {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        this.valueAt90 = value;
                        this.dirty = true;
                    }
                }


                public short getValueAt10() {
                    return valueAt10;
                }


                public int getValueAt4() {
                    return valueAt4;
                }


                public void setValueAt37(byte value) {
                    this.valueAt37 = value;
                    this.dirty = true;
                }


                // Raise the version to at least 1 first; on a version 0 editor this throws and the
                // value is not stored.
                public void setValueAt78(long value) {
                    if ((valueAt0 & 0xFFFF) < 1) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        this.valueAt78 = value;
                        this.dirty = true;
                    }
                }


                public void setValueAt70(short value) {
                    this.valueAt70 = value;
                    this.dirty = true;
                }


                public void setValueAt12(short value) {
                    this.valueAt12 = value;
                    this.dirty = true;
                }


                public byte getValueAt33() {
                    return valueAt33;
                }


                public short getValueAt20() {
                    return valueAt20;
                }


                public int getValueAt76() {
                    return valueAt76;
                }


                public void setValueAt14(short value) {
                    this.valueAt14 = value;
                    this.dirty = true;
                }


                public void setValueAt82(long value) {
                    if ((valueAt0 & 0xFFFF) < 1) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        this.valueAt82 = value;
                        this.dirty = true;
                    }
                }


                public void setValueAt46(long value) {
                    this.valueAt46 = value;
                    this.dirty = true;
                }


                public short getValueAt2() {
                    return valueAt2;
                }


                public void setValueAt50(long value) {
                    this.valueAt50 = value;
                    this.dirty = true;
                }


                public void setValueAt8(int value) {
                    this.valueAt8 = value;
                    this.dirty = true;
                }


                public short getValueAt18() {
                    return valueAt18;
                }


                public void setValueAt54(long value) {
                    this.valueAt54 = value;
                    this.dirty = true;
                }


                // Only a four-byte array is accepted because build copies exactly four bytes into
                // offsets 58 to 61; a null array throws NullPointerException at the length check.
                // The array is kept by reference, so later writes into it by the caller show up in
                // build.
                public void setValueAt58(byte[] value) {
                    if (value.length != 4) {
                        throw new java.lang.IllegalStateException(StringDecoder.decode(""));
                    } else {
                        this.valueAt58 = value;
                        this.dirty = true;
                    }
                }


                public void setValueAt2(short value) {
                    this.valueAt2 = value;
                    this.dirty = true;
                }


                // Writes the editor's current values into a new buffer and wraps it in a new
                // PdfRecord; the record that created this editor keeps its old buffer, so callers
                // must use the returned record to see the edits.
                @Override
                public TableBase build() {

                    TableBuffer result;

                    // record size grows with the version stored at offset 0
                    switch (valueAt0) {

                        // Version 1 needs 86 bytes: the base 78 plus the two four-byte fields at
                        // 78 and 82.
                        case 1:
                            result = new TableBuffer(86L);
                            break;

                        // Version 0 ends at 78, right after the two-byte field at 76.
                        case 0:
                            result = new TableBuffer(78L);
                            break;

                        // Any other version gets the full 96 bytes, which end with the two-byte
                        // field at 94.
                        default:
                            result = new TableBuffer(96L);
                            break;
                    }

                    // Fields are written in offset order, each at the position where the record's
                    // matching getter reads it, so building and then reading back gives the same
                    // values.
                    result.writeUInt16(valueAt0, 0L);

                    result.writeShort(valueAt2, 2L);

                    result.writeUInt16(valueAt4, 4L);

                    result.writeUInt16(valueAt6, 6L);

                    result.writeUInt16(valueAt8, 8L);

                    result.writeShort(valueAt10, 10L);

                    result.writeShort(valueAt12, 12L);

                    result.writeShort(valueAt14, 14L);

                    result.writeShort(valueAt16, 16L);

                    result.writeShort(valueAt18, 18L);

                    result.writeShort(valueAt20, 20L);

                    result.writeShort(valueAt22, 22L);

                    result.writeShort(valueAt24, 24L);

                    result.writeShort(valueAt26, 26L);

                    result.writeShort(valueAt28, 28L);

                    result.writeShort(valueAt30, 30L);

                    result.setByte(valueAt32, 32L);

                    result.setByte(valueAt33, 33L);

                    result.setByte(valueAt34, 34L);

                    result.setByte(valueAt35, 35L);

                    result.setByte(valueAt36, 36L);

                    result.setByte(valueAt37, 37L);

                    result.setByte(valueAt38, 38L);

                    result.setByte(valueAt39, 39L);

                    result.setByte(valueAt40, 40L);

                    result.setByte(valueAt41, 41L);

                    result.writeUInt32(valueAt42, 42L);

                    result.writeUInt32(valueAt46, 46L);

                    result.writeUInt32(valueAt50, 50L);

                    result.writeUInt32(valueAt54, 54L);

                    // The four raw bytes go one by one to offsets 58 to 61; valueAt58 always has
                    // four elements, because the initializer copies it from getHeaderBytes and
                    // setValueAt58 refuses any other length.
                    for (int i = 0; i < 4; i++) {
                        result.setByte(valueAt58[i], 58 + i);
                    }

                    result.writeUInt16(valueAt62, 62L);

                    result.writeUInt16(valueAt64, 64L);

                    result.writeUInt16(valueAt66, 66L);

                    result.writeShort(valueAt68, 68L);

                    result.writeShort(valueAt70, 70L);

                    result.writeShort(valueAt72, 72L);

                    result.writeUInt16(valueAt74, 74L);

                    result.writeUInt16(valueAt76, 76L);

                    // These are the same version tests as in the initializer, so a version 0 build
                    // never writes past its 78 bytes and a version 1 build stops at 86.
                    if ((getValueAt0() & 0xFFFF) > 0) {

                        result.writeUInt32(valueAt78, 78L);

                        result.writeUInt32(valueAt82, 82L);

                        if ((getValueAt0() & 0xFFFF) > 1) {

                            result.writeShort(valueAt86, 86L);

                            result.writeShort(valueAt88, 88L);

                            result.writeUInt16(valueAt90, 90L);

                            result.writeUInt16(valueAt92, 92L);

                            result.writeUInt16(valueAt94, 94L);
                        }
                    }

                    return new PdfRecord(TableTag.fromString(""), result);
                }


                // The version number; every gated accessor and the buffer size chosen by build
                // depend on it.
                public int valueAt0;

                public short valueAt2;

                public int valueAt4;

                public int valueAt6;

                public int valueAt8;

                public short valueAt10;

                public short valueAt12;

                public short valueAt14;

                public short valueAt16;

                public short valueAt18;

                public short valueAt20;

                public short valueAt22;

                public short valueAt24;

                public short valueAt26;

                public short valueAt28;

                public short valueAt30;

                public byte valueAt32;

                public byte valueAt33;

                public byte valueAt34;

                public byte valueAt35;

                public byte valueAt36;

                public byte valueAt37;

                public byte valueAt38;

                public byte valueAt39;

                public byte valueAt40;

                public byte valueAt41;

                public long valueAt42;

                public long valueAt46;

                public long valueAt50;

                public long valueAt54;

                // The four raw bytes for offsets 58 to 61, kept as bytes rather than as a number.
                public byte[] valueAt58;

                public int valueAt62;

                public int valueAt64;

                public int valueAt66;

                public short valueAt68;

                public short valueAt70;

                public short valueAt72;

                public int valueAt74;

                public int valueAt76;

                // This and valueAt82 exist only from version 1 on; they stay zero when the record
                // read had version 0.
                public long valueAt78;

                public long valueAt82;

                // This and the four fields after it exist only from version 2 on and stay zero
                // when the record read had a lower version.
                public short valueAt86;

                public short valueAt88;

                public int valueAt90;

                public int valueAt92;

                public int valueAt94;


                public long getValueAt42() {
                    return valueAt42;
                }


                public int getValueAt90() {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        return valueAt90;
                    }
                }


                // Changing the version changes which gated accessors work and the size build
                // picks; for example, raising it from 0 to 2 makes build write offsets 78 to 94
                // from whatever those fields hold, zero unless set.
                public void setValueAt0(int value) {
                    this.valueAt0 = value;
                    this.dirty = true;
                }


                public byte getValueAt34() {
                    return valueAt34;
                }


                public void setValueAt76(int value) {
                    this.valueAt76 = value;
                    this.dirty = true;
                }


                public int getValueAt66() {
                    return valueAt66;
                }


                public void setValueAt4(int value) {
                    this.valueAt4 = value;
                    this.dirty = true;
                }


                public void setValueAt74(int value) {
                    this.valueAt74 = value;
                    this.dirty = true;
                }


                public int getValueAt8() {
                    return valueAt8;
                }


                // Returns the stored array itself, so writing into it changes what build writes to
                // offsets 58 to 61.
                public byte[] getValueAt58() {
                    return valueAt58;
                }


                public void setValueAt22(short value) {
                    this.valueAt22 = value;
                    this.dirty = true;
                }


                // This is gated like the other version 2 setters: with a version below 2 it throws
                // and dirty stays unchanged.
                public void setValueAt88(short value) {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        this.valueAt88 = value;
                        this.dirty = true;
                    }
                }


                public byte getValueAt32() {
                    return valueAt32;
                }


                public int getValueAt6() {
                    return valueAt6;
                }


                public void setValueAt35(byte value) {
                    this.valueAt35 = value;
                    this.dirty = true;
                }


                public short getValueAt22() {
                    return valueAt22;
                }


                public short getValueAt14() {
                    return valueAt14;
                }


                public int getValueAt0() {
                    return valueAt0;
                }


                public short getValueAt16() {
                    return valueAt16;
                }


                public void setValueAt28(short value) {
                    this.valueAt28 = value;
                    this.dirty = true;
                }


                public long getValueAt82() {
                    if ((valueAt0 & 0xFFFF) < 1) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        return valueAt82;
                    }
                }


                public int getValueAt62() {
                    return valueAt62;
                }


                public short getValueAt88() {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    }
                    return valueAt88;
                }


                public void setValueAt33(byte value) {
                    this.valueAt33 = value;
                    this.dirty = true;
                }


                public long getValueAt54() {
                    return valueAt54;
                }


                public short getValueAt30() {
                    return valueAt30;
                }


                public void setValueAt86(short value) {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        this.valueAt86 = value;
                        this.dirty = true;
                    }
                }


                public void setValueAt20(short value) {
                    this.valueAt20 = value;
                    this.dirty = true;
                }


                public long getValueAt50() {
                    return valueAt50;
                }


                public void setValueAt62(int value) {
                    this.valueAt62 = value;
                    this.dirty = true;
                }


                public byte getValueAt37() {
                    return valueAt37;
                }


                public byte getValueAt35() {
                    return valueAt35;
                }


                public void setValueAt10(short value) {
                    this.valueAt10 = value;
                    this.dirty = true;
                }


                public byte getValueAt41() {
                    return valueAt41;
                }


                public void setValueAt64(int value) {
                    this.valueAt64 = value;
                    this.dirty = true;
                }


                // Valid only while the editor's version is at least 2.
                public int getValueAt92() {
                    if ((valueAt0 & 0xFFFF) < 2) {
                        throw new java.lang.IllegalStateException();
                    } else {
                        return valueAt92;
                    }
                }


                public int getValueAt74() {
                    return valueAt74;
                }


                public void setValueAt36(byte value) {
                    this.valueAt36 = value;
                    this.dirty = true;
                }


                public short getValueAt28() {
                    return valueAt28;
                }


                public byte getValueAt36() {
                    return valueAt36;
                }


                public void setValueAt30(short value) {
                    this.valueAt30 = value;
                    this.dirty = true;
                }
            };

        }
        return editor;
    }


    public byte getByte41() {
        return buf.readUnsignedByte(41L);
    }

    public short getShort18() {
        return buf.readUInt16(18L);
    }

    public byte getByte34() {
        return buf.readUnsignedByte(34L);
    }

    /**
     * The version read from offset 0; each gated getter in the record tests its low 16 bits.
     */
    public int getInt0() {
        return buf.readUInt16OrZero(0L);
    }

    /**
     * This is gated on version 1 or above, like getLong82, since offsets 78 to 85 form the version
     * 1 extension.
     */
    public long getLong78() {
        if ((getInt0() & 0xFFFF) < 1) {
            throw new java.lang.IllegalStateException();
        }
        return buf.readUInt32(78L);
    }

    public int getInt66() {
        return buf.readUInt16OrZero(66L);
    }

    public int getInt76() {
        return buf.readUInt16OrZero(76L);
    }

    public short getShort2() {
        return buf.readUInt16(2L);
    }

    public short getShort30() {
        return buf.readUInt16(30L);
    }

    public short getShort86() {
        if ((getInt0() & 0xFFFF) < 2) {
            throw new java.lang.IllegalStateException();
        } else {
            return buf.readUInt16(86L);
        }
    }

    public byte getByte36() {
        return buf.readUnsignedByte(36L);
    }


    // bits 0..127 are spread over the four 32-bit words at offsets 42, 46, 50 and 54
    public boolean hasFlag(byte byBit) {

        // Masking with 0xFF turns the signed byte into 0 to 255, so a negative byte such as -1
        // becomes 255 and is refused here along with every value from 128 to 255.
        if ((byBit & 0xFF) > 127) {
            throw new IllegalArgumentException(FilterCodec.decode(""));
        }

        // Each range of 32 bits picks one word and subtracts that word's base. For example, bit 70
        // falls in 64 to 95, so it tests bit 6, mask 64, of the word at offset 50. The 0xFFFFFFFFL
        // mask keeps only the low 32 bits of the value read.
        if ((byBit & 0xFF) < 32) {
            return (getLong42() & 0xFFFFFFFFL & (1L << (byBit & 0xFF))) != 0;
        } else if ((byBit & 0xFF) < 64) {
            return (getLong46() & 0xFFFFFFFFL & (1L << ((byBit & 0xFF) - 32))) != 0;
        } else if ((byBit & 0xFF) < 96) {
            return (getLong50() & 0xFFFFFFFFL & (1L << ((byBit & 0xFF) - 64))) != 0;
        } else {

            // Reached only for bits 96 to 127, because larger values were refused above.
            return (getLong54() & 0xFFFFFFFFL & (1L << ((byBit & 0xFF) - 96))) != 0;
        }
    }

    public short getShort10() {
        return buf.readUInt16(10L);
    }

    public int getInt92() {
        if ((getInt0() & 0xFFFF) < 2) {
            throw new java.lang.IllegalStateException();
        } else {
            return buf.readUInt16OrZero(92L);
        }
    }

    public short getShort20() {
        return buf.readUInt16(20L);
    }

    public byte getByte38() {
        return buf.readUnsignedByte(38L);
    }
}
