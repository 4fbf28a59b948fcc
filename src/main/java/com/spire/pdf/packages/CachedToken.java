/*
 * Memoizes one CachedToken per token-type code in a static dictionary. getOrCreate builds the
 * FontDirectory with the DEFAULT transformer on the first request for a code, then returns that
 * same instance, so types sharing a code share it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class CachedToken {
   private FontDirectory value;
   public static Dictionary<Integer, CachedToken> cache = new Dictionary<>();
   private TokenType type;

   public CachedToken(TokenType type, FontDirectory value) {
      this.type = type;
      this.value = value;
   }

   public FontDirectory getValue() {
      return this.value;
   }

   public TokenType getType() {
      return this.type;
   }

   public static CachedToken getOrCreate(TokenType tokenType) {
      if (!cache.containsKey(tokenType.getCode())) {
         cache.addItem(tokenType.getCode(), new CachedToken(tokenType, TokenPatterns.create(tokenType, TransformerKind.DEFAULT)));
      }

      return cache.get_Item(tokenType.getCode());
   }
}
