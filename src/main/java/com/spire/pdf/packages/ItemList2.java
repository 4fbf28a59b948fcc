/*
 * Wraps the generic List so CrossSection3D items can be added, read, replaced, inserted, found and
 * removed through typed methods, each handing straight to the matching List call; get casts the
 * result of get_Item back to CrossSection3D.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class ItemList2 extends List
{
  public void removeItem2(CrossSection3D paramCrossSection3D)
  {
    super.remove(paramCrossSection3D);
  }

  public void setItem(int paramInt, CrossSection3D paramCrossSection3D)
  {
    super.set_Item(paramInt, paramCrossSection3D);
  }

  public int addItem3(CrossSection3D paramCrossSection3D)
  {
    // The index returned comes from a fresh indexOf search after the add, not from the list size.
    super.add(paramCrossSection3D);
    return super.indexOf(paramCrossSection3D);
  }

  @Override
  public CrossSection3D get(int paramInt)
  {
    return (CrossSection3D)super.get_Item(paramInt);
  }

  public int indexOfItem2(CrossSection3D paramCrossSection3D)
  {
    return super.indexOf(paramCrossSection3D);
  }

  public boolean containsItem2(CrossSection3D paramCrossSection3D)
  {
    return super.contains(paramCrossSection3D);
  }

  public void insertAt(int paramInt, CrossSection3D paramCrossSection3D)
  {
    super.insertItem(paramInt, paramCrossSection3D);
  }
}
