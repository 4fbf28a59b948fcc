package com.spire.pdf.packages;

/**
 * CSS type selector (an element name): the element's name is the token's. It weighs 1 in
 * {@link SelectorPriority}, as a type selector does.
 */
public class IsSelector extends Selector2 {

	public IsSelector(Token token) {
		super(token);
	}

	@Override
	public boolean matches(ParseContext context) {
		XmlElement element = context.getElement();
		// With no current element, the selector never matches.
		return element != null && sameName(context, getName(), element.getPrefix());
	}
}
