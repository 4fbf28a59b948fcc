package com.spire.pdf.packages;

/**
 * A SEQUENCE node of the ASN.1 tree ({@link Asn1Object2}) that starts with an OBJECT IDENTIFIER
 * and may hold one element after it: a PKCS #7 ContentInfo (content type, then the [0] content)
 * or an AlgorithmIdentifier (algorithm, then its parameters).
 */
public class AlgorithmIdentifier4 extends Asn1Object2 {

    private final String contentType;
    private final Asn1Object2 contentInfo;

    /** Makes the node of the OID (in dotted form) and the element after it (none when null). */
    public AlgorithmIdentifier4(String oid, Asn1Object2 content) {
        super((byte) (CONSTRUCTED | Asn1Type.SEQUENCE.getValue()));
        this.contentType = oid;
        this.contentInfo = content;
        // The OID is encoded here, so a malformed dotted string fails when the node is made.
        addChild(new Asn1Object2(Asn1Type.OBJECT_IDENTIFIER, new AlgorithmId(oid).getContents()));
        addChild(content);
    }

    /** Reads the node from a parsed SEQUENCE of an OID and at most one more element. */
    public AlgorithmIdentifier4(Asn1Object2 node) throws Exception {
        super(node);
        // One child is an OID alone; a second child is the content or the parameters.
        if (getChildCount() < 1 || getChildCount() > 2) {
            throw new Asn1Exception("a content info or algorithm identifier has one or two elements");
        }
        // The first child must be the OID, read in dotted form.
        this.contentType = getChild(0).getObjectIdentifier();
        this.contentInfo = getChild(1);
    }

    /** Gets the OID (content type or algorithm), in dotted form. */
    public String getContentType() {
        return contentType;
    }

    /** Gets the element after the OID (the content or the parameters), or null. */
    public Asn1Object2 getContentInfo() {
        return contentInfo;
    }
}
