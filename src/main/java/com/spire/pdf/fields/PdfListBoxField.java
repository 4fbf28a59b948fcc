/*
 * A list box form field built on the generic list field. It maps alignment between the form-field
 * and text alignment enums by numeric code, toggles the multi-select bit in the field flags, and
 * hands single or multiple selections to the parent's applySelection. Rendering goes through
 * CheckBoxPainter.drawListBox in two places. drawAppearance paints into a template the caller
 * supplies, while draw either stamps the widget's existing normal appearance onto the page or
 * builds a template the size of the field and paints the items and selection into it. Painting
 * errors are printed and not rethrown.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfFormFieldTextAlignment;

public class PdfListBoxField extends PdfListField
{

	@SuppressWarnings("rawtypes")
	public PdfFormFieldTextAlignment getPdfFormFieldTextAlignment()
	{

		// The dictionary alignment code passes through unchanged, so the two enums must share
		// numeric values; fromValue turns the code back into the form-field enum.
		int dicAlign = 0;
		dicAlign = super.getTextAlignment().getCode();

		int appAlign = 0;
		appAlign = dicAlign;
		return PdfFormFieldTextAlignment.fromValue(appAlign);

	}
	@Override
	public void setRequired(boolean value)
	{
		super.setRequired(value);
	}
	/**
	 * Mirrors whether the multi-select bit is set; it starts false and only setMultiSelect changes
	 * it, so the early comparison there relies on this copy.
	 */
	private boolean multiSelect=false;
	

	public PdfListBoxField(PdfPageBase page, String name) throws Exception
	{
		super(page, name);

	}

	public void setMultiSelect(boolean value)
	{
		if (multiSelect != value)
		{
			multiSelect = value;
			if (multiSelect)
			{

				// The flag set is cloned, edited and written back through setFieldFlags, so the
				// set is replaced as a whole rather than mutated in place.
				java.util.EnumSet flags = (java.util.EnumSet)getFieldFlags().clone();
				flags.add(FieldFlags3.MULTI_SELECT);

				setFieldFlags(flags);
			}
			else
			{

				java.util.EnumSet flags = ((java.util.EnumSet)getFieldFlags().clone());
				flags.remove(FieldFlags3.MULTI_SELECT);
				setFieldFlags(flags);
			}
		}
	}

	@Override
	public void reset()
	{
		super.reset();
	}

	
	public void setSelectedIndex(int selectedIndex)
	{
		// The single index is wrapped in a one-element array, so it goes through the same range
		// check and dictionary write as setSelectedIndexes.
		super.applySelection(new int[] { selectedIndex });
	}



	@Override
	public void drawAppearance(PdfTemplate template)
	{
		super.drawAppearance(template);
		PaintParams style = new PaintParams(new FloatRect(FloatPoint.zero(), FloatSize.fromDimension(getSize())), getBackBrush(), getForeBrush(), getBorderPen(), getBorderStyle(), getBorderWidth(), getShadowBrush(), getRotation());
		PdfFontBase font = getFont();
		if (font == null)
		{
			// With no font set, this method falls back to 12-point Times Roman, whereas draw falls
			// back to the document default font.
			font = new PdfFont(PdfFontFamily.Times_Roman, 12);
		}
		try
		{
			CheckBoxPainter.drawListBox(template.getGraphics(), style, getItems(), getSelectedIndexes(), font, getStringFormat());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public PdfFontBase getFont()
	{
		return super.getFont();
	}

	public boolean getMultiSelect()
	{
		return multiSelect;
	}


	public void setSelectedIndexes(int[] selectedIndexs)
	{
		super.applySelection(selectedIndexs);
	}

	public void setTextAlignment(PdfFormFieldTextAlignment pdfFormFieldTextAlignment)
	{
		// Converts by numeric value, the reverse of getPdfFormFieldTextAlignment.
		super.setTextAlignment(PdfTextAlignment.fromValue(pdfFormFieldTextAlignment.getValue()));
	}

	@Override
	public boolean getRequired()
	{
		return super.getRequired();
	}

	@Override
	public void setFont(PdfFontBase value)
	{
		super.setFont(value);
	}

	@Override
	public void draw()
	{
		super.draw();
		// An existing normal appearance is reused as it is and placed at the field location, so
		// nothing is repainted.
		if (getWidget().getNormalAppearance() != null)
		{
			try
			{
				getPage().getCanvas().drawTemplate(getAppearance().getNormal(), FloatPoint.toPoint2D(FloatPoint.fromPoint2D(getLocation())));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			FloatRect frm = FloatRect.fromRectangle2D(getBounds()).Clone();
			// The frame is moved to the origin because painting happens in template space; the
			// template itself is then placed at the real bounds location.
			frm.setLocation(FloatPoint.zero());
			PdfFontBase font = getFont();
			if (font == null)
			{
				font = PdfNewDocument.getDefaultFont();
			}
			PaintParams style = new PaintParams(frm, getBackBrush(), getForeBrush(), getBorderPen(), getBorderStyle(), getBorderWidth(), getShadowBrush(), getRotation());
			PdfTemplate template = null;
			try
			{
				template = new PdfTemplate(FloatSize.toIntSize(frm.getSize()));

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				CheckBoxPainter.drawListBox(template.getGraphics(), style, getItems(), getSelectedIndexes(), font, getStringFormat());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				getPage().getCanvas().drawTemplate(template, FloatPoint.toPoint2D(FloatRect.fromRectangle2D(getBounds()).getLocation()), FloatSize.toIntSize(frm.getSize()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
