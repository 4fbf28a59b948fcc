/*
 * Enumeration of the read modes 0 to 4 that Base64DecodingStream's readBytes* methods pass to
 * checkState. The static block registers each value with EnumBase under a name produced by
 * transformText.
 */
package com.spire.pdf.packages;

public final class Base64Mode extends EnumBase
{
    public static final int NONE = 0;
    public static final int READ_BYTES_AT_START = 1;
    public static final int READ_BYTES_DECODED = 2;
    public static final int READ_BYTES_AT_END = 3;
    public static final int READ_BYTES_NO_FLUSH = 4;

    /**
     * The private constructor prevents instances; only the constants and the registration are
     * used.
     */
    private Base64Mode()
    {
    }

    static
    {
        EnumBase.register(new EnumRegistration(Base64Mode.class, Integer.class)
        {
            {
                addMember(TextTable.transformText(""), 0L);
                addMember(ChartDataHolder.transformText(""), 1L);
                addMember(TextTable.transformText(""), 2L);
                addMember(ChartDataHolder.transformText(""), 3L);
                addMember(TextTable.transformText(""), 4L);
            }
        });
    }
}
