/*
 * Compares two algorithms by their entry arrays. They are equal only when the lengths match and
 * each pair at the same index matches, so [a, b] and [b, a] differ unless matches pairs them
 * crosswise.
 */
package com.spire.pdf.packages;

public class ComponentArrayComparer extends ComparerBase {
   public static final Comparer INSTANCE = new ComponentArrayComparer();

   @Override
   public boolean signaturesEqual(Algorithm first, Algorithm second) {
      RelativeName[] firstComponents = first.getEntries();
      RelativeName[] secondComponents = second.getEntries();
      if (firstComponents.length != secondComponents.length) {
         return false;
      } else {
         for(int i = 0; i != firstComponents.length; ++i) {
            if (!this.matches(firstComponents[i], secondComponents[i])) {
               return false;
            }
         }

         return true;
      }
   }
}
