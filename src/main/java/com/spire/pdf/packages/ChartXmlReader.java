/*
 * Reads one chart series element from a token reader into a new ChartSeries. Each child element's
 * local name is looked up in a fixed token table, and the position found decides what happens: an
 * attribute is read onto the series or its data labels, or the child is handed to a lazily created
 * ChartXmlParser that shares this reader's context. Once every child has been consumed, the series
 * is normalized and returned.
 */
package com.spire.pdf.packages;

public class ChartXmlReader extends ReaderContext {
    /**
     * This parser is created on first use by getReader3 and then reused for every later series
     * that this instance reads.
     */
    private ChartXmlParser reader2;

    /**
     * This table maps element local names to positions. The switch in readSeries depends on this
     * exact order, so inserting, removing or reordering an entry shifts the meaning of every later
     * case.
     */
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

    public ChartXmlReader(ResourceProvider3 services) {
        super(services);
    }

    /**
     * Because the parser is built lazily, a series whose children are all handled by reading
     * attributes never creates one.
     */
    private ChartXmlParser getReader3() {
        if (this.reader2 == null) {
            reader2 = new ChartXmlParser(getContext());
        }
        return this.reader2;
    }

    public ChartSeries readSeries(TokenReader3 reader) {
        // setReader must run first, because the loop and every case below read through the
        // inherited reader field.
        setReader(reader);
        ChartSeries series = new ChartSeries();
        while (this.reader.readToNextChild(StringDecoder2.decodeString(""))) {
            // A name whose table position matches none of the cases falls to the default branch
            // and is passed to finishReading.
            switch (TOKEN_TABLE.indexOf(this.reader.getLocalName())) {
                case 0:
                    // The default of 0 is used when the attribute is missing, so the point count
                    // and the index read as zero in that case.
                    series.setPointCount(this.reader.getAttributeInt(ValidationMessages.getString(""), 0));
                    break;
                case 1:
                    series.setIndex(this.reader.getAttributeInt(StringDecoder2.decodeString(""), 0));
                    break;
                case 2:
                    series.getDataLabels().setOrder(this.reader.getAttributeInt(ValidationMessages.getString(""), 0));
                    break;
                case 3:
                    // All three boolean attributes default to true when absent.
                    series.getDataLabels().setInvertIfNegative(this.reader.getAttributeBoolean(StringDecoder2.decodeString(""), true));
                    break;
                case 4:
                    series.getDataLabels().setSmooth(this.reader.getAttributeBoolean(ValidationMessages.getString(""), true));
                    break;
                case 5:
                    series.setSmooth(this.reader.getAttributeBoolean(StringDecoder2.decodeString(""), true));
                    break;
                case 6:
                    // The attribute text, which is the empty string when absent, is converted by
                    // blendModeCode before it is stored as the data size.
                    series.setDataSize(PdfOperatorLookup.blendModeCode(this.reader.getAttribute(ValidationMessages.getString(""), "")));
                    break;
                // Two different element names share one handler here, so either of them fills the
                // same values list; the same holds for positions 9 and 10.
                case 7:
                case 8:
                    getReader3().readSeriesValues(this.reader, series.getValues());
                    break;
                case 9:
                case 10:
                    getReader3().readSeriesValues(this.reader, series.getCategoryValues());
                    break;
                case 11:
                    getReader3().readSeriesValues(this.reader, series.getBubbleSizes());
                    break;
                case 12:
                    series.setErrorBars(getReader3().readErrorBars(this.reader));
                    break;              
                case 13:
                    getReader3().readTextRunProperties(this.reader, series.getDataLabels().getShapeProperties());
                    break;
                case 14:
                    series.addTrendline(getReader3().readTrendline(this.reader));
                    break;
                case 15:
                    series.getDataPoints().add(getReader3().readValueAxis(this.reader));
                    break;
                case 16:
                    getReader3().readMarker(this.reader, series.getDataLabels().getMarker());
                    break;
                case 17:
                    series.setTitle(getReader3().readShapeOptions(getReader()));
                    break;
                case 18:
                    series.setCategories(getReader3().readDataLabelOptions(this.reader));
                    break;
                case 19:
                    series.getDataLabels().setPictureOptions(getReader3().readDropLines(this.reader));
                    break;
                // Only position 20 ends with finishReadingState instead of finishReading.
                case 20:
                    finishReadingState();
                    break;
                default:
                    finishReading();
                    break;
            }
        }
        // normalize runs once, after all children have been read, so it sees every value the loop
        // collected.
        series.normalize();
        return series;
    }
}
