/*
 * Converts drawing and page values into the fixed codes and integer ranges the rest of the package
 * writes. It looks up standard paper sizes, maps pen cap and join styles to small byte codes, and
 * clamps floats to signed or unsigned 16-bit ranges. The static initializer fills the cap and join
 * codes and the paper-size table, and findPageSize relies on that table and on the shared
 * tolerance. All members are static.
 */
package com.spire.pdf.packages;

public class NumberConverter
{

    /**
     * Tolerance handed to sizesMatch when comparing a requested size with each table entry.
     */
    private static int tolerance = MathExtensions.roundToInt(2.0d);

    private static byte capButt;

    private static byte capSquare;

    private static byte capRound;

    private static byte capProjecting;

    private static byte joinMiter;

    private static byte joinRound;

    private static byte joinBevel;

    private static byte joinDefault;

    /**
     * Known paper sizes, indexed by {@link PageSize} index.
     */
    private static PdfSize[] pageSizes;

    /**
     * Every slot starts as an empty size, so any slot not assigned below holds an empty size
     * rather than null.
     */
    static
    {
        capButt = 0;
        capSquare = 1;
        capRound = 2;
        capProjecting = 3;
        joinMiter = 0;
        joinRound = 1;
        joinBevel = 2;
        joinDefault = 3;
        pageSizes = new PdfSize[20];
        for ( int i = 0; i < pageSizes.length; i++ )
        {
            pageSizes[i] = PdfSize.empty();
        }
        pageSizes[PageSize.LETTER.getIndex()] = MathExtensions.createSizeInches(8.5, 11);
        pageSizes[PageSize.LEGAL.getIndex()] = MathExtensions.createSizeInches(8.5, 14);
        pageSizes[PageSize.A4.getIndex()] = MathExtensions.createSizeMillimeters(210, 297);
        pageSizes[PageSize.EXECUTIVE.getIndex()] = MathExtensions.createSizeInches(7.25, 10.5);
        // Tabloid is entered with width 17 and height 11, wider than tall.
        pageSizes[PageSize.TABLOID.getIndex()] = MathExtensions.createSizeInches(17, 11);
        pageSizes[PageSize.A3.getIndex()] = MathExtensions.createSizeMillimeters(297, 420);
        pageSizes[PageSize.ENVELOPE_10.getIndex()] = MathExtensions.createSizeInches(4.10, 9.5);
        pageSizes[PageSize.ENVELOPE_MONARCH.getIndex()] = MathExtensions.createSizeInches(3.875, 7.5);
        pageSizes[PageSize.ENVELOPE_C5.getIndex()] = MathExtensions.createSizeMillimeters(162, 229);
        pageSizes[PageSize.ENVELOPE_DL.getIndex()] = MathExtensions.createSizeMillimeters(110, 220);
        pageSizes[PageSize.B4.getIndex()] = MathExtensions.createSizeMillimeters(257, 364);
        pageSizes[PageSize.B5.getIndex()] = MathExtensions.createSizeMillimeters(182, 257);
        pageSizes[PageSize.ENVELOPE_B5.getIndex()] = MathExtensions.createSizeMillimeters(176, 250);
        pageSizes[PageSize.A5.getIndex()] = MathExtensions.createSizeMillimeters(148, 210);
        pageSizes[PageSize.A6.getIndex()] = MathExtensions.createSizeMillimeters(105, 148);
        pageSizes[PageSize.SIZE_100X148.getIndex()] = MathExtensions.createSizeMillimeters(100, 148);
        pageSizes[PageSize.SIZE_200X148.getIndex()] = MathExtensions.createSizeMillimeters(200, 148);
        pageSizes[PageSize.SIZE_128X182.getIndex()] = MathExtensions.createSizeMillimeters(128, 182);
    }


    /**
     * Scans the table in index order, skipping the UNKNOWN index, and returns the first entry that
     * sizesMatch accepts for the given size, landscape flag and tolerance; if none matches it
     * returns UNKNOWN. The byte counter is masked with 255 when used as an index so that it is
     * read as unsigned.
     */
    public static PageSize findPageSize(int width, int height, boolean landscape)
    {
        byte end = (byte) PageSize.UNKNOWN.getIndex();
        byte current = 0;

        while ( current < pageSizes.length )
        {
            if ( current != end )
            {
                PdfSize size = pageSizes[current & 255];

                if ( StringUtils2.sizesMatch(new FloatSize(size.getWidth(), size.getHeight()), new FloatSize(width, height), landscape, tolerance) )
                {
                    return PageSize.fromIndex(current & 255);
                }
            }

            ++current;
        }

        return PageSize.UNKNOWN;
    }

    /**
     * Cap styles 0, 16, 19, 20, 240 and 255 give butt, 1 and 17 give round, 2 and 18 give square,
     * and 3 gives projecting; any other value falls back to round.
     */
    public static byte getLineCap(ObjectDrawContext pen)
    {
        switch ( pen.getCapStyle() )
        {
            case 0:
            case 16:
            case 19:
            case 20:
            case 240:
            case 255:
                return NumberConverter.capButt;
            case 1:
            case 17:
                return NumberConverter.capRound;
            case 2:
            case 18:
                return NumberConverter.capSquare;
            case 3:
                return NumberConverter.capProjecting;
            default:
                return NumberConverter.capRound;
        }
    }

    /**
     * Join styles 0 and 3 give miter, 1 gives the bevel code and 2 the round code; anything else
     * gives the default code 3.
     */
    public static byte getLineJoin(ObjectDrawContext pen)
    {
        switch ( pen.getJoinStyle() )
        {
            case 0:
            case 3:
                return NumberConverter.joinMiter;
            case 1:
                return NumberConverter.joinBevel;
            case 2:
                return NumberConverter.joinRound;
            default:
                return NumberConverter.joinDefault;
        }
    }

    /**
     * Returns x then y, each converted by floatToShort without the range clamp that clampToShort
     * applies.
     */
    public static short[] getShortCoordinates(FloatPoint point)
    {
        return new short[]{
                Base64Codec.floatToShort(point.getX()), Base64Codec.floatToShort(point.getY())
        };
    }

    /**
     * Copies the dash pattern with each entry clamped to 0..65535, and pads an odd-length pattern
     * with one trailing 0 so the entries pair up. Example: a pattern of 3, 6, 70000 gives four
     * entries ending in 65535 and 0. An empty pattern gives an empty array.
     */
    public static int[] getDashArray(ObjectDrawContext context)
    {
        int patternLength = context.getDashPattern().length;
        int arraySize = patternLength;

        // the array is padded to an even number of entries
        if ( arraySize % 2 == 1 )
        {
            ++arraySize;
        }

        int[] dashArray = new int[arraySize];

        for ( int i = 0; i < patternLength; ++i )
        {
            dashArray[i] = NumberConverter.clampToUnsignedShort(context.getDashPattern()[i]);
        }

        if ( patternLength != arraySize )
        {
            dashArray[patternLength] = 0;
        }

        return dashArray;
    }

    /**
     * Values above 32767 become 32767 and values below -32768 become -32768, so only in-range
     * values reach floatToShort. Example: 40000.5 gives 32767.
     */
    public static short clampToShort(float number)
    {
        return number > 32767.0F ? 32767 : (number < -32768.0F ? -32768 : Base64Codec.floatToShort(number));
    }

    /** A size as an unsigned number: checked, a negative value is an overflow. */
    public static int toUnsigned(int value)
    {
        if (value < 0)
        {
            throw new ArithmeticException(String.valueOf(value));
        }
        return value;
    }

    /**
     * Values above 65535 become 65535 and negative values become 0; the rest are converted by
     * floatToIntRounded. Example: -12 gives 0 and 70000 gives 65535.
     */
    public static int clampToUnsignedShort(float number)
    {
        return number > 65535.0F ? 65535 : (number < 0.0F ? 0 : Base64Codec.floatToIntRounded(number));
    }
}
