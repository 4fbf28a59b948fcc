/*
 * Renders ASN.1 values as text through the inherited appendValue, starting with an empty prefix
 * and the flag false.
 */
package com.spire.pdf.packages;

public class ValueFormatter extends FormatterBase {
   public static String formatToString(BaseValue value) {
      StringBuffer buffer = new StringBuffer();
      // Formats the result of the value's getResources() rather than the value itself.
      appendValue("", false, value.getResources(), buffer);
      return buffer.toString();
   }

   public static String formatObjectToString(AsnPrimitive value) {
      StringBuffer buffer = new StringBuffer();
      appendValue("", false, value, buffer);
      return buffer.toString();
   }
}
