/*
 * Implements every ParseEventListener callback with an empty body, so it can be passed where
 * events are to be ignored, or extended to override only the callbacks needed.
 */
package com.spire.pdf.packages;

public class NoOpParseListener implements ParseEventListener {
	@Override
	public void onElement(DefaultHandler handler) {
	}

	@Override
	public void onText(String data) {
	}

	@Override
	public void onAttributes(String element, AttributeList atts) {
	}

	@Override
	public void onComment(String data) {
	}

	@Override
	public void onEndTag(String e) {
	}

	@Override
	public void onEnd(DefaultHandler handler) {
	}

	@Override
	public void onPair(String key, String data) {
	}
}
