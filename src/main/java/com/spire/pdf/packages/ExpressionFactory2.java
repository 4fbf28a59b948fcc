package com.spire.pdf.packages;

/**
 * A media feature of a media query, "(feature: value)", and the factory for the filter of one
 * feature. Its subclasses (orientation, lengths) keep the feature and value tokens and say in
 * {@link #accepts} whether the device has the feature. The features the factory reads are the
 * whole-number ones (color, min-color, max-color, color-index, grid) and orientation; a feature not
 * known here gives a parse error and the query "not all", which matches nothing.
 */
public abstract class ExpressionFactory2 extends Filter {
    private final Token feature;
    private final Token value;

    protected ExpressionFactory2(Token feature, Token value) {
        this.feature = feature;
        this.value = value;
    }

    public Token getFeature() {
        return feature;
    }

    public Token getArgument() {
        return value;
    }

    /** Whether the device has this feature. */
    public abstract boolean accepts(RenderStateHolder device);

    @Override
    public boolean matches(RenderStateHolder device) {
        // Matching is exactly accepts.
        return accepts(device);
    }

    @Override
    public String toString() {
        return "(" + feature + ":" + value + ")";
    }

    /** A feature with a value: "(feature: value)". */
    public static Filter createWithValue(Token feature, Token value) {
        // Names are trimmed and lower-cased first, so " Color " is read as color.
        String name = featureName(feature);
        if ("color".equals(name)) {
            return new ComparisonFilter(feature, value);
        }
        if ("min-color".equals(name)) {
            return new MinimumSizeFilter(feature, value);
        }
        if ("max-color".equals(name)) {
            return new LimitedBoundCheck(feature, value);
        }
        if ("color-index".equals(name)) {
            return new SizeComparisonCondition(feature, value);
        }
        if ("grid".equals(name)) {
            return new PredicateTest(feature, value);
        }
        if ("orientation".equals(name)) {
            return new TokenFilter(feature, value);
        }
        // min- and max- features are recognized only here, with a value.
        return unknownFeature(feature);
    }

    /** A feature without a value: "(feature)". The min- and max- features need a value. */
    public static Filter createForAttribute(Token feature) {
        String name = featureName(feature);
        if ("color".equals(name)) {
            return new ComparisonFilter(feature);
        }
        if ("color-index".equals(name)) {
            return new SizeComparisonCondition(feature);
        }
        if ("grid".equals(name)) {
            return new PredicateTest(feature);
        }
        return unknownFeature(feature);
    }

    private static String featureName(Token feature) {
        // A null token or null text gives "", which no feature name equals.
        return feature == null || feature.getText() == null ? "" : feature.getText().trim().toLowerCase();
    }

    private static Filter unknownFeature(Token feature) {
        // The exception is built only to print its trace; parsing goes on.
        try {
            throw new ParseException2(feature);
        } catch (ParseException2 e) {
            e.printStackTrace();
        }
        // The negation of "all" is "not all", which matches no device.
        return new TokenTypeFilter(TokenType3.ALL).negate();
    }
}
