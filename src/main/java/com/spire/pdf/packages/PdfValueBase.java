/*
 * Wraps a tagged value made of a tag number (type), direct and indirect flags, and a payload
 * holder whose resolved primitive is reached through getResources. Encoding goes to the subclass
 * writeTo. Equality and hashing combine the tag with the payload. resolve hands this value to a
 * parser chosen by the expected tag, and toDer and getCanonical both rebuild the same three fields
 * as a PdfPrimitive.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class PdfValueBase extends AsnPrimitive implements IndirectObject {
    /**
     * Set by the constructor: true when the contents are Convertible, otherwise taken from the
     * explicit argument.
     */
    public boolean direct;
    public PropertyHolder2 payload = null;
    public int type;
    public boolean indirect = false;

    public boolean isIndirect() {
        return this.indirect;
    }

    /**
     * Returns null when there is no payload, so castChecked can return null too.
     */
    public AsnPrimitive getResolved() {
        if (this.payload != null) {
            return this.payload.getResources();
        }
        return null;
    }

    @Override
    public int hashCode() {
        // The tag alone when there is no payload, otherwise the tag XOR the payload hash; for
        // example, tag 3 with payload hash 5 gives 6.
        int result = this.type;
        if (this.payload != null) {
            return result ^ this.payload.hashCode();
        }
        return result;
    }

    public abstract void writeTo(DataSink dataSink) throws IOException;

    @Override
    public void encodeTo(DataSink dataSink) throws IOException {
        writeTo(dataSink);
    }

    @Override
    public boolean equalsValue(AsnPrimitive other) {
        if (!(other instanceof PdfValueBase)) {
            return false;
        }
        PdfValueBase that = (PdfValueBase) other;
        // The tag and both flags must match before the payloads are compared.
        if (this.type != that.type || this.indirect != that.indirect || this.direct != that.direct) {
            return false;
        }
        if (this.payload == null) {
            if (that.payload != null) {
                return false;
            }
        } else if (that.payload == null || !this.payload.getResources().equals(that.payload.getResources())) {
            return false;
        }
        return true;
    }

    @Override
    public AsnPrimitive toDer() {
        return new PdfPrimitive(this.direct, this.type, this.payload);
    }

    @Override
    public PropertyHolder2 resolve(int expectedType, boolean implicit) {
        // Tags 4, 16 and 17 each build their own parser from this value. Any other tag returns the
        // resolved payload when implicit is set, and otherwise throws with the tag appended to the
        // message.
        switch (expectedType) {
            case 4:
                return Asn1OctetString.getOptional(this, implicit).getParser();
            case 16:
                return PdfArray7.fromContent(this, implicit).newIterator();
            case 17:
                return ArrayDecoder.fromParsed(this, implicit).iterator();
            default:
                if (implicit) {
                    return getResolved();
                }
                throw new RuntimeException(ErrorMessages8.getString("") + expectedType);
        }
    }

    public boolean isDirect() {
        return this.direct;
    }

    public int getTagNumber() {
        return this.type;
    }

    @Override
    public int size() {
        return this.type;
    }

    public static PdfValueBase fromObject(Object obj) {
        // Null and existing instances pass through unchanged. A byte array is parsed by fromBytes
        // and run through this method again, so a parse result of any other type reaches the final
        // throw.
        if (obj == null || (obj instanceof PdfValueBase)) {
            return (PdfValueBase) obj;
        }
        if (obj instanceof byte[]) {
            try {
                return fromObject(fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException(LiteralStrings.getString("") + e.getMessage());
            }
        }
        throw new IllegalArgumentException(ErrorMessages8.getString("") + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive getCanonical() {
        return new PdfPrimitive(this.direct, this.type, this.payload);
    }

    @Override
    public AsnPrimitive openStream() {
        return getResources();
    }

    /**
     * Only the explicit form is supported, returning the resolved payload cast to this type; false
     * always throws.
     */
    public static PdfValueBase castChecked(PdfValueBase pe, boolean explicit) {
        if (explicit) {
            return (PdfValueBase) pe.getResolved();
        }
        throw new IllegalArgumentException(LiteralStrings.getString(""));
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, "").append(this.type).append("").append(this.payload).toString();
    }

    public PdfValueBase(boolean explicit, int type, PropertyHolder2 contents) {
        boolean keepContents;
        this.direct = true;
        this.payload = null;
        // Convertible contents force direct; otherwise the explicit flag decides.
        if (contents instanceof Convertible) {
            this.direct = true;
        } else {
            this.direct = explicit;
        }
        this.type = type;
        // When the value is not direct, getResources is read here, so contents must be non-null.
        // Both paths end with payload set to contents; the ArrayDecoder check only decides whether
        // the method returns early.
        if (!this.direct) {
            if (contents.getResources() instanceof ArrayDecoder) {
                keepContents = false;
            } else {
                keepContents = true;
            }
            if (keepContents) {
                this.payload = contents;
                return;
            }
        }
        this.payload = contents;
    }
}
