/*
 * A token naming a page choice that is none, all, or a string value; the factories build each kind
 * over an empty token, and toText renders it.
 */
package com.spire.pdf.packages;

public class PageSelection extends TokenBase {
   private boolean none;
   private boolean all;
   private String value;

   public static PageSelection allPages() {
      PageSelection selection = new PageSelection();
      selection.all = true;
      return selection;
   }

   public PageSelection(Token token) {
      super(token);
      switch(token.getEncodingType()) {
      case STRING:
         this.value = token.getDecodedContent();
         break;
      case ALL:
         this.all = true;
         break;
      case NONE:
         this.none = true;
         break;
      default:
         // An unhandled encoding type raises ParseException2 and catches it at once, printing the
         // trace; the object is still built, with none and all false and value null.
         try {
            throw new ParseException2(token);
         } catch (ParseException2 e) {
            e.printStackTrace();
         }
      }

   }

   public static PageSelection nonePages() {
      PageSelection selection = new PageSelection();
      selection.none = true;
      return selection;
   }

   public boolean isAll() {
      return this.all;
   }

   @Override
   public String toText() {
      StringBuilder builder = new StringBuilder();
      // none is checked before all; empty() sets neither, so its empty value goes through the
      // formatted branch.
      if (isNone()) {
         TextBuilder.append(builder, "none");
      } else if (isAll()) {
         TextBuilder.append(builder, "all");
      } else {
         TextBuilder.appendFormatted(builder, sprtV.spr_________________17(""), this.value);
      }
      return builder.toString();
   }

   public static PageSelection empty() {
      PageSelection selection = new PageSelection();
      selection.none = false;
      selection.value = "";
      return selection;
   }

   private PageSelection() {
      super(Token.createEmpty());
   }

   public boolean isNone() {
      return this.none;
   }

   public String getValue() {
      return this.value;
   }
}
