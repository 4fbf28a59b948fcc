/*
 * Holds a byte payload read from an encoded value tree and renders it as text. decodeValue must
 * run before getData or toString have anything to return. It checks the outer tag and keeps the
 * content of the child tagged 0x80. getData hands that payload out only as a copy.
 */
package com.spire.pdf.packages;

public class PdfHexString extends Extension {

    /**
     * Stays null until decodeValue finds a child tagged 0x80; getData and toString both treat null
     * as no payload.
     */
    private byte[] data;


    public PdfHexString(Extension parent) {
        super(parent);
    }

    public PdfHexString() {
        oid = "";
    }

    public byte[] getData() {
        if (data == null)
            return null;

        // Returns a clone so callers cannot change the stored bytes.
        return (byte[]) data.clone();
    }


    @Override
    public void decodeValue() {
        ConstantTable content = new ConstantTable(value.getContent());
        int tag = VariantConverter.toInt(content.getTag(), 6);
        // Any outer tag other than 0x30 rejects the whole value before any child is read.
        if (tag != 0x30)
            throw new ArgumentException2(ResourceStrings.decode(""));
        for (int i = 0; i < content.childCount(); i++) {
            ConstantTable part = content.getChild(i);
            // Children with other tags are skipped; if several carry 0x80, the last one wins.
            switch (part.getTag()) {
                case (byte) 0x80: { // data
                    data = part.getContent();
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();

        if (data != null) {
            sb.append2(KeyProvider2.unmask(""));

            for (int i = 0; i < data.length; i++) {
                sb.append2(ByteUtils3.formatByteWith(data[i], ResourceStrings.decode(""), ContextHolder.getCachedInvariant()));
                // Adds a space after each odd index, so bytes come in pairs: four bytes give b0b1
                // b2b3 with a trailing space, and null data yields an empty string.
                if (i % 2 == 1)
                    sb.append2(" ");
            }
        }

        return sb.toString();
    }

    public PdfHexString(ConstantTable content) {
        super(content);
    }


    @Override
    public String getTypeName() {
        return KeyProvider2.unmask("");
    }
}
