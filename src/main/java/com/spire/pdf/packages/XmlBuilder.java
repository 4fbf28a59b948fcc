package com.spire.pdf.packages;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds the SVG markup of a drawn page piece by piece: groups and text elements with their
 * transform, attributes and style, the children written inside them, and path data (move-to and
 * line-to commands). An element opened here is closed by {@link #close()}, innermost first.
 */
public class XmlBuilder {
    private final StringBuilder text = new StringBuilder();
    private final Deque<String> openElements = new ArrayDeque<String>();
    private boolean textMode;

    /** Starts a tag on a line of its own. */
    public XmlBuilder beginTag() {
        text.append('\n');
        return this;
    }

    /** Indents the line by the nesting level. */
    public XmlBuilder indent(int level) {
        for (int i = 0; i < level; i++) {
            text.append("    ");
        }
        return this;
    }

    /** Opens a group. */
    public XmlBuilder open() {
        return openElement("g");
    }

    /** Opens a text element. */
    public XmlBuilder appendMetadataPlaceholder() {
        return openElement("text");
    }

    /** Writes the open element's transform matrix. */
    public XmlBuilder appendMetadata(LayoutPolicy transform) {
        text.append(" transform=\"matrix(")
                .append(NumberFormatter.formatFloat(transform.getScaleX())).append(' ')
                .append(NumberFormatter.formatFloat(transform.getShearY())).append(' ')
                .append(NumberFormatter.formatFloat(transform.getShearX())).append(' ')
                .append(NumberFormatter.formatFloat(transform.getScaleY())).append(' ')
                .append(NumberFormatter.formatFloat(transform.getTranslateX())).append(' ')
                .append(NumberFormatter.formatFloat(transform.getTranslateY())).append(")\"");
        return this;
    }

    /** Writes an attribute of the open element with a number for its value. */
    public XmlBuilder appendValue(String name, float value) {
        text.append(' ').append(name).append("=\"").append(NumberFormatter.formatFloat(value)).append('"');
        return this;
    }

    /** Starts the open element's style; the returned builder writes its properties. */
    public ContentStreamBuilder beginStream() {
        text.append(" style=\"");
        return new ContentStreamBuilder(this);
    }

    /** Ends the open element's start tag: what follows is written inside it. */
    public XmlBuilder beginChildren() {
        text.append('>');
        return this;
    }

    /** Writes the markup of a child inside the open element. */
    public XmlBuilder appendChild(String child) {
        text.append(child);
        return this;
    }

    /** Writes character data inside the open element. */
    public XmlBuilder appendText(String value) {
        text.append(escape(value));
        return this;
    }

    /** Closes the innermost open element. */
    public XmlBuilder close() {
        if (!openElements.isEmpty()) {
            text.append("</").append(openElements.pop()).append('>');
        }
        return this;
    }

    /** Writes text as it is, or as character data in text mode. */
    public XmlBuilder append(String value) {
        text.append(textMode ? escape(value) : value);
        return this;
    }

    /** Writes a colour as its six hexadecimal digits. */
    public XmlBuilder appendColor(Color3 color) {
        text.append(NumberFormatter.toHex(color.getRed()))
                .append(NumberFormatter.toHex(color.getGreen()))
                .append(NumberFormatter.toHex(color.getBlue()));
        return this;
    }

    public XmlBuilder appendNumber(float value) {
        text.append(NumberFormatter.formatFloat(value));
        return this;
    }

    public XmlBuilder appendFormatted(String format, Object... args) {
        return append(StringHelper.formatObjects(format, args));
    }

    /** In text mode, appended text is written as character data. */
    public void setTextMode(boolean value) {
        textMode = value;
    }

    /** Starts a path's subpath at a point. */
    public XmlBuilder moveTo(FloatPoint point) {
        text.append("M ").append(NumberFormatter.formatFloat(point.getX())).append(' ')
                .append(NumberFormatter.formatFloat(point.getY())).append(' ');
        return this;
    }

    /** Draws a path's straight line to a point. */
    public XmlBuilder lineTo(FloatPoint point) {
        text.append("L ").append(NumberFormatter.formatFloat(point.getX())).append(' ')
                .append(NumberFormatter.formatFloat(point.getY())).append(' ');
        return this;
    }

    /** The markup built. */
    public String build() {
        return text.toString();
    }

    @Override
    public String toString() {
        return build();
    }

    private XmlBuilder openElement(String name) {
        text.append('<').append(name);
        openElements.push(name);
        return this;
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
