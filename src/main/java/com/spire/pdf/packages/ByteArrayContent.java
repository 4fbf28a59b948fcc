package com.spire.pdf.packages;

public class ByteArrayContent  extends FontSource{
	private byte[] data;

	public byte[] getData() {
		return data;
	}

	@Override
	public DataProvider[] getProviders() {
		return new DataProvider[]{new ByteArrayValue(data)};
	}

	public ByteArrayContent(byte[] data) {
		this.data = data;
	}

}
