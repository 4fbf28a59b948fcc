package com.spire.pdf.packages;

public final class PathSplitter
{
  public static PathNode[] splitSegment(PathSource source, PathNode paramNode)
  {
    int depth = source.getDepth();
    PdfStringEncoder encoder = source.getEncoder();
    PathStyle pathStyle = source.getStyle();
    PathFilter filter = source.getFilter();
    SaltBytes saltBytes = source.getSalt();
    PathFilter[] filterArray = source.getFilters();
    PathNode child = (PathNode)paramNode.getChild(encoder.getEncoding());
    PathNode built = 
      ToStringHelper.build(
        (PathNode)saltBytes.apply(child), pathStyle, filter, filterArray);
    PathNode merged = 
      (PathNode)child.merge(built).getChild(encoder);
    PathNode builtChild = (PathNode)built.getChild(encoder);
    PathNode truncated = merged.truncate(depth);
    return new PathNode[] { truncated, builtChild };
  }
  
  public static PathNode combine(PathCombiner pathCombiner, PathNode node1, PathNode node2)
  {
    return (PathNode)pathCombiner.getSource().withBase(node1).combine(node2);
  }
  
  public static PathNode combineOperand(PathOperand operand, PathNode node1, PathNode node2)
  {
    return (PathNode)operand.getSource().withBase(node1).combine(node2);
  }
  
  private PathSplitter() {}
  
  public static PathNode[] splitAlternateSegment(PathSource2 source, PathNode paramNode)
  {
    int depth = source.getDepth();
    PdfStringEncoder encoder = source.getEncoder();
    PathStyle pathStyle = source.getStyle();
    PathFilter filter = source.getFilter();
    SaltBytes saltBytes = source.getSalt();
    PathFilter[] filterArray = source.getFilters();
    PathNode child = (PathNode)paramNode.getChild(encoder.getEncoding());
    PathNode built = 
      ToStringHelper.build(
        (PathNode)saltBytes.apply(child), pathStyle, filter, filterArray);
    PathNode merged = 
      (PathNode)child.merge(built).getChild(encoder);
    PathNode builtChild = (PathNode)built.getChild(encoder);
    PathNode truncated = merged.truncate(depth);
    return new PathNode[] { truncated, builtChild };
  }
}
