/*
 * Writes and reads a signed key exchange message in a handshake. encodeBytes generates a key pair
 * into a buffer, then hashes the client random, the server random and those bytes. The signer
 * processes the hash, and the signed block is appended to the output. readStream copies the parsed
 * key bytes into a binder and gives it a verifier cipher seeded with the same randoms. It accepts
 * the public key only if the signature verifies, and setSigner must run before encodeBytes because
 * encodeBytes uses the signer field.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SignedStream extends HandshakeProcessor
{
    public StreamFilter5 signer = null;

    public SignedStream(int objectNumber, Vector filterCodes, DsaDomainParams rawData)
    {
        super(objectNumber, filterCodes, rawData);
    }

    @Override
    public byte[] encodeBytes() throws IOException
    {
        SecurityDescriptor desc=null;
        Digest digest;

        // Without a handler no key pair can be generated, so alert 80 is thrown.
        if(this.handler == null)
        {
            throw new ProtocolAlertException((short)80);
        } else{
            ByteStreamSink output =new ByteStreamSink();
            this.encryptor = DhKeyCodec.generateAndWriteKeyPair(this.context.getRandom(), this.handler,output);
            digest=null;

            // When signature algorithms are supported, the digest comes from the signer's
            // parameters, which are also written into the block. Otherwise an EmptyDigest is used
            // and desc stays null.
            if(ByteReader4.supportsSignatureAlgorithms(this.context))
            {
                desc =this.signer.getParameters();
                if(desc != null)
                {
                    digest=ByteReader4.createDigest(desc.getEncryptionKey());
                }else
                {
                    throw new ProtocolAlertException((short)80);
                }
            }else{
                digest =new EmptyDigest();
            }

            SecurityParametersSession xref=this.context.getSecurityParameters();
            // The hash order is client random, server random, then the key bytes. createCipher
            // feeds the randoms in the same order before the binder supplies the key bytes.
            digest.update(xref.clientRandom,0,xref.clientRandom.length);
            digest.update(xref.serverRandom,0,xref.serverRandom.length);

            output.copyContentsTo(digest);

            byte[] hash =new byte[digest.getDigestSize()];
            digest.doFinal(hash,0);
            byte[] checksum = this.signer.decodeBytes(hash);
            EncodedStream2 block =new EncodedStream2(desc,checksum);
            block.writeTo(output);
            return output.toByteArray();
        }
    }

    public CipherEngine2 createCipher(CipherHandler2 cipherHandler,SecurityDescriptor reference,SecurityParametersSession entry)
    {
        CipherEngine2 cipher = cipherHandler.createEncryptor(reference,this.parsedKey);
        cipher.update(entry.clientRandom,0,entry.clientRandom.length);
        cipher.update(entry.serverRandom,0,entry.serverRandom.length);
        return cipher;
    }

    /**
     * Only a StreamFilter5 is accepted. Its element goes through processHandshakeMessage before
     * the field is assigned, so an exception there leaves the signer unset.
     */
    @Override
    public void setSigner(ElementSupplier signer) throws IOException
    {
        if(!(signer instanceof StreamFilter5))
        {
            throw new ProtocolAlertException((short)80);
        }else {
            this.processHandshakeMessage((WritableCertificate) signer.getElement());
            this.signer = (StreamFilter5)signer;
        }
    }

    @Override
    public void readStream(InputStream stream)throws IOException
    {
        SecurityParametersSession xref=this.context.getSecurityParameters();
        CipherBinder binder =new CipherBinder();
        DhPublicKeyWriter decoder =DhPublicKeyWriter.parse(new org.bouncycastle.util.io.TeeInputStream(stream,binder));
        EncodedStream2 block=EncodedStream2.read(this.context,stream);

        CipherEngine2 cipher =this.createCipher(this.verifier,block.getHeader(),xref);
        binder.setCipher(cipher);

        // A failed check throws alert 51 and leaves keyCipher unchanged.
        if(!cipher.verifySignature(block.getPayload()))
        {
            throw new ProtocolAlertException((short)51);
        }else {
            this.keyCipher=DhKeyCodec.validatePublicKey(decoder.getPublicKey());
        }
    }
}
