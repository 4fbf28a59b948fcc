/*
 * A token list of type VALUE_LIST whose value is a ValueArray. The value comes directly from a
 * constructor, from createDefault, or from operand tokens. For tokens, parseValues runs an
 * OperandList over this list's token and the operands and wraps the result in a new ValueArray.
 * newInstance returns a bare instance from the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueList2 extends TokenListBase<ValueArray> {
   private ValueList2() {
   }

   public static ValueList2 createDefault() {
      return new ValueList2(ValueArray.createDefault());
   }

   public ValueList2(ValueArray value) {
      super(TokenType2.VALUE_LIST, value);
   }

   public ValueList2(Token token, Token[] operands) {
      super(TokenType2.VALUE_LIST, token, operands);
   }

   public ValueList2(Token token, IGenericList<Token> operands) {
      super(TokenType2.VALUE_LIST, token, operands);
   }

   @Override
   public TokenListBase<ValueArray> newInstance() {
      ValueList2 clone = new ValueList2();
      return clone;
   }

   @Override
   public ValueArray parseValues(IGenericList<Token> operands) {
      OperandList serializer = new OperandList(this.getToken(), operands);
      serializer.parse();
      return new ValueArray(serializer.getResult());
   }
}
