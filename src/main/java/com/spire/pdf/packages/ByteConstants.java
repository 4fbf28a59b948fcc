/*
 * Declares 49 byte constants and, when the class is initialised, registers 49 entries with
 * EnumBase for the ByteConstants type, with Byte as the value class. Each entry pairs a name
 * string from a helper call with one of the same numeric values the fields hold.
 */
package com.spire.pdf.packages;

public final class ByteConstants extends EnumBase
{
    /**
     * The values cover every number from -64 to -17 except -34 and -33, plus -2, -1 and 1.
     */
    public static final byte byteNeg41 = -41;
    public static final byte byteNeg26 = -26;
    public static final byte byteNeg56 = -56;
    public static final byte byteNeg28 = -28;
    public static final byte byteNeg45 = -45;
    public static final byte bytePos1 = 1;
    public static final byte byteNeg42 = -42;
    public static final byte byteNeg1 = -1;
    public static final byte byteNeg35 = -35;
    public static final byte byteNeg19 = -19;
    public static final byte byteNeg62 = -62;
    public static final byte byteNeg54 = -54;
    public static final byte byteNeg18 = -18;
    public static final byte byteNeg61 = -61;
    public static final byte byteNeg39 = -39;
    public static final byte byteNeg21 = -21;
    public static final byte byteNeg64 = -64;
    public static final byte byteNeg48 = -48;
    public static final byte byteNeg46 = -46;
    public static final byte byteNeg63 = -63;
    public static final byte byteNeg22 = -22;
    public static final byte byteNeg58 = -58;
    public static final byte byteNeg25 = -25;
    public static final byte byteNeg30 = -30;
    public static final byte byteNeg24 = -24;
    public static final byte byteNeg36 = -36;
    public static final byte byteNeg43 = -43;
    public static final byte byteNeg47 = -47;
    public static final byte byteNeg38 = -38;
    public static final byte byteNeg31 = -31;
    public static final byte byteNeg53 = -53;
    public static final byte byteNeg60 = -60;
    public static final byte byteNeg44 = -44;
    public static final byte byteNeg52 = -52;
    public static final byte byteNeg49 = -49;
    public static final byte byteNeg20 = -20;
    public static final byte byteNeg37 = -37;
    public static final byte byteNeg29 = -29;
    public static final byte byteNeg57 = -57;
    public static final byte byteNeg55 = -55;
    public static final byte byteNeg50 = -50;
    public static final byte byteNeg17 = -17;
    public static final byte byteNeg51 = -51;
    public static final byte byteNeg2 = -2;
    public static final byte byteNeg40 = -40;
    public static final byte byteNeg32 = -32;
    public static final byte byteNeg23 = -23;
    public static final byte byteNeg27 = -27;
    public static final byte byteNeg59 = -59;
    
    /**
     * Runs once at class initialisation. The anonymous EnumRegistration subclass fills itself in
     * its instance initializer, so every entry is present before the object reaches
     * EnumBase.register.
     */
    static
    {
        EnumBase.register(new EnumRegistration(ByteConstants.class, Byte.class){
            {
                // Names alternate between two helper calls. Each value is widened to long, and the
                // entries come in a different order from the field declarations.
                put(StyleMarkers.decode(""), (long) -39);
                put(SecurityBuilder.xorString(""), (long) -48);
                put(StyleMarkers.decode(""), (long) -47);
                put(SecurityBuilder.xorString(""), (long) -46);
                put(StyleMarkers.decode(""), (long) -45);
                put(SecurityBuilder.xorString(""), (long) -44);
                put(StyleMarkers.decode(""), (long) -43);
                put(SecurityBuilder.xorString(""), (long) -42);
                put(StyleMarkers.decode(""), (long) -41);
                put(SecurityBuilder.xorString(""), (long) -40);
                put(StyleMarkers.decode(""), (long) -38);
                put(SecurityBuilder.xorString(""), (long) -64);
                put(StyleMarkers.decode(""), (long) -63);
                put(SecurityBuilder.xorString(""), (long) -62);
                put(StyleMarkers.decode(""), (long) -61);
                put(SecurityBuilder.xorString(""), (long) -59);
                put(StyleMarkers.decode(""), (long) -58);
                put(SecurityBuilder.xorString(""), (long) -57);
                put(StyleMarkers.decode(""), (long) -56);
                put(SecurityBuilder.xorString(""), (long) -55);
                put(StyleMarkers.decode(""), (long) -54);
                put(SecurityBuilder.xorString(""), (long) -53);
                put(StyleMarkers.decode(""), (long) -51);
                put(SecurityBuilder.xorString(""), (long) -50);
                put(StyleMarkers.decode(""), (long) -49);
                put(SecurityBuilder.xorString(""), (long) -36);
                put(StyleMarkers.decode(""), (long) -35);
                put(SecurityBuilder.xorString(""), (long) -52);
                put(StyleMarkers.decode(""), (long) -2);
                put(SecurityBuilder.xorString(""), (long) -60);
                put(StyleMarkers.decode(""), (long) -37);
                put(SecurityBuilder.xorString(""), (long) -32);
                put(StyleMarkers.decode(""), (long) -1);
                put(SecurityBuilder.xorString(""), (long) -31);
                put(StyleMarkers.decode(""), (long) 1);
                put(SecurityBuilder.xorString(""), (long) -30);
                put(StyleMarkers.decode(""), (long) -29);
                put(SecurityBuilder.xorString(""), (long) -28);
                put(StyleMarkers.decode(""), (long) -27);
                put(SecurityBuilder.xorString(""), (long) -26);
                put(StyleMarkers.decode(""), (long) -25);
                put(SecurityBuilder.xorString(""), (long) -24);
                put(StyleMarkers.decode(""), (long) -23);
                put(SecurityBuilder.xorString(""), (long) -22);
                put(StyleMarkers.decode(""), (long) -21);
                put(SecurityBuilder.xorString(""), (long) -20);
                put(StyleMarkers.decode(""), (long) -19);
                put(SecurityBuilder.xorString(""), (long) -18);
                put(StyleMarkers.decode(""), (long) -17);
            }
         });
    }
    
    /**
     * The private constructor stops instances being created outside the class, so only the static
     * members and the registration are used.
     */
    private ByteConstants(){}
}
