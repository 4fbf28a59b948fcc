/*
 * Base for a set of public drawing settings such as offsets, stroke width, opacity, rotation, zoom
 * and scale, with a kind and a value that subclasses define. toString writes all of the settings
 * out in one line, naming the kind with a label.
 */
package com.spire.pdf.packages;

public abstract class RenderState2 {
    public abstract Object getValue() ;

    @Override
    public String toString() {
        String tilting = "";
        // Kinds 0, 1, 3 and 4 get a label; any other kind, including 2, leaves the label empty.
        switch (getKind()) {
            case 0:
                tilting = LiteralStrings.getLiteral("");
                break;
            case 1:
                tilting = XorStrings.xorString("");
                break;
            case 3:
                tilting = LiteralStrings.getLiteral("");
                break;
            case 4:
                tilting = XorStrings.xorString("");
                break;
            default:
                break;
        }

        // Each setting is written after its own separator text in a fixed order; transform and the
        // value are left out.
        return (new StringBuilder().insert(0, LiteralStrings.getLiteral("")).append(offsetX).append(XorStrings.xorString("")).append(shapeFlag).append(LiteralStrings.getLiteral("")).append(offsetY).append("").append(lineStyle).append(XorStrings.xorString("")).append(strokeWidth).append(LiteralStrings.getLiteral("")).append(clipMode).append(XorStrings.xorString("")).append(opacity).append(LiteralStrings.getLiteral("")).append(rotation).append(XorStrings.xorString("")).append(zoom).append(LiteralStrings.getLiteral("")).append(scaleX).append(XorStrings.xorString("")).append(scaleY).append(LiteralStrings.getLiteral("")).append(tilting).append(XorStrings.xorString("")).append(fillMode).append(LiteralStrings.getLiteral("")).append(baseline).append(XorStrings.xorString("")).append(layerIndex).toString());
    }
    
    public int offsetX;
    public int shapeFlag;
    public int offsetY;
    public int lineStyle;
    public int strokeWidth;
    public int clipMode;
    public int opacity;
    public int rotation;
    /**
     * Zoom and both scales start at 1 so a fresh state means no scaling.
     */
    public float zoom = 1;
    public double scaleX;
    public double scaleY;
    public int fillMode;
    public int baseline;
    public int layerIndex;
    public abstract int getKind();
    public abstract void setValue(Object value);
    public Block transform;

    public RenderState2() {
        scaleX = 1.0;
        scaleY = 1.0;
        baseline = 0;
        layerIndex = 0;
    }
}
