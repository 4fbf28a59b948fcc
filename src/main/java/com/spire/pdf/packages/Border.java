package com.spire.pdf.packages;

/**
 * One side of a section's page border, as a border property modifier gives it (a Brc80 or a Brc),
 * listed with the other section properties.
 */
public class Border implements ItemSource2 {
   private final BorderDescriptor descriptor;

   public Border(CharacterRun prl) {
      // The modifier is read once here, and every attribute below reads this descriptor.
      this.descriptor = new BorderDescriptor(prl);
   }

   public BorderDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public Attribute2[] getSegments() {
      // The attributes come in a fixed order: width, style, color, space, shadow, frame. The frame
      // value is isEnabled.
      return new Attribute2[] {
         new Attribute2("width", this.descriptor.getLineWidth()),
         new Attribute2("style", this.descriptor.getStyle()),
         new Attribute2("color", this.descriptor.getColor().getFlags()),
         new Attribute2("space", this.descriptor.getSpacing()),
         new Attribute2("shadow", this.descriptor.isShadow()),
         new Attribute2("frame", this.descriptor.isEnabled())
      };
   }

   @Override
   public NamedProperty[] getLabels() {
      return new NamedProperty[0];
   }
}
