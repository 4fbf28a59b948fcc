package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * {@link #CrossSection3D} defines a class for representing 3D cross section of planes.
 */
public class CrossSection3D implements IPdfWrapper {

	/**
	 * Plane coefficients
	 */
	private float[] planeCoefficients;
	
	/**
	 * Section labels
	 */
	private Object[] sectionLabels;

	/**
	 * Opacity
	 */
	private float opacity;
	
	/**
	 * Line color
	 */
	private PdfRGBColor lineColor;
	
	/**
	 * Fill color
	 */
	private PdfRGBColor fillColor;
	
	/**
	 * show Section of 3D document
	 */
	private boolean showSection;
	
	/**
	 * Dictionary of the cross section 3D
	 */
	private PdfDictionary dictionary =  new PdfDictionary();

	/**
	 * Write the 3D Cross section {@link #CrossSection3D} to the dictionary
	 */
	public void writeToDictionary(){

		/*
         * Plane Coefficients:   Planes (X, Y and Z) are represented by three values A, B and C for each plane which define the limit of a plane.
         * Value: Array[Float, Float, Float]
         */
        if(planeCoefficients != null)
        {
        	getDictionary().setItem("", new PdfArray(planeCoefficients));
        }
		
		// Section labels
		// Value: Array[Name, Name, Name]
		if(sectionLabels != null)
        {
			PdfArray array = new PdfArray();
			if(sectionLabels[0] == null)
				array.insert(0, new PdfName2("null"));
			else
				array.insert(0, new PdfName2((String)sectionLabels[0]));
			
			if(sectionLabels[1] == null)
				array.insert(1, new PdfName2("null"));
			else
				array.insert(1, new PdfName2((String)sectionLabels[1]));
			
			if(sectionLabels[2] == null)
				array.insert(2, new PdfName2("null"));
			else
				array.insert(2, new PdfName2((String)sectionLabels[2]));
			getDictionary().setPrimitive("", new PdfArray(array));
		}
		
		// Opacity:       Sets the opacity of the clipped face.
		// Value: Float
		getDictionary().setItem("", new PdfNumber(opacity));
		// Set lineColor and fillColor
		if(lineColor != null){
			float colorR = (float)(lineColor.getR() & 0xFF) / (float)255;
			float colorG = (float)(lineColor.getG() & 0xFF) / (float)255;
			float colorB = (float)(lineColor.getB() & 0xFF) / (float)255;
			
			PdfArray list = new PdfArray();
			list.insert(0, new PdfName2("DeviceRGB"));
			list.insert(1, new PdfNumber(colorR));
			list.insert(2, new PdfNumber(colorG));
			list.insert(3, new PdfNumber(colorB));
			
			getDictionary().setPrimitive("", new PdfArray(list));
		
		}
		if(fillColor != null){
			float colorR = (float)(fillColor.getR() & 0xFF) / (float)255;
			float colorG = (float)(fillColor.getG() & 0xFF) / (float)255;
			float colorB = (float)(fillColor.getB() & 0xFF) / (float)255;
			
			PdfArray list = new PdfArray();
			list.insert(0, new PdfName2("DeviceRGB"));
			list.insert(1, new PdfNumber(colorR));
			list.insert(2, new PdfNumber(colorG));
			list.insert(3, new PdfNumber(colorB));
			
			getDictionary().setPrimitive("", new PdfArray(list));
		}
		// Show Section
		// Value: Boolean
		getDictionary().setItem("", new PdfBoolean(showSection));
	}

	/**
	 * Forwards the dictionary event to the given instance.
	 */
	public static void forwardEvent(CrossSection3D instance, Object obj, SaveEventArgs args){
		instance.onDictionaryChanged(obj, args);
	}

	public PdfDictionary getDictionary() {
		return dictionary;
	}

	private void onDictionaryChanged(Object obj, SaveEventArgs args) {
		writeToDictionary();
	}
	
	@Override
	@ApiHint
	@Deprecated
	public PdfObject2 getElement()  {
		return dictionary;
	}
	//Setters & getters
	public float getOpacity() {
		return opacity;
	}
	
	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}
	
	public Object[] getSectionLabels() {
		return sectionLabels;
	}
	
	public void setSectionLabels(Object[] sectionLabels) {
		this.sectionLabels = sectionLabels;
		if(sectionLabels == null || sectionLabels.length < 3)
			throw new IllegalArgumentException(ArrayMessages.message(""));
		
	}
	
	public float[] getPlaneCoefficients() {
		return planeCoefficients;
	}
	
	public void setPlaneCoefficients(float[] planeCoefficients) {
		this.planeCoefficients = planeCoefficients;
		if(planeCoefficients == null || planeCoefficients.length < 3)
			throw new IllegalArgumentException(ErrorText2.message(""));
	}
	
	public PdfRGBColor getLineColor() {
		return lineColor;
	}
	
	public void setLineColor(PdfRGBColor color) {
		lineColor = color;
	}
	
	public PdfRGBColor getFillColor() {
		return fillColor;
	}
	
	public void setFillColor(PdfRGBColor color) {
		fillColor = color;
	}
	

	public void setShowSection(boolean showSection) {
		this.showSection = showSection;
	}
	
	public boolean isShowSection() {
		return showSection;
	}
	
	public void initialize() {
		dictionary.beginSaveEvent.add(new EventHandler2() {
			
			@Override
			public void invoke(Object sender, SaveEventArgs e) {
				CrossSection3D.forwardEvent(CrossSection3D.this, sender, e);
			}
		});
		dictionary.setItem("Type", new PdfName2("3DCrossSection"));
	}
	public CrossSection3D(){
		initialize();
	}


}
