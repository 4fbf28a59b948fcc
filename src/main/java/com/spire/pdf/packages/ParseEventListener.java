/*
 * Callbacks invoked during parsing, one for each kind of event: element, text, attributes,
 * comment, end tag, key-data pair and end.
 */
package com.spire.pdf.packages;

public interface ParseEventListener {
	void onEnd(DefaultHandler handler);

	void onText(String data);

	void onAttributes(String element, AttributeList atts);

	void onComment(String data);

	void onElement(DefaultHandler handler);

	void onPair(String key, String data);

	void onEndTag(String e);
}
