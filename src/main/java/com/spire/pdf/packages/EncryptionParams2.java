/*
 * Reads key-derivation settings out of a nested encoded structure: an object identifier, an
 * optional salt and revision, and a trailing block of hash data. The constructor fills all four
 * fields from the parsed tree, and deriveKey hands those values with a password to CertDecryptor
 * and returns what its decrypt call produces.
 */
package com.spire.pdf.packages;

/**
 * Key derivation parameters parsed from encoded data; derives a key
 * from a password.
 */
public class EncryptionParams2 {
    private String name;
    private byte[] salt;
    private byte[] hashData;
    private int revision;

    public EncryptionParams2(byte[] internals) throws Exception {
        Asn1Object2 parent = new Asn1Object2(internals);
        Asn1Object2 syn = parent.getChild(0);
        name = syn.getChild(0).getObjectIdentifier();

        // With only the identifier present, salt stays null and revision stays 0, and both are
        // passed on to CertDecryptor in that state.
        if (syn.getChildCount() > 1) {
            Asn1Object2 data = syn.getChild(1);
            salt = data.getChild(0).getContentBytes();
            revision = data.getChild(1).getIntValue();
        }

        // The hash data is the second top-level child, so it is read whether or not the optional
        // salt block exists.
        hashData = parent.getChild(1).getContentBytes();
    }

    /**
     * Derives the encryption key from the given password.
     */
    public byte[] deriveKey(byte[] password) throws Exception {
        return new CertDecryptor(password, getName(), getSalt(), getRevision(),
                getHashData()).decrypt();
    }

    public String getName() {
        return name;
    }

    public byte[] getHashData() {
        return hashData;
    }

    public byte[] getSalt() {
        return salt;
    }

    public int getRevision() {
        return revision;
    }
}
