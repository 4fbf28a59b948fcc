/*
 * Adapts a CipherEngine2 to the OutputStream interface, so code that writes to a stream feeds
 * every byte into the engine. After writing, call getSignature or verifySignature, which act on
 * all the bytes passed through.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class CipherOutput extends OutputStream {
	private CipherEngine2 signer;

	public CipherOutput(CipherEngine2 signer) {
		this.signer = signer;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		signer.update(b, off, len);
	}

	@Override
	public void write(int b) throws IOException {
		// Only the low 8 bits of the int are passed on, as the OutputStream contract requires.
		signer.update((byte) b);
	}

	@Override
	public void write(byte[] bs) throws IOException {
		signer.update(bs, 0, bs.length);
	}

	public byte[] getSignature() throws SignatureException2 {
		return signer.generateSignature();
	}

	public boolean verifySignature(byte[] signature) {
		return signer.verifySignature(signature);
	}

}
