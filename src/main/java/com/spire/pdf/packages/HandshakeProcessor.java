/*
 * Runs a Diffie-Hellman style key exchange for one party type during a handshake. The constructor
 * chooses the verifier for that type. processHandshakeMessage reads the peer certificate's public
 * key and, when there is no verifier, keeps it in keyCipher. startEncryption then generates and
 * writes this side's value unless an authenticator was set. computeHash returns the shared secret
 * from the first source present: authenticator, then sigHandler with cipherSpec, then encryptor
 * with keyCipher.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Vector;

public class HandshakeProcessor extends KeyExchangeBase
{
	public DhPublicKeyData keyCipher;
	public DhPublicKeyData cipherSpec;
	public BigIntegerKey encryptor;
	public BigIntegerKey sigHandler;
	public ContextBase parsedKey;
	public CipherHandler2 verifier;
	public DsaDomainParams handler;
	public AgreementCredentials authenticator;
	
	public static final BigInteger ONE = BigInteger.valueOf(1);
	public static final BigInteger TWO = BigInteger.valueOf(2);
	
	public HandshakeProcessor(int party, Vector ciphers, DsaDomainParams handler)
	{
		super(party, ciphers);

		// Types 3 and 5 each get a verifier object. Types 7 and 9 get none, so the certificate key
		// must then be a DhPublicKeyData. Any other type throws.
		switch (party)
		{ 
			case 3:
				this.verifier = new EcKeyFormat();
				break;

			case 5:
				this.verifier = new SignatureEngine();
				break;

			case 7:
			case 9:
				this.verifier = null;
				break;

			default:
				throw new IllegalArgumentException(StringConstants.decode(""));
		}

		this.handler = handler;
	}

	@Override
	public void validateSuites(CertificateRequest request)
			throws IOException
	{
		short[] typeNames = request.getCertificateTypes();
		// Every listed certificate type must be 1, 2, 3, 4 or 64, or alert 47 is raised. An empty
		// list passes.
		for (int i = 0; i < typeNames.length; ++i)
		{
			switch (typeNames[i])
			{
				case 1:
				case 2:
				case 3:
				case 4:
				case 64:
					break;
				default:
					throw new ProtocolAlertException((short)47);
			}
		}
	}

	@Override
	public void rejectUnsupported()
			throws IOException
	{
		throw new ProtocolAlertException((short)10);
	}

	@Override
	public void startEncryption(OutputStream output)
			throws IOException
	{
		// With an authenticator, computeHash uses it instead, so no value is generated. Otherwise
		// keyCipher must already be set by processHandshakeMessage.
		if (this.authenticator == null)
		{
			this.encryptor = DhKeyCodec.generateAndWriteValue(
					this.context.getRandom(), this.keyCipher.getParameters(),
					output);
		}
	}

	@Override
	public void setAuthenticator(ElementSupplier verify)
			throws IOException
	{
		// A null argument matches neither instanceof test, so it raises alert 80 like other
		// unknown types. StreamFilter5 is accepted but not stored.
		if (verify instanceof AgreementCredentials)
		{
			this.authenticator = (AgreementCredentials)verify;
		}
		else
		{
			if ((verify instanceof StreamFilter5))
			{
				return;
			}

			throw new ProtocolAlertException((short)80);
		}
	}

	@Override
	public void processHandshakeMessage(WritableCertificate message)
			throws IOException
	{
		if (message.isEmpty())
		{
			throw new ProtocolAlertException((short)42);
		}

		// Only the first certificate of the message is examined.
		TriadValue hash = message.getCertificate(0);

		DerSequencePair keyInfo = hash.getPaint();
		try
		{
			this.parsedKey = KeyReader.readObject(keyInfo);
		}
		catch (RuntimeException x)
		{
			throw new ProtocolAlertException((short)43);
		}
		if (this.verifier == null)
		{
			try
			{
				// A key of another type fails the cast, which is turned into alert 46.
				this.keyCipher = DhKeyCodec.validatePublicKey((DhPublicKeyData)this.parsedKey);
			}
			catch (ClassCastException cce)
			{
				throw new ProtocolAlertException((short)46);
			}

			// The key usage checked is 8 on this path and 128 on the verifier path.
			ByteReader4.checkKeyUsage(hash, 8);

		}
		else if (!this.verifier.isEncryptionEnabled(this.parsedKey))
		{
			throw new ProtocolAlertException((short)46);
		}
		else
		{
			ByteReader4.checkKeyUsage(hash, 128);
		}

		// The base class is called only after all checks pass.
		super.processHandshakeMessage(message);
	}

	@Override
	public void updateWith(TlsContext final_handshake_hash)
	{
		super.updateWith(final_handshake_hash);
		if (this.verifier != null)
		{
			this.verifier.setEncryptionInfo(final_handshake_hash);
		}
	}

	@Override
	public boolean isPhaseComplete()
	{
		switch (this.keyExchange)
		{
			case 3:
			case 5:
			case 11:
				return true;
		}
		return false;
	}

	@Override
	public byte[] computeHash()
			throws IOException
	{
		if (this.authenticator != null)
		{
			return this.authenticator.generateAgreement(this.keyCipher);
		}

		if (this.sigHandler != null)
		{
			// sigHandler wins over encryptor when both are set.
			return DhKeyCodec.computeSharedSecret(this.cipherSpec, this.sigHandler);
		}

		if (this.encryptor != null)
		{
			return DhKeyCodec.computeSharedSecret(this.keyCipher, this.encryptor);
		}

		throw new ProtocolAlertException((short)80);
	}
}
