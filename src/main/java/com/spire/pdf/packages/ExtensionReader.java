/*
 * Reads and writes the subject key identifier. The extension's OCTET STRING holds, as its content,
 * the DER of a second OCTET STRING that carries the identifier bytes.
 */
package com.spire.pdf.packages;

/**
 * The subject key identifier extension (2.5.29.14): the key identifier, an OCTET STRING.
 */
public class ExtensionReader extends Extension {
    private byte[] data;

    public ExtensionReader(Extension extension) {
        super(extension);
    }

    @Override
    public void decodeValue() {
        // The outer value's content is parsed again to reach the inner OCTET STRING.
        ConstantTable identifier = new ConstantTable(value.getContent());
        if (identifier.getTag() != 0x04) {
            throw new ArgumentException2("Invalid subject key identifier extension.");
        }
        data = identifier.getContent();
    }

    @Override
    public void encodeValue() {
        // A null identifier is written as an empty OCTET STRING.
        ConstantTable identifier = new ConstantTable((byte) 0x04, data == null ? new byte[0] : data);
        // Wrapping the inner encoding in an outer OCTET STRING rebuilds the two-level form that
        // decodeValue reads.
        value = new ConstantTable((byte) 0x04, identifier.encode());
    }

    @Override
    public String getTypeName() {
        return "Subject Key Identifier";
    }

    /** The key identifier. */
    public byte[] getData() {
        return data == null ? null : data.clone();
    }
}
