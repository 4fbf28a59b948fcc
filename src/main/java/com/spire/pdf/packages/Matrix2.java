/*
 * Contract for a scalable float matrix with offset and element lookup by two indices, plus a text
 * description.
 */
package com.spire.pdf.packages;

public interface Matrix2 {
    float getOffset(final int p0, final int p1);
    
    float getScale();
    
    Matrix2 scale(final float p0);
    
    float valueAt(final int p0, final int p1);
    
    String describe();
}
