package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ColorListParser extends TokenListBase<ColorValueList> {
   private ColorListParser() {
   }

   public ColorListParser(Token token, IGenericList<Token> values) {
      super(TokenType2.KIND_187, token, values);
   }

   public ColorListParser(ColorValueList value) {
      super(TokenType2.KIND_187, value);
   }

   public static ColorListParser createDefault() {
      return new ColorListParser(ColorValueList.createEmpty());
   }

   @Override
   public ColorValueList parseValues(IGenericList<Token> values) {
      if (new TokenScanner(this.getToken(), values).getToken().getEncodingType() == ValueType.KIND_214) {
         return ColorValueList.createEmpty();
      }
      return new ColorValueList(values);
   }

   @Override
   public TokenListBase<ColorValueList> newInstance() {
      return new ColorListParser();
   }
}
