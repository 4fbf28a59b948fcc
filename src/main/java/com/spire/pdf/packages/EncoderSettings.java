package com.spire.pdf.packages;

/**
 * How an image is to be encoded, as the format settings give it: the colour type, the sample
 * size and the size of the flag fields. The image writers read it.
 */
public class EncoderSettings {
    private ColorKind colorKind;
    private SampleSize sampleSize;
    private SampleSize flagSize;

    public ColorKind getColorKind() {
        return colorKind;
    }

    public void setColorKind(ColorKind value) {
        colorKind = value;
    }

    public SampleSize getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(SampleSize value) {
        sampleSize = value;
    }

    public SampleSize getFlagSize() {
        return flagSize;
    }

    public void setFlagSize(SampleSize value) {
        flagSize = value;
    }
}
