/*
 * Keeps a certificate status as the tag number of its choice and the value under that tag.
 * getInstance decodes it from a tagged object by reading the tag first and then the content, and
 * toASN1Primitive writes the same value back under the same tag.
 */
package com.spire.pdf.packages;

/**
 * The status of a certificate in a single response, a choice tagged (implicitly) by its kind:
 * good [0] NULL, revoked [1] the revocation, unknown [2] NULL.
 */
public class EntryDescriptor extends ASN1Object {
    private final int type;
    private final PropertyHolder2 data;

    public EntryDescriptor(int type, PropertyHolder2 data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Tags 0 and 2 carry no content, so data becomes the shared NullObject; tag 1 reads the
     * content as the revocation sequence; any other tag is rejected with the tag number as the
     * message.
     */
    private EntryDescriptor(PdfValueBase choice) {
        this.type = choice.getTagNumber();
        switch (this.type) {
            case 0:
            case 2:
                this.data = NullObject.INSTANCE;
                break;
            case 1:
                this.data = EntryDecoder.decode(PdfArray7.fromContent(choice, false));
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(this.type));
        }
    }

    /**
     * Null gives null and an instance gives itself; only a tagged object is decoded, and anything
     * else fails with its class name.
     */
    public static EntryDescriptor getInstance(Object obj) {
        if (obj == null || obj instanceof EntryDescriptor) {
            return (EntryDescriptor) obj;
        }
        if (obj instanceof PdfValueBase) {
            return new EntryDescriptor((PdfValueBase) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** 0 good, 1 revoked, 2 unknown. */
    public int getType() {
        return this.type;
    }

    public PropertyHolder2 getData() {
        return this.data;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Writes data under the stored tag, so a decoded status encodes back with the same tag and
        // content.
        return new PdfPrimitive(false, this.type, this.data);
    }
}
