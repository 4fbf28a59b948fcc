/*
 * A BaseName of kind TEXT_VALUE that wraps a TextBuffer; the String constructor first unquotes its
 * input with HeaderTextUtils, and getValue returns the buffer's text.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.TextBuffer;

class TextValue extends BaseName {
	private final TextBuffer buffer;

	public TextValue(String value) {
		this(new TextBuffer(HeaderTextUtils.unquote(value), 0));
	}

	public TextValue(TextBuffer buffer) {
		super(TEXT_VALUE);
		this.buffer = buffer;
	}

	@Override
	protected String getValue() {
		return buffer.toString();
	}
}
