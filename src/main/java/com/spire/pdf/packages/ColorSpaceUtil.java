package com.spire.pdf.packages;

/**
 * ICC colour space signatures (ICC.1, 7.2.6): how many channels each space has, whether the
 * output of one profile may feed the next, and the four characters of a signature.
 */
public final class ColorSpaceUtil {
    private static final int XYZ = 0x58595A20;  // 'XYZ '
    private static final int LAB = 0x4C616220;  // 'Lab '

    private ColorSpaceUtil() {
    }

    /** The number of channels of the colour space, or 0 for a signature this does not know. */
    public static int getChannelCount(int signature) {
        switch (signature) {
            case 0x47524159:  // 'GRAY'
                return 1;
            case XYZ:
            case LAB:
            case 0x4C757620:  // 'Luv '
            case 0x59436272:  // 'YCbr'
            case 0x59787920:  // 'Yxy '
            case 0x52474220:  // 'RGB '
            case 0x48535620:  // 'HSV '
            case 0x484C5320:  // 'HLS '
            case 0x434D5920:  // 'CMY '
                return 3;
            case 0x434D594B:  // 'CMYK'
                return 4;
            default:
                // '2CLR' to '9CLR' and 'ACLR' to 'FCLR': 2 to 15 colours
                if ((signature & 0x00FFFFFF) == 0x00434C52) {
                    int digit = (signature >>> 24) & 0xFF;
                    if (digit >= '2' && digit <= '9') {
                        // Only '2' to '9' and upper-case 'A' to 'F' count; '0', '1' and lower-case
                        // letters fall through to 0.
                        return digit - '0';
                    }
                    if (digit >= 'A' && digit <= 'F') {
                        return digit - 'A' + 10;
                    }
                }
                return 0;
        }
    }

    /**
     * Whether colours in the first space can be passed on as colours of the second: the same
     * space, or the two connection spaces (XYZ and Lab), which are converted into each other.
     */
    public static boolean isCompatible(int outputSpace, int inputSpace) {
        if (outputSpace == inputSpace) {
            return true;
        }
        // Only XYZ and Lab may feed each other across spaces; any other pair of different
        // signatures is refused.
        return isConnectionSpace(outputSpace) && isConnectionSpace(inputSpace);
    }

    private static boolean isConnectionSpace(int signature) {
        return signature == XYZ || signature == LAB;
    }

    /** The four characters of the signature, first byte first. */
    public static String toSignatureString(int signature) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            // Shifts of 24, 16, 8 and 0 take the bytes big-endian first. Example: 0x52474220 gives
            // "RGB " with its trailing space.
            chars[i] = (char) ((signature >>> (24 - 8 * i)) & 0xFF);
        }
        return new String(chars);
    }
}
