package com.spire.pdf.packages;

/**
 * A PKCS #8 PrivateKeyInfo: version, the key's algorithm and the private key itself, an OCTET
 * STRING holding the algorithm's own key structure.
 */
public class DecryptedBag
{
    private final byte[] encoded;
    private final byte[] privateKey;

    public DecryptedBag(byte[] data) throws Exception
    {
        Asn1Object2 info = new Asn1Object2(data);
        // Version, algorithm and private key are children 0 to 2; fewer than three children is
        // rejected.
        if (info.getChildCount() < 3)
        {
            throw new Asn1Exception("Invalid PrivateKeyInfo.");
        }
        // Copied, so later changes to the caller's array do not reach this object; the getters
        // also hand out copies.
        this.encoded = data.clone();
        this.privateKey = CertBag.contentOf(info.getChild(2));
    }

    /** The private key structure (an RSAPrivateKey SEQUENCE, or the INTEGER of a DSA key). */
    public byte[] getData()
    {
        return privateKey.clone();
    }

    /** The whole PrivateKeyInfo. */
    public byte[] getEncoded()
    {
        return encoded.clone();
    }
}
