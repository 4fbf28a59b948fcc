/*
 * Holds a single fill color and writes it into a content stream only when it differs from the
 * brush used before. The color is kept as a PdfRGBColor. A complex color given to the constructor
 * is stored as well, and its components are copied into that RGB value according to its concrete
 * type. Four monitor methods compare this brush with the previous one, choose a writer call and
 * return whether a color command was emitted. resetChanges writes black in the default space.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.PdfPageLayerResources;
import com.spire.pdf.colorspace.PdfComplexColor;
import com.spire.pdf.colorspace.PdfSeparationColor;
import com.spire.pdf.packages.ColorSpaceWrapper;
import com.spire.pdf.packages.ContentStreamWriter;
import com.spire.pdf.packages.IndexedColor;
import com.spire.pdf.packages.KeywordLookup;
import com.spire.pdf.packages.NormalizedColor;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfColorComponents;
import com.spire.pdf.packages.PdfGrayColor;
import com.spire.pdf.packages.Base64Codec;
import com.spire.pdf.packages.RgbColorSpace;
import com.spire.pdf.packages.ComponentColor;
import com.spire.pdf.packages.MessageResources;
import com.spire.pdf.packages.CalibratedColorSpace;
import com.spire.pdf.packages.GrayColorSpace;
import com.spire.pdf.packages.ColorSpaceType;

/** 
 A brush that fills with a single solid color.
 <br>The color can be an RGB color or a complex color, such as an indexed color.
*/
public final class PdfSolidBrush extends PdfBrush implements Cloneable
{
	//fields

	private PdfRGBColor rgbColor = new PdfRGBColor();
	/**
	 * Set by the complex-color constructor or by setComplexColor, and left null by the RGB
	 * constructors.
	 */
	private PdfComplexColor complexColor;
	// setup color space
	private ColorSpaceType colorSpace = ColorSpaceType.DEFAULT;
	/**
	 * Checked only by setRgbColor; setComplexColor and the constructors do not look at it.
	 */
	private boolean readOnly = false;

		
		//Constructor
	private PdfSolidBrush()
	{
		// Delegates to the RGB constructor with black, components 0, 0, 0.
		this(
			new PdfRGBColor((byte)0, (byte)0, (byte)0));
	}

	public PdfSolidBrush(PdfRGBColor rgbColor)
	{
		// Stores the caller's object as given, replacing the one made by the field initializer.
		this.rgbColor = rgbColor;		
	}

	public PdfSolidBrush(PdfRGBColor color, boolean readOnly)
	{
		this(color);
		this.readOnly = readOnly;
	}

	public PdfSolidBrush(PdfComplexColor color)
	{
		// The type tests below run in order and the first match wins; a color matching none of
		// them is still stored, and rgbColor keeps the instance built by the field initializer.
		color.validate();
		this.complexColor = color;
		if (color instanceof NormalizedColor)
		{
			NormalizedColor normalizedColor = 
				VariantConverter.castTo(color, NormalizedColor.class);

			// The components go into the RGB constructor in the order 2, 3, 1. Each one is
			// narrowed to byte, which drops any fraction and keeps only the low 8 bits, so 200
			// becomes the signed byte -56.
			this.rgbColor =  new PdfRGBColor(
				(byte)normalizedColor.getComponent2(),
				(byte)normalizedColor.getComponent3(),
				(byte)normalizedColor.getComponent1());
		}
		else if (color instanceof PdfGrayColor)
		{
			PdfGrayColor grayColor = VariantConverter.castTo(color, PdfGrayColor.class);
			// The gray level goes into the one-argument RGB constructor as a byte. setGray then
			// stores the un-narrowed level as a float through Base64Codec.doubleToFloat.
			this.rgbColor = new PdfRGBColor((byte)grayColor.getGray());
			rgbColor.setGray(Base64Codec.doubleToFloat(grayColor.getGray()));
		}
		else if (color instanceof PdfColorComponents)
		{
			PdfColorComponents cmykColor 
				= VariantConverter.castTo(color, PdfColorComponents.class);
			// Components are passed in the order percentage, second, first, each narrowed to byte.
			this.rgbColor =  new PdfRGBColor(
				(byte)cmykColor.getPercentage(),
				(byte)cmykColor.getSecondComponent(),
				(byte)cmykColor.getFirstComponent());
		}
		else if (color instanceof ComponentColor)
		{
			ComponentColor spiColor = VariantConverter.castTo(color, ComponentColor.class);
			
			// The wrapper's alternate color space decides how many components are read: one for a
			// gray space, three for RGB and calibrated spaces. getComponents must hold at least
			// that many entries, or the array access throws.
			if(spiColor.getColorSpaceWrapper().getAlternateColorSpace() instanceof GrayColorSpace)
			{
				rgbColor = new PdfRGBColor((byte)spiColor.getComponents()[0]);
				rgbColor.setGray(Base64Codec.doubleToFloat(spiColor.getComponents()[0]));
			}
			else if(spiColor.getColorSpaceWrapper().getAlternateColorSpace() instanceof RgbColorSpace)
			{
				rgbColor = new PdfRGBColor(
						(byte)spiColor.getComponents()[0],
						(byte)spiColor.getComponents()[1],
						(byte)spiColor.getComponents()[2]);
			}
			else if(spiColor.getColorSpaceWrapper().getAlternateColorSpace() instanceof CalibratedColorSpace)
			{
				rgbColor = new PdfRGBColor(
						(byte)spiColor.getComponents()[0],
						(byte)spiColor.getComponents()[1],
						(byte)spiColor.getComponents()[2]);
			}
			else if(spiColor.getColorSpaceWrapper().getAlternateColorSpace() instanceof ColorSpaceWrapper)
			{
				// For a nested wrapper, the enum name of its color space picks the branch. A name
				// that matches no branch leaves rgbColor at its field-initializer value.
				String colorType = VariantConverter.castTo(spiColor.getColorSpaceWrapper().getAlternateColorSpace(), ColorSpaceWrapper.class)
						.getColorSpace().name();
	
				if("RGB".equals(colorType)){
					rgbColor = new PdfRGBColor(
							(byte)spiColor.getComponents()[0],
							(byte)spiColor.getComponents()[1],
							(byte)spiColor.getComponents()[2]);
				}
				else if(MessageResources.getMessage("").equals(colorType)){
					rgbColor = new PdfRGBColor((byte)spiColor.getComponents()[0]);
					rgbColor.setGray(Base64Codec.doubleToFloat(spiColor.getComponents()[0]));
				}
				else if("".equals(colorType)){
					rgbColor = new PdfRGBColor(
							(float)spiColor.getComponents()[0],
							(float)spiColor.getComponents()[1],
							(float)spiColor.getComponents()[2],
							(float)spiColor.getComponents()[3]);
				}
			}
			else
			{
				// Any other alternate space falls back to reading the first three components as
				// RGB bytes.
				this.rgbColor =  new PdfRGBColor(
						(byte)spiColor.getComponents()[0],
						(byte)spiColor.getComponents()[1],
						(byte)spiColor.getComponents()[2]);
			}
		}
		else if (color instanceof PdfSeparationColor)
		{
			PdfSeparationColor spartion 
				= VariantConverter.castTo(color, PdfSeparationColor.class);
			// Changes the rgbColor instance made by the field initializer, setting its gray from
			// the tint instead of replacing the object.
			rgbColor.setGray(spartion.getTint());
			
		}
		else if(color instanceof IndexedColor)
		{
			IndexedColor indexedColor = VariantConverter.castTo(color, IndexedColor.class);
			// Only the green channel of the initializer's color is set, from the palette index
			// narrowed to a byte; an index of 300 would be stored as 44.
			rgbColor.setG((byte)indexedColor.getIndex());
		}
	}

		
		//properties

	public PdfRGBColor getRgbColor()
	{
		// Returns the stored object, not a copy, so the caller shares it with this brush.
		return this.rgbColor;
	}

	public void setRgbColor(PdfRGBColor value){
		// A brush built with readOnly true rejects a new color with IllegalArgumentException.
		if(this.readOnly)
		{
			throw new IllegalArgumentException(KeywordLookup.lookup(""));
		}

		this.rgbColor = value;
	}

	public PdfComplexColor getComplexColor()
	{
		return this.complexColor;
	}

	public void setComplexColor(PdfComplexColor value){
		this.complexColor = value;
	}
	
	/**
	 * Clones this brush.
	 */
	public Object cloneObject() 
	{
		try 
		{
			// Goes through Cloneable; the checked CloneNotSupportedException is rethrown as an
			// unchecked IllegalStateException, so callers need no try block.
			return clone();
		}
		catch (CloneNotSupportedException ex) 
		{
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Writes this brush's color when it differs from the previous brush.
	 * @return true if the color was written
	 */
	@Override
	public boolean monitorChangesChecked
		(PdfBrush old, ContentStreamWriter writer, PdfPageLayerResources
			resources, boolean saveChanges, ColorSpaceType colorSpace, boolean check) 
	{
		// Both arguments are checked first, so a null writer or null resources throws
		// NullPointerException even when no color would be written.
		if (writer == null)
		{
			throw new NullPointerException(KeywordLookup.lookup(""));
		}

		if (resources == null)
		{
			throw new NullPointerException(MessageResources.getMessage(""));
		}

		boolean result = false;
			
		//old brush is null 
		if (old == null)
		{	
			// With no previous brush the color is always written, and the method reports true.
			writer.setColorChecked(this.rgbColor, colorSpace, false, false);
			result = true;
		}
		else if (old != this) 
		{
			// A different previous brush is cast to PdfSolidBrush. A non-null result is compared
			// by color; a null result goes to the reset branch below.
			PdfSolidBrush oldBrush = VariantConverter
				.castTo(old, PdfSolidBrush.class);
			if (oldBrush != null) 
			{
				//detecte whether the previous brush color is equal
				PdfRGBColor oldColor = oldBrush.getRgbColor();
				PdfRGBColor newColor = getRgbColor();

				// The color is rewritten when areNotEqual reports different RGB values, or when
				// the old brush's colorSpace field differs from the requested space.
				if (PdfRGBColor.areNotEqual(oldColor, newColor)
					|| oldBrush.colorSpace != colorSpace) 
				{
					writer.setColorChecked(this.rgbColor, colorSpace, false, false);
					result = true;
				}
				else
				{
					result = false;
				}
			} 
			else 
			{
				// When the previous brush is not solid, its own resetChanges runs first. This
				// color is then written with writeColorCommand rather than setColorChecked.
				old.resetChanges(writer);
				writer.writeColorCommand(this.rgbColor, colorSpace, false);
					result = true;
			}

		}

		else //old == this
		{
			// Passing this same brush as the old one writes nothing and returns false.
			result = false;
		}
			
		return result;
	}

	/**
	 * Same decision flow as monitorChangesChecked, but the first-write and changed-color paths
	 * call setColorIccBased. The non-solid fallback still uses writeColorCommand.
	 */
	@Override
	public boolean monitorChangesIccBased
		(PdfBrush old, ContentStreamWriter writer, PdfPageLayerResources
			resources, boolean saveChanges, ColorSpaceType colorSpace, boolean check, boolean iccbased) 
	{
		if (writer == null)
		{
			throw new NullPointerException(KeywordLookup.lookup(""));
		}

		if (resources == null)
		{
			throw new NullPointerException(MessageResources.getMessage(""));
		}

		boolean result = false;
			
		//old brush is null 
		if (old == null)
		{	
			writer.setColorIccBased(this.rgbColor, colorSpace, false, false, false);
			result = true;
		}
		else if (old != this) 
		{
			PdfSolidBrush oldBrush = VariantConverter
				.castTo(old, PdfSolidBrush.class);
			if (oldBrush != null) 
			{
				//detecte whether the previous brush color is equal
				PdfRGBColor oldColor = oldBrush.getRgbColor();
				PdfRGBColor newColor = getRgbColor();

				if (PdfRGBColor.areNotEqual(oldColor, newColor)
					|| oldBrush.colorSpace != colorSpace) 
				{
					writer.setColorIccBased(this.rgbColor, colorSpace, false, false, false);
					result = true;
				}
				else
				{
					result = false;
				}
			} 
			else 
			{
				old.resetChanges(writer);
				writer.writeColorCommand(this.rgbColor, colorSpace, false);
					result = true;
			}

		}

		else //old == this
		{
			result = false;
		}
			
		return result;
	}
	
	/**
	 * Same decision flow as monitorChangesChecked, but the first-write and changed-color paths
	 * call setColorIccIndexed. The non-solid fallback still uses writeColorCommand.
	 */
	@Override
	public boolean monitorChangesIccIndexed
		(PdfBrush old, ContentStreamWriter writer, PdfPageLayerResources
			resources, boolean saveChanges, ColorSpaceType colorSpace, boolean check, boolean iccbased, boolean indexed) 
	{
		if (writer == null)
		{
			throw new NullPointerException(KeywordLookup.lookup(""));
		}

		if (resources == null)
		{
			throw new NullPointerException(MessageResources.getMessage(""));
		}

		boolean result = false;
			
		//old brush is null 
		if (old == null)
		{	
			writer.setColorIccIndexed(this.rgbColor, colorSpace, false, false, false, false);
			result = true;
		}
		else if (old != this) 
		{
			PdfSolidBrush oldBrush = VariantConverter
				.castTo(old, PdfSolidBrush.class);
			if (oldBrush != null) 
			{
				//detecte whether the previous brush color is equal
				PdfRGBColor oldColor = oldBrush.getRgbColor();
				PdfRGBColor newColor = getRgbColor();

				if (PdfRGBColor.areNotEqual(oldColor, newColor)
					|| oldBrush.colorSpace != colorSpace) 
				{
					writer.setColorIccIndexed(this.rgbColor, colorSpace, false, false, false, false);
					result = true;
				}
				else
				{
					result = false;
				}
			} 
			else 
			{
				old.resetChanges(writer);
				writer.writeColorCommand(this.rgbColor, colorSpace, false);
					result = true;
			}

		}

		else //old == this
		{
			result = false;
		}
			
		return result;
	}
	

	/**
	 * Plain variant: every path that writes uses writeColorCommand with the given color space.
	 */
	@Override
	public boolean monitorChanges
	(PdfBrush old, ContentStreamWriter writer, PdfPageLayerResources
		resources, boolean saveChanges, ColorSpaceType colorSpace) 
	{
		if (writer == null)
		{
			throw new NullPointerException(MessageResources.getMessage(""));
		}

		if (resources == null)
		{
			throw new NullPointerException(KeywordLookup.lookup(""));
		}

		boolean result = false;
		
		//old brush is null 
		if (old == null)
		{	
			writer.writeColorCommand(this.rgbColor, colorSpace, false);
			result = true;
		}
		else if (old != this) 
		{
			PdfSolidBrush oldBrush = VariantConverter
				.castTo(old, PdfSolidBrush.class);
			if (oldBrush != null) 
			{
				//detecte whether the previous brush color is equal
				PdfRGBColor oldColor = oldBrush.getRgbColor();
				PdfRGBColor newColor = getRgbColor();

				if (PdfRGBColor.areNotEqual(oldColor, newColor)
					|| oldBrush.colorSpace != colorSpace) 
				{
					writer.writeColorCommand(this.rgbColor, colorSpace, false);
					result = true;
				}
				else
				{
					result = false;
				}
			} 
			else 
			{
				old.resetChanges(writer);
				writer.writeColorCommand(this.rgbColor, colorSpace, false);
					result = true;
			}

		}

		else //old == this
		{
			result = false;
		}
			
		return result;
}

	

	/**
	 * @see com.spire.pdf.graphics.PdfBrush#deepClone()
	 */
	@Override
	public PdfBrush deepClone() 
	{
		// Takes the copy from cloneObject and casts it back to PdfSolidBrush.
		return ((PdfSolidBrush)VariantConverter
			.castTo(this.cloneObject(), PdfSolidBrush.class));
	}

	/**
	 * Resets the writer's color to black in the default color space.
	 */
	@Override
	public void resetChanges(ContentStreamWriter writer) 
	{
		// Writes a new black color in DEFAULT space whatever this brush's own color is.
		writer.writeColorCommand(new PdfRGBColor((byte)0, (byte)0, (byte)0), ColorSpaceType.DEFAULT, false);
	}
}
