/*
 * Exposes six algorithm identifier strings, each taken from getId of the matching
 * AlgorithmConstants entry during class initialization, two in their declarations and four in the
 * static block.
 */
package com.spire.pdf.packages;

public class PackageConstants {
    public static final String NAME_1 = AlgorithmConstants.NAME_1_ALGORITHM.getId();
    public static final String NAME_2;
    public static final String NAME_3;
    public static final String NAME_4 = AlgorithmConstants.NAME_4_ALGORITHM.getId();
    public static final String NAME_5;
    public static final String NAME_6;

    static {
        NAME_3 = AlgorithmConstants.NAME_3_ALGORITHM.getId();
        NAME_5 = AlgorithmConstants.NAME_5_ALGORITHM.getId();
        NAME_6 = AlgorithmConstants.NAME_6_ALGORITHM.getId();
        NAME_2 = AlgorithmConstants.NAME_2_ALGORITHM.getId();
    }
}
