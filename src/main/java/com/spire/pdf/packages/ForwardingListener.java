/*
 * Passes only element names and line text on to a writer, each as a plain string; every other
 * listener event is accepted and dropped.
 */
package com.spire.pdf.packages;

public class ForwardingListener extends ContentListener {
	private TextWriter2 sink;

	public ForwardingListener(TextWriter2 out) {
		this.sink = out;
	}

	@Override
	public void setProperty(String propName, String propValue) {
	}

	@Override
	public void addEntry(String category, String key, String value,
			String unit) {
	}

	@Override
	public void beginElement(String elementName) {
		// Begin and end events write the same bare name, so the output alone cannot tell an
		// opening element from a closing one.
		this.sink.writeString(elementName);
	}

	@Override
	public void endElement(String elementName) {
		this.sink.writeString(elementName);
	}

	@Override
	public void writeObject(CodePage2 obj, int fontSize) {
	}

	@Override
	public void writeOperator(String opType, String preText, String postText) {
	}

	@Override
	public void writeTriplet(String opType, String preText, String postText) {
	}

	@Override
	public void writeName(String name) {
	}

	@Override
	public void writeLine(String text) {
		this.sink.writeString(text);
	}

	@Override
	public void closeContent() {
	}

	@Override
	public void flush() {
	}

	@Override
	public void reset() {
	}
}
