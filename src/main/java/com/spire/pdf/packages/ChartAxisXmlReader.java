package com.spire.pdf.packages;

public class ChartAxisXmlReader extends ReaderContext
{
    private ChartXmlParser xmlReader;

	private ChartXmlParser getReader2() {
		if (xmlReader == null) {
			xmlReader = new ChartXmlParser(getContext());
		}
		return xmlReader;
	}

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

    public Axis readAxis(TokenReader3 xmlDocumentReader)
    {
        setReader(xmlDocumentReader);
        final String name = xmlDocumentReader.getCurrentName();
        Axis axis = new Axis(parseEnumIndex(name));
        while (reader.isAtElement(name))
        {
            String elementName = reader.getCurrentName();
            switch (tagTable.indexOf(elementName))
            {
                case 0:
                    axis.setGridIndex(reader.getIntAttribute(KeyMessages.getKey(""), 0));
                    break;
                case 1:
                    getReader2().readScaling(reader, axis.getScalingValues());
                    break;
                case 2:
                    axis.setLocked(reader.getBooleanAttribute(Messages4.getMessage(""), true));
                    break;
                case 3:
                    axis.setAnchor(PdfOperatorLookup.actionTypeCode(reader.getAttribute(KeyMessages.getKey(""), "")));
                    break;
                case 4:
                    axis.setOuterBounds(readChildren(Messages4.getMessage("")));
                    break;
                case 5:
                    axis.setClipBounds(readChildren(KeyMessages.getKey("")));
                    break;
                case 6:
                    axis.setPlotGroup(getReader2().readPlotGroup(reader));
                    break;
                case 7:
                    axis.setLegend(getReader2().readDataTable(reader));
                    break;
                case 8:
                    axis.setPrecision(PdfOperatorLookup.actionCode(reader.getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 9:
                    axis.setOffset(PdfOperatorLookup.actionCode(reader.getAttribute(KeyMessages.getKey(""), "")));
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
                    axis.setPadding(reader.getIntAttribute(KeyMessages.getKey(""), 0));
                    break;
                case 14:
                    axis.setState(PdfOperatorLookup.layoutCode(reader.getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 15:
                    axis.setScaleFactor(reader.getDoubleAttribute(KeyMessages.getKey(""),
                            0.0D));
                    break;
                case 16:
                    axis.setIndex(PdfOperatorLookup.imageFilterCode(reader.getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 17:
                    axis.setMinValue(reader.getDoubleAttribute(KeyMessages.getKey(""),
                            0.0D));
                    break;
                case 18:
                    axis.setDataScale(reader.getDoubleAttribute(Messages4.getMessage(""),
                            0.0D));
                    break;
                case 19:
                    axis.setAxisFormat(getReader2().readAxisFormat(reader));
                    break;
                case 20:
                    axis.setVisible(reader.getBooleanAttribute(KeyMessages.getKey(""), true));
                    break;
                case 21:
                    axis.setXObjectCode(PdfOperatorLookup.xObjectCode(reader
                            .getAttribute(Messages4.getMessage(""), "")));
                    break;
                case 22:
                    axis.setTickCount(reader.getIntAttribute(KeyMessages.getKey(""), 100));
                    break;
                case 23:
                    axis.setCount(reader.getIntAttribute(Messages4.getMessage(""), 0));
                    break;
                case 24:
                    axis.setSpacing(reader.getIntAttribute(KeyMessages.getKey(""), 0));
                    break;
                case 25:
                    axis.setVisible(reader.getBooleanAttribute(Messages4.getMessage(""), true));
                    break;
                case 26:
                    axis.setStyle(PdfOperatorLookup.textStateCodeOrZero(reader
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
                    finishReadingState();
                    break;
                default:
                    finishReading();
            }
        }
        if (axis.getBounds().getShape() == null)
            axis.getBounds().setShape(new ShapeProperties());
        if (VariantConverter.castTo(axis.getBounds().getShape(), ShapeProperties.class).getRecord() == null)
        {
            NamedColor color = new NamedColor();
            color.setValue(Messages4.getMessage(""));
            VariantConverter.castTo(axis.getBounds().getShape(), ShapeProperties.class)
                    .setRecord(new SignatureRecord(color));
        }
        applyAxisRotation(axis);
        resetSentinelValue(axis);
        return axis;
    }

    private TransformInfo readChildren(String tagName)
    {
        TransformInfo bounds = new TransformInfo();
        while (reader.isAtElement(tagName))
        {
            switch (tagTable.indexOf(this.reader.getCurrentName()))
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

    public static void applyAxisRotation(Axis axis)
    {
        AxisTransform xfrm = new AxisTransform();
        if (axis.isPercentMode())
            xfrm.setRotation(Angle.fromDegrees(-90.0D));
        if (axis.getPlotFormat() != null)
            axis.getPlotFormat().getPen().getStyle().applyRotation(xfrm);
        if ((axis.getParent() != null) && (axis.getParent().getPlotArea() != null))
            axis.getParent().getPlotArea().getPen().getStyle().applyRotation(xfrm);
    }

    // -1000 marks an unset rotation; replace it with a zero angle
    private static void resetSentinelValue(Axis axis)
    {
        if (MathUtil3.isEqual(axis.getFontSet().getLabelFormat().getRotationAngle().cosine(), -1000.0D))
            axis.getFontSet().getLabelFormat().setRotationAngle(new Angle(0.0D));
    }
}
