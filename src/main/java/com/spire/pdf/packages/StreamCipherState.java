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
		
		getContext().setKey(key);
		
		getContext().setIv(iv);
		
		getContext().getPendingState().setCipher(cipher);
		
		getContext().setKeyLength(keyLength);
		
		getContext().setNegotiated(true);
		
		int length = getContext().getClientRandom().length;
		
		int length2 = getContext().getServerRandom().length;
		
		byte[] array = new byte[length + length2];
		
		ArrayUtil.copy(ArrayUtil.wrap(getContext().getClientRandom()), 0, ArrayUtil.wrap(array), 0, length);
		
		ArrayUtil.copy(ArrayUtil.wrap(getContext().getServerRandom()), 0, ArrayUtil.wrap(array), length, length2);
		
		getContext().setClientServerRandom(array);
		
		array = new byte[length + length2];
		
		ArrayUtil.copy(ArrayUtil.wrap(getContext().getServerRandom()), 0, ArrayUtil.wrap(array), 0, length2);
		
		ArrayUtil.copy(ArrayUtil.wrap(getContext().getClientRandom()), 0, ArrayUtil.wrap(array), length2, length);
		
		getContext().setServerClientRandom(array);
	}

	private void checkPermissions(short num) 
	{
		int versionFlag = getContext().toVersionFlag(num);
		
		if ((versionFlag & getContext().getSupportedVersions()) != versionFlag)
		{
			if ((getContext().getSupportedVersions() & -1073741824) != -1073741824)
			{
				ProtocolAlertException ex = new ProtocolAlertException((byte) 70,
						ErrorMessages9.decodeString(""));

				throw ex;
			}
		}
		
		getContext().setVersionFlag(versionFlag);
		
		getContext().setVersion(ProtocolVersion.fromFlag(false, versionFlag));
	}

	public StreamCipherState(PdfSecurityContext pdfSecurityContext,
			byte[] inputData) 
	{
		super(pdfSecurityContext, (byte) 2, inputData);
	}

	@Override
	public void processAsTls1() 
	{
		this.checkPermissions(this.readShort());
		
		this.iv = this.readBytes(32);
		
		int num = VariantConverter.toInt(this.readByte(), 6);
		
		if (num > 0)
		{
			this.key = this.readBytes(num);
			
			KeyUtil.store(getContext().getSession().getStore(),
					key);
			
			getContext().setResumed(matchesSession(
					key, getContext().getCachedKey()));
		} else
		{
			getContext().setResumed(false);
		}
		
		short num2 = readShort();
		
		int cipherIndex = getContext().getCipherRegistry().indexOf(num2);
		
		if (cipherIndex == -1)
		{
			ProtocolAlertException ex = new ProtocolAlertException((byte) 71,
					FlagValue.decodeString(""));

			throw ex;
		}
		
		this.cipher = getContext().getCipherRegistry()
				.getCipher(num2);
		
		this.keyLength = VariantConverter.toInt(this.readByte(), 6);
	}

	@Override
	public void processAsSsl3() 
	{
		this.processAsTls1();
	}

}
