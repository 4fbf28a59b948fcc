/*
 * A selector whose match result is set by its SprmType. DISABLED and UNSUPPORTED never match, and
 * every type not listed matches. TEXT_CHECK compares the element's inner text with an empty string
 * through StringHelper.equalsWithMode using mode 5.
 */
package com.spire.pdf.packages;

public class SprmConditional extends Selector2 {
    private SprmType type;

    public SprmConditional(Token encodedText2, SprmType sprmType) {
        super(encodedText2);
        this.type = sprmType;
    }

    public SprmType getType() {
        return this.type;
    }

    @Override
    public boolean matches(ParseContext parseContext) {
        switch (getType()) {
            case DISABLED:
            case UNSUPPORTED:
                return false;
            case TEXT_CHECK:
                return StringHelper.equalsWithMode(parseContext.getElement().getInnerText(), "", (short) 5);
            default:
                return true;
        }
    }
}
