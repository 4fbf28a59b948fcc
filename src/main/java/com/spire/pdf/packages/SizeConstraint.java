package com.spire.pdf.packages;

/**
 * A media feature with a whole-number value, such as a minimum size or a colour depth: the
 * feature's name and the value its argument gives. An argument that is not a whole number
 * gives -1, which the subclasses report as a parse error.
 */
public abstract class SizeConstraint extends Filter
{
    private final Token feature;
    private final int value;

    public SizeConstraint(Token feature, int value)
    {
        this.feature = feature;
        this.value = value;
    }

    public SizeConstraint(Token feature, Token argument)
    {
        this(feature, parseValue(argument));
    }

    /**
     * A null token or null text gives -1. Surrounding whitespace is trimmed, so " 12 " gives 12,
     * but "12px" and "1.5" give -1.
     */
    private static int parseValue(Token argument)
    {
        if (argument == null || argument.getText() == null)
        {
            return -1;
        }
        try
        {
            return Integer.parseInt(argument.getText().trim());
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public Token getFeature()
    {
        return feature;
    }

    public int getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        // An unparsed argument prints as -1 here.
        return "(" + feature + ":" + value + ")";
    }
}
