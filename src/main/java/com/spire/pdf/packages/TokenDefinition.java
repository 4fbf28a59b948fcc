// Stand-in: the CSS property registry, not rebuilt; it keeps one definition per property kind, but the property names are hidden strings, so a lookup by name finds none, and it makes no declarations (an unknown property to its callers).
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The definition of a style property: its kind, its name, the token kinds its value is read
 * with, the elements it applies to, and how a declaration of it is made from its value tokens.
 * Callers find a definition by the name a style sheet writes (forName, find) or by kind
 * (forType, forTokenType).
 */
public class TokenDefinition {
    /** Which elements a property applies to. */
    public interface ElementFilter {
        boolean accepts(XmlElement element);
    }

    /** The filter of a property that applies to every element. */
    public static final ElementFilter ALL_ELEMENTS = new ElementFilter() {
        @Override
        public boolean accepts(XmlElement element) {
            return true;
        }
    };

    private static final Dictionary<TokenType2, TokenDefinition> byType = new Dictionary<TokenType2, TokenDefinition>();

    private final TokenType2 type;
    private final String name;
    private final TokenType[] tokens;
    private final ElementFilter filter;
    private final boolean applicable;

    private TokenDefinition(TokenType2 type, String name, TokenType[] tokens, ElementFilter filter, boolean applicable) {
        this.type = type;
        this.name = name;
        this.tokens = tokens;
        this.filter = filter;
        this.applicable = applicable;
    }

    /** The definition of the property of the given name (vendor prefix already taken off), or null. */
    public static TokenDefinition forName(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        synchronized (byType) {
            for (TokenDefinition definition : byType.getValues()) {
                if (definition.name.length() != 0 && definition.name.equalsIgnoreCase(name)) {
                    return definition;
                }
            }
        }
        return null;
    }

    /** The definition of the property of the given name, or null (the @page reader's name for forName). */
    public static TokenDefinition find(String name) {
        return forName(name);
    }

    /** The definition of the given property kind. */
    public static TokenDefinition forType(TokenType2 type) {
        synchronized (byType) {
            if (!byType.containsKey(type)) {
                // the property's name is a hidden string: it stays empty here
                byType.addItem(type, new TokenDefinition(type, "", new TokenType[0], ALL_ELEMENTS, true));
            }
            return byType.get_Item(type);
        }
    }

    /** The definition of the given property kind (the cascade's name for forType). */
    public static TokenDefinition forTokenType(TokenType2 type) {
        return forType(type);
    }

    public TokenType2 getType() {
        return type;
    }

    /** The kind a value of the property is checked against. */
    public TokenType2 getExpectedType() {
        return type;
    }

    /** The property's name as a style sheet writes it. */
    public String getName() {
        return name;
    }

    /** The token kinds the property's value is read with, before the closing ones every value ends with. */
    public TokenType[] getTokens() {
        return tokens;
    }

    /** The elements the property applies to. */
    public ElementFilter getFilter() {
        return filter;
    }

    /** Whether the user agent's style sheet sets the property. */
    public boolean isApplicable() {
        return applicable;
    }

    /**
     * A declaration of the property from its name token and value tokens. No declaration class is
     * known for a kind here, so the property is reported as one the parser does not know.
     */
    public StyleDeclaration createDeclaration(Token name, IGenericList<Token> values, TextBlock stylesheet) {
        throw new ParseException2(name);
    }
}
