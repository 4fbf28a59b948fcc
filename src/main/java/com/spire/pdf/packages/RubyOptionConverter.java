package com.spire.pdf.packages;

public class RubyOptionConverter extends ValueConverter<RubyMode> {
   private static final StringIndex rubyModeMap = new StringIndex("exclude-ruby", "include-ruby");

   @Override
   public boolean tryParseString(String token, RubyMode[] value) {
      int index = rubyModeMap.indexOf(token.toLowerCase());
      switch(index) {
      case 0:
         value[0] = RubyMode.EXCLUDE_RUBY;
         return true;
      case 1:
         value[0] = RubyMode.INCLUDE_RUBY;
         return true;
      default:
         throw new IllegalArgumentException(StringFactory2.getMessage(""));
      }
   }

   @Override
   public boolean tryParseToken(Token token, RubyMode[] value) {
      switch(token.getEncodingType()) {
      case EXCLUDE_TOKEN:
         value[0] = RubyMode.EXCLUDE_RUBY;
         return true;
      case INCLUDE_TOKEN:
         value[0] = RubyMode.INCLUDE_RUBY;
         return true;
      default:
         value[0] = RubyMode.fromLong(0L);
         return false;
      }
   }

   @Override
   public String format(RubyMode value) {
      switch(value) {
      case EXCLUDE_RUBY:
         return "exclude-ruby";
      case INCLUDE_RUBY:
         return "include-ruby";
      default:
         throw new IllegalArgumentException("value");
      }
   }
}
