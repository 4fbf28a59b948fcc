/*
 * Holds an index array; apply has the start marker assign the end marker's value into the given
 * object at those indices.
 */
package com.spire.pdf.packages;

public class LinkVisitor extends LinkNode {

   private int[] indices;

   public void apply(ObjectManager value) {
      this.startMarker.assignIndexed(value, this.endMarker.value, this.indices);
   }

    public LinkVisitor(ResolvableEntry v1, int[] indices, ResolvableEntry v2) {
        super(v1, v2);
        this.indices = indices;
    }
}
