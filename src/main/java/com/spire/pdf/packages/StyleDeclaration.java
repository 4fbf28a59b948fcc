/*
 * Abstract base for a single style declaration. It holds the owning token type, selector, source
 * token, scope and the inherit and important flags. Subclasses supply computeValue and the copy
 * methods. Two lookups are cached on first use: the TokenDefinition for the owner and the selector
 * list. toString and compareSpecificity build on these cached values.
 */
package com.spire.pdf.packages;

public abstract class StyleDeclaration implements StyleProperty {

	private Selector2 selector;

	private boolean inherit;

	/**
	 * Filled on first getText call from the owner's definition and reused afterward, so later
	 * owner changes do not refresh it.
	 */
	private TokenDefinition styleCache;

	private String label;

	private TextBlock scope;

	/**
	 * Built from the selector at first request and kept, so later setSelector calls do not rebuild
	 * it.
	 */
	private PseudoElement selectorList;

	private TokenType2 owner;

	private boolean important;

	private Token token;

	@Override
	public TokenType2 getOwner() {
		return owner;
	}

	@Override
	public StyleValue getComputedValue() {
		return computeValue();
	}

	@Override
	public String getText() {
		return getResolver().getName();
	}

	public void setToken(Token token) {
		this.token = token;
	}

	public abstract StyleDeclaration duplicate(StyleDeclaration arg0);

	/**
	 * Casts the argument, so passing a StyleProperty that is not a StyleDeclaration throws
	 * ClassCastException.
	 */
	@Override
	public StyleProperty duplicate(StyleProperty inherited) {
		return duplicate((StyleDeclaration) inherited);
	}

	public void setSelector(Selector2 selector) {
		this.selector = selector;
	}

	public StyleDeclaration() {

	}

	/**
	 * Looks up the owner's definition on each call instead of using the cached one.
	 */
	@Override
	public boolean matchesElement(XmlElement element) {
		return TokenDefinition.forType(getOwner())
				.getFilter().accepts(
						element);
	}

	public StyleDeclaration(TextBlock ctx) {
		this.scope = ctx;
	}

	/**
	 * Produces the property name, a separator, then "inherit" or the computed value, and an
	 * important marker when that flag is set.
	 */
	@Override
	public String toString() {
		StringBuilder buffer;
		StringHelper.append(buffer = new StringBuilder(),
				getText());
		StringHelper.append(buffer, TextDecoder
				.decode(""));
		if (isInherit()) {
			StringHelper.append(buffer, "inherit");
		} else {
			StringHelper.appendValue(buffer, computeValue());
		}
		if (isImportant()) {
			StringHelper.append(buffer, CharTransformer
					.transformChars(""));
		}
		return buffer.toString();
	}

	@Override
	public boolean isImportant() {
		return important;
	}

	public Selector2 getSelector() {
		return selector;
	}

	private TokenDefinition getResolver() {
		if (styleCache != null) {
			return styleCache;
		} else {
			return styleCache = TokenDefinition
					.forType(getOwner());
		}
	}

	public Token getToken() {
		return token;
	}

	public abstract StyleValue computeValue();

	/**
	 * Copies every field except the cached selector list, so the copy rebuilds that list from the
	 * shared selector on first use; returns the target for chaining.
	 */
	public StyleDeclaration copyTo(StyleDeclaration other) {
		other.important = important;
		other.inherit = inherit;
		other.owner = owner;
		other.token = token;
		other.styleCache = styleCache;
		other.label = label;
		other.selector = selector;
		other.scope = scope;
		return other;
	}

	@Override
	public PseudoElement getSelectorList() {
		if (selectorList == null) {
			selectorList = Selector2.toSelectorList(selector);
		}
		return selectorList;
	}

	public boolean isInherit() {
		return inherit;
	}

	public void setOwner(TokenType2 owner) {
		this.owner = owner;
	}

	public void setInherit(boolean value) {
		inherit = value;
	}

	public void setImportant(boolean value) {
		important = value;
	}

	/**
	 * Selector priority decides first; only a tie falls back to comparing the two tokens' formats,
	 * which then requires both tokens to be non-null.
	 */
	public int compareSpecificity(StyleProperty other) {
		int result;
		if ((result = SelectorPriority.comparePriority(this,
				other)) == 0) {
			result = getToken().getFormat().compareTo(
					other.getToken().getFormat());
		}
		return result;
	}

	public TextBlock getContext() {
		return scope;
	}

	public abstract StyleDeclaration createCopy();

}
