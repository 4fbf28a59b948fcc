/*
 * Reads one chart-axis XML element into a new Axis. The axis element's own name picks the axis
 * kind, and its children are then walked one by one. Each child's position in tagTable picks how
 * it is handled: most set a single attribute value on the axis, while nested structures go to a
 * lazily created ChartXmlParser that fills the axis's own style, bounds and font objects. After
 * the loop, defaults fill gaps: an outline brush, a fill colour, a paragraph rotation and a zero
 * rotation where none was read.
 */
package com.spire.pdf.packages;

public class ChartAxisXmlReader extends ReaderContext
{
    /**
     * Helper parser for nested chart structures; created on first use by getReader2 and then
     * reused for every later nested read on this instance.
     */
    private ChartXmlParser xmlReader;

	private ChartXmlParser getReader2() {
		if (xmlReader == null) {
			xmlReader = new ChartXmlParser(getContext());
		}
		return xmlReader;
	}

	/**
	 * A string's position in this table is the case number used by every switch in the class.
	 * Positions 0 to 29 are the child elements handled in readAxis (11 is also used by
	 * readChildren), and 30 to 33 are the axis element names. Reordering entries silently changes
	 * dispatch.
	 */
	private static final StringIndex tagTable = new StringIndex(KeyMessages.getKey(""),
			Messages4.getMessage(""), KeyMessages.getKey(""), Messages4.getMessage(""),
			KeyMessages.getKey(""), Messages4.getMessage(""), "", 
			KeyMessages.getKey(""),
			Messages4.getMessage(""), KeyMessages.getKey(""), Messages4.getMessage(""),
			KeyMessages.getKey(""), Messages4.getMessage(""), KeyMessages.getKey(""),
			Messages4.getMessage(""), KeyMessages.getKey(""), Messages4.getMessage(""),
			KeyMessages.getKey(""), Messages4.getMessage(""), KeyMessages.getKey(""), "",
			Messages4.getMessage(""), KeyMessages.getKey(""), Messages4.getMessage(""),
			KeyMessages.getKey(""), Messages4.getMessage(""), KeyMessages.getKey(""),
			Messages4.getMessage(""), KeyMessages.getKey(""), Messages4.getMessage(""),
			KeyMessages.getKey(""), Messages4.getMessage(""), KeyMessages.getKey(""),
			Messages4.getMessage(""));

    /**
     * Turns an axis element name into an axis kind by shifting its table position down by 30:
     * position 30 gives 0, and 33 gives 3. Any other name throws IllegalArgumentException, so
     * readAxis fails unless the reader sits on one of those four elements.
     */
    private static int parseEnumIndex(String tagName)
    {
        switch (tagTable.indexOf(tagName))
        {
			case 30:
				return 0;
			case 31:
				return 1;
			case 32:
				return 2;

            case 33:
                return 3;

            default:
                throw new IllegalArgumentException(KeyMessages.getKey(""));
        }
    }

    public ChartAxisXmlReader(ResourceProvider3 serviceLocator)
    {
        super(serviceLocator);
    }

    /**
     * Precondition: the reader is positioned on the axis start element. Its local name both sets
     * the axis kind and bounds the child loop.
     */
    public Axis readAxis(TokenReader3 xmlDocumentReader)
    {
        // The reader must be stored before the loop, because every later step reads the inherited
        // reader field rather than the argument.
        setReader(xmlDocumentReader);
        final String name = xmlDocumentReader.getLocalName();
        Axis axis = new Axis(parseEnumIndex(name));
        // Loops over the direct children of the element named by name, stopping at its end tag.
        while (reader.readToNextChild(name))
        {
            String elementName = reader.getLocalName();
            switch (tagTable.indexOf(elementName))
            {
                case 0:
                    // Attribute-only children read one value and fall back to a default when it is
                    // absent; here a missing attribute gives grid index 0.
                    axis.setGridIndex(reader.getAttributeInt(KeyMessages.getKey(""), 0));
                    break;
                case 1:
                    // Nested elements are consumed by the helper parser, which writes into the
                    // axis's existing style object rather than returning a new one.
                    getReader2().readScaling(reader, axis.getStyles());
                    break;
                case 2:
                    axis.setLocked(reader.getAttributeBoolean(Messages4.getMessage(""), true));
                    break;
                case 3:
                    // String attribute values become codes through PdfOperatorLookup. A missing
                    // attribute passes the empty string to the lookup.
                    axis.setAnchor(PdfOperatorLookup.actionTypeCode(reader.getAttribute(KeyMessages.getKey(""), "")));
                    break;
                case 4:
                    // Outer and clip bounds each get a fresh BrushHandle built from that child's
                    // own children.
                    axis.setOuterBounds(readChildren(Messages4.getMessage("")));
                    break;
                case 5:
                    axis.setClipBounds(readChildren(KeyMessages.getKey("")));
                    break;
                case 6:
                    axis.addItem(getReader2().readTitle(reader));
                    break;
                case 7:
                    axis.setLegend(getReader2().readNumberFormat(reader));
                    break;
                case 8:
                    axis.setPrecision(PdfOperatorLookup.actionCode(reader.getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 9:
                    axis.setOffsetValue(PdfOperatorLookup.actionCode(reader.getAttribute(KeyMessages.getKey(""), "")));
                    break;
                case 10:
                    axis.setDirection(PdfOperatorLookup.catalogCode(reader.getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 11:
                    getReader2().readTextRunProperties(reader, axis.getBounds());
                    break;
                case 12:
                    getReader2().readTextBody(reader, axis.getFontSet());
                    break;
                case 13:
                    axis.setPadding(reader.getAttributeInt(KeyMessages.getKey(""), 0));
                    break;
                case 14:
                    axis.setState(PdfOperatorLookup.layoutCode(reader.getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 15:
                    axis.setScaleFactor(reader.getAttributeDouble(KeyMessages.getKey(""),
                            0.0D));
                    break;
                case 16:
                    axis.setIndex(PdfOperatorLookup.imageFilterCode(reader.getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 17:
                    axis.setMinValue(reader.getAttributeDouble(KeyMessages.getKey(""),
                            0.0D));
                    break;
                case 18:
                    axis.setDataScale(reader.getAttributeDouble(Messages4.getMessage(""),
                            0.0D));
                    break;
                case 19:
                    axis.setAxisFormat(getReader2().readDisplayUnits(reader));
                    break;
                case 20:
                    axis.setEnabled(reader.getAttributeBoolean(KeyMessages.getKey(""), true));
                    break;
                case 21:
                    axis.setXObjectCode(PdfOperatorLookup.xObjectCode(reader
                            .getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 22:
                    // Unlike the other integer children, a missing attribute here defaults to 100
                    // rather than 0.
                    axis.setTickCount(reader.getAttributeInt(KeyMessages.getKey(""), 100));
                    break;
                case 23:
                    axis.setCount(reader.getAttributeInt(Messages4.getMessage(""), 0));
                    break;
                case 24:
                    axis.setSpacing(reader.getAttributeInt(KeyMessages.getKey(""), 0));
                    break;
                case 25:
                    axis.setNoMultiLevelLabels(reader.getAttributeBoolean(Messages4.getMessage(""), true));
                    break;
                case 26:
                    axis.setRotation(PdfOperatorLookup.textStateCodeOrZero(reader
                            .getAttribute(KeyMessages.getKey(""), "")));
                    break;
                case 27:
                    axis.setCount2(PdfOperatorLookup.textStateCodeOrZero(reader
                            .getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 28:
                    axis.setMode(PdfOperatorLookup.textStateCodeOrZero(reader.getAttribute(KeyMessages.getKey(""),
                            "")));
                    break;
                case 29:
                    // Index 29 ends through finishReadingState. Every unrecognised child goes to
                    // finishReading, so the loop goes on at the next sibling.
                    finishReadingState();
                    break;
                default:
                    finishReading();
            }
        }
        // Guarantees an outline exists before its fill is checked. Without it, the cast and
        // getFill call below would run on null.
        if (axis.getBounds().getOutline() == null)
            axis.getBounds().setOutline(new GradientBrush2());
        // The outline is treated as a GradientBrush2. If it has no fill, a named colour is wrapped
        // and set as its fill.
        if (VariantConverter.castTo(axis.getBounds().getOutline(), GradientBrush2.class).getFill() == null)
        {
            NamedColor color = new NamedColor();
            color.setValue(Messages4.getMessage(""));
            VariantConverter.castTo(axis.getBounds().getOutline(), GradientBrush2.class)
                    .setFill(new LayoutWrapper(color));
        }
        // Rotation defaults are applied last, so they see every child value already read.
        applyAxisRotation(axis);
        resetSentinelValue(axis);
        return axis;
    }

    /**
     * Builds a BrushHandle from the children of the element named tagName, which must be the
     * element the reader is currently on. Only text-run property children (table position 11) are
     * read; any other child is skipped.
     */
    private BrushHandle readChildren(String tagName)
    {
        BrushHandle bounds = new BrushHandle();
        while (reader.readToNextChild(tagName))
        {
            switch (tagTable.indexOf(this.reader.getLocalName()))
            {
			case 11:
				getReader2().readTextRunProperties(reader, bounds);
				break;

            default:
                finishReading();
            }
        }
        return bounds;
    }

    /**
     * Builds a paragraph-property template whose rotation is -90 degrees only in percent mode, and
     * otherwise carries no rotation. It then makes the axis's current options and, when both
     * exist, its parent's label text properties inherit from it. Either target that is absent is
     * left alone.
     */
    public static void applyAxisRotation(Axis axis)
    {
        ParagraphProperties xfrm = new ParagraphProperties();
        if (axis.isPercentMode())
            xfrm.setRotation(Angle.ofDegrees(-90.0D));
        if (axis.getCurrent() != null)
            axis.getCurrent().getOptions().getParagraphProperties().inheritFrom(xfrm);
        if ((axis.getParent() != null) && (axis.getParent().getLabel() != null))
            axis.getParent().getLabel().getTextProperties().getParagraphProperties().inheritFrom(xfrm);
    }

    // an unset rotation (null in the body properties) becomes a zero angle
    private static void resetSentinelValue(Axis axis)
    {
        if (axis.getFontSet().getParagraphProperties().getRotation() == null)
            axis.getFontSet().getParagraphProperties().setRotation(new Angle(0.0D));
    }
}
