/*
 * Combines two conditions into a filter that matches a render state only when both conditions
 * match it.
 */
package com.spire.pdf.packages;

public class AndFilter extends Filter {
    private Condition left;
    private Condition right;

    @Override
    public String toString() {
        return this.left + BitDepthNames.decodeText("") + this.right;
    }

    public AndFilter(Condition left, Condition right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean matches(RenderStateHolder render) {
        // The right condition is not evaluated when the left one fails to match.
        return this.left.matches(render) && this.right.matches(render);
    }
}
