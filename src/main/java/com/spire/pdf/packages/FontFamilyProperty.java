package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The font-family property: the family names in the order given, without their quotes and the
 * commas between them; its default names no family, so the renderer's own font is used.
 */
public class FontFamilyProperty extends TokenListBase<Item<IGenericList>> {
    private FontFamilyProperty() {
    }

    public FontFamilyProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FONT_FAMILIES, token, tokens);
    }

    public FontFamilyProperty(IGenericList value) {
        super(TokenType2.FONT_FAMILIES, new Item<IGenericList>(Token.createEmpty(), value));
    }

    public static FontFamilyProperty createDefault() {
        return new FontFamilyProperty(new List<String>());
    }

    @Override
    public Item<IGenericList> parseValues(IGenericList<Token> tokens) {
        List<String> names = new List<String>();
        for (int i = 0; i < tokens.size(); i++) {
            // Each token stands alone. A quoted string keeps its inner spaces, so "Times New
            // Roman" gives Times New Roman, while unquoted words become separate names. Whitespace
            // tokens trim to empty and are skipped.
            String name = StringHelper.trimChars(tokens.get_Item(i).getText().trim(), new char[]{'\'', '"'});
            if (name.length() > 0 && !",".equals(name)) {
                names.addItem(name);
            }
        }
        // The result keeps this property's own token, not one of the parsed ones.
        return new Item<IGenericList>(this.getToken(), names);
    }

    @Override
    public TokenListBase<Item<IGenericList>> newInstance() {
        return new FontFamilyProperty();
    }
}
