package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/** Handshake message sent when a connection handshake function completes. */
public class FinishedMessage extends CipherStateBase
{
	private static byte[] secret = new byte[] {};

	public FinishedMessage(PdfSecurityContext state)
	{
		super(state, ( byte ) (20));
	}

	/** Creates verify data for the client Finished message. */
	@Override
	public void computeMasterSecret()
	{
		HashAlgorithm md5 = new HandshakeHash(getState().getProtocolVersion());
		byte[] sessionKeys = getState().getSessionKeys().getBytes();
		md5.transformBlock(sessionKeys, 0, sessionKeys.length, sessionKeys, 0);
		md5.transformBlock(secret, 0, secret.length, secret, 0);

		md5.transformFinalBlock(CipherSpec3.label, 0, 0);
		setVerifyData(md5.getHash());
	}

	/** Reinitializes the message instance. */
	@Override
	public void reset()
	{
		super.reset();
		clearSecret();
	}

	/** @see com.spire.pdf.packages.CipherStateBase#computeClientFinished() */
	@Override
	public void computeClientFinished()
	{
		HashAlgorithm hash = new HashBase();
		byte[] sessionKeys = getState().getSessionKeys().getBytes();
		byte[] bytes = hash.computeHash(sessionKeys, 0, sessionKeys.length);
		setVerifyData(getState().getCryptoProvider().getPrf().computeVerifyData(getState().getProtocolVersion(),
				"client finished", bytes, 12));
	}
}
