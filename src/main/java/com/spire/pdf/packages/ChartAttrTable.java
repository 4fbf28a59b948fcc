/*
 * Maps between integer attribute indices 0 through 34 and their string names, with each name
 * produced at call time by a lookup. Even indices take their name from TextKeys.lookup and odd
 * ones from ErrorMessages36.lookup, and nameForIndex and nameOfIndex use the same index-to-source
 * mapping. indexOf goes the other way by comparing its argument against each index's name in
 * ascending order, so a name-to-index round trip gives back the original index only when no lower
 * index produces an equal name. allIndices and the ATTR_ constants expose the index values; the
 * class holds no state and cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class ChartAttrTable
{
    /**
     * Returns the name for index i, choosing the lookup source by parity: even cases 0 to 34 go to
     * TextKeys and odd cases 1 to 33 go to ErrorMessages36. Any value outside 0..34, such as -1 or
     * ATTR_35, matches no case and falls through to the ErrorMessages36 lookup after the switch
     * instead of throwing.
     */
    public static String nameForIndex(int i)
    {
        switch(i)
        {
        case 0: // '\0'
            // The loop returns on its first pass because its condition is constant, so case 0 acts
            // as a plain TextKeys return.
            for(;;)
                if(0 == 0)
                    return TextKeys.lookup("");

        case 1: // '\001'
            return ErrorMessages36.lookup("");

        case 2: // '\002'
            return TextKeys.lookup("");

        case 3: // '\003'
            return ErrorMessages36.lookup("");

        case 4: // '\004'
            return TextKeys.lookup("");

        case 5: // '\005'
            return ErrorMessages36.lookup("");

        case 6: // '\006'
            return TextKeys.lookup("");

        case 7: // '\007'
            return ErrorMessages36.lookup("");

        case 8: // '\b'
            return TextKeys.lookup("");

        case 9: // '\t'
            return ErrorMessages36.lookup("");

        case 10: // '\n'
            return TextKeys.lookup("");

        case 11: // '\013'
            return ErrorMessages36.lookup("");

        case 12: // '\f'
            return TextKeys.lookup("");

        case 13: // '\r'
            return ErrorMessages36.lookup("");

        case 14: // '\016'
            return TextKeys.lookup("");

        case 15: // '\017'
            return ErrorMessages36.lookup("");

        case 16: // '\020'
            return TextKeys.lookup("");

        case 17: // '\021'
            return ErrorMessages36.lookup("");

        case 18: // '\022'
            return TextKeys.lookup("");

        case 19: // '\023'
            return ErrorMessages36.lookup("");

        case 20: // '\024'
            return TextKeys.lookup("");

        case 21: // '\025'
            return ErrorMessages36.lookup("");

        case 22: // '\026'
            return TextKeys.lookup("");

        case 23: // '\027'
            return ErrorMessages36.lookup("");

        case 24: // '\030'
            return TextKeys.lookup("");

        case 25: // '\031'
            return ErrorMessages36.lookup("");

        case 26: // '\032'
            return TextKeys.lookup("");

        case 27: // '\033'
            return ErrorMessages36.lookup("");

        case 28: // '\034'
            return TextKeys.lookup("");

        case 29: // '\035'
            return ErrorMessages36.lookup("");

        case 30: // '\036'
            return TextKeys.lookup("");

        case 31: // '\037'
            return ErrorMessages36.lookup("");

        case 32: // ' '
            return TextKeys.lookup("");

        case 33: // '!'
            return ErrorMessages36.lookup("");

        case 34: // '"'
            return TextKeys.lookup("");
        }
        // Reached for any i below 0 or above 34; no exception is raised here, so range checks
        // belong to the caller.
        return ErrorMessages36.lookup("");
    }

    /**
     * Tests s against each index's name from 0 upward and returns the first match. If two indices
     * produce equal names, the lower one wins: if the names for 3 and 5 were equal, indexOf of
     * that name gives 3, and 5 can never be returned.
     */
    public static int indexOf(String s)
    {
        if(TextKeys.lookup("").equals(s))
            return 0;
        if(ErrorMessages36.lookup("").equals(s))
            return 1;
        if(TextKeys.lookup("").equals(s))
            return 2;
        if(ErrorMessages36.lookup("").equals(s))
            return 3;
        if(TextKeys.lookup("").equals(s))
            return 4;
        if(ErrorMessages36.lookup("").equals(s))
            return 5;
        if(TextKeys.lookup("").equals(s))
            return 6;
        if(ErrorMessages36.lookup("").equals(s))
            return 7;
        if(TextKeys.lookup("").equals(s))
            return 8;
        if(ErrorMessages36.lookup("").equals(s))
            return 9;
        if(TextKeys.lookup("").equals(s))
            return 10;
        if(ErrorMessages36.lookup("").equals(s))
            return 11;
        if(TextKeys.lookup("").equals(s))
            return 12;
        if(ErrorMessages36.lookup("").equals(s))
            return 13;
        if(TextKeys.lookup("").equals(s))
            return 14;
        if(ErrorMessages36.lookup("").equals(s))
            return 15;
        if(TextKeys.lookup("").equals(s))
            return 16;
        if(ErrorMessages36.lookup("").equals(s))
            return 17;
        if(TextKeys.lookup("").equals(s))
            return 18;
        if(ErrorMessages36.lookup("").equals(s))
            return 19;
        if(TextKeys.lookup("").equals(s))
            return 20;
        if(ErrorMessages36.lookup("").equals(s))
            return 21;
        if(TextKeys.lookup("").equals(s))
            return 22;
        if(ErrorMessages36.lookup("").equals(s))
            return 23;
        if(TextKeys.lookup("").equals(s))
            return 24;
        if(ErrorMessages36.lookup("").equals(s))
            return 25;
        if(TextKeys.lookup("").equals(s))
            return 26;
        if(ErrorMessages36.lookup("").equals(s))
            return 27;
        if(TextKeys.lookup("").equals(s))
            return 28;
        if(ErrorMessages36.lookup("").equals(s))
            return 29;
        if(TextKeys.lookup("").equals(s))
            return 30;
        if(ErrorMessages36.lookup("").equals(s))
            return 31;
        if(TextKeys.lookup("").equals(s))
            return 32;
        if(ErrorMessages36.lookup("").equals(s))
            return 33;
        // When no index from 0 to 34 matches, the method throws rather than returning a sentinel,
        // so it never returns 35 or a negative value.
        if(TextKeys.lookup("").equals(s))
            return 34;
        else
            throw new IllegalArgumentException(ErrorMessages36.lookup(""));
    }

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private ChartAttrTable()
    {
    }

    /**
     * Case-for-case the same mapping as nameForIndex, including the ErrorMessages36 fallback for
     * indices outside 0..34. A change to one switch needs the same change in the other to keep the
     * two methods consistent.
     */
    public static String nameOfIndex(int i)
    {
        switch(i)
        {
        case 0: // '\0'
            for(;;)
                if(0 == 0)
                    return TextKeys.lookup("");

        case 1: // '\001'
            return ErrorMessages36.lookup("");

        case 2: // '\002'
            return TextKeys.lookup("");

        case 3: // '\003'
            return ErrorMessages36.lookup("");

        case 4: // '\004'
            return TextKeys.lookup("");

        case 5: // '\005'
            return ErrorMessages36.lookup("");

        case 6: // '\006'
            return TextKeys.lookup("");

        case 7: // '\007'
            return ErrorMessages36.lookup("");

        case 8: // '\b'
            return TextKeys.lookup("");

        case 9: // '\t'
            return ErrorMessages36.lookup("");

        case 10: // '\n'
            return TextKeys.lookup("");

        case 11: // '\013'
            return ErrorMessages36.lookup("");

        case 12: // '\f'
            return TextKeys.lookup("");

        case 13: // '\r'
            return ErrorMessages36.lookup("");

        case 14: // '\016'
            return TextKeys.lookup("");

        case 15: // '\017'
            return ErrorMessages36.lookup("");

        case 16: // '\020'
            return TextKeys.lookup("");

        case 17: // '\021'
            return ErrorMessages36.lookup("");

        case 18: // '\022'
            return TextKeys.lookup("");

        case 19: // '\023'
            return ErrorMessages36.lookup("");

        case 20: // '\024'
            return TextKeys.lookup("");

        case 21: // '\025'
            return ErrorMessages36.lookup("");

        case 22: // '\026'
            return TextKeys.lookup("");

        case 23: // '\027'
            return ErrorMessages36.lookup("");

        case 24: // '\030'
            return TextKeys.lookup("");

        case 25: // '\031'
            return ErrorMessages36.lookup("");

        case 26: // '\032'
            return TextKeys.lookup("");

        case 27: // '\033'
            return ErrorMessages36.lookup("");

        case 28: // '\034'
            return TextKeys.lookup("");

        case 29: // '\035'
            return ErrorMessages36.lookup("");

        case 30: // '\036'
            return TextKeys.lookup("");

        case 31: // '\037'
            return ErrorMessages36.lookup("");

        case 32: // ' '
            return TextKeys.lookup("");

        case 33: // '!'
            return ErrorMessages36.lookup("");

        case 34: // '"'
            return TextKeys.lookup("");
        }
        return ErrorMessages36.lookup("");
    }

    /**
     * Builds a new array of the 35 indices 0 to 34 on each call, so a caller may modify it without
     * affecting later calls. It covers exactly the cases handled by the switches and leaves out
     * ATTR_35.
     */
    public static int[] allIndices()
    {
        return (new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 
            30, 31, 32, 33, 34
        });
    }

    /**
     * ATTR_1 through ATTR_34 equal the indices accepted by the switches and returned by indexOf.
     */
    public static final int ATTR_1 = 1;
    public static final int ATTR_2 = 2;
    public static final int ATTR_3 = 3;
    public static final int ATTR_4 = 4;
    public static final int ATTR_5 = 5;
    public static final int ATTR_6 = 6;
    public static final int ATTR_7 = 7;
    public static final int ATTR_8 = 8;
    public static final int ATTR_9 = 9;
    public static final int ATTR_10 = 10;
    public static final int ATTR_11 = 11;
    public static final int ATTR_12 = 12;
    public static final int ATTR_13 = 13;
    public static final int ATTR_14 = 14;
    public static final int ATTR_15 = 15;
    public static final int ATTR_16 = 16;
    public static final int ATTR_17 = 17;
    public static final int ATTR_18 = 18;
    public static final int ATTR_19 = 19;
    public static final int ATTR_20 = 20;
    public static final int ATTR_21 = 21;
    public static final int ATTR_22 = 22;
    public static final int ATTR_23 = 23;
    public static final int ATTR_24 = 24;
    public static final int ATTR_25 = 25;
    public static final int ATTR_26 = 26;
    public static final int ATTR_27 = 27;
    public static final int ATTR_28 = 28;
    public static final int ATTR_29 = 29;
    public static final int ATTR_30 = 30;
    public static final int ATTR_31 = 31;
    public static final int ATTR_32 = 32;
    public static final int ATTR_33 = 33;
    public static final int ATTR_34 = 34;
    /**
     * Although declared after ATTR_34, ATTR_0 still equals index 0, the first case in each switch.
     */
    public static final int ATTR_0 = 0;
    /**
     * Lies one past the handled range: nameForIndex(35) reaches the default lookup, and indexOf
     * never returns 35.
     */
    public static final int ATTR_35 = 35;
}
