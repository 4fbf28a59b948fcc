package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The layout property of a style (TokenType2.LAYOUT): its value is a StyleLayout.
 */
public class LayoutStyleProperty extends TokenListBase<StyleLayout>
{
    /**
     * Taken from the value given to the constructor, and null otherwise; every layout parsed by
     * this property shares it.
     */
    private TextBlock context;

    /**
     * Used only by newInstance, which leaves context null.
     */
    private LayoutStyleProperty()
    {
    }

    public LayoutStyleProperty(Token token, IGenericList<Token> values)
    {
        super(TokenType2.LAYOUT, token, values);
    }

    public LayoutStyleProperty(StyleLayout value)
    {
        super(TokenType2.LAYOUT, value);
        this.context = value == null ? null : value.getContext();
    }

    /** The layout the value tokens write, in the order written. */
    @Override
    public StyleLayout parseValues(IGenericList<Token> values)
    {
        StringBuilder text = new StringBuilder();
        for (Token token : values)
        {
            // Tokens are joined by single spaces, so "a", "b" gives "a b". No tokens gives an
            // empty string.
            if (text.length() > 0)
            {
                text.append(' ');
            }
            text.append(token.getText());
        }
        return new StyleLayout(context, text.toString());
    }

    @Override
    public TokenListBase<StyleLayout> newInstance()
    {
        return new LayoutStyleProperty();
    }
}
