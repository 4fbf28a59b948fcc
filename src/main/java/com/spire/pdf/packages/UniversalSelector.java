package com.spire.pdf.packages;

/**
 * The universal selector (*, and the page selector with no name): it selects every element and
 * weighs nothing in {@link SelectorPriority}.
 */
public class UniversalSelector extends Selector2 {

	public UniversalSelector(Token token) {
		super(token);
	}

	@Override
	public boolean matches(ParseContext context) {
		// Matches every context except one with no element.
		return context.getElement() != null;
	}
}
