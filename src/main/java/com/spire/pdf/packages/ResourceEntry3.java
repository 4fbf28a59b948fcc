/*
 * Holds a resource's byte content along with a name, description, font size and line spacing.
 * These are filled from a PdfImage4 at construction and can be replaced later through setters.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public class ResourceEntry3 extends ResourceBase {

	public float fontSize;

	public float lineSpacing;

	public ByteSource content;

	public String name;
	
    public String description;


	public String getName() {
		return name;
	}

	public float getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(float value) {
		lineSpacing = value;
	}

	public void setFontSize(float value) {
		fontSize = value;
	}

	public float getFontSize() {
		return fontSize;
	}

	/**
	 * The image height is stored as fontSize and its filter name as name.
	 */
	public ResourceEntry3(PdfImage4 image4) {
		this.content = image4.getStreamData();
		this.fontSize = image4.getHeight();
		this.lineSpacing = image4.getLineSpacing();
		this.name = image4.getFilterName();
		this.description = image4.getDescription();
	}

	/**
	 * Wraps the stream with ByteSource.fromInputStream and replaces any earlier content.
	 */
	public void setContent(InputStream content) {
		setContentData(ByteSource.fromInputStream(content));
	}

	public String getDescription() {
		return description;
	}

	public void setContentData(ByteSource byteSource) {
		this.content = byteSource;
	}

	public ByteSource getContentData() {
		return content;
	}

	/**
	 * Returns the same object as getContentData.
	 */
	public ByteSource getContent() {
		return getContentData();
	}

}
