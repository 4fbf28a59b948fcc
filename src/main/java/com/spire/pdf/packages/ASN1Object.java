package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The root of the ASN.1 object model: an object that has a primitive form, which gives its
 * encoding, its hash code and its equality.
 */
public abstract class ASN1Object implements PropertyHolder2 {

    /** This object as an ASN.1 primitive. */
    public abstract AsnPrimitive toASN1Primitive();

    /**
     * The primitive form is what other holders are compared with in equals.
     */
    @Override
    public AsnPrimitive getResources() {
        return toASN1Primitive();
    }

    public AsnPrimitive toPrimitive() {
        return toASN1Primitive();
    }

    /** The DER encoding of the object. */
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        new DataSink(buffer).writeObject(this);
        return buffer.toByteArray();
    }

    /** The encoding of the object; DER is the one written, whatever encoding is named. */
    public byte[] getEncoded(String encoding) throws IOException {
        // The named encoding is not read.
        return getEncoded();
    }

    @Override
    public int hashCode() {
        // Hash and equality both come from the primitive, so the two agree.
        return toASN1Primitive().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PropertyHolder2 can be equal to this object, not only an ASN1Object, when its
        // primitive matches.
        if (!(o instanceof PropertyHolder2)) {
            return false;
        }
        return toASN1Primitive().equals(((PropertyHolder2) o).getResources());
    }

    /** Whether the object is an encoding whose first octet (its tag) is the given one. */
    protected static boolean isOfType(Object obj, int tag) {
        // Anything but a byte array, null included, gives false.
        return obj instanceof byte[] && ((byte[]) obj)[0] == tag;
    }
}
