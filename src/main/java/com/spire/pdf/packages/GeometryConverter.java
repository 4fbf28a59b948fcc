/*
 * Static helpers that convert lengths between four unit codes, 0 to 3, using fixed factors. The
 * shape helpers convert every coordinate separately through convertUnitInt, which rounds each
 * result to an int. Any unit code outside 0..3 makes convertUnit throw NotSupportedException2.
 * xorChars is a separate string helper.
 */
package com.spire.pdf.packages;

public final class GeometryConverter {

    private GeometryConverter() {
    }

    /**
     * X, Y, width and height are each rounded independently, so x + width after conversion can
     * differ by one from the converted far edge.
     */
    public static Rect convertBox(Rect rect, int sourceUnit, int targetUnit) {
        return new Rect(convertUnitInt(rect.getX(), sourceUnit, targetUnit), convertUnitInt(rect.getY(), sourceUnit, targetUnit), convertUnitInt(rect.getWidth(), sourceUnit, targetUnit), convertUnitInt(rect.getHeight(), sourceUnit, targetUnit));
    }

    public static PdfQuad convertQuad(PdfQuad quad, int sourceUnit, int targetUnit) {
        return new PdfQuad(convertUnitInt(quad.getX1(), sourceUnit, targetUnit), convertUnitInt(quad.getY1(), sourceUnit, targetUnit), convertUnitInt(quad.getX2(), sourceUnit, targetUnit), convertUnitInt(quad.getY2(), sourceUnit, targetUnit));
    }

    /**
     * Converts the X and Y of a PdfPoint, returning a new PdfPoint.
     */
    public static PdfPoint convertSize(PdfPoint size, int sourceUnit, int targetUnit) {
        return new PdfPoint(convertUnitInt(size.getX(), sourceUnit, targetUnit), convertUnitInt(size.getY(), sourceUnit, targetUnit));
    }

    /**
     * Converts the width and height of a PdfSize, returning a new PdfSize.
     */
    public static PdfSize convertPoint(PdfSize point, int sourceUnit, int targetUnit) {
        return new PdfSize(convertUnitInt(point.getWidth(), sourceUnit, targetUnit), convertUnitInt(point.getHeight(), sourceUnit, targetUnit));
    }

    /**
     * Every pair of codes is covered, and each reverse direction uses the inverse factor, e.g. 0
     * to 2 multiplies by 25.4 and 2 to 0 divides by 25.4, so convertUnit(2, 0, 2) is 50.8 and
     * converting 50.8 back yields 2.
     */
    public static double convertUnit(double units, int sourceUnit, int targetUnit) {
        switch(sourceUnit) {
            case 0:
                switch(targetUnit) {
                    case 0:
                        return units;
                    case 1:
                        return units * 10.0;
                    case 2:
                        return units * 25.4;
                    case 3:
                        return units * 2.54;
                    default:
                        break;
                }
                break;
            case 1:
                switch(targetUnit) {
                    case 1:
                        return units;
                    case 0:
                        return units / 10.0;
                    case 2:
                        return units * 2.54;
                    case 3:
                        return units * 0.254;
                    default:
                        break;
                }
                break;
            case 2:
                switch(targetUnit) {
                    case 1:
                        return units / 2.54;
                    case 2:
                        return units;
                    case 3:
                        return units / 10.0;
                    case 0:
                        return units / 25.4;
                    default:
                        break;
                }
                break;
            case 3:
                switch(targetUnit) {
                    case 3:
                        return units;
                    case 1:
                        return units / 0.254;
                    case 2:
                        return units * 10.0;
                    case 0:
                        return units / 2.54;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Reached when either code is outside 0..3, through the inner or the outer default.
        throw new NotSupportedException2();
    }

    public static int convertUnitInt(int units, int sourceUnit, int targetUnit) {
        // Example: convertUnitInt(3, 2, 1) computes 3 / 2.54, about 1.18, which rounds to 1.
        return (int) MathExtensions.round(convertUnit(units, sourceUnit, targetUnit));
    }

    // XORs characters from the end backwards, alternating between two masks.
    public static String xorChars(String str) {
        // Only mask2 and mask3 are used below.
        int mask = (5 << 3) ^ (2 ^ 5);
        int mask2 = (2 << 3) ^ 4;
        int mask3 = (2 << 1) ^ (5 << 4);
        char[] result = new char[str.length()];
        int len = result.length;
        // The last character takes mask3 and the one before it mask2, alternating back to the
        // start, so with an odd length the first character gets mask3 and with an even length
        // mask2; an empty string yields an empty string.
        for (int i = len - 1; i >= 0; --i) {
            result[i] = (char) ((int) str.charAt(i) ^ mask3);
            // The second decrement lets each pass handle two characters, and the break stops an
            // odd-length string after its first character.
            --i;
            if (i < 0) {
                break;
            }
            result[i] = (char) ((int) str.charAt(i) ^ mask2);
        }
        // Each position always gets the same mask for a given length, so applying xorChars twice
        // restores the input.
        return new String(result);
    }
}
