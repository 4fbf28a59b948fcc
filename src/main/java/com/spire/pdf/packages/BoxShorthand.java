/*
 * Parses one to four tokens into the top, right, bottom and left lengths of a box, in the usual
 * CSS shorthand order. The constructor first expands the token list to exactly four entries with
 * normalizeTokens. It then turns each entry into a LengthValue: an AUTO token gives an auto
 * length, and any other token goes through an OperandParser and is copied from the resulting
 * Operand2. The no-argument constructor gives all four sides a 1.0 length in the default unit, and
 * toText formats the sides in top, right, bottom, left order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class BoxShorthand extends TokenBase
{
    private LengthValue top;
    private LengthValue right;
    private LengthValue bottom;
    private LengthValue left;
    
    @Override
    public String toText()
    {
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendFormatted(builder, TextCodec.unscramble(""), getTop(), getRight(), getBottom(), getLeft());
        return builder.toString();
    }

    public LengthValue getRight()
    {
        return right;
    }

    /**
     * Missing sides are filled from the given ones: one token is used for all sides, two tokens a
     * b give a b a b, three tokens a b c give a b c b, and four are kept as they are.
     */
    private static IGenericList<Token> normalizeTokens(IGenericList<Token> tokens)
    {
        Token[] resultTokens = new Token[4];
        tokens.copyToTArray(resultTokens, 0);
        switch (tokens.size())
        {
            case 1:
                Token token = tokens.get_Item(0);
                resultTokens[1] = (resultTokens[2] = (resultTokens[3] = token));
                break;
            case 2:
                resultTokens[2] = tokens.get_Item(0);
                resultTokens[3] = tokens.get_Item(1);
                break;
            case 3:
                resultTokens[3] = tokens.get_Item(1);
                break;
            default:
                break;
        }
        return ArrayUtil.toList(resultTokens);
    }

    public LengthValue getBottom()
    {
        return bottom;
    }

    public LengthValue getLeft()
    {
        return left;
    }

    public BoxShorthand(IGenericList<Token> tokens)
    {
        super(tokens.get_Item(0));
        if (tokens.size() > 4)
        {
            try
            {
                throw new ParseException2(tokens.get_Item(4));
            }
            catch (ParseException2 ex)
            {
                ex.printStackTrace();
            }
        }
        // From here on tokens has exactly four entries, so indexes 0 to 3 all exist.
        tokens = normalizeTokens(tokens);
        TokenParserBase operandParser = new OperandParser(true);
        top = (tokens.get_Item(0).getEncodingType() == TokenType.AUTO)
            ? LengthValue.createAuto()
            : LengthValue.copyOf((Operand2) operandParser.parseToken(tokens.get_Item(0)));

        right = (tokens.get_Item(1).getEncodingType() == TokenType.AUTO)
            ? LengthValue.createAuto()
            : LengthValue.copyOf((Operand2) operandParser.parseToken(tokens.get_Item(1)));

        bottom = (tokens.get_Item(2).getEncodingType() == TokenType.AUTO)
            ? LengthValue.createAuto()
            : LengthValue.copyOf((Operand2) operandParser.parseToken(tokens.get_Item(2)));

        left = (tokens.get_Item(3).getEncodingType() == TokenType.AUTO)
            ? LengthValue.createAuto()
            : LengthValue.copyOf((Operand2) operandParser.parseToken(tokens.get_Item(3)));

    }

    public static BoxShorthand createDefault()
    {
        return new BoxShorthand();
    }

    public LengthValue getTop()
    {
        return top;
    }

    public BoxShorthand()
    {
        super(Token.createEmpty());
        // All four fields refer to the same LengthValue instance.
        left = (bottom = (right = (top = new LengthValue(1.0F, DefaultValues2.DEFAULT_UNIT))));
    }
}
