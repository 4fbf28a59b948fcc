package com.spire.pdf.packages;

// Hidden-string holder: decodeText, getString, of are stand-ins that return the empty string.

import com.spire.ms.System.Collections.Generic.IGenericList;

public class KeywordUtil {
   private Token token;
   private IGenericList<Token> tokens;

   public Token getToken() {
      return (Token) this.tokens;
   }

   public boolean isFirstTypeMatch() {
      boolean flag;
      if (this.hasAtMostTwoTokens() && this.getToken().getEncodingType() == TokenType.FIRST_TYPE) {
         flag = true;
      } else {
         flag = false;
      }

      return flag;
   }

   public boolean isSecondTypeMatch() {
      boolean flag;
      if (this.hasAtMostTwoTokens() && this.tokens.size() > 1 && this.tokens.get_Item(1).getEncodingType() == TokenType.SECOND_TYPE) {
         flag = true;
      } else {
         flag = false;
      }

      return flag;
   }

   public boolean hasAtMostTwoTokens() {
      boolean flag;
      if (this.tokens.size() <= 2) {
         flag = true;
      } else {
         flag = false;
      }

      return flag;
   }

   public KeywordUtil(Token token, IGenericList<Token> tokens) {
      this.token = token;
      this.tokens = tokens;
   }

   public void validateNotEmpty() {
      try {   
    	  if (this.tokens.size() == 0) {       
    	         throw new ParseException2(this.token);
    	      }    	  
      }catch(ParseException2 pe) {
    	  pe.printStackTrace();
      }
   }

   // Undoes the alternating XOR applied to obfuscated strings, walking from the end.
   public static String unscramble(String res) {
      byte digit3 = (byte)(5 << 4 ^ (2 << 2 ^ 3));
      int len = res.length();
      char[] arr = new char[len];
      byte digit2 = (byte)(4 << 4 ^ 3);
      byte digit = (byte)((3 ^ 5) << 4 ^ 5);

      for(int i = len - 1; i >= 0; --i) {
         arr[i]  = (char)(res.charAt(i) ^ digit);
         if (--i < 0) {
            break;
         }

         arr[i] = (char)(res.charAt(i) ^ digit2);
      }

      return new String(arr);
   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String of(String s) {
        return "";
    }
}
