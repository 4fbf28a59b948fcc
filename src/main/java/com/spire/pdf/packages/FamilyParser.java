package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Reads a font family rule of a style sheet (an at-rule with a block of declarations): what stands
 * between the rule's keyword and the opening brace is passed over, the block is read by a
 * DeclarationParser as a style rule's is, and the rule takes the properties its declarations set.
 */
public class FamilyParser
{
    private TextBlock stylesheet;

    public FamilyParser(TextBlock stylesheet)
    {
        this.stylesheet = stylesheet;
    }

    public FontFamilyInfo parse(CssLexer tokenizer)
    {
        // Skips tokens up to and including the first one that starts with '{'. The declaration
        // parser therefore begins inside the block.
        while (tokenizer.advance(true))
        {
            String text = tokenizer.next().getText();
            // Tokens with null or empty text are skipped.
            if (text != null && text.length() > 0 && text.charAt(0) == '{')
            {
                break;
            }
        }
        IGenericList<StyleDeclaration> declarations = new DeclarationParser(this.stylesheet).parseDeclarations(tokenizer);
        PropertySet properties = new PropertySet();
        // Properties are added in the order the declarations appear.
        for (StyleDeclaration declaration : declarations)
        {
            properties.addProperty(declaration);
        }
        return new FontFamilyInfo(properties);
    }
}
