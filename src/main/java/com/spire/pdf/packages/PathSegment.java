package com.spire.pdf.packages;

import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;

/**
 * One stage of a colour transform (ICC.1, clause 4): from a profile's device space to its
 * connection space, or back. SegmentPath chains the stages and LabColorConverter passes the
 * values between them. Connection-space values are kept as ICC encodes them: XYZ as u1Fixed15
 * scaled to 0..1 (1.0 is 0x8000 of 0xFFFF), Lab as L/100, (a+128)/255, (b+128)/255.
 */
public abstract class PathSegment {
    private static final int XYZ = 0x58595A20;  // 'XYZ '
    private static final int LAB = 0x4C616220;  // 'Lab '

    /** The space of the values the stage takes. */
    protected int inputSpace;
    /** The space of the values the stage gives. */
    protected int outputSpace;
    /** Lab in the 16-bit legacy encoding (0xFF00 is the top), as mft2 tables keep it. */
    protected boolean legacyLab;
    private int inputChannels;
    private int outputChannels;

    /**
     * The stage for the profile read: device to connection space when toConnection is set,
     * else connection to device space. The transform itself is the JDK's for that profile, which
     * applies its own (relative colorimetric) intent, so intent is not passed on.
     */
    public static PathSegment create(ByteReader reader, boolean toConnection, int intent) {
        ICC_Profile profile;
        try {
            // The JDK signals an unreadable profile with IllegalArgumentException; it is rethrown
            // as the format error.
            profile = ICC_Profile.getInstance(reader.getData());
        } catch (IllegalArgumentException e) {
            throw new InvalidFormatException(e.getMessage());
        }
        // The header gives the spaces; the profile does the transform.
        return new ProfileSegment(profile, reader.getHeader(), toConnection);
    }

    /** Makes the stage ready to transform. */
    public void initialize() {
        prepare();
    }

    public void prepare() {
        // These counts limit the clipping done by start and finish.
        inputChannels = ColorSpaceUtil.getChannelCount(inputSpace);
        outputChannels = ColorSpaceUtil.getChannelCount(outputSpace);
    }

    public boolean isEnabled() {
        return true;
    }

    /** Transforms the values in place. */
    public abstract void transform(float[] v);

    /** Clips the values the stage takes to 0..1. */
    protected void start(float[] v) {
        clip(v, inputChannels);
    }

    /** Clips the values the stage gives to 0..1. */
    protected void finish(float[] v) {
        clip(v, outputChannels);
    }

    private static void clip(float[] v, int count) {
        // Stops at the array's end, so a short array is clipped only as far as it goes.
        for (int i = 0; i < count && i < v.length; i++) {
            v[i] = NumberUtils.clamp01(v[i]);
        }
    }

    /** The space the stage takes its values in. */
    public int getIntent() {
        return inputSpace;
    }

    /** The space the stage gives its values in. */
    public int getSpaceId() {
        return outputSpace;
    }

    public int getOutputColorSpace() {
        return outputSpace;
    }

    /** Whether Lab values are in the 16-bit legacy encoding. */
    public boolean hasAlpha() {
        return legacyLab;
    }

    /** A stage that hands the profile to the JDK's ICC_ColorSpace. */
    private static final class ProfileSegment extends PathSegment {
        private final ICC_Profile profile;
        private final boolean toConnection;
        private ICC_ColorSpace colorSpace;

        ProfileSegment(ICC_Profile profile, ByteReader.Header header, boolean toConnection) {
            this.profile = profile;
            this.toConnection = toConnection;
            // Device to connection takes device values and gives connection values; the other way
            // round otherwise.
            if (toConnection) {
                inputSpace = header.colorSpace;
                outputSpace = header.connectionSpace;
            } else {
                inputSpace = header.connectionSpace;
                outputSpace = header.colorSpace;
            }
        }

        @Override
        public void prepare() {
            super.prepare();
            // Built here rather than in the constructor, so transform needs prepare or initialize
            // first.
            colorSpace = new ICC_ColorSpace(profile);
        }

        @Override
        public void transform(float[] v) {
            // Input values are clipped to 0..1 before conversion.
            start(v);
            if (toConnection) {
                // Only as many values as the profile has components are taken from v.
                float[] device = new float[colorSpace.getNumComponents()];
                System.arraycopy(v, 0, device, 0, device.length);
                float[] xyz = colorSpace.toCIEXYZ(device);
                if (outputSpace == LAB) {
                    LabColorConverter.xyzToLab(xyz);
                    // Lab is stored as L/100, (a+128)/255, (b+128)/255: L 50, a 0, b 0 give 0.5,
                    // about 0.502, about 0.502.
                    LabColorConverter.normalizeLab(xyz);
                } else {
                    // XYZ is scaled so 1.0 becomes 32768/65535, about 0.5.
                    LabColorConverter.compressToFifteenBit(xyz);
                }
                // Only three connection values are copied back; later entries of v keep their old
                // values.
                System.arraycopy(xyz, 0, v, 0, 3);
            } else {
                // Connection-space input is always three values.
                float[] xyz = new float[]{v[0], v[1], v[2]};
                if (inputSpace == LAB) {
                    LabColorConverter.denormalizeLab(xyz);
                    LabColorConverter.labToXyz(xyz);
                } else {
                    LabColorConverter.expandFromFifteenBit(xyz);
                }
                float[] device = colorSpace.fromCIEXYZ(xyz);
                // Device values overwrite v from the start, so v must hold at least that many
                // entries.
                System.arraycopy(device, 0, v, 0, device.length);
            }
            finish(v);
        }
    }
}
