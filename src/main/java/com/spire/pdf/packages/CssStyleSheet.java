package com.spire.pdf.packages;

public class CssStyleSheet extends StyleElement {

	public CssStyleSheet(String s) {
		setContent(s);
	}

	public void setContent(String styleContent) {
		addContent(styleContent);
	}

	public void addContent(String styleContent) {
		appendChild(new EmptyName(styleContent));
	}

	public void addRule(String selector, String styleName, String styleValue) {
		StringBuilder content = new StringBuilder();
		TextBuilder.appendString(content, selector);
		TextBuilder.appendString(content, MessageStrings.decode(""));
		TextBuilder.appendString(content, styleName);
		TextBuilder.appendString(content, ":");
		TextBuilder.appendString(content, styleValue);
		TextBuilder.appendString(content, ImageDocument2.decode(""));
		setContent(content.toString());
	}

	public void appendStyleElement(StyleElement styleElement) {
		append(styleElement.getContent());
	}

}
