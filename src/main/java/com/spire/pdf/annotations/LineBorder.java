package com.spire.pdf.annotations;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Enabled;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;

public class LineBorder implements IPdfWrapper {
	
	/**
	 * The border width.
	 */
	private int borderWidth;
	
	/**
	 * The dash array.
	 */
	private int dashArray;
	
	/**
	 * The border style.
	 */
	private PdfBorderStyle borderStyle;
	
	/**
	 * The border's dictionary.
	 */
	private PdfDictionary dictionary = new PdfDictionary();
	
	/**
	 * Returns the border's dictionary. 
	 */
	@Enabled
	@Deprecated
	@Override
	public PdfObject2 getElement() {
		return dictionary;
	}

	/**
	 * Gets the name of the style for the border.
	 * 
	 * @param  s the border style
	 * @return a string represents the name of the border style
	 */
	private String getStyleName(PdfBorderStyle s) {
		switch (s) {
		case Beveled:
			return "";
		case Dashed:
			return "";
		case Inset:
			return "";
		case Underline:
			return "";
		default:
			return "";
		}
	}
	
	public LineBorder() {
		dictionary.setItem("Type", new PdfName2("Border"));
	}
	
	public int getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(int value) {
		borderWidth = value;
		dictionary.setInt("", borderWidth);
	}

	public PdfBorderStyle getBorderStyle() {
		return borderStyle;
	}

	public void setBorderStyle(PdfBorderStyle value) {
		borderStyle = value;
		dictionary.setNameValue("", getStyleName(borderStyle));
	}

	public int getDashArray() {
		return dashArray;
	}

	public void setDashArray(int value) {
		dashArray = value;
		PdfArray array = new PdfArray();
		array.insert(0, new PdfNumber(dashArray));
		array.insert(1, new PdfNumber(dashArray));
		dictionary.setItem("", array);
	}	
}
