package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * An application-class tagged object (class bits 01): the application tag number and the content
 * octets, primitive or constructed. Card-verifiable certificates and their requests are built of these.
 */
public class TaggedObject extends AsnPrimitive {
    private static final int APPLICATION = 0x40;
    private static final int CONSTRUCTED = 0x20;

    private final boolean constructed;
    private final int tag;
    private final byte[] octets;

    public TaggedObject(boolean constructed, int tag, byte[] octets) {
        this.constructed = constructed;
        this.tag = tag;
        // The array is copied, so later changes to the caller's array do not reach this object.
        this.octets = octets.clone();
    }

    /** A primitive object holding the given content octets. */
    public TaggedObject(int tag, byte[] octets) {
        this(false, tag, octets);
    }

    /** An explicitly tagged object holding the encoding of the given object. */
    public TaggedObject(int tag, PropertyHolder2 object) throws IOException {
        this(true, tag, object);
    }

    /**
     * Tags the given object: explicitly (its whole encoding becomes the content, constructed) or
     * implicitly (the object's own identifier is replaced, its content kept).
     */
    public TaggedObject(boolean explicit, int tag, PropertyHolder2 object) throws IOException {
        AsnPrimitive primitive = object.getResources();
        byte[] data = primitive.getEncoded();
        // Explicit tagging always gives a constructed object, while implicit tagging keeps the
        // inner object's form.
        this.constructed = explicit || primitive.isConstructed();
        this.tag = tag;
        // Implicit tagging drops the inner object's identifier and length octets and keeps only
        // the content.
        this.octets = explicit ? data : Arrays.copyOfRange(data, contentOffset(data), data.length);
    }

    /** A constructed object whose content is the encodings of the given elements, in order. */
    public TaggedObject(int tag, ElementList elements) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            for (int i = 0; i < elements.size(); i++) {
                content.write(elements.get(i).getResources().getEncoded());
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        this.constructed = true;
        this.tag = tag;
        this.octets = content.toByteArray();
    }

    public static TaggedObject getInstance(Object obj) {
        // Null passes straight through as null.
        if (obj == null || obj instanceof TaggedObject) {
            return (TaggedObject) obj;
        }
        if (obj instanceof byte[]) {
            try {
                return getInstance(AsnPrimitive.fromBytes((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct an application-tagged object from a byte array: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public int getTag() {
        return tag;
    }

    public byte[] getContents() {
        // A copy is returned, so callers cannot change the octets held here.
        return octets.clone();
    }

    /** The encoding of the object, for callers that write it out directly. */
    public byte[] encode() throws IOException {
        return getEncoded();
    }

    /**
     * Reads the content as an object of the given universal tag number (the content of an implicitly
     * tagged object, such as a sequence under tag 16).
     */
    public AsnPrimitive getObject(int derTagNo) throws IOException {
        // Only tag numbers below 31 fit in the low five bits of a single identifier octet.
        if (derTagNo >= 31) {
            throw new IOException("unsupported tag number");
        }
        byte[] encoded = getEncoded();
        int tagEnd = tagLengthOf(encoded);
        // One identifier octet takes the place of the tagEnd octets, and the length and content
        // are copied as they are.
        byte[] tmp = new byte[encoded.length - tagEnd + 1];
        // The constructed bit is kept and the class and number become the universal tag. For
        // example, a constructed object with 16 gives 0x20 | 16 = 0x30, a SEQUENCE.
        tmp[0] = (byte) ((encoded[0] & CONSTRUCTED) | derTagNo);
        System.arraycopy(encoded, tagEnd, tmp, 1, encoded.length - tagEnd);
        return AsnPrimitive.fromBytes(tmp);
    }

    @Override
    public boolean isConstructed() {
        return constructed;
    }

    @Override
    public int encodedLength() {
        return LengthCoder.tagLength(tag) + LengthCoder.lengthOf(octets.length) + octets.length;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException {
        out.writeTaggedBytes(APPLICATION | (constructed ? CONSTRUCTED : 0), tag, octets);
    }

    @Override
    public boolean equalsValue(AsnPrimitive other) {
        if (!(other instanceof TaggedObject)) {
            return false;
        }
        TaggedObject o = (TaggedObject) other;
        return constructed == o.constructed && tag == o.tag && Arrays.equals(octets, o.octets);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equalsValue, so objects that are equal get the same hash.
        return (constructed ? 1 : 0) ^ tag ^ Arrays.hashCode(octets);
    }

    /** The number of identifier octets at the start of an encoding. */
    private static int tagLengthOf(byte[] data) {
        int pos = 1;
        // Low bits of 31 mean the tag number follows in base-128 octets, and the last of them has
        // bit 8 clear.
        if ((data[0] & 0x1F) == 0x1F) {
            while ((data[pos] & 0x80) != 0) {
                pos++;
            }
            pos++;
        }
        return pos;
    }

    /** The offset of the content octets in a definite-length encoding. */
    private static int contentOffset(byte[] data) {
        int pos = tagLengthOf(data);
        int first = data[pos] & 0xFF;
        // In the long form, the low 7 bits count the length octets that follow; for example, 0x82
        // means two more, so the content starts at pos + 3.
        return first > 127 ? pos + 1 + (first & 0x7F) : pos + 1;
    }
}
