/*
 * Encodes the ASN.1 NULL, a primitive value with no contents; INSTANCE offers one shared object.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class NullObject extends Asn1Object {

	@Override
	public void encodeTo(DataSink out) throws IOException {
		// tag 5 with empty contents
		out.writeEncoded(5, EMPTY_BYTES);
	}

	@Override
	public boolean isConstructed() {
		return false;
	}

	@Override
	public int encodedLength() {
		// One identifier byte plus one zero-length byte.
		return 2;
	}

	public static final NullObject INSTANCE = new NullObject();

	private final static byte[] EMPTY_BYTES = new byte[] {};
}
