/*
 * Print exception that reports exactly one unsupported document flavor, the one given at
 * construction.
 */
package com.spire.pdf.packages;

import javax.print.DocFlavor;
import javax.print.FlavorException;
import javax.print.PrintException;

public class FlavorPrintException extends PrintException implements FlavorException {
   private DocFlavor flavor;

   public FlavorPrintException(String s, DocFlavor inf) {
      super(s);
      this.flavor = inf;
   }

   @Override
   public DocFlavor[] getUnsupportedFlavors() {
      // A new one-element array is built on every call.
      DocFlavor[] arr = new DocFlavor[]{this.flavor};
      return arr;
   }
}
