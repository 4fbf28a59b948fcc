/*
 * Parses a key token followed by a bracketed group of declarations and returns them as one rule
 * whose properties hold every parsed declaration.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayParser {
    private TextBlock source;
    public ArrayParser(TextBlock source){
        this.source = source;
    }
    /**
     * Consumes tokens in order, so the tokenizer must sit on the key token when this is called.
     */
    public DeclarationBlockRule parseArray(CssLexer tokenizer) {
        Token keyToken = tokenizer.next();
        if (!tokenizer.matches(true)) {
            try {
                throw new ParseException2(keyToken);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        Token startToken = tokenizer.next();
        if (startToken.getEncodingType() != TokenType.ARRAY_START) {
            try {
                throw new ParseException2(tokenizer.next());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        DeclarationParser parser = new DeclarationParser(source, true);

        IGenericList properties = parser.parseDeclarations(tokenizer);
        PropertySet properties1 = new PropertySet();
        properties1.addProperties(properties);

        return new DeclarationBlockRule(properties1);
    }
}
