/*
 * Holds three integer settings shared by format-specific subclasses (a color type, a stored
 * sample-bit value and flags) and turns them into an EncoderSettings through strict lookup
 * switches that reject unknown codes with IllegalArgumentException. Subclasses supply copy and
 * writeTo, and can use copySettingsTo to carry the shared values into a new instance.
 * getBitsPerSample derives its count from the color type, while getSampleBits returns the stored
 * value, which is the one createSettings and copySettingsTo read.
 */
package com.spire.pdf.packages;

/**
 * Base class for format specific settings.
 */
public abstract class FormatSettings {

    /**
     * Stored value returned by getSampleBits; createSettings accepts only 0, 1 or 2 here.
     */
    private int bitsPerSample = 0;

    private int colorType = 0;

    private int flags = 0;

    public int getBitsPerSample() {

        // The result depends only on the color type: type 3 uses the gray value and returns 18,
        // and types 1, 4 and 5 all return 20.
        int bitsPerGray = 18;
        int bitsPerColor = 19;
        int bitsPerPalette = bitsPerGray;
        int bitsPerAlpha = 20;

        // Return the number of bits.
        switch (getColorType()) {
        case 0:
            return 0;
        case 2:
            return bitsPerColor;
        case 3:
            return bitsPerPalette;
        case 1:
        case 4:
            return bitsPerAlpha;
        case 5:
            return bitsPerAlpha;
        default:
            // Color types outside 0 to 5 are rejected rather than given a default.
            throw new IllegalArgumentException();
        }
    }

    public int getColorType() {
        return this.colorType;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getSampleBits() {
        return bitsPerSample;
    }

    public void setBitsPerSample(int value) {
        bitsPerSample = value;
    }

    /**
     * XOR string deobfuscate.
     * 
     * @param value
     */
    public static String xorString(String value) {
        // Walks the input from its last character backwards, XORing characters alternately with
        // commXor3 and commXor2, starting with commXor3; the output keeps the input's length and
        // character positions.
        int commXor1 = (2 ^ 5) << 4 ^ 3 << 1;
        int commXor2 = (3 ^ 5) << 4 ^ (2 ^ 5);
        int commXor3 = 4 << 3 ^ (2 ^ 5);
        int length = value.length();
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0;) {
            chars[i] = (char) (value.charAt(i--) ^ commXor3);
            // An odd-length input ends on a commXor3 step at index 0, and this check stops the
            // second XOR from reading index -1.
            if (i < 0) {
                break;
            }
            chars[i] = (char) (value.charAt(i--) ^ commXor2);
        }
        return new String(chars);
    }

    public void setColorType(int value) {
        colorType = value;
    }

    private static ColorKind colorTypeOf(int type) {
        switch (type) {
        case 0:
            return ColorKind.TYPE_0;
        case 1:
            return ColorKind.TYPE_1;
        case 2:
            return ColorKind.TYPE_2;
        case 3:
            return ColorKind.TYPE_3;
        case 4:
            return ColorKind.TYPE_4;
        case 5:
            return ColorKind.TYPE_5;
        default:
            throw new IllegalArgumentException(ShapeStyle
                    .decodeString(""));
        }
    }

    /**
     * With all fields at their zero defaults this yields TYPE_0 and SIZE_0 for both sizes; a flags
     * or stored sample value outside 0 to 2 throws.
     */
    public EncoderSettings createSettings() {
        EncoderSettings cs = new EncoderSettings();
        cs.setColorKind(colorTypeOf(getColorType()));
        cs
                .setSampleSize(sampleFormatOf(getSampleBits()));
        cs.setFlagSize(sampleFormatOf(getFlags()));
        return cs;
    }

    /**
     * Write the Format Settings to a pen.
     * 
     * @param pen
     */
    public abstract void writeTo(ObjectDrawContext pen);

    private static SampleSize sampleFormatOf(int sampleBits) {
        switch (sampleBits) {
        case 0:
            return SampleSize.SIZE_0;
        case 1:
            return SampleSize.SIZE_1;
        case 2:
            return SampleSize.SIZE_2;
        default:
            throw new IllegalArgumentException(GraphicsContext
                    .unscrambleText(""));
        }
    }

    public void setFlags(int value) {
        flags = value;
    }

    public abstract FormatSettings copy();

    /**
     * Copys over the common settings from one format settings object to the next.
     * @param destination
     */
    public void copySettingsTo(FormatSettings destination) {

        // Copy the common settings to the destination.
        destination.setBitsPerSample(getSampleBits());
        destination.setFlags(getFlags());
        destination.setColorType(getColorType());

    }
}
