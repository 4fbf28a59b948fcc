package com.spire.pdf.packages;

/**
 * The component transforms of JPEG 2000 (ISO/IEC 15444-1 annex G): the reversible one (RCT) and
 * the irreversible one (ICT) that a decoder undoes on the first three components.
 */
public final class ComponentRenderer
{
    /** No component transform. */
    public static final int NONE = 0;

    /** The reversible component transform. */
    public static final int INV_RCT = 1;

    /** The irreversible component transform. */
    public static final int INV_ICT = 2;

    private ComponentRenderer()
    {
    }

    /**
     * The bit depths of the components in the transformed domain, from their bit depths in the
     * image: the transform's outputs need more bits than its inputs. Components past the first
     * three keep their depths. The result is stored into result when it is given.
     */
    public static int[] deriveValues(int[] depths, int transform, int[] result)
    {
        // RCT and ICT take three inputs, so fewer than three components are refused unless there
        // is no transform.
        if (depths.length < 3 && transform != NONE)
        {
            throw new IllegalArgumentException();
        }
        // A given result must be at least as long as depths; the same array is returned.
        if (result == null)
        {
            result = new int[depths.length];
        }
        switch (transform)
        {
            case NONE:
                System.arraycopy(depths, 0, result, 0, depths.length);
                break;
            case INV_RCT:
                if (depths.length > 3)
                {
                    // Components past the third are not transformed and keep their depths.
                    System.arraycopy(depths, 3, result, 3, depths.length - 3);
                }
                // Y = floor((R + 2G + B) / 4), U = B - G, V = R - G
                result[0] = log2((1 << depths[0]) + (2 << depths[1]) + (1 << depths[2]) - 1) - 2 + 1;
                // With depths 8, 8, 8, Y gets log2(1023) - 2 + 1 = 8 bits, as the division by 4
                // takes back two bits. U = B - G spans both ranges and gets log2(511) + 1 = 9.
                result[1] = log2((1 << depths[2]) + (1 << depths[1]) - 1) + 1;
                // V = R - G likewise needs one bit more than the wider of R and G. For depths 8
                // and 10: log2(1279) + 1 = 11.
                result[2] = log2((1 << depths[0]) + (1 << depths[1]) - 1) + 1;
                break;
            case INV_ICT:
                if (depths.length > 3)
                {
                    System.arraycopy(depths, 3, result, 3, depths.length - 3);
                }
                // Y = 0.299 R + 0.587 G + 0.114 B, Cb = -0.16875 R - 0.33126 G + 0.5 B,
                // Cr = 0.5 R - 0.41869 G - 0.08131 B
                result[0] = log2((int) Math.floor((1 << depths[0]) * 0.299072
                        + (1 << depths[1]) * 0.586914 + (1 << depths[2]) * 0.114014) - 1) + 1;
                // The coefficients are taken without their signs, so each sum bounds the output's
                // magnitude. Each row's weights sum to 1: with depths 8, 8, 8, floor(256) - 1 =
                // 255, log2 gives 7, and the result is 8 bits.
                result[1] = log2((int) Math.floor((1 << depths[0]) * 0.168701
                        + (1 << depths[1]) * 0.331299 + (1 << depths[2]) * 0.5) - 1) + 1;
                result[2] = log2((int) Math.floor((1 << depths[0]) * 0.5
                        + (1 << depths[1]) * 0.418701 + (1 << depths[2]) * 0.081299) - 1) + 1;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return result;
    }

    /** The floor of the base-2 logarithm of a positive number. */
    private static int log2(int x)
    {
        // Zero or a negative argument has no logarithm and is refused.
        if (x <= 0)
        {
            throw new IllegalArgumentException();
        }
        // Index of the highest set bit: 255 gives 7, 256 gives 8.
        return 31 - Integer.numberOfLeadingZeros(x);
    }
}
