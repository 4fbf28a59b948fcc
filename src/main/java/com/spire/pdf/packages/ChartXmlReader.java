package com.spire.pdf.packages;

public class ChartXmlReader extends OperatorReaderBase {
    private XmlWriter2 reader2;

    private static final StringIndex TOKEN_TABLE = new StringIndex(
			StringDecoder2.decodeString(""), ValidationMessages.getString(""),
			StringDecoder2.decodeString(""), ValidationMessages.getString(""),
			StringDecoder2.decodeString(""), ValidationMessages.getString(""),
			StringDecoder2.decodeString(""), ValidationMessages.getString(""),
			StringDecoder2.decodeString(""), ValidationMessages.getString(""),
			StringDecoder2.decodeString(""), ValidationMessages.getString(""),
			StringDecoder2.decodeString(""), "",
			ValidationMessages.getString(""), StringDecoder2.decodeString(""),
			ValidationMessages.getString(""),  StringDecoder2.decodeString(""), ValidationMessages.getString(""),
			StringDecoder2.decodeString(""), ValidationMessages.getString("") 
		);

    public ChartXmlReader(ServiceLocator services) {
        super(services);
    }

    private XmlWriter2 getReader3() {
        if (this.reader2 == null) {
            reader2 = new XmlWriter2(getContext());
        }
        return this.reader2;
    }

    public ChartSeries readSeries(TokenReader3 reader) {
        setReader(reader);
        ChartSeries series = new ChartSeries();
        while (this.reader.hasToken(StringDecoder2.decodeString(""))) {
            switch (TOKEN_TABLE.indexOf(this.reader.getToken())) {
                case 0:
                    series.setPointCount(this.reader.readInt(ValidationMessages.getString(""), 0));
                    break;
                case 1:
                    series.setIndex(this.reader.readInt(StringDecoder2.decodeString(""), 0));
                    break;
                case 2:
                    series.getDataLabels().setLabelOffset(this.reader.readInt(ValidationMessages.getString(""), 0));
                    break;
                case 3:
                    series.getDataLabels().setShowValue(this.reader.readBoolean(StringDecoder2.decodeString(""), true));
                    break;
                case 4:
                    series.getDataLabels().setShowCategoryName(this.reader.readBoolean(ValidationMessages.getString(""), true));
                    break;
                case 5:
                    series.setSmooth(this.reader.readBoolean(StringDecoder2.decodeString(""), true));
                    break;
                case 6:
                    series.setDataSize(PdfOperatorLookup.blendModeCode(this.reader.readString(ValidationMessages.getString(""), "")));
                    break;
                case 7:
                case 8:
                    getReader3().readSeriesValues(this.reader, series.getValueRef());
                    break;
                case 9:
                case 10:
                    getReader3().readSeriesValues(this.reader, series.getCategoryRef());
                    break;
                case 11:
                    getReader3().readSeriesValues(this.reader, series.getExtraRef());
                    break;
                case 12:
                    series.setErrorBars(getReader3().readErrorBars(this.reader));
                    break;              
                case 13:
                    getReader3().readDataLabelOptions(this.reader, series.getDataLabels().getLabelSet());
                    break;
                case 14:
                    series.setBubbleSizes(getReader3().readDataPointLabel(this.reader));
                    break;
                case 15:
                    series.getTitle().setText(getReader3().readTextBodyProperties(this.reader));
                    break;
                case 16:
                    series.getDataLabels().setLabelTree(getReader3().readLabelTree(this.reader));
                    break;
                case 17:
                    series.setTitle(getReader3().readShapeOptions(getReader2()));
                    break;
                case 18:
                    series.setCategories(getReader3().readCategories(this.reader));
                    break;
                case 19:
                    getReader3().readDropLines(this.reader, series.getDataLabels().getFormat());
                    break;
                case 20:
                    finishReadingState();
                    break;
                default:
                    finishReading();
                    break;
            }
        }
        series.normalize();
        return series;
    }
}
