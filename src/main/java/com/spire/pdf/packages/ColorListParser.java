/*
 * Parses a token list of kind KIND_187 into a SequenceValue2, or supplies an empty sequence as its
 * default.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ColorListParser extends TokenListBase<SequenceValue2> {
   /**
    * Used only by newInstance to create a blank copy.
    */
   private ColorListParser() {
   }

   public ColorListParser(Token token, IGenericList<Token> values) {
      super(TokenType2.KIND_187, token, values);
   }

   public ColorListParser(SequenceValue2 value) {
      super(TokenType2.KIND_187, value);
   }

   public static ColorListParser createDefault() {
      return new ColorListParser(SequenceValue2.createEmpty());
   }

   @Override
   public SequenceValue2 parseValues(IGenericList<Token> values) {
      // Returns an empty sequence when the token the scanner yields is of type KIND_214; otherwise
      // the whole list becomes the sequence.
      if (new TokenScanner(this.getToken(), values).getToken().getEncodingType() == TokenType.KIND_214) {
         return SequenceValue2.createEmpty();
      }
      return new SequenceValue2(values);
   }

   @Override
   public TokenListBase<SequenceValue2> newInstance() {
      return new ColorListParser();
   }
}
