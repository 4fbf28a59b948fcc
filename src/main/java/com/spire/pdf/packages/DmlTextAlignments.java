/*
 * Converts between paragraph alignment names and int codes, taking each name at call time from
 * LineShape.lookup or EncodedStrings.get. parseAlignment turns a name into a code by testing seven
 * candidates in order and throws when none matches. alignmentName and alignmentNameOrDefault turn
 * a code back into a name, with a fallback name for other codes. allAlignments lists the seven
 * codes that parseAlignment can return.
 */
package com.spire.pdf.packages;

/*Pdf自有格式使用的段落对齐方式*/

public final class DmlTextAlignments {
    public final static int ALIGNMENT_VALUE_3 = 3;
    public final static int ALIGNMENT_VALUE_2 = 2;
    public final static int ALIGNMENT_VALUE_1 = 1;
    public final static int ALIGNMENT_VALUE_0 = 0;
    public final static int ALIGNMENT_VALUE_5 = 5;
    /**
     * No branch of parseAlignment returns code 7 and allAlignments omits it; the name methods
     * return their fallback name for it.
     */
    public final static int ALIGNMENT_VALUE_7 = 7;
    public final static int ALIGNMENT_VALUE_6 = 6;
    public final static int ALIGNMENT_VALUE_4 = 4;

    private DmlTextAlignments(){

    }
    /* ------------------------------------*/
    /* pdf使用的段落对齐方式，转化成 pdf 使用的段落对齐方式代码*/
    /* ------------------------------------*/
    public static int parseAlignment(String dmlTextAlignmentName){
        // Each test calls equals on the looked-up string, so a null argument matches nothing and
        // ends in the exception. The first matching test wins, so if two lookups gave equal
        // strings, the earlier code would be returned.
        if(LineShape.lookup("").equals(dmlTextAlignmentName))
            return ALIGNMENT_VALUE_0;
        if(EncodedStrings.get("").equals(dmlTextAlignmentName))
            return ALIGNMENT_VALUE_1;
        if(LineShape.lookup("").equals(dmlTextAlignmentName))
            return ALIGNMENT_VALUE_2;
        if(EncodedStrings.get("").equals(dmlTextAlignmentName))
            return  ALIGNMENT_VALUE_3;
        if(LineShape.lookup("").equals(dmlTextAlignmentName))
            return ALIGNMENT_VALUE_4;
        if(EncodedStrings.get("").equals(dmlTextAlignmentName))
            return ALIGNMENT_VALUE_5;
        if(LineShape.lookup("").equals(dmlTextAlignmentName))
            return ALIGNMENT_VALUE_6;
        // Reached by any name that none of the seven tests matched, null included.
        throw new IllegalArgumentException(EncodedStrings.get(""));
    }
    /* ------------------------------------*/
    /* pdf使用的段落对齐方式代码，转化成 pdf 使用的段落对齐方式*/
    /* ------------------------------------*/
    public static String alignmentName(int dmlTextAlignment){
        // Codes 0 to 6 each have a case. Any other code, such as 7 or -1, takes the default name
        // instead of throwing.
        switch (dmlTextAlignment){
            case ALIGNMENT_VALUE_0:
                return LineShape.lookup("");
            case ALIGNMENT_VALUE_1:
                return EncodedStrings.get("");
            case ALIGNMENT_VALUE_2:
                return LineShape.lookup("");
            case ALIGNMENT_VALUE_3:
                return EncodedStrings.get("");
            case ALIGNMENT_VALUE_4:
                return LineShape.lookup("");
            case ALIGNMENT_VALUE_5:
                return EncodedStrings.get("");
            case ALIGNMENT_VALUE_6:
                return LineShape.lookup("");
            default:
                return EncodedStrings.get("");
        }

    }
    /**
     * Gives the same results as alignmentName, with the fallback placed after the switch instead
     * of in a default case.
     */
    public static String alignmentNameOrDefault(int dmlTextAlignment){
        switch (dmlTextAlignment){
            case ALIGNMENT_VALUE_0:
                return LineShape.lookup("");
            case ALIGNMENT_VALUE_1:
                return EncodedStrings.get("");
            case ALIGNMENT_VALUE_2:
                return LineShape.lookup("");
            case ALIGNMENT_VALUE_3:
                return EncodedStrings.get("");
            case ALIGNMENT_VALUE_4:
                return LineShape.lookup("");
            case ALIGNMENT_VALUE_5:
                return EncodedStrings.get("");
            case ALIGNMENT_VALUE_6:
                return LineShape.lookup("");
        }
        // Reached only by codes with no case, for example 7.
        return  EncodedStrings.get("");
    }
    /**
     * Builds a new array on each call, holding codes 0 to 6 in ascending order, so changing it has
     * no effect on later calls.
     */
    public static int []allAlignments(){
        return new int[] {ALIGNMENT_VALUE_0, ALIGNMENT_VALUE_1, ALIGNMENT_VALUE_2, ALIGNMENT_VALUE_3,
                ALIGNMENT_VALUE_4, ALIGNMENT_VALUE_5, ALIGNMENT_VALUE_6 };
    }
}
