/*
 * Parses a CertificateRequest handshake message (type 13) and hands its certificate types and
 * authority names to the context's signer. SSL 3 and TLS 1 share one parser. update reads the
 * parsed fields, so the process step must run first.
 */
package com.spire.pdf.packages;

import javax.security.auth.x500.X500Principal;

/**
 * The server's CertificateRequest as the client reads it (RFC 2246, 7.4.4): the certificate types
 * the server accepts and the names of the authorities it trusts.
 */
public class CipherBlockRequest extends CipherStateBase
{
    private int[] certificateTypes;

    private String[] distinguishedNames;

    public CipherBlockRequest(PdfSecurityContext context, byte[] data)
    {
        super(context, (byte) 13, data);
    }

    @Override
    public void processAsSsl3()
    {
        processAsTls1();
    }

    @Override
    public void processAsTls1()
    {
        // Layout is a one-byte type count followed by that many one-byte types, then a two-byte
        // length of the names block.
        int typesCount = this.readByte();
        this.certificateTypes = new int[typesCount];
        for (int i = 0; i < typesCount; i++)
        {
            this.certificateTypes[i] = this.readByte();
        }
        // Masking with 0xFFFF makes the length unsigned, so bytes 80 00 give 32768 rather than a
        // negative number.
        int namesLength = this.readShort() & 0xFFFF;
        ByteStream3 names = new ByteStream3(this.readBytes(namesLength));
        java.util.List<String> list = new java.util.ArrayList<String>();
        while (!names.isAtEnd())
        {
            // Each name has its own two-byte length prefix and is DER-encoded. X500Principal turns
            // it into its string form.
            byte[] name = names.readBytes(names.readShort() & 0xFFFF);
            list.add(new X500Principal(name).getName());
        }
        this.distinguishedNames = list.toArray(new String[0]);
    }

    @Override
    public void update()
    {
        super.update();
        this.getContext().getSigner().setByteRange(this.certificateTypes);
        this.getContext().getSigner().setFieldNames(this.distinguishedNames);
        // The signer is marked trusted only after both fields have been passed to it.
        this.getContext().getSigner().setTrusted(true);
    }
}
