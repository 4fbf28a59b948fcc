/*
 * Keeps style-sheet text as child text nodes and lets callers add rules and look up the
 * declarations given to a class name. setContent and addRule both go through addContent, which
 * appends a new node, so earlier text stays in place; resolveClass reads the text back through
 * getContent.
 */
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

	/**
	 * The declarations the style sheet gives a class: those of each rule whose selector list names
	 * ".className", joined with ";" in the order the rules come (comments skipped).
	 */
	public String resolveClass(String className) {
		// Comments are removed first so braces or selectors inside them are not matched.
		String content = getContent().replaceAll("(?s)/\\*.*?\\*/", "");
		StringBuilder declarations = new StringBuilder();
		int index = 0;
		while (index < content.length()) {
			int open = content.indexOf('{', index);
			// A missing '{' or '}' ends the scan, so a trailing unclosed rule is ignored.
			int close = open < 0 ? -1 : content.indexOf('}', open);
			if (close < 0) {
				break;
			}
			// Example: with ".a, .b { color:red } .a{x:1}", resolveClass("a") matches both rules
			// and returns "color:red;x:1".
			for (String selector : content.substring(index, open).split(",")) {
				if (selector.trim().equals("." + className.trim())) {
					if (declarations.length() > 0) {
						declarations.append(';');
					}
					declarations.append(content.substring(open + 1, close).trim());
					break;
				}
			}
			index = close + 1;
		}
		return declarations.toString();
	}

	public void appendStyleElement(StyleElement styleElement) {
		append(styleElement.getContent());
	}

}
