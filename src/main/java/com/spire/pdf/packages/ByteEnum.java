/*
 * Registers the four byte constants 0 to 3, each paired with a name string, with EnumBase when the
 * class loads so they can be looked up through the shared registry; the private constructor
 * prevents instances.
 */
package com.spire.pdf.packages;

public final class ByteEnum extends EnumBase {
   public static final byte valueZero = 0;
   public static final byte valueTwo = 2;
   public static final byte valueThree = 3;
   public static final byte valueOne = 1;

   private ByteEnum() {
   }

   static {
      EnumBase.register(new EnumRegistration(ByteEnum.class, Byte.class) {
         {
            this.addEntry(StreamContext.decode(""), (long)((byte)0));
            this.addEntry(MessageDecoder.decode(""), (long)((byte)1));
            this.addEntry(StreamContext.decode(""), (long)((byte)2));
            this.addEntry(MessageDecoder.decode(""), (long)((byte)3));
         }
      });
   }
}
