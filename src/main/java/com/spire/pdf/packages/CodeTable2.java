/*
 * Declares a closed set of integer constants and registers each of them with EnumBase when the
 * class loads. The static block passes the class and Integer.class to an EnumRegistration, which
 * then receives one addConstant call per public field. Each call pairs a name, taken from
 * TextKeyA.decode or TextKeyB.decode, with that field's value widened to long.
 */
package com.spire.pdf.packages;

/**
 * The 25 public fields and the 25 addConstant calls carry the same value set, -1 included, and
 * each value appears exactly once in each.
 */
public final class CodeTable2 extends EnumBase {
    public static final int CODE_421 = 421;
    public static final int CODE_552 = 552;
    public static final int CODE_530 = 530;
    public static final int CODE_214 = 214;
    public static final int CODE_553 = 553;
    public static final int CODE_500 = 500;
    public static final int CODE_221 = 221;
    public static final int CODE_220 = 220;
    public static final int CODE_454 = 454;
    public static final int CODE_450 = 450;
    public static final int CODE_452 = 452;
    public static final int CODE_252 = 252;
    public static final int CODE_251 = 251;
    public static final int CODE_503 = 503;
    public static final int CODE_451 = 451;
    public static final int CODE_501 = 501;
    public static final int CODE_354 = 354;
    public static final int CODE_502 = 502;
    public static final int CODE_211 = 211;
    public static final int CODE_550 = 550;
    public static final int CODE_NEG_1 = -1;
    public static final int CODE_551 = 551;
    public static final int CODE_504 = 504;
    public static final int CODE_554 = 554;
    public static final int CODE_250 = 250;
    
    /**
     * The private constructor stops instances from being made, so the class only serves as a
     * holder for the constants and their registration.
     */
    private CodeTable2() {
    }
    
    static {
        // This runs once, when the class is initialized, so the registration exists before any
        // EnumBase lookup that goes through this class.
        EnumBase.register(new EnumRegistration(CodeTable2.class, Integer.class) {
            {
                // The calls alternate between TextKeyA and TextKeyB, and they follow neither
                // numeric order nor field order.
                this.addConstant(TextKeyA.decode(""), 503L);
                this.addConstant(TextKeyB.decode(""), 252L);
                this.addConstant(TextKeyA.decode(""), 454L);
                this.addConstant(TextKeyB.decode(""), 502L);
                this.addConstant(TextKeyA.decode(""), 504L);
                this.addConstant(TextKeyB.decode(""), 500L);
                this.addConstant(TextKeyA.decode(""), 552L);
                this.addConstant(TextKeyB.decode(""), -1L);
                this.addConstant(TextKeyA.decode(""), 214L);
                this.addConstant(TextKeyB.decode(""), 452L);
                this.addConstant(TextKeyA.decode(""), 451L);
                this.addConstant(TextKeyB.decode(""), 450L);
                this.addConstant(TextKeyA.decode(""), 553L);
                this.addConstant(TextKeyB.decode(""), 550L);
                this.addConstant(TextKeyA.decode(""), 250L);
                this.addConstant(TextKeyB.decode(""), 221L);
                this.addConstant(TextKeyA.decode(""), 421L);
                this.addConstant(TextKeyB.decode(""), 220L);
                this.addConstant(TextKeyA.decode(""), 354L);
                this.addConstant(TextKeyB.decode(""), 501L);
                this.addConstant(TextKeyA.decode(""), 211L);
                this.addConstant(TextKeyB.decode(""), 554L);
                this.addConstant(TextKeyA.decode(""), 551L);
                this.addConstant(TextKeyB.decode(""), 251L);
                this.addConstant(TextKeyA.decode(""), 530L);
            }
        });
    }
}
