/*
 * Builds and walks a tree that recursively splits a rectangle four ways, halving each axis into a
 * low and a high part. The constructor stores the canvas size and start, then calls the subclass's
 * split once per level. Each call acts on the node the previous split returned, with two
 * LayoutMetrics2 arguments chosen by level. computeChildren derives the quadrant nodes' sizes,
 * layout offsets and ordering numbers from their parent. The other methods navigate through the
 * abstract getPrevious, getFirstChild, getHighChild, getLastChild and getNextSibling links.
 */
package com.spire.pdf.packages;

public abstract class WaveletNode
{
  /**
   * Values of kind: computeChildren gives the getFirstChild, getHighChild and getLastChild nodes
   * kinds 1, 2 and 3, while the getPrevious node keeps its existing kind.
   */
  public static final int NODE_NONE = 0;
  public static final int NODE_LOW = 1;
  public static final int NODE_HIGH = 2;
  public static final int NODE_MIXED = 3;
  public int width;
  public int height;
  /**
   * left and top place the node in a tiled layout where a node's four children exactly cover its
   * width and height; findNodeAt relies on this tiling.
   */
  public int left;
  public int top;
  public int kind;
  public int startX;
  public int startY;
  /**
   * Quadrant path: each split multiplies it by 4 and adds 0 to 3 for the getPrevious,
   * getFirstChild, getHighChild and getLastChild node.
   */
  public int position = 0;
  public boolean hasChildren;
  /**
   * Split depth: 0 unless set, and one more than the parent's in computeChildren; getNextInLevel
   * returns null at 0.
   */
  public int numChildren;
  public int level;
  public int childIndex;
  public int rowIndex;
  public int subbandIndex;
  public ImageTile filterBank = null;
  /** The exponent of the analysis gain of this subband: the parent's, plus one for each high-pass direction. */
  public int extraBits;
  /** The number of magnitude bits of this subband's coefficients (the ROI scaling shift). */
  public int rangeShift;

  public abstract WaveletNode split(LayoutMetrics2 paramLayoutMetrics21, LayoutMetrics2 paramLayoutMetrics22);

  public abstract LayoutMetrics2 getFilter();

  public abstract LayoutMetrics2 getLowFilter();

  public void computeChildren()
  {
    WaveletNode localWaveletNode1 = getPrevious();
    WaveletNode localWaveletNode2 = getFirstChild();
    WaveletNode localWaveletNode3 = getHighChild();
    WaveletNode localWaveletNode4 = getLastChild();
    localWaveletNode1.numChildren = (this.numChildren + 1);
    // Low parts round start and end up, high parts round them down, so both widths always sum to
    // the parent's. Example: startX 3 and width 5 give a low part starting at 2 with width 2 and a
    // high part starting at 1 with width 3.
    localWaveletNode1.startX = (this.startX + 1 >> 1);
    localWaveletNode1.startY = (this.startY + 1 >> 1);
    localWaveletNode1.left = this.left;
    localWaveletNode1.top = this.top;
    localWaveletNode1.width = ((this.startX + this.width + 1 >> 1) - localWaveletNode1.startX);
    localWaveletNode1.height = ((this.startY + this.height + 1 >> 1) - localWaveletNode1.startY);
    // Only the getPrevious child of a kind-0 node drops a level; every other child keeps the
    // parent's level.
    localWaveletNode1.level = (this.kind == 0 ? this.level - 1 : this.level);
    localWaveletNode1.subbandIndex = this.subbandIndex;
    localWaveletNode1.position = (this.position << 2);
    localWaveletNode1.extraBits = this.extraBits;
    localWaveletNode2.kind = 1;
    localWaveletNode2.numChildren = localWaveletNode1.numChildren;
    localWaveletNode2.startX = (this.startX >> 1);
    localWaveletNode2.startY = localWaveletNode1.startY;
    // The kind-1 node sits right of the getPrevious node, the kind-2 node below it and the kind-3
    // node diagonally, which produces the tiling.
    localWaveletNode2.left = (this.left + localWaveletNode1.width);
    localWaveletNode2.top = this.top;
    localWaveletNode2.width = ((this.startX + this.width >> 1) - localWaveletNode2.startX);
    localWaveletNode2.height = localWaveletNode1.height;
    localWaveletNode2.level = this.level;
    // Grows by 0, 1, 1 and 2 across the four children, one step per high-pass direction.
    localWaveletNode2.subbandIndex = (this.subbandIndex + 1);
    localWaveletNode2.position = ((this.position << 2) + 1);
    localWaveletNode2.extraBits = this.extraBits + 1;
    localWaveletNode3.kind = 2;
    localWaveletNode3.numChildren = localWaveletNode1.numChildren;
    localWaveletNode3.startX = localWaveletNode1.startX;
    localWaveletNode3.startY = (this.startY >> 1);
    localWaveletNode3.left = this.left;
    localWaveletNode3.top = (this.top + localWaveletNode1.height);
    localWaveletNode3.width = localWaveletNode1.width;
    localWaveletNode3.height = ((this.startY + this.height >> 1) - localWaveletNode3.startY);
    localWaveletNode3.level = this.level;
    localWaveletNode3.subbandIndex = (this.subbandIndex + 1);
    localWaveletNode3.position = ((this.position << 2) + 2);
    localWaveletNode3.extraBits = this.extraBits + 1;
    localWaveletNode4.kind = 3;
    localWaveletNode4.numChildren = localWaveletNode1.numChildren;
    localWaveletNode4.startX = localWaveletNode2.startX;
    localWaveletNode4.startY = localWaveletNode3.startY;
    localWaveletNode4.left = localWaveletNode2.left;
    localWaveletNode4.top = localWaveletNode3.top;
    localWaveletNode4.width = localWaveletNode2.width;
    localWaveletNode4.height = localWaveletNode3.height;
    localWaveletNode4.level = this.level;
    localWaveletNode4.subbandIndex = (this.subbandIndex + 2);
    localWaveletNode4.position = ((this.position << 2) + 3);
    localWaveletNode4.extraBits = this.extraBits + 2;
  }

  public WaveletNode(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, LayoutMetrics2[] paramArrayOfLayoutMetrics1, LayoutMetrics2[] paramArrayOfLayoutMetrics2)
  {
    this.width = paramInt1;
    this.height = paramInt2;
    this.startX = paramInt3;
    this.startY = paramInt4;
    this.level = paramInt5;
    // A level beyond an array's length reuses its last entry. Example: with 3 entries, level 5
    // uses index 2 and level 1 uses index 0.
    Object localObject1 = this;
    for (int i = 0; i < paramInt5; i++)
    {
      int j = ((WaveletNode)localObject1).level <= paramArrayOfLayoutMetrics1.length ? ((WaveletNode)localObject1).level - 1 : paramArrayOfLayoutMetrics1.length - 1;
      int k = ((WaveletNode)localObject1).level <= paramArrayOfLayoutMetrics2.length ? ((WaveletNode)localObject1).level - 1 : paramArrayOfLayoutMetrics2.length - 1;
      LayoutMetrics2 localLayoutMetrics21 = paramArrayOfLayoutMetrics1[j];
      LayoutMetrics2 localLayoutMetrics22 = paramArrayOfLayoutMetrics2[k];
      localObject1 = ((WaveletNode)localObject1).split(localLayoutMetrics21, localLayoutMetrics22);
    }
  }

  public WaveletNode()
  {
  }

  public abstract WaveletNode getPrevious();

  public abstract WaveletNode getFirstChild();

  public abstract WaveletNode getHighChild();

  public abstract WaveletNode getLastChild();

  public abstract WaveletNode getNextSibling();

  public WaveletNode getNextInLevel()
  {
    if (this.numChildren == 0)
      return null;
    WaveletNode localWaveletNode = this;
    // Follows getNextSibling until a node leaves this level, returning null if the chain ends
    // first. It then takes that node's getFirstChild and descends through getPrevious to a leaf.
    while (true)
    {
      localWaveletNode = localWaveletNode.getNextSibling();
      if (localWaveletNode == null)
        return null;
      if (localWaveletNode.level != this.level)
        break;
    }
    localWaveletNode = localWaveletNode.getFirstChild();
    while (localWaveletNode.hasChildren)
      localWaveletNode = localWaveletNode.getPrevious();
    return localWaveletNode;
  }

  public WaveletNode getNeighbor()
  {
    if (this.hasChildren)
      throw new ArgumentException2();
    WaveletNode localWaveletNode;
    switch (this.kind)
    {
    // Steps kinds 1, 2, 3 under the same getNextSibling node. A kind-0 leaf moves to the first
    // child of a same-level sibling, or returns null.
    case 0:
      localWaveletNode = getNextSibling();
      if ((localWaveletNode != null) && (localWaveletNode.level == this.level))
        return localWaveletNode.getFirstChild();
      return null;
    case 1:
      return getNextSibling().getHighChild();
    case 2:
      return getNextSibling().getLastChild();
    case 3:
      // After kind 3, skips every further kind-3 link and applies the same step from the first
      // node of another kind.
      localWaveletNode = this;
      while (localWaveletNode.kind == 3)
        localWaveletNode = localWaveletNode.getNextSibling();
      switch (localWaveletNode.kind)
      {
      case 0:
        localWaveletNode = localWaveletNode.getNextSibling();
        if ((localWaveletNode == null) || (localWaveletNode.level != this.level))
          return null;
        localWaveletNode = localWaveletNode.getFirstChild();
        break;
      case 1:
        localWaveletNode = localWaveletNode.getNextSibling().getHighChild();
        break;
      case 2:
        localWaveletNode = localWaveletNode.getNextSibling().getLastChild();
        break;
      default:
        throw new PdfException8(GlyfSubsetter.unscramble(""));
      }
      break;
    default:
      throw new PdfException8(EncodedTextFormat.decodeText(""));
    }
    // Descends through getPrevious until the chosen node has no children.
    while (localWaveletNode.hasChildren)
      localWaveletNode = localWaveletNode.getPrevious();
    return localWaveletNode;
  }

  public WaveletNode findNode(int paramInt1, int paramInt2)
  {
    if ((paramInt1 > this.level) || (paramInt1 < 0))
      throw new ArgumentException2(EncodedTextFormat.decodeText(""));
    WaveletNode localWaveletNode = this;
    if ((paramInt1 == localWaveletNode.level) && (paramInt2 == localWaveletNode.position))
      return localWaveletNode;
    // A node with nonzero position first steps to getNextSibling; the walk then moves through
    // getPrevious or getNextSibling until the level matches.
    if (localWaveletNode.position != 0)
      localWaveletNode = localWaveletNode.getNextSibling();
    while (localWaveletNode.level > paramInt1)
      localWaveletNode = localWaveletNode.getPrevious();
    while (localWaveletNode.level < paramInt1)
      localWaveletNode = localWaveletNode.getNextSibling();
    // Values 1 to 3 pick that child; any other value returns the node at the matched level.
    switch (paramInt2)
    {
    case 1:
      localWaveletNode = localWaveletNode.getFirstChild();
      break;
    case 2:
      localWaveletNode = localWaveletNode.getHighChild();
      break;
    case 3:
      localWaveletNode = localWaveletNode.getLastChild();
    }
    return localWaveletNode;
  }

  public WaveletNode findNodeAt(int paramInt1, int paramInt2)
  {
    if ((paramInt1 < this.left) || (paramInt2 < this.top) || (paramInt1 >= this.left + this.width) || (paramInt2 >= this.top + this.height))
      throw new ArgumentException2();
    WaveletNode localWaveletNode = this;
    while (localWaveletNode.hasChildren)
    {
      // getLastChild's left and top mark the split point. Example: left 0, startX 0, width 5 gives
      // the getPrevious part width 3, so x 4 above the split goes to getFirstChild.
      WaveletNode localWaveletNode2 = localWaveletNode.getLastChild();
      if (paramInt1 < localWaveletNode2.left)
      {
        localWaveletNode = paramInt2 < localWaveletNode2.top ? localWaveletNode.getPrevious() : localWaveletNode.getHighChild();
      }
      else
      {
        localWaveletNode = paramInt2 < localWaveletNode2.top ? localWaveletNode.getFirstChild() : localWaveletNode.getLastChild();
      }
    }
    return localWaveletNode;
  }

  @Override
  public String toString()
  {
    // Joins the geometry, position, kind and tree fields and filterBank, each after a label
    // string.
    return GlyfSubsetter.unscramble("") + this.width + EncodedTextFormat.decodeText("") + this.height + GlyfSubsetter.unscramble("") + this.left + EncodedTextFormat.decodeText("") + this.top + GlyfSubsetter.unscramble("") + this.startX + EncodedTextFormat.decodeText("") + this.startY + GlyfSubsetter.unscramble("") + this.position + EncodedTextFormat.decodeText("") + this.kind + GlyfSubsetter.unscramble("") + this.hasChildren + EncodedTextFormat.decodeText("") + this.numChildren + GlyfSubsetter.unscramble("") + this.level + EncodedTextFormat.decodeText("") + this.childIndex + GlyfSubsetter.unscramble("") + this.rowIndex + EncodedTextFormat.decodeText("") + this.filterBank;
  }
}
