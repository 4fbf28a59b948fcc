/*
 * Protects records with an AEAD cipher whose 12-byte nonce joins a 4-byte implicit IV from the key
 * block with an 8-byte explicit part sent ahead of each record. The constructor splits the key
 * block, picks the sides by role and keys both ciphers. writeBlock and readBlock then re-init the
 * matching cipher for each record with its nonce and additional data.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * AEAD record cipher with a 4-byte implicit IV and an 8-byte explicit nonce.
 */
public class TlsRecordCipher implements BlockStream
{
	public int headerLength;
	public AeadCipher writeCipher;
	public TlsContext context;
	public int macLength;
	public byte[] writeIv;
	public byte[] readIv;
	public AeadCipher readCipher;

	@Override
	public int sizeOf(int inputSize)
	{
		// Gives the payload left after the tag and explicit nonce are removed. For example, 40
		// bytes with macLength 16 gives 16; a negative result means the record is too short.
		return inputSize - macLength - headerLength;
	}

	/**
	 * Creates the record cipher from the key block of the context.
	 */
	public TlsRecordCipher(TlsContext context, AeadCipher clientWriteCipher,
			AeadCipher serverWriteCipher, int cipherKeySize, int macLength) throws IOException
	{
		if (!SprmFactory.isValidEndpoint(context))
		{
			throw new ProtocolAlertException((short) 80);
		}
		this.context = context;
		this.macLength = macLength;
		this.headerLength = 8; // size of the explicit nonce

		/*
		 * Split the key block into 2 keys and 2 IVs.
		 */
		int ivLength = 4;
		// With cipherKeySize 16 this is 40 bytes: the client key is 0-15, the server key 16-31,
		// the client IV 32-35 and the server IV 36-39.
		int keyblocklen = 2 * cipherKeySize + 2 * ivLength;
		byte[] key_block = SprmFactory.readBytes(context, keyblocklen);
		int p = 0;
		KeyParameter clientWriteKey = new KeyParameter(key_block, p, cipherKeySize);
		p += cipherKeySize;
		KeyParameter serverWriteKey = new KeyParameter(key_block, p, cipherKeySize);
		p += cipherKeySize;
		// Arguments are evaluated left to right, so the range starts at the old p and p then moves
		// forward by ivLength.
		byte[] clientWriteIV = ByteArrays.copyOfRange(key_block, p, p += ivLength);
		byte[] serverWriteIV = ByteArrays.copyOfRange(key_block, p, p += ivLength);
		if (p != keyblocklen)
		{
			throw new ProtocolAlertException((short) 80);
		}

		/*
		 * Init the ciphers from the split key block
		 */
		KeyParameter readKey, writeKey;
		// Each side writes with its own key and IV and reads with the peer's, so client and server
		// mirror each other.
		if (context.isServer())
		{
			this.writeCipher = serverWriteCipher;
			this.readCipher = clientWriteCipher;
			this.writeIv = serverWriteIV;
			this.readIv = clientWriteIV;
			writeKey = serverWriteKey;
			readKey = clientWriteKey;
		}
		else
		{
			this.writeCipher = clientWriteCipher;
			this.readCipher = serverWriteCipher;
			this.writeIv = clientWriteIV;
			this.readIv = serverWriteIV;
			writeKey = clientWriteKey;
			readKey = serverWriteKey;
		}
		byte[] iv_enc = new byte[ivLength + headerLength];
		// This is the only init that passes keys; the per-record inits pass null for the key. The
		// tag length is given in bits.
		this.writeCipher.init(true, new SprmValue(writeKey, 8 * macLength, iv_enc));
		this.readCipher.init(false, new SprmValue(readKey, 8 * macLength, iv_enc));
	}

	@Override
	public byte[] readBlock(long seqNo, short type, byte[] ciphertext, int offset, int len) throws IOException
	{
		if (this.sizeOf(len) < 0)
		{
			throw new ProtocolAlertException((short) 50);
		}

		// Build the nonce
		byte[] nonce = new byte[readIv.length + headerLength];
		System.arraycopy(readIv, 0, nonce, 0, readIv.length);
		// The first headerLength bytes of the record are the explicit nonce placed there by the
		// sender's writeBlock; they are skipped before decryption.
		System.arraycopy(ciphertext, offset, nonce, readIv.length, headerLength);
		offset += headerLength;
		len -= headerLength;

		// Init the cipher with the SprmValue
		byte[] output = new byte[readCipher.getOutputSize(len)];
		// Uses the plaintext length, matching the len that writeBlock authenticates, so both sides
		// build the same additional data.
		byte[] additionalData = buildAdditionalData(seqNo, type, output.length);
		SprmValue parameters = new SprmValue(null, 8 * macLength, nonce, additionalData);
		int n;
		try
		{
			readCipher.init(false, parameters);
			n = readCipher.processBytes(ciphertext, offset, len, output, 0);
			n += readCipher.doFinal(output, n);
		}
		catch (Exception e)
		{
			// Any failure in init, decryption or the tag check is reported as alert 20, which is
			// kept apart from the alert 80 used for internal mismatches.
			throw new ProtocolAlertException((short) 20);
		}
		if (n != output.length)
		{
			throw new ProtocolAlertException((short) 80);
		}
		return output;
	}

	public byte[] buildAdditionalData(long seqNo, short type, int len)
            throws IOException
	{
		// Layout: 8-byte sequence number, 1-byte content type at 8, 2-byte version at 9 and 2-byte
		// length at 11.
		byte[] additional_data = new byte[13];
		ByteReader4.writeUint64(seqNo, additional_data, 0);
		ByteReader4.writeContentType(type, additional_data, 8);
		SprmFactory.writeVersion(context.getVersion(), additional_data, 9);
		ByteReader4.writeLength(len, additional_data, 11);
		return additional_data;
	}

	@Override
	public byte[] writeBlock(long seqNo, short type, byte[] plaintext, int offset, int len) throws IOException
	{
		byte[] nonce = new byte[writeIv.length + headerLength];
		System.arraycopy(writeIv, 0, nonce, 0, writeIv.length);
		ByteReader4.writeUint64(seqNo, nonce, writeIv.length);
		int plaintextOffset = offset;
		int plaintextLength = len;

		// Init the cipher with the SprmValue
		int outlen = writeCipher.getOutputSize(len);
		byte[] output = new byte[headerLength + outlen];
		// The 8-byte sequence number just written is the explicit nonce part. Copying it to the
		// front of the output lets readBlock rebuild the nonce, and distinct sequence numbers give
		// distinct nonces.
		System.arraycopy(nonce, writeIv.length, output, 0, headerLength);
		int r = headerLength;
		byte[] additionalData = buildAdditionalData(seqNo, type, len);
		SprmValue parameters = new SprmValue(null, 8 * macLength, nonce, additionalData);
		int n;
		try
		{
			writeCipher.init(true, parameters);
			n = r;
			n += writeCipher.processBytes(plaintext, plaintextOffset, plaintextLength, output, n);
			n += writeCipher.doFinal(output, n);
		}
		catch (Exception e)
		{
			throw new ProtocolAlertException((short) 80);
		}
		if (n != output.length)
		{
			throw new ProtocolAlertException((short) 80);
		}
		return output;
	}
}
