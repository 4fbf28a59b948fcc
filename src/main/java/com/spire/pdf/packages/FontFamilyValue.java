package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The font-family property: the family names, separated by commas, where a name of several words
 * is the words joined by spaces. Its default names no family.
 */
public class FontFamilyValue extends TokenListBase<FontFamilyList> {
    private FontFamilyValue() {
    }

    public FontFamilyValue(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FONT_FAMILY, token, tokens);
    }

    /** The property the given families were read for; the token is the property's own. */
    public FontFamilyValue(Token token, FontFamilyList families) {
        super(TokenType2.FONT_FAMILY, families);
    }

    public FontFamilyValue(FontFamilyList families) {
        super(TokenType2.FONT_FAMILY, families);
    }

    public static FontFamilyValue createDefault() {
        return new FontFamilyValue(FontFamilyList.createEmpty());
    }

    public FontFamilyList getFamilies() {
        return this.getValue();
    }

    @Override
    public FontFamilyList parseValues(IGenericList<Token> tokens) {
        List<String> names = new List<String>();
        // When true, the next word starts a new name.
        boolean first = true;
        for (int i = 0; i < tokens.size(); i++) {
            Token token = tokens.get_Item(i);
            // A leading comma or two commas in a row add no empty name; they only keep the flag
            // set.
            if (token.getEncodingType() == TokenType.COMMA) {
                first = true;
            } else if (token.getEncodingType() == TokenType.WHITESPACE) {
                continue;
            } else if (first) {
                names.addItem(token.getText());
                first = false;
            } else {
                // This joins the word to the current name. Times, New, Roman, comma, serif gives
                // "Times New Roman" and "serif".
                names.set_Item(names.size() - 1, names.get_Item(names.size() - 1) + " " + token.getText());
            }
        }
        return new FontFamilyList(names);
    }

    @Override
    public TokenListBase<FontFamilyList> newInstance() {
        return new FontFamilyValue();
    }
}
