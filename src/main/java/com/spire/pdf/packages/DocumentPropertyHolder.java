package com.spire.pdf.packages;

public class DocumentPropertyHolder extends PdfObjectBase implements LineSeries {
    @Override
    public Axis getAxis() {
        return getOwner().findAxis((Integer) getProperties().getValue(2));
    }

    public void setDepthLimit(int value) {
        getProperties().setValue(9, value);
    }

    @Override
    public int getKind() {
        return 3;
    }

    public int getDepthLimit() {
        return ((Integer) getProperties().getValue(9)).intValue();
    }
}
