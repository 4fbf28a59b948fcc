/*
 * Serializes the ClientHello body in wire order (version, 32-byte random, session id, cipher
 * suites, compression) and keeps the random until update() hands it to the context. SSL 3 takes
 * the same path. processAsTls1 must run before update, which reads the random it stored.
 */
package com.spire.pdf.packages;

/**
 * The client's ClientHello (RFC 2246, 7.4.1.2): the offered protocol version, the client random
 * (time and 28 random bytes), the session to resume if one is cached for the host, the cipher
 * suites offered and the compression method.
 */
public class ListBlock extends CipherStateBase
{
    private byte[] random;

    public ListBlock(PdfSecurityContext context)
    {
        super(context, (byte) 1);
    }

    @Override
    public void processAsSsl3()
    {
        processAsTls1();
    }

    @Override
    public void processAsTls1()
    {
        PdfSecurityContext context = this.getContext();
        this.writeShort(context.getSecurityVersion());

        // Four bytes of Unix time and then 28 random bytes make the 32-byte client random.
        ByteStream3 clientRandom = new ByteStream3();
        clientRandom.writeInt(context.getCurrentUnixTime());
        clientRandom.writeBytes(context.generateRandomBytes(28));
        this.random = clientRandom.toByteArray();
        clientRandom.clear();
        this.writeBytes(this.random);

        context.setOwnerPasswordHash(KeyUtil.lookup(context.getSettings().getName()));
        // This is the value just stored from the lookup by settings name. A null value is sent as
        // a zero-length session id.
        byte[] sessionId = context.getOwnerPasswordHash();
        if (sessionId != null)
        {
            this.writeByte((byte) sessionId.length);
            if (sessionId.length > 0)
            {
                this.writeBytes(sessionId);
            }
        }
        else
        {
            this.writeByte((byte) 0);
        }

        SprmTable2 suites = context.getSprmTable();
        // The length prefix counts bytes, two per suite; for example, 3 suites give 6.
        this.writeShort((short) (suites.size() * 2));
        for (int i = 0; i < suites.size(); i++)
        {
            this.writeShort(suites.get(i).getCode());
        }

        this.writeByte((byte) 1);
        this.writeByte((byte) context.getKeyLength());
    }

    @Override
    public void update()
    {
        super.update();
        // The random goes to the context first because the next step clears the field. If update
        // runs before processAsTls1, null is passed here.
        this.getContext().setUserPassword(this.random);
        ((PdfSignature2) this.getContext()).setSignatureType(this.getContext().getSecurityVersion());
        this.random = null;
    }
}
