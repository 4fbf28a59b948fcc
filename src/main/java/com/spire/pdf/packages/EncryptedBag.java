package com.spire.pdf.packages;

/**
 * A PKCS #8 EncryptedPrivateKeyInfo: the encryption algorithm with its PKCS #12 PBE parameters
 * (salt and iteration count) and the encrypted PrivateKeyInfo.
 */
public class EncryptedBag
{
    private final String algorithm;
    private final byte[] salt;
    private final int iterations;
    private final byte[] encryptedData;

    public EncryptedBag(byte[] data) throws Exception
    {
        Asn1Object2 info = new Asn1Object2(data);
        // Needs the algorithm and the encrypted data; any further elements are ignored.
        if (info.getChildCount() < 2)
        {
            throw new Asn1Exception("Invalid EncryptedPrivateKeyInfo.");
        }
        CertBag.Algorithm identifier = new CertBag.Algorithm(info.getChild(0));
        this.algorithm = identifier.getAlgorithm();
        Asn1Object2 parameters = identifier.getParameters();
        // The salt must come first and the iteration count second. A missing pair is rejected here
        // rather than at decryption.
        if (parameters == null || parameters.getChildCount() < 2)
        {
            throw new Asn1Exception("Invalid PKCS #12 PBE parameters.");
        }
        this.salt = parameters.getChild(0).getContentBytes();
        this.iterations = parameters.getChild(1).getIntValue();
        this.encryptedData = CertBag.contentOf(info.getChild(1));
    }

    public String getAlgorithm()
    {
        return algorithm;
    }

    /** The PrivateKeyInfo, decrypted with the password (as {@link Pkcs12Reader#getPasswordBytes()} gives it). */
    public byte[] decrypt(byte[] password) throws Exception
    {
        // A new decryptor is built on every call, so decrypt can be repeated, for example with
        // another password.
        return new CertDecryptor(password, algorithm, salt, iterations, encryptedData).decrypt();
    }
}
