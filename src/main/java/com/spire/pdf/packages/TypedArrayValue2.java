package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedArrayValue2 extends OperatorBase2<ValueKind> {
   private TypedArrayValue2() {
   }

   public TypedArrayValue2(Token token, IGenericList<Token> values) {
      super(TokenType2.VALUE_ARRAY, token, values);
   }

   public static TypedArrayValue2 ofEmpty() {
      return new TypedArrayValue2(ValueKind.DEFAULT);
   }

   @Override
   public TokenListBase<Item<ValueKind>> newInstance() {
      return new TypedArrayValue2();
   }

   public TypedArrayValue2(ValueKind value) {
      super(TokenType2.VALUE_ARRAY, value);
   }
}
