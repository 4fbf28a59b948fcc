/*
 * Plain holder for an image region's width, height, skipMsbPadding value and raw bytes. The public
 * fields are set directly or through the four-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataException;

public class ImageRegionInfo {
	public byte[] bytes;
	public int skipMsbPadding;
	public int width;
	public int height;

	public ImageRegionInfo() {

	}

	public ImageRegionInfo(int width, int height, int skipMSBP, byte[] bytes) {
		this.width = width;
		this.height = height;
		this.skipMsbPadding = skipMSBP;
		this.bytes = bytes;
	}

	public String toString() {
		// Reports only the byte count, or a fixed text when bytes is null.
		return new StringBuilder().insert(0, MessageText.decode("")).append(width).append(KeyStrings.decode("")).append(height)
				.append(MessageText.decode("")).append(skipMsbPadding).append(KeyStrings.decode(""))
				.append(bytes != null ? new StringBuilder().insert(0, "").append(bytes.length).toString() : MessageText.decode("")).toString();
	}

}
