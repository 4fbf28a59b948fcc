package com.spire.pdf.packages;

@ModeSet
public final class OptionType extends EnumBase {
   public static final int FLAG_NONE = 0;
   public static final int FLAG_SECONDARY = 1;
   public static final int FLAG_PRIMARY = 2;

   static {
      EnumBase.register(new EnumRegistration(OptionType.class, Integer.class) {
         {
            this.addValue(EvenTypeStrings.getName(""), 0L);
            this.addValue(ErrorMessages.getMessage(""), 1L);
            this.addValue(EvenTypeStrings.getName(""), 2L);
         }
      });
   }

   private OptionType() {
   }

}
