package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

import java.math.BigDecimal;

/**
 * A field of an XMP structure (such as a dimension's width or an image's format): an element under the
 * structure's element whose value is its text, read as text or as a real number.
 */
public class XmpNodeProperty extends XmpTextProperty {
    public XmpNodeProperty(XmpMetadata metadata, XmlNode2 parent, String prefix, String name, String namespaceUri) {
        super(metadata, parent, prefix, name, namespaceUri);
    }

    /** The value as a real number; 0 when the field is not written or empty. */
    public float getFloat() {
        String value = getValue();
        // Text that is blank or only whitespace counts as unwritten and yields 0.
        if (value == null || value.trim().length() == 0) {
            return 0f;
        }
        // Text that is not a number throws NumberFormatException.
        return Float.parseFloat(value.trim());
    }

    /** Writes the value as an XMP real (plain decimal digits). */
    public void setFloat(float value) {
        // Float.toString can give exponent form, which the plain decimal avoids: 1.0E-5f gives
        // "0.00001", 2.50f gives "2.5". NaN or infinity throws NumberFormatException.
        setValue(new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString());
    }

    /** The value as an XMP Boolean ("True" or "False"); false when the field is not written or holds another text. */
    public boolean getBooleanValue() {
        String value = getValue();
        // Trimmed and case-insensitive: " TRUE " reads as true.
        return value != null && "true".equalsIgnoreCase(value.trim());
    }

    /** Writes the value as an XMP Boolean: "True" or "False", as the XMP specification spells them. */
    public void setBooleanValue(boolean value) {
        setValue(value ? "True" : "False");
    }
}
