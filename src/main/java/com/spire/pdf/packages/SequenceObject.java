/*
 * A token list of sequence type whose values SequenceBuilder builds from this object's token and
 * the given tokens. newInstance uses the private no-argument constructor, and empty wraps an empty
 * sequence value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceObject extends TokenListBase<SequenceValue2> {
   @Override
   public TokenListBase<SequenceValue2> newInstance() {
      return new SequenceObject();
   }

   @Override
   public SequenceValue2 parseValues(IGenericList<Token> values) {
      SequenceBuilder builder = new SequenceBuilder(this.getToken(), values);
      return new SequenceValue2(builder.build());
   }

   public static SequenceObject empty() {
      return new SequenceObject(SequenceValue2.createEmpty());
   }

   private SequenceObject() {
   }

   public SequenceObject(SequenceValue2 value) {
      super(TokenType2.SEQUENCE, value);
   }

   public SequenceObject(Token token, IGenericList<Token> values) {
      super(TokenType2.SEQUENCE, token, values);
   }
}
