/*
 * Holds a chart data label's settings in an AttributeBag keyed by small integers, built over a
 * parent bag given to the constructor, and turns them into label text for a ChartSeries. Each
 * getter and setter reads or writes one key, and the fill, outline and text-property objects are
 * created on first read. initLabelText joins the enabled parts of the series into one string,
 * separated by the text under key 6 plus a space. It stores the parsed result as the text format
 * only if none is set yet.
 */
package com.spire.pdf.packages;

public class DataLabelProperties
{
    private AttributeBag properties;
    
    /**
     * Creates and stores an empty BrushHandle under key 17 on first access, so the caller can edit
     * the returned object in place.
     */
    public BrushHandle getOutlineFormat() {
        if (this.properties.getOwnAttribute(17) == null) {
            this.properties.setAttribute(17, new BrushHandle());
        }
        return (BrushHandle)this.properties.getOwnAttribute(17);
    }
    
    /**
     * Uses the column's getWidth() as its numeric value, or 0 for a null column, so a missing
     * point divides or formats as zero.
     */
    private static float readFloat(final Column dmlVal) {
        if (dmlVal != null) {
            return dmlVal.getWidth();
        }
        return 0.0f;
    }
    
    public QuaternaryHandler getLabelFormat() {
        return (QuaternaryHandler)this.properties.getOwnAttribute(5);
    }
    
    public void setSize(final int value) {
        this.properties.setAttribute(3, value);
    }
    
    /** The label's own properties by number, falling back to those of the labels it belongs to. */
    public AttributeBag getLabelProperties() {
        return this.properties;
    }
    
    public DataLabelProperties(final AttributeBag parentPr) {
        super();
        this.properties = new AttributeBag(parentPr);
    }
    
    /**
     * Like the other boolean and int getters here, this unboxes the key's own value, so reading it
     * before it has been set throws NullPointerException.
     */
    public boolean isShowCategoryName() {
        return (Boolean)this.properties.getOwnAttribute(12);
    }
    
    public boolean isShowSeriesName() {
        return (Boolean)this.properties.getOwnAttribute(9);
    }
    
    public boolean isShowPercentage() {
        return (Boolean)this.properties.getOwnAttribute(13);
    }
    
    /**
     * Does nothing when a text format is already stored under key 15, so text set earlier is never
     * rebuilt.
     */
    public void initLabelText(final ChartSeries series) {
        if (this.getTextFormat() == null) {
            this.setTextFormat(NumberFormatter2.fromText(this.buildLabelText(series)));
        }
    }
    
    public boolean isShowLegendKey() {
        return (Boolean)this.properties.getOwnAttribute(10);
    }
    
    public void setTextBody(final QuaternaryHandler value) {
        this.properties.setAttribute(5, value);
    }
    
    public boolean isShowValue() {
        return (Boolean)this.properties.getOwnAttribute(11);
    }
    
    public void setShowSeriesName(final boolean value) {
        this.properties.setAttribute(9, value);
    }
    
    public void setText(final String value) {
        this.properties.setAttribute(6, value);
    }
    
    public void setTextFormat(final ModeNameA value) {
        this.properties.setAttribute(15, value);
    }
    
    public void setPosition(final int value) {
        this.properties.setAttribute(2, value);
    }
    
    public void setShowPercentage(final boolean value) {
        this.properties.setAttribute(13, value);
    }
    
    public void setShowLeaderLines(final boolean value) {
        this.properties.setAttribute(8, value);
    }
    
    public AttributeBag getProperties() {
        return this.properties;
    }
    
    public TextBodyContent getTextProperties() {
        if (this.properties.getOwnAttribute(16) == null) {
            this.properties.setAttribute(16, new TextBodyContent());
        }
        return (TextBodyContent)this.properties.getOwnAttribute(16);
    }
    
    public void setShowCategoryName(final boolean value) {
        this.properties.setAttribute(12, value);
    }
    
    public BrushHandle getFillFormat() {
        if (this.properties.getOwnAttribute(14) == null) {
            this.properties.setAttribute(14, new BrushHandle());
        }
        return (BrushHandle)this.properties.getOwnAttribute(14);
    }
    
    public boolean isAutoText() {
        return (Boolean)this.properties.getOwnAttribute(7);
    }
    
    /**
     * Appends parts in a fixed order, each only when its key's flag is set. The order is: the
     * series name (key 11), the category text at the index under key 3 (key 8), the formatted
     * value at that index (key 12), the formatted extra data at that index (key 7), and that
     * value's share of the series total (key 10). For example, with name Sales, category Q1 and
     * ';' under key 6, setting keys 11 and 8 gives 'Sales; Q1'.
     */
    private String buildLabelText(final ChartSeries series) {
        final StringBuilder sb = new StringBuilder();
        if (this.isShowValue()) {
            this.appendSeparator(sb);
            ArgumentBuilder.appendNullSafe(sb, series.getName());
        }
        if (this.isShowLeaderLines()) {
            this.appendSeparator(sb);
            ArgumentBuilder.appendNullSafe(sb, series.getCategoryValues().getPage(this.getSize()).getText());
        }
        if (this.isShowCategoryName()) {
            this.appendSeparator(sb);
            ArgumentBuilder.appendNullSafe(sb, this.formatValue(series.getValues().getPage(this.getSize())));
        }
        if (this.isAutoText()) {
            this.appendSeparator(sb);
            ArgumentBuilder.appendNullSafe(sb, this.formatValue(series.getExtraData().getPage(this.getSize())));
        }
        if (this.isShowLegendKey()) {
            this.appendSeparator(sb);
            // A value of 5 out of a total of 20 gives 0.25, while a zero total gives an infinite
            // or NaN ratio under float division.
            final float total = series.getValues().sumValues();
            final float op_Division = readFloat(series.getValues().getPage(this.getSize())) / total;
            ArgumentBuilder.appendFormatted(sb, EncodedStrings.get(""), op_Division);
        }
        return sb.toString();
    }
    
    public void setShowValue(final boolean value) {
        this.properties.setAttribute(11, value);
    }
    
    public int getPosition() {
        return (Integer)this.properties.getOwnAttribute(2);
    }
    
    public ModeNameA getTextFormat() {
        return (ModeNameA)this.properties.getOwnAttribute(15);
    }
    
    public String getText() {
        return (String)this.properties.getOwnAttribute(6);
    }
    
    public boolean isShowLeaderLines() {
        return (Boolean)this.properties.getOwnAttribute(8);
    }
    
    /**
     * The stored integer also serves as the point index passed to getPage when the label text is
     * built.
     */
    public int getSize() {
        return (Integer)this.properties.getOwnAttribute(3);
    }
    
    public void setNumberFormat(final PlotScale value) {
        this.properties.setAttribute(4, value);
    }
    
    public void setShowLegendKey(final boolean value) {
        this.properties.setAttribute(10, value);
    }
    
    /**
     * Unlike the other getters, this reads through getAttribute rather than getOwnAttribute.
     */
    public boolean isVisible() {
        return (Boolean)this.properties.getAttribute(1);
    }
    
    private static String toText(final Column dmlVal) {
        if (dmlVal != null) {
            return dmlVal.getText();
        }
        return "";
    }
    
    public PlotScale getNumberFormat() {
        return (PlotScale)this.properties.getOwnAttribute(4);
    }
    
    public void setAutoText(final boolean value) {
        this.properties.setAttribute(7, value);
    }
    
    private void appendSeparator(final StringBuilder labelBuilder) {
        // Adds nothing before the first part, so the text never starts with a separator.
        if (labelBuilder.length() != 0) {
            ArgumentBuilder.appendNullSafe(labelBuilder, this.getText());
            ArgumentBuilder.appendNullSafe(labelBuilder, " ");
        }
    }
    
    private String getTextBodyString() {
        if (this.getLabelFormat() != null) {
            return this.getLabelFormat().getText();
        }
        return "";
    }
    
    public void setVisible(final boolean value) {
        this.properties.setAttribute(1, value);
    }
    
    /**
     * Uses the label format's text as a number format, except when key 10 is set and ChartUtil
     * reports that text as the default placeholder. With no usable format, it returns the column's
     * own text, or an empty string for a null column.
     */
    private String formatValue(final Column dmlVal) {
        String defaultPlaceholder_Default = this.getTextBodyString();
        if (this.isShowLegendKey() && ChartUtil.isDefaultPlaceholder(defaultPlaceholder_Default)) {
            defaultPlaceholder_Default = null;
        }
        if (StringUtils2.isNotEmpty(defaultPlaceholder_Default)) {
            return FloatUtil.format(readFloat(dmlVal), defaultPlaceholder_Default);
        }
        return toText(dmlVal);
    }
}
