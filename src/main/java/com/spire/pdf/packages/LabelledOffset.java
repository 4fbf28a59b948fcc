package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeString are stand-ins that return the empty string.

public class LabelledOffset {

	private String title;
	private String label;
	private OffsetKind kind;
	private int order;
	private HandleValue offset = new HandleValue(0L);
	private HandleValue origin = new HandleValue(0L);

	public LabelledOffset(HandleValue origin, HandleValue offset,
			String title, OffsetKind type, int order, String label) {
		this.origin = origin;
		this.offset = offset;
		this.title = title;
		this.kind = type;
		this.order = order;
		this.label = label;
	}

	public int getOrder() {
		return order;
	}

	public String getLabel() {
		return this.label;
	}

	/**
	 * Returns the title.
	 * 
	 * @return
	 *         <ul>
	 *         <li>Title
	 *         </ul>
	 */
	public String getTitle() {

		/*
		 * Return title.
		 */
		return title;
	}

	/**
	 * Returns the type.
	 * 
	 * @return
	 *         <ul>
	 *         <li>Type
	 *         </ul>
	 */
	public OffsetKind getKind() {

		/*
		 * Return type.
		 */
		return kind;
	}

	/**
	 * Returns the offset.
	 * 
	 * @return
	 *         <ul>
	 *         <li>Offset
	 *         </ul>
	 */
	public HandleValue getOffset() {

		/*
		 * Return offset.
		 */
		return offset;
	}

	/**
	 * Returns the origin.
	 * 
	 * @return
	 *         <ul>
	 *         <li>Origin
	 *         </ul>
	 */
	public HandleValue getOrigin() {

		/*
		 * Return origin.
		 */
		return origin;
	}

	/**
	 * Returns a String representation of the Label.
	 * 
	 * @return
	 *         <ul>
	 *         <li>Label representation
	 *         </ul>
	 */
	@Override
	public String toString() {

		/*
		 * Return label representation.
		 */
		return getLabel();
	}

	// Unmasks a string by XOR-ing its characters from the end with two alternating keys.
    public static String unmask(String str) {
		int lastKey = 113;
		int prevKey = 43;
		char[] chars = new char[str.length()];
		for (int index = chars.length - 1; index >= 0; index -= 2) {
			chars[index] = (char) (str.charAt(index) ^ lastKey);
			if (index - 1 >= 0)
				chars[index - 1] = (char) (str.charAt(index - 1) ^ prevKey);
		}
		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
