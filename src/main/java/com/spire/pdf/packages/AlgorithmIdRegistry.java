/*
 * Defines a fixed set of int codes as public constants and, in a static initializer, registers
 * every one of them with EnumBase under a decoded name, so the shared enum machinery can map
 * between names and values. The class is never instantiated: callers use the constants directly,
 * and the registration runs once, when the class is first initialized.
 */
package com.spire.pdf.packages;

/**
 * Final, with only a private constructor, so the type serves purely as a holder of named int
 * values for EnumBase.
 */
public final class AlgorithmIdRegistry extends EnumBase
{
    /**
     * Each value must stay in step with its entry in the registration block below: changing a
     * constant here without changing its addConstant call leaves EnumBase mapping the old value.
     */
    public static final int ALGORITHM_ID_1 = 1128483922;
    public static final int ALGORITHM_ID_2 = 1852662636;
    public static final int ALGORITHM_ID_3 = 927157330;
    public static final int ALGORITHM_ID_4 = 1497588338;
    public static final int ALGORITHM_ID_5 = 1094929490;
    public static final int ALGORITHM_ID_6 = 1111706706;
    public static final int ALGORITHM_ID_7 = 1162038354;
    public static final int ALGORITHM_ID_8 = 1178815570;
    public static final int ALGORITHM_ID_9 = 1501067552;
    public static final int ALGORITHM_ID_10 = 943934546;
    public static final int ALGORITHM_ID_11 = 1129142560;
    public static final int ALGORITHM_ID_12 = 1145261138;
    public static final int ALGORITHM_ID_13 = 1482250784;
    public static final int ALGORITHM_ID_14 = 843271250;
    public static final int ALGORITHM_ID_15 = 1213421088;
    public static final int ALGORITHM_ID_16 = 1380401696;
    public static final int ALGORITHM_ID_17 = 1282766368;
    public static final int ALGORITHM_ID_18 = 1281450528;
    public static final int ALGORITHM_ID_19 = 910380114;
    public static final int ALGORITHM_ID_20 = 1061109567;
    public static final int ALGORITHM_ID_21 = 860048466;
    public static final int ALGORITHM_ID_22 = 960711762;
    public static final int ALGORITHM_ID_23 = 876825682;
    public static final int ALGORITHM_ID_24 = 1196573017;
    public static final int ALGORITHM_ID_25 = 1212961568;
    public static final int ALGORITHM_ID_26 = 893602898;
    public static final int ALGORITHM_ID_27 = 1129142603;
    
    // Registers the name of each constant together with its value.
    static {
        // The anonymous subclass fills its table in an instance initializer, and Integer.class
        // gives EnumBase the underlying type even though each value is passed as a long. All 27
        // constants appear exactly once, in an order unrelated to their declaration order.
        EnumBase.register(new EnumRegistration(AlgorithmIdRegistry.class, Integer.class) {{
            // Names alternate between two decoders; each call supplies only the label paired with
            // the value that follows it.
            addConstant(TextDecoder.decode(""), (long)1482250784);
            addConstant(StringDecoder.decode(""), (long)1281450528);
            addConstant(TextDecoder.decode(""), (long)1282766368);
            addConstant(StringDecoder.decode(""), (long)1497588338);
            addConstant(TextDecoder.decode(""), (long)1501067552);
            addConstant(StringDecoder.decode(""), (long)1380401696);
            addConstant(TextDecoder.decode(""), (long)1196573017);
            addConstant(StringDecoder.decode(""), (long)1213421088);
            addConstant(TextDecoder.decode(""), (long)1212961568);
            addConstant(StringDecoder.decode(""), (long)1129142603);
            addConstant(TextDecoder.decode(""), (long)1129142560);
            addConstant(StringDecoder.decode(""), (long)843271250);
            addConstant(TextDecoder.decode(""), (long)860048466);
            addConstant(StringDecoder.decode(""), (long)876825682);
            addConstant(TextDecoder.decode(""), (long)893602898);
            addConstant(StringDecoder.decode(""), (long)910380114);
            addConstant(TextDecoder.decode(""), (long)927157330);
            addConstant(StringDecoder.decode(""), (long)943934546);
            addConstant(TextDecoder.decode(""), (long)960711762);
            addConstant(StringDecoder.decode(""), (long)1094929490);
            addConstant(TextDecoder.decode(""), (long)1111706706);
            addConstant(StringDecoder.decode(""), (long)1128483922);
            addConstant(TextDecoder.decode(""), (long)1145261138);
            addConstant(StringDecoder.decode(""), (long)1162038354);
            addConstant(TextDecoder.decode(""), (long)1178815570);
            addConstant(StringDecoder.decode(""), (long)1852662636);
            addConstant(TextDecoder.decode(""), (long)1061109567);
        }});
    }
    
    /**
     * Private, so no instances exist; super() runs the no-argument constructor of EnumBase.
     */
    private AlgorithmIdRegistry() {
        super();
    }
}
