package com.spire.pdf.packages;

/**
 * Helper class for comparing the priorities of properties and selectors.
 */
public class SelectorPriority {

	private SelectorPriority() {
	}

	/**
	 * Return a priority for the given property, derived from its selector and
	 * raised when the property is imported.
	 */
	public static int getPriority(StyleProperty property) {
		int priority = selectorPriority(property.getSelector());

		if (property.isImportant()) {
			NamedEntity resource = property.getToken().getFormat().getSource();
			priority += 1000;

			if (getSourceType(resource) == SourceKind.PRIMARY)
				priority += 10000;
		}

		return priority;
	}

	public static int comparePriority(StyleProperty x, StyleProperty y) {
		return Integer.compare(getPriority(x), getPriority(y));
	}

	public static int compareSelectorPriority(Selector2 x, Selector2 y) {
		return Integer.compare(selectorPriority(x), selectorPriority(y));
	}

	public static SourceKind getSourceType(NamedEntity source) {
		if (source.getKind() == SourceKind.REFERENCE)
			return getSourceType(((SourceReference)source).getTarget());
		return source.getKind();
	}

	public static int selectorPriority(Selector2 selector) {
		if (selector instanceof NotSelector)
			selector = ((NotSelector)selector).getWrapped();
		if (selector instanceof UniversalSelector)
			return 0;
		if (selector instanceof IdSelector)
			return 100;
		if (selector instanceof ClassSelector || selector instanceof AttributeSelector || selector instanceof PdfOperator2)
			return 10;
		if (selector instanceof IsSelector || selector instanceof MatchesSelector)
			return 1;

		// any other selector must be a compound of two selectors
		ConcatenatedSelector conjunction;
		Assert.isTrue((conjunction = VariantConverter.castTo(selector, ConcatenatedSelector.class)) != null);
		return selectorPriority(conjunction.getLeft())
			+ selectorPriority(conjunction.getRight());
	}

}
