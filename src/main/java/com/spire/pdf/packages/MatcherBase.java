package com.spire.pdf.packages;

/**
 * A media feature of a media query, "(feature: value)", that compares a number its value gives
 * with the device ({@link OperandMatcher}, {@link ThresholdFilter}): it keeps the feature and value
 * tokens, and the subclass says in {@link #matches} whether the device has the feature.
 */
public abstract class MatcherBase extends Filter {
    private final Token feature;
    private final Token value;

    protected MatcherBase(Token feature, Token value) {
        this.feature = feature;
        this.value = value;
    }

    public Token getFeature() {
        return feature;
    }

    public Token getArgument() {
        return value;
    }

    @Override
    public String toString() {
        return "(" + feature + ":" + value + ")";
    }
}
