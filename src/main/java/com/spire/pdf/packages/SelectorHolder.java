/*
 * Wraps a Selector2 together with a SelectorImpl that is built from it once, at construction.
 */
package com.spire.pdf.packages;

public class SelectorHolder {
    private Selector2 selector;
    private SelectorImpl matcher;

    public Selector2 getSelector() {
        return this.selector;
    }

    public SelectorHolder(Selector2 selector) {
        this.selector = selector;
        this.matcher = new SelectorImpl(selector);
    }

    public boolean matches(ParseContext context) {
        // Matching goes straight to the selector; the SelectorImpl is used only by toString and
        // getMatcher.
        return getSelector().matches(context);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String descriptionOfFirst = selector.toString();
        // The selector's description and a trailing space are added only when that description is
        // non-empty, followed by fixed text around the matcher's own string.
        if (!StringHelper.isEmptyOrNull(descriptionOfFirst)) {
            TextBuilder.appendString(sb, descriptionOfFirst + " ");
        }

        TextBuilder.appendString(sb, TagAttributes.xorDecode("") + matcher + TextFormatter.format(""));
        return sb.toString();
    }

    public SelectorImpl getMatcher() {
        return this.matcher;
    }
}
