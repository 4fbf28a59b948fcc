package com.spire.pdf.packages;

/**
 * A key transport recipient: identified by its certificate's issuer and serial number or by
 * its subject key identifier, with the key wrapper (option) that encrypts the content key for it.
 */
public abstract class RecipientBase
{
    /** The wrapper that encrypts the content key with the recipient's public key. */
    protected final KeyWrapper2 option;

    private NumericValue2 issuerAndSerial;

    private byte[] subjectKeyIdentifier;

    /**
     * Exactly one identifier is set; subjectKeyIdentifier stays null here.
     */
    protected RecipientBase(NumericValue2 issuerAndSerial, KeyWrapper2 option)
    {
        this.issuerAndSerial = issuerAndSerial;
        this.option = option;
    }

    /**
     * Exactly one identifier is set; issuerAndSerial stays null here.
     */
    protected RecipientBase(byte[] subjectKeyIdentifier, KeyWrapper2 option)
    {
        this.subjectKeyIdentifier = subjectKeyIdentifier;
        this.option = option;
    }
}
