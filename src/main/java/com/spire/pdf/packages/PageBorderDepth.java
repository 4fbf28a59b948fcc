package com.spire.pdf.packages;

/// Whether a section's page border is drawn in front of or behind the page's text (pgbPageDepth).
public enum PageBorderDepth {
   FRONT(0), BACK(1);

   public static final PageBorderDepth DEFAULT = FRONT;

   private final int code;

   PageBorderDepth(int code) {
      this.code = code;
   }

   public int getCode() {
      return this.code;
   }

   /**
    * Any code other than 1 gives FRONT, including negative or out-of-range codes.
    */
   public static PageBorderDepth fromCode(int code) {
      for (PageBorderDepth v : values()) {
         if (v.code == code) {
            return v;
         }
      }
      return DEFAULT;
   }
}
