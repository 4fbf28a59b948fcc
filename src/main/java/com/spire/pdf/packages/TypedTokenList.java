/*
 * A TokenListBase of TokenValue entries tagged TYPED_LIST, built either from a single value or
 * from a parenthesized token list. parseValues turns a token list into one TokenValue, and
 * newInstance creates blank lists through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedTokenList extends TokenListBase<TokenValue>
{
  public static TypedTokenList defaultInstance()
  {
    return new TypedTokenList(TokenValue.create());
  }

  public TypedTokenList(TokenValue nbr)
  {
    super(TokenType2.TYPED_LIST, nbr);
  }

  public TypedTokenList(Token leftParen, IGenericList<Token> tokens)
  {
    super(TokenType2.TYPED_LIST, leftParen, tokens);
  }

  private TypedTokenList()
  {
  }

  @Override public TokenListBase<TokenValue> newInstance()
  {
    return new TypedTokenList();
  }

  @Override public TokenValue parseValues(IGenericList<Token> tokens)
  {
    return new TokenValue(tokens);
  }
}
