/*
 * Holds a platform id and an encoding id. The constructor sets both through their setters, and
 * either can be changed later.
 */
package com.spire.pdf.packages;

public class PlatformEncoding implements GlyphParameters {

	private int encodingId;

	public void setEncodingId(int value) {
		this.encodingId = value;
	}

	public int getEncodingId() {
		return encodingId;
	}

	private int platformId;

	public PlatformEncoding(int platformID, int encodingID) {
		this.setPlatformId(platformID);
		this.setEncodingId(encodingID);
	}

	public int getPlatformId() {
		return platformId;
	}

	public void setPlatformId(int value) {
		this.platformId = value;
	}
}
