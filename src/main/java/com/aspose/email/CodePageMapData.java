/*
 * Lists, for each of fourteen Windows code pages, the runs of 16-bit characters the platform's
 * encoder for that page cannot write. The list is built on the first call to getCodePageMaps,
 * under a lock on the class, and is kept in a static field that every instance shares. A code page
 * whose encoding cannot be obtained is skipped, so the array can hold fewer than fourteen maps, in
 * the order of CODE_PAGES.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import java.nio.charset.CharsetEncoder;

/**
 * The characters that the Windows code pages cannot write, as sorted runs. The maps are built from the
 * platform's charsets the first time they are asked for.
 */
abstract class CodePageMapData
{
    private static final int[] CODE_PAGES = { 874, 932, 936, 949, 950, 1250, 1251, 1252, 1253, 1254, 1255, 1256, 1257, 1258 };
    private static final byte[] MASK_BYTES = new byte[0];
    /**
     * Null until the first getCodePageMaps call; after that the same array is returned.
     */
    private static CodePageMap[] maps;

    /**
     * The invalid runs of one code page.
     */
    static final class CodePageMap
    {
        /**
         * The code page the runs in ranges belong to.
         */
        final int cpid;
        final CodePageRange[] ranges;

        CodePageMap(int cpid, CodePageRange[] ranges)
        {
            this.cpid = cpid;
            this.ranges = ranges;
        }
    }

    protected final CodePageMap[] getCodePageMaps()
    {
        // The lock is on the class because maps is static; callers that arrive during the build
        // wait for it and then get the same array.
        synchronized (CodePageMapData.class)
        {
            if (maps == null)
            {
                java.util.List<CodePageMap> list = new java.util.ArrayList<CodePageMap>();
                for (int cp : CODE_PAGES)
                {
                    CharsetEncoder encoder;
                    try
                    {
                        encoder = EncodingProvider.toCharset(CodePageUtils.getEncodingByCodePage(cp)).newEncoder();
                    }
                    catch (RuntimeException e)
                    {
                        // A code page the platform does not serve gets no map at all rather than
                        // an empty one.
                        continue;
                    }
                    list.add(new CodePageMap(cp, buildRanges(encoder)));
                }
                maps = list.toArray(new CodePageMap[0]);
            }
            return maps;
        }
    }

    protected final byte[] getMaskBytes()
    {
        return MASK_BYTES;
    }

    // Runs of characters (surrogates aside) the encoder cannot write.
    private static CodePageRange[] buildRanges(CharsetEncoder encoder)
    {
        java.util.List<CodePageRange> ranges = new java.util.ArrayList<CodePageRange>();
        int start = -1;
        // Each code page scans all 65536 char values, so the build cost is paid once per code
        // page.
        for (int c = 0; c <= 0xFFFF; c++)
        {
            // A surrogate cannot be tested on its own, so it counts as valid and closes any open
            // run.
            boolean invalid = c <= 0xFFFF && !Character.isSurrogate((char) c) && !encoder.canEncode((char) c);
            if (invalid && start < 0)
            {
                start = c;
            }
            else if (!invalid && start >= 0)
            {
                // The run ends at the last invalid character: if 0x80 to 0x9F fail and 0xA0
                // passes, the run is 0x80 to 0x9F, and offset 0xFFFF marks every character in it
                // as unwritable.
                ranges.add(new CodePageRange((char) start, (char) (c - 1), (short) 0xFFFF, (byte) 0));
                start = -1;
            }
        }
        // A run still open at 0xFFFF has no valid character after it to close it, so it is closed
        // here.
        if (start >= 0)
        {
            ranges.add(new CodePageRange((char) start, (char) 0xFFFF, (short) 0xFFFF, (byte) 0));
        }
        return ranges.toArray(new CodePageRange[0]);
    }
}
