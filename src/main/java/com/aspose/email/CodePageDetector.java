/*
 * Counts how often each character class occurs in some text and then picks the Windows code page
 * that can represent the most of those characters. Each character goes through the char map to a
 * class index, and that index bumps a slot in counts. getBestCodePage turns counts into per-page
 * scores using the class masks and flags in CodePageTables. The bit of each table entry is its
 * position in the table, so a mask bit maps straight to a scores slot. initCounts must run before
 * any counting call, and pickCodePage separately walks a caller-held mask of candidate pages.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;

import java.util.Arrays;

class CodePageDetector extends Struct {
    /**
     * OR of the bits of every table entry whose handler can be obtained and reports itself
     * available; it is computed once when the class initialises.
     */
    final static long supportedMask = buildSupportedMask();

    /**
     * Tally per character class, sized to the class mask table; it stays null until initCounts is
     * called.
     */
    private int[] counts;
    /**
     * Per-entry scores, allocated on the first getBestCodePage call and zeroed on later calls; it
     * has one slot more than the entry table.
     */
    private int[] scores;

    public CodePageDetector() {}

    public final void initCounts()
    {
        // Required before countChar, countChars or countString, which index this array directly.
        counts = new int[CodePageTables.maskTable.length];
    }

    public final void resetCounts()
    {
        for (int i = 0; i < counts.length; i++)
        {
            counts[i] = 0;
        }
    }

    public final void countChar(char ch)
    {
        // The & 255 turns the signed map byte into a class index from 0 to 255, so a byte of -1
        // lands in slot 255.
        counts[CodePageTables.getCharMap()[ch] & 255]++;
    }

    public final void countChars(char[] value, int start, int count)
    {
        if (value == null) return;
        // Pre-incrementing and then pre-decrementing makes the loop run exactly count times: count
        // 3 visits start, start+1 and start+2, and count 0 visits nothing.
        count++;
        while (--count != 0) counts[CodePageTables.getCharMap()[value[start++]] & 255]++;
    }

    public final void countString(String value, int start, int count)
    {
        if (value == null) return;
        count++;
        while (--count != 0) counts[CodePageTables.getCharMap()[value.charAt(start++)] & 255]++;
    }

    /**
     * The mask comes in a one-element array so the chosen page's bit can be cleared in the
     * caller's copy, and repeated calls then return successive pages. Preferred pages are tried
     * first, then the first remaining entry in table order. 65001 is returned when the low 32 bits
     * are empty or no entry matches.
     */
    static int pickCodePage(long[] mask, int[] preferCodePages)
    {
        if ((mask[0] & 0xFFFFFFFFL) != 0)
        {
            if (preferCodePages != null)
            {
                for (int i = 0; i < preferCodePages.length; i++)
                {
                    // The preferred number is reduced modulo the byte map length to find a table
                    // index, and a map value of 255 means no entry.
                    byte index = CodePageTables.getByteMap()[preferCodePages[i] % Array.boxing(CodePageTables.getByteMap()).getLength()];
                    // Accepts an entry whose bit is still in the mask and that matches the
                    // preferred page, or that stands in for it: entry 38598 for 28598 and entry
                    // 936 for 54936. The preferred number is returned, so asking for 54936 yields
                    // 54936 even though entry 936 matched.
                    if ((index & 255) != 255 && (mask[0] & 0xFFFFFFFFL & (CodePageTables.codePages[index & 255].bit & 0xffffffffL)) != 0
                            && ((CodePageTables.codePages[index & 255].codePage & 0xffff) == preferCodePages[i]
                            || (CodePageTables.codePages[index & 255].codePage & 0xffff) == 38598 && preferCodePages[i] == 28598
                            || (CodePageTables.codePages[index & 255].codePage & 0xffff) == 936 && preferCodePages[i] == 54936))
                    {
                        mask[0] &= ~(CodePageTables.codePages[index & 255].bit & 0xffffffffL);
                        return preferCodePages[i];
                    }
                }
            }
            for (int i = 0; i < CodePageTables.codePages.length; i++)
            {
                if ((mask[0] & 0xFFFFFFFFL & (CodePageTables.codePages[i].bit & 0xffffffffL)) != 0)
                {
                    mask[0] &= ~(CodePageTables.codePages[i].bit & 0xffffffffL);
                    return CodePageTables.codePages[i].codePage & 0xffff;
                }
            }
        }
        return 65001;
    }

    /**
     * Returns the Windows page whose score is highest, where a score is the number of counted
     * characters the page can encode.
     */
    public int getBestCodePage(boolean isSignificant, boolean full)
    {
        int totalCount = 0;
        if (scores == null)
        {
            scores = new int[CodePageTables.codePages.length + 1];
        }
        else
        {
            for (int i = 0; i < (scores.length); i++)
            {
                scores[i] = 0;
            }
        }

        for (int i = 0; i < (counts.length); i++)
        {
            if (counts[i] != 0)
            {
                long mask = CodePageTables.maskTable[i];

                // Bit 0 of a flag marks a significant class. With full, or with isSignificant on
                // such a class, the remaining flag bits widen the set of pages credited for it.
                if (full || (isSignificant && ((CodePageTables.flagTable[i] & 0xffffffffL) & 0x01) != 0))
                {
                    mask |= (CodePageTables.flagTable[i] & 0xffffffffL) & 0xfffffffeL;
                }
                // Keeps only bits 13 to 22 and 24 to 27, which are exactly the table entries
                // flagged as Windows pages.
                mask &= 0xf7fe000L;
                if ((mask & 0xffffffffL) != 0)
                {
                    // The mask shifts right while bit stays 1, so each pass tests the lowest bit
                    // and index follows the entry position. A mask of 0x6000 credits entries 13
                    // and 14.
                    long bit = 1;
                    int index = 0;
                    while ((mask & 0xffffffffL) != 0)
                    {
                        if ((mask & 0xffffffffL & (bit & 0xffffffffL)) != 0)
                        {
                            scores[index] += counts[i];
                        }
                        index++;
                        mask = (mask & 0xFFFFFFFFL) >> 1;
                    }
                }
                totalCount += counts[i];
            }
        }

        int max = 0;
        int codePageIndex = 0;
        // Same Windows bit set; the loop walks entries from index 0 and clears each bit until none
        // remain, which ends after entry 27.
        long selectedMask = 0x0f7fe000L;
        int codePageLen = 0;
        while ((selectedMask & 0xffffffffL) != 0)
        {
            // A strictly higher score wins, so earlier entries keep ties, except that a tie with
            // 1252 moves the choice to 1252. When nothing was counted every score is 0, and entry
            // 13 (1252) matches the tie branch, so the result is 1252.
            if (CodePageTables.codePages[codePageLen].windowsPage == true && scores[codePageLen] > max)
            {
                max = scores[codePageLen];
                codePageIndex = codePageLen;
            }
            else if (scores[codePageLen] == max && (CodePageTables.codePages[codePageLen].codePage & 0xffff) == 1252)
            {
                codePageIndex = codePageLen;
            }
            selectedMask &= ~(CodePageTables.codePages[codePageLen].bit & 0xffffffffL);
            codePageLen++;
        }
        return CodePageTables.codePages[codePageIndex].codePage & 0xffff;
    }

    /**
     * The handler travels in a one-element out array, and it is cleared after each test so one
     * entry's handler is never checked for the next.
     */
    private static long buildSupportedMask()
    {
        long mask = 0;
        CodePageHandler[] codePageHandler = new CodePageHandler[1];
        boolean isSupported = false;
        for (int i = 0; i < CodePageTables.codePages.length; i++)
        {
            isSupported = CodePageHandler.tryGetHandler(CodePageTables.codePages[i].codePage & 0xffff, codePageHandler) && codePageHandler[0].isAvailable();
            codePageHandler[0] = null;
            if (isSupported)
            {
                mask |= CodePageTables.codePages[i].bit;
            }
        }
        return mask;
    }

    /**
     * Copies the array references, so source and target then share and modify the same counts and
     * scores.
     */
    public void copyTo(CodePageDetector target)
    {
        target.counts = counts;
        target.scores = scores;
    }

    public CodePageDetector duplicate()
    {
        CodePageDetector result = new CodePageDetector();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone()
    {
        return duplicate();
    }

    private boolean contentEquals(CodePageDetector other)
    {
        return
            ObjectEquality.areEqual(other.counts, counts) && 
            ObjectEquality.areEqual(other.scores, scores);
    }

    /**
     * Uses element-wise array hashes for scores and counts.
     */
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(scores);
        result = prime * result + Arrays.hashCode(counts);
        return result;
    }

    /**
     * When assertions are disabled, a null argument reaches the reference check and yields false.
     */
    @Override
    public boolean equals(Object obj)
    {
        assert obj != null;
        if(ObjectEquality.referenceEquals(null, obj)) return false;
        if(ObjectEquality.referenceEquals(this, obj)) return true;
        if (!(obj instanceof CodePageDetector)) return false;
        return contentEquals((CodePageDetector) obj);
    }

    /**
     * Struct-style clone that returns the same shared-array copy as duplicate.
     */
    @Override
    public Object Clone()
    {
        return duplicate();
    }

    /**
     * Struct-style copy; the argument must be a CodePageDetector, or the cast throws.
     */
    @Override
    public void CloneTo(Object arg0)
    {
        copyTo((CodePageDetector) arg0);
    }
}
