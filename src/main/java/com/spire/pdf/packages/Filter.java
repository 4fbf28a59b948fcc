/*
 * Base for conditions tested against a RenderStateHolder. The and method wraps this filter in an
 * AndFilter and negate wraps it in an InvertedMatcher, so conditions can be combined.
 */
package com.spire.pdf.packages;

public abstract class Filter implements Condition {

    @Override
    public abstract boolean matches(RenderStateHolder device);

    @Override
    public abstract String toString();

    public Filter and(Condition arg0) {
        return new AndFilter(this, arg0);
    }

    public Filter negate() {
        return new InvertedMatcher(this);
    }

}
