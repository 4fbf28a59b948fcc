package com.spire.pdf.packages;

/**
 * Helpers the chart renderers share.
 */
public class ChartUtil
{
    /**
     * Whether a number format code is the default one (none, or the general code NumberFormatter2
     * formats as a plain number), so a label shows its value in the source data's format.
     */
    public static boolean isDefaultPlaceholder(String formatCode)
    {
        // Null and empty both count as default, so only a non-empty code reaches the final
        // comparison.
        return formatCode == null || "".equals(formatCode) || ErrorText5.decrypt("").equals(formatCode);
    }

    /**
     * Whether the group draws its series in reverse: a 3-D group whose series (depth) axis is
     * reversed.
     */
    public static boolean hasReversedSeries(Chart chart)
    {
        // Anything that is not a LineSeries, or has no axis, counts as not reversed.
        return chart instanceof LineSeries && ((LineSeries) chart).getAxis() != null && ((LineSeries) chart).getAxis().isReversed();
    }
}
