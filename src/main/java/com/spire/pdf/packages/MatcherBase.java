package com.spire.pdf.packages;

/**
 * A media feature of a media query, "(feature: value)", that compares a number its value gives
 * with the device ({@link OperandMatcher}, {@link ThresholdFilter}): the feature and value tokens
 * are kept by {@link ExpressionFactory2}, and the subclass says in {@link #matches} whether the
 * device has the feature.
 */
public abstract class MatcherBase extends ExpressionFactory2 {
    protected MatcherBase(Token feature, Token value) {
        super(feature, value);
    }

    @Override
    public abstract boolean matches(RenderStateHolder device);

    @Override
    public boolean accepts(RenderStateHolder device) {
        // accepts and matches give the same answer; a subclass decides it in matches alone.
        return matches(device);
    }
}
