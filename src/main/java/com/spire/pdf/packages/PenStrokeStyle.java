/*
 * A FormatSettings whose copy keeps its own type, and whose writeTo sets a context's start cap
 * from the bits-per-sample setting.
 */
package com.spire.pdf.packages;

public class PenStrokeStyle extends FormatSettings {
   @Override
   public FormatSettings copy() {
      PenStrokeStyle newobj = new PenStrokeStyle();
      this.copySettingsTo(newobj);
      return newobj;
   }

   @Override
   public void writeTo(ObjectDrawContext pen) {
      pen.setStartCap(this.getBitsPerSample());
   }

   public PenStrokeStyle() {
   }
}
