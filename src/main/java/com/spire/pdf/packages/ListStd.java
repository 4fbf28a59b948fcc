package com.spire.pdf.packages;

/**
 * The formatting of a numbering style ([MS-DOC] StkListGRLPUPX): its paragraph properties
 * (LPUpxPapx), when the style's cupx gives them.
 */
public class ListStd extends BaseRecord implements EntryKind {
    private short version = 1;
    private CompositeRecord3 root = new CompositeRecord3();

    public CompositeRecord3 getRoot() {
        return root;
    }

    @Override
    public void setVersion(short version) {
        this.version = version;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Reading and writing share this version gate. With a version of 0 or below nothing is
        // written or read, so both sides must use the same version; the default is 1.
        if (version > 0) {
            root.writeWith(writer);
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        if (version > 0) {
            root.readWith(reader);
        }
    }
}
