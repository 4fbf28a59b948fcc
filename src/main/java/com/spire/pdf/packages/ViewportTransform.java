package com.spire.pdf.packages;

/** The viewport transform is used to map the window,
 * as defined by the application, into the device coordinate system.
 * The window extent is measured in the chosen unit, the viewport extent
 * in device pixels scaled by the horizontal and vertical resolution factors.
 */
@FeatureToggle public class ViewportTransform extends Surface {

	private FloatSize deviceSize;
	private float horizontalScale;
	private float verticalScale;
	
    /** Sets the window extent. In mode 7 the extent is fitted to the
     * aspect ratio of the viewport; in modes 1 to 6 it is ignored.
     */
	@Override
	public void setExtent(FloatSize ext)
    {
		switch(mode)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
		       	break;
			case 7:
				fitExtent(ext);
				break;
			case 8:
				windowExtent = ext;
				break; 
		}
    }
	
    /** Sets up the transform with the device extent in pixels,
     * the initial origin and extent and the resolution scale factors.
     * Window and viewport start with the same origin and extent.
     */
    public ViewportTransform(FloatSize deviceSizePixels,
          IntPoint initialOrg, FloatSize initialExt, float horizontalResolutionScaleFactor, float verticalScale)
    {
    	mode = 8;
        this.windowExtent = initialExt;
        this.viewportExtent = initialExt;
        this.windowOrigin = initialOrg;
        this.viewportOrigin = this.windowOrigin;
        this.deviceSize = deviceSizePixels;
        this.horizontalScale = horizontalResolutionScaleFactor;
        this.verticalScale = verticalScale;
    }
    
    /** Applies the scaling, but does not change the origin. 
     * Applying a negative scale will reverse the direction of the axes 
     * for X or Y.
     */
    private void applyScale(MatrixTransform2 matrix)
    {
        viewportExtent = matrix.apply(viewportExtent);
        
        //scale the window by that ratio.
        fitExtent(windowExtent);
    }
    
    /**  Resets this back to the default properties */
    @Override
    public void  resetDefaults()
    {
        viewportExtent = new FloatSize(1.0f, 1.0f);
        windowExtent = new FloatSize(1.0f, 1.0f);
        applyResolutionScale();
    }
    

    /**  Sets the window origin. */
    @Override
    public void setOrigin(IntPoint value)
    {
        this.windowOrigin = value;
    }
    
    /**  Sets up the extents for a unit of 0.28346458 points. */
    @Override
    public void  setMillimeters()
    {
    	setUnitScale(0.28346458f);
    }
    
    /** Sets the viewport to the device size with the y axis flipped,
     * and the window to the device size divided by the given
     * ratio of points per unit; then applies the resolution scale.
     */
    private void setUnitScale(float ratio)
    {
    	viewportExtent = new FloatSize(deviceSize.getWidth(),  -deviceSize.getHeight());
        windowExtent = new FloatSize(deviceSize.getWidth() /ratio,  deviceSize.getHeight() / ratio);
        applyResolutionScale();
    }
        
    /** Sets up the extents for a unit of 0.05 points. */
    @Override
    public void setTwips()
    {
    	setUnitScale(0.05f);
    }
    
    @Override
    public void setDecipoints()
    {
    	setUnitScale(0.072000004f);
    }
    
    /**  Enables you to set the scale factors relative to the current scale.
     * In mode 7 the window extent is fitted again afterwards,
     * in modes 1 to 6 nothing changes.
     * Negative values will cause their corresponding direction
     * to be flipped across the origin.
     */
    @Override
    public void  setScale(MatrixTransform2 matrix)
    {
    	switch(mode)
    	{
    	case 1:
    	case 2:
    	case 3:
    	case 4:
		case 5:
		case 6:
	       	  break;
        case 8:
        	viewportExtent = matrix.apply(viewportExtent);
        	break;
          case 7:
        	applyScale(matrix);
        	break;
    	}
    }
	@Override
	public void setWindowExtent(FloatSize ext) 
	{
	}
	@Override
	public void setWindowOrigin(IntPoint org)
	{
		
	}

	@Override
	public void setHundredthsOfMillimeters() 
	{
		setUnitScale(0.028346457f);
	}
	
    /** Sets the window extent so that it keeps the aspect ratio
     * of the current viewport extent. The given extent's width is kept
     * if the viewport is relatively taller, otherwise its height is kept.
     */
    private void fitExtent(FloatSize toFit)
    {
        float currentAspect =  Math.abs(toFit.getWidth() / toFit.getHeight());
        float desiredAspect =  Math.abs(viewportExtent.getWidth() / viewportExtent.getHeight());
        if (desiredAspect < currentAspect)
        {
            windowExtent = new FloatSize(toFit.getWidth(), MathExtensions.sign(toFit.getHeight()) * Math.abs(toFit.getWidth()) / desiredAspect);
        }
        else
        {
            windowExtent = new FloatSize(MathExtensions.sign(toFit.getWidth()) * Math.abs(toFit.getHeight()) * desiredAspect, toFit.getHeight());
        }
    }
    
    /** This changes the scale of the viewport to match the required resolution 
     * This does not modify the window at all, it only changes
     * how to map it from the window into the device.
     */
    private void applyResolutionScale()
    {
        viewportExtent = new FloatSize(viewportExtent.getWidth() * horizontalScale, viewportExtent.getHeight() * verticalScale);
    }

	@Override
	public void setPoints() 
	{
		setUnitScale(0.71999997f);
	}

    
}
