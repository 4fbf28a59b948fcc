package com.spire.pdf.widget;

import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.security.PdfSignature;

/**
 * A signature field read from a document (ISO 32000-1, 12.7.4.5): a field of type Sig whose value
 * (V) is the signature dictionary once the document is signed.
 */
public class PdfSignatureFieldWidget extends PdfStyledFieldWidget
{
	private PdfSignature signature;
	private PdfTemplate normalAppearance;

	public PdfSignatureFieldWidget(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		super(dictionary, crossTable);
	}

	/** Gets the field dictionary, which holds the signature value (V) and its lock (Lock). */
	public PdfDictionary getFieldDictionary()
	{
		return getDictionary();
	}

	/** Gets the signature of a signed field, named as the field; null when the field is not signed. */
	public PdfSignature getSignature()
	{
		// Built once, on the first call that finds V; later calls return that object even if V is
		// removed.
		if (this.signature == null && getDictionary().hasKey("V"))
		{
			this.signature = new PdfSignature();
			this.signature.setSignatureName(getName());
		}
		return this.signature;
	}

	/** Gets the template the signature's look is drawn on, the size of the widget. */
	public PdfTemplate getNormalAppearance()
	{
		if (this.normalAppearance == null)
			this.normalAppearance = new PdfTemplate(FloatSize.toDimension2D(FloatRect.fromRectangle2D(getBounds()).getSize()));
		return this.normalAppearance;
	}

	/** Makes the template the widget's normal appearance (AP N). */
	public void setNormalAppearance(PdfTemplate template)
	{
		this.normalAppearance = template;
		// A new AP dictionary replaces any old one, so its other states, such as D or R, are
		// dropped.
		PdfDictionary appearance = new PdfDictionary();
		appearance.setItem("N", new PdfReference2(template));
		getWidgetDictionary().setItem("AP", appearance);
		// Marks the widget as changed after its AP entry has been replaced.
		setDirty(true);
	}
}
