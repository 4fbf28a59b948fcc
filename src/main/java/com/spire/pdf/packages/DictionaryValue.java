package com.spire.pdf.packages;

/**
 * The OfficeArt shape container (record type 0xF004, version 0xF): a group's own shape record,
 * the shape record, the property table, the secondary and tertiary property tables, the client
 * anchor and the client data, then a second pair of secondary and tertiary property tables, each
 * present or not, in that order.
 */
public class DictionaryValue extends StreamContent {
    /**
     * Replaced by the defaults each time the container is written.
     */
    private RecordHeader header = new RecordHeader();
    private NullValue content;
    /**
     * Starts as an empty shape record, so a new container writes one unless it is set to null.
     */
    private FlaggedHeader flags = new FlaggedHeader();
    private LengthPrefixedSequence body;
    private SizedBlock optionsB;
    private ResourceBlock2 structure;
    private SizedBlock optionsD;
    private ResourceBlock2 optionsE;
    private PdfLongRecord names;
    private EncryptionInfo encryption;

    /**
     * The header every container is written with and matched against on reading: type 0xF004,
     * version 0xF.
     */
    public static AttributeMatcher createDefault() {
        AttributeMatcher matcher = new AttributeMatcher();
        matcher.setSecondaryShort((short)15);
        matcher.setPrimaryShort((short)0);
        matcher.setIntValue(0xF004);
        return matcher;
    }

    public RecordHeader getRecordHeader() {
        return header;
    }

    /** The group shape record (0xF009) of a group's own shape. */
    public NullValue getContent() {
        return content;
    }

    public void setContent(NullValue value) {
        content = value;
    }

    /** The shape record (0xF00A): shape type, shape id and flags. */
    public FlaggedHeader getFlags() {
        return flags;
    }

    public void setFlags(FlaggedHeader value) {
        flags = value;
    }

    /** The property table (0xF00B). */
    public LengthPrefixedSequence getBody() {
        return body;
    }

    /**
     * Sets the property table that getBody returns.
     */
    public void setHeader(LengthPrefixedSequence value) {
        body = value;
    }

    /** The secondary property table (0xF121) before the anchor. */
    public SizedBlock getOptionsB() {
        return optionsB;
    }

    public void setOptionsB(SizedBlock value) {
        optionsB = value;
    }

    /** The secondary property table (0xF121) after the client data. */
    public SizedBlock getOptionsD() {
        return optionsD;
    }

    public void setOptionsD(SizedBlock value) {
        optionsD = value;
    }

    /** The tertiary property table (0xF122) after the client data. */
    public ResourceBlock2 getOptionsE() {
        return optionsE;
    }

    public void setOptionsE(ResourceBlock2 value) {
        optionsE = value;
    }

    /** The tertiary property table (0xF122). */
    public ResourceBlock2 getStructure() {
        return structure;
    }

    public void setStructure(ResourceBlock2 value) {
        structure = value;
    }

    /** The client anchor (0xF010). */
    public PdfLongRecord getNames() {
        return names;
    }

    /**
     * Sets the client anchor that getNames returns.
     */
    public void setNameTable(PdfLongRecord value) {
        names = value;
    }

    /** The client data (0xF011). */
    public EncryptionInfo getEncryption() {
        return encryption;
    }

    public void setEncryption(EncryptionInfo value) {
        encryption = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Rebuilt from the defaults on every write, so a header read earlier is not carried over.
        // Its length is filled in below.
        header = createDefault().build();
        // The header's position, to come back to once the children's total size is known.
        long start = writer.getStream().getPosition();
        header.write(writer);
        // Children go out in the order the container requires, with the second pair of tables
        // last. Absent ones are skipped.
        if (content != null) {
            content.writeWith(writer);
        }
        if (flags != null) {
            flags.writeWith(writer);
        }
        if (body != null) {
            body.writeWith(writer);
        }
        if (optionsB != null) {
            optionsB.writeWith(writer);
        }
        if (structure != null) {
            structure.writeWith(writer);
        }
        if (names != null) {
            names.writeWith(writer);
        }
        if (encryption != null) {
            encryption.writeWith(writer);
        }
        if (optionsD != null) {
            optionsD.writeWith(writer);
        }
        if (optionsE != null) {
            optionsE.writeWith(writer);
        }
        long end = writer.getStream().getPosition();
        // Rewrite the header once the body length is known
        writer.getStream().seek(start);
        // The length leaves out the 8-byte header. For example, a header at 100 and an end at 160
        // give 52.
        header.setTimestamp(end - start - 8L);
        header.write(writer);
        // Back to the end, so the next record follows this one.
        writer.getStream().seek(end);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // Throws when the next record is not this container's type.
        if (!AttributeMatcher.readAndMatch(createDefault(), reader)) {
            throw new IllegalStateException(FormatStringCatalog.unscramble(""));
        }
        header.read(reader);
        // Children run until the end of this record's body, as the header's length gives it.
        long end = reader.getSource().getPosition() + header.getTimestamp();
        // Cleared so that a record with no shape record does not keep the default empty one.
        flags = null;
        // the property tables after an anchor or the client data are the second pair
        boolean afterAnchor = false;
        while (reader.getSource().getPosition() < end) {
            RecordHeader child = new RecordHeader();
            child.read(reader);
            // Each child reads its own header, so the 8 bytes just peeked are given back first.
            reader.getSource().setPosition(reader.getSource().getPosition() - 8L);
            // Children may come in any order and are placed by type. A repeated type keeps the
            // last one read.
            switch (child.getIndex()) {
                case 0xF009:
                    content = new NullValue();
                    content.readWith(reader);
                    break;
                case 0xF00A:
                    flags = new FlaggedHeader();
                    flags.readWith(reader);
                    break;
                case 0xF00B:
                    body = new LengthPrefixedSequence();
                    body.readWith(reader);
                    break;
                case 0xF121:
                    SizedBlock secondary = new SizedBlock();
                    secondary.readWith(reader);
                    // The slot depends on whether an anchor, client data, child anchor or text box
                    // has come before.
                    if (afterAnchor) {
                        optionsD = secondary;
                    }
                    else {
                        optionsB = secondary;
                    }
                    break;
                case 0xF122:
                    ResourceBlock2 tertiary = new ResourceBlock2();
                    tertiary.readWith(reader);
                    if (afterAnchor) {
                        optionsE = tertiary;
                    }
                    else {
                        structure = tertiary;
                    }
                    break;
                case 0xF010:
                    names = new PdfLongRecord();
                    names.readWith(reader);
                    afterAnchor = true;
                    break;
                case 0xF011:
                    encryption = new EncryptionInfo();
                    encryption.readWith(reader);
                    afterAnchor = true;
                    break;
                // Skipped by length plus its 8-byte header. For example, a child of length 20 at
                // 300 moves on to 328.
                default:
                    // the child anchor (0xF00F) and the client text box (0xF00D) come before the second pair
                    if (child.getIndex() == 0xF00F || child.getIndex() == 0xF00D) {
                        afterAnchor = true;
                    }
                    // a record this container does not keep: skip it
                    reader.getSource().setPosition(reader.getSource().getPosition() + 8L + child.getTimestamp());
                    break;
            }
        }
    }
}
