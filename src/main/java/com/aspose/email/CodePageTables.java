/*
 * Static lookup data shared by code page detection. The byte and char maps are read from resources
 * on first use and then cached. The entry table lists candidate pages, each with a one-bit mask
 * and a Windows flag. Class masks and flags are indexed by the class numbers that the char map
 * yields, so a character's class tells which pages can encode it. CodePageDetector relies on each
 * entry's bit equalling 1 shifted by its table position.
 */
package com.aspose.email;

import com.aspose.email.system.Struct;

/** 
 Code page tables.
*/
class CodePageTables
{
    private static byte [] byteMapCache;

    /**
     * Loaded on the first call and kept, so the resource is read only once per class load.
     */
    static byte [] getByteMap()
    {
        if (byteMapCache == null)
        {
            byteMapCache = CodePageResources.readResource(CodePageResources.byteMapResource);
        }
        return byteMapCache;
    }

    /**
     * Indexed by character class; each value is an OR of entry bits, and its length sets the size
     * of the detector's counts.
     */
    final static long[] maskTable = new long[] {};

    /**
     * Entry i carries bit 1 << i, and the last bit needs a long literal. Windows entries sit at
     * bits 13 to 22 and 24 to 27, which matches the 0xf7fe000 mask used by the detector.
     */
    final static CodePageEntry[] codePages = new CodePageEntry[] {
        new CodePageEntry(20127, 1, false),
        new CodePageEntry(28591, 2, false),
        new CodePageEntry(28592, 4, false),
        new CodePageEntry(20866, 8, false),
        new CodePageEntry(21866, 16, false),
        new CodePageEntry(28595, 32, false),
        new CodePageEntry(28597, 64, false),
        new CodePageEntry(28593, 128, false),
        new CodePageEntry(28594, 256, false),
        new CodePageEntry(28596, 512, false),
        new CodePageEntry(38598, 1024, false),
        new CodePageEntry(28605, 2048, false),
        new CodePageEntry(28599, 4096, false),
        new CodePageEntry(1252, 8192, true),
        new CodePageEntry(1250, 16384, true),
        new CodePageEntry(1251, 32768, true),
        new CodePageEntry(1253, 65536, true),
        new CodePageEntry(1254, 131072, true),
        new CodePageEntry(1257, 262144, true),
        new CodePageEntry(1258, 524288, true),
        new CodePageEntry(1256, 1048576, true),
        new CodePageEntry(1255, 2097152, true),
        new CodePageEntry(874, 4194304, true),
        new CodePageEntry(50220, 8388608, false),
        new CodePageEntry(932, 16777216, true),
        new CodePageEntry(949, 33554432, true),
        new CodePageEntry(950, 67108864, true),
        new CodePageEntry(936, 134217728, true),
        new CodePageEntry(51932, 268435456, false),
        new CodePageEntry(51949, 536870912, false),
        new CodePageEntry(50225, 1073741824, false),
        new CodePageEntry(52936, 2147483648L, false),
    };

    final static char [] charBuffer = {};

    /**
     * Indexed by character class: bit 0 marks a significant class, and the other bits add entry
     * bits when the detector widens its count.
     */
    final static long[] flagTable = new long[] {};

    private static byte [] charMapCache;

    /**
     * Indexed directly by char value, so it must have an entry for every character passed to the
     * detector's counting methods.
     */
    static byte [] getCharMap()
    {
        if (charMapCache == null)
        {
            charMapCache = CodePageResources.readResource(CodePageResources.charMapResource);
        }
        return charMapCache;
    }

    /**
     * Value record of code page number, one-bit mask and Windows flag, with struct-style copy and
     * content equality.
     */
    static class CodePageEntry extends Struct
    {
        public CodePageEntry() {}

        public CodePageEntry(int codePage, long bit, boolean windowsPage)
        {
            this.codePage = codePage;
            this.bit = bit;
            this.windowsPage = windowsPage;
        }

        public int codePage;
        public long bit;
        public boolean windowsPage;

        public void copyTo(CodePageEntry target)
        {
            target.codePage = codePage;
            target.bit = bit;
            target.windowsPage = windowsPage;
        }

        public CodePageEntry copy()
        {
            CodePageEntry result = new CodePageEntry();
            copyTo(result);
            return result;
        }

        @Override public Object clone()
        {
            return copy();
        }

        private boolean contentEquals(CodePageEntry other)
        {
            return
                other.codePage == codePage &&
                other.bit == bit &&
                other.windowsPage == windowsPage;
        }

        @Override public int hashCode()
        {
            int prime = 31;
            int result = 1;
            result = prime * result + codePage;
            // Folds the upper and lower 32 bits of the mask into one int; 1231 and 1237 are the
            // usual boolean hash constants.
            result = prime * result + (int)(bit ^ (bit >>> 32));
            result = prime * result + (windowsPage ? 1231 : 1237);
            return result;
        }

        @Override public boolean equals(Object obj)
        {
            // When assertions are disabled, a null argument reaches the reference check and yields
            // false.
            assert obj != null;
            if(com.aspose.email.internal.numerics.ObjectEquality.referenceEquals(null, obj)) return false;
            if(com.aspose.email.internal.numerics.ObjectEquality.referenceEquals(this, obj)) return true;
            if (!(obj instanceof CodePageEntry)) return false;
            return contentEquals((CodePageEntry) obj);
        }

        @Override public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object arg0)
        {
            copyTo((CodePageEntry) arg0);
        }

    };
}
