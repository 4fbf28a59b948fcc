/*
 * Font source backed by one byte array, which it exposes as a single ByteArrayValue provider.
 */
package com.spire.pdf.packages;

public class ByteArrayContent  extends FontSource{
	private byte[] data;

	public byte[] getData() {
		return data;
	}

	@Override
	public FontData[] getProviders() {
		return new FontData[]{new ByteArrayValue(data)};
	}

	public ByteArrayContent(byte[] data) {
		this.data = data;
	}

}
