package com.spire.pdf.packages;

/**
 * Reads a counter style rule of a style sheet (an at-rule naming a counter style, with a block of
 * descriptors): the name is the first identifier before the opening brace, and the block is read
 * by a DeclarationParser as a font family rule's is. The style made has the name and the default
 * display mode; descriptors go through the property registry, which names none here (its names
 * are hidden strings), so none changes the style.
 */
public class StyleParser
{
    public FormatStyle parse(CssLexer tokenizer)
    {
        String name = null;
        while (tokenizer.advance(true))
        {
            Token token = tokenizer.next();
            String text = token.getText();
            // A token whose text starts with a brace ends the prelude; the block itself is left to
            // the declaration parser.
            if (text != null && text.length() > 0 && text.charAt(0) == '{')
            {
                break;
            }
            // Only the first identifier names the style; later ones are skipped.
            if (name == null && token.getEncodingType() == TokenType.IDENT)
            {
                name = text;
            }
        }
        // With no identifier before the brace or the end of input, no style is made and the block
        // is not read.
        if (name == null)
        {
            return null;
        }
        new DeclarationParser(new TextBlock()).parseDeclarations(tokenizer);
        return new FormatStyle(name);
    }
}
