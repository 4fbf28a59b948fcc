/*
 * Maps integer bit flags to and from string names; each OPTION_ constant except OPTION_7 is a
 * single bit. optionsToNames and namesToOptions convert whole masks, while optionToName,
 * optionToDisplayName and nameToOption handle one flag at a time. getAllOptions lists the seven
 * single-bit flags these conversions recognise.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Class:       ExtTextOutOptions
 * <p>
 * Description:
 * Specifies amended text drawing rules in Metafiles.
 */
@EnumMarker
public final class ExtTextOutOptions {

    public static final int OPTION_8192 = 8192;

    /**
     * Equals 1|2|4, so it is not a single flag: getAllOptions leaves it out, and optionToName
     * returns its fallback for it.
     */
    public static final int OPTION_7 = 7;

    public static final int OPTION_16 = 16;

    public static final int OPTION_1024 = 1024;

    public static final int OPTION_128 = 128;

    public static final int OPTION_2 = 2;

    public static final int OPTION_2048 = 2048;

    public static final int OPTION_4 = 4;

    /**
     * Tests each of the seven bits on its own and adds one decoded name per set bit, so 18 (16|2)
     * yields two names. Other bits, such as 1 or 32, are ignored, and 0 gives an empty set.
     */
    public static Set<String> optionsToNames(int wmfExtTextOutOptions) {
        Set<String> names = new HashSet<String>();
        if ((wmfExtTextOutOptions & 2) == 2) {
            names.add(XorDecoder.xorDecode(""));
        }
        if ((wmfExtTextOutOptions & 4) == 4) {
            names.add(PrintTicketWriter.decodeString(""));
        }
        if ((wmfExtTextOutOptions & 16) == 16) {
            names.add(XorDecoder.xorDecode(""));
        }
        if ((wmfExtTextOutOptions & 128) == 128) {
            names.add(PrintTicketWriter.decodeString(""));
        }
        if ((wmfExtTextOutOptions & 1024) == 1024) {
            names.add(XorDecoder.xorDecode(""));
        }
        if ((wmfExtTextOutOptions & 2048) == 2048) {
            names.add(PrintTicketWriter.decodeString(""));
        }
        if ((wmfExtTextOutOptions & 8192) == 8192) {
            names.add(XorDecoder.xorDecode(""));
        }
        return names;
    }

    /**
     * Matches only an exact single flag; a combined mask such as 6 (2|4) matches no case and
     * returns the fallback decoded at the end.
     */
    public static String optionToName(int value) {
        switch (value) {

            case OPTION_2: return 
                    PrintTicketWriter.decodeString("");
            case OPTION_4: return XorDecoder.xorDecode("");
            case OPTION_16: return 
                    PrintTicketWriter.decodeString("");
            case OPTION_128: return XorDecoder.xorDecode("");
            case OPTION_1024: return 
                    PrintTicketWriter.decodeString("");
            case OPTION_2048: return XorDecoder.xorDecode("");
            case OPTION_8192: return 
                    PrintTicketWriter.decodeString("");

        }
        return XorDecoder.xorDecode("");
    }

    /**
     * Does the reverse of optionsToNames by ORing the bit of each name, so names for 2 and 16 give
     * 18 and an empty set gives 0. An unrecognised name makes nameToOption throw
     * IllegalArgumentException.
     */
    public static int namesToOptions(Set<String> wmfExtTextOutOptionsNames) {
        int options = 0;

        for (String name : wmfExtTextOutOptionsNames) {
            options = options | nameToOption(name);
        }
        return options;

    }

    /**
     * Compares the argument with each decoded name in ascending flag order and returns the bit of
     * the first match; with no match it throws.
     */
    public static int nameToOption(String wmfExtTextOutOptionsName) {
        if (PrintTicketWriter.decodeString("").equals(wmfExtTextOutOptionsName)) {
            return OPTION_2;
        }
        if (XorDecoder.xorDecode("").equals(wmfExtTextOutOptionsName)) {
            return OPTION_4;
        }
        if (PrintTicketWriter.decodeString("").equals(wmfExtTextOutOptionsName)) {
            return OPTION_16;
        }
        if (XorDecoder.xorDecode("").equals(wmfExtTextOutOptionsName)) {
            return OPTION_128;
        }
        if (PrintTicketWriter.decodeString("").equals(wmfExtTextOutOptionsName)) {
            return OPTION_1024;
        }
        if (XorDecoder.xorDecode("").equals(wmfExtTextOutOptionsName)) {
            return OPTION_2048;
        }
        if (PrintTicketWriter.decodeString("").equals(wmfExtTextOutOptionsName)) {
            return OPTION_8192;
        }
        throw new IllegalArgumentException(XorDecoder.xorDecode(""));
    }

    public static String optionToDisplayName(int wmfExtTextOutOptions) {
        switch (wmfExtTextOutOptions) {

            case OPTION_2: return 
                    PrintTicketWriter.decodeString("");
            case OPTION_4: return XorDecoder.xorDecode("");
            case OPTION_16: return 
                    PrintTicketWriter.decodeString("");
            case OPTION_128: return XorDecoder.xorDecode("");
            case OPTION_1024: return 
                    PrintTicketWriter.decodeString("");
            case OPTION_2048: return XorDecoder.xorDecode("");
            case OPTION_8192: return 
                    PrintTicketWriter.decodeString("");

        }
        return XorDecoder.xorDecode("");
    }

    /**
     * Builds a new array on every call, in ascending bit order.
     */
    public static int[] getAllOptions() {
        return new int[]{OPTION_2, OPTION_4, OPTION_16, OPTION_128, OPTION_1024, OPTION_2048, OPTION_8192};
    }

    private ExtTextOutOptions() {
    }
}
