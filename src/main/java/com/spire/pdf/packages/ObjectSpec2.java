/*
 * Mutable holder for an object's label, bounds, flags, width, height and several spec references,
 * each read and written through plain getters and setters with no checks; it also offers a static
 * string decoder that stands apart from the instance state.
 */
package com.spire.pdf.packages;

public class ObjectSpec2
{
	private StreamBinding primarySpec;

	public void setWidth(int value) {
		width = value;
	}

	public FontTableSet2 getSecondarySpec() {
		return secondarySpec;
	}

	public void setHeight(int value) {
		height = value;
	}

	public void setPrimarySpec(StreamBinding value) {
		primarySpec = value;
	}

	public StreamBinding getPrimarySpec() {
		return primarySpec;
	}

	public MessageChannel getWriterSpec() {
		return writerSpec;
	}

	public void setReaderSpec(JpegImage value) {
		readerSpec = value;
	}

	/**
	 <para>Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.</para>
	 
	*/
	public static String xorDecode(String s_)
	{
		int key = (4 << 3) ^ 5;
		int slen = s_.length();
		char[] ca = new char[slen];
		int evenKey = 2;
		int oddKey = ((3 ^ 5) << 3) ^ 1;
		// Walks from the last character down, so the last character and every second one before it
		// use oddKey and the rest use evenKey; which key applies depends on distance from the end,
		// not on the index.
		for (int count1 = slen - 1; count1 >= 0; )
		{
			ca[count1] = (char)(s_.charAt(count1) ^ oddKey);
			count1--;
			if (count1 < 0)
				break;
			ca[count1] = (char)(s_.charAt(count1) ^ evenKey);
			count1--;
		}
		// The result has exactly one character for each input character.
		return new String(ca);
	}

	/**
	 <para>Gets the label for the object.</para>
	 
	*/
	public String getLabel() {
		return label;
	}

	/** Gets the height.*/
	public int getHeight() {
		return height;
	}

	public void setFallbackSpec(StreamBinding value) {
		fallbackSpec = value;
	}

	public void setLabel(String value) {
		label = value;
	}

	public ShapeRecord getBounds() {
		return bounds;
	}

	public void setSecondarySpec(FontTableSet2 value) {
		secondarySpec = value;
	}

	public StreamBinding getFallbackSpec() {
		return fallbackSpec;
	}

	public void setBounds(ShapeRecord value) {
		bounds = value;
	}

	/** Gets the flags.*/
	public int getFlags() {
		return flags;
	}

	private StreamBinding fallbackSpec;

	public void setWriterSpec(MessageChannel value) {
		writerSpec = value;
	}

	public JpegImage getReaderSpec() {
		return readerSpec;
	}

	public void setFlags(int value) {
		flags = value;
	}

	/** Gets the width.*/
	public int getWidth() {
		return width;
	}

	private FontTableSet2 secondarySpec;
	private JpegImage readerSpec;
	private MessageChannel writerSpec;
	private String label;
	private ShapeRecord bounds;

	/**
	 * Width, height and flags stay 0, and the reference fields stay null, until their setters are
	 * called.
	 */
	private int flags;
	private int width;
	private int height;
}
