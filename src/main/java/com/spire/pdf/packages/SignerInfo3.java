package com.spire.pdf.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.Collections;

/**
 * One signer of CMS signed data as read or built: its SignerInfo, the type of the content it
 * signed, the content (null when detached) and, for a signer built over a digest given in
 * advance, that digest.
 */
public class SignerInfo3
{
    private final SignedBlock info;
    private final AlgorithmId contentType;
    private final PdfValueHolder content;
    private final byte[] resultDigest;

    public SignerInfo3(SignedBlock info, AlgorithmId contentType, PdfValueHolder content, byte[] resultDigest)
    {
        this.info = info;
        this.contentType = contentType;
        this.content = content;
        this.resultDigest = resultDigest;
    }

    /** The identifier of the signer. */
    public SignerAlgorithm getSignerId()
    {
        // A new identifier is built from the SignerInfo on each call.
        return new SignerAlgorithm(this.info.getSid());
    }

    /** The identifier of the signer as a key: its subject key identifier, or its issuer and serial number. */
    public EncryptionKey getSigningKey()
    {
        SignerAlgorithm sid = getSignerId();
        // The subject key identifier is preferred; the issuer and serial number are used only
        // without it.
        if (sid.getSubjectName() != null)
        {
            return new EncryptionKey(sid.getSubjectName());
        }
        return new EncryptionKey(sid.getIssuerName(), sid.getSerialNumber());
    }

    /** The digest algorithm of the signer. */
    public AlgorithmId2 getDigest()
    {
        return this.info.getDigestAlgorithm();
    }

    /** The OID of the digest algorithm. */
    public String getDigestOid()
    {
        return this.info.getDigestAlgorithm().getAlgorithm().getIdentifier();
    }

    /** The OID of the signature algorithm. */
    public String getSignatureOid()
    {
        return this.info.getSignatureAlgorithm().getAlgorithm().getIdentifier();
    }

    /** The signed attributes, or null when there are none. */
    public EntryMap getSignerAttributes()
    {
        if (this.info.getSignedAttributes() == null)
        {
            return null;
        }
        return new EntryMap(this.info.getSignedAttributes());
    }

    /** The unsigned attributes, or null when there are none. */
    public EntryMap getUnsignedAttributes()
    {
        if (this.info.getUnsignedAttributes() == null)
        {
            return null;
        }
        return new EntryMap(this.info.getUnsignedAttributes());
    }

    /** A copy of the signature bytes. */
    public byte[] getSourceData()
    {
        // A copy, so callers cannot change the signature held.
        return ByteArrays.copy(this.info.getSignature().getOctets());
    }

    /** The SignerInfo structure of the signer. */
    public SignedBlock getSignerValues()
    {
        return this.info;
    }

    /** Checks the signature with the certificate of a verifier (see verifyEntry). */
    public boolean verify(ObjectReader verifier) throws ContainerException
    {
        try
        {
            // The verifier's certificate is re-encoded and read back as an entry.
            return verifyEntry(new CertificateEntry(verifier.getCertificate().getEncoded()));
        }
        catch (IOException | CMSException | OperatorCreationException | CertificateException e)
        {
            // Every checked failure comes out as a ContainerException carrying the cause.
            throw new ContainerException(e.getMessage(), e);
        }
    }

    /**
     * Checks the signature against the public key of a certificate, over the content or the digest
     * given in advance (and the signed attributes, when there are any). Bouncy Castle verifies it.
     */
    public boolean verifyEntry(CertificateEntry certificate) throws IOException, CMSException, OperatorCreationException, CertificateException
    {
        // A minimal SignedData is rebuilt around this one signer: its digest algorithm, the
        // content type with the content left out, and no certificates or CRLs. Bouncy Castle then
        // checks it as a detached signature.
        SignerInfo signer = SignerInfo.getInstance(this.info.getEncoded());
        ASN1ObjectIdentifier type = new ASN1ObjectIdentifier(this.contentType.getIdentifier());
        SignedData data = new SignedData(new DERSet(signer.getDigestAlgorithm()), new ContentInfo(type, null), null, null, new DERSet(signer));
        ContentInfo signed = new ContentInfo(CMSObjectIdentifiers.signedData, data);
        CMSSignedData cms;
        if (this.resultDigest != null)
        {
            // With a digest given in advance, Bouncy Castle takes it, keyed by the digest OID,
            // instead of hashing content.
            cms = new CMSSignedData(Collections.singletonMap(signer.getDigestAlgorithm().getAlgorithm().getId(), this.resultDigest), signed);
        }
        else
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The content writes itself into the buffer; null content is checked as empty bytes.
            if (this.content != null)
            {
                this.content.setValue(StreamBase.wrap(out));
            }
            cms = new CMSSignedData(new CMSProcessableByteArray(type, out.toByteArray()), signed);
        }
        // The rebuilt set holds only this signer, so the first one is it.
        SignerInformation information = cms.getSignerInfos().getSigners().iterator().next();
        // A new Bouncy Castle provider instance is made on each check.
        return information.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(new BouncyCastleProvider())
                .build(new X509CertificateHolder(certificate.getEncoded())));
    }
}
