package com.spire.pdf.packages;

/**
 * CSS id selector (#name): the element's id attribute is the name.
 */
public class IdSelector extends Selector2 {

	public IdSelector(Token id) {
		super(id);
	}

	@Override
	public boolean matches(ParseContext context) {
		// Whatever sameName decides about case or a missing id attribute applies here.
		return sameName(context, getName(), getAttribute(context.getElement(), "id"));
	}
}
