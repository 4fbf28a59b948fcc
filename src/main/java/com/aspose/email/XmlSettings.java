package com.aspose.email;

class XmlSettings {
   public static final String KEY_A;
   public static final String KEY_B;
   public static final String KEY_C;
   public static final String KEY_D;

   static {
      KEY_A = MessageDecoder.decode(new byte[]{});
      KEY_B = MessageDecoder.decode(new byte[]{});
      KEY_C = MessageDecoder.decode(new byte[]{});
      KEY_D = MessageDecoder.decode(new byte[]{});
   }
}
