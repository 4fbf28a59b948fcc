package com.spire.pdf.packages;

/**
 * The AbstractTextItem is the base class for text entries.
 */
public abstract class AbstractTextItem implements Comparable, Cloneable {
	private int index;
	private int valueType;
	private boolean flag;

	/**
	 * Gets the text to be displayed.
	 * 
	 * @return Returns the text to be displayed.
	 */
	public abstract String getText();

	/**
	 * Initializes a new instance of the AbstractTextItem class.
	 */
	public AbstractTextItem(int index, int valueType) {
		this.index = index;
		this.valueType = valueType;
	}

	/**
	 * Initializes a new instance of the AbstractTextItem class.
	 * 
	 * @param index
	 * @param valueType
	 * @param flag
	 */
	public AbstractTextItem(int index, int valueType, boolean flag) {
		this.index = index;
		this.valueType = valueType;
		this.flag = flag;
	}

	/**
	 * Gets the index of the item.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Get whether the item is empty.
	 * 
	 * @return true, if the item is empty. Otherwise, false.
	 */
	public abstract boolean isEmpty();

	/**
	 * Sets the flag.
	 * 
	 * @param flag
	 *            the flag.
	 */
	public void setIsFlag(boolean flag) {
		this.flag = flag;
	}

	/**
	 * Gets the flag.
	 */
	public boolean getIsFlag() {
		return this.flag;
	}

	/**
	 * Gets the type of value.
	 * 
	 * @return the type of value.
	 */
	public int getValueType() {
		return this.valueType;
	}

	/**
	 * Decodes a string by XOR-ing its characters with two alternating keys,
	 * starting from the last character.
	 */
	public static String decodeString(String str) {
		int len = str.length();
		char[] ch = new char[len];
		final int secondKey = 5 << 3 ^ 3;
		final int firstKey = 5 << 4 ^ 4 << 1;
		int i = len - 1;
		while (i >= 0) {
			ch[i] = (char) (str.charAt(i) ^ firstKey);
			i--;
			if (i < 0) {
				break;
			}
			ch[i] = (char) (str.charAt(i) ^ secondKey);
			i--;
		}
		return new String(ch);
	}

	/**
	 * Compares two items by their width.
	 * 
	 * @param obj
	 *            The object to compare with the current object.
	 * @return the result of comparing the widths of both items.
	 */
	@Override
	public int compareTo(Object obj) {
		return FloatUtil.compare(this.getWidth(), ((AbstractTextItem) obj).getWidth());
	}

	/**
	 * Gets the width of the text.
	 */
	public abstract float getWidth();

	/**
	 * Get whether the object is enabled.
	 * 
	 * @return Always true.
	 */
	public boolean isEnabled() {
		return true;
	}

	/**
	 * Creates a copy of the item.
	 */
	public AbstractTextItem copy() {
		return (AbstractTextItem) cloneItem();
	}

	public Object cloneItem() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Create the text view.
	 * 
	 * @param width
	 *            the width of the text.
	 * @param txPr
	 *            text properties.
	 * @param spPr
	 *            graphic properties.
	 * @param context
	 *            the rendering context.
	 */
	public ErrorMessages32 createLayout(float width, TextBodyContent txPr, BrushHandle spPr, RenderContext2 context) {
		return ErrorMessages32.layoutText(getTruncatedText(22), txPr, spPr, context.getChartSpace().getTextProperties().getTextProperties(),
				context.getChartSpace().getTextProperties().getParagraphStyle(), width, context, context.getStyles().getOutline(), false);
	}

	/**
	 * Truncate the text or not.
	 * 
	 * @param maxLength
	 *            the maximum length of the text.
	 * @return the string after the text is truncated.
	 */
	public ModeNameA getTruncatedText(int maxLength) {
		if (maxLength == 0) {
			return NumberFormatter2.fromText(this.getText());
		}

		int i = this.getText().indexOf('\u0020');
		return NumberFormatter2
				.fromText((i < maxLength && (i >= 0 || this.getText().length() <= maxLength)) ? this.getText()
						: NumberFormatter2.truncateValueText(this, maxLength));
	}

}
