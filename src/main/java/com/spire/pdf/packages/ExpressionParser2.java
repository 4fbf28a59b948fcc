/*
 * Parses a short expression string by removing spaces, tokenizing it and building an Expression
 * from the first one, two or three tokens. Any tokens after the third are ignored. Both parse
 * methods share the same tokenizing steps and use tokenToValue to turn each token into an integer
 * or name value. They differ only in how they combine those values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ExpressionParser2
{
    public static Expression parseExpression(String text)
    {
        // Only plain space characters are removed, so tabs and other whitespace reach the
        // tokenizer.
        text = text.replace(" ", "");
        TokenEnumerable tokenIterator = TokenIterator.tokenize(text);
        // The token sequence is copied into a list so the tokens can be read by index and counted.
        IGenericList<Token> encodedTexts = new List<Token>((IGenericEnumerable) tokenIterator);
        if (encodedTexts.size() == 1) {
            return tokenToValue(encodedTexts.get_Item(0));
        }
        else if(encodedTexts.size() == 2) {
            if(encodedTexts.get_Item(0).getEncodingType() == TokenType.PREFIX_OPERATOR) {
                // When the first token is a prefix operator, the pair is joined with combineLeft;
                // any other leading token uses combine.
                return Expression.combineLeft(tokenToValue(encodedTexts.get_Item(0)), tokenToValue(encodedTexts.get_Item(1)));
            }
            else {
                return Expression.combine(tokenToValue(encodedTexts.get_Item(0)), tokenToValue(encodedTexts.get_Item(1)));
            }
        }
        else {
            Expression exp1 = tokenToValue(encodedTexts.get_Item(0));
            Expression exp2 = tokenToValue(encodedTexts.get_Item(1));
            Expression exp3 = tokenToValue(encodedTexts.get_Item(2));
            // The first two tokens are grouped first. For tokens a, b, c the result is
            // combineLeft(combine(a, b), c).
            return Expression.combineLeft(Expression.combine(exp1, exp2), exp3);
        }
    }

    public static Expression parseReversedExpression(String text)
    {
        text = text.replace(" ", "");
        TokenEnumerable tokenIterator = TokenIterator.tokenize(text);
        IGenericList<Token> encodedTexts = new List<Token>((IGenericEnumerable) tokenIterator);
        if (encodedTexts.size() == 1) {
            return tokenToValue(encodedTexts.get_Item(0));
        }
        else if(encodedTexts.size() == 2) {
            if(encodedTexts.get_Item(0).getEncodingType() == TokenType.PREFIX_OPERATOR) {
                // In reversed form, a prefix operator followed by one token yields only the
                // operator's value, and the second token is not used.
                return tokenToValue(encodedTexts.get_Item(0));
            }
            else {
                return Expression.combineReversed(tokenToValue(encodedTexts.get_Item(1)), tokenToValue(encodedTexts.get_Item(0)));
            }
        }
        else {
            Expression left = tokenToValue(encodedTexts.get_Item(0));
            Expression right = tokenToValue(encodedTexts.get_Item(2));
            // The grouping runs right to left. The middle token is joined to the right one, and
            // that result is then combined with the left token.
            Expression middle = Expression.combineMiddle(tokenToValue(encodedTexts.get_Item(1)), right);
            return Expression.combineReversed(middle, left);
        }
    }

    public static Expression tokenToValue(Token text)
    {
        // NEGATIVE_SIGN maps to -1, POSITIVE_SIGN to 1, and every other non-number type becomes a
        // name built from the token text. Integer.parseInt throws NumberFormatException for digits
        // outside the int range.
        if (text.getEncodingType() == TokenType.NUMBER)
            return Expression.ofInteger(Integer.parseInt(text.getText()));
        else if (text.getEncodingType() == TokenType.NEGATIVE_SIGN)
            return Expression.ofInteger(-1);
        else if(text.getEncodingType() == TokenType.POSITIVE_SIGN)
            return Expression.ofInteger(1);
        else return Expression.ofName(text.getText());

    }
}
