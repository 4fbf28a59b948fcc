package com.spire.pdf.packages;

/**
 * Class representing a paint.
 */
public abstract class AbstractPaint implements Painter3 {

	/**
	 * Provider for the current theme the program is running in.
	 */
	public ThemeProvider themeSource; 
	/**
	 * Constructs a new instance.
	 * 
	 * @param provider provider for the current theme the program is running in
	 */
	public AbstractPaint(ThemeProvider provider){
		// The provider is stored as given, with no null check. Subclasses read it through this
		// public field.
		this.themeSource = provider;
	}
	
	/**
	 * Creates a pattern for the current paint.
	 * 
	 * @param additionalColorModifier modifier for the color
	 * @return a pattern for the current paint
	 */
	public ColorPattern createColorPattern(ColorModifier additionalColorModifier){
		// The pattern keeps a reference to this paint, not a snapshot of it, together with the
		// extra modifier.
		return new ColorPattern(this, additionalColorModifier);
	}

	/**
	 * The default is a no-op, so images pass through untouched unless a subclass overrides this
	 * method.
	 */
	@Override
	public void processImage(ImageProcessor imageProcessor,
			ColorMode originalImageType, ColorModifier additionalColorModifier) {
		// do nothing
	}

	@Override
        /**
         * {@inheritDoc }
         * 
         * Subclasses who want to transform the brush need to override the
         * {@link #adjustBrush(com.spire.pdf.packages.Brush2, com.spire.pdf.packages.ColorModifier)
         * } method.
         */
	public void transformBrushes(BorderLine path, ColorModifier additionalColorModifier){
		// Only a pen brush that is a Brush2 goes through adjustBrush. A pen with any other brush
		// type is left as it is, and a null pen is skipped.
		if(path.getPen() != null && path.getPen().getBrush() instanceof Brush2)
			path.getPen().setBrush(adjustBrush((Brush2)path.getPen().getBrush(), additionalColorModifier));
		// The shading is replaced only when it is a Brush2. With the default adjustBrush, the same
		// object is set back, so the path ends up unchanged.
		if(path.getShading() != null && path.getShading() instanceof Brush2)
			path.setShading(adjustBrush((Brush2)path.getShading(), additionalColorModifier));
	}
	
	/**
	 * Hook for subclasses to transform a brush; by default the brush is
	 * returned unchanged.
	 * 
	 * @param brush brush to transform
	 * @param additionalColorModifier modifier for the color in the paint
	 * @return the new brush
	 */
	public Brush2 adjustBrush(Brush2 brush, ColorModifier additionalColorModifier) {
		// The brush is returned as the same instance, not a copy, so callers that set it back onto
		// the path cause no change.
		return brush;
	}
	
	@Override
	public int getDefaultValue(){
		// Zero is the default value this class reports. Subclasses that need a different one must
		// override this method.
		return 0;
	}
	
}
