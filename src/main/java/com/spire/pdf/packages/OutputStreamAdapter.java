/*
 * Lets code that writes to an OutputStream feed a CipherEngine2: single bytes and byte ranges go
 * straight to its update methods, and this class holds no buffer of its own.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamAdapter extends OutputStream {
	public CipherEngine2 target;

	public OutputStreamAdapter(CipherEngine2 target) {
		this.target = target;
	}

	@Override
	public void write(int b) throws IOException {
		this.target.update((byte) b);
	}

	public CipherEngine2 getTarget() {
		return this.target;
	}

	@Override
	public void write(byte[] bytes, int off, int len) throws IOException {
		this.target.update(bytes, off, len);

	}


}
