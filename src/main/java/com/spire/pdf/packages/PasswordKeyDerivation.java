/*
 * Derives 24-byte key blocks from a password and a salt using DES and a hash. setPassword fills
 * the first 16 bytes of firstKey by DES-encrypting under keys built from the uppercased password,
 * taken seven characters at a time. It fills the first 16 bytes of secondKey with a hash of the
 * UTF-16 password. Each key-block getter splits a 21-byte key into three seven-byte DES keys and
 * encrypts the first eight salt bytes under each. Both setPassword and setSalt must run before a
 * block is requested. After dispose, setPassword, setSalt and both getters throw.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.DES;

/// <summary>
/// Function Description: Provides a way of creating a derived key using a password.
/// </summary>
@Deprecated
public class PasswordKeyDerivation implements Disposable
{
	private boolean disposed = false;
	
	/**
	 * The 21 bytes hold three seven-byte DES keys at offsets 0, 7 and 14. setPassword writes only
	 * bytes 0 to 15, so the last five stay zero.
	 */
	private byte[] firstKey = new byte[21];
	
	private byte[] secondKey = new byte[21];
	
	private byte[] salt;
	
	@Override
	public void dispose()
	{
		clearKeys(true);
		ObjectPool.discard(this);
	}
	
	@Override
	public void finalize() throws Throwable
	{
		if (!disposed)
		{
			dispose();
		}
		super.finalize();
	}
	
	public void setSalt(byte[] value)
	{
		// The null check comes before the disposed check, so a null salt throws
		// NullArgumentException even after dispose.
		if (value == null)
		{
			throw new NullArgumentException(IssuerSerialFactory.unscramble(""));
		}
		if (disposed)
		{
			throw new ClosedStreamException(MessageDecoder.decode(""));
		}
		salt = VariantConverter.coerceTo(ArrayUtil.asAccessor(value).deepClone(), byte[].class);
	}
	
	public byte[] getDigest()
	{
		return null;
	}
	
	public String getPasswordHint()
	{
		return null;
	}
	
	public byte[] getFirstKeyBlock()
	{
		if (disposed)
		{
			throw new ClosedStreamException(MessageDecoder.decode(""));
		}
		return deriveKeyBlock(firstKey);
	}
	
	public byte[] getSecondKeyBlock()
	{
		if (disposed)
		{
			throw new ClosedStreamException(IssuerSerialFactory.unscramble(""));
		}
		return deriveKeyBlock(secondKey);
	}
	
	private void clearKeys(boolean disposing)
	{
		// The guard makes the zeroing run once. It also sets the flag that later calls check.
		if (!disposed)
		{
			ArrayUtil.clear(ArrayUtil.asAccessor(firstKey), 0, firstKey.length);
			ArrayUtil.clear(ArrayUtil.asAccessor(secondKey), 0, secondKey.length);
			if (salt != null)
			{
				ArrayUtil.clear(ArrayUtil.asAccessor(salt), 0, salt.length);
			}
			disposed = true;
		}
	}
	
	// Spreads seven key bytes starting at offset over an eight-byte DES key.
	private byte[] expandKey(byte[] key, int offset)
	{
		byte[] expandedKey = new byte[8];
		
		expandedKey[0] = key[offset];
		expandedKey[1] = VariantConverter.toByte(VariantConverter.toInt(key[offset], 6) << 7 | VariantConverter.toInt(key[(offset + 1)], 6) >> 1, 9);
		expandedKey[2] = VariantConverter.toByte(VariantConverter.toInt(key[(offset + 1)], 6) << 6 | VariantConverter.toInt(key[(offset + 2)], 6) >> 2, 9);
		expandedKey[3] = VariantConverter.toByte(VariantConverter.toInt(key[(offset + 2)], 6) << 5 | VariantConverter.toInt(key[(offset + 3)], 6) >> 3, 9);
		expandedKey[4] = VariantConverter.toByte(VariantConverter.toInt(key[(offset + 3)], 6) << 4 | VariantConverter.toInt(key[(offset + 4)], 6) >> 4, 9);
		expandedKey[5] = VariantConverter.toByte(VariantConverter.toInt(key[(offset + 4)], 6) << 3 | VariantConverter.toInt(key[(offset + 5)], 6) >> 5, 9);
		expandedKey[6] = VariantConverter.toByte(VariantConverter.toInt(key[(offset + 5)], 6) << 2 | VariantConverter.toInt(key[(offset + 6)], 6) >> 6, 9);
		expandedKey[7] = VariantConverter.toByte(VariantConverter.toInt(key[(offset + 6)], 6) << 1, 9);
		
		return expandedKey;
	}
	
	private byte[] deriveKeyFromString(String password, int index)
	{
		byte[] key = new byte[7];
		// This takes at most seven characters from index. For a 10-character password, index 7
		// gives 3.
		int maxLength = MathExtensions.minInt(password.length() - index, 7);
		// The whole password is uppercased with the current UI culture before maxLength characters
		// are ASCII-encoded. For "abc" the key gets the bytes for A, B and C followed by four
		// zeros.
		CodePage2.getAsciiEncoding().encode(StringHelper.toUpperCaseLocale(password, ContextHolder.getCurrentUiCulture()), index, maxLength, key, 0);
		byte[] dealKey = expandKey(key, 0);
		// The unexpanded bytes are zeroed once the eight-byte key exists, so only the expanded
		// copy is left.
		ArrayUtil.clear(ArrayUtil.asAccessor(key), 0, key.length);
		return dealKey;
	}
	
	private static byte[] emptyBytes = new byte[0];
	
	private static byte[] paddingBlock = new byte[0];
	
	public void setPassword(String password)
	{
		if (disposed)
		{
			throw new ClosedStreamException(MessageDecoder.decode(""));
		}
		DES des = DES.create();
		des.setMode(2);
		// With a null or empty password the first eight bytes come from paddingBlock and no DES
		// key is derived.
		if ((password == null) || (password.length() < 1))
		{
			ArrayUtil.copy(ArrayUtil.asAccessor(paddingBlock), 0, ArrayUtil.asAccessor(firstKey), 0, 8);
		}
		else
		{
			des.setKey(deriveKeyFromString(password, 0));
			BlockCipher7 encryption = des.createEncryptor();
			encryption.processBlock(emptyBytes, 0, 8, firstKey, 0);
		}
		// The second half is derived only for passwords of eight or more characters, from
		// characters 7 to 13. Shorter passwords take paddingBlock here too.
		if ((password == null) || (password.length() < 8))
		{
			ArrayUtil.copy(ArrayUtil.asAccessor(paddingBlock), 0, ArrayUtil.asAccessor(firstKey), 8, 8);
		}
		else
		{
			des.setKey(deriveKeyFromString(password, 7));
			BlockCipher7 encryption = des.createEncryptor();
			encryption.processBlock(emptyBytes, 0, 8, firstKey, 8);
		}
		CryptoHashAlgorithm md5 = CryptoHashAlgorithm.getInstance();
		// A null password is hashed as an empty array, so secondKey is still filled.
		byte[] buffer = password == null ? new byte[0] : CodePage2.getUtf16Encoding().encode(password);
		byte[] hash = md5.computeHash(buffer);
		// Only the first 16 hash bytes are kept. The plaintext buffer and the full hash are zeroed
		// right after.
		ArrayUtil.copy(ArrayUtil.asAccessor(hash), 0, ArrayUtil.asAccessor(secondKey), 0, 16);
		ArrayUtil.clear(ArrayUtil.asAccessor(buffer), 0, buffer.length);
		ArrayUtil.clear(ArrayUtil.asAccessor(hash), 0, hash.length);
		des.clear();
	}
	
	private byte[] deriveKeyBlock(byte[] key)
	{
		// Three DES blocks of eight bytes land at offsets 0, 8 and 16. The key offsets 0, 7 and 14
		// use all 21 key bytes, and every block encrypts the same first eight salt bytes.
		byte[] keyBlock = new byte[24];
		DES des = DES.create();
		des.setMode(2);
		des.setKey(expandKey(key, 0));
		BlockCipher7 encryption1 = des.createEncryptor();
		encryption1.processBlock(salt, 0, 8, keyBlock, 0);
		des.setKey(expandKey(key, 7));
		BlockCipher7 encryption2 = des.createEncryptor();
		encryption2.processBlock(salt, 0, 8, keyBlock, 8);
		des.setKey(expandKey(key, 14));
		BlockCipher7 encryption3 = des.createEncryptor();
		encryption3.processBlock(salt, 0, 8, keyBlock, 16);
		return keyBlock;
	}
	
	public PasswordKeyDerivation(String password, byte[] salt)
	{
		this();
		setPassword(password);
		setSalt(salt);
	}
	
	public PasswordKeyDerivation() {}
}
