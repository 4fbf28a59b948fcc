/*
 * Defines a fixed set of integer codes as named constants and registers each with EnumBase under
 * Integer, so values can be paired with registered names. The static block runs once when the
 * class is first initialised, and the private constructor keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

// Hidden-string holder: xorString is a stand-in that returns the empty string.

public final class ErrorCodes extends EnumBase {
    /**
     * Constants follow no numeric order; together they hold 47 distinct values, two of them 0 and
     * -1.
     */
    public static final int ERROR_CODE_10024 = 10024;
    public static final int ERROR_CODE_10022 = 10022;
    public static final int ERROR_CODE_10045 = 10045;
    public static final int ERROR_CODE_10042 = 10042;
    public static final int ERROR_CODE_997 = 997;
    public static final int ERROR_CODE_10004 = 10004;
    public static final int ERROR_CODE_10092 = 10092;
    public static final int ERROR_CODE_995 = 995;
    public static final int ERROR_CODE_10054 = 10054;
    public static final int ERROR_CODE_11003 = 11003;
    public static final int ERROR_CODE_10057 = 10057;
    public static final int ERROR_CODE_10041 = 10041;
    public static final int ERROR_CODE_10047 = 10047;
    public static final int ERROR_CODE_10014 = 10014;
    public static final int ERROR_CODE_10013 = 10013;
    public static final int ERROR_CODE_10035 = 10035;
    public static final int ERROR_CODE_10056 = 10056;
    public static final int ERROR_CODE_10050 = 10050;
    public static final int ERROR_CODE_10052 = 10052;
    public static final int ERROR_CODE_10091 = 10091;
    public static final int ERROR_CODE_10060 = 10060;
    public static final int ERROR_CODE_0 = 0;
    public static final int ERROR_CODE_10093 = 10093;
    public static final int ERROR_CODE_10061 = 10061;
    public static final int ERROR_CODE_10046 = 10046;
    public static final int ERROR_CODE_NEGATIVE_1 = -1;
    public static final int ERROR_CODE_10048 = 10048;
    public static final int ERROR_CODE_10101 = 10101;
    public static final int ERROR_CODE_10043 = 10043;
    public static final int ERROR_CODE_10109 = 10109;
    public static final int ERROR_CODE_10039 = 10039;
    public static final int ERROR_CODE_10036 = 10036;
    public static final int ERROR_CODE_10058 = 10058;
    public static final int ERROR_CODE_10037 = 10037;
    public static final int ERROR_CODE_11001 = 11001;
    public static final int ERROR_CODE_10055 = 10055;
    public static final int ERROR_CODE_11004 = 11004;
    public static final int ERROR_CODE_10049 = 10049;
    public static final int ERROR_CODE_10044 = 10044;
    public static final int ERROR_CODE_10064 = 10064;
    public static final int ERROR_CODE_10065 = 10065;
    public static final int ERROR_CODE_11002 = 11002;
    public static final int ERROR_CODE_10067 = 10067;
    public static final int ERROR_CODE_10038 = 10038;
    public static final int ERROR_CODE_10053 = 10053;
    public static final int ERROR_CODE_10040 = 10040;
    public static final int ERROR_CODE_10051 = 10051;

    static {
        // Every one of the 47 constants is registered exactly once here, but in a different order
        // from the declarations and as literal long values rather than references to the
        // constants. Changing a constant's value therefore means changing its matching addMapping
        // line too, or the registered value and the constant will differ.
        EnumBase.register(new EnumRegistration(ErrorCodes.class, Integer.class) {
            {
                // Each mapping pairs a name produced by one of two helper calls with a code, the
                // helpers alternating line by line.
                addMapping(AlgorithmMessages.message(""), 10013L);
                addMapping(FilterCodec.label(""), 10048L);
                addMapping(AlgorithmMessages.message(""), 10047L);
                addMapping(FilterCodec.label(""), 10049L);
                addMapping(AlgorithmMessages.message(""), 10037L);
                addMapping(FilterCodec.label(""), 10053L);
                addMapping(AlgorithmMessages.message(""), 10061L);
                addMapping(FilterCodec.label(""), 10054L);
                addMapping(AlgorithmMessages.message(""), 10039L);
                addMapping(FilterCodec.label(""), 10101L);
                addMapping(AlgorithmMessages.message(""), 10014L);
                addMapping(FilterCodec.label(""), 10064L);
                addMapping(AlgorithmMessages.message(""), 11001L);
                addMapping(FilterCodec.label(""), 10065L);
                addMapping(AlgorithmMessages.message(""), 10036L);
                addMapping(FilterCodec.label(""), 10004L);
                addMapping(AlgorithmMessages.message(""), 10022L);
                addMapping(FilterCodec.label(""), 997L);
                addMapping(AlgorithmMessages.message(""), 10056L);
                addMapping(FilterCodec.label(""), 10040L);
                addMapping(AlgorithmMessages.message(""), 10050L);
                addMapping(FilterCodec.label(""), 10052L);
                addMapping(AlgorithmMessages.message(""), 10051L);
                addMapping(FilterCodec.label(""), 10055L);
                addMapping(AlgorithmMessages.message(""), 11004L);
                addMapping(FilterCodec.label(""), 11003L);
                addMapping(AlgorithmMessages.message(""), 10057L);
                addMapping(FilterCodec.label(""), 10093L);
                addMapping(AlgorithmMessages.message(""), 10038L);
                addMapping(FilterCodec.label(""), 995L);
                addMapping(AlgorithmMessages.message(""), 10045L);
                addMapping(FilterCodec.label(""), 10067L);
                addMapping(AlgorithmMessages.message(""), 10046L);
                addMapping(FilterCodec.label(""), 10043L);
                addMapping(AlgorithmMessages.message(""), 10042L);
                addMapping(FilterCodec.label(""), 10041L);
                addMapping(AlgorithmMessages.message(""), 10058L);
                // The negative code is registered like the others, so the registry must accept
                // values below zero.
                addMapping(FilterCodec.label(""), -1L);
                addMapping(AlgorithmMessages.message(""), 10044L);
                // Zero is also a registered value, so it cannot serve as an unset marker for this
                // type.
                addMapping(FilterCodec.label(""), 0L);
                addMapping(AlgorithmMessages.message(""), 10091L);
                addMapping(FilterCodec.label(""), 10060L);
                addMapping(AlgorithmMessages.message(""), 10024L);
                addMapping(FilterCodec.label(""), 11002L);
                addMapping(AlgorithmMessages.message(""), 10109L);
                addMapping(FilterCodec.label(""), 10092L);
                addMapping(AlgorithmMessages.message(""), 10035L);
            }
        });
    }

    /**
     * Only static members are used, so no instance is ever created.
     */
    private ErrorCodes() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorString(String s) {
        return "";
    }
}
