/*
 * Turns an operator's tokens into a property collection of six operand kinds: numeric, name,
 * string, boolean, sequence and reference. parseTokens picks one of three layouts from the first
 * two tokens. It either reads the next six tokens in that fixed order or classifies each remaining
 * token by encoding type through createElement. buildDefaults supplies one default of each kind in
 * the same order, and newInstance makes copies through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IEnumerator;

public class PdfOperatorList extends OperatorBase3
{
  /**
   * Called by newInstance.
   */
  private PdfOperatorList()
  {
  }

  @Override
  public TokenListBase<OperatorBase4> newInstance()
  {
    return new PdfOperatorList();
  }

  @Override
  public PropertyCollection buildDefaults()
  {
    PropertyCollection properties = new PropertyCollection();
    properties.put(NumericOperand.createDefault());
    properties.put(NameOperand.createDefault());
    properties.put(StringOperand2.createDefault());
    properties.put(BooleanOperand.createDefault());
    properties.put(PdfSequenceToken.createDefault());
    properties.put(ReferenceOperand.createDefault());
    return properties;
  }

  public PdfOperatorList(Token operatorReference, IGenericList<Token> tokens)
  {
    // Fixes the token type to OPERATOR and passes on the reference token and the token list.
    super(TokenType2.OPERATOR, operatorReference, tokens);
  }

  /**
   * Wraps one token in the operand class for its encoding group, each tied to this list's own
   * token.
   */
  private PropertyItem createElement(Token token)
  {
    switch (token.getEncodingType())
    {
      case NUMERIC_0:
      case NUMERIC_1:
      case NUMERIC_2:
      case NUMERIC_3:
      case NUMERIC_4:
      case NUMERIC_5:
      case NUMERIC_6:
        return new NumericOperand(getToken(), new Token[] { token });
      case NAME_0:
      case NAME_1:
      case NAME_2:
      case NAME_3:
      case NAME_4:
      case NAME_5:
        return new NameOperand(getToken(), new Token[] { token });
      case STRING_0:
      case STRING_1:
      case STRING_2:
      case STRING_3:
      case STRING_4:
      case STRING_5:
      case STRING_6:
      case STRING_7:
      case STRING_8:
        return new StringOperand2(getToken(), new Token[] { token });
      case BOOLEAN_0:
      case BOOLEAN_1:
      case BOOLEAN_2:
      case BOOLEAN_3:
      case BOOLEAN_4:
      case BOOLEAN_5:
      case BOOLEAN_6:
      case BOOLEAN_7:
        return new BooleanOperand(getToken(), new Token[] { token });
      case SEQUENCE_0:
      case SEQUENCE_1:
      case SEQUENCE_2:
      case SEQUENCE_3:
      case SEQUENCE_4:
      case SEQUENCE_5:
      case SEQUENCE_6:
      case SEQUENCE_7:
        return new PdfSequenceToken(getToken(), new Token[] { token });
      case REFERENCE_0:
      case REFERENCE_1:
        return new ReferenceOperand(getToken(), new Token[] { token });
      default:
        // An unknown encoding type prints the stack trace of a ParseException2 and yields null,
        // which parseTokens passes to put as is.
        try
        {
          throw new ParseException2(token);
        }
        catch (ParseException2 e)
        {
          e.printStackTrace();
        }
        return null;
    }
  }

  @Override
  public PropertyCollection parseTokens(IGenericList<Token> tokens, PropertyCollection properties)
  {
    IEnumerator tokenEnum = tokens.iterator();
    boolean condition = tokenEnum.hasNext();
    // An empty token list is rejected with this list's own token.
    if (!condition) { throw new ParseException2(getToken()); }
    Token token = (Token) tokenEnum.next();
    // A leading NAME token means the next six tokens are the operands in fixed order.
    if (token.getEncodingType() == TokenType.NAME)
    {
      properties.put(new NumericOperand(getToken(), new Token[] { (Token) tokenEnum.next() }));
      properties.put(new NameOperand(getToken(), new Token[] { (Token) tokenEnum.next() }));
      properties.put(new StringOperand2(getToken(), new Token[] { (Token) tokenEnum.next() }));
      properties.put(new BooleanOperand(getToken(), new Token[] { (Token) tokenEnum.next() }));
      properties.put(new PdfSequenceToken(getToken(), new Token[] { (Token) tokenEnum.next() }));
      properties.put(new ReferenceOperand(getToken(), new Token[] { (Token) tokenEnum.next() }));
    }
    else if (((Token) tokenEnum.next()).getEncodingType() == TokenType.SHORTHAND)
    {
      // Each shorthand value except the boolean one becomes a new NAME token with text "normal"
      // that keeps the original token's format.
      properties.put(new NumericOperand(getToken(), new Token[] { new Token("normal", TokenType.NAME, ((Token) tokenEnum.next()).getFormat()) }));
      properties.put(new NameOperand(getToken(), new Token[] { new Token("normal", TokenType.NAME, ((Token) tokenEnum.next()).getFormat()) }));
      properties.put(new StringOperand2(getToken(), new Token[] { new Token("normal", TokenType.NAME, ((Token) tokenEnum.next()).getFormat()) }));
      properties.put(new BooleanOperand(getToken(), new Token[] { (Token) tokenEnum.next() }));
      properties.put(new PdfSequenceToken(getToken(), new Token[] { new Token("normal", TokenType.NAME, ((Token) tokenEnum.next()).getFormat()) }));
      properties.put(new ReferenceOperand(getToken(), new Token[] { new Token("normal", TokenType.NAME, ((Token) tokenEnum.next()).getFormat()) }));
    }
    else
    {
      // With neither layout, the first two tokens have already been read, and each later token is
      // classified on its own.
      Token nextToken;
      do
      {
        nextToken = (Token) tokenEnum.next();
        properties.put(createElement(nextToken));
      }
      while (tokenEnum.hasNext());
    }

    return properties;
  }
}
