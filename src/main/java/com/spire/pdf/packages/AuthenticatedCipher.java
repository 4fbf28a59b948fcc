/*
 * Adds a trailing digest to each outgoing slice and checks and strips one from each incoming
 * slice. The constructor builds two PacketCiphers from one buffer read off the TlsContext and uses
 * isServer to choose which one writes and which one reads. With no digests, both streams stay null
 * and every call just copies the slice.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A combined cipher that optionally authenticates each message
 */
public class AuthenticatedCipher implements BlockStream{
	public TlsContext cipher;
	
	public PacketCipher bodyStream;
	
	public PacketCipher headerStream;
	
	public AuthenticatedCipher(TlsContext blockCipher, Digest firstDigest, Digest secondDigest) throws IOException{
		// Both digests or neither must be given; passing just one throws before any field is set.
		if((firstDigest == null) != (secondDigest == null)){
			throw new ProtocolAlertException((short) 80);
		}
		
		this.cipher = blockCipher;
		PacketCipher firstStream = null;
		PacketCipher secondStream = null;
		if(firstDigest != null){
			int digestLength = firstDigest.getDigestSize() + secondDigest.getDigestSize();
			// One buffer holds both slices back to back, so with digest sizes 20 and 32, bytes
			// 0..19 go to the first stream and bytes 20..51 to the second.
			byte [] buf = SprmFactory.readBytes(cipher, digestLength);
			int offset = 0;
			
			firstStream = new PacketCipher(cipher, firstDigest, buf, offset, firstDigest.getDigestSize());
			offset += firstDigest.getDigestSize();
			
			secondStream = new PacketCipher(cipher, secondDigest, buf, offset, secondDigest.getDigestSize());
			offset += secondDigest.getDigestSize();
			
			if(offset != digestLength){
				throw new ProtocolAlertException((short) 80);
			}
		}
		
		if(cipher.isServer()){
			this.headerStream = secondStream;
			this.bodyStream = firstStream;
		}else{
			this.headerStream = firstStream;
			this.bodyStream = secondStream;
		}
	}
	
	/**
	 * With both streams null, readBlock and writeBlock return plain copies and sizeOf returns its
	 * input unchanged.
	 */
	public AuthenticatedCipher(TlsContext blockCipher){
		this.cipher = blockCipher;
		this.headerStream = null;
		this.bodyStream = null;
	}
	
	
	@Override
	public byte[] readBlock(long sequenceNumber, short messageType, byte[] buf, int off, int len)
			throws IOException {
		
		if (this.bodyStream == null){
			return ByteArrays.copyRange(buf, off, off + len);
		}
		
		int digest_size = bodyStream.getMacSize();
		if(len < digest_size){
			throw new ProtocolAlertException((short) 50);
		}
		
		// The last getMacSize bytes are the received digest. For example, len 30 with a 20-byte
		// MAC leaves 10 payload bytes, and the value computed over those 10 must equal bytes
		// 10..29 or the call throws.
		int size = len - digest_size;
		
		byte[] expectedDigest = ByteArrays.copyRange(buf, off + size, off + len);
		byte[] calculatedDigest = this.bodyStream.encryptRecord(sequenceNumber, messageType, buf, off, size);
		
		if(!ByteArrays.areEqual(expectedDigest, calculatedDigest)){
			throw new ProtocolAlertException((short) 20);
		}
		
		return ByteArrays.copyRange(buf, off, off + size);
	}

	@Override
	public byte[] writeBlock(long sequenceNumber, short messageType, byte[] buf, int off, int len)
			throws IOException {
		if(headerStream == null){
			return ByteArrays.copyRange(buf, off, off + len);
		}else{
			byte[] digest = headerStream.encryptRecord(sequenceNumber, messageType, buf, off, len);
			
			byte[] outBuf = new byte[len + digest.length];
			
			System.arraycopy(buf, off, outBuf, 0, len);
			System.arraycopy(digest, 0, outBuf, len, digest.length);
			return outBuf;
		}
	}

	@Override
	public int sizeOf(int appSize) {
		int size = appSize;
		if(headerStream != null){
			size -= headerStream.getMacSize();
		}
		return size;
	}

}
