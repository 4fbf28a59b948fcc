/*
 * Describes a string-valued property: it reports String as its value type, returns fixed type and
 * code values, and sets depth to 1 on construction.
 */
package com.spire.pdf.packages;

public class StringPropertyInfo extends SharedSettings
{
   //#region Constructors

   public StringPropertyInfo()
   {
      this.depth = 1;
   }

   //#endregion

   //#region Overrides

   @Override
   public int getTypeCode()
   {
      return 0;
   }

   @Override
   public RuntimeType2 getValueType()
   {
      return VariantConverter.describeType(String.class);
   }

   @Override
   public int getCode()
   {
      return 31;
   }

   //#endregion
}
