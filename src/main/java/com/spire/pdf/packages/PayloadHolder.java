package com.spire.pdf.packages;

/**
 * A header that writes a fixed four-byte tag followed by its payload.
 */
public class PayloadHolder extends BaseHeader {
	private byte[] payload;
	

	@Override
	public byte[] toBytes() {
		byte[] ret = new byte[4 + payload.length];
		BinaryCodec2.writeUnsignedInt(1951551059L, ret, 0);
		ArrayUtil.copy(ArrayUtil.wrapArray(payload), 0, ArrayUtil.wrapArray(ret), 4, payload.length);
		return ret;
	}
	
	public byte[] getInflated() {
		return payload;
	}
	
	public void setPayload(byte[] payload) {
		this.payload = payload;
	}

}
