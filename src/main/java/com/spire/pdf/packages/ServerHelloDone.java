package com.spire.pdf.packages;

// The server's hello-done handshake message, as received: it has no body, so there is nothing to read.
public class ServerHelloDone extends CipherStateBase
{
    public ServerHelloDone(PdfSecurityContext context, byte[] data)
    {
        // 14 is the TLS handshake type of server_hello_done.
        super(context, (byte) 14, data);
    }

    /**
     * The message has no body, so both protocol versions have nothing to do.
     */
    @Override
    public void processAsSsl3()
    {
    }

    @Override
    public void processAsTls1()
    {
    }
}
