package com.spire.pdf.packages;

public class LinkVisitor extends LinkNode {

   private int[] indices;

   public void apply(ErrorStrings value) {
      this.source.assignIndexed(value, this.accessor.value, this.indices);
   }

    public LinkVisitor(Marker v1, int[] indices, Marker v2) {
        super(v1, v2);
        this.indices = indices;
    }
}
