/*
 * Matches an element whose attribute, named by the token's text, is present and, unless the
 * operator is NONE, compares as the operator says with the selector's value.
 */
package com.spire.pdf.packages;

/**
 * CSS attribute selector ([a], [a=v], [a~=v], [a|=v], [a^=v], [a$=v], [a*=v]): the
 * attribute named by the selector's token, compared with the value by the operator.
 */
public class AttributeSelector extends Selector2 {

	private AttributeOperator operator = AttributeOperator.NONE;

	private String value;

	public AttributeSelector(Token token) {
		super(token);
	}

	/** The attribute's name: the token's text without the opening bracket. */
	@Override
	public String getName() {
		String name = getText().trim();
		// A token text of "[ href" gives "href".
		return name.startsWith("[") ? name.substring(1).trim() : name;
	}

	public AttributeOperator getOperator() {
		return operator;
	}

	public void setOperator(AttributeOperator operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean matches(ParseContext context) {
		XmlElement element = context.getElement();
		if (!hasAttribute(element, getName())) {
			return false;
		}
		String actual = getAttribute(element, getName());
		if (operator == AttributeOperator.NONE) {
			return true;
		}
		// Without an attribute value or a selector value every operator but NONE fails.
		if (actual == null || value == null) {
			return false;
		}
		switch (operator) {
		case EXACT:
			return actual.equals(value);
		case WORD:
			// Splits on runs of whitespace: for "a b  c", the value "b" matches, but "a b" never
			// does.
			for (String word : actual.trim().split("\\s+")) {
				if (word.equals(value)) {
					return true;
				}
			}
			return false;
		case DASH:
			// The value "en" matches "en" and "en-US" but not "english".
			return actual.equals(value) || actual.startsWith(value + "-");
		case PREFIX:
			// An empty value matches nothing for ^=, $= and *=.
			return value.length() > 0 && actual.startsWith(value);
		case SUFFIX:
			return value.length() > 0 && actual.endsWith(value);
		case SUBSTRING:
			return value.length() > 0 && actual.contains(value);
		default:
			return false;
		}
	}

	@Override
	public String toString() {
		// Written with "=" for every operator; a selector with no value prints as [name].
		return "[" + getName() + (value == null ? "" : "=" + value) + "]";
	}
}
