/*
 * Wraps a ComputedStyle and forwards typed lookups to it: by token type, by token type with a
 * fallback, or by resolving a given default. settings is public and stays null after the
 * no-argument constructor, so each lookup then throws a NullPointerException until it is set.
 */
package com.spire.pdf.packages;

public class ValueHolder3 {
   public ComputedStyle settings;

   // XOR-decodes a string from its end, alternating two keys
   public static String xorDecode(String text) {
      char key1 = (char)(1 << 3 ^ 5);
      char key2 = (char)(3 << 3);
      int len = text.length();
      char[] chars = new char[len];

      // Parity is counted from the end, so the last character takes key1 and the one before it
      // key2, alternating; running the method twice returns the input.
      for(int idx = len - 1; idx >= 0; --idx) {
         chars[idx] = (char)(text.charAt(idx) ^ ((len - 1 - idx) % 2 == 0 ? key1 : key2));
      }

      return new String(chars);
   }

   public <T extends TokenListBase<?>> T getOrDefault(TokenType2 type, T defaultValue) {
      return this.settings.lookupOrDefault(type, defaultValue);
   }

   public <T extends StyleValue> T getValue(TokenType2 type) {
      return this.settings.lookup(type);
   }

   public <T extends StyleValue> T resolveDefault(T defaultValue) {
      return this.settings.resolve(defaultValue);
   }

   public ValueHolder3() {
   }

   public ComputedStyle getSettings() {
      return this.settings;
   }

   public ValueHolder3(ComputedStyle settings) {
      this.settings = settings;
   }
}
