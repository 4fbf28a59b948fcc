/*
 * Registers fourteen signed byte codes with EnumBase so that each can be looked up with a name.
 * The public constants and the registration list hold the same fourteen values, from -64 to -49,
 * with -56 and -52 absent from both. The private constructor means the class is only a holder of
 * constants and is never instantiated.
 */
package com.spire.pdf.packages;

public final class ByteTypeRegistry extends EnumBase
{
    private ByteTypeRegistry() {
    }
    
    public static final byte TAG_M50 = -50;
    public static final byte TAG_M59 = -59;
    public static final byte TAG_M55 = -55;
    public static final byte TAG_M53 = -53;
    public static final byte TAG_M60 = -60;
    public static final byte TAG_M64 = -64;
    public static final byte TAG_M49 = -49;
    public static final byte TAG_M54 = -54;
    public static final byte TAG_M62 = -62;
    public static final byte TAG_M63 = -63;
    public static final byte TAG_M58 = -58;
    public static final byte TAG_M61 = -61;
    public static final byte TAG_M57 = -57;
    public static final byte TAG_M51 = -51;
    
    static {
        // Registration runs once, when the class is initialized. Each value is added as a long
        // with a name from one of two decoders, and Byte.class tells EnumBase the width of the
        // underlying type.
        EnumBase.register(new EnumRegistration(ByteTypeRegistry.class, Byte.class) {
            {
                this.addValue(EnumNameDecoder.decode(""), -64L);
                this.addValue(EncodedStrings.decode(""), -63L);
                this.addValue(EnumNameDecoder.decode(""), -62L);
                this.addValue(EncodedStrings.decode(""), -61L);
                this.addValue(EnumNameDecoder.decode(""), -60L);
                this.addValue(EncodedStrings.decode(""), -59L);
                this.addValue(EnumNameDecoder.decode(""), -58L);
                this.addValue(EncodedStrings.decode(""), -57L);
                this.addValue(EnumNameDecoder.decode(""), -55L);
                this.addValue(EncodedStrings.decode(""), -54L);
                this.addValue(EnumNameDecoder.decode(""), -53L);
                this.addValue(EncodedStrings.decode(""), -51L);
                this.addValue(EnumNameDecoder.decode(""), -50L);
                this.addValue(EncodedStrings.decode(""), -49L);
            }
        });
    }
}
