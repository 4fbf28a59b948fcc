/*
 * Holds four string constants, set once in the static initializer and shared wherever the class is
 * referenced.
 */
package com.aspose.email;

class XmlSettings {
   public static final String PREFIX;
   public static final String defaultNamespace;
   public static final String KEY_C;
   public static final String KEY_D;

   static {
      PREFIX = MessageDecoder.decode(new byte[]{});
      defaultNamespace = MessageDecoder.decode(new byte[]{});
      KEY_C = MessageDecoder.decode(new byte[]{});
      KEY_D = MessageDecoder.decode(new byte[]{});
   }
}
