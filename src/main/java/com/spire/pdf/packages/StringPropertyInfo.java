package com.spire.pdf.packages;

public class StringPropertyInfo extends SharedSettings
{
   //#region Constructors

   public StringPropertyInfo()
   {
      this.valueKind = 1;
   }

   //#endregion

   //#region Overrides

   @Override
   public int getSubtype()
   {
      return 0;
   }

   @Override
   public RuntimeType2 getValueType()
   {
      return VariantConverter.describeType(String.class);
   }

   @Override
   public int getTypeCode()
   {
      return 31;
   }

   //#endregion
}
