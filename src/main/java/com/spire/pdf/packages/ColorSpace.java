package com.spire.pdf.packages;

/**
 * This is a factory and base class for ColorSpaces.
 */
public class ColorSpace implements FloatProcessor
{

	public static final String DEVICE_CMYK = "DeviceCMYK";
	public static final String DEVICE_GRAY = "DeviceGray";
	public static final String DEVICE_RGB = "DeviceRGB";
	public static final String PATTERN_NAME = "Pattern";
	
	private static final StringIndex deviceNames = new StringIndex(
			DEVICE_GRAY, 
			DEVICE_RGB, 
			DEVICE_CMYK,
			PATTERN_NAME 
	);
	
	private static ColorSpace GRAY_SPACE = new ColorSpace((ColorModel3.GRAY_MODEL));
	
	private static ColorSpace RGB_SPACE = new ColorSpace((ColorModel3.RGB_MODEL));
	
	private static ColorSpace CMYK_SPACE = new CmykColorSpace();

	public ColorModel3 spaceType;
	
	/**
	 * Creates a color space from a name or from an array description.
	 * @param csObj color space name, array or reference to an array.
	 * @param resources resource dictionary.
	 * @param currentResources resources used to look up named color spaces on form xobjects.
	 * @param xObjectRes xobject resources, used to decide whether the current resources are searched first.
	 * @return requested ColorSpace. <code>null</code> if not found.
	 */
	public static ColorSpace parseColorSpace( PdfObject2 csObj, PdfDictionary resources, ResourceMap currentResources, ResourceMap xObjectRes)
	{
		PdfObject2 resourceSpace = null;
		if(resources != null) {
			resourceSpace = resources.get("ColorSpace");
		}
		if (resourceSpace == null && currentResources != null){
			resourceSpace = (PdfObject2) currentResources.getResource("ColorSpace");
		}
		
		if(csObj instanceof PdfName2)
		{
			// if its one of the standard names, just return it
			String spaceName = VariantConverter.castTo(csObj, PdfName2.class).getName();
			if(spaceName.equals(DEVICE_GRAY) || spaceName.equals("")) {
				return byName(DEVICE_GRAY);
			}
			else if(spaceName.equals(DEVICE_RGB) || spaceName.equals("RGB")){
				return byName(DEVICE_RGB);
			}
			else if(spaceName.equals(DEVICE_CMYK) || spaceName.equals("")) { 
				return byName(DEVICE_CMYK);
			}
			else if(spaceName.equals(PATTERN_NAME)) {
				return byName(PATTERN_NAME);
			}
			else if(resourceSpace != null) {
				// otherwise, we need to look it up
				if(resourceSpace instanceof PdfReference2 && 
						VariantConverter.castTo(resourceSpace, PdfReference2.class).getReferent() instanceof PdfArray) {
						csObj = VariantConverter.castTo(VariantConverter.castTo(resourceSpace, PdfReference2.class).getReferent(), PdfArray.class);
				}
				else if(resourceSpace instanceof PdfArray) {
					csObj = VariantConverter.castTo(resourceSpace, PdfArray.class);
				}
				else {
					// lookup the color space in the resource dictionary,
					// trying the current resources first when the xobject
					// has its own color spaces
					boolean lookupSuccess = false;
					if (xObjectRes != null && xObjectRes.containsResource("ColorSpace")){
						PdfDictionary lookup =  VariantConverter.castTo(currentResources.getResource("ColorSpace"), PdfDictionary.class);
						if (lookup != null && lookup.hasKey(spaceName)){
							lookupSuccess = true;
							csObj = JsonUtils.lookupEntry(VariantConverter.castTo(currentResources.getResource("ColorSpace"), PdfObject2.class), spaceName);
						}
					}
					if (!lookupSuccess){
						csObj = JsonUtils.lookupEntry(resourceSpace, spaceName);
					}
				}
				
			}
		}
		if(csObj == null) {
			return null;
		}
		
		ColorSpace retval = null;
		
		if(csObj instanceof PdfReference2){ csObj = VariantConverter.castTo(csObj, PdfReference2.class).getReferent();}
		
		// otherwise, its likely an array
		PdfArray array =	(csObj instanceof PdfReference2) ? 
				VariantConverter.castTo(VariantConverter.castTo(csObj, PdfReference2.class).getReferent(), PdfArray.class)
				: VariantConverter.castTo(csObj, PdfArray.class);
		
		String name = "";
		if(array != null) {
			name= VariantConverter.castTo(array.get(0), PdfName2.class).getName();
		}
		else {
			if( csObj instanceof PdfName2 ) {
				name = VariantConverter.castTo(csObj, PdfName2.class).getName();
			}
			if(name.equals(DEVICE_GRAY) || name.equals("")) {
				return byName(DEVICE_GRAY);
			}
			else if(name.equals(DEVICE_RGB) || name.equals("RGB")){
				return byName(DEVICE_RGB);
			}
			else if(name.equals(DEVICE_CMYK) || name.equals("")) { 
				return byName(DEVICE_CMYK);
			}
		}
		if(name.equals(DEVICE_RGB)) {
			return byName(DEVICE_RGB);
		}
		else if(name.equals("")) 
		{	
			return retval = new CalRgbColorSpace(array.get(1));
		}
		else if(name.equals(""))
		{
			return retval = new SeparationColorSpace( array.get(1));
		}
		else if(name.equals(""))
		{
			return retval = new LabColorSpace( array.get(1));
		}
		else if(name.equals("ICCBased"))
		{
			// this determines the number of components. 1=gray, 3=rgb, 4=cmyk
			PdfObject2 obj = array.get(1) instanceof PdfReference2 ? 
					VariantConverter.castTo(array.get( 1), PdfReference2.class).getReferent() : array.get(1);
					PdfDictionary stream = VariantConverter.castTo(obj, PdfDictionary.class);
					PdfObject2 key = stream.get("");
					int comps = VariantConverter.castTo(key, PdfNumber.class).getValue();
					switch(comps)
					{
					case 1: return byName(DEVICE_GRAY);
					case 3: return byName(DEVICE_RGB);
					case 4: return byName(DEVICE_CMYK);
					}
		}
		else if(name.equals(Strings.resolve(""))  || (name.equals(FilterFactory.unscramble(""))) ){
			ColorSpace alternateSpace = ColorSpace.parseColorSpace( array.get(2), resources, currentResources, xObjectRes);
			// get a tint transform from the function
			ActivationFunction itransform = ActivationFunction.create(array.get(3));
			return retval = new TintTransformColorSpace(alternateSpace, itransform);
		}
		else if(name.equals("Indexed") || name.equals(""))
		{
			ColorSpace baseColorSpace = ColorSpace.parseColorSpace(array.get(1), resources, currentResources, xObjectRes);
			int hivalue = VariantConverter.castTo(array.get(2), PdfNumber.class).getValue();
			PdfStream stream = null;
			if(array.get(3) instanceof PdfReference2)
			{
				stream = VariantConverter.castTo(VariantConverter.castTo(array.get(3), PdfReference2.class).getReferent(), PdfStream.class);
			}
			else if(array.get(3) instanceof PdfStream)
			{
				stream = VariantConverter.castTo(array.get(3), PdfStream.class);
			}
			if(stream == null)
				return baseColorSpace; // just return the base colorspace
			
			return retval = new IndexedColorSpace(baseColorSpace, hivalue, stream);
		}
		
		else if(name.equals(PATTERN_NAME))
		{
			if(array.size() == 1)
				return byName(PATTERN_NAME);
			ColorSpace baseColorSpace = ColorSpace.parseColorSpace(array.get(1), resources, currentResources, xObjectRes);
			return baseColorSpace;
		}
		else
		{
			throw new Asn1Exception(new StringBuilder().append(Strings.resolve("")).append(name).append(FilterFactory.unscramble("")).append(array.get( 1)).toString());
		}
		
		return retval;
	}

	@Override
	public ColorModel3 getMatrix()
	{
		return spaceType;
	}

	/** Gray and RGB spaces give their components as they are; any other converts them through its transform. */
	public PaletteColorKind getType()
	{
		if (getMatrix() == ColorModel3.GRAY_MODEL)
			return PaletteColorKind.TYPE_GRAY;
		if (getMatrix() == ColorModel3.RGB_MODEL)
			return PaletteColorKind.TYPE_RGB;
		return PaletteColorKind.TYPE_ICC_BASED;
	}
	
	/**
	 * Get the correct color space, using default instances
	 * @param name name of the color space
	 * @return static default instance for the named color space
	 */
	public static ColorSpace byName(String name){
		switch ( deviceNames.indexOf(name) ) 
		{
			case 0: return GRAY_SPACE;
			case 1: return RGB_SPACE;
			case 2: return CMYK_SPACE;
			case 3: return null;
			default: throw new IllegalArgumentException(Strings.resolve("")+name);
		}
	}

	@Override
	public int getComponentCount() {
		switch(getMatrix())
		{
			case GRAY_MODEL: return 1;
			case RGB_MODEL: return 3;
		}
		return 0;
	}
	
	/**
	 * The color's red, green and blue, in that order ({@link #transform} gives them blue first).
	 */
	public float[] convertToRgb(float[] values) {
		float[] bgr = transform(values);
		return new float[] {bgr[2], bgr[1], bgr[0]};
	}

	public static ColorSpace parseColorSpace(PdfObject2 csObj, PdfDictionary resources){
		return parseColorSpace(csObj, resources, null, null);
	}
	
	public ColorSpace() {   }
	
	public ColorSpace(ColorModel3 spaceType){
		this.spaceType = spaceType;
	}

	@Override
	public float[] transform(float [] oldValues){
		float red = 0, green = 0, blue = 0;
		switch(getMatrix())
		{
			case GRAY_MODEL: 
			{
				red =  green = blue = oldValues[0];
			} break;
			case RGB_MODEL: 
			{
				red = oldValues[0];
				green = oldValues[1];
				blue = oldValues[2];
			} break;
		}
		return new float[] {blue, green, red};
	}

}
