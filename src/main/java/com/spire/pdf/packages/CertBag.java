package com.spire.pdf.packages;

/**
 * PKCS #7 EncryptedData (RFC 2315, 13): a version and the EncryptedContentInfo, that is the
 * content type, the content-encryption algorithm and its parameters, and the encrypted content
 * tagged [0] IMPLICIT.
 */
public class CertBag
{
    private final Algorithm contentInfo;
    private final byte[] encryptedContent;

    public CertBag(Asn1Object2 encryptedData) throws Exception
    {
        // The EncryptedData needs at least a version and an EncryptedContentInfo.
        if (encryptedData == null || encryptedData.getChildCount() < 2)
        {
            throw new Asn1Exception("Invalid PKCS #7 EncryptedData.");
        }
        // Child 1 is the EncryptedContentInfo; the version, child 0, is not read.
        Asn1Object2 info = encryptedData.getChild(1);
        // The info needs at least a content type and an algorithm; the encrypted content [0] is
        // optional.
        if (info.getChildCount() < 2)
        {
            throw new Asn1Exception("Invalid PKCS #7 EncryptedContentInfo.");
        }
        // The content type, child 0, is not kept.
        this.contentInfo = new Algorithm(info.getChild(1));
        this.encryptedContent = contentOf(info.getChild(2));
    }

    /** The content-encryption algorithm. */
    public Algorithm getContentInfo()
    {
        return contentInfo;
    }

    /** The encrypted content; null when it is not there. */
    public byte[] getIterations()
    {
        return encryptedContent;
    }

    /** The octets of an OCTET STRING, primitive or made of primitive pieces. */
    static byte[] contentOf(Asn1Object2 octets) throws Exception
    {
        if (octets == null)
        {
            return null;
        }
        // A primitive string gives its own bytes. A constructed one gives its pieces joined in
        // order, recursively, so pieces "AB" and "C" give "ABC".
        if (octets.getChildCount() == 0)
        {
            return octets.getContentBytes();
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < octets.getChildCount(); i++)
        {
            out.write(contentOf(octets.getChild(i)));
        }
        return out.toByteArray();
    }

    /** An AlgorithmIdentifier: the algorithm's object identifier and its parameters. */
    public static class Algorithm
    {
        private final String algorithm;
        private final Asn1Object2 parameters;

        public Algorithm(Asn1Object2 identifier) throws Exception
        {
            // Needs at least the object identifier; the parameters are optional.
            if (identifier == null || identifier.getChildCount() < 1)
            {
                throw new Asn1Exception("Invalid AlgorithmIdentifier.");
            }
            this.algorithm = identifier.getChild(0).getObjectIdentifier();
            this.parameters = identifier.getChild(1);
        }

        public String getAlgorithm()
        {
            return algorithm;
        }

        public Asn1Object2 getParameters()
        {
            return parameters;
        }
    }
}
