/*
 * Maps compression flavor codes 0 to 3 to names and descriptions, and parses a name back to its
 * code. values() lists only store, fast and best. FLAVOR_AUTO has no case of its own, so it falls
 * into the default branch of both lookups.
 */
package com.spire.pdf.packages;

public final class DeflateFlavor {

    private DeflateFlavor() {
    }

    public static int[] values() {
        return new int[]{
                FLAVOR_STORE, FLAVOR_FAST, FLAVOR_BEST
        };
    }

    /**
     * Compares the input against each flavor name in turn. A string that matches none of them,
     * null included, ends in IllegalArgumentException.
     */
    public static int parseFlavor(String value) {
        if (ExceptionMessage.decodeMessage("")
                .equals(value)) {
            return FLAVOR_STORE;
        } else if (SprmFlags.decodeText("")
                .equals(value)) {
            return FLAVOR_FAST;
        } else if (ExceptionMessage.decodeMessage("")
                .equals(value)) {
            return FLAVOR_BEST;
        } else {
            throw new IllegalArgumentException(SprmFlags.decodeText(""));
        }
    }

    public static String getFlavorName(int flavor) {
        String rtn = null;
        switch (flavor) {
            case FLAVOR_STORE:
                rtn = ExceptionMessage.decodeMessage("");
                break;
            case FLAVOR_FAST:
                rtn = SprmFlags.decodeText("");
                break;
            case FLAVOR_BEST:
                rtn = ExceptionMessage.decodeMessage("");
                break;
            // Unknown codes, FLAVOR_AUTO among them, get a fallback name instead of an exception,
            // unlike parseFlavor.
            default:
                rtn = SprmFlags.decodeText("");
        }
        return rtn;
    }

    public static String getFlavorDescription(int flavor) {
        String rtn = null;
        switch (flavor) {
            case FLAVOR_STORE:
                rtn = ExceptionMessage.decodeMessage("");
                break;
            case FLAVOR_FAST:
                rtn = SprmFlags.decodeText("");
                break;
            case FLAVOR_BEST:
                rtn = ExceptionMessage.decodeMessage("");
                break;
            // Follows the same fallback rule as getFlavorName for any code other than store, fast
            // and best.
            default:
                rtn = SprmFlags.decodeText("");
        }
        return rtn;
    }

    public static final int FLAVOR_STORE = 0;
    public static final int FLAVOR_FAST = 1;
    public static final int FLAVOR_BEST = 2;
    public static final int FLAVOR_AUTO = 3;
}
