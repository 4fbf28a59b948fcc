/*
 * A token list of type NAME_LIST holding NameValue items. The factories wrap NameValue.DEFAULT or
 * NameValue.EMPTY. newInstance returns a bare instance from the private constructor, with no value
 * or token set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NameList extends OperatorBase2<NameValue> {
   private NameList() {
   }

   public NameList(NameValue value) {
      super(TokenType2.NAME_LIST, value);
   }

   public NameList(Token token, IGenericList<Token> operands) {
      super(TokenType2.NAME_LIST, token, operands);
   }

   public static NameList createDefaultValue() {
      return new NameList(NameValue.DEFAULT);
   }

   public static NameList createEmpty() {
      return new NameList(NameValue.EMPTY);
   }

   @Override
   public TokenListBase<Item<NameValue>> newInstance() {
      NameList clone = new NameList();
      return clone;
   }
}
