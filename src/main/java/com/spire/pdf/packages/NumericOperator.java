/*
 * Operator token list whose value is a single TokenOperand parsed from the current token.
 * parseValues reads a number token through OperandParser and an infinity token as positive
 * infinity in DefaultValues2.DEFAULT_UNIT; newInstance and createDefault build instances through
 * the constructors, all tagged TokenType2.OPERATOR.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NumericOperator extends TokenListBase<TokenOperand> {
   public NumericOperator(Token token, IGenericList<Token> values) {
      super(TokenType2.OPERATOR, token, values);
   }

   @Override
   public TokenOperand parseValues(IGenericList<Token> values) {
      // The scanner is built from this instance's token and the given values, and only its current
      // token decides the branch.
      TokenScanner parser = new TokenScanner(this.getToken(), values);
      switch(parser.getToken().getEncodingType()) {
         case NUMBER_TOKEN:
            Operand2 operand = (new OperandParser(true)).parse(parser.getToken());
            if (operand.getValue() < 0.0F) {
               try {
                  throw new ParseException2(parser.getToken());
               } catch (ParseException2 ex) {
                  ex.printStackTrace();
               }
            }

            return new TokenOperand(parser.getToken(), operand);
         case INFINITY_TOKEN:
            return new TokenOperand(parser.getToken(), new Operand2(Float.POSITIVE_INFINITY, DefaultValues2.DEFAULT_UNIT));
         // Any other token kind yields null after the stack trace is printed.
         default:
            try {
               throw new ParseException2(parser.getToken());
            } catch (ParseException2 ex) {
               ex.printStackTrace();
               return null;
            }
      }
   }

   private NumericOperator() {
   }

   public NumericOperator(TokenOperand value) {
      super(TokenType2.OPERATOR, value);
   }

   public static NumericOperator createDefault() {
      return new NumericOperator(TokenOperand.empty());
   }

   @Override
   public TokenListBase<TokenOperand> newInstance() {
      return new NumericOperator();
   }
}
