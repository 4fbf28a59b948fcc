package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceObject extends TokenListBase<SequenceValue> {
   @Override
   public TokenListBase<SequenceValue> newInstance() {
      return new SequenceObject();
   }

   @Override
   public SequenceValue parseValues(IGenericList<Token> values) {
      SequenceBuilder builder = new SequenceBuilder(this.getToken(), values);
      return new SequenceValue(builder.build());
   }

   public static SequenceObject empty() {
      return new SequenceObject(SequenceValue.ofDefault());
   }

   private SequenceObject() {
   }

   public SequenceObject(SequenceValue value) {
      super(TokenType2.SEQUENCE, value);
   }

   public SequenceObject(Token token, IGenericList<Token> values) {
      super(TokenType2.SEQUENCE, token, values);
   }
}
