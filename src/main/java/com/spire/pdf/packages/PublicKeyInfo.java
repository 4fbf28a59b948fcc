/*
 * Holds a public key as an algorithm name, a version, a key length and a BitMatrix of parameters,
 * and can DER-encode them. Instances are built from a KeyInfoSource, which also supplies keyInfo,
 * from a PasswordKeySpec, or directly from the four values. getEncoded wraps the values in an
 * EncryptedKeyInfo, pairs it with an identifier built from getDefaultName and a null parameter,
 * and encodes the pair. Equality and hashing use only the version, key length and parameters.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PublicKey;

public class PublicKeyInfo implements KeyEncoding, PublicKey
{
    private static final long serialVersionUID = 1L;

    private String keyName;

    private int version;

    private int keyLength;

    private BitMatrix parameters;

    private GaloisFieldParams keyInfo;

    public PublicKeyInfo(KeyInfoSource arg0)
    {

        this(arg0.getAlgorithmName(), arg0.getVersion(), arg0.getKeyLength(), arg0.getParameters());
        // Only this constructor sets keyInfo; the PasswordKeySpec and four-value constructors
        // leave it null.
        this.keyInfo = arg0.getKeyName();
    }

    public PublicKeyInfo(PasswordKeySpec arg0)
    {
        this(arg0.getAlgorithmName(), arg0.getVersion(), arg0.getKeyLength(), arg0.getParameters());
    }

    public AsnPrimitive getAlgorithmId()
    {

        return null;
    }

    @Override
    public String getAlgorithm()
    {
        return MessageCatalog4.lookupMessage("");
    }

    public int getVersion()
    {
        return this.version;
    }

    public BitMatrix getParameters()
    {
        return parameters;
    }

    public GaloisFieldParams getKeyInfo()
    {
        return this.keyInfo;
    }

    public PublicKeyInfo(String keyName, int version, int keyLength, BitMatrix parameters)
    {
        this.keyName = keyName;
        this.version = version;
        this.keyLength = keyLength;
        this.parameters = parameters;
    }

    public AlgorithmId getDefaultName()
    {
        return new AlgorithmId("");
    }

    @Override
    public byte[] getEncoded()
    {
        // The stored name becomes the inner algorithm identifier, while the outer identifier
        // always comes from getDefaultName.
        EncryptedKeyInfo keyInfo = new EncryptedKeyInfo(new AlgorithmId(this.keyName), this.version,
                this.keyLength, this.parameters);


        KeyAlgorithmIdentifier codePoint = new KeyAlgorithmIdentifier(this.getDefaultName(), NullObject.INSTANCE);
        DerSequencePair codePoint1 = new DerSequencePair(codePoint, keyInfo);

        // An encoding failure is reported as a null result rather than as an exception.
        try
        {
            return codePoint1.getEncodedBytes();
        }
        catch ( IOException e )
        {
            return null;
        }
    }


    @Override
    public String getFormat()
    {
        return null;
    }

    public int getKeyLength()
    {
        return this.keyLength;
    }


    /**
     * Delegates to the parameter matrix, so parameters must be non-null.
     */
    public int getParamSize()
    {
        return this.parameters.getSize();
    }

    public String getKeyName()
    {
        return this.keyName;
    }

    @Override
    public boolean equals(Object anObject)
    {
        // keyName and keyInfo are not compared, so keys that differ only in those fields are
        // equal.
        if ( !(anObject instanceof PublicKeyInfo) )
        {
            return false;
        }
        PublicKeyInfo other = (PublicKeyInfo) anObject;
        return (this.version == other.version && this.keyLength == other.keyLength &&
                this.parameters.equals(other.parameters));
    }

    @Override
    public int hashCode()
    {
        // Uses the same three fields that equals compares, so equal keys get equal hashes.
        return this.version + this.keyLength + this.parameters.hashCode();
    }

    @Override
    public String toString()
    {
        // Builds multi-line text: the version, key length and parameters each follow a catalog
        // message, and the first two end in a newline.
        String s = MessageCatalog4.lookupMessage("");
        s += MessageCatalog4.lookupMessage("") + this.version + "\n";
        s += MessageCatalog4.lookupMessage("") + this.keyLength + "\n";
        s += MessageCatalog4.lookupMessage("") + this.parameters.toString();
        return s;
    }
}
