package com.spire.pdf.packages;

/**
 * The object identifiers of the signed attributes a CMS signer adds itself (PKCS #9, RFC 2985):
 * the content type, the signing time and the message digest.
 */
public final class AttributeKeys2
{
    /** pkcs-9 contentType. */
    public static final AlgorithmId CONTENT_TYPE = new AlgorithmId("1.2.840.113549.1.9.3");

    /** pkcs-9 messageDigest. */
    public static final AlgorithmId DIGEST = new AlgorithmId("1.2.840.113549.1.9.4");

    /** pkcs-9 signingTime. */
    public static final AlgorithmId DATE = new AlgorithmId("1.2.840.113549.1.9.5");

    /**
     * Equal identifiers to AttributeKeys but distinct objects, so compare them with equals. The
     * private constructor prevents instances.
     */
    private AttributeKeys2()
    {
    }
}
