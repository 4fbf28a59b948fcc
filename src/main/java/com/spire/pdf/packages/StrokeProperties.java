/*
 * Typed accessors over a property handle, where each member reads or writes one numbered slot: 28
 * length, 29 opacity, 30 width, 26 dash array, 27 cap, 10 mode, 8 paint, 21 alpha. Getters cast
 * the stored object and unbox it, so reading an unset slot, or one stored with another type,
 * throws. The type is fixed at 12, the offset at 0, and composite mode changes are ignored.
 */
package com.spire.pdf.packages;

public class StrokeProperties extends PropertyBase {
   public int getLength() {
      return ((Integer)this.getHandle().getProperty(28)).intValue();
   }

   public void setOpacity(double value) {
      this.getHandle().setProperty(29, Double.valueOf(value));
   }

   public int getWidth() {
      return ((Integer)this.getHandle().getProperty(30)).intValue();
   }

   public int[] getDashArray() {
      return (int[])((int[])this.getHandle().getProperty(26));
   }

   public StrokeFill getPaint() {
      return (StrokeFill)this.getHandle().getProperty(8);
   }

   public void setAlpha(int value) {
      this.getHandle().setProperty(21, Integer.valueOf(value));
   }

   public int getCap() {
      return ((Integer)this.getHandle().getProperty(27)).intValue();
   }

   public void setWidth(int value) {
      this.getHandle().setProperty(30, Integer.valueOf(value));
   }

   @Override
   public int getType() {
      return 12;
   }

   public double getOpacity() {
      return ((Double)this.getHandle().getProperty(29)).doubleValue();
   }

   @Override
   public void setCompositeMode(int value) {
   }

   public int getMode() {
      return ((Integer)this.getHandle().getProperty(10)).intValue();
   }

   public void setLength(int value) {
      this.getHandle().setProperty(28, Integer.valueOf(value));
   }

   public void setMode(int value) {
      this.getHandle().setProperty(10, Integer.valueOf(value));
   }

   public void setDashArray(int[] value) {
      this.getHandle().setProperty(26, value);
   }

   @Override
   public int getOffset() {
      return 0;
   }
}
