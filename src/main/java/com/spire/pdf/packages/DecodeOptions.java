package com.spire.pdf.packages;

/**
 * How a JPEG's CMYK (or inverted YCCK) samples are converted to RGB while its tiles are decoded:
 * the ICC profile of the source samples and the one of the RGB result. Where a profile is not
 * given, or the defaults are asked for, the decoder uses the built-in CMYK profile and sRGB.
 */
public class DecodeOptions {
    private final StreamBinding inputProfile;
    private final StreamBinding outputProfile;
    private final boolean useDefault;

    /**
     * The profiles are stored as given and may be null; nothing is read or checked here.
     */
    public DecodeOptions(StreamBinding inputProfile, StreamBinding outputProfile, boolean useDefault) {
        this.inputProfile = inputProfile;
        this.outputProfile = outputProfile;
        this.useDefault = useDefault;
    }

    /** The profile of the CMYK samples; null for the built-in one. */
    public StreamBinding getInputProfile() {
        return inputProfile;
    }

    /** The profile of the RGB result; null for sRGB. */
    public StreamBinding getOutputProfile() {
        return outputProfile;
    }

    /** Whether the built-in profiles are used whatever profiles are given. */
    public boolean usesDefault() {
        return useDefault;
    }
}
