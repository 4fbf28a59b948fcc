package com.spire.pdf.packages;

public final class PathSplitter
{
  public static IntSet[] splitSegment(PathSource source, IntSet paramNode)
  {
    int depth = source.getDepth();
    PdfStringEncoder encoder = source.getEncoder();
    GaloisField pathStyle = source.getStyle();
    PdfFunction2 filter = source.getFilter();
    SaltBytes saltBytes = source.getSalt();
    PdfFunction2[] filterArray = source.getFilters();
    IntSet child = (IntSet)paramNode.getChild(encoder.invert());
    IntSet built = 
      ToStringHelper.findRoots(
        (IntSet)saltBytes.apply(child), pathStyle, filter, filterArray);
    IntSet merged = 
      (IntSet)child.merge(built).getChild(encoder);
    IntSet builtChild = (IntSet)built.getChild(encoder);
    IntSet truncated = merged.truncate(depth);
    return new IntSet[] { truncated, builtChild };
  }
  
  public static IntSet combine(PathCombiner pathCombiner, IntSet node1, IntSet node2)
  {
    return (IntSet)pathCombiner.getSource().withBase(node1).combine(node2);
  }
  
  public static IntSet combineOperand(PathOperand operand, IntSet node1, IntSet node2)
  {
    return (IntSet)operand.getSource().withBase(node1).combine(node2);
  }
  
  private PathSplitter() {}
  
  public static IntSet[] splitAlternateSegment(PathSource2 source, IntSet paramNode)
  {
    int depth = source.getDepth();
    PdfStringEncoder encoder = source.getEncoder();
    GaloisField pathStyle = source.getStyle();
    PdfFunction2 filter = source.getFilter();
    SaltBytes saltBytes = source.getSalt();
    PdfFunction2[] filterArray = source.getFilters();
    IntSet child = (IntSet)paramNode.getChild(encoder.invert());
    IntSet built = 
      ToStringHelper.findRoots(
        (IntSet)saltBytes.apply(child), pathStyle, filter, filterArray);
    IntSet merged = 
      (IntSet)child.merge(built).getChild(encoder);
    IntSet builtChild = (IntSet)built.getChild(encoder);
    IntSet truncated = merged.truncate(depth);
    return new IntSet[] { truncated, builtChild };
  }
}
