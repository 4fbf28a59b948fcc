package com.spire.pdf.packages;

/**
 * The types of the signed attributes a CMS signer adds by default (PKCS #9, RFC 5652 section 11):
 * the content type, the signing time and the message digest; and the id of the transient mark of
 * an element's attributes.
 */
public final class AttributeKeys {

    /**
     * Constants only. These are separate instances from those in AttributeKeys2, so compare
     * identifiers with equals, not ==.
     */
    private AttributeKeys() {
    }

    /** id-contentType: the type of the signed content. */
    public static final AlgorithmId CONTENT_TYPE = new AlgorithmId("1.2.840.113549.1.9.3");

    /** id-messageDigest: the digest of the signed content. */
    public static final AlgorithmId DIGEST = new AlgorithmId("1.2.840.113549.1.9.4");

    /** id-signingTime: when the signer signed. */
    public static final AlgorithmId DATE = new AlgorithmId("1.2.840.113549.1.9.5");

    /**
     * The id, in an element's {@link AttributeMap}, of the mark that an element is transient: a
     * collection made from it (ElementCollection.fromCollection) drops it. Nothing else keys that
     * store, so any id serves; this one is the store's first.
     */
    public static final int TRANSIENT_KEY = 0;
}
