/*
 * Operator node of type TAGGED, built either from a token with its chain or from a payload alone.
 * newInstance returns a fresh empty node from the private constructor, and createDefault wraps
 * TokenPayload.DEFAULT.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TaggedTokenValue
  extends OperatorBase2<TokenPayload>
{
  private TaggedTokenValue() {}
  
  @Override
  public TokenListBase<Item<TokenPayload>> newInstance() {
    return new TaggedTokenValue();
  }
  
  public TaggedTokenValue(Token token, IGenericList<Token> chain) {
    super(TokenType2.TAGGED, token, chain);
  }

  
  public static TaggedTokenValue createDefault() {
    return new TaggedTokenValue(TokenPayload.DEFAULT);
  }
  
  public TaggedTokenValue(TokenPayload value) {
    super(TokenType2.TAGGED, value);
  }
}
