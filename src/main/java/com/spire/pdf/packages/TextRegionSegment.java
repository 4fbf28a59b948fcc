/*
 * Decodes one JBIG2 text region. readHeader reads the region info, the flags and the optional
 * Huffman table choices, then collects the exported symbols of each referred symbol dictionary
 * segment. It then prepares either the Huffman reader (contextStats) or the arithmetic decoder
 * (arithDecoder), has decodeRegion place every instance, and hands the result to storeRegion.
 * decodeRegion and refineSymbol read the fields readHeader sets, so readHeader's field setup must
 * come first.
 */
package com.spire.pdf.packages;

import org.apache.pdfbox.jbig2.decoder.huffman.HuffmanTable;

/**
 * Text region segment (T.88 7.4.3, 6.4): symbol instances of the symbol dictionaries it refers
 * to, placed strip by strip and refined where flagged. Symbol dictionaries decode their
 * aggregated symbols through the same procedure.
 */
public class TextRegionSegment extends SegmentBase {
    /**
     * Passed to storeRegion along with the decoded region.
     */
    private boolean immediate;
    boolean huffman;
    boolean refine;
    int logStrips;
    int referenceCorner;
    boolean transposed;
    int combinationOperator;
    int defaultPixel;
    int dsOffset;
    int refinementTemplate;
    /**
     * Refinement adaptive-template offsets; read only for refinement template 0, otherwise left at
     * zero, and used by refineSymbol.
     */
    short[] refinementAtX = new short[2];
    short[] refinementAtY = new short[2];
    // Standard Huffman tables (B.n) of FS, DS, DT, RDW, RDH, RDX, RDY and RSIZE.
    int[] huffmanTables = {6, 8, 11, 15, 15, 15, 15, 1};
    // Symbol ID code table; without it the IDs are read as fixed-length codes.
    HuffmanTable symbolCodeTable;

    public TextRegionSegment(LocalizedMessages reader, boolean immediate) {
        super(reader);
        this.immediate = immediate;
    }

    @Override
    public void readHeader() {
        readRegionInfo();
        // Flag bits: 0 Huffman, 1 refine, 2-3 log of strip size, 4-5 reference corner, 6
        // transposed, 7-8 combination operator, 9 default pixel, 10-14 DS offset, 15 refinement
        // template.
        int flags = readInt16();
        huffman = (flags & 1) != 0;
        refine = ((flags >> 1) & 1) != 0;
        logStrips = (flags >> 2) & 3;
        referenceCorner = (flags >> 4) & 3;
        transposed = ((flags >> 6) & 1) != 0;
        combinationOperator = (flags >> 7) & 3;
        defaultPixel = (flags >> 9) & 1;
        dsOffset = (flags >> 10) & 0x1F;
        // The DS offset is a 5-bit two's-complement number: 31 becomes -1 and 16 becomes -16,
        // giving -16..15.
        if (dsOffset >= 16) {
            dsOffset -= 32;
        }
        refinementTemplate = (flags >> 15) & 1;
        if (huffman) {
            // Each field picks a standard table by index, e.g. FS bits 1 give table 7; a value
            // past the listed tables means a custom table, which selectTable rejects. The last
            // field is one bit: 0 picks table 1.
            int tableFlags = readInt16();
            huffmanTables = new int[] {
                    selectTable(tableFlags & 3, 6, 7),
                    selectTable((tableFlags >> 2) & 3, 8, 9, 10),
                    selectTable((tableFlags >> 4) & 3, 11, 12, 13),
                    selectTable((tableFlags >> 6) & 3, 14, 15),
                    selectTable((tableFlags >> 8) & 3, 14, 15),
                    selectTable((tableFlags >> 10) & 3, 14, 15),
                    selectTable((tableFlags >> 12) & 3, 14, 15),
                    selectTable((tableFlags >> 14) & 1, 1)
            };
        }
        // The (byte) casts make the offsets signed, so 0xFF reads as -1.
        if (refine && refinementTemplate == 0) {
            for (int i = 0; i < 2; i++) {
                refinementAtX[i] = (byte) reader.readByte();
                refinementAtY[i] = (byte) reader.readByte();
            }
        }
        int instances = readInt32();

        // Symbols are concatenated in referred-segment order, and a symbol ID indexes this
        // combined list.
        java.util.List<Bitmap> symbolList = new java.util.ArrayList<Bitmap>();
        for (SegmentBase segment : getReferredSegments()) {
            if (segment instanceof SymbolDictionarySegment) {
                java.util.Collections.addAll(symbolList, ((SymbolDictionarySegment) segment).getExportedSymbols());
            }
        }
        Bitmap[] symbols = symbolList.toArray(new Bitmap[0]);
        // codeLength is the bits needed to address every symbol: 5 symbols give 3 (8 >= 5), and 0
        // or 1 symbols give 0.
        int codeLength = 0;
        while ((1 << codeLength) < symbols.length) {
            codeLength++;
        }
        if (huffman) {
            symbolCodeTable = readSymbolCodeTable(symbols.length);
        } else {
            // Contexts are reset and the refinement template stats set before initDecoder starts
            // reading the arithmetic-coded data.
            arithDecoder.resetContexts(codeLength);
            if (refine) {
                arithDecoder.updateTemplateStats(refinementTemplate, null);
            }
            arithDecoder.initDecoder();
        }
        Bitmap region = decodeRegion(regionWidth, regionHeight, instances, symbols, symbols.length, codeLength);
        storeRegion(region, immediate);
    }

    /**
     * Returns the standard table number at index selection; a selection past the list throws
     * rather than using a table of the segment's own.
     */
    private static int selectTable(int selection, int... standard) {
        if (selection >= standard.length) {
            throw new IllegalStateException("Text region uses a Huffman table of its own");
        }
        return standard[selection];
    }

    /**
     * Reads the symbol ID code lengths, themselves coded with run codes (T.88 7.4.3.1.7).
     */
    private HuffmanTable readSymbolCodeTable(int symbolCount) {
        // 35 run-code lengths of 4 bits each build the prefix table that codes the symbol ID code
        // lengths.
        int[] runLengths = new int[35];
        for (int i = 0; i < runLengths.length; i++) {
            runLengths[i] = contextStats.readBits(4);
        }
        HuffmanTable runTable = contextStats.buildTable(runLengths);
        int[] lengths = new int[symbolCount];
        int index = 0;
        while (index < symbolCount) {
            int code = contextStats.decode(runTable).getValue();
            int repeat;
            int value;
            // Codes 0-31 are a length themselves; 32 repeats the previous length 3-6 times; 33
            // gives 3-10 zeros; higher codes give 11-138 zeros. E.g. code 32 with extra bits 1
            // after a length of 5 adds four more 5s; the loop below cuts any repeat at
            // symbolCount.
            if (code < 32) {
                repeat = 1;
                value = code;
            } else if (code == 32) {
                repeat = 3 + contextStats.readBits(2);
                value = index > 0 ? lengths[index - 1] : 0;
            } else if (code == 33) {
                repeat = 3 + contextStats.readBits(3);
                value = 0;
            } else {
                repeat = 11 + contextStats.readBits(7);
                value = 0;
            }
            for (int i = 0; i < repeat && index < symbolCount; i++) {
                lengths[index++] = value;
            }
        }
        contextStats.finish();
        return contextStats.buildTable(lengths);
    }

    /**
     * In Huffman mode the value comes from the standard table numbered table and stats is unused;
     * otherwise stats is used and table is ignored, which is why some callers pass 0.
     */
    private TaggedResult decodeInteger(ProbabilityStats stats, int table) {
        if (huffman) {
            return contextStats.decode(table);
        }
        return arithDecoder.decodeValue(stats);
    }

    /**
     * Decodes the symbol instances into a new region (T.88 6.4.5); symbolCount symbols of the
     * array can be referred to, by IDs of codeLength bits.
     */
    Bitmap decodeRegion(int width, int height, int instances, Bitmap[] symbols, int symbolCount, int codeLength) {
        Bitmap region = createBitmap(width, height);
        region.fill(defaultPixel);
        int strips = 1 << logStrips;
        // The starting strip T is minus the first DT times the strip size; each strip then adds
        // its own DT times the strip size. E.g. strip size 4, first DT 2 gives -8, and a next DT
        // of 3 gives 4.
        int stripT = -decodeInteger(arithDecoder.getLiteralStats(), huffmanTables[2]).getValue() * strips;
        int firstS = 0;
        int instance = 0;
        while (instance < instances) {
            stripT += decodeInteger(arithDecoder.getLiteralStats(), huffmanTables[2]).getValue() * strips;
            // Each strip's first S is relative to the previous strip's first S.
            firstS += decodeInteger(arithDecoder.getDeltaStats(), huffmanTables[0]).getValue();
            int currentS = firstS;
            boolean first = true;
            // A strip ends with an out-of-band DS, read after its last instance too.
            while (true) {
                // The strip's first instance sits at firstS; each later one reads a DS, and a
                // result that is not flagged ends the strip.
                if (!first) {
                    TaggedResult ds = decodeInteger(arithDecoder.getRepStats(), huffmanTables[1]);
                    if (!ds.isFlagged()) {
                        break;
                    }
                    // currentS already stands at the far edge of the previous symbol, so only DS
                    // plus the header offset is added.
                    currentS += ds.getValue() + dsOffset;
                }
                first = false;
                int currentT = 0;
                // With one strip T within the strip is 0 and nothing is read; Huffman mode reads
                // logStrips raw bits, e.g. 2 bits giving 0..3.
                if (strips > 1) {
                    currentT = huffman ? contextStats.readBits(logStrips)
                            : decodeInteger(arithDecoder.getLengthStats(), 0).getValue();
                }
                int t = stripT + currentT;
                int id;
                if (!huffman) {
                    id = (int) arithDecoder.decodeBits(codeLength, arithDecoder.getSymbolStats());
                } else if (symbolCodeTable != null) {
                    id = contextStats.decode(symbolCodeTable).getValue();
                } else {
                    id = contextStats.readBits(codeLength);
                }
                // An ID outside the collected symbols throws instead of indexing past the array.
                if (id < 0 || id >= symbolCount) {
                    throw new IllegalStateException("Invalid symbol ID: " + id);
                }
                Bitmap symbol = symbols[id];
                boolean refined = false;
                if (refine) {
                    refined = huffman ? contextStats.readBits(1) != 0
                            : decodeInteger(arithDecoder.getEscapeStats(), 0).getValue() != 0;
                }
                if (refined) {
                    symbol = refineSymbol(symbol);
                }
                int symbolWidth = symbol.getWidth();
                int symbolHeight = symbol.getHeight();
                // Whichever reference corner is used, currentS ends at the symbol's far edge. Not
                // transposed, currentS 10, width 5: with bit 1 set currentS first becomes 14 and x
                // = 14 - 4 = 10; with it clear x = 10 and currentS becomes 14 after combining.
                if (!transposed && (referenceCorner & 2) != 0) {
                    currentS += symbolWidth - 1;
                } else if (transposed && (referenceCorner & 1) == 0) {
                    currentS += symbolHeight - 1;
                }
                int x;
                int y;
                if (!transposed) {
                    x = currentS - ((referenceCorner & 2) != 0 ? symbolWidth - 1 : 0);
                    // With corner bit 0 clear, T names the bottom row: t 20 and height 8 give y =
                    // 13.
                    y = t - ((referenceCorner & 1) == 0 ? symbolHeight - 1 : 0);
                } else {
                    // Transposed regions swap the roles: T runs along x and S along y.
                    x = t - ((referenceCorner & 2) != 0 ? symbolWidth - 1 : 0);
                    y = currentS - ((referenceCorner & 1) == 0 ? symbolHeight - 1 : 0);
                }
                region.combine(symbol, x, y, combinationOperator);
                if (!transposed && (referenceCorner & 2) == 0) {
                    currentS += symbolWidth - 1;
                } else if (transposed && (referenceCorner & 1) != 0) {
                    currentS += symbolHeight - 1;
                }
                // Instances are counted one by one, but a strip still ends only at its out-of-band
                // DS, so the outer loop checks the total only between strips.
                instance++;
            }
        }
        return region;
    }

    /**
     * Decodes the refinement of a symbol instance (T.88 6.4.11).
     */
    private Bitmap refineSymbol(Bitmap symbol) {
        int deltaWidth = decodeInteger(arithDecoder.getOffsetStats(), huffmanTables[3]).getValue();
        int deltaHeight = decodeInteger(arithDecoder.getCopyStats(), huffmanTables[4]).getValue();
        int deltaX = decodeInteger(arithDecoder.getSequenceStats(), huffmanTables[5]).getValue();
        int deltaY = decodeInteger(arithDecoder.getMatchLenStats(), huffmanTables[6]).getValue();
        int start = 0;
        int size = 0;
        // In Huffman mode the refinement is still arithmetic-coded: the byte size is read, the
        // offset where the data starts is kept, and the arithmetic decoder is set up for it.
        if (huffman) {
            size = contextStats.decode(huffmanTables[7]).getValue();
            contextStats.finish();
            start = reader.getReaderOffset();
            arithDecoder.updateTemplateStats(refinementTemplate, null);
            arithDecoder.initDecoder();
        }
        // The reference offset is half the size change plus the delta, using an arithmetic shift:
        // width change 3 with deltaX 1 gives 2, and -3 gives -2 before deltaX.
        Bitmap refined = createBitmap(symbol.getWidth() + deltaWidth, symbol.getHeight() + deltaHeight);
        refined.decodeRefinement(refinementTemplate, false, symbol,
                (deltaWidth >> 1) + deltaX, (deltaHeight >> 1) + deltaY, refinementAtX, refinementAtY);
        if (huffman) {
            reader.finish();
            // The amount passed is start + size less the current offset, so reading lines up with
            // the end of the refinement data whatever the refinement consumed.
            reader.seek(start + size - reader.getReaderOffset());
        }
        return refined;
    }
}
