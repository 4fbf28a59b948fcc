package com.spire.pdf.packages;

public class InlineStyle extends StyleBase {
   @Override
   public void setStyleContent(String styleContent) {
      super.applyContent(new StyleText(styleContent));
   }

   public InlineStyle(String styleContent) {
      super(styleContent);
   }
}
