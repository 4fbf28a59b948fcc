package com.spire.pdf.packages;

/**
 * A CSS selector: the token it was read from and its test of the element a parse context
 * holds. Subclasses give the test; the factories build the simple selectors the selector
 * parser reads (type, id, class and universal).
 */
public abstract class Selector2 {

	private Token token;

	public Selector2(Token token) {
		this.token = token;
	}

	public Token getToken() {
		return token;
	}

	/** The text of the selector's token. */
	public String getText() {
		// With no token the text, and so the name, is the empty string.
		return token == null ? "" : token.getText();
	}

	/** The name the selector tests for (element, id or class name). */
	public String getName() {
		return getText();
	}

	/** Whether the element of the context is selected. */
	public abstract boolean matches(ParseContext context);

	public static boolean hasAttribute(XmlElement element, String name) {
		// A null element has no attributes.
		return element != null && element.hasAttribute(name);
	}

	public static String getAttribute(XmlElement element, String name) {
		return element == null ? null : element.getAttribute(name);
	}

	/** Whether the element has the attribute with the given value, compared ignoring case. */
	public static boolean hasAttributeValue(XmlElement element, String name, String value) {
		return hasAttributeValue(element, name, value, true);
	}

	/** Whether the element has the attribute with the given value. */
	public static boolean hasAttributeValue(XmlElement element, String name, String value, boolean ignoreCase) {
		String actual = getAttribute(element, name);
		// A missing attribute or a null value never matches.
		if (actual == null || value == null) {
			return false;
		}
		return ignoreCase ? actual.equalsIgnoreCase(value) : actual.equals(value);
	}

	/** Compares two names the way the resolved style of the context says (case or not). */
	public static boolean sameName(ParseContext context, String x, String y) {
		// A null name matches nothing, not even another null.
		if (x == null || y == null) {
			return false;
		}
		return context.getResolvedStyle().isCaseSensitive() ? x.equals(y) : x.equalsIgnoreCase(y);
	}

	@Override
	public String toString() {
		return getText();
	}

	/**
	 * The pseudo element the selector selects: that of its last pseudo-element selector (which ends
	 * the compound of the selector's subject); null for the element itself.
	 */
	public static PseudoElement toSelectorList(Selector2 selector) {
		// Only the pseudo type of a MatchesSelector counts; any other simple selector selects the
		// element itself.
		if (selector instanceof MatchesSelector) {
			PseudoType type = ((MatchesSelector) selector).getPseudoType();
			return type == null ? null : new PseudoElement(type);
		}
		if (selector instanceof BinaryNode) {
			// In a combined selector the subject is on the right, so only the right side is
			// followed.
			return toSelectorList(((BinaryNode) selector).getRight());
		}
		return null;
	}

	/** A selector that selects every element (*, and the page selector with no name). */
	public static Selector2 of(Token token) {
		// The token is kept only for its text; the selector matches every element.
		return new UniversalSelector(token);
	}

	/** A type selector: the element's name is the token's. */
	public static Selector2 fromIdent(Token token) {
		return new IsSelector(token);
	}

	public static Selector2 fromHash(Token token) {
		return new IdSelector(token);
	}

	public static Selector2 fromClass(Token token) {
		return new ClassSelector(token);
	}

	public static Selector2 fromUniversal(Token token) {
		return of(token);
	}
}
