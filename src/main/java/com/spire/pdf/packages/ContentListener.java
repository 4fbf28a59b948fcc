package com.spire.pdf.packages;

/**
 * Receives the content of a document as it is written out: properties and entries, the start
 * and end of elements, text runs in a font, operators, names and lines of text. Subclasses
 * decide which of these reach their output.
 */
public abstract class ContentListener {

	/**
	 * Every method is abstract, so a subclass must implement each kind of output, even just to
	 * ignore it.
	 */
	public abstract void setProperty(String propName, String propValue);

	public abstract void addEntry(String category, String key, String value, String unit);

	public abstract void beginElement(String elementName);

	public abstract void endElement(String elementName);

	public abstract void writeObject(CodePage2 obj, int fontSize);

	public abstract void writeOperator(String opType, String preText, String postText);

	public abstract void writeTriplet(String opType, String preText, String postText);

	public abstract void writeName(String name);

	public abstract void writeLine(String text);

	public abstract void closeContent();

	public abstract void flush();

	public abstract void reset();
}
