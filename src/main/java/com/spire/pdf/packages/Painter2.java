package com.spire.pdf.packages;

/**
 * This class calculates the clip region to use.
 */
@Enabled
public class Painter2 extends CachedRegion
{
    /**
     * The committed clip region. The clip region is the combination of
     * currentClip and savedClip.
     */
    private PathResult savedClip;

    /** the current clip region */
    private PathResult currentClip;

    /**
     * Combines the given region with the current clip using the given
     * combine mode.
     */
    public void combineClip(PathResult newClip, int operation)
    {
        ensureClip(operation);
        
        // now perform the operation
        switch(operation)
        {
            case MapModes.MODE_1:
                this.currentClip.combine(newClip);
                break;
            case MapModes.MODE_2:
                this.currentClip.union(newClip);
                break;
            case MapModes.MODE_3:
                this.currentClip.xor(newClip);
                break;
            case MapModes.MODE_4:
                this.currentClip.difference(newClip);
                break;
            case MapModes.MODE_5:
                // just copy value
               this. currentClip = newClip.copy();
                break;
        }

        this.clearCache();
    }

    /**
     * creates a currentClip to use for the specified operation
     *
     * @param operator The clip operation
     */
    private void ensureClip(int operator)
    {
        if(this.currentClip != null)
            // already have
            return;

        // determine what to do
        switch(operator)
        {
            case MapModes.MODE_1:
                // builds up a new clip
                this.currentClip = new PathResult();
                break;
            case MapModes.MODE_2:
            case MapModes.MODE_3:
            case MapModes.MODE_4:
                // starts with the bounds of the metafile
                this.currentClip = new PathResult(this.parentNode);
                break;
        }
    }

    /**
     * Discards the current clip.
     */
    public void resetClip()
    {
        this.currentClip = null;
        this.clearCache();
    }

    /**
     * Adds the current clip to the saved clip. 
     * The clip will not be discarded by reset().
     */
    public void flush()
    {
        if(savedClip == null)
            savedClip = currentClip;
        else
            savedClip.combine(currentClip);
        
        this.currentClip = null;
    }
    
    /**
     * Builds up the new CachedRegion.
     *
     * @param metafileBounds The boundaries of the metafile
     */
    public Painter2( FloatRect metafileBounds )
    {
        super(metafileBounds);
    }
    
    /**
     * Creates the clip region.
     */
    @Override
    public PathResult createRegion()
    {
        if(savedClip == null)
        {
            return currentClip;
        }
        else if(currentClip == null)
        {
            return savedClip;
        }
        else
        {
            PathResult result = savedClip.copy();
            result.combine(currentClip);
            
            return result;
        }
    }

    /**
     * Moves the clip region by a given offset.
     * @param offset Offset distance.
     */
    public void translateClip(FloatPoint offset)
    {
        if (offset.isZero())
        {
            // nothing to do
            return;
        }

        if (currentClip == null)
        {
            return;
        }

        this.currentClip.translate(offset.getX(), offset.getY());
        this.clearCache();
    }

    /** 
     * Creates a real copy of this Painter2.
     */
    public Painter2 copy()
    {
        Painter2 r = new Painter2(this.parentNode);
        if(this.currentClip != null)
            r.currentClip = this.currentClip.copy();
        if(this.savedClip != null)
            r.savedClip =  this.savedClip.copy();
        return r;
    }

}
