package com.spire.pdf.packages;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.IOException;

/**
 * A colour space made of two ICC profiles: the input profile that the image's samples are in
 * (CMYK for the JPEG images that use it) and the output profile that they are shown in (RGB).
 * Colours go from the input space through the profile connection space into the output space.
 */
public class ColorPair extends ColorSpace {
    private final ICC_ColorSpace input;
    private final ICC_ColorSpace output;

    public ColorPair(StreamBinding inputProfile, StreamBinding outputProfile) {
        this(new ICC_ColorSpace(readProfile(inputProfile)), new ICC_ColorSpace(readProfile(outputProfile)));
    }

    private ColorPair(ICC_ColorSpace input, ICC_ColorSpace output) {
        // The space takes the input profile's type and component count, because the samples given
        // to it are in the input space.
        super(input.getType(), input.getNumComponents());
        this.input = input;
        this.output = output;
    }

    private static ICC_Profile readProfile(StreamBinding binding) {
        StreamBase stream = binding.getStream();
        // Rewinds so that a stream read before still yields the whole profile.
        stream.setPosition(0);
        try {
            return ICC_Profile.getInstance(stream.toJavaStream());
        } catch (IOException e) {
            // The IOException is rethrown unchecked, with its cause kept.
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    /** The input profile's colour in the output profile's space, given as sRGB. */
    @Override
    public float[] toRGB(float[] colorvalue) {
        // The colour goes from input to XYZ, into the output space, then out through the output
        // profile's own toRGB.
        return this.output.toRGB(this.output.fromCIEXYZ(this.input.toCIEXYZ(colorvalue)));
    }

    @Override
    public float[] fromRGB(float[] rgbvalue) {
        return this.input.fromCIEXYZ(this.output.toCIEXYZ(this.output.fromRGB(rgbvalue)));
    }

    @Override
    public float[] toCIEXYZ(float[] colorvalue) {
        // Goes through the output space as toRGB does, so the XYZ agrees with toRGB's result.
        return this.output.toCIEXYZ(this.output.fromCIEXYZ(this.input.toCIEXYZ(colorvalue)));
    }

    @Override
    public float[] fromCIEXYZ(float[] colorvalue) {
        // Straight into the input space, with no pass through the output space, unlike toCIEXYZ.
        return this.input.fromCIEXYZ(colorvalue);
    }

    @Override
    public float getMinValue(int component) {
        return this.input.getMinValue(component);
    }

    @Override
    public float getMaxValue(int component) {
        return this.input.getMaxValue(component);
    }

    /**
     * Copies pixelCount pixels of this space's samples (one byte per component) from source to
     * target: the samples stay in the input profile's space.
     */
    public void copyBytes(byte[] source, int sourceOffset, byte[] target, int targetOffset, int pixelCount) {
        // No conversion is done. pixelCount times the component count bytes must exist from both
        // offsets.
        System.arraycopy(source, sourceOffset, target, targetOffset, pixelCount * getNumComponents());
    }
}
