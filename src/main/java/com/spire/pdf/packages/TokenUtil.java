/*
 * Static helpers that inspect lexer Tokens by their type. classify counts matches of a token's
 * text in a FontDirectory built once when the class loads. expectType reports a type mismatch by
 * printing a stack trace. groupTokens builds lists of tokens, and the predicates test for families
 * of token types.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerator;

public class TokenUtil {
   private static FontDirectory transformer;

   private TokenUtil() {
   }

   public static TokenKind classify(Token token) {
      int count = 0;
      // One match gives ONE_PART, two give TWO_PARTS, and zero or more than two give OTHER.
      count = transformer.findAll(token.getText()).count();
      TokenKind kind = TokenKind.OTHER;
      if (count == 1) {
         kind = TokenKind.ONE_PART;
      } else if (count == 2) {
         kind = TokenKind.TWO_PARTS;
      }

      return kind;
   }

   public static void expectType(Token token, TokenType type) {
      if (token.getEncodingType() != type) {
         // The exception is caught straight away, so a mismatch prints a stack trace and the
         // caller carries on.
         try {
            throw new ParseException2(token);
         } catch (ParseException2 e) {
            e.printStackTrace();
         }
      }

   }

   public static IGenericList<IGenericList<Token>> groupTokens(IGenericList<Token> values) {
      IEnumerator iterator = values.iterator();
      int groupCount = 0;
      IGenericList<IGenericList<Token>> groups = new List();

      // Each pass reads one token to test its type, then takes the following token from the
      // iterator as the one to store. A comma test token adds to the most recent group; any other
      // type opens a new group.
      while(iterator.hasNext()) {
         if (((Token)iterator.next()).getEncodingType() == TokenType.COMMA) {
            if (groupCount == 0) {
               groups.addItem(new List());
               ((IGenericList)groups.get_Item(0)).addItem(iterator.next());
            } else {
               ((IGenericList)groups.get_Item(groupCount - 1)).addItem(iterator.next());
            }
         } else {
            groups.addItem(new List());
            ((IGenericList)groups.get_Item(groupCount++)).addItem(iterator.next());
         }
      }

      return groups;
   }

   public static String escapeQuotes(Token token) {
      // Removes single and double quote characters through StringHelper.trimChars rather than
      // escaping them.
      return StringHelper.trimChars(token.getText(), '\'', '"');
   }

   public static boolean isSeparator(Token token) {
      return TokenType.AT == token.getEncodingType() || TokenType.DOUBLE_COLON == token.getEncodingType() || TokenType.OPEN_PAREN == token.getEncodingType() || TokenType.OPEN_BRACKET == token.getEncodingType();
   }

   /** Whether the token is whitespace or a comment, which the lexer passes over when it skips whitespace. */
   public static boolean isWhitespace(Token token) {
      return TokenType.WHITESPACE == token.getEncodingType() || TokenType.COMMENT == token.getEncodingType();
   }

   public static boolean isOperatorToken(Token token) {
      return TokenType.AND == token.getEncodingType() || TokenType.OR == token.getEncodingType() || TokenType.MOD == token.getEncodingType() || TokenType.DIV == token.getEncodingType() || TokenType.EQUAL == token.getEncodingType() || TokenType.NOT_EQUAL == token.getEncodingType() || TokenType.LESS == token.getEncodingType() || TokenType.LESS_OR_EQUAL == token.getEncodingType() || TokenType.GREATER == token.getEncodingType() || TokenType.GREATER_OR_EQUAL == token.getEncodingType() || TokenType.PLUS == token.getEncodingType() || TokenType.MINUS == token.getEncodingType() || TokenType.MULTIPLY == token.getEncodingType() || TokenType.SLASH == token.getEncodingType() || TokenType.DOUBLE_SLASH == token.getEncodingType() || TokenType.UNION == token.getEncodingType();
   }

   static {
      // Built once at class load and shared by every classify call. An exception here stops the
      // class from initialising at all.
      transformer = new FontDirectory(TextSource2.load(""), 0);
   }
}
