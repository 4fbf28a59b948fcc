package com.spire.pdf.packages;

public class PenStrokeStyle extends FormatSettings {
   @Override
   public FormatSettings copy() {
      PenStrokeStyle newobj = new PenStrokeStyle();
      this.copyTo(newobj);
      return newobj;
   }

   @Override
   public void applyTo(ObjectDrawContext pen) {
      pen.getStroke().setStyle(this.getValue());
   }

   public PenStrokeStyle() {
   }
}
