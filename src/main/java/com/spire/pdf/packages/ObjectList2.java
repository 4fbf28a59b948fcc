package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The nodes of a 3D view (the NA array of a 3DView dictionary): each a {@link Node3D}.
 */
public class ObjectList2 extends List
{
  @Override
  public Node3D get(int paramInt)
  {
    // Throws ClassCastException if an item is not a Node3D.
    return (Node3D)super.get_Item(paramInt);
  }
}
