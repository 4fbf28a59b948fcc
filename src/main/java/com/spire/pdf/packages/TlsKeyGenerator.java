package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public class TlsKeyGenerator extends CipherSpec3{
	private static final int MAC_HEADER_LENGTH=13;
	private Object lock=new Object();
	private byte[] macBuffer;
    public TlsKeyGenerator(short cipherSuiteCode, String name, int secretSize, int keySize, int ivSize, boolean isExportable, boolean isBlockCipher, byte cipherType, byte initialReads, short hashSize, byte deviceHash, byte cipherMsg)
    {
    	super(cipherSuiteCode, name, secretSize, keySize, ivSize, isExportable, isBlockCipher, cipherType, initialReads, hashSize, deviceHash, cipherMsg);
    }
    

    @Override
    public void computeKeys()
    {
        ByteStream3 keyBlock = new ByteStream3(prf(getContext().getMasterSecret(), "key expansion", getContext().getServerClientRandom(), this.getKeyBlockLength()));

        getContext().getKeyMaterial().setClientMacKey(keyBlock.readBytes(getMacLength()));
        getContext().getKeyMaterial().setServerMacKey(keyBlock.readBytes(getMacLength()));
        getContext().setClientWriteKey(keyBlock.readBytes(VariantConverter.toInt(getSecretLength(), 6)));
        getContext().setServerWriteKey(keyBlock.readBytes(VariantConverter.toInt(getSecretLength(), 6)));

        if (!this.isExport())
        {
            if (VariantConverter.toInt(getKeyLength(), 6) != 0)
            {
                getContext().setClientIv(keyBlock.readBytes(VariantConverter.toInt(getKeyLength(), 6)));
                getContext().setServerIv(keyBlock.readBytes(VariantConverter.toInt(getKeyLength(), 6)));
            }
            else
            {
                getContext().setClientIv(EMPTY_BYTES);
                getContext().setServerIv(EMPTY_BYTES);
            }
        }
        else
        {
        	byte[] clientIV= prf(getContext().getSessionSecret(), StringUtils2.toAsciiBytes(""),getContext().getClientServerRandom(), VariantConverter.toInt(getIvLength(), 6));
            byte[] serverIV= prf(getContext().getServerSessionSecret(), PemReader.unscrambleString(""), getContext().getClientServerRandom(), VariantConverter.toInt(getIvLength(), 6));
            getContext().setClientWriteKey(clientIV);
            getContext().setServerWriteKey(serverIV);
            if(VariantConverter.toInt(getKeyLength(), 6) > 0){
            	byte[] ivBlock = prf(EMPTY_BYTES, StringUtils2.toAsciiBytes(""),
            			getContext().getClientServerRandom(), VariantConverter.toInt(getKeyLength(), 6) * 2);
            	getContext().setClientIv(new byte[getKeyLength()]);
            	ArrayUtil.copy( ArrayUtil.toArray(ivBlock), 0, ArrayUtil.toArray(getContext().getClientWriteKey()), 0, getContext().getClientWriteKey().length);
                getContext().setServerIv(new byte[getKeyLength()]);
                ArrayUtil.copy(ArrayUtil.toArray(ivBlock), VariantConverter.toInt(getKeyLength(), 6),ArrayUtil.toArray(getContext().getServerWriteKey()), 0, getContext().getServerWriteKey().length);
            }
            else
            {
                getContext().setClientIv(EMPTY_BYTES);
                getContext().setServerIv(EMPTY_BYTES);
            }

        }

        KeyUtil.attachContext(getContext());
        keyBlock.dispose();
    }
    
    @Override
    public byte[] computeServerRecordMac(byte type, final byte[] message) 
    {
    	byte[] mac;
    	synchronized(lock)
    	{
    		 if(macBuffer == null)
    	        		macBuffer = new byte[13];
    	   
    	        long sequenceNumber = (VariantConverter.isInstanceOf(getContext(), PdfSignature2.class)) ? getContext().getReadSequence() : getContext().getWriteSequence();
    	        writeLong(macBuffer, 0, sequenceNumber);
    	        macBuffer[8] = type;
    	        writeShort(macBuffer, 9, getContext().getVersion());
    	        writeShort(macBuffer, 11, (VariantConverter.toShort(message.length, 9)));

    	        HashAlgorithm algorithm = getServerHmac();
    	        algorithm.transformBlock(macBuffer,0,macBuffer.length,macBuffer,0);
    	        algorithm.transformBlock(message, 0, message.length, message, 0);
    	        algorithm.transformFinalBlock( EMPTY_BYTES, 0, 0);
    	        mac= algorithm.getHash();
    	
    	}
    	 return mac;
    }
    
    @Override
    public byte[] computeClientRecordMac(byte type, final byte[] message) 
    {
    	byte[] mac;
    	synchronized(lock)
    	{
        	if ( macBuffer == null)
        		macBuffer = new byte[13];
        	
        	long sequenceNumber = (VariantConverter.isInstanceOf(getContext(), PdfSignature2.class)) ? getContext().getWriteSequence() : getContext().getReadSequence();
	        writeLong(macBuffer, 0, sequenceNumber);
	        macBuffer[8] = type;
	        writeShort(macBuffer, 9, getContext().getVersion());
	        writeShort(macBuffer, 11, (VariantConverter.toShort(message.length, 9)));
	        HashAlgorithm algorithm = getClientHmac();

	        algorithm.transformBlock(macBuffer,0,macBuffer.length,macBuffer,0);
	        algorithm.transformBlock(message, 0, message.length, message, 0);
	        algorithm.transformFinalBlock( EMPTY_BYTES, 0, 0);
	        mac= algorithm.getHash();
	        
    	}
        return mac;
    }
    
    @Override
    public void computeMasterSecret(byte[] preMaster)
    {
        getContext().setMasterSecret(new byte[preMaster.length]);
        getContext().setMasterSecret(prf(preMaster, "master secret", getContext().getClientServerRandom(), 48));
    }


}
