package com.spire.pdf.packages;

import javax.imageio.plugins.tiff.TIFFTag;

/**
 * The size in bytes of one value of each TIFF field type, indexed by the type code
 * (3 SHORT: 2, 4 LONG: 4, 8 SSHORT: 2, 9 SLONG: 4, 12 DOUBLE: 8); the JDK's TIFF tag table gives them.
 */
public final class TypeSizes {
    /**
     * The index is the type code; slots below MIN_DATATYPE stay 0.
     */
    private static final int[] SIZES = new int[TIFFTag.MAX_DATATYPE + 1];

    static {
        for (int type = TIFFTag.MIN_DATATYPE; type <= TIFFTag.MAX_DATATYPE; type++) {
            SIZES[type] = TIFFTag.getSizeOfType(type);
        }
    }

    private TypeSizes() {
    }

    public static int[] getSizes() {
        // Each call returns a copy, so callers cannot change the shared table.
        return SIZES.clone();
    }
}
