/*
 * Checks the server's Finished handshake message (type 20) on the client side. For TLS 1.x the
 * expected verify data comes from the PRF over a hash of the handshake bytes collected in the
 * context. For SSL 3 a combined hash covers those bytes plus a sender marker. A mismatch raises a
 * protocol alert; success sets the context's revision to 2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/** The server's Finished message as the client reads it: checks the server's verify data (RFC 2246, 7.4.9). */
public class ExtensionBlock extends CipherStateBase
{
    public ExtensionBlock(PdfSecurityContext context, byte[] data)
    {
        super(context, (byte) 20, data);
    }

    @Override
    public void processAsTls1()
    {
        // The whole message body is taken as the server's verify data.
        byte[] serverHash = this.readBytes(VariantConverter.toInt(this.size(), 11));
        HashAlgorithm hash = new HashBase();
        byte[] messages = this.getContext().getByteStream().toByteArray();
        byte[] digest = hash.computeHash(messages, 0, messages.length);
        // Gives 12 bytes, the TLS 1.0 verify data length. A body of any other length can never
        // match.
        byte[] clientHash = this.getContext().getSignatureSlotB().getKey().prf(this.getContext().getOwnerKey(), "server finished", digest, 12);
        if (!checkHash(serverHash, clientHash))
        {
            // Alert 51 is decrypt_error.
            throw new ProtocolAlertException((short) 51);
        }
    }

    @Override
    public void processAsSsl3()
    {
        HashAlgorithm hash = new CombinedHash(this.getContext().getOwnerKey());
        ByteStream3 stream = new ByteStream3();
        stream.writeBytes(this.getContext().getByteStream().toByteArray());
        // ASCII "SRVR" marker
        stream.writeInt(0x53525652);
        hash.transformFinalBlock(stream.toByteArray(), 0, VariantConverter.toInt(stream.length(), 11));
        // The buffer is emptied once the hash is computed; the hash keeps its result.
        stream.clear();
        byte[] serverHash = this.readBytes(VariantConverter.toInt(this.size(), 11));
        if (!checkHash(hash.getHash(), serverHash))
        {
            throw new ProtocolAlertException((short) 71);
        }
    }

    /** The handshake is finished once the server's Finished checks out. */
    @Override
    public void update()
    {
        super.update();
        this.getContext().setRevision(2);
    }
}
