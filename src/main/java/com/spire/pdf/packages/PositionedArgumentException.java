/*
 * Argument exception carrying an error text, the source string it refers to and a zero-based
 * position, which getMessage renders as a multi-line report.
 */
package com.spire.pdf.packages;

public class PositionedArgumentException extends IllegalArgumentException {
	private static final long serialVersionUID = -3864639126226059218L;
	private final int position;
	private final String text;
	private final String source;

	public int getPosition() {
		return position;
	}

	public String getText() {
		return text;
	}

	@Override
	public String getMessage() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(text);
		// A negative position leaves out both the position number and the caret line, so only the
		// text and the source remain.
		if (position >= 0) {
			buffer.append(ColorPixels.xorString(""));
			buffer.append(position);
		}
		buffer.append("\r\n");
		buffer.append(source);
		if (position >= 0) {
			// caret line pointing at the offending position in the source
			buffer.append("\r\n");
			// One space for each character before the position puts the caret under it; position 3
			// gives three spaces and then '^'.
			for (int k = 0; k < position; k++)
				buffer.append(' ');

			buffer.append('^');
		}
		return buffer.toString();
	}

	public PositionedArgumentException(String text, String source, int position) {
		this.text = text;
		this.source = source;
		this.position = position;
	}

	public String getSource() {
		return source;
	}
}
