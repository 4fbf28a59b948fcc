/*
 * Registers named integer flag values with EnumBase and exposes the same bits as int constants;
 * the private constructor blocks instances.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class PdfPermissionFlags extends EnumBase
{

    static
    {
        EnumBase.register(new FlagsRegistration(PdfPermissionFlags.class, Integer.class)
        {
            {
                addConstant(StringResources.decode(""), 0L);
                addConstant(TextResources.decode(""), 512L);
                // 62464 is 1024+4096+8192+16384+32768, the same value as FLAG_MASK_ALL, and 512
                // above equals FLAG_BIT10.
                addConstant(StringResources.decode(""), 62464L);
                addConstant(TextResources.decode(""), 1024L);
                addConstant(StringResources.decode(""), 4096L);
                addConstant(TextResources.decode(""), 8192L);
                addConstant(StringResources.decode(""), 16384L);
                addConstant(TextResources.decode(""), 32768L);
            }
        });
    }


    private PdfPermissionFlags()
    {
    }
    public static final int FLAG_NONE = 0;
    /**
     * Constants name bits by 1-based position, so BIT10 is 1 << 9 = 512.
     */
    public static final int FLAG_BIT10 = 1 << (10 - 1);
    public static final int FLAG_BIT11 = 1 << (11 - 1);
    public static final int FLAG_BIT13 = 1 << (13 - 1);
    public static final int FLAG_BIT14 = 1 << (14 - 1);
    public static final int FLAG_BIT15 = 1 << (15 - 1);
    public static final int FLAG_BIT16 = 1 << (16 - 1);
    public static final int FLAG_MASK_ALL =
        (FLAG_BIT11 | FLAG_BIT13 | FLAG_BIT14 | FLAG_BIT15 | FLAG_BIT16);
}
