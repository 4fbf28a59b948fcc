/*
 * Turns one ColorKind2 setting into attributes. getSegments reports a single attribute that
 * carries the color itself, while appendTo maps the color to a text value and adds it to a given
 * element node. The color starts as KIND_3_ALT and can be changed through the constructor or
 * setColor, and getLabels always yields an empty array.
 */
package com.spire.pdf.packages;

public class ColorAttributeSource implements ItemSource2 {

    private ColorKind2 color = ColorKind2.KIND_3_ALT;

    public void setColor(ColorKind2 color) {
        this.color = color;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[]{new Attribute2(HashingInputStream.decodeString(""), color)};
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }



    /**
     * Builds a new attribute on each call rather than reusing one.
     */
    public void appendTo(ElementNode element) {
        Attribute2 attribute3 = new Attribute2(HashingInputStream.decodeString(""));
        // Each listed kind picks its own value for the attribute. A null color makes this switch
        // throw NullPointerException before anything is added to the element.
        switch (color) {
            case Red: {
                attribute3.setValue("red"); break;
            }
            case Green: {
                attribute3.setValue(HashingInputStream.decodeString(""));
                break;
            }
            case Blue: {
                attribute3.setValue("");
                break;
            }
            case KIND_3_ALT: {
                attribute3.setValue(TextDecoder.decodeText(""));
                break;
            }
            case KIND_6: {
                attribute3.setValue("");
                break;
            }
            case KIND_4_ALT: {
                attribute3.setValue(HashingInputStream.decodeString(""));
                break;
            }
            case KIND_4: {
                attribute3.setValue(TextDecoder.decodeText(""));
                break;
            }
            case KIND_14: {
                attribute3.setValue(HashingInputStream.decodeString(""));
                break;
            }
            case KIND_15: {
                attribute3.setValue(TextDecoder.decodeText(""));
                break;
            }
            case KIND_36: {
                attribute3.setValue(TextDecoder.decodeText(""));
                break;
            }
            case KIND_2: {
                attribute3.setValue(HashingInputStream.decodeString(""));
                break;
            }
            case KIND_38: {
                attribute3.setValue(TextDecoder.decodeText(""));
                break;
            }
            case KIND_11: {
                attribute3.setValue("");
                break;
            }
            case KIND_OTHER: {
                attribute3.setValue(HashingInputStream.decodeString(""));
                break;
            }
            case KIND_13: {
                attribute3.setValue(HashingInputStream.decodeString(""));
                break;
            }
            case KIND_37: {
                attribute3.setValue(TextDecoder.decodeText(""));
                break;
            }
            // Any ColorKind2 constant not named above falls through to this value.
            default: {
                attribute3.setValue(TextDecoder.decodeText(""));
                break;
            }
        }
        // The attribute is added only after its value is chosen, so this method never hands the
        // element an attribute without a value.
        element.addAttribute(attribute3);
    }

    public ColorKind2 getColor() {
        return color;
    }

    public ColorAttributeSource(ColorKind2 color) {
        this.color = color;
    }
}
