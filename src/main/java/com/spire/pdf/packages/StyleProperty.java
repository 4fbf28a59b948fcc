package com.spire.pdf.packages;

/**
 * A style property declared in a style sheet: the property it sets (its owner), the token
 * that declared it, the selector it applies under, and whether it inherits its parent's value.
 */
public interface StyleProperty extends PropertyItem {
	TokenType2 getOwner();

	/** A property set keeps the declaration under the property it sets. */
	default TokenType2 getKey() {
		// If getKey were made to differ from getOwner, the declaration would be filed under
		// another property.
		return getOwner();
	}

	Token getToken();

	/** The style sheet the declaration comes from: the source of its token. */
	default NamedEntity getSource() {
		Token token = getToken();
		// Null when there is no token or the token has no format.
		return token == null || token.getFormat() == null ? null : token.getFormat().getSource();
	}

	Selector2 getSelector();

	/**
	 * When true, duplicate is given the parent's declaration to take its value from.
	 */
	boolean isInherit();

	/** Whether the declaration is marked important. */
	boolean isImportant();

	/** The property's name as the style sheet writes it. */
	String getText();

	/** The value the declaration computes. */
	StyleValue getComputedValue();

	/** The pseudo element the declaration's selector selects; null for the element itself. */
	PseudoElement getSelectorList();

	/** Compares selector specificity with another declaration: -1, 0 or 1. */
	int compareSpecificity(StyleProperty other);

	/** Whether the property the declaration sets applies to the element. */
	boolean matchesElement(XmlElement element);

	/** A copy of the declaration that takes its value from the given declaration (the parent's, for inherit). */
	StyleProperty duplicate(StyleProperty inherited);
}
