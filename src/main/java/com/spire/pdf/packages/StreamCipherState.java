/*
 * Parses an incoming message into key material, then publishes it to the security context.
 * processAsTls1, which processAsSsl3 also uses, must run before update, because update copies the
 * key, iv, cipher and keyLength fields that parsing fills.
 */
package com.spire.pdf.packages;

public class StreamCipherState extends CipherStateBase 
{
	private byte[] key;

	private CipherSpec3 cipher;

	private byte[] iv;

	private int keyLength;

	@Override
	public void update() 
	{
		super.update();
		
		getContext().setOwnerPasswordHash(key);
		
		getContext().setIdBytes(iv);
		
		getContext().getSignatureSlotA().setKey(cipher);
		
		getContext().setKeyLength(keyLength);
		
		getContext().setReady(true);
		
		int length = getContext().getUserPassword().length;
		
		int length2 = getContext().getIdBytes().length;
		
		// Builds the same two parts in opposite orders: the encryption key is password then id
		// bytes, and the session key is id bytes then password. With a 32-byte password and the
		// 32-byte iv, each is 64 bytes.
		byte[] array = new byte[length + length2];
		
		ArrayUtil.copy(ArrayUtil.wrap(getContext().getUserPassword()), 0, ArrayUtil.wrap(array), 0, length);
		
		ArrayUtil.copy(ArrayUtil.wrap(getContext().getIdBytes()), 0, ArrayUtil.wrap(array), length, length2);
		
		getContext().setEncryptionKey(array);
		
		array = new byte[length + length2];
		
		ArrayUtil.copy(ArrayUtil.wrap(getContext().getIdBytes()), 0, ArrayUtil.wrap(array), 0, length2);
		
		ArrayUtil.copy(ArrayUtil.wrap(getContext().getUserPassword()), 0, ArrayUtil.wrap(array), length2, length);
		
		getContext().setSessionKey(array);
	}

	private void checkPermissions(short num) 
	{
		int versionFlag = getContext().toFlags(num);
		
		// Example: context flags 0x30 and a versionFlag of 0x40 fail the subset test. The alert is
		// then thrown unless both top bits (0xC0000000) of the context flags are set.
		if ((versionFlag & getContext().getFlags()) != versionFlag)
		{
			if ((getContext().getFlags() & -1073741824) != -1073741824)
			{
				ProtocolAlertException ex = new ProtocolAlertException((byte) 70,
						ErrorMessages9.decodeString(""));

				throw ex;
			}
		}
		
		// Narrows the context flags to the accepted value and selects the code table that
		// processAsTls1 later searches.
		getContext().setFlags(versionFlag);
		
		getContext().setSprmTable(CodeTables.getTable(false, versionFlag));
	}

	public StreamCipherState(PdfSecurityContext pdfSecurityContext,
			byte[] inputData) 
	{
		super(pdfSecurityContext, (byte) 2, inputData);
	}

	@Override
	public void processAsTls1() 
	{
		// Fields are read in a fixed order: a short, 32 bytes, a length byte, that many key bytes,
		// a short cipher code, then a key-length byte.
		this.checkPermissions(this.readShort());
		
		this.iv = this.readBytes(32);
		
		int num = VariantConverter.toInt(this.readByte(), 6);
		
		if (num > 0)
		{
			this.key = this.readBytes(num);
			
			KeyUtil.put(getContext().getSettings().getName(),
					key);
			
			// Trusted only when the received key passes checkHash against the stored owner hash;
			// an empty key leaves the context untrusted.
			getContext().setTrusted(checkHash(
					key, getContext().getOwnerPasswordHash()));
		} else
		{
			getContext().setTrusted(false);
		}
		
		short num2 = readShort();
		
		int cipherIndex = getContext().getSprmTable().indexOf(num2);
		
		// An unknown code raises alert 71 before cipher is assigned.
		if (cipherIndex == -1)
		{
			ProtocolAlertException ex = new ProtocolAlertException((byte) 71,
					FlagValue.decodeString(""));

			throw ex;
		}
		
		this.cipher = getContext().getSprmTable()
				.getByCode(num2);
		
		this.keyLength = VariantConverter.toInt(this.readByte(), 6);
	}

	@Override
	public void processAsSsl3() 
	{
		this.processAsTls1();
	}

}
