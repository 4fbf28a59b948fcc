/*
 * Runs a key exchange step around one certificate key: processHandshakeMessage parses and checks
 * the first certificate's public key, startEncryption writes the encrypted key and keeps the
 * produced bytes, readData decodes incoming bytes with the cipher set by setSigner, and
 * computeHash hands the stored bytes out once. The calls depend on that order, since primeKey and
 * cipher start unset.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class RsaKeyStream extends KeyExchangeBase {
	/**
	 * Key whose prime was checked when the header was read.
	 */
	public KeyParameters primeKey;

	/**
	 * Data produced by writing or reading, taken once by takeData().
	 */
	public byte[] data;

	public ContextBase parsedKey = null;

	public ByteFilter cipher = null;

	@Override
	public void startEncryption(OutputStream dest) throws IOException {
		// Needs primeKey from processHandshakeMessage; the result waits in data for computeHash.
		data = EncryptionUtil.writeEncryptedKey(context, primeKey, dest);
	}

	@Override
	public void setAuthenticator(ElementSupplier filter) throws IOException {
		if (!(filter instanceof StreamFilter5)) {
			throw new ProtocolAlertException((short) 80);
		}
	}

	@Override
	public void validateSuites(CertificateRequest flags) throws IOException {
		short[] fs = flags.getCertificateTypes();
		for (int i = 0; i < fs.length; i++) {
			// Only types 1, 2 and 64 pass; any other type rejects the whole request with alert 47.
			switch (fs[i]) {
			case 1:
			case 2:
			case 64:
				continue;

			default:
				throw new ProtocolAlertException((short) 47);
			}
		}
	}

	@Override
	public void rejectUnsupported() throws IOException {
		throw new ProtocolAlertException((short) 10);
	}

	@Override
	public byte[] computeHash() throws IOException {
		if (data == null) {
			throw new ProtocolAlertException((short) 80);
		}
		// Clears data on the way out, so a second call without new data throws alert 80.
		byte[] d = data;
		data = null;
		return d;
	}

	@Override
	public void setSigner(ElementSupplier e) throws IOException {
		if (!(e instanceof ByteFilter)) {
			throw new ProtocolAlertException((short) 80);
		}

		// The certificate is checked before cipher is stored, so a failed check leaves cipher
		// unchanged.
		processHandshakeMessage((WritableCertificate) e.getElement());
		this.cipher = (ByteFilter) e;
	}

	@Override
	public void processHandshakeMessage(WritableCertificate seq) throws IOException {
		if (seq.isEmpty()) {
			throw new ProtocolAlertException((short) 42);
		}
		TriadValue keySeq = seq.getCertificate(0);
		DerSequencePair parser = keySeq.getPaint();

		try {
			parsedKey = KeyReader.readObject(parser);
		} catch (RuntimeException e) {
			throw new ProtocolAlertException((short) 43);
		}
		// Only a public key is accepted; a private one raises alert 80.
		if (parsedKey.isPrivate()) {
			throw new ProtocolAlertException((short) 80);
		}
		primeKey = requirePrime((KeyParameters) parsedKey);
		ByteReader4.checkKeyUsage(keySeq, 32);

		super.processHandshakeMessage(seq);
	}

	@Override
	public void readData(InputStream bs) throws IOException {
		// SSL versions read the rest of the stream; others read through ByteReader4.readBytes.
		byte[] temp = context.getVersion().isSsl() ? StreamReader2.readAll(bs) : ByteReader4.readBytes(bs);
		data = cipher.decodeBytes(temp);
	}

	public RsaKeyStream(Vector parents) {
		super(1, parents);
	}

	public KeyParameters requirePrime(KeyParameters p) throws IOException {
		if (!p.getExponent().isProbablePrime(2)) {
			throw new ProtocolAlertException((short) 47);
		}
		return p;
	}
}
