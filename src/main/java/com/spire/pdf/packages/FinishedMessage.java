package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/** Handshake message sent when a connection handshake function completes. */
public class FinishedMessage extends CipherStateBase
{
	// ASCII "CLNT", the SSL 3.0 client sender marker
	private static byte[] secret = new byte[] { 0x43, 0x4C, 0x4E, 0x54 };

	public FinishedMessage(PdfSecurityContext state)
	{
		super(state, ( byte ) (20));
	}

	/** Creates verify data for the client Finished message. */
	@Override
	public void processAsSsl3()
	{
		HashAlgorithm md5 = new CombinedHash(getContext().getOwnerKey());
		byte[] sessionKeys = getContext().getByteStream().toByteArray();
		md5.transformBlock(sessionKeys, 0, sessionKeys.length, sessionKeys, 0);
		md5.transformBlock(secret, 0, secret.length, secret, 0);

		md5.transformFinalBlock(CipherSpec3.EMPTY_BYTES, 0, 0);
		writeBytes(md5.getHash());
	}

	/** Reinitializes the message instance. */
	@Override
	public void update()
	{
		super.update();
		clear();
	}

	/** @see com.spire.pdf.packages.CipherStateBase#processAsTls1() */
	@Override
	public void processAsTls1()
	{
		HashAlgorithm hash = new HashBase();
		byte[] sessionKeys = getContext().getByteStream().toByteArray();
		byte[] bytes = hash.computeHash(sessionKeys, 0, sessionKeys.length);
		writeBytes(getContext().getStandbySignature().getKey().prf(getContext().getOwnerKey(),
				"client finished", bytes, 12));
	}
}
