package com.spire.pdf.packages;

public class ComponentArrayComparer extends ComparerBase {
   public static final Comparer INSTANCE = new ComponentArrayComparer();

   @Override
   public boolean sequencesEqual(Algorithm first, Algorithm second) {
      PdfArray[] firstComponents = first.getComponents();
      PdfArray[] secondComponents = second.getComponents();
      if (firstComponents.length != secondComponents.length) {
         return false;
      } else {
         for(int i = 0; i != firstComponents.length; ++i) {
            if (!this.compareItems(firstComponents[i], secondComponents[i])) {
               return false;
            }
         }

         return true;
      }
   }
}
