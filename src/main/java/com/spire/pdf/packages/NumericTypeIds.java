package com.spire.pdf.packages;

/**
 * Registers six integer constants, 0 through 5, with EnumBase under decoded names; the class holds
 * only constants and cannot be instantiated.
 */
public final class NumericTypeIds extends EnumBase {
   public static final int ORDINAL_2 = 2;
   public static final int ORDINAL_1 = 1;
   public static final int ORDINAL_0 = 0;
   public static final int ORDINAL_3 = 3;
   public static final int ORDINAL_4 = 4;
   public static final int ORDINAL_5 = 5;

   private NumericTypeIds() {
   }

   static {
      // The static block runs once when the class loads and pairs each ordinal with a decoded name
      // string; the numbers match the ORDINAL fields.
      EnumBase.register(new EnumRegistration(NumericTypeIds.class, Integer.class) {
         {
            this.addEntry(SprmParser.decodeName(""), 0L);
            this.addEntry(StringDecoder.decode(""), 1L);
            this.addEntry(SprmParser.decodeName(""), 2L);
            this.addEntry(StringDecoder.decode(""), 3L);
            this.addEntry(SprmParser.decodeName(""), 4L);
            this.addEntry(StringDecoder.decode(""), 5L);
         }
      });
   }
}
