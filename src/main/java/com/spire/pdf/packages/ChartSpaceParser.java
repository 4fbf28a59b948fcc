/*
 * Builds a ChartSpace model by walking a chart XML document with a pull-style reader. parse checks
 * that the start element has the expected name and reads an id from the attribute at TOKEN_TABLE
 * position 0. It resolves that id to a document through the context, opens a fresh TokenReader3
 * over it and hands that reader to read. read installs it as the shared reader and descends
 * through readChartSpace, readChartGroup, readPlotArea and readSeries. Each level loops with
 * readToNextChild, maps the child's local name to a TOKEN_TABLE position, switches on that
 * position and delegates sub-elements to four lazily created helpers; defaults and axis fixes are
 * applied after a level's loop, once all its children are known.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * reader, getReader, setReader, finishReading and finishReadingState are not declared here and act
 * on one shared reader, so an instance should read one stream at a time.
 */
public class ChartSpaceParser extends ReaderContext {

    /**
     * Each helper stays null until its getter first runs, so code should use the getters rather
     * than these fields.
     */
    private ChartXmlParser chartHelper;
    private ChartDataHelper axisHelper;
    private ChartXmlReader seriesHelper;
    private ChartAxisXmlReader plotAreaHelper;

    /**
     * Constant instance of {@link StringIndex}.
     */
    private static final StringIndex TOKEN_TABLE = new StringIndex("",
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), "", StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), "", StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), "", StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""), "",
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""), "",
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""), StringDecoder.decodeString(""),
            EncodedStrings.decode(""));

    /**
     * The context passed here is handed to every helper on creation, and parse uses it to look up
     * the chart document.
     */
    public ChartSpaceParser(ResourceProvider3 context) {
        super(context);
    }

    /**
     * Maps a chart group element name to its group type.
     * 
     * @param tag The tag name
     */
    private static int indexOfTag(String tag) {
        // Positions 30 to 45 map in order onto types 0 to 15, so the type is the position minus
        // 30: a name at position 37 gives type 7. Any other name, including one not in the table,
        // throws. readSeries is only reached from readPlotArea's cases 30 to 45, so names arriving
        // by that path always match.
        switch (TOKEN_TABLE.indexOf(tag)) {
        case 30:
            return 0x0;
        case 31:
            return 0x1;
        case 32:
            return 0x2;
        case 33:
            return 0x3;
        case 34:
            return 0x4;
        case 35:
            return 0x5;
        case 36:
            return 0x6;
        case 37:
            return 0x7;
        case 38:
            return 0x8;
        case 39:
            return 0x9;
        case 40:
            return 0xA;
        case 41:
            return 0xB;
        case 42:
            return 0xC;
        case 43:
            return 0xD;
        case 44:
            return 0xE;
        case 45:
            return 0xF;
        default:
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
    }

    /**
     * Returns Chart XML helper class.
     */
    private ChartXmlParser getChartHelper() {
        // Created on the first call and then reused, so every chart-level read goes through one
        // helper bound to this parser's context.
        if (chartHelper == null) {
            chartHelper = new ChartXmlParser(getContext());
        }
        return chartHelper;
    }

    /**
     * Returns the helper that loads the external data of the chart space.
     */
    private ChartDataHelper getAxisHelper() {
        // Only the external-data case of readChartSpace reaches this helper.
        if (axisHelper == null) {
            axisHelper = new ChartDataHelper(getContext());
        }
        return axisHelper;
    }

    /**
     * Returns Series XML helper class.
     */
    private ChartXmlReader getSeriesHelper() {
        // Only readSeries uses this helper, once for each series element of a chart group.
        if (seriesHelper == null) {
            seriesHelper = new ChartXmlReader(getContext());
        }
        return seriesHelper;
    }

    /**
     * Returns axis XML helper class.
     */
    private ChartAxisXmlReader getPlotAreaHelper() {
        // readPlotArea uses this helper for each axis element; linkHiddenAxes calls its static
        // applyAxisRotation directly, without creating an instance.
        if (plotAreaHelper == null) {
            plotAreaHelper = new ChartAxisXmlReader(getContext());
        }
        return plotAreaHelper;
    }

    /**
     * Reads the plot area.
     * 
     * @param series The chart format
     */
    private ChartPlotter readPlotArea(ChartFormat series) {
        // The plot area receives the chart group that is still being read. Fields of that group
        // set by elements after the plot area are not yet filled at this point.
        ChartPlotter area = new ChartPlotter(series);

        while (reader.readToNextChild(StringDecoder.decodeString(""))) {

            // Positions 46 to 49 are all read as axes and appended in document order. Positions 30
            // to 45 are chart groups, each passed to readSeries while the reader is still on the
            // group element.
            switch (TOKEN_TABLE.indexOf(reader.getLocalName())) {
            case 8:
                getChartHelper().readShapeProperties(reader, area.getStyle());
                break;
            case 15:
                finishReadingState();
                break;
            case 46:
            case 47:
            case 48:
            case 49:
                area.addAxis(getPlotAreaHelper().readAxis(reader));
                break;
            case 50:
                area.setLayout(getChartHelper().readLayout(reader));
                break;
            case 51:
                area.setDataTable(getChartHelper().readDataTable(reader));
                break;
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                // readSeries takes the group's name from the reader itself, so nothing is passed
                // here.
                area.addChart(readSeries());
                break;
            default:
                finishReading();
                break;
            }
        }

        // Both fix-ups run after the loop because they need the complete list of chart groups read
        // from this plot area.
        ensureDefaultLayout(area);
        linkHiddenAxes(area);

        return area;
    }

    /**
     * Gives the plot area a default fill when it holds a single group of type 7, 8, 9 or 12.
     * 
     * @param area The plot area
     */
    private static void ensureDefaultLayout(ChartPlotter area) {
        // Only a plot area holding exactly one chart group qualifies; with none or several, the
        // style is left as read.
        if (area.getCharts().size() == 0x1) {

            switch (((Chart) area.getCharts().get(0x0)).getType()) {
            case 7:
            case 8:
            case 9:
            case 12:
                // A fill read from the plot area's own shape properties is kept. Only a missing
                // fill is replaced by a named color.
                if (area.getStyle().getFill() == null) {
                    NamedColor color = new NamedColor();
                    color.setValue(StringDecoder.decodeString(""));
                    area.getStyle().setFill(new LayoutWrapper(color));
                }

                break;
            default:
                break;
            }
        }
    }

    /**
     * Sets the axis directions of groups of type 10 and 11 whose property 14 is 0.
     * 
     * @param area The plot area
     */
    private void linkHiddenAxes(ChartPlotter area) {
        // Every group is visited, and the list is only read, not changed, during the walk.
        for (Iterator<Chart> iterator = area.getCharts().iterator(); iterator.hasNext();) {
            Chart it = iterator.next();

            if (it.getType() == 0xA || it.getType() == 0xB) {
                // Property 14 is cast to Integer and unboxed, so for groups of these two types it
                // must hold a non-null Integer or this line throws. readSeries stores it from the
                // child at position 59.
                if (((Integer) it.getProperties().get(0xE)).intValue() == 0x0) {
                    // Groups of type 10 or 11 must be EndpointPair instances here, or the cast
                    // throws ClassCastException.
                    EndpointPair scatter = (EndpointPair) it;

                    // the first axis must be horizontal
                    if (!scatter.getCategoryAxis().isHorizontal()) {
                        // applyAxisRotation is re-run only on an axis whose direction was just
                        // changed; an axis already in the required direction is left untouched.
                        scatter.getCategoryAxis().setDirection(0x1);
                        ChartAxisXmlReader.applyAxisRotation(scatter.getCategoryAxis());
                    }

                    // the second axis must not be horizontal
                    if (scatter.getValueAxis().isHorizontal()) {
                        // Direction 0 goes to a value axis that reports horizontal, the
                        // counterpart of direction 1 set on the category axis above.
                        scatter.getValueAxis().setDirection(0x0);
                        ChartAxisXmlReader.applyAxisRotation(scatter.getValueAxis());
                    }
                }
            }

        }
    }

    /**
     * Reads the chart element.
     */
    private ChartFormat readChartGroup() {
        // One ChartFormat collects every child of this element, and readPlotArea receives it
        // before the loop has ended.
        ChartFormat series = new ChartFormat();

        while (reader.readToNextChild(EncodedStrings.decode(""))) {
            int index = TOKEN_TABLE.indexOf(reader.getLocalName());

            switch (index) {
            case 18:
                // Boolean attributes throughout this class pass true as the fallback argument.
                series.setAutoTitleDeleted(reader.getAttributeBoolean(StringDecoder.decodeString(""), true));
                break;
            case 28:
                series.setTitle(getChartHelper().readTitle(reader));
                break;
            case 20:
                series.setDisplayBlanksAs(PdfOperatorLookup.colorSpaceCode(reader.getAttribute(TextKeys2.decode
                        (""), "")));
                break;
            case 22:
                series.setLegend(getChartHelper().readLegend(reader));
                break;
            case 23:
                series.setView3D(getChartHelper().readView3D(reader));
                break;
            case 21:
                // Side wall, floor and back wall are all read by readSurface, each into its own
                // field.
                series.setSideWall(getChartHelper().readSurface(reader));
                break;
            case 19:
                series.setFloor(getChartHelper().readSurface(reader));
                break;
            case 24:
                // Passing series lets the new plot area refer back to the chart group that owns
                // it.
                series.setPlotArea(readPlotArea(series));
                break;
            case 25:
                series.setPlotVisibleOnly(reader.getAttributeBoolean(StringDecoder.decodeString(""), true));
                break;
            case 26:
                series.setShowDataLabelsOverMax(reader.getAttributeBoolean(EncodedStrings.decode(""), true));
                break;
            case 27:
                series.setBackWall(getChartHelper().readSurface(reader));
                break;
            case 29:
                series.setPivotFormats(getChartHelper().readPivotFormats(reader));
                break;
            // At every level of this parser position 15 goes to finishReadingState, while names
            // without a case go to finishReading.
            case 15:
                finishReadingState();
                break;
            default:
                finishReading();
                break;
            }
        }

        return series;
    }

    /**
     * Reads a chart group element.
     */
    private Chart readSeries() {
        // The group's own name is saved before any child is read, because getLocalName returns
        // child names once the loop starts. This same name is both the input to indexOfTag and the
        // bound passed to readToNextChild.
        String tag = reader.getLocalName();
        int type = indexOfTag(tag);
        // The reads below fill slots 4, 6, 8, 25 and 33 in place, so the instance from
        // Chart.create must already hold objects in those slots.
        Chart line = Chart.create(type);

        while (reader.readToNextChild(tag)) {
            int index = TOKEN_TABLE.indexOf(reader.getLocalName());
            switch (index) {
            case 54:
                // Flag slot 5 is set before slot 4 is filled in place, and slot 7 pairs with slot
                // 6 the same way. Slot 8 below is filled with no flag.
                line.getProperties().set(5, true);
                getChartHelper().readShapeProperties(reader, (BrushHandle) line.getProperties().get(4));
                break;
            case 70:
                line.getProperties().set(7, true);
                getChartHelper().readShapeProperties(reader, (BrushHandle) line.getProperties().get(6));
                break;

            case 63:
                getChartHelper().readShapeProperties(reader, (BrushHandle) line.getProperties().get(8));
                break;

            case 53:
                line.getProperties().set(3, getChartHelper().readDataLabels(reader));
                break;
            case 62:
                // Integer attributes fall back to the second argument: 0 here, 150 for slots 9 and
                // 10, 75 for slot 28 and 10 for slot 22.
                line.getProperties().set(16, reader.getAttributeInt(StringDecoder.decodeString(""), 0x0));
                break;
            case 57:
                // Coded properties read the attribute with an empty fallback and pass the string
                // to a PdfOperatorLookup method, storing the resulting code in the slot.
                line.getProperties().set(11, PdfOperatorLookup.fontStyleCode(reader.getAttribute(TextKeys2
                        .decode(""), "")));
                break;
            case 65:
                line.getProperties().set(18, reader.getAttributeInt(StringDecoder.decodeString(""), 0x0));
                break;
            case 59:
                line.getProperties().set(14, PdfOperatorLookup.textStateCode
                        (reader.getAttribute(EncodedStrings.decode(""), "")));
                break;
            case 75:
                line.getProperties().set(27, PdfOperatorLookup.destinationCode(reader
                        .getAttribute(EncodedStrings.decode(""), "")));
                break;
            case 61:
                line.getProperties().set(15, PdfOperatorLookup.blendModeCode(reader.getAttribute
                        (EncodedStrings.decode(""), "")));
                break;
            case 67:
                line.getProperties().set(20, PdfOperatorLookup.patternCode(reader
                        .getAttribute(StringDecoder.decodeString(""), "")));
                break;
            case 68:
                line.getProperties().set(21, reader.getAttributeInt(EncodedStrings.decode(""), 0x0));
                break;
            case 66:
                line.getProperties().set(19, reader.getAttributeBoolean(EncodedStrings.decode(""), true));
                break;
            case 80:
                line.getProperties().set(32, PdfOperatorLookup.encryptionCode(reader
                        .getAttribute(StringDecoder.decodeString(""), "")));
                break;
            case 58:
                line.getProperties().set(9, reader.getAttributeInt(StringDecoder.decodeString(""), 0x96));
                break;
            case 60:
                line.getProperties().set(10, reader.getAttributeInt(StringDecoder.decodeString(""), 0x96));
                break;
            case 76:
                line.getProperties().set(28, reader.getAttributeInt(StringDecoder.decodeString(""), 0x4B));
                break;
            case 64:
                line.getProperties().set(17, reader.getAttributeBoolean(EncodedStrings.decode(""), true));
                break;
            case 69:
                line.getProperties().set(22, reader.getAttributeInt(StringDecoder.decodeString(""), 0xA));
                break;
            case 82:
                line.getProperties().set(34, reader.getAttributeBoolean(EncodedStrings.decode(""), true));
                break;
            case 71:
                line.getProperties().set(23, reader.getAttributeBoolean(EncodedStrings.decode(""), true));
                break;
            case 72:
                line.getProperties().set(24, reader.getAttributeBoolean(StringDecoder.decodeString(""), true));
                break;
            case 73:
                getChartHelper().readUpDownBars(reader, (ChartStyle) line.getProperties().get(25));
                break;
            case 56:
                line.getProperties().set(13, reader.getAttributeBoolean(StringDecoder.decodeString(""), true));
                break;
            case 78:
                line.getProperties().set(30, PdfOperatorLookup.bookmarkCode(reader
                        .getAttribute(StringDecoder.decodeString(""), "")));
                break;
            case 79:
                line.getProperties().set(31, PdfOperatorLookup.fontDescriptorCode(reader
                        .getAttribute(EncodedStrings.decode(""), "")));
                break;
            case 55:
                // A series whose getPointCount is 0 is still read but not added, so a group can
                // end with fewer series than elements, or none at all.
                ChartSeries ser = getSeriesHelper().readSeries(reader);
                if (ser.getPointCount() > 0x0) {
                    line.addSeries(ser);
                }
                break;
            case 81:
                getChartHelper().readBandFormatList(getReader(), (ChartTextStyle) line.getProperties().get(33));
                break;
            case 74:
                line.getProperties().set(26, getChartHelper().readIndexList(reader));
                break;
            case 77:
                // The double attribute falls back to 0.
                line.getProperties().set(29, reader.getAttributeDouble(EncodedStrings.decode(""), 0x0));
                break;
            case 52:
                // The group index is set on the chart itself rather than in a property slot.
                line.setIndex(reader.getAttributeInt(EncodedStrings.decode(""), 0x0));
                break;
            case 15:
                finishReadingState();
                break;
            default:
                finishReading();
                break;
            }
        }

        // finishLoading runs only after every child is read, so it sees all filled slots and every
        // added series.
        line.finishLoading();
        return line;
    }

    /**
     * Read the entire chart space.
     * 
     * @param chart The chart
     */
    private void readChartSpace(ChartSpace chart) {
        // Each child of the root is dispatched by table position, and positions 13, 14 and 15
        // share finishReadingState.
        while (reader.readToNextChild(EncodedStrings.decode(""))) {
            int index = TOKEN_TABLE.indexOf(reader.getLocalName());
            switch (index) {
            case 1:
                chart.setChart(readChartGroup());
                break;
            case 2:
                chart.setDate1904(reader.getAttributeBoolean(StringDecoder.decodeString(""), true));
                break;
            case 7:
                chart.setRoundedCorners(reader.getAttributeBoolean(StringDecoder.decodeString(""), true));
                break;
            case 8:
                getChartHelper().readShapeProperties(reader, chart.getShapeProperties());
                break;
            case 12:
                // Both this nested block and position 9 can set the style, and whichever comes
                // later in the stream sets the final value.
                readChartElements(chart);
                break;
            case 3:
                chart.setLanguage(reader.getAttribute("", ""));
                break;
            case 4:
                chart.setEditLanguage(reader.getAttribute(EncodedStrings.decode(""), ""));
                break;
            case 6:
                chart.setPivotSource(getChartHelper().readPivotSource(reader));
                break;
            case 5:
                chart.setColorMapOverride(getChartHelper().readColorMapOverride(reader));
                break;
            case 10:
                getChartHelper().readTextBody(reader, chart.getTextProperties());
                break;
            case 9:
                chart.setStyle(reader.getAttributeInt(EncodedStrings.decode(""), 0x0));
                break;
            case 11:
                // The id is stored before loading, so loadExternalData receives it through
                // chart.getExternalDataId().
                chart.setExternalDataId(reader.getAttribute("", ""));
                getAxisHelper().loadExternalData(chart, chart.getExternalDataId());
                break;
            case 13:
            case 14:
            case 15:
                finishReadingState();
                break;
            default:
                finishReading();
                break;
            }
        }

        // default fill of the chart space
        if (chart.getShapeProperties().getFill() == null) {
            // Reached only when no fill was read at position 8, because this check runs after the
            // loop; a named color is then installed as the chart-space fill.
            NamedColor color = new NamedColor();
            color.setValue(StringDecoder.decodeString(""));
            chart.getShapeProperties().setFill(new LayoutWrapper(color));
        }
    }

    /**
     * Reads the alternate content of the chart space; only the style of the first branch is used.
     * 
     * @param chart The chart
     */
    private void readChartElements(ChartSpace chart) {
        // Only position 16 is entered. Among its children, position 9 sets the style and any other
        // child goes to finishReadingState. Position 17 also goes to finishReadingState, so
        // nothing inside it sets a style.
        while (getReader().readToNextChild(EncodedStrings.decode(""))) {
            int index = TOKEN_TABLE.indexOf(getReader().getLocalName());
            switch (index) {
            case 16:
                while (getReader().readToNextChild(StringDecoder.decodeString(""))) {
                    int childIndex = TOKEN_TABLE.indexOf(getReader().getLocalName());
                    switch (childIndex) {
                    case 9:
                        // With several position-9 children the last one read wins.
                        chart.setStyle(getReader().getAttributeInt(EncodedStrings.decode(""), 0x0));
                        break;
                    default:
                        finishReadingState();
                        break;
                    }
                }
                break;
            case 17:
                finishReadingState();
                break;
            default:
                finishReading();
                break;
            }
        }
    }

    public void read(TokenReader3 xdr, ChartSpace chart) {
        // The given reader replaces the shared one and stays installed after readChartSpace
        // returns.
        setReader(xdr);
        readChartSpace(chart);
    }

    public ChartSpace parse(TokenReader3 xdr) {
        // Any other start element gives null at once, without reading its attributes.
        if (!StringDecoder.decodeString("").equals(xdr.getLocalName())) {
            return null;
        }

        String rid = null;

        // Every attribute is scanned and only the one at table position 0 is kept; if it repeats,
        // the last value wins.
        while (xdr.moveToNextAttribute()) {
            int index = TOKEN_TABLE.indexOf(xdr.getLocalName());
            switch (index) {
            case 0x0:
                rid = xdr.getValue();
                continue;
            }
        }

        // A missing or empty id gives null.
        if (!StringUtils2.isNotEmpty(rid)) {
            return null;
        }

        // The id is resolved through the context. When no document is found the result is null, so
        // a ChartSpace is built only when its source exists.
        XmlDocument doc = getContext().getFooter().findFontEntry(rid);
        if (doc == null) {
            return null;
        }

        ChartSpace chart = new ChartSpace(rid);
        // Reading uses a new TokenReader3 over the resolved document's stream, not xdr, which is
        // left on its attributes.
        TokenReader3 reader = new TokenReader3(StreamFactory.openStream(doc));

        read(reader, chart);
        return chart;
    }

}
