package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SignedStream extends HandshakeProcessor
{
    public StreamFilter5 signer = null;

    public SignedStream(int objectNumber, Vector filterCodes, PayloadValue rawData)
    {
        super(objectNumber, filterCodes, rawData);
    }

    @Override
    public byte[] encodeBytes() throws IOException
    {
        SecurityDescriptor desc=null;
        Digest digest;

        if(this.rawData == null)
        {
            throw new ProtocolAlertException((short)80);
        } else{
            SignatureOutput output =new SignatureOutput();
            this.encryptedData = FilterFactory.create(this.owner.getObjectNumber(), this.rawData,output);
            digest=null;

            if(ByteReader4.requiresDigest(this.owner))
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
                digest =new PlainDigest();
            }

            XrefEntry xref=this.owner.getXrefEntry();
            digest.update(xref.key,0,xref.key.length);
            digest.update(xref.buffer,0,xref.buffer.length);

            output.setDigest(digest);

            byte[] hash =new byte[digest.getDigestSize()];
            digest.doFinal(hash,0);
            byte[] checksum = this.signer.decodeBytes(hash);
            EncodedStream2 block =new EncodedStream2(desc,checksum);
            block.writeTo(output);
            return output.toByteArray();
        }
    }

    public CipherEngine2 createCipher(CipherHandler2 cipherHandler,SecurityDescriptor reference,XrefEntry entry)
    {
        CipherEngine2 cipher = cipherHandler.createEncryptor(reference,this.reference);
        cipher.update(entry.key,0,entry.key.length);
        cipher.update(entry.buffer,0,entry.buffer.length);
        return cipher;
    }

    @Override
    public void setSigner(ElementSupplier signer) throws IOException
    {
        if(!(signer instanceof StreamFilter5))
        {
            throw new ProtocolAlertException((short)80);
        }else {
            this.setPayload(signer.getElement());
            this.signer = (StreamFilter5)signer;
        }
    }

    @Override
    public void readStream(InputStream stream)throws IOException
    {
        XrefEntry xref=this.owner.getXrefEntry();
        CipherBinder binder =new CipherBinder();
        StreamDecoder decoder =StreamDecoder.decode(new LengthLimitedStream(stream,binder));
        SignatureBlock block=SignatureBlock.read(this.owner,stream);

        CipherEngine2 cipher =this.createCipher(this.cipherHandler,block.getReference(),xref);
        binder.setCipher(cipher);

        if(!cipher.verifySignature(block.getChecksum()))
        {
            throw new ProtocolAlertException((short)51);
        }else {
            this.decodedData=FilterFactory.decodeBytes(decoder.getBytes());
        }
    }
}
