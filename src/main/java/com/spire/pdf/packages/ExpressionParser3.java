/*
 * A recursive-descent parser that turns a CssLexer token stream into a list of Filter objects, one
 * per chain. parseSequence drives the loop, and parseChain reads one atom and an optional link.
 * parseAtom handles negation, a skipped prefix, type keywords and bracketed attributes, while
 * parseArray reads bracketed attribute tests and any that are linked after them. Every method
 * reads the current token with next() and moves on with advance(true), which returns false at the
 * end of input.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ExpressionParser3
{
    private Filter parseChain(CssLexer tokenizer)
    {
        // The atom is parsed first. The token after it decides whether the chain stops (separator,
        // sequence end or end of input) or continues through a CHAIN_LINK into a bracketed test
        // combined with and.
        Filter node = parseAtom(tokenizer);

        if (!tokenizer.advance(true)) return node;
        if (TokenType.CHAIN_SEPARATOR == tokenizer.next().getEncodingType() ||
            TokenType.SEQUENCE_END == tokenizer.next().getEncodingType())
            return node;

        if (TokenType.CHAIN_LINK == tokenizer.next().getEncodingType())
        {
            tokenizer.advance(true);
            node = node.and(parseArray(tokenizer));
        }
        else
        {
            try
            {
                throw new ParseException2(tokenizer.next());
            }
            catch (ParseException2 ex1)
            {
                ex1.printStackTrace();
            }
        }
        return node;
    }

    private Filter parseAtom(CssLexer tokenizer)
    {
        Filter node = null;
        TokenType3 tokenType;
        switch (tokenizer.next().getEncodingType())
        {
            // Each NEGATION token wraps the atom that follows in negate(), and the recursion lets
            // several prefixes stack.
            case NEGATION:
                tokenizer.advance(true);
                node = parseAtom(tokenizer);
                node = node.negate();
                break;

            // This prefix token is consumed and adds nothing to the resulting filter.
            case SKIPPED_PREFIX:
                tokenizer.advance(true);
                node = parseAtom(tokenizer);
                break;

            case TYPE_KEYWORD_FIRST:
            case TYPE_KEYWORD_SECOND:
            case TYPE_KEYWORD_FOURTH:
            case TYPE_KEYWORD_FIFTH:
            case TYPE_KEYWORD_THIRD:
            case TYPE_KEYWORD_SIXTH:
            case TYPE_KEYWORD_NINTH:
            case TYPE_KEYWORD_TENTH:
            case TYPE_KEYWORD_SEVENTH:
            case TYPE_KEYWORD_EIGHTH:
                // The keyword token is converted through the registered TokenType3 handler and
                // matched by name with valueOf. The token is not advanced here; parseChain does
                // that afterwards.
                tokenType = TokenType3.valueOf(TypeHandlerRegistry.getHandler(VariantConverter.typeOf(TokenType3.class))
                        .convert(tokenizer.next()).toString());
                node = new TokenTypeFilter(tokenType);
                break;

            case ATTRIBUTE_START:
                node = parseArray(tokenizer);
                break;

            default:
                try
                {
                    throw new ParseException2(tokenizer.next());
                }
                catch (ParseException2 ex1)
                {
                    ex1.printStackTrace();
                }
        }
        return node;
    }

    private Filter parseArray(CssLexer tokenizer)
    {
        Filter expression;
        if (TokenType.ATTRIBUTE_START != tokenizer.next().getEncodingType())
        {
            try
            {
                throw new ParseException2(tokenizer.next());
            }
            catch (ParseException2 ex1)
            {
                ex1.printStackTrace();
            }
        }
        tokenizer.advance(true);

        Token attribute = tokenizer.next();
        tokenizer.advance(true);

        // optional value after the separator
        Token item = null;
        if (TokenType.ATTRIBUTE_VALUE_SEPARATOR == tokenizer.next().getEncodingType())
        {
            tokenizer.advance(true);
            item = tokenizer.next();
            tokenizer.advance(true);
        }

        if (TokenType.ATTRIBUTE_END != tokenizer.next().getEncodingType())
        {
            try
            {
                throw new ParseException2(tokenizer.next());
            }
            catch (ParseException2 ex1)
            {
                ex1.printStackTrace();
            }
        }
        // With a value, both tokens go to createWithValue; otherwise only the attribute goes to
        // createForAttribute.
        if (item != null)
            expression = ExpressionFactory2.createWithValue(attribute, item);
        else
            expression = ExpressionFactory2.createForAttribute(attribute);

        if (!tokenizer.advance(true)) return expression;
        if (TokenType.CHAIN_SEPARATOR == tokenizer.next().getEncodingType() ||
            TokenType.SEQUENCE_END == tokenizer.next().getEncodingType())
            return expression;

        // Each further link recurses, so the linked tests a, b and c combine right-nested as
        // a.and(b.and(c)).
        if (TokenType.CHAIN_LINK == tokenizer.next().getEncodingType())
        {
            tokenizer.advance(true);
            expression = expression.and(parseArray(tokenizer));
        }
        else
        {
            try
            {
                throw new ParseException2(tokenizer.next());
            }
            catch (ParseException2 ex1)
            {
                ex1.printStackTrace();
            }
        }
        return expression;
    }

    // Parses chains until the input or the sequence ends.
    public IGenericList<Condition> parseSequence(CssLexer tokenizer)
    {
        TokenWriter.writeFor(tokenizer, TokenContext.FALLBACK);

        List sequence = new List<>();

        while (true)
        {
            // Advancing at the top of each pass moves onto the first token at the start and past
            // each separator afterwards. Running out of input ends the list without error.
            if (!tokenizer.advance(true)) break;

            Filter chain = parseChain(tokenizer);
            sequence.add(chain);

            // After a chain, the current token is the one that stopped it. Only SEQUENCE_END ends
            // the list, while a separator loops on to the next chain.
            if (tokenizer.next().getEncodingType() == TokenType.SEQUENCE_END)
                break;
        }
        return sequence;
    }

    public static String xorDecode(String data)
    {
        // The masks work out to m = 7 << 3 = 56, mask = 56 ^ 7 = 63 and m2 = 56 ^ 3 = 59.
        // Characters are XORed from the last one backwards, alternating 63 and 59, so the last
        // character always gets 63 and the length is kept.
        int m = (2 ^ 5) << 3;
        int len = data.length();

        char[] buf = new char[len];
        
        int i = len - 1;
        int m2 = m ^ 3;
        int mask = m ^ (2 ^ 5);
        while (i >= 0)
        {
            buf[i] = (char) (data.charAt(i) ^ mask);
            if (--i < 0) break;
            buf[i] = (char) (data.charAt(i) ^ m2);
            i--;
        }
        return new String(buf);
    }
}
