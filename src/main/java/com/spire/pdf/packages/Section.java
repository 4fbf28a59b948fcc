/*
 * Reads and writes a section made of a flag word, a header offset and, when the section is active,
 * a body. Bit 1 of the flags marks an inactive section, so reading stops after the header and
 * writing leaves out the body. For an active section the body class is chosen by probing the
 * stream before the body is read, and writeContent writes the same fields in the same order.
 */
package com.spire.pdf.packages;

public class Section extends StreamContent {
    private boolean active;
    private FileOffset header;
    private Body body;

    public void setActive(boolean value) {
        this.active = value;
    }

    public FileOffset getHeader() {
        return this.header;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        int flags = 0;
        Section section = null;
        try {
            section = this;
            flags = AttributeNameTable.readFlags(reader);
        } catch (Exception e1) {
            section = this;
            e1.printStackTrace();
        }
        section.setHeader(new FileOffset());
        getHeader().readWith(reader);
        // With bit 1 set, no body is read and the active field keeps whatever value it already
        // had.
        if ((flags & 1) == 1) {
            return;
        }
        setActive(true);
        setBody(new PackedCodeWord());
        try {
            // When the PackedCodeWord probe returns false, an AltBodyHandler replaces it, and the
            // chosen body then reads from the same reader.
            if (!((PackedCodeWord) getBody()).readFlagAndRewind(reader)) {
                setBody(new AltBodyHandler());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.getBody().readWith(reader);
    }

    public Body getBody() {
        return this.body;
    }

    /**
     * Compares only the header values; bodies and active state are ignored.
     */
    public boolean sameHeaderAs(Section other) {
        return getHeader().getValue() == other.getHeader().getValue();
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        Section section = null;
        int flags = 0;
        // Flag value 1 is written for an inactive section, which is the bit readContent tests to
        // skip the body.
        if (!isActive()) {
            flags = 1;
        }
        try {
            section = this;
            AttributeNameTable.writeFlags(writer, flags);
        } catch (Exception e) {
            section = this;
            e.printStackTrace();
        }
        section.getHeader().writeWith(writer);
        if (isActive()) {
            getBody().writeWith(writer);
        }
    }

    public void setHeader(FileOffset value) {
        this.header = value;
    }

    public void setBody(Body value) {
        this.body = value;
    }
}
