package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Container for a CMS Signed Data object.
 */
public class CmsSignature
{ 
    /**
     * Return whether the signed data carries a content info object.
     */
    public boolean hasContent()
    {
        if (signedData.getContentInfo() != null)
        {
            return true;
        }

        return false;
    }

    public AlgorithmWrapper getDigestInfo()
    {
        return AlgorithmWrapper.of(signedData.getSignedContent().getDigestAlgorithm());
    }

    public byte[] getContentBytes()
    {
        if (!hasContent())
        {
            return null;
        }

        return signedData.getContentInfo().getEncodedContent().toBytes();
    }

    public int getVersion()
    {
        return signedData.getSignedContent().getVersionValue().getValue().intValue() + 1;
    }

    public List getCertificates()
    {
        return Processor.getExtensionList(certificates);
    }

    public Set getDigestAlgorithms()
    {
        return Processor.getCriticalOids(certificates);
    }

    private CmsSignature(ContentStream contentStream)
        throws IOException
    {
        try
        {   // Parse the input stream and create the SignedData object
            signedData = OcspRequest.parse(contentStream.readObject());
            if (signedData != null)
            {
                certificates = signedData.getSignedContent().getCertificates();
            }
            else
            {
                throw new EncryptionException(ErrorText.get(""));
            }
        }
        catch (IllegalArgumentException e)
        {
            throw new EncryptionException(StringUnscrambler.unscramble("") + e.getMessage(), e);
        }
        catch (ClassCastException e)
        {
            throw new EncryptionException(ErrorText.get("") + e.getMessage(), e);
        }
        catch (SyntaxException e)
        {
            throw new EncryptionException(StringUnscrambler.unscramble("") + e.getMessage(), e);
        }
    }

    /**
     * Return the list of signer IDs.
     */
    public Set getSignerIds()
    {
        return Processor.getNonCriticalOids(certificates);
    }

    /**
     * Construct a CMS Signed Data object from byte array.
     *
     * @param signedDataBytes the byte array.
     */
    public CmsSignature(byte[] signedDataBytes)
        throws IOException
    {
        this(new ContentStream(signedDataBytes));
    }

    public boolean verify(PublicKeyValue pubKey)// Verify the signature
        throws PdfException4
    {
        if (!hasContent())
        {
            throw new PdfException4(ErrorText.get(""));
        }
    
        try
        {
            ContentVerifier verify = pubKey.createVerifier(signedData.getContentInfo().getSignature());
    
            verify.getOutputStream().write(signedData.getSignedContent().getSignedAttributes(""));
    

            return verify.verify(getContentBytes());            
        }
        catch (Exception e)
        {
            throw new PdfException4(StringUnscrambler.unscramble("") + e, e);
        }
    }

    /**
     * Return the certificate holders of the content info, or an empty array.
     */
    public CertificateHolder[] getCertificateHolders()
    {
        if (signedData.getContentInfo() == null)
        {
            return EMPTY;
        }

        PdfArray7 simpleInfos = signedData.getContentInfo().getCertificates();
        if (simpleInfos != null)
        {
            CertificateHolder[] results = new CertificateHolder[simpleInfos.size()];

            for (int i = 0; i != results.length; i++)
            {
                results[i] = new CertificateHolder(TriadValue.from(simpleInfos.get(i)));
            }

            return results;
        }

        return EMPTY;
    }

    public boolean hasCertificates()
    {
        if (certificates != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Return the algorithm of the content info's signature, or null when there is no content.
     */
    public AlgorithmId getSignerInfo()
    {
        if (!hasContent())
        {
            return null;
        }
        return signedData.getContentInfo().getSignature().getAlgorithm();
    }

    /**
     * Return the signer infos of the signed content.
     */
    public DocumentWrapper[] getSignerInfos()
    {
        PdfArray7 simpleInfos = signedData.getSignedContent().getSignerInfoArray();

        DocumentWrapper[] results = new DocumentWrapper[simpleInfos.size()];

        for (int i = 0; i != results.length; i++)
        {
            results[i] = new DocumentWrapper(SignerInfoParser.parse(simpleInfos.get(i)));
        }

        return results;
    }

    public CacheEntry findCertificate(AlgorithmId id)
    {
        if (certificates != null)
        {
            return certificates.lookup(id);
        }

        return null;
    }

    private static final CertificateHolder[] EMPTY = new CertificateHolder[0];

    private TaggedSet certificates;

    private OcspRequest signedData;

    /**
     * Construct a CMS Signed Data object from a signed data object.
     *
     * @param cmsData the signed data.
     */
    public CmsSignature(OcspRequest cmsData)
    {
        this.signedData = cmsData;
        this.certificates = signedData.getSignedContent().getCertificates();
    }

    /**
     * Return the encoded form of the signed data.
     */
    public byte[] encode()
        throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DataSink aOut = new DataSink(bOut);

        aOut.writeObject(signedData);

        return bOut.toByteArray();
    }
}
