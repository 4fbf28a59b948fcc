/*
 * Wraps an ASN.1 object according to its tag: tag 1 becomes a RevokedStatus, and tags 0 and 2
 * become an empty object.
 */
package com.spire.pdf.packages;

public final class ChoiceResolver {

    public ChoiceResolver(Asn1Object2 value) {
        switch (value.getTag()) {
            case 1:
                result = new RevokedStatus(value);
                break;
            case 0:
            case 2:
                result = new Asn1Object2(Asn1Type.EMPTY, new byte[]{0x00});
                break;
            default:
                // Any other tag leaves result null, so callers of getResult must handle null.
                break;
        }
    }

    public int getType() {
        return type;
    }

    public Asn1Object2 getResult() {
        return result;
    }

    private Asn1Object2 result;
    private int type;
}
