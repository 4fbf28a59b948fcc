/*
 * Base for transforms keyed by an algorithm identifier: getKey returns the identifier given at
 * construction.
 */
package com.spire.pdf.packages;

public abstract class AbstractAlgorithmHolder
  implements KeyedTransform
{
  private AlgorithmId2 algorithmId;
  
  @Override
  public AlgorithmId2 getKey()
  {
    return this.algorithmId;
  }
  
  public AbstractAlgorithmHolder(AlgorithmId2 paramAlgorithmId)
  {
    this.algorithmId = paramAlgorithmId;
  }
}
