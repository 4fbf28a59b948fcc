package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A context-tagged object in the BER indefinite-length form, as it is read from an indefinite-length
 * encoding: the tag, length 0x80, the contents (the tagged object when explicit, the elements of the
 * sequence or set it stands for when implicit), then the end-of-contents octets. ArrayDecoder turns
 * such an object into the BER set (AesSecurityHandler). It is a PdfPrimitive, the definite (DER)
 * form, to the readers that take a tagged object as one, and differs from it only in its encoding.
 */
public class BerTaggedObject extends PdfPrimitive {

    public BerTaggedObject(boolean explicit, int tagNo, PropertyHolder2 obj) {
        super(explicit, tagNo, obj);
    }

    @Override
    public boolean isConstructed() {
        // Always constructed, as the indefinite-length form requires; a primitive encoding cannot
        // use length 0x80.
        return true;
    }

    // The objects written between the length and the end-of-contents octets.
    private PropertyHolder2[] contents() {
        AsnPrimitive inner = this.payload.getResources();
        // Implicit tagging writes the inner sequence's or set's elements directly; explicit
        // tagging writes the whole inner object with its own tag.
        if (!this.direct) {
            if (inner instanceof PdfArray7) {
                return ((PdfArray7) inner).toArray();
            }
            if (inner instanceof ArrayDecoder) {
                return ((ArrayDecoder) inner).toArray();
            }
        }
        return new PropertyHolder2[] {this.payload};
    }

    @Override
    public int encodedLength() throws IOException {
        int length = 0;
        for (PropertyHolder2 element : contents()) {
            length += element.getResources().encodedLength();
        }
        // Tag octets, one octet for 0x80, the contents, then two end-of-contents octets: a
        // one-octet tag with 30 bytes of contents gives 1 + 1 + 30 + 2 = 34.
        return LengthCoder.tagLength(this.type) + 1 + length + 2;
    }

    @Override
    public void writeTo(DataSink output) throws IOException {
        // 160 is 0xA0, the context-specific class with the constructed bit set.
        output.writeTag(160, this.type);
        output.writeByte(0x80);
        for (PropertyHolder2 element : contents()) {
            output.writeObject(element);
        }
        output.writeByte(0x00);
        output.writeByte(0x00);
    }
}
