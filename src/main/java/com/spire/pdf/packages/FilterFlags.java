/*
 * Holds bit-mask constants and builds NodeFilter predicates from a combined mask. Each check in
 * matches pairs one bit, tested with hasFlag, with a property of the element or, for top-level
 * elements, of the ImageParameters context. A match on any pair returns true, so setting more bits
 * can only widen the filter. hasFlag is a plain bitwise test: hasFlag(132, 4) gives 132 & 4 = 4,
 * which is true, while hasFlag(132, 8) gives 0, which is false.
 */
package com.spire.pdf.packages;

public class FilterFlags {
   public static final int FLAG_TOP_LEVEL = 1;
   public static final int FLAG_ELEMENT = 8;
   public static final int FLAG_UNNAMED = 64;
   public static final int FLAG_NON_ENTRY = 256;
   public static final int FLAG_EMPTY_NAME = 16;
   public static final int NONE = 0;
   public static final int FLAG_SUBTYPE = 32;
   public static final int FLAG_FLAGGED = 4;
   public static final int FLAG_TYPED = 128;

   public FilterFlags() {
   }

   public static NodeFilter createFilter(final int flags, final ImageParameters context) {
      return new NodeFilter() {
         @Override
         public boolean matches(NamedElement element) {
            // Top-level elements can only match through the name check plus either bit 1 with a
            // colour map or bit 8 without an image mask; all other bits are ignored for them.
            if (element.isTopLevel) {
               if (element.name.equals("")) {
                  if (context.hasColorMap && FilterFlags.hasFlag(flags, 1)) {
                     return true;
                  }

                  if (!context.isImageMask && FilterFlags.hasFlag(flags, 8)) {
                     return true;
                  }
               }
            } else {
               boolean isElementNode = element instanceof ElementNode;
               boolean flagged = element.flagged;
               // Bit 8 matches every non-top-level element, so the later checks only decide the
               // result when bit 8 is clear.
               if (FilterFlags.hasFlag(flags, 8)) {
                  return true;
               }

               if (flagged && FilterFlags.hasFlag(flags, 4)) {
                  return true;
               }

               if (element.name.equals("") && FilterFlags.hasFlag(flags, 64)) {
                  return true;
               }

               if (element.name.equals("") && FilterFlags.hasFlag(flags, 16)) {
                  return true;
               }

               if (isElementNode && FilterFlags.hasFlag(flags, 32)) {
                  return true;
               }

               if (FilterFlags.hasFlag(flags, 256) && !NodeKind.isTypedNode(element) && !isElementNode && !element.name.equals("") && !element.name.equals("")) {
                  return true;
               }

               if (FilterFlags.hasFlag(flags, 128) && NodeKind.isTypedNode(element)) {
                  return true;
               }
            }

            return false;
         }
      };
   }

   private static boolean intersects(int value, int mask) {
      return (value & mask) != 0;
   }

   public static boolean hasFlag(int value, int mask) {
      return intersects(value, mask);
   }
}
