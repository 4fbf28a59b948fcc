package com.aspose.email;

/**
 * Checks whether characters are covered by a selected code page using that page's sorted list of
 * character ranges. A range's offset and mask point into shared mask bytes. The range used last is
 * cached in range and rangeIndex, so lookups for nearby characters stay in it or move a few ranges
 * either way.
 */
class CodePageSelector extends CodePageMapData
{
    private CodePageRange range = new CodePageRange();
    private CodePageRange[] ranges;
    private int rangeIndex;
    private int codePage;

    /**
     * Returns true at once for the current page. Otherwise it resets ranges, searches the maps
     * from last to first, and starts the cache at the middle range. Page 1200 and unknown pages
     * leave ranges null, so isCharValid then returns false.
     */
    public final boolean selectCodePage(int value)
    {
        if (value == codePage)
        {
            return true;
        }
        codePage = value;
        ranges = null;
        if (value == 1200)
        {
            return true;
        }
        for (int i = getCodePageMaps().length - 1; i >= 0; i--)
        {
            if ((getCodePageMaps()[i].cpid & 0xffff) == value)
            {
                ranges = getCodePageMaps()[i].ranges;
                rangeIndex = ranges.length / 2;
                ranges[rangeIndex].CloneTo(range);
                return true;
            }
        }
        return false;
    }

    /**
     * A character is valid when its mask byte ANDed with the range mask is zero. With first 0x100,
     * offset 40 and character 0x105, byte 45 is tested. An offset of 0xffff rejects the whole
     * range, gaps between ranges and positions past either end accept, and a character equal to a
     * neighbour's first value is rejected without moving the cache.
     */
    public final boolean isCharValid(char ch)
    {
        if (ranges == null)
        {
            return false;
        }
        if (ch <= (range.last & 0xffff))
        {
            if (ch >= (range.first & 0xffff))
            {
                return (range.offset & 0xffff) != 0xffff && (getMaskBytes()[(range.offset & 0xffff) + (ch - (range.first & 0xffff))] & 0xff & (range.mask & 0xff)) == 0;
            }
            // Steps backward until a range starts at or below the character, and runs off the
            // front to accept characters below every range.
            int index = rangeIndex;
            do
            {
                if (--index < 0)
                {
                    return true;
                }
            }
            while (ch < (ranges[index].first & 0xffff));

            if (ch > (ranges[index].last & 0xffff))
            {
                return true;
            }

            if (ch == (ranges[index].first & 0xffff))
            {
                return false;
            }

            rangeIndex = index;
            ranges[index].CloneTo(range);
            return (range.offset & 0xffff) != 0xffff && (getMaskBytes()[(range.offset & 0xffff) + (ch - (range.first & 0xffff))] & 0xff & (range.mask & 0xff)) == 0;
        }
        else
        {
            // Steps forward until a range ends at or above the character, and runs off the end to
            // accept characters above every range.
            int index = rangeIndex;
            do
            {
                index++;
                if (index >= ranges.length)
                {
                    return true;
                }
            }
            while (ch > (ranges[index].last & 0xffff));

            if (ch < (ranges[index].first & 0xffff))
            {
                return true;
            }

            if (ch == (ranges[index].first & 0xffff))
            {
                return false;
            }

            rangeIndex = index;
            ranges[index].CloneTo(range);
            return (range.offset & 0xffff) != 0xffff && (getMaskBytes()[(range.offset & 0xffff) + (ch - (range.first & 0xffff))] & 0xff & (range.mask & 0xff)) == 0;
        }
    }
}
