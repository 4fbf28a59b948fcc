/*
 * Static helpers over IntSet values. Each split method reads all its parameters from a RoundInput
 * and maps the node through the inverted encoder. It then salts the node, finds roots, merges,
 * maps the results back with the encoder and truncates to the input's count. It returns the
 * truncated merge and the mapped roots as a pair.
 */
package com.spire.pdf.packages;

public final class PathSplitter
{
  public static IntSet[] splitSegment(RoundInput source, IntSet paramNode)
  {
    int depth = source.getCount();
    PdfStringEncoder encoder = source.getEncoder();
    GaloisField pathStyle = source.getRoundTable();
    PdfFunction2 filter = source.getRounder();
    SaltBytes saltBytes = source.getSalt();
    PdfFunction2[] filterArray = source.getRounders();
    // child is the node under the encoder's inverse, and the same encoder maps both results back
    // at the end.
    IntSet child = (IntSet)paramNode.getChild(encoder.invert());
    IntSet built = 
      ToStringHelper.findRoots(
        (IntSet)saltBytes.apply(child), pathStyle, filter, filterArray);
    IntSet merged = 
      (IntSet)child.merge(built).getChild(encoder);
    IntSet builtChild = (IntSet)built.getChild(encoder);
    // truncate uses source.getCount(), so only the first element of the returned pair is limited
    // to that depth; the mapped roots are returned at full size.
    IntSet truncated = merged.truncate(depth);
    return new IntSet[] { truncated, builtChild };
  }
  
  public static IntSet combine(ExponentContext pathCombiner, IntSet node1, IntSet node2)
  {
    // Multiplies node1 within the context and raises the product to node2; combineOperand runs
    // exactly the same steps.
    return (IntSet)pathCombiner.getContext().multiply(node1).pow(node2);
  }
  
  public static IntSet combineOperand(ExponentContext operand, IntSet node1, IntSet node2)
  {
    return (IntSet)operand.getContext().multiply(node1).pow(node2);
  }
  
  private PathSplitter() {}
  
  /**
   * Runs the same steps as splitSegment, so it gives the same pair for the same input.
   */
  public static IntSet[] splitAlternateSegment(RoundInput source, IntSet paramNode)
  {
    int depth = source.getCount();
    PdfStringEncoder encoder = source.getEncoder();
    GaloisField pathStyle = source.getRoundTable();
    PdfFunction2 filter = source.getRounder();
    SaltBytes saltBytes = source.getSalt();
    PdfFunction2[] filterArray = source.getRounders();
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
