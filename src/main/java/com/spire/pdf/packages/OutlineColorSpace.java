package com.spire.pdf.packages;

/**
 * The tail end of a shape's line (the tailEnd element): its type, width and length, read as the
 * line end settings. It gives the pen its end cap.
 */
public class OutlineColorSpace extends FormatSettings {
   @Override
   public FormatSettings copy() {
      OutlineColorSpace newobj = new OutlineColorSpace();
      // The copy carries the same settings, so it writes the same end cap.
      this.copySettingsTo(newobj);
      return newobj;
   }

   @Override
   public void writeTo(ObjectDrawContext pen) {
      // Only the end cap is set; the pen's other settings are left as they were.
      pen.setEndCap(this.getBitsPerSample());
   }

   public OutlineColorSpace() {
   }
}
