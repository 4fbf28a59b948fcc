/*
 * Adds typed attribute writers on top of XmlWriter2. Each one formats its numbers through
 * NumberFormatter, fills a fixed template when there is more than one value, and writes the result
 * as an attribute. Points and matrices take their template from ArrayTokens, rectangles and colors
 * from FormatTokens.
 */
package com.spire.pdf.packages;

public class TypedXmlWriter extends XmlWriter2 {
    public TypedXmlWriter(StreamBase output, boolean indentXml) {
        super(output, indentXml);
    }

    public TypedXmlWriter(StreamBase output, CharsetDecoder2 enc, boolean indentXml) {
        super(output, enc, indentXml);
    }

    public void writePoint(String name, float x, float y) {
        // Passing false skips escapeXml, so the template text and the formatter output are written
        // verbatim.
        writeAttributeValue(name, StringHelper.formatObjects(ArrayTokens.arrayTemplate(""), NumberFormatter.formatFloat(x), NumberFormatter.formatFloat(y)), false);
    }

    public void writeRect(String name, FloatRect rect) {
        writeAttributeValue(name, StringHelper.formatObjects(FormatTokens.template(""), NumberFormatter.formatFloat(rect.getX()), NumberFormatter.formatFloat(rect.getY()), NumberFormatter.formatFloat(rect.getWidth()), NumberFormatter.formatFloat(rect.getHeight())), false);
    }

    public void writeMatrix(String name, LayoutPolicy matrix) {
        // Components go in the order scaleX, shearY, shearX, scaleY, translateX, translateY, the a
        // b c d e f order of an affine matrix.
        writeAttributeValue(name, StringHelper.formatObjects(ArrayTokens.arrayTemplate(""), NumberFormatter.formatFloat(matrix.getScaleX()), NumberFormatter.formatFloat(matrix.getShearY()), NumberFormatter.formatFloat(matrix.getShearX()), NumberFormatter.formatFloat(matrix.getScaleY()), NumberFormatter.formatFloat(matrix.getTranslateX()), NumberFormatter.formatFloat(matrix.getTranslateY())), false);
    }

    public void writeFloat(String name, float floatValue) {
        writeAttributeValue(name, NumberFormatter.formatFloat(floatValue), false);
    }

    public void writeDouble(String name, double doubleValue) {
        writeAttributeValue(name, NumberFormatter.formatDouble(doubleValue), false);
    }

    public void writeColor(String name, Color3 colour) {
        // The whole integer from getRgb is formatted as hex, so the text holds whatever bits it
        // returns beyond the color bytes.
        writeAttributeValue(name, StringHelper.formatObjects(FormatTokens.template(""), NumberFormatter.formatHex(colour.getRgb())), false);
    }
}
