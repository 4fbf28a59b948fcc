/*
 * Wraps a parsed content envelope whose content is a signer entry, and exposes the entry's key
 * info, the encoded envelope and the signed octets. The byte and stream constructors parse first
 * and then delegate to the envelope constructor. That constructor converts cast or argument
 * failures during wrapping into SignatureException. verify asks the provider to turn the key info
 * into a store, writes the inner octets to it, and compares the store's bytes with the stored
 * signature.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.SignatureException;
import java.io.InputStream;

public class SignedDocument
{
    private EncryptedEntry signer;   
    private ContentEnvelope input;
    
    public AlgorithmId2 getPublicKey()
    {
        return signer.getKeyInfo();
    }
    
    public byte[] getEncoded()
        throws IOException 
    {
        return input.getEncoded();
    }
    
    public ContentEnvelope getInput() 
    {
        return input;
    }

    public SignedDocument(byte[] bytes) 
        throws SignatureException
    {
        this(StreamUtils2.parseBytes(bytes));
    }

    public SignedDocument(ContentEnvelope input) 
        throws SignatureException
    {
        this.input = input;
        try
        {
            // A ClassCastException or IllegalArgumentException here means the content is not a
            // usable signer entry.
            this.signer = EncryptedEntry.wrap(input.getContent());
        }
        catch (ClassCastException e) 
        {
            throw new SignatureException(MessageCatalog.getMessage(""), e);
        }
        catch (IllegalArgumentException e) 
        {
            throw new SignatureException(ColorStop.xorDecode(""), e);
        }
    }

    public boolean verify(SignatureProvider2 provider)
        throws SignatureException
    {
        try
        {
            ContentEnvelope attrsContainer = signer.getAlgorithm();

            KeyStore store = provider.convert(signer.getKeyInfo());
            // The inner content is read as an octet string, and those octets are what the
            // provider's output is computed over.
            store.openStream().write(((Asn1OctetString)attrsContainer.getContent()).getOctets());
    
            // Returns true only when the produced bytes match the stored signature bytes exactly,
            // byte for byte.
            return ByteArrays.areEqual(signer.getSignatureBytes(), store.toBytes());
        }
        catch (CryptoException2 ex)
        {
            throw new SignatureException(MessageCatalog.getMessage("") + ex.getMessage(), ex);
        }
        catch (IOException ex)
        {
            throw new SignatureException(ColorStop.xorDecode("") + ex.getMessage(), ex);
        }
    }
    
    public Resource openContent() 
        throws SignatureException
    {
        ContentEnvelope attrsContainer = signer.getAlgorithm();
        try
        {
            return new BinaryData(attrsContainer.getContentType(), 
                ((Asn1OctetString)attrsContainer.getContent()).getOctets());
        }
        catch (Exception ex)
        {
            throw new SignatureException(MessageCatalog.getMessage(""), ex);
        }
    }

    public SignedDocument(InputStream inputStream) 
        throws SignatureException
    {
        this(StreamUtils2.parseStream(inputStream));
    }
    
    /**
     * Returns the outer envelope's content type, whereas openContent uses the inner one.
     */
    public AlgorithmId getHeader()
    {
        return input.getContentType();
    }
}
