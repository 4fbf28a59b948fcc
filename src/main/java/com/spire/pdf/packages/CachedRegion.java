/*
 * Lazily builds a BorderLine from the PathResult that a subclass returns from createRegion, clips
 * it to parentNode and keeps it until clearCache drops it, so the next getRegion call builds it
 * again.
 */
package com.spire.pdf.packages;

@Enabled
public abstract class CachedRegion {
  public FloatRect parentNode;
  
  private BorderLine cachedResult;
  
  /**
   * Scans with an identity matrix; a null or zero-length scan array means the region covers
   * nothing, so it is made explicitly empty.
   */
  private void ensureNonEmpty(PathResult region) {
    AffineMatrix2 identity = new AffineMatrix2();
    FloatRect[] bounds = region.getRegionScans(identity);
    if (bounds == null || bounds.length <= 0)
      region.makeEmpty(); 
  }
  
  public void clearCache() {
    this.cachedResult = null;
  }
  
  public CachedRegion(FloatRect parentNode) {
    this.parentNode = parentNode;
  }
  
  public BorderLine getRegion() {
    PathResult mutableResult;
    if (this.cachedResult != null)
      return this.cachedResult; 
    // A null from createRegion is returned without being cached, so the next call tries again.
    if ((mutableResult = createRegion()) == null)
      return null; 
    PathResult localCopy = mutableResult.cloneResult();
    mutableResult = localCopy;
    ensureNonEmpty(mutableResult);
    localCopy.setBounds(this.parentNode);
    this.cachedResult = localCopy.toPath();
    return this.cachedResult;
  }
  
  public abstract PathResult createRegion();
}
