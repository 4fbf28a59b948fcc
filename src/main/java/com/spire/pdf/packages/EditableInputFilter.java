/*
 * Accepts a context only when its element's node name equals "input" exactly, with case counting,
 * and hasAttribute finds no readonly attribute; every other element is rejected.
 */
package com.spire.pdf.packages;

/**
 * Matches editable INPUT elements, i.e. those without the "readonly" attribute.
 */
public class EditableInputFilter extends PdfOperator2 {

    /** {@inheritDoc} */
	@Override
	public boolean matches(ParseContext ctx) {
        String name = ctx.getElement().getNodeName();
        if (name.equals("input")) {
            if (hasAttribute(ctx.getElement(), "readonly")) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public EditableInputFilter(Token renderer) {
        super(renderer);
    }

}
