/*
 * Defines six single-bit long flags, with values 1, 2, 4, 8, 16 and 32. PdfWrapper2 ORs these into
 * its flags field to mark which settings are cached locally and not yet written to its source. The
 * static block also registers each constant with EnumBase.
 */
package com.spire.pdf.packages;

public final class FlagBits extends EnumBase
{
    private FlagBits(){}
    public static final long TARGET_FLAG;
    public static final long ENABLED_FLAG;
    public static final long MODE_FLAG;
    public static final long WIDTH_FLAG;
    public static final long PRIORITY_FLAG;
    public static final long INDEX_FLAG;
    static
    {
        // Each value is a distinct power of two, so flags can be combined with | and tested
        // independently with &.
        TARGET_FLAG = VariantConverter.toUnsignedLong(1, 9);
        ENABLED_FLAG = VariantConverter.toUnsignedLong(2, 9);
        MODE_FLAG = VariantConverter.toUnsignedLong(4, 9);
        WIDTH_FLAG = VariantConverter.toUnsignedLong(8, 9);
        PRIORITY_FLAG = VariantConverter.toUnsignedLong(16, 9);
        INDEX_FLAG = VariantConverter.toUnsignedLong(32, 9);
        // Each of the six constants is registered once, paired with a label.
        EnumBase.register(new EnumRegistration(FlagBits.class, Long.class) {
            {
                addEntry(FlagNames.of(""), TARGET_FLAG);
                addEntry(FadeDirectionLabels.of(""), ENABLED_FLAG);
                addEntry(FlagNames.of(""), MODE_FLAG);
                addEntry(FadeDirectionLabels.of(""), WIDTH_FLAG);
                addEntry(FlagNames.of(""), PRIORITY_FLAG);
                addEntry(FadeDirectionLabels.of(""), INDEX_FLAG);
            }
        });
    }
}
