/*
 * Stylesheet whose setContent wraps each text in a new EmptyName and passes it to appendChild.
 */
package com.spire.pdf.packages;

public class InlineStyle extends CssStyleSheet {
   @Override
   public void setContent(String styleContent) {
      super.appendChild(new EmptyName(styleContent));
   }

   public InlineStyle(String styleContent) {
      super(styleContent);
   }
}
