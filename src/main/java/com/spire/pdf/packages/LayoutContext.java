package com.spire.pdf.packages;

// Hidden-string holder: decodeXorString, xorString are stand-ins that return the empty string.

public class LayoutContext {
   private LayoutElement2 brush;
   private ContentStack stack;
   public LayoutElement transform;
   private float scaleX = 0.0F;
   private float scaleY = 0.0F;
   public boolean dirty = false;
   public boolean locked = false;
   public ExportFormat context;

   public LayoutContext(ContentStack stack) {
      this.context = ExportFormat.DEFAULT;
      this.stack = stack;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   public LayoutElement2 getBrush() {
      return this.brush;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public void setScaleX(float value) {
      this.scaleX = value;
   }

   public ElementGroup2 getTopLayer() {
      return (ElementGroup2) this.stack.get(this.stack.size() - 1);
   }

   public void setScaleY(float value) {
      this.scaleY = value;
   }

   public LayoutElement2 getTopItem() {
      ElementGroup2 layer = this.getTopLayer();
      return layer.get(layer.size() - 1);
   }

   public ContentStack getStack() {
      return this.stack;
   }

   /** Moves the vertical extent kept in scaleX on by the given height. */
   public void advance(float dy) {
      this.scaleX += dy;
   }

   public void setBrush(LayoutElement2 value) {
      this.brush = value;
   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeXorString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorString(String s) {
        return "";
    }
}
