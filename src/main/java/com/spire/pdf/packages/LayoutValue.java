package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The layout descriptor of a font rule (TokenType2.LAYOUT, as FontFamilyInfo reads it): its value
 * is the FontLayout the rule's header gives, the font the value tokens name.
 */
public class LayoutValue extends TokenListBase<FontLayout>
{
    /**
     * Used only by newInstance.
     */
    private LayoutValue()
    {
    }

    public LayoutValue(Token token, IGenericList<Token> values)
    {
        super(TokenType2.LAYOUT, token, values);
    }

    public LayoutValue(FontLayout value)
    {
        super(TokenType2.LAYOUT, value);
    }

    public FontLayout getLayout()
    {
        return this.getValue();
    }

    /** A layout whose family is the value tokens' text, in the order written. */
    @Override
    public FontLayout parseValues(IGenericList<Token> values)
    {
        StringBuilder text = new StringBuilder();
        for (Token token : values)
        {
            // Tokens are joined by single spaces, e.g. Times, New, Roman gives "Times New Roman";
            // no tokens gives an empty family.
            if (text.length() > 0)
            {
                text.append(' ');
            }
            text.append(token.getText());
        }
        // A default layout in which only the family is replaced.
        FontLayout layout = FontLayout.createDefault();
        layout.setFamily(text.toString());
        return layout;
    }

    @Override
    public TokenListBase<FontLayout> newInstance()
    {
        return new LayoutValue();
    }
}
