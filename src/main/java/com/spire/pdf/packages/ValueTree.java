package com.spire.pdf.packages;

/**
 * The private key proof of a CRMF proof of possession (RFC 4211 POPOPrivKey), the choice of
 * keyEncipherment and keyAgreement in {@link ObjectSpec}: a tagged alternative, [0] thisMessage,
 * [1] subsequentMessage, [2] dhMAC, [3] agreeMAC or [4] encryptedKey, held with its tag.
 */
public class ValueTree extends ASN1Object {
    private final int tagNo;
    private final AsnPrimitive value;

    private ValueTree(PdfValueBase choice) {
        this.tagNo = choice.getTagNumber();
        // Only tags 0 to 4 name an alternative, and any other tag throws.
        if (tagNo < 0 || tagNo > 4) {
            throw new IllegalArgumentException("unknown tag: " + tagNo);
        }
        this.value = choice.getResolved();
    }

    /** The choice that the tagged object holds (explicitly, or as its own content). */
    public static ValueTree parse(PdfValueBase obj, boolean explicit) {
        // With explicit tagging the choice is the content of obj; otherwise obj is the choice
        // itself.
        AsnPrimitive inner = explicit ? obj.getResolved() : obj;
        if (!(inner instanceof PdfValueBase)) {
            throw new IllegalArgumentException("the private key proof is not a tagged choice");
        }
        return new ValueTree((PdfValueBase) inner);
    }

    public int getType() {
        return tagNo;
    }

    public AsnPrimitive getValue() {
        return value;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Written back under the tag number it was read with.
        return new PdfPrimitive(false, tagNo, value);
    }
}
