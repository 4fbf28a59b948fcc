/*
 * Reads and edits an attachment annotation dictionary taken from an existing document. getData and
 * getFileName both resolve a dictionary referenced from the annotation through crossTable4 and
 * read entries from it. setIcon writes the icon's name straight into the annotation dictionary.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;

/**
 * Annotation attached to the document
 * 
 */
public class PdfAttachmentAnnotationWidget extends PdfStyledAnnotationWidget
{
	public PdfAttachmentAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, FloatRect bounds, String text)
	{
		// The superclass constructor rejects a null dictionary or cross table before text is
		// checked here.
		super(dictionary, crossTable);
		if(text == null)
			throw new NullPointerException("text");
		setDictionary(dictionary);
		// crossTable4 keeps the cross table that getData and getFileName use to resolve
		// references.
		crossTable4 = crossTable;
		setText(text);
	}
	
	private PdfObjectUtil crossTable4;
	private PdfAttachmentIcon icon;
	/**
	 * Gets icon type.
	 * @return icon type.
	 */
	public PdfAttachmentIcon getIcon()
	{
		return this.icon;
	}
	/**
	 * Sets icon type.
	 * @param value icon type.
	 */
	public void setIcon(PdfAttachmentIcon value)
	{
		// A null value is stored first, and then getName throws NullPointerException.
		this.icon = value;
		this.getDictionary().setNameValue("Name", icon.getName());
	}
	
	/**
	 * Gets attached file data.
	 * @return attached file data, or null if there is none.
	 */
	public byte[] getData() throws Exception
	{
		byte[] data = null;
		PdfDictionary file = null;
		PdfReference2 reference = null;
		PdfDictionary specification = VariantConverter.castTo(crossTable4.resolveObject(getDictionary().get("")), PdfDictionary.class);
		file = VariantConverter.castTo(specification.get(""), PdfDictionary.class);
		// If either nested lookup yields null, data stays null and null is returned.
		if (file != null)
		{
            reference = VariantConverter.castTo(file.get(""), PdfReference2.class);
			if (reference != null)
			{
                // The stream's filters are decoded first, and getData then reads from that same
                // stream object.
                VariantConverter.castTo(reference.getObject(), PdfStream.class).decodeFilters();
				data = VariantConverter.castTo(reference.getObject(), PdfStream.class).getData();
			}
		}
		return data;
	}
	
	/**
	 * Gets filename.
	 * @return filename.
	 */
	public String getFileName() throws Exception
	{
		String fileName = null;
		PdfString str = null;

		PdfDictionary specification = VariantConverter.castTo(crossTable4.resolveObject(getDictionary().get("")), PdfDictionary.class);
        str = VariantConverter.castTo(specification.get("Desc"), PdfString.class);

		// Desc takes priority. Otherwise Contents is used with '/' trimmed, so "/report.pdf"
		// becomes "report.pdf".
		if (str != null)
			fileName = str.getStringValue().toString();
		else
		{
			if (getDictionary().hasKey("Contents"))
			{
                str = VariantConverter.castTo(getDictionary().get("Contents"), PdfString.class);
				if (str != null)
					fileName = StringHelper.trimChars(str.getStringValue().toString(), '/');
				else
					fileName = " ";
			}
			else
			{
				// A single space, not null, is returned when neither Desc nor Contents gives a
				// name.
				fileName = " ";
			}
		}
        return fileName;
	}
}
