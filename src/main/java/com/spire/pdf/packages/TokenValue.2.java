/*
 * Operator token list of kind KIND_89 whose value is a ValueTag; the public constructors take the
 * tokens as a list, as an array, or as a ready value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenValue extends OperatorBase2<ValueTag> {
   /**
    * Only newInstance uses this to make a blank copy.
    */
   private TokenValue() {
   }

   public TokenValue(Token token, IGenericList<Token> values) {
      super(TokenType2.KIND_89, token, values);
   }

   public TokenValue(Token token, Token[] values) {
      super(TokenType2.KIND_89, token, values);
   }

   public TokenValue(ValueTag value) {
      super(TokenType2.KIND_89, value);
   }

   /**
    * Starts from ValueTag.DEFAULT.
    */
   public static TokenValue createEmpty() {
      return new TokenValue(ValueTag.DEFAULT);
   }

   @Override
   public TokenListBase<Item<ValueTag>> newInstance() {
      return new TokenValue();
   }
}
