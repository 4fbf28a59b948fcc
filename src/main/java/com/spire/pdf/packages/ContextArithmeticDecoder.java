/*
 * Decodes binary decisions from a byte stream with an adaptive binary arithmetic decoder and
 * builds multi-bit values from them. initDecoder must run first to load the code register and
 * range from the BitReader. After that, decodeBit narrows range against a probability taken from a
 * per-context state entry, updates that entry, and renormalizes, pulling bytes in through refill.
 * decodeContextBit, decodeValue and decodeBits build on decodeBit and share the context field as
 * the index into whichever ProbabilityStats the caller passes. The ProbabilityStats fields are
 * separate adaptive models handed out by getters, cleared by resetContexts, or, for the template
 * and history models, resized or copied from a previous model.
 */
package com.spire.pdf.packages;

public class ContextArithmeticDecoder
{

    private BitReader bitReader;
    /**
     * Index into the current ProbabilityStats; decodeValue and decodeBits restart it at 1, and
     * each decoded bit is appended to it.
     */
    private long context;
    /**
     * Current interval width; each decodeBit leaves it with bit 31 (0x80000000) set, and it is
     * held in a long so that bit does not make it negative.
     */
    private long range;
    /**
     * Code register holding complemented input bytes; decodeBit compares it with range and
     * subtracts range when the upper part of the interval is chosen.
     */
    private long code;
    /**
     * Shifts still allowed on the last loaded byte before refill must run again.
     */
    private int bitsLeft;
    /**
     * Lookahead byte, not yet added to code; previousByte is the byte most recently added.
     */
    private long currentByte;
    private long previousByte;
    /**
     * Bit counts for template models, chosen by index 0 or 1 in updateTemplateStats, giving 8192
     * or 1024 entries.
     */
    public int[] templateOrders = {13, 10};
    /**
     * Bit counts for history models, chosen by index 0 to 3 in updateHistoryStats; index 0 gives
     * 65536 entries.
     */
    private int[] templateSizes = {16, 13, 10, 10};
    private BitUtils rangeCoder = new BitUtils();

    private ProbabilityStats literalStats;
    private ProbabilityStats templateStats;
    private ProbabilityStats blockStats;
    private ProbabilityStats altStats;
    private ProbabilityStats matchStats;
    private ProbabilityStats sequenceStats;
    private ProbabilityStats matchLenStats;
    private ProbabilityStats offsetStats;
    private ProbabilityStats copyStats;
    private ProbabilityStats lengthStats;
    private ProbabilityStats deltaStats;
    private ProbabilityStats repStats;
    private ProbabilityStats historyStats;
    private ProbabilityStats lastStats;
    private ProbabilityStats escapeStats;
    private ProbabilityStats symbolStats;

    // Probability estimates, indexed by state
    private int[] probabilityTable = new int[] {
            1442906112, 872480768, 402718720, 180420608, 86048768, 35717120,
            1442906112, 1409351680, 1208025088, 939589632, 805371904, 604045312,
            469827584, 369164288, 1442906112, 1409351680, 1359020032, 1208025088,
            939589632, 872480768, 805371904, 671154176, 604045312, 570490880,
            469827584, 402718720, 369164288, 335609856, 302055424, 285278208,
            180420608, 163643392, 144769024, 86048768, 71368704, 44105728,
            35717120, 21037056, 17891328, 8716288, 4784128, 2424832,
            1376256, 589824, 327680, 65536, 1442906112
    };

    /**
     * Next state after decodeBit returns the stored most probable symbol on a path that
     * renormalizes; each stats entry is written as state index shifted left by one, with that
     * symbol in bit 0.
     */
    private int[] lpsNext = new int[] {
            1, 2, 3, 4, 5, 38, 7, 8, 9, 10, 11, 12, 13, 29, 15, 16, 17, 18,
            19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34,
            35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 45, 46
    };

    /**
     * Next state after decodeBit returns the other symbol; the stored symbol may also flip, as set
     * by invertFlags.
     */
    private int[] mpsNext = new int[]{
            1, 6, 9, 12, 29, 33, 6, 14, 14, 14, 17, 18, 20, 21, 14, 14,
            15, 16, 17, 18, 19, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
            30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 46
    };

    /**
     * Where nonzero, returning the less probable symbol in that state flips the stored symbol;
     * this holds for states 0, 6 and 14.
     */
    private int[] invertFlags = new int[] {
            1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0,
            0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Clears the general models before new decoding; templateStats and historyStats are left to
     * their update methods. symbolStats must hold 1 << (symbolCodeLength + 1) entries, so a length
     * of 3 needs 16.
     */
    public void resetContexts(int symbolCodeLength)
    {
        blockStats.reset();
        lastStats.reset();
        altStats.reset();
        matchStats.reset();
        sequenceStats.reset();
        matchLenStats.reset();
        offsetStats.reset();
        copyStats.reset();
        literalStats.reset();
        lengthStats.reset();
        deltaStats.reset();
        repStats.reset();
        escapeStats.reset();
        // The existing model is reused when it already has the required size; otherwise one of
        // that size is allocated.
        if ( symbolStats.size() == (1 << (symbolCodeLength + 1)))
        {
            symbolStats.reset();
        }
        else
        {
            symbolStats = new ProbabilityStats(1 << (symbolCodeLength + 1));
        }
    }

    /**
     * Each general model gets 512 entries, enough for the contexts decodeContextBit produces,
     * which run from 1 up to 511. historyStats, templateStats and symbolStats start with 2 entries
     * until the update methods or resetContexts size them.
     */
    public ContextArithmeticDecoder(BitReader bitReader)
    {
        this.bitReader = bitReader;
        this.historyStats = new ProbabilityStats(1 << 1);
        this.templateStats = new ProbabilityStats(1 << 1);
        this.blockStats = new ProbabilityStats(1 << 9);
        this.lastStats = new ProbabilityStats(1 << 9);
        this.altStats = new ProbabilityStats(1 << 9);
        this.matchStats = new ProbabilityStats(1 << 9);
        this.sequenceStats = new ProbabilityStats(1 << 9);
        this.matchLenStats = new ProbabilityStats(1 << 9);
        this.offsetStats = new ProbabilityStats(1 << 9);
        this.copyStats = new ProbabilityStats(1 << 9);
        this.literalStats = new ProbabilityStats(1 << 9);
        this.lengthStats = new ProbabilityStats(1 << 9);
        this.deltaStats = new ProbabilityStats(1 << 9);
        this.repStats = new ProbabilityStats(1 << 9);
        this.escapeStats = new ProbabilityStats(1 << 9);
        this.symbolStats = new ProbabilityStats(1 << 1);
    }

    private ContextArithmeticDecoder()
    {
    }

    public ProbabilityStats getLiteralStats() {
        return literalStats;
    }

    public ProbabilityStats getTemplateStats() {
        return templateStats;
    }

    /**
     * Decodes a signed integer with a variable-length prefix. One sign bit comes first, then
     * prefix bits choose a magnitude width of 2, 4, 6, 8, 12 or 32 bits. The matching base of 0,
     * 4, 20, 84, 340 or 4436 is added, and each base is the previous base plus the range of the
     * previous width. For example, prefix bits 1,0 followed by 0,1,0,1 give 5 + 4 = 9. The
     * TaggedResult flag is false only for a set sign with a zero magnitude.
     */
    public TaggedResult decodeValue(ProbabilityStats stats)
    {
        long result;
        long res;
        // All bits of one value share stats and follow a single context path starting at 1.
        context = 1;
        int sign = decodeContextBit(stats);
        int bit = decodeContextBit(stats);
        int i;
        if (0 == bit)
        {
            bit = decodeContextBit(stats);
            res = bit;
            bit = decodeContextBit(stats);
            // Magnitude bits are accumulated most significant first.
            result = rangeCoder.shiftLongMasked(res, 1, 0) | bit;
        }
        else
        {
            bit = decodeContextBit(stats);
            if (0 == bit)
            {
                res = decodeContextBit(stats);
                res = rangeCoder.shiftLongMasked(res, 1, 0) | decodeContextBit(stats);
                res = rangeCoder.shiftLongMasked(res, 1, 0) | decodeContextBit(stats);
                res = rangeCoder.shiftLongMasked(res, 1, 0) | decodeContextBit(stats);
                result = res + 0x04;
            }
            else
            {
                bit = decodeContextBit(stats);
                if (0 == bit)
                {
                    res = 0;
                    for (i = 0; i < 6; i++)
                    {
                        res = rangeCoder.shiftLongMasked(res, 1, 0) | decodeContextBit(stats);
                    }
                    result = res + 0x14;
                }
                else
                {
                    bit = decodeContextBit(stats);
                    if (0 == bit)
                    {
                        res = 0;
                        for (i = 0; i < 8; i++)
                        {
                            res = rangeCoder.shiftLongMasked(res, 1, 0) | decodeContextBit(stats);
                        }
                        result = res + 0x54;
                    }
                    else
                    {
                        bit = decodeContextBit(stats);
                        if (0 == bit)
                        {
                            res = 0;
                            for (i = 0; i < 12; i++)
                            {
                                res = rangeCoder.shiftLongMasked(res, 1, 0) | decodeContextBit(stats);
                            }
                            result = res + 0x0154;
                        }
                        else
                        {
                            res = 0;
                            for (i = 0; i < 32; i++)
                            {
                                res = rangeCoder.shiftLongMasked(res, 1, 0) | decodeContextBit(stats);
                            }
                            result = res + 0x1154;
                        }
                    }
                }
            }
        }

        if (0 != sign)
        {
            return  0 == result ? new TaggedResult((int)result, false) : new TaggedResult((int)-result, true);
        }

        return new TaggedResult((int)result, true);
    }

    /**
     * Reads size bits, each under a context of a leading 1 followed by the bits decoded so far, so
     * stats needs at least 1 << size entries. Subtracting that leading 1 from the final context
     * gives the value. For size 3 and bits 1,1,0 the context goes 1, 3, 7, 14, and 14 - 8 gives 6.
     */
    public long decodeBits(long size, ProbabilityStats stats)
    {
        context = 1;
        long i = 0;
        while (i < size)
        {
            int result = decodeBit(context, stats);
            context = rangeCoder.shiftLongMasked(context,  1,  0) | result;
            i++;
        }

        long decoded = context - (1 << ((int)size));
        return decoded;
    }

    public ProbabilityStats getLastStats() {
        return lastStats;
    }


    /**
     * Loads two bytes, placing the first byte's complement 16 bits up in code and adding the
     * second through refill. It then shifts code by 7 and charges those 7 shifts to bitsLeft.
     */
    public void initDecoder()
    {
        previousByte = bitReader.readByte();
        currentByte = bitReader.readByte();
        code = rangeCoder.shiftLongMasked((previousByte ^ 0xFF), 16, 0);
        refill();
        code = rangeCoder.shiftLongMasked(code, 7, 0);
        bitsLeft -= 7;
        // The starting range already has bit 31 set, so the first decodeBit begins from a
        // normalized interval.
        range = 0x80000000L;
    }

    public ProbabilityStats getAltStats() {
        return altStats;
    }

    public ProbabilityStats getCopyStats() {
        return copyStats;
    }

    /**
     * Adds the lookahead byte b to code as 0xFF00 - (b << 8), its complement shifted up 8, so 0x12
     * adds 0xED00. It then reads the next lookahead and allows 8 more shifts.
     */
    private void refill() {
        if (previousByte == 0xFF)
        {
            // After a 0xFF byte, a lookahead above 0x8F is not consumed; code gets no new input
            // and 8 more shifts are allowed.
            if (currentByte > 0x8F)
            {
                bitsLeft = 8;
            }
            else
            {
                previousByte = currentByte;
                currentByte = bitReader.readByte();
                // Otherwise the byte following 0xFF is placed one bit higher, a shift of 9, and
                // only 7 shifts are allowed before the next refill.
                code += 0xFE00 - rangeCoder.shiftLongMasked(previousByte, 9, 0);
                bitsLeft = 7;
            }
        }
        else {
            previousByte = currentByte;
            currentByte = bitReader.readByte();
            code += 0xFF00 - rangeCoder.shiftLongMasked(previousByte, 8, 0);
            bitsLeft = 8;
        }

    }

    public ProbabilityStats getMatchLenStats() {
        return matchLenStats;
    }

    public ProbabilityStats getBlockStats() {
        return blockStats;
    }

    public ProbabilityStats getSymbolStats() {
        return symbolStats;
    }

    /**
     * Prepares templateStats for the bit count that size selects from templateOrders. When
     * previousStats has exactly the required 1 << bits entries, its contents are carried over;
     * otherwise the model is reset or allocated empty. An existing model of the right size is
     * reused, and only a size mismatch allocates a new one.
     */
    public void updateTemplateStats(int size, ProbabilityStats previousStats) {
        int templateSize = templateOrders[size];
        if((previousStats == null) || (previousStats.size() != (1 << templateSize)) )
        {
            //Create a new empty statistics
            if(templateStats.size() == (1 << templateSize))
            {
                templateStats.reset();
            }
            else
            {
                templateStats = new ProbabilityStats(1 << templateSize);
            }

        }
        else
        {
            if (templateStats.size() == (1 << templateSize))
            {
                templateStats.copyFrom(previousStats);
            }
            else {
                templateStats = previousStats.copy();
            }
        }
    }

    /**
     * Follows the same scheme as updateTemplateStats for historyStats, with the bit count from
     * templateSizes, so historyIndex 2 and 3 both give 1024 entries.
     */
    public void updateHistoryStats(int historyIndex, ProbabilityStats previousStats)
    {
        int historyBits = templateSizes[historyIndex];
        if ((previousStats == null) || (previousStats.size() != (1 << historyBits)))
        {
            //Create a new empty statistics
            if (historyStats.size() == (1 << historyBits))
            {
                historyStats.reset();
            }
            else
            {
                historyStats = new ProbabilityStats(1 << historyBits);
            }
        }
        else
        {
            if (historyStats.size() == (1 << historyBits))
            {
                historyStats.copyFrom(previousStats);
            }
            else {
                historyStats = previousStats.copy();
            }
        }
    }

    public ProbabilityStats getSequenceStats() {
        return sequenceStats;
    }

    public ProbabilityStats getOffsetStats() {
        return offsetStats;
    }


    /**
     * Decodes one bit under the shared context and appends it. Once context reaches 256, the new
     * bit is shifted in, only the low 8 bits are kept and bit 8 is forced on. This keeps context
     * within 256..511 and inside the 512 entries of the general models.
     */
    private int decodeContextBit(ProbabilityStats stats)
    {
        int result = decodeBit(context, stats);

        if (context < 0x0100)
        {
            context = rangeCoder.shiftLongMasked(context, 1, 0) | result;
        }
        else {
            context = 0x100 | (rangeCoder.shiftLongMasked(context, 1, 0) | result) & 0x1FF;
        }
        return result;
    }


    /**
     * The state index in stats[context] selects the estimate q, q is taken from range, and code
     * then picks the lower or upper part. The entry is rewritten only on paths that renormalize.
     */
    public int decodeBit(long context, ProbabilityStats stats)
    {
        int probEstimationIndex = rangeCoder.shiftByteMasked(stats.get((int)context),  1, 1);  // index of probability estimation
        int mostProbableSymbol = stats.get((int)context) & 1;

        // The probability estimate
        int q = probabilityTable[probEstimationIndex];

        // Subtract the estimate from the range
        range -= q;

        int bit;
        if (code < range)
        {
            // No renormalization needed while the top bit of the range is set
            if ((range & 0x80000000L) != 0 )
            {
                // Fast path: returns the stored symbol without updating its state.
                return mostProbableSymbol;
            }

            // Conditional exchange when the range fell below the estimate
            bit = 1;
            // The lower part was chosen but is now smaller than q, so the parts count as
            // exchanged: the other symbol is returned and the state advances through mpsNext.
            if (range < q)
            {
                if (invertFlags[probEstimationIndex] != 0)
                {
                    stats.set((int)context, ((mpsNext[probEstimationIndex] << 1) | (bit - mostProbableSymbol)));
                }
                else
                {
                    stats.set((int)context, ((mpsNext[probEstimationIndex] << 1) | mostProbableSymbol));
                }

                bit -= mostProbableSymbol;
            }
            else
            {
                stats.set((int)context, ((lpsNext[probEstimationIndex] << 1) | mostProbableSymbol));
                bit = mostProbableSymbol;
            }
        }
        else
        {
            // The range is subtracted from the code
            code -= range;
            bit = 1;
            // The upper part has width q; if q exceeds the lower part, the parts are exchanged
            // again and the stored symbol is returned.
            if (range < q)
            {
                stats.set((int)context, ((lpsNext[probEstimationIndex] << 1) | mostProbableSymbol));
                bit = mostProbableSymbol;
            }
            else
            {
                if (invertFlags[probEstimationIndex] != 0)
                {
                    stats.set((int)context, ((mpsNext[probEstimationIndex] << 1) | (bit - mostProbableSymbol)));
                }
                else {
                    stats.set((int)context, ((mpsNext[probEstimationIndex] << 1) | mostProbableSymbol));
                }

                bit -= mostProbableSymbol;
            }

            // Choosing the upper part makes its width q the new range.
            range = q;
        }

        // Doubles range and code until bit 31 of range is set, loading a byte through refill
        // whenever bitsLeft reaches zero.
        do
        {
            if (bitsLeft == 0) {
                refill();
            }

            range = rangeCoder.shiftLongMasked(range, 1, 0);
            code = rangeCoder.shiftLongMasked(code, 1, 0);
            bitsLeft -= 1;
        } while ((range & 0x80000000L) == 0);

        return bit;
    }

    public ProbabilityStats getRepStats() {
        return repStats;
    }

    public ProbabilityStats getHistoryStats() {
        return historyStats;
    }

    public ProbabilityStats getMatchStats() {
        return matchStats;
    }

    public ProbabilityStats getLengthStats() {
        return lengthStats;
    }

    public ProbabilityStats getDeltaStats() {
        return deltaStats;
    }

    public ProbabilityStats getEscapeStats() {
        return escapeStats;
    }
}
