/*
 * Derives session keys and record MACs for a cipher suite following the TLS pseudo-random-function
 * scheme, and stores every result on the shared context. computeMasterSecret must run first,
 * because computeKeys expands the owner key it stores, together with the session key, into one key
 * block. The two record-MAC methods build the same 13-byte header in a shared buffer and pass it,
 * followed by the message, through the server or client HMAC. Both hold lock while doing so, since
 * the header buffer is shared.
 */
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
        // The key block is a single prf output of getKeyBlockLength bytes. readBytes consumes it
        // in order, so the sequence of reads below fixes which bytes become each key.
        ByteStream3 keyBlock = new ByteStream3(prf(getContext().getOwnerKey(), "key expansion", getContext().getSessionKey(), this.getKeyBlockLength()));

        // The first two slices are the client and then the server MAC keys, each getMacLength
        // bytes long.
        getContext().getSignatureSlotA().setClientMacKey(keyBlock.readBytes(getMacLength()));
        getContext().getSignatureSlotA().setServerMacKey(keyBlock.readBytes(getMacLength()));
        getContext().setKeyHash(keyBlock.readBytes(VariantConverter.toInt(getSecretLength(), 6)));
        getContext().setUserKey(keyBlock.readBytes(VariantConverter.toInt(getSecretLength(), 6)));

        // Non-export suites take their remaining keys straight from the block, while export suites
        // re-derive them with prf using the encryption key as seed.
        if (!this.isExport())
        {
            if (VariantConverter.toInt(getKeyLength(), 6) != 0)
            {
                getContext().setDocumentId(keyBlock.readBytes(VariantConverter.toInt(getKeyLength(), 6)));
                getContext().setDigest(keyBlock.readBytes(VariantConverter.toInt(getKeyLength(), 6)));
            }
            else
            {
                getContext().setDocumentId(EMPTY_BYTES);
                getContext().setDigest(EMPTY_BYTES);
            }
        }
        else
        {
        	// The key hash and user key read above serve as secrets for the IV-length values that
        	// are stored back in their place.
        	byte[] clientIV= prf(getContext().getKeyHash(), StringUtils2.toAsciiBytes(""),getContext().getEncryptionKey(), VariantConverter.toInt(getIvLength(), 6));
            byte[] serverIV= prf(getContext().getUserKey(), PemReader.unscrambleString(""), getContext().getEncryptionKey(), VariantConverter.toInt(getIvLength(), 6));
            getContext().setKeyHash(clientIV);
            getContext().setUserKey(serverIV);
            if(VariantConverter.toInt(getKeyLength(), 6) > 0){
            	// One prf output of twice the key length is split in half. With a key length of 8,
            	// bytes 0 to 7 go to the document id and bytes 8 to 15 go to the digest.
            	byte[] ivBlock = prf(EMPTY_BYTES, StringUtils2.toAsciiBytes(""),
            			getContext().getEncryptionKey(), VariantConverter.toInt(getKeyLength(), 6) * 2);
            	getContext().setDocumentId(new byte[getKeyLength()]);
            	ArrayUtil.copy( ArrayUtil.toArray(ivBlock), 0, ArrayUtil.toArray(getContext().getDocumentId()), 0, getContext().getDocumentId().length);
                getContext().setDigest(new byte[getKeyLength()]);
                ArrayUtil.copy(ArrayUtil.toArray(ivBlock), VariantConverter.toInt(getKeyLength(), 6),ArrayUtil.toArray(getContext().getDigest()), 0, getContext().getDigest().length);
            }
            else
            {
                getContext().setDocumentId(EMPTY_BYTES);
                getContext().setDigest(EMPTY_BYTES);
            }

        }

        KeyUtil.releaseEntry(getContext());
        // The stream is disposed only after every slice has been read.
        keyBlock.dispose();
    }
    
    @Override
    public byte[] computeServerRecordMac(byte type, final byte[] message) 
    {
    	byte[] mac;
    	synchronized(lock)
    	{
    		 // The buffer holds an 8-byte sequence number at 0, the record type at 8, the version
    		 // at 9 and the message length at 11, which gives 13 bytes.
    		 if(macBuffer == null)
    	        		macBuffer = new byte[13];
    	   
    	        // A PdfSignature2 context supplies its timestamp here and its creation time for
    	        // the client MAC; any other context uses the opposite pair.
    	        long sequenceNumber = (VariantConverter.isInstanceOf(getContext(), PdfSignature2.class)) ? getContext().getTimestamp() : getContext().getCreationTime();
    	        writeLong(macBuffer, 0, sequenceNumber);
    	        macBuffer[8] = type;
    	        writeShort(macBuffer, 9, getContext().getSecurityVersion());
    	        writeShort(macBuffer, 11, (VariantConverter.toShort(message.length, 9)));

    	        HashAlgorithm algorithm = getServerHmac();
    	        // The header is hashed before the message, and the final empty block closes the
    	        // HMAC, so the result covers the header followed by the message.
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
        	
        	long sequenceNumber = (VariantConverter.isInstanceOf(getContext(), PdfSignature2.class)) ? getContext().getCreationTime() : getContext().getTimestamp();
	        writeLong(macBuffer, 0, sequenceNumber);
	        macBuffer[8] = type;
	        writeShort(macBuffer, 9, getContext().getSecurityVersion());
	        writeShort(macBuffer, 11, (VariantConverter.toShort(message.length, 9)));
	        // The client path builds the same header but hashes it with the client HMAC instead of
	        // the server one.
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
        getContext().setOwnerKey(new byte[preMaster.length]);
        // The master secret is 48 bytes of prf output over the pre-master secret, with the
        // encryption key as seed.
        getContext().setOwnerKey(prf(preMaster, "master secret", getContext().getEncryptionKey(), 48));
    }


}
