/*
 * Builds a PDF shading-pattern brush. The constructor creates a pattern dictionary with Type
 * Pattern and PatternType 2, and links the caller's shading dictionary into it by reference. Most
 * setters then write straight into the shading dictionary (color space, background, bounding box,
 * anti-aliasing, function); the matrix setter writes into the pattern dictionary. Subclasses
 * supply refreshColorSpace. The monitorChanges variants call it after moving the brush to the
 * canvas's current color space, then select the Pattern color space and set this brush's pattern
 * by its resource name.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.PdfPageLayerResources;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ApiMarker;
import com.spire.pdf.packages.ContentStreamWriter;
import com.spire.pdf.packages.ExceptionTexts;
import com.spire.pdf.packages.MessageTexts;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfFunction;
import com.spire.pdf.packages.PdfMatrix;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;

public abstract class PdfGradientBrush extends PdfBrush implements IPdfWrapper{

	/**
	 * Copies only the AntiAlias entry, as a new PdfBoolean so the two shadings never share the
	 * object. If this shading has no boolean AntiAlias entry, the target is left unchanged.
	 */
	public void copyAntiAliasTo(PdfGradientBrush brush)
	{
		if(brush == null)
		{
			throw new NullPointerException(ExceptionTexts.text(""));
		}
		PdfBoolean value = VariantConverter.castTo(getShading().get("AntiAlias"), PdfBoolean.class);
		if(value != null)
		{
			brush.getShading().setPrimitive("AntiAlias", new PdfBoolean(value.getValue()));
		}
	}

	public PdfMatrix getMatrix(){ return matrix; }
	public PdfFunction getFunction(){ return function; }
	/**
	 * The previous function is released before it is replaced. The shading's Function entry is
	 * kept in step: a reference to the new function, or removed when the value is null.
	 */
	public void setFunction(PdfFunction value)
	{
		if(function != null)
		{
			function.releaseFunction();
		}

		function = value;
		if(value != null)
		{
			getShading().setPrimitive("Function", new PdfReference2(function));
		}
		else
		{
			getShading().remove("Function");
		}
	}


	/**
	 * Same steps and result as monitorChanges; the extra flags do not change what is written.
	 */
	@Override
	public boolean monitorChangesChecked(PdfBrush background, ContentStreamWriter cs, PdfPageLayerResources getResources, boolean colorspaces, ColorSpaceType currentColorSpace, boolean isNonStrokingOperator)
	{
		boolean applied = false;

		if(background != this)
		{
			if(getColorSpace() != currentColorSpace)
			{
				setColorSpace(currentColorSpace);
				refreshColorSpace();
			}
			cs.setNamedColorString("Pattern", fill);
			PdfName2 pname = getResources.getResources().getResourceName(this);
			cs.setPatternColor(null, pname, fill);
			applied = true;
		}
		return applied;
	}

	public ColorSpaceType getColorSpace(){ return colorSpace; }
	/**
	 * A null value removes the BBox entry instead of storing null.
	 */
	public void setBoundingBox(PdfArray value)
	{
		PdfDictionary dict = getShading();
		if(value == null)
		{
			dict.remove("BBox");
			return;
		}
		dict.setPrimitive("BBox", value);
	}

	/**
	 * Writes nothing to the content stream for this brush.
	 */
	@Override
	public void resetChanges(ContentStreamWriter cs)
	{

	}

	/**
	 * Updates an existing boolean AntiAlias entry in place; when none is found, a new PdfBoolean
	 * is stored under that key.
	 */
	public void setAntiAlias(boolean value)
	{
		PdfDictionary dict = getShading();
		PdfBoolean result = VariantConverter.castTo(dict.get("AntiAlias"), PdfBoolean.class);
		if(result == null)
		{
			result = new PdfBoolean(value);
			dict.setPrimitive("AntiAlias", result);
		}
		else
		{
			result.setValue(value);
		}
	}

	/**
	 * Releases the current function but keeps both the field and the shading's Function entry.
	 */
	public void releaseFunction()
	{
		if(function != null)
		{
			function.releaseFunction();
		}
	}

	/**
	 * Same steps and result as monitorChanges; the ICC and indexed flags are not consulted.
	 */
	@Override
	public boolean monitorChangesIccIndexed(PdfBrush background, ContentStreamWriter cs, PdfPageLayerResources getResources, boolean colorspaces, ColorSpaceType currentColorSpace, boolean isNonStrokingOperator, boolean iccBased, boolean indexed)
	{
		boolean applied = false;

		if(background != this)
		{
			if(getColorSpace() != currentColorSpace)
			{
				setColorSpace(currentColorSpace);
				refreshColorSpace();
			}
			cs.setNamedColorString("Pattern", fill);
			PdfName2 pname = getResources.getResources().getResourceName(this);
			cs.setPatternColor(null, pname, fill);
			applied = true;
		}
		return applied;
	}

	/**
	 * Private deep copy made by setMatrix, so later edits to the caller's matrix never reach the
	 * pattern.
	 */
	private PdfMatrix matrix;
	private PdfRGBColor background;
	private IPdfWrapper wrapper;
	private PdfFunction function = null;
	private PdfDictionary shading;
	private PdfDictionary patternDictionary;
	private ColorSpaceType colorSpace;
	/**
	 * Passed unchanged to both pattern-color writer calls in the monitorChanges variants.
	 */
	private boolean fill;

	/**
	 * The pattern dictionary must exist before setShading, because setShading stores the Shading
	 * reference in it. setColorSpace then writes a DeviceRGB ColorSpace entry into the shading.
	 */
	public PdfGradientBrush(PdfDictionary shading)
	{
		if(shading == null)
		{
			throw new NullPointerException(MessageTexts.text(""));
		}

		patternDictionary = new PdfDictionary();
		patternDictionary.setPrimitive("Type", new PdfName2("Pattern"));
		patternDictionary.setPrimitive("PatternType", new PdfNumber(2));
		setShading(shading);

		setColorSpace(ColorSpaceType.RGB);
	}

	/**
	 * For example, CMYK gives "DeviceCMYK". Any type other than RGB, CMYK or GRAY throws
	 * IllegalArgumentException.
	 */
	public static String getColorSpaceName(ColorSpaceType colorSpace)
	{
		switch(colorSpace)
		{
			case RGB:
				return "DeviceRGB";

			case CMYK:
				return "DeviceCMYK";

			case GRAY:
				return "DeviceGray";

			default:
				throw new IllegalArgumentException(ExceptionTexts.text("") + colorSpace + MessageTexts.text("") +
						ExceptionTexts.text(""));
		}
	}

	/**
	 * Returns true only when the pattern was written, which happens when the brush passed as
	 * background is a different object.
	 */
	@Override
	public boolean monitorChanges(PdfBrush background, ContentStreamWriter cs, PdfPageLayerResources getResources, boolean colorspaces, ColorSpaceType currentColorSpace)
	{
		boolean applied = false;

		if(background != this)
		{
			// Switching first updates the shading's ColorSpace entry, and refreshColorSpace lets
			// the subclass rebuild its color-dependent data before the pattern is referenced.
			if(getColorSpace() != currentColorSpace)
			{
				setColorSpace(currentColorSpace);
				refreshColorSpace();
			}
			cs.setNamedColorString("Pattern", fill);
			// The name comes from the page layer's resources for this brush and is passed to
			// setPatternColor with a null first argument.
			PdfName2 pname = getResources.getResources().getResourceName(this);
			cs.setPatternColor(null, pname, fill);
			applied = true;
		}
		return applied;
	}

	public IPdfWrapper getWrapper(){ return wrapper; }
	public abstract void refreshColorSpace();

	@Override
	public  boolean monitorChangesIccBased(PdfBrush background, ContentStreamWriter cs, PdfPageLayerResources getResources, boolean colorspaces, ColorSpaceType currentColorSpace, boolean isNonStrokingOperator, boolean iccBased)
	{
		boolean applied = false;

		if(background != this)
		{
			if(getColorSpace() != currentColorSpace)
			{
				setColorSpace(currentColorSpace);
				refreshColorSpace();
			}
			cs.setNamedColorString("Pattern", fill);
			PdfName2 pname = getResources.getResources().getResourceName(this);
			cs.setPatternColor(null, pname, fill);
			applied = true;
		}
		return applied;
	}

	public PdfRGBColor getBackground(){ return background; }
	/**
	 * Writes only when the type changes or the shading has no ColorSpace entry yet. An existing
	 * name object is renamed in place; any other kind of entry is replaced by a new device name.
	 * Example: moving from RGB to GRAY with a DeviceRGB name entry renames it to DeviceGray.
	 */
	public void setColorSpace(ColorSpaceType value)
	{

		PdfObject2 primitive = getShading().get("ColorSpace");
		if((value != colorSpace) || (primitive == null))
		{

			colorSpace = value;
			String colorSpaceName = getColorSpaceName(value);
			if(primitive != null)
			{
				PdfName2 name = VariantConverter.castTo(primitive, PdfName2.class);
				PdfArray array = VariantConverter.castTo(primitive, PdfArray.class);
				if(name != null)
				{
					name.setName(colorSpaceName);
				}
				else
				{
					getShading().setPrimitive("ColorSpace", new PdfName2(colorSpaceName));
				}
			}
			else
			{
				getShading().setPrimitive("ColorSpace", new PdfName2(colorSpaceName));
			}
		}
	}

	public boolean isAntiAlias(){
		return VariantConverter.castTo(getShading().get("AntiAlias"), PdfBoolean.class).getValue();
	}
	public void setPatternDictionary(PdfDictionary value){
		patternDictionary = value;
	}

	public void setFill(boolean value){ fill = value; }
	/**
	 * Creates an empty dictionary on demand, for example after setPatternDictionary(null).
	 */
	public  PdfDictionary getPatternDictionary()
	{
		if(patternDictionary == null)
		{
			patternDictionary = new PdfDictionary();
		}
		return patternDictionary;
	}
	/**
	 * Passing the same instance again does nothing. Otherwise a deep clone is kept, and its
	 * elements are written as the pattern's Matrix array.
	 */
	public void setMatrix(PdfMatrix value)
	{
		if(value == null)
			throw new NullPointerException("Matrix");
		if(value != matrix)
		{
			matrix = value.deepClone();
			PdfArray matrixArray2 = new PdfArray(matrix.getPrimitive().getElements());
			patternDictionary.setPrimitive("Matrix", matrixArray2);
		}
	}
	/**
	 * The field keeps the value even when it is empty. An empty color (equal to
	 * PdfRGBColor.getEmpty()) removes Background. Any other color is converted to an array in the
	 * brush's current color space, so the color space should be set first.
	 */
	public void setBackground(PdfRGBColor value)
	{
		background = value;

		PdfDictionary dict = getShading();

		if(PdfRGBColor.areEqual(value, PdfRGBColor.getEmpty()))
		{
			dict.remove("Background");

			return;
		}

		dict.setPrimitive("Background", value.toPdfArray(getColorSpace()));
	}

	public boolean isFill(){ return fill; }
	@Override
	@ApiMarker
	@Deprecated
	public PdfObject2 getElement(){return patternDictionary;}

	public PdfArray getBBox()
	{
		return VariantConverter.castTo(getShading().get("BBox"), PdfArray.class);
	}

	/**
	 * The same instance is a no-op. A new shading replaces the Shading reference in the pattern
	 * dictionary.
	 */
	public void setShading(PdfDictionary value)
	{
		if(value == null)
			throw new NullPointerException("Shading");
		if(value != shading)
		{
			shading = value;
			getPatternDictionary().setPrimitive("Shading", new PdfReference2(shading));
		}
	}

	/**
	 * Copies only a non-null, non-empty background; otherwise the target keeps its own.
	 */
	public void copyBackgroundTo(PdfGradientBrush brush)
	{
		PdfRGBColor color = getBackground();
		if((color != null) && !(color.isEmpty()))
		{
			brush.setBackground(color);
		}
	}

	/**
	 * The same instance is a no-op. A new wrapper's element is stored into the pattern dictionary.
	 */
	public void setWrapper(IPdfWrapper value)
	{
		if(value == null)
			throw new NullPointerException(MessageTexts.text(""));

		if(value != wrapper)
		{
			wrapper = value;
			patternDictionary.setPrimitive("", VariantConverter.castTo(wrapper, IPdfWrapper.class).getElement());
		}
	}
	public PdfDictionary getShading(){return shading;}
}
