/*
 * Digest extension that encodes shorts, duplicates or unwraps itself and writes to a TlsContext.
 */
package com.spire.pdf.packages;

public abstract interface ShortCodec extends Digest
{
	void close();

	byte[] encode(short value);

	ShortCodec duplicate();

	Digest getBase();

	void setVersion(short value);

	void writeTo(TlsContext sink);

	ShortCodec unwrap();
}
