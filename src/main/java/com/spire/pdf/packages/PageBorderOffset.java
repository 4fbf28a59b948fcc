package com.spire.pdf.packages;

/// What a section's page border is measured from: the text or the edge of the page (pgbOffsetFrom).
public enum PageBorderOffset {
   TEXT(0), PAGE_EDGE(1);

   public static final PageBorderOffset DEFAULT = TEXT;

   private final int code;

   PageBorderOffset(int code) {
      this.code = code;
   }

   public int getCode() {
      return this.code;
   }

   /**
    * Any code other than 1 gives TEXT, including negative or out-of-range codes.
    */
   public static PageBorderOffset fromCode(int code) {
      for (PageBorderOffset v : values()) {
         if (v.code == code) {
            return v;
         }
      }
      return DEFAULT;
   }
}
