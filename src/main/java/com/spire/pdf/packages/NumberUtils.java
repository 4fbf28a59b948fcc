/*
 * Static helpers with no shared state: float clamping and a near-one test, grouping of long tag
 * codes, lookups from int codes, and in-place inversion of a 3x3 matrix. Each lookup maps a code
 * to a string or a byte through a switch, and a code without a case throws
 * UnsupportedFeatureException. The codeToName cases cover each distinct value declared in
 * TypeTags, so TypeTags.XYZ and TypeTags.XYZ_ARRAY reach the same case.
 */
package com.spire.pdf.packages;

// Hidden-string holder: of is a stand-in that returns the empty string.

public class NumberUtils {
    public static final float EPSILON = 1.0E-7F;

    public static float clamp01(float f) {
        // A NaN input fails both comparisons and is returned unchanged. Otherwise -0.5 gives 0,
        // 1.5 gives 1 and 0.3 stays 0.3.
        if (f < 0.0F) {
            return 0.0F;
        } else {
            return f > 1.0F ? 1.0F : f;
        }
    }

    public static float clampNonNegative(float f) {
        // This is clamp01 without the upper bound, so NaN and positive infinity pass through
        // unchanged.
        if (f < 0.0F) {
            return 0.0F;
        }
        return f;
    }

    public static boolean isOne(float value) {
        // Both bounds are exclusive. In float precision 0.9999999F is the float two steps below 1
        // and 1.0000001F is the float one step above, so only 1.0F and the float just below it
        // return true.
        return value > 0.9999999F && value < 1.0000001F;
    }

    public static boolean isPairTag(long tag) {
        // 1482250784 equals TypeTags.XYZ, and the other value has no named constant here.
        return tag == 1482250784L || tag == 1281450528L;
    }

    public static boolean isSpecialTag(long tag) {
        return tag == 1129142603L || tag == 876825682L;
    }

    // Equal tags, or both tags from the same group, count as the same
    public static boolean isSameTag(long first, long second) {
        // For example, isSameTag(TypeTags.XYZ, 1281450528L) is true because both are pair tags,
        // while a pair tag compared with a special tag is false.
        return first == second || isPairTag(first) && isPairTag(second) || isSpecialTag(first) && isSpecialTag(second);
    }

    public static String codeToName(int code) {
        switch (code) {
            case 1482250784:
                return ArgumentMessages4.decode("");
            case 1650877472:
                return ArgumentMessages4.decode("");
            case 1667789421:
                return ErrorMessages2.decode("");
            case 1668051567:
                return ArgumentMessages4.decode("");
            case 1668051572:
                return ErrorMessages2.decode("");
            case 1668441193:
                return ArgumentMessages4.decode("");
            case 1668641398:
                return ErrorMessages2.decode("");
            case 1684108385:
                return ArgumentMessages4.decode("");
            case 1684370275:
                return ArgumentMessages4.decode("");
            case 1684371059:
                return ErrorMessages2.decode("");
            case 1684628340:
                return ErrorMessages2.decode("");
            case 1685350765:
                return ArgumentMessages4.decode("");
            case 1832993312:
                return ArgumentMessages4.decode("");
            case 1833058592:
                return ErrorMessages2.decode("");
            case 1835360627:
                return ArgumentMessages4.decode("");
            case 1835430961:
                return ErrorMessages2.decode("");
            case 1835430962:
                return ArgumentMessages4.decode("");
            case 1835824483:
                return ErrorMessages2.decode("");
            case 1836082548:
                return ArgumentMessages4.decode("");
            case 1852009522:
                return ErrorMessages2.decode("");
            case 1885434465:
                return ArgumentMessages4.decode("");
            case 1886610801:
                return ErrorMessages2.decode("");
            case 1886611812:
                return ArgumentMessages4.decode("");
            case 1919120178:
                return ErrorMessages2.decode("");
            case 1935897198:
                return ErrorMessages2.decode("");
            case 1936077618:
                return ArgumentMessages4.decode("");
            case 1936287520:
                return ArgumentMessages4.decode("");
            case 1952807028:
                return ErrorMessages2.decode("");
            case 1969632050:
                return ErrorMessages2.decode("");
            case 1969827896:
                return ArgumentMessages4.decode("");
            case 1969828150:
                return ErrorMessages2.decode("");
            case 1969828658:
                return ArgumentMessages4.decode("");
            case 1969829428:
                return ErrorMessages2.decode("");
            case 1986618743:
                return ErrorMessages2.decode("");
            default:
                throw new UnsupportedFeatureException(ErrorMessages2.decode(""));
        }
    }

    public static String codeToLabel(int code) {
        switch (code) {
            case 1633842036:
                return ArgumentMessages4.decode("");
            case 1818848875:
                return ErrorMessages2.decode("");
            case 1835955314:
                return ErrorMessages2.decode("");
            case 1852662636:
                return ArgumentMessages4.decode("");
            case 1886549106:
                return ArgumentMessages4.decode("");
            case 1935896178:
                return ArgumentMessages4.decode("");
            case 1936744803:
                return ErrorMessages2.decode("");
            default:
                throw new UnsupportedFeatureException(ErrorMessages2.decode(""));
        }
    }

    public static byte codeToByte(int code) {
        switch (code) {
            // The code 1129142603, which isSpecialTag also accepts, gives 4, while three codes,
            // TypeTags.XYZ among them, share the result 3.
            case 1129142603:
                return 4;
            case 1196573017:
                return 1;
            case 1281450528:
            case 1380401696:
            case 1482250784:
                return 3;
            default:
                // Unlike the other lookups' fixed messages, this message is formatted with the
                // rejected code.
                throw new UnsupportedFeatureException(StringHelper.formatObjects(ArgumentMessages4.decode(""), code));
        }
    }

    public static void clampAll(float[] v) {
        // Only the first three elements are clamped, so the array needs at least three, and any
        // later elements are left as they are.
        for (int i = 0; i < 3; ++i) {
            v[i] = clamp01(v[i]);
        }

    }

    // Inverts a 3x3 row-major matrix in place; returns false if it is singular
    public static boolean invertMatrix3(float[] m) {
        // The determinant comes from cofactor expansion along the first row, and m needs at least
        // nine elements.
        float det = m[0] * (m[4] * m[8] - m[7] * m[5]) - m[1] * (m[3] * m[8] - m[6] * m[5]) + m[2] * (m[3] * m[7] - m[6] * m[4]);
        // Only an exact zero is rejected, so a nearly singular matrix still divides by a tiny det
        // and gives very large entries.
        if (det == 0.0F) {
            return false;
        } else {
            // The cofactors are copied out first because m is overwritten in place and later terms
            // still need the old entries. They are stored row by row.
            float[] adj = new float[]{m[4] * m[8] - m[7] * m[5], -(m[3] * m[8] - m[6] * m[5]), m[3] * m[7] - m[6] * m[4], -(m[1] * m[8] - m[7] * m[2]), m[0] * m[8] - m[6] * m[2], -(m[0] * m[7] - m[6] * m[1]), m[1] * m[5] - m[4] * m[2], -(m[0] * m[5] - m[3] * m[2]), m[0] * m[4] - m[3] * m[1]};
            // Writing the cofactors transposed and divided by det gives the inverse. For
            // diag(2,4,5), det is 40 and the result is diag(0.5, 0.25, 0.2).
            m[0] = adj[0] / det;
            m[1] = adj[3] / det;
            m[2] = adj[6] / det;
            m[3] = adj[1] / det;
            m[4] = adj[4] / det;
            m[5] = adj[7] / det;
            m[6] = adj[2] / det;
            m[7] = adj[5] / det;
            m[8] = adj[8] / det;
            return true;
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String of(String s) {
        return "";
    }

    /** Unchecked narrowing to a byte: keeps the low eight bits (255 gives (byte) 0xFF). */
    public static byte toByteValue(long value) {
        // For example, 256 gives 0 and 200 gives -56.
        return (byte) value;
    }
}
