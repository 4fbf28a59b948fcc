/*
 * Typed accessors over the inherited property list: each reads or writes one fixed slot and casts
 * what is stored there. Slots 0 and 1 hold axis numbers resolved through the plot area, and
 * getType always reports 2.
 */
package com.spire.pdf.packages;

public class PdfObjectBase extends Chart implements EndpointPair {
    public boolean isSelected() {

        // Unboxing throws if the slot holds null or another type; the other boolean and int
        // getters share this.
        return ((Boolean) getProperties().get(5)).booleanValue();
    }

    @Override
    public int getType() {
        return 2;
    }

    public void setLevel(int value) {
        // setLevel and getLevel share slot 11, as setVisible and isVisible share 24 and setLocked
        // and isLocked share 23.
        getProperties().set(11, value);
    }

    public int getLevel() {


        return ((Integer) getProperties().get(11)).intValue();
    }

    public BrushHandle getPayload() {

        return (BrushHandle) getProperties().get(4);
    }

    public boolean isEnabled() {

        return ((Boolean) getProperties().get(7)).booleanValue();
    }

    @Override
    public Axis getValueAxis() {
        return getPlotArea().getAxis(((Integer) getProperties().get(1)).intValue());
    }

    @Override
    public Axis getCategoryAxis() {
        return getPlotArea().getAxis(((Integer) getProperties().get(0)).intValue());
    }

    public boolean isVisible() {

        return ((Boolean) getProperties().get(24)).booleanValue();
    }

    public void setVisible(boolean bVisible) {
        getProperties().set(24, bVisible);
    }

    public ChartStyle getRect() {

        return (ChartStyle) getProperties().get(25);
    }

    public boolean isLocked() {

        return ((Boolean) getProperties().get(23)).booleanValue();
    }

    public void setLocked(boolean value) {
        getProperties().set(23, value);
    }

    public BrushHandle getContent() {

        return (BrushHandle) getProperties().get(6);
    }
}
