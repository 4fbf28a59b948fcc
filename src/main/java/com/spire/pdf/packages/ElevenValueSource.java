/*
 * Supplies the fixed code 11 by overriding getCode from ValueSourceBase.
 */
package com.spire.pdf.packages;

public class ElevenValueSource extends ValueSourceBase {
   
   @Override
   public int getCode() {
      return 11;
   }
}
