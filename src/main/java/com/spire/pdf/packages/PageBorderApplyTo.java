package com.spire.pdf.packages;

/// The pages a section's page border is drawn on (the pgbApplyTo field of the sprmSPgbProp modifier).
public enum PageBorderApplyTo {
   /**
    * Each code is the pgbApplyTo field value; fromCode matches by code, not by ordinal.
    */
   ALL_PAGES(0), FIRST_PAGE(1), ALL_BUT_FIRST(2);

   public static final PageBorderApplyTo DEFAULT = ALL_PAGES;

   private final int code;

   PageBorderApplyTo(int code) {
      this.code = code;
   }

   public int getCode() {
      return this.code;
   }

   /**
    * An unknown code falls back to ALL_PAGES instead of failing; for example, 3 gives ALL_PAGES.
    */
   public static PageBorderApplyTo fromCode(int code) {
      for (PageBorderApplyTo v : values()) {
         if (v.code == code) {
            return v;
         }
      }
      return DEFAULT;
   }
}
