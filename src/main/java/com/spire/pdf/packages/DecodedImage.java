package com.spire.pdf.packages;

import java.awt.color.ICC_Profile;

/**
 * The ICC profile a JPEG image embeds (its APP2 ICC_PROFILE segments joined): the profile data and
 * the number of colour components it describes, which must be those of the image.
 */
public class DecodedImage {
    private final byte[] data;
    private final int componentCount;

    private DecodedImage(byte[] data, int componentCount) {
        this.data = data;
        this.componentCount = componentCount;
    }

    /** The profile of the data; refused when it is no ICC profile or describes other components. */
    public static DecodedImage create(byte[] data, int components) {
        ICC_Profile profile = ICC_Profile.getInstance(data);
        if (profile.getNumComponents() != components) {
            throw new IllegalArgumentException("The ICC profile describes " + profile.getNumComponents()
                    + " components; the image has " + components + ".");
        }
        return new DecodedImage(data, components);
    }

    public byte[] getData() {
        return data;
    }

    public int getComponentCount() {
        return componentCount;
    }
}
