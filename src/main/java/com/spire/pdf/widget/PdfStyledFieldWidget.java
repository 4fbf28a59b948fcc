package com.spire.pdf.widget;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.actions.PdfFieldActions;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Rectangle2D;

/**
 * A form field read from a document that has a look of its own: the entries of its widget
 * annotations (ISO 32000-1, 12.5.6.19 and 12.7.3.3): the rectangle (Rect), the appearance
 * characteristics (MK: BG background, BC border colour), the border style (BS: W width, S style,
 * D dash array), the default appearance (DA: font, size and text colour) and the quadding (Q).
 * A field with several widgets (Kids) reads and writes the widget chosen by {@link #setIndex}.
 */
public abstract class PdfStyledFieldWidget extends PdfFieldWidget
{
	/** How much darker than the background the shadow of beveled and inset borders is. */
	private static final int DARKEN_STEP = 0x40;

	private boolean attachedToPage;
	private PdfFontBase font;
	private PdfFieldActions actions;

	public PdfStyledFieldWidget(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		super(dictionary, crossTable);
	}

	// ------------------------------------------------------------------ widgets

	/** Gets the Kids array of the field, or null when the field is its own widget. */
	public PdfArray getKids()
	{
		// Without Kids the field dictionary is its own widget, so null here means "single widget",
		// not "no widgets".
		if (!getDictionary().hasKey("Kids"))
			return null;
		return VariantConverter.castTo(getCrossTable().resolveObject(getDictionary().get("Kids")), PdfArray.class);
	}

	/** Gets the widget annotation dictionary the styles are read from: the one at the current index. */
	public PdfDictionary getWidgetDictionary()
	{
		return findWidgetDictionary(getDictionary(), getCrossTable());
	}

	/** Whether the page looked up is the page of the current widget rather than of the field. */
	public boolean isAttachedToPage()
	{
		return this.attachedToPage;
	}

	public void setAttachedToPage(boolean value)
	{
		this.attachedToPage = value;
	}

	@Override
	public PdfPageBase getPage()
	{
		if (this.attachedToPage)
		{
			PdfDictionary widget = getWidgetDictionary();
			PdfDocumentWidget document = VariantConverter.castTo(getCrossTable().getDocument(), PdfDocumentWidget.class);
			// Without a document, a P entry, or a page that maps to P, this falls through to the
			// field's own page.
			if (document != null && widget.hasKey("P"))
			{
				PdfDictionary pageDictionary = VariantConverter.castTo(getCrossTable().resolveObject(widget.get("P")), PdfDictionary.class);
				PdfPageBase page = pageDictionary == null ? null : document.getPages().getPageFor(pageDictionary);
				if (page != null)
					return page;
			}
		}
		return super.getPage();
	}

	/** Gets the form's default resources (DR), or null. */
	public PdfDictionary getDefaultResources()
	{
		PdfFormWidget form = getForm();
		if (form == null || !form.getDictionary().hasKey("DR"))
			return null;
		return VariantConverter.castTo(getCrossTable().resolveObject(form.getDictionary().get("DR")), PdfDictionary.class);
	}

	/** Gets the field's actions, kept in the additional-actions dictionary (AA) of its widget. */
	public PdfFieldActions getActions()
	{
		// Made once and kept, so it stays bound to the widget that was current at the first call.
		if (this.actions == null)
			this.actions = new PdfFieldActions(getWidgetDictionary());
		return this.actions;
	}

	// ------------------------------------------------------------------ bounds

	/** Gets the widget rectangle, with its origin at the top-left corner of the page. */
	public Rectangle2D getBounds()
	{
		PdfDictionary widget = getWidgetDictionary();
		PdfArray rect = VariantConverter.castTo(getCrossTable().resolveObject(widget.get("Rect")), PdfArray.class);
		if (rect == null)
			return FloatRect.toRectangle2D(new FloatRect());
		FloatRect bounds = rect.getBounds();
		PdfPageBase page = getPage();
		if (page != null)
			bounds.setY((float)page.getSize().getHeight() - (bounds.getY() + bounds.getHeight()));
		return FloatRect.toRectangle2D(bounds);
	}

	/** Sets the widget rectangle, given with its origin at the top-left corner of the page. */
	public void setBounds(Rectangle2D value)
	{
		FloatRect bounds = FloatRect.fromRectangle2D(value);
		PdfPageBase page = getPage();
		if (page != null)
			bounds.setY((float)page.getSize().getHeight() - (bounds.getY() + bounds.getHeight()));
		getWidgetDictionary().setItem("Rect", PdfArray.fromRectangle(bounds));
		// Marks the field so refreshState rebuilds its appearance.
		setDirty(true);
	}

	/** Whether the widget is shown: its annotation flags (F) lack the Hidden bit (2). */
	public boolean getVisible()
	{
		PdfNumber flags = VariantConverter.castTo(getCrossTable().resolveObject(getWidgetDictionary().get("F")), PdfNumber.class);
		// Only the value-2 bit counts. F 4 is visible; F 6 is hidden.
		return flags == null || (flags.getValue() & 2) == 0;
	}

	// ------------------------------------------------------------------ colours and borders

	/** Gets the appearance characteristics (MK) of the widget, made when asked to. */
	private PdfDictionary getCharacteristics(boolean create)
	{
		PdfDictionary widget = getWidgetDictionary();
		PdfDictionary mk = VariantConverter.castTo(getCrossTable().resolveObject(widget.get("MK")), PdfDictionary.class);
		// Getters pass false, so reading a colour never adds an MK entry to the widget.
		if (mk == null && create)
		{
			mk = new PdfDictionary();
			widget.setItem("MK", mk);
		}
		return mk;
	}

	/** Reads a colour array of 1 (gray), 3 (RGB) or 4 (CMYK) components; null for none. */
	private PdfRGBColor readColor(PdfDictionary dictionary, String key)
	{
		if (dictionary == null)
			return null;
		PdfArray array = VariantConverter.castTo(getCrossTable().resolveObject(dictionary.get(key)), PdfArray.class);
		if (array == null || array.size() == 0)
			return null;
		float[] c = new float[array.size()];
		for (int i = 0; i < c.length; i++)
		{
			PdfNumber n = VariantConverter.castTo(getCrossTable().resolveObject(array.get(i)), PdfNumber.class);
			// A component that is not a number reads as 0 rather than failing.
			c[i] = n == null ? 0 : n.getFloatValue();
		}
		switch (c.length)
		{
			case 1:
				return new PdfRGBColor(c[0]);
			case 3:
				return new PdfRGBColor(c[0], c[1], c[2]);
			case 4:
				return new PdfRGBColor(c[0], c[1], c[2], c[3]);
			// Any other count (for example 2) gives null, and callers then use their default
			// colour.
			default:
				return null;
		}
	}

	/** Gets the background colour (MK BG); transparent (no colour) when the widget has none. */
	public PdfRGBColor getBackColor()
	{
		PdfRGBColor color = readColor(getCharacteristics(false), "BG");
		if (color == null)
		{
			color = new PdfRGBColor();
			// Alpha 0 makes the background brush paint nothing when BG is absent.
			color.setAlpha((byte)0);
		}
		return color;
	}

	public void setBackColor(PdfRGBColor value)
	{
		getCharacteristics(true).setItem("BG", value.toRgbPdfArray());
		setDirty(true);
	}

	/** Gets the border colour (MK BC); black when the widget has none. */
	public PdfRGBColor getBorderColor()
	{
		PdfRGBColor color = readColor(getCharacteristics(false), "BC");
		return color == null ? new PdfRGBColor((byte)0, (byte)0, (byte)0) : color;
	}

	public void setBorderColor(PdfRGBColor value)
	{
		getCharacteristics(true).setItem("BC", value.toRgbPdfArray());
		setDirty(true);
	}

	public PdfBrush getBackgroundBrush()
	{
		return new PdfSolidBrush(getBackColor());
	}

	/** The shadow of beveled and inset borders: the background darkened. */
	public PdfBrush getHighlightBrush()
	{
		PdfRGBColor shadow = new PdfRGBColor(getBackColor());
		// The & 0xFF reads the byte as 0..255 before subtracting. 0xC8 becomes 0x88, and 0x30
		// clamps to 0 instead of wrapping.
		shadow.setR((byte)Math.max((shadow.getR() & 0xFF) - DARKEN_STEP, 0));
		shadow.setG((byte)Math.max((shadow.getG() & 0xFF) - DARKEN_STEP, 0));
		shadow.setB((byte)Math.max((shadow.getB() & 0xFF) - DARKEN_STEP, 0));
		return new PdfSolidBrush(shadow);
	}

	/** Gets the border style dictionary (BS) of the widget, made when asked to. */
	private PdfDictionary getBorderStyleDictionary(boolean create)
	{
		PdfDictionary widget = getWidgetDictionary();
		PdfDictionary bs = VariantConverter.castTo(getCrossTable().resolveObject(widget.get("BS")), PdfDictionary.class);
		if (bs == null && create)
		{
			bs = new PdfDictionary();
			// Type /Border is written only when BS is created here. An existing BS keeps its
			// entries.
			bs.setItem("Type", new PdfName2("Border"));
			widget.setItem("BS", bs);
		}
		return bs;
	}

	/** Gets the border style (BS S): S solid, D dashed, B beveled, I inset, U underline. */
	public PdfBorderStyle getBorderStyle()
	{
		PdfDictionary bs = getBorderStyleDictionary(false);
		PdfName2 style = bs == null ? null : VariantConverter.castTo(getCrossTable().resolveObject(bs.get("S")), PdfName2.class);
		// A missing BS or S means solid, so anything unrecognised also maps to Solid.
		String name = style == null ? "S" : style.getValue();
		if ("D".equals(name))
			return PdfBorderStyle.Dashed;
		if ("B".equals(name))
			return PdfBorderStyle.Beveled;
		if ("I".equals(name))
			return PdfBorderStyle.Inset;
		if ("U".equals(name))
			return PdfBorderStyle.Underline;
		return PdfBorderStyle.Solid;
	}

	public void setBorderStyle(PdfBorderStyle value)
	{
		// Indexed by ordinal, so this list must follow PdfBorderStyle's declaration order for
		// setBorderStyle and getBorderStyle to agree.
		String[] names = { "S", "D", "B", "I", "U" };
		getBorderStyleDictionary(true).setItem("S", new PdfName2(names[value.ordinal()]));
		setDirty(true);
	}

	/** Gets the border width: BS W, else the third number of the Border array, else 1. */
	public float getBorderWidth()
	{
		PdfDictionary bs = getBorderStyleDictionary(false);
		if (bs != null && bs.hasKey("W"))
		{
			PdfNumber width = VariantConverter.castTo(getCrossTable().resolveObject(bs.get("W")), PdfNumber.class);
			if (width != null)
				return width.getFloatValue();
		}
		PdfArray border = VariantConverter.castTo(getCrossTable().resolveObject(getWidgetDictionary().get("Border")), PdfArray.class);
		// Border is [horizontal-radius vertical-radius width ...], so the width is the element at
		// index 2.
		if (border != null && border.size() > 2)
		{
			PdfNumber width = VariantConverter.castTo(getCrossTable().resolveObject(border.get(2)), PdfNumber.class);
			if (width != null)
				return width.getFloatValue();
		}
		return 1;
	}

	public void setBorderWidth(float value)
	{
		getBorderStyleDictionary(true).setItem("W", new PdfNumber(value));
		setDirty(true);
	}

	/** Gets the dash array of a dashed border (BS D, by default [3]); null for other borders. */
	public float[] getDashPattern()
	{
		if (getBorderStyle() != PdfBorderStyle.Dashed)
			return null;
		PdfDictionary bs = getBorderStyleDictionary(false);
		PdfArray dashes = bs == null ? null : VariantConverter.castTo(getCrossTable().resolveObject(bs.get("D")), PdfArray.class);
		// A missing or empty D gives a single dash length of 3.
		if (dashes == null || dashes.size() == 0)
			return new float[] { 3 };
		float[] pattern = new float[dashes.size()];
		for (int i = 0; i < pattern.length; i++)
		{
			PdfNumber n = VariantConverter.castTo(getCrossTable().resolveObject(dashes.get(i)), PdfNumber.class);
			pattern[i] = n == null ? 0 : n.getFloatValue();
		}
		return pattern;
	}

	/** The pen the border is drawn with: its colour, width and dashes. */
	public PdfPen createPen()
	{
		PdfPen pen = new PdfPen(getBorderColor(), getBorderWidth());
		float[] dashes = getDashPattern();
		if (dashes != null)
			pen.setDashPattern(dashes);
		return pen;
	}

	// ------------------------------------------------------------------ text

	/** Gets the default appearance string (DA) of the widget, the field or the form. */
	public String getDefaultAppearance()
	{
		// DA may be inherited. The widget (and its parents) are searched first, then the field,
		// then the form's DA.
		PdfString da = VariantConverter.castTo(resolveAttribute(getWidgetDictionary(), getCrossTable(), "DA", true), PdfString.class);
		if (da == null)
			da = VariantConverter.castTo(resolveAttribute(getDictionary(), getCrossTable(), "DA", true), PdfString.class);
		if (da == null && getForm() != null)
			da = VariantConverter.castTo(getCrossTable().resolveObject(getForm().getDictionary().get("DA")), PdfString.class);
		// With no DA anywhere this is "", and parseFontName then finds no font.
		return da == null ? "" : da.getStringValue();
	}

	/**
	 * Reads the font resource name of a default appearance string ("/Helv 12 Tf 0 g" gives "Helv")
	 * and puts its size in size[0]; null when it sets no font.
	 */
	public String parseFontName(String defaultAppearance, float[] size)
	{
		String[] tokens = defaultAppearance.trim().split("\\s+");
		// The scan runs backwards, so the last Tf wins. Starting at i >= 2 guarantees that a size
		// and a name precede it.
		for (int i = tokens.length - 1; i >= 2; i--)
		{
			if ("Tf".equals(tokens[i]))
			{
				try
				{
					size[0] = Float.parseFloat(tokens[i - 1]);
				}
				catch (NumberFormatException e)
				{
					// An unreadable size counts as 0, which getFont treats as "fit to the field".
					size[0] = 0;
				}
				String name = tokens[i - 2];
				return name.startsWith("/") ? name.substring(1) : name;
			}
		}
		return null;
	}

	/** Reads the text colour of a default appearance string (its g, rg or k operator); black if none. */
	public PdfRGBColor parseColor(String defaultAppearance)
	{
		String[] tokens = defaultAppearance.trim().split("\\s+");
		// The last colour operator wins. A non-numeric operand stops the scan and gives black.
		for (int i = tokens.length - 1; i >= 0; i--)
		{
			try
			{
				if ("g".equals(tokens[i]) && i >= 1)
					return new PdfRGBColor(Float.parseFloat(tokens[i - 1]));
				if ("rg".equals(tokens[i]) && i >= 3)
					return new PdfRGBColor(Float.parseFloat(tokens[i - 3]), Float.parseFloat(tokens[i - 2]), Float.parseFloat(tokens[i - 1]));
				if ("k".equals(tokens[i]) && i >= 4)
					return new PdfRGBColor(Float.parseFloat(tokens[i - 4]), Float.parseFloat(tokens[i - 3]), Float.parseFloat(tokens[i - 2]), Float.parseFloat(tokens[i - 1]));
			}
			catch (NumberFormatException e)
			{
				break;
			}
		}
		return new PdfRGBColor((byte)0, (byte)0, (byte)0);
	}

	public PdfRGBColor getForeColor()
	{
		return parseColor(getDefaultAppearance());
	}

	/** Sets the text colour: the colour operator of the default appearance string is replaced. */
	public void setForeColor(PdfRGBColor value)
	{
		float[] size = new float[1];
		String name = parseFontName(getDefaultAppearance(), size);
		StringBuilder da = new StringBuilder();
		// Only the font and size survive the rewrite. Other DA operators are dropped, and the
		// colour is always written as rg.
		if (name != null)
			da.append('/').append(name).append(' ').append(formatNumber(size[0])).append(" Tf ");
		da.append(formatNumber(value.getRed())).append(' ').append(formatNumber(value.getGreen())).append(' ')
			.append(formatNumber(value.getBlue())).append(" rg");
		// DA is written on the widget even when it was inherited, so it then overrides the field's
		// and the form's DA.
		getWidgetDictionary().setItem("DA", new PdfString(da.toString()));
		setDirty(true);
	}

	private static String formatNumber(float value)
	{
		// Whole values print without a fraction: 12.0 gives "12", and 10.5 gives "10.5".
		return value == (int)value ? Integer.toString((int)value) : Float.toString(value);
	}

	public PdfBrush getBrush()
	{
		return new PdfSolidBrush(getForeColor());
	}

	/** Gets the quadding (Q) as the string format text is drawn with, centred vertically. */
	public PdfStringFormat getStringFormat()
	{
		PdfNumber q = VariantConverter.castTo(resolveAttribute(getWidgetDictionary(), getCrossTable(), "Q", true), PdfNumber.class);
		// Q may be inherited. When absent, the text is left-aligned.
		PdfTextAlignment alignment = q == null ? PdfTextAlignment.Left : PdfTextAlignment.fromValue(q.getValue());
		return new PdfStringFormat(alignment, PdfVerticalAlignment.Middle);
	}

	/**
	 * Gets the font: the one set, else the standard font the default appearance names, at its size
	 * (a size of 0 means the size that fits, {@link #getAutoFontSize}).
	 */
	public PdfFontBase getFont()
	{
		// A font given to setFont overrides DA. setFont does not rewrite DA.
		if (this.font != null)
			return this.font;
		float[] size = new float[1];
		String name = parseFontName(getDefaultAppearance(), size);
		PdfFontFamily family = familyOf(name);
		// A size of 0 (or one that could not be read) uses the fitted size.
		float fontSize = size[0] > 0 ? size[0] : getAutoFontSize(family);
		return new PdfFont(family, fontSize);
	}

	public void setFont(PdfFontBase value)
	{
		if (value == null)
			throw new NullPointerException("font");
		this.font = value;
		setDirty(true);
	}

	/** The standard font family a default appearance font name stands for (Helvetica if unknown). */
	private static PdfFontFamily familyOf(String name)
	{
		if (name == null)
			return PdfFontFamily.Helvetica;
		String n = name.toLowerCase();
		// Names match by case-insensitive prefix, tested in this order. "TiRo" and "Times-Bold"
		// give Times; an unknown name gives Helvetica.
		if (n.startsWith("cour") || n.startsWith("cou"))
			return PdfFontFamily.Courier;
		if (n.startsWith("tiro") || n.startsWith("times") || n.startsWith("ti"))
			return PdfFontFamily.Times_Roman;
		if (n.startsWith("zadb") || n.startsWith("zapf"))
			return PdfFontFamily.Zapf_Dingbats;
		if (n.startsWith("symb"))
			return PdfFontFamily.Symbol;
		return PdfFontFamily.Helvetica;
	}

	/** The font size that fits the field when the default appearance asks for automatic size. */
	public float getAutoFontSize(PdfFontFamily family)
	{
		// A field 20 high gives 12. A zero or negative height also falls back to 12.
		float size = FloatRect.fromRectangle2D(getBounds()).getHeight() * 0.6f;
		return size > 0 ? size : 12f;
	}

	// ------------------------------------------------------------------ appearance

	/**
	 * What a widget's appearance is drawn with: its bounds, the background, text and shadow
	 * brushes, the border pen, style and width, the rotation of its characteristics (MK R),
	 * the font and the string format.
	 */
	public static class GraphicsProperties
	{
		public FloatRect bounds;
		public PdfBrush backBrush;
		public PdfBrush foreBrush;
		public PdfPen borderPen;
		public PdfBorderStyle borderStyle;
		public float borderWidth;
		public PdfBrush shadowBrush;
		public int rotationAngle;
		public PdfFontBase font;
		public PdfStringFormat stringFormat;
	}

	/**
	 * Reads the graphics properties of the given widget item, or of the field's current widget
	 * when the item is null, into the first element of the array.
	 */
	public void initializeGraphicsProperties(GraphicsProperties[] properties, PdfFieldWidgetItem item)
	{
		// A null item means the field's current widget, chosen by setIndex.
		GraphicsProperties gp = new GraphicsProperties();
		PdfDictionary widget;
		if (item == null)
		{
			gp.bounds = FloatRect.fromRectangle2D(getBounds());
			gp.backBrush = getBackgroundBrush();
			gp.foreBrush = getBrush();
			gp.borderPen = createPen();
			gp.borderStyle = getBorderStyle();
			gp.borderWidth = getBorderWidth();
			gp.shadowBrush = getHighlightBrush();
			gp.font = getFont();
			gp.stringFormat = getStringFormat();
			widget = getWidgetDictionary();
		}
		else
		{
			gp.bounds = FloatRect.fromRectangle2D(item.getBounds());
			gp.backBrush = item.getBackgroundBrush();
			gp.foreBrush = item.getBrush();
			gp.borderPen = item.getPen();
			gp.borderStyle = item.getBorderStyle();
			gp.borderWidth = item.getBorderWidth();
			gp.shadowBrush = item.getHighlightBrush();
			gp.font = item.getFont();
			gp.stringFormat = item.getStringFormat();
			widget = item.getDictionary();
		}
		PdfDictionary mk = widget == null ? null
				: VariantConverter.castTo(getCrossTable().resolveObject(widget.get("MK")), PdfDictionary.class);
		PdfNumber rotation = mk == null ? null
				: VariantConverter.castTo(getCrossTable().resolveObject(mk.get("R")), PdfNumber.class);
		// R comes from the same widget as the other properties. When MK or R is absent the
		// rotation is 0.
		gp.rotationAngle = rotation == null ? 0 : rotation.intValue();
		// The result goes into slot 0, so the caller passes an array of length at least 1.
		properties[0] = gp;
	}

	/** Rebuilds the appearance of a changed field before the document is written. */
	@Override
	public void refreshState()
	{
		// Only changed fields are rebuilt. The flag is cleared afterwards so that repeated calls
		// do not redraw.
		if (isDirty())
		{
			updateAppearance();
			setDirty(false);
		}
	}

	/** Draws a flattened field into its page; subclasses rebuild their appearance streams. */
	@Override
	public void updateAppearance()
	{
		// A field that is not flattened draws nothing here.
		if (getFlatten())
			draw();
	}
}
