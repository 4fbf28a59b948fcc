/*
 * Parses a CssLexer token stream into a PdfDescriptor in two passes. The first pass skips
 * whitespace up to a COLON and builds a LabeledItems from the NAME token it meets. The second pass
 * turns each entry into a MeasuredItem holding a PropertySet of declarations, which a
 * DeclarationParser parses using the stored TextBlock factory. Each error is thrown as a
 * ParseException2 and caught on the spot, so it only prints a stack trace and parsing goes on.
 * decodeLiteral is a separate string helper that XORs characters with two fixed keys.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ContentParser {
    private TextBlock factory;

    public PdfDescriptor parseContent(CssLexer tokens) {
        PdfDescriptor retVal = null;

        TokenWriter.writeFor(tokens, TokenContext.VERSION);
        // a NAME token starts the descriptor; reading stops at the first COLON
        while (tokens.hasNext(true))
        {
            if (TokenUtil.isWhitespace(tokens.next()))
                continue;

            if (TokenType.NAME == tokens.next().getEncodingType())
            {
                // A second NAME only reports an error; the new LabeledItems then replaces the
                // earlier one, so the last NAME before the COLON wins.
                if (retVal != null)
                    try {
                        throw new ParseException2(tokens.next());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                retVal = new LabeledItems(tokens.next());
                continue;
            }

            // Any other token that is not a COLON is reported and skipped; a COLON ends the first
            // pass.
            if (TokenType.COLON != tokens.next().getEncodingType())
            {
                try {
                    throw new ParseException2(tokens.next());
                } catch (ParseException2 e) {
                    e.printStackTrace();
                    continue;
                }
            }
            break;
        }
        tokens.expectToken(CachedToken.getOrCreate(TokenType.NAME));
        // each entry is an identifier, a COLON and its values; END closes the block
        while (tokens.hasNext(true))
        {
            if (TokenUtil.isWhitespace(tokens.next()))
                continue;

            // Only a SEMICOLON, CLOSE_BRACE or CLOSE_PAREN token goes on to build an entry. END
            // returns what has been collected so far, and any other token is reported and skipped.
            if (TokenType.SEMICOLON != tokens.next().getEncodingType() &&
                    TokenType.CLOSE_BRACE != tokens.next().getEncodingType() &&
                    TokenType.CLOSE_PAREN != tokens.next().getEncodingType())
            {
                if (TokenType.END == tokens.next().getEncodingType())
                    return retVal;
                try {
                    throw new ParseException2(tokens.next());
                } catch (ParseException2 e) {
                    e.printStackTrace();
                    continue;
                }
            }

            final Token identifier = tokens.next();

            if (!tokens.hasNext(true))
                try {
                    throw new ParseException2(identifier);
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }

            if (TokenType.COLON != tokens.next().getEncodingType())
                try {
                    throw new ParseException2(tokens.next());
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            // The declarations are read from the same stream by a new DeclarationParser that
            // shares the factory. They are then wrapped in a PropertySet and added under the token
            // kept above to the descriptor's location list.
            final IGenericList subElements = new DeclarationParser(factory).parseDeclarations(tokens);

            final PropertySet properties = new PropertySet();
            properties.addProperties(subElements);
            final Measured measured = new MeasuredItem(identifier, properties);
            retVal.getLocation().add(measured);
            // The same writeFor and expectToken calls as at the start of parsing run again, and an
            // END token is consumed, before the loop reads on.
            TokenWriter.writeFor(tokens, TokenContext.VERSION);
            tokens.expectToken(CachedToken.getOrCreate(TokenType.NAME));
            tokens.consumeToken(CachedToken.getOrCreate(TokenType.END));
        }

        return retVal;
    }

    public ContentParser(TextBlock factory) {
        this.factory = factory;

    }

    /**
     * Builds the result by walking from the last character to the first, XORing characters
     * alternately with endWith and checksum. The last character uses endWith, the one before it
     * uses checksum, and so on; the output has the same length as s.
     */
    public static String decodeLiteral(String s) {
        int l = s.length();
        char[] c = new char[l];
        char checksum = 4 << 4 ^ 2 << 1;
        int i = l - 1;
        int j = i;
        char startWith = 2 ^ 5;
        checksum = (char)(startWith << 4 ^ startWith);
        char endWith = (char)(5 << 3 ^ startWith);

        // j mirrors i, so the loop can stop after either half of an iteration once index 0 has
        // been written.
        while (j >= 0)
        {
            c[i] = (char)(s.charAt(i--) ^ endWith);
            j = i;
            if (j < 0)
                break;

            c[i] = (char)(s.charAt(i--) ^ checksum);
            j = i;
        }

        return new String(c);
    }

}
