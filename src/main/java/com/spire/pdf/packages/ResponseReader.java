/*
 * Wraps a tagged ASN.1-style structure with tag 33 that holds two tagged children. The tag 78
 * child is parsed into a RequestEncoder and the tag 55 child is kept as raw octets. readSequence
 * fills both fields and records each in the flags bit set, and toASN1Primitive rebuilds the
 * structure only when both bits are set. Most getters delegate to the inner RequestEncoder, so
 * they throw NullPointerException when no tag 78 child was read.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.MatrixTransform;

import java.io.IOException;

public class ResponseReader extends ASN1Object {
    /**
     * Bit set of the parts read so far: flagObject once the tag 55 data is stored and flagData
     * once the tag 78 inner object is stored; a value of 3 means both.
     */
    private int flags;
    private static int flagData = 1;
    private byte[] data;
    private static int flagObject = 2;
    private RequestEncoder inner;
    public static final byte NONE_FLAG = (byte) 0;
    public static String emptyString = "";

    public ThreePartText getDecoder() throws IOException {
        return this.inner.getSecondaryArray();
    }

    private ResponseReader(TaggedObject seq) throws IOException {
        this.readSequence(seq);
    }

    public CompactDate getStreamObject() throws IOException {
        return this.inner.getExtraData();
    }

    public int getVersion() {
        return this.inner.getPresentFlags();
    }

    /**
     * Every top-level object must be tagged. readSequence clears the flags on each call, so with
     * several objects the flags describe only the last one, while data and inner keep earlier
     * values unless replaced.
     */
    private void parseObjects(ContentStream stream) throws IOException {
        ContentStream reader = stream;
        AsnPrimitive obj;
        while ((obj = reader.readObject()) != null) {
            if (obj instanceof TaggedObject) {
                this.readSequence((TaggedObject) obj);
                reader = stream;
                continue;
            }
            throw new IOException(MatrixTransform.readErrorPrefix(""));
        }
    }

    public CompactDate getInnerObject() throws IOException {
        return this.inner.getTertiaryObject();
    }

    /**
     * Keeps the low five bits of the authorization code, so a code of 229 (0xE5) gives 5.
     */
    public FlagSet getFlags() throws IOException {
        ResourceData integer = this.inner.getAuthorization();
        return new FlagSet(integer.getCode() & 31);
    }

    public AlgorithmId getFormat() throws IOException {
        ResourceData sf = this.inner.getAuthorization();
        return sf.getIdentifier();
    }

    public IdArray getSubObject() throws IOException {
        return this.inner.getIdArray();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList layer = new ElementList();
        // Returns null instead of a partial structure when either child is missing.
        if (this.flags != (flagObject | flagData)) {
            return null;
        } else {
            // The inner object is emitted before the tag 55 data. An IOException from building the
            // tagged octets is rethrown unchecked because this override declares no checked
            // exceptions.
            layer.add(this.inner);

            try {
                layer.add(new TaggedObject(false, 55, new OctetStringValue(this.data)));
            } catch (IOException e) {
                throw new IllegalStateException(StringHandler2.getMessagePrefix(""));
            }

            return new TaggedObject(33, layer);
        }
    }

    /**
     * Mask 192 keeps only bits 6 and 7 of the code, so a code of 229 gives 192.
     */
    public int getFlagBits() throws IOException {
        return this.inner.getAuthorization().getCode() & 192;
    }

    /**
     * Returns the same object when given a ResponseReader and null for null. Anything else goes
     * through TaggedObject.getInstance, and an IOException there is rethrown as
     * DecodeFailureException with the cause kept.
     */
    public static ResponseReader getInstance(Object o) {
        if (o instanceof ResponseReader) {
            return (ResponseReader) o;
        } else if (o != null) {
            try {
                return new ResponseReader(TaggedObject.getInstance(o));
            } catch (IOException e) {
                throw new DecodeFailureException(MatrixTransform.readErrorPrefix("") + e.getMessage(), e);
            }
        } else {
            return null;
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public RequestEncoder getInner() {
        return this.inner;
    }

    /**
     * Sets both flag bits directly, so toASN1Primitive encodes this instance whatever inner and
     * data hold.
     */
    public ResponseReader(RequestEncoder inner, byte[] data) throws IOException {
        this.inner = inner;
        this.data = data;
        this.flags |= flagObject;
        this.flags |= flagData;
    }

    public ResponseReader(ContentStream seq) throws IOException {
        this.parseObjects(seq);
    }

    private void readSequence(TaggedObject seq) throws IOException {
        this.flags = 0;
        // Only tag 33 is accepted at the top level; any other tag fails with its number appended
        // to the message. The contents are then read as a stream of tagged children.
        if (seq.getTag() == 33) {
            ContentStream reader = new ContentStream(seq.getContents());
            ContentStream origin = reader;

            AsnPrimitive obj;
            while ((obj = reader.readObject()) != null) {
                if (!(obj instanceof TaggedObject)) {
                    throw new IOException(MatrixTransform.readErrorPrefix(""));
                }

                seq = (TaggedObject) obj;
                // A repeated child tag overwrites the earlier value, and children other than 55
                // and 78 raise IOException.
                switch (seq.getTag()) {
                    case 55:
                        this.data = seq.getContents();
                        this.flags |= flagObject;
                        reader = origin;
                        break;
                    case 78:
                        this.inner = RequestEncoder.fromObject(seq);
                        this.flags |= flagData;
                        reader = origin;
                        break;
                    default:
                        throw new IOException(StringHandler2.getMessagePrefix("") + seq.getTag());
                }
            }
        } else {
            throw new IOException(StringHandler2.getMessagePrefix("") + seq.getTag());
        }
    }

    public int getRawTag() throws IOException {
        return this.inner.getAuthorization().getCode();
    }
}
