package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/**
 * The client's Certificate message (RFC 2246, 7.4.6), sent when the server asks for one: the
 * certificate the client's stream selects among the client's certificates for the server and
 * host, followed by the certificates that issued it that the client holds; with none selected,
 * TLS sends an empty list.
 */
public class RawBlock extends CipherStateBase
{
    private boolean selected;

    private X509Certificate certificate;

    public RawBlock(PdfSecurityContext context)
    {
        // 11 is the handshake type of the Certificate message.
        super(context, (byte) 11);
    }

    /** The certificate the client presents, selected once; null when there is none. */
    public X509Certificate getCertificate()
    {
        // The flag, not the certificate, marks selection as done, so a null result is also kept
        // and selection never repeats.
        if (!this.selected)
        {
            selectCertificate();
            this.selected = true;
        }
        return this.certificate;
    }

    private void selectCertificate()
    {
        PdfSignature2 context = (PdfSignature2) this.getContext();
        X509CertificateCollection certificates = context.getSettings().getCertificates();
        if (certificates != null && certificates.size() > 0)
        {
            // The server's certificate is taken from the first entry of the signer's certificates.
            X509Certificate server = new X509Certificate(context.getSigner().getCertificates().get_Item(0).getRawData());
            this.certificate = context.getSignatureSettings().buildChain(certificates, server, context.getSettings().getName(), null);
        }
        // The choice is stored in the settings, null included.
        context.getSettings().setCertificate(this.certificate);
    }

    // The certificate among the client's that issued the given one; null for a self-issued one.
    private X509Certificate findIssuer(X509Certificate certificate)
    {
        // A self-issued certificate ends the chain. Otherwise the first certificate whose subject
        // equals the issuer is returned.
        if (certificate.getSubject().equals(certificate.getIssuer()))
        {
            return null;
        }
        for (X509Certificate candidate : this.getContext().getSettings().getCertificates())
        {
            if (candidate.getSubject().equals(certificate.getIssuer()))
            {
                return candidate;
            }
        }
        return null;
    }

    private void writeCertificates()
    {
        ByteStream3 chain = new ByteStream3();
        X509Certificate current = this.getCertificate();
        while (current != null)
        {
            byte[] raw = current.getRawCertData();
            // Each certificate is prefixed with a 3-byte length, and the list with its 3-byte
            // total. For example, certificates of 500 and 700 bytes give a list length of 1206.
            chain.writeMedium(raw.length);
            chain.writeBytes(raw);
            current = findIssuer(current);
        }
        this.writeMedium((int) chain.size());
        this.writeBytes(chain.toByteArray());
    }

    @Override
    public void processAsSsl3()
    {
        // With no certificate, SSL 3 writes an empty body.
        if (this.getCertificate() != null)
        {
            writeCertificates();
        }
    }

    @Override
    public void processAsTls1()
    {
        if (this.getCertificate() != null)
        {
            writeCertificates();
        }
        else
        {
            // With no certificate, TLS writes an empty list: a zero 3-byte length.
            this.writeMedium(0);
        }
    }

    @Override
    public void update()
    {
        super.update();
        this.clear();
    }
}
