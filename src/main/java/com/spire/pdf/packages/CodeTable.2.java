/*
 * Builds, once at class initialization, a registry entry that maps 55 keys to the codes 0 through
 * 54 under EnumRegistry, and exposes the same codes as int constants. The static block hands
 * register an anonymous EnumRegistration for CodeTable with Integer as the value type, and its
 * instance initializer fills the table through put calls. Each CODE_n constant holds one
 * registered code, and every code from 0 to 54 is held by exactly one constant. The order is
 * shuffled, so CODE_n is not n minus one. The class has no instances and no behavior of its own.
 */
package com.spire.pdf.packages;

/**
 * Table correspondence of coded object and his code
 *
 */
public final class CodeTable extends EnumRegistry {
   static {
      // Runs only when CodeTable is initialized. The CODE_n fields are compile-time constants,
      // which Java inlines into callers, so reading them does not trigger this registration; some
      // other use of the class is needed, such as a static call or Class.forName.
      register(new EnumRegistration(CodeTable.class, Integer.class) {
         {
            // Codes rise by one per call from 0 to 54 with no gaps, and each is passed as a long
            // literal even though the registration names Integer as the value type. Keys come
            // alternately from IoErrorText.text and KeyDecoder.decode, except for the four plain
            // literals at codes 8, 9, 20 and 35.
            put(IoErrorText.text( ""), 0L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 1L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 2L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 3L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 4L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 5L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 6L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 7L);//$NON-NLS-1$
            put("", 8L);//$NON-NLS-1$
            put("", 9L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 10L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 11L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 12L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 13L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 14L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 15L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 16L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 17L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 18L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 19L);//$NON-NLS-1$
            put("", 20L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 21L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 22L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 23L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 24L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 25L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 26L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 27L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 28L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 29L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 30L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 31L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 32L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 33L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 34L);//$NON-NLS-1$
            put("", 35L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 36L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 37L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 38L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 39L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 40L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 41L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 42L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 43L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 44L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 45L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 46L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 47L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 48L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 49L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 50L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 51L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 52L);//$NON-NLS-1$
            put(KeyDecoder.decode( ""), 53L);//$NON-NLS-1$
            put(IoErrorText.text( ""), 54L);//$NON-NLS-1$
         }
      });
   }
   /**
    * Each constant must equal the code put for its key above, and the order here is unrelated to
    * the table order. For example, CODE_1 is 1, CODE_2 is 19 and CODE_46 is 0. A new constant
    * therefore needs an unused code, 55 or higher, together with a matching put.
    */
   public static final int CODE_1 = 1;
   public static final int CODE_2 = 19;
   public static final int CODE_3 = 32;
   public static final int CODE_4 = 22;
   public static final int CODE_5 = 3;
   public static final int CODE_6 = 46;
   public static final int CODE_7 = 29;
   public static final int CODE_8 = 36;
   public static final int CODE_9 = 45;
   public static final int CODE_10 = 21;
   public static final int CODE_11 = 28;
   public static final int CODE_12 = 23;
   public static final int CODE_13 = 54;
   public static final int CODE_14 = 52;
   public static final int CODE_15 = 40;
   public static final int CODE_16 = 53;
   public static final int CODE_17 = 47;
   public static final int CODE_18 = 2;
   public static final int CODE_19 = 50;
   public static final int CODE_20 = 16;
   public static final int CODE_21 = 33;
   public static final int CODE_22 = 25;
   public static final int CODE_23 = 48;
   public static final int CODE_24 = 12;
   public static final int CODE_25 = 18;
   public static final int CODE_26 = 35;
   public static final int CODE_27 = 37;
   public static final int CODE_28 = 20;
   public static final int CODE_29 = 4;
   public static final int CODE_30 = 44;
   public static final int CODE_31 = 31;
   public static final int CODE_32 = 11;
   public static final int CODE_33 = 24;
   public static final int CODE_34 = 15;
   public static final int CODE_35 = 49;
   public static final int CODE_36 = 39;
   public static final int CODE_37 = 7;
   public static final int CODE_38 = 9;
   public static final int CODE_39 = 6;
   public static final int CODE_40 = 26;
   public static final int CODE_41 = 13;
   public static final int CODE_42 = 41;
   public static final int CODE_43 = 38;
   public static final int CODE_44 = 51;
   public static final int CODE_45 = 43;
   public static final int CODE_46 = 0;
   public static final int CODE_47 = 14;
   public static final int CODE_48 = 34;
   public static final int CODE_49 = 42;
   public static final int CODE_50 = 10;
   public static final int CODE_51 = 30;
   public static final int CODE_52 = 27;
   public static final int CODE_53 = 8;
   public static final int CODE_54 = 5;
   public static final int CODE_55 = 17;
   /**
    * Private so the class is used only through its static members.
    */
   private CodeTable() {
   }
}
