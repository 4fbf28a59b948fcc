package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.Store;

/**
 * Checks the signature of a PDF signature dictionary (ISO 32000-1, 12.8.1 and 12.8.3.3): its
 * Contents hold a CMS SignedData. With the SubFilter adbe.pkcs7.sha1 the signed content is the
 * SHA-1 digest of the signed byte ranges, carried inside the SignedData; with the detached forms
 * (adbe.pkcs7.detached, ETSI.CAdES.detached) the signed content is the byte ranges themselves.
 * Every signer must verify against its certificate in the SignedData. (The signer-information
 * verifier of the CMS code is SignatureVerifier; this one reads the dictionary.)
 */
public class SignatureDictionaryVerifier
{
    private final PdfDictionary dictionary;

    private SignatureDictionaryVerifier(PdfDictionary dictionary)
    {
        this.dictionary = dictionary;
    }

    public static SignatureDictionaryVerifier forDictionary(PdfDictionary dictionary)
    {
        // A null dictionary fails here when the verifier is made, not on its first read.
        if (dictionary == null)
        {
            throw new NullPointerException("dictionary");
        }
        return new SignatureDictionaryVerifier(dictionary);
    }

    /** The bytes of the Contents entry: the encoded CMS SignedData (with the padding the file keeps). */
    public byte[] getContents()
    {
        // An indirect reference is resolved first. When no string comes back, callers get null.
        PdfString contents = VariantConverter.castTo(PdfObjectUtil.dereference(dictionary.get("Contents")), PdfString.class);
        return contents == null ? null : contents.getRawBytes();
    }

    /** Whether every signer of the Contents signed the given bytes (the concatenated byte ranges). */
    public boolean verify(byte[] signedBytes) throws Exception
    {
        byte[] contents = getContents();
        // Absent or empty Contents count as not verified rather than as an error.
        if (contents == null || contents.length == 0)
        {
            return false;
        }
        PdfName2 subFilter = VariantConverter.castTo(PdfObjectUtil.dereference(dictionary.get("SubFilter")), PdfName2.class);
        CMSSignedData signedData;
        // With adbe.pkcs7.sha1 the SignedData carries the SHA-1 digest of the byte ranges. That
        // digest must match before any signer is checked, and a missing carried content fails.
        if (subFilter != null && "adbe.pkcs7.sha1".equals(subFilter.getName()))
        {
            signedData = new CMSSignedData(contents);
            Object content = signedData.getSignedContent() == null ? null : signedData.getSignedContent().getContent();
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signedBytes);
            if (!(content instanceof byte[]) || !Arrays.equals((byte[]) content, digest))
            {
                return false;
            }
        }
        else
        {
            // Every other SubFilter, or none, is read as detached. The byte ranges are supplied as
            // the content the signatures cover.
            signedData = new CMSSignedData(new CMSProcessableByteArray(signedBytes), contents);
        }
        Store<X509CertificateHolder> certificates = signedData.getCertificates();
        Collection<SignerInformation> signers = signedData.getSignerInfos().getSigners();
        // A SignedData with no signers fails; it does not pass by default.
        if (signers.isEmpty())
        {
            return false;
        }
        for (SignerInformation signer : signers)
        {
            @SuppressWarnings("unchecked")
            Collection<X509CertificateHolder> matches = certificates.getMatches(signer.getSID());
            // A signer with no certificate in the SignedData cannot be checked, and it fails the
            // whole verification.
            if (matches.isEmpty())
            {
                return false;
            }
            // Only the first matching certificate is tried.
            X509CertificateHolder certificate = matches.iterator().next();
            if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificate)))
            {
                return false;
            }
        }
        return true;
    }

    /** The DER encoding of the first signer's certificate, as the Contents carry it; null when they carry none. */
    public byte[] getSignerCertificate() throws Exception
    {
        byte[] contents = getContents();
        if (contents == null || contents.length == 0)
        {
            return null;
        }
        // The SignedData is read without the signed content, because only the certificates and the
        // signer IDs are needed.
        CMSSignedData signedData = new CMSSignedData(contents);
        Store<X509CertificateHolder> certificates = signedData.getCertificates();
        for (SignerInformation signer : signedData.getSignerInfos().getSigners())
        {
            @SuppressWarnings("unchecked")
            Collection<X509CertificateHolder> matches = certificates.getMatches(signer.getSID());
            // Signers without a certificate are skipped, so the result belongs to the first signer
            // that has one.
            if (!matches.isEmpty())
            {
                return matches.iterator().next().getEncoded();
            }
        }
        return null;
    }
}
