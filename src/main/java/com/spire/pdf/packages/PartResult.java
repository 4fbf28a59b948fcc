package com.spire.pdf.packages;

// A run of text laid out on a line: its text, which font it was set in, its formatting, how many
// source characters it covers, its measured width, and whether it ends with a line break.
public class PartResult extends LayoutElement2 {
    private String text;
    private FontDefaults font;
    private int runLength;
    private float measuredWidth;
    private boolean lineBreak;

    public PartResult(String text, FontDefaults font, FormatTable props, int runLength) {
        // A run built this way has a width of 0 and no line break.
        this(text, font, props, runLength, 0.0f, false);
    }

    /**
     * runLength counts the source characters the run covers, which can differ from text's length.
     */
    public PartResult(String text, FontDefaults font, FormatTable props, int runLength, float measuredWidth,
            boolean lineBreak) {
        super(props);
        this.text = text;
        this.font = font;
        this.runLength = runLength;
        this.measuredWidth = measuredWidth;
        this.lineBreak = lineBreak;
    }

    public String getText() {
        return text;
    }

    public FontDefaults getFont() {
        return font;
    }

    public int getRunLength() {
        return runLength;
    }

    public float getMeasuredWidth() {
        return measuredWidth;
    }

    public boolean isBreak() {
        return lineBreak;
    }

    /**
     * Removing a run does nothing.
     */
    @Override
    public void remove() {
    }
}
