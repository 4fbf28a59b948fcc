package com.spire.pdf.packages;

import java.awt.color.ICC_Profile;

/**
 * The ICC color profile that a JPEG image carries in its APP2 segments, written as the image's
 * ICCBased color space.
 */
public class DecodedImage {
    private byte[] data;
    private int componentCount;

    private DecodedImage(byte[] data, int componentCount) {
        this.data = data;
        this.componentCount = componentCount;
    }

    /**
     * The profile in the given bytes; throws when they hold no profile, or one for another number
     * of color components than the image's.
     */
    public static DecodedImage create(byte[] data, int componentCount) {
        // ICC_Profile.getInstance throws IllegalArgumentException when the bytes are not a valid
        // profile.
        int profileComponents = ICC_Profile.getInstance(data).getNumComponents();
        // A four-component CMYK profile for a three-component RGB image is rejected here.
        if (profileComponents != componentCount) {
            throw new IllegalArgumentException("The color profile has " + profileComponents
                    + " components, the image " + componentCount + ".");
        }
        return new DecodedImage(data, componentCount);
    }

    /** The bytes of the profile. */
    public byte[] getData() {
        // Returns the array itself, not a copy.
        return data;
    }

    /** The number of color components the profile describes. */
    public int getComponentCount() {
        return componentCount;
    }
}
