/*
 * Render-state holder of kind 3 whose value is an int array. setValue casts, so any argument that
 * is not an int[] or null throws ClassCastException; arrays are stored as passed, not copied.
 */
package com.spire.pdf.packages;

public class IntArrayValue3
  extends RenderState2
{
  public int[] values;
  
  @Override
  public void setValue(Object paramObject) {
    this.values = (int[])paramObject;
  }
  
  public void setValues(int[] paramArrayOfint) {
    this.values = paramArrayOfint;
  }
  
  @Override
  public Object getValue() {
    return this.values;
  }
  
  public int[] getValues() {
    return this.values;
  }
  
  @Override
  public int getKind() {
    return 3;
  }
}
