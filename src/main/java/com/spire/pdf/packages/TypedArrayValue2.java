/*
 * Operator token list of kind VALUE_ARRAY over ValueKeyword values. It can be built from a token
 * and its values or from a single keyword, and ofEmpty uses ValueKeyword.DEFAULT. newInstance
 * returns an empty list through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedArrayValue2 extends OperatorBase2<ValueKeyword> {
   private TypedArrayValue2() {
   }

   public TypedArrayValue2(Token token, IGenericList<Token> values) {
      super(TokenType2.VALUE_ARRAY, token, values);
   }

   public static TypedArrayValue2 ofEmpty() {
      return new TypedArrayValue2(ValueKeyword.DEFAULT);
   }

   @Override
   public TokenListBase<Item<ValueKeyword>> newInstance() {
      return new TypedArrayValue2();
   }

   public TypedArrayValue2(ValueKeyword value) {
      super(TokenType2.VALUE_ARRAY, value);
   }
}
