package com.spire.pdf.packages;

/**
 * One signer of signed (CMS) content, as the certificates of a signature are matched to it: its
 * signer identifier, the issuer and serial number or the subject key identifier of its certificate
 * (RFC 5652, 5.3).
 */
public class AbstractCipherStreamSigner
{
    private final PdfKey certificateInfo;

    public AbstractCipherStreamSigner(PdfKey certificateInfo)
    {
        this.certificateInfo = certificateInfo;
    }

    public PdfKey getCertificateInfo()
    {
        return certificateInfo;
    }
}
