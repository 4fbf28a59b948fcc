/*
 * Operator token list of kind OBJECT_ARRAY over ObjectKind values. ofDefault seeds it with
 * ObjectKind.DEFAULT, and the public constructor builds it from a token and its values.
 * newInstance returns an empty list through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedArrayObject extends OperatorBase2<ObjectKind> {
   private TypedArrayObject() {
   }

   private TypedArrayObject(ObjectKind type) {
      super(TokenType2.OBJECT_ARRAY, type);
   }

   public TypedArrayObject(Token token, IGenericList<Token> values) {
      super(TokenType2.OBJECT_ARRAY, token, values);
   }

   @Override
   public TokenListBase newInstance() {
      return new TypedArrayObject();
   }

   public static TypedArrayObject ofDefault() {
      return new TypedArrayObject(ObjectKind.DEFAULT);
   }
}
