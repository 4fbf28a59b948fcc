package com.spire.pdf.packages;

/**
 * How a decoder treats damaged image data: the recovery mode (0 fails on the first damage,
 * 1 keeps the data up to the damage, 2 recovers as much as it can and fills the rest) and the
 * ARGB colour that fills what could not be decoded (0 for the decoder's own default).
 */
public class CodecContext {
    private int mode;
    private int fillColor;

    /**
     * Both fields stay 0: mode 0 fails on the first damage, and fill colour 0 selects the
     * decoder's default.
     */
    public CodecContext() {
    }

    public CodecContext(int mode, int fillColor) {
        this.mode = mode;
        this.fillColor = fillColor;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
