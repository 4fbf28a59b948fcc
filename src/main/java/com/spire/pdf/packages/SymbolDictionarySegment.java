/*
 * readHeader does all the work in one pass. It unpacks the flag word and adaptive pixel offsets,
 * gathers the exported symbols of each referred symbol dictionary as input symbols, and prepares
 * the arithmetic decoder, reusing statistics retained by the last referred dictionary when the
 * flags ask for it. It then decodes new symbols into the array after the inputs, one height class
 * at a time, and applies the alternating export runs to inputs and new symbols together. Referred
 * dictionaries must be read first, since their exported symbols and retained statistics are read
 * here.
 */
package com.spire.pdf.packages;

/**
 * Symbol dictionary segment (T.88 7.4.2, 6.5): decodes new symbols by height class, each
 * directly, by refinement or as an aggregate of other symbols, and exports the flagged ones of
 * the input and new symbols.
 */
public class SymbolDictionarySegment extends SegmentBase {
    /**
     * Empty until readHeader runs, so a dictionary referring to this one before then gets no input
     * symbols from it.
     */
    private Bitmap[] exportedSymbols = new Bitmap[0];
    /**
     * Kept only when the retain flag is set with arithmetic coding; a later dictionary that refers
     * to this one and sets the context-used flag reads it.
     */
    private ProbabilityStats retainedGenericStats;
    private ProbabilityStats retainedRefinementStats;

    public SymbolDictionarySegment(LocalizedMessages reader) {
        super(reader);
    }

    public Bitmap[] getExportedSymbols() {
        return exportedSymbols;
    }

    @Override
    public void readHeader() {
        // Flag bits: 0 Huffman, 1 refinement/aggregate, 2-3 height table, 4-5 width table, 6
        // bitmap size table, 7 aggregate instance table, 8 context used, 9 context retained, 10-11
        // generic template, 12 refinement template.
        int flags = readInt16();
        boolean huffman = (flags & 1) != 0;
        boolean refinementAggregate = ((flags >> 1) & 1) != 0;
        // A selection within the list picks a standard table, e.g. height bits 01 pick table 5; a
        // higher selection throws.
        int heightTable = selectTable((flags >> 2) & 3, 4, 5);
        int widthTable = selectTable((flags >> 4) & 3, 2, 3);
        int sizeTable = selectTable((flags >> 6) & 1, 1);
        int aggregateTable = selectTable((flags >> 7) & 1, 1);
        boolean contextUsed = ((flags >> 8) & 1) != 0;
        boolean contextRetained = ((flags >> 9) & 1) != 0;
        int template = (flags >> 10) & 3;
        int refinementTemplate = (flags >> 12) & 1;
        short[] atX = new short[4];
        short[] atY = new short[4];
        if (!huffman) {
            // Template 0 has four adaptive pixels and the others one; Huffman coding reads none.
            int atCount = template == 0 ? 4 : 1;
            for (int i = 0; i < atCount; i++) {
                // The byte cast makes each offset signed, so 0xFD reads as -3.
                atX[i] = (byte) reader.readByte();
                atY[i] = (byte) reader.readByte();
            }
        }
        short[] refinementAtX = new short[2];
        short[] refinementAtY = new short[2];
        // Only refinement template 0 carries its two adaptive pixels in the header.
        if (refinementAggregate && refinementTemplate == 0) {
            for (int i = 0; i < 2; i++) {
                refinementAtX[i] = (byte) reader.readByte();
                refinementAtY[i] = (byte) reader.readByte();
            }
        }
        int exportedCount = readInt32();
        int newCount = readInt32();

        java.util.List<Bitmap> inputList = new java.util.ArrayList<Bitmap>();
        // Only the last referred dictionary can supply retained statistics.
        SymbolDictionarySegment lastDictionary = null;
        for (SegmentBase segment : getReferredSegments()) {
            if (segment instanceof SymbolDictionarySegment) {
                lastDictionary = (SymbolDictionarySegment) segment;
                java.util.Collections.addAll(inputList, lastDictionary.getExportedSymbols());
            }
        }
        int inputCount = inputList.size();
        // The array is sized for inputs plus new symbols; inputs fill the front, and new symbol i
        // goes at index inputCount + i.
        Bitmap[] symbols = inputList.toArray(new Bitmap[inputCount + newCount]);
        int codeLength = 0;
        // Smallest bit count that can index every symbol: 5 or 8 symbols give 3 bits, 9 give 4,
        // and one or none give 0.
        while ((1 << codeLength) < inputCount + newCount) {
            codeLength++;
        }

        if (!huffman) {
            arithDecoder.resetContexts(codeLength);
            // Without the context-used flag or a referred dictionary, null is passed and the
            // statistics start fresh.
            boolean reuse = contextUsed && lastDictionary != null;
            arithDecoder.updateHistoryStats(template, reuse ? lastDictionary.retainedGenericStats : null);
            if (refinementAggregate) {
                arithDecoder.updateTemplateStats(refinementTemplate, reuse ? lastDictionary.retainedRefinementStats : null);
            }
            arithDecoder.initDecoder();
        }

        TextRegionSegment aggregate = null;
        if (refinementAggregate) {
            aggregate = new TextRegionSegment(reader, false);
            aggregate.huffman = huffman;
            aggregate.refine = true;
            aggregate.referenceCorner = 1;
            aggregate.refinementTemplate = refinementTemplate;
            aggregate.refinementAtX = refinementAtX;
            aggregate.refinementAtY = refinementAtY;
        }

        // Widths are kept so the collective bitmap of a height class can be cut up once the class
        // ends.
        int[] widths = new int[newCount];
        int heightClass = 0;
        int decoded = 0;
        while (decoded < newCount) {
            // Heights are delta-coded: each class adds its value to the previous height, starting
            // from 0.
            heightClass += decodeInteger(huffman, arithDecoder.getBlockStats(), heightTable).getValue();
            int symbolWidth = 0;
            int totalWidth = 0;
            int firstInClass = decoded;
            while (true) {
                TaggedResult deltaWidth = decodeInteger(huffman, arithDecoder.getLastStats(), widthTable);
                // A result that isn't flagged ends the class; the count check ends it once all new
                // symbols are decoded.
                if (!deltaWidth.isFlagged() || decoded >= newCount) {
                    break;
                }
                // Widths are delta-coded within a class: deltas 3 then 2 give widths 3 and 5, and
                // a totalWidth of 8.
                symbolWidth += deltaWidth.getValue();
                totalWidth += symbolWidth;
                widths[decoded] = symbolWidth;
                // With Huffman coding and no refinement, the symbol is cut from the collective
                // bitmap of the height class below.
                Bitmap symbol = null;
                if (!huffman && !refinementAggregate) {
                    symbol = createBitmap(symbolWidth, heightClass);
                    symbol.fill(0);
                    symbol.decode(false, template, false, false, null, atX, atY, 0);
                } else if (refinementAggregate) {
                    // One instance means a refinement of a single earlier symbol; more means an
                    // aggregate placed by the text region decoder.
                    int instances = decodeInteger(huffman, arithDecoder.getMatchStats(), aggregateTable).getValue();
                    if (instances == 1) {
                        // Passing inputCount + decoded as the symbol count lets a symbol refer
                        // only to inputs and to symbols already decoded.
                        symbol = decodeRefinedSymbol(huffman, symbols, inputCount + decoded, codeLength,
                                symbolWidth, heightClass, refinementTemplate, refinementAtX, refinementAtY);
                    } else {
                        symbol = aggregate.decodeRegion(symbolWidth, heightClass, instances, symbols,
                                inputCount + decoded, codeLength);
                    }
                }
                // With Huffman coding and no refinement this stores null for now.
                symbols[inputCount + decoded] = symbol;
                decoded++;
            }
            if (huffman && !refinementAggregate) {
                int size = contextStats.decode(sizeTable).getValue();
                contextStats.finish();
                Bitmap collective = createBitmap(totalWidth, heightClass);
                // A size of 0 means the collective bitmap follows uncompressed.
                if (size == 0) {
                    // Rows are padded to whole bytes and read most significant bit first: a total
                    // width of 10 reads 2 bytes per row.
                    int rowBytes = (totalWidth + 7) >> 3;
                    for (int y = 0; y < heightClass; y++) {
                        for (int i = 0; i < rowBytes; i++) {
                            int value = reader.readByte();
                            for (int bit = 0; bit < 8; bit++) {
                                collective.setPixel(i * 8 + bit, y, (value >> (7 - bit)) & 1);
                            }
                        }
                    }
                } else {
                    bitSource.decode(collective, size);
                }
                // Symbols are cut left to right: widths 3 and 5 take columns 0-2 and 3-7.
                int x = 0;
                for (int i = firstInClass; i < decoded; i++) {
                    symbols[inputCount + i] = collective.getRegion(x, 0, widths[i], heightClass);
                    x += widths[i];
                }
            }
        }

        // Export flags, as alternating runs (T.88 6.5.10).
        java.util.List<Bitmap> exported = new java.util.ArrayList<Bitmap>();
        // The first run counts symbols not exported, and later runs alternate. With 5 symbols and
        // runs 2 and 3, symbols 2, 3 and 4 are exported, in index order.
        boolean exportFlag = false;
        int index = 0;
        while (index < inputCount + newCount) {
            int run = decodeInteger(huffman, arithDecoder.getAltStats(), 1).getValue();
            // The index check keeps a run longer than the symbols left from going past the array.
            for (int i = 0; i < run && index < inputCount + newCount; i++, index++) {
                if (exportFlag) {
                    exported.add(symbols[index]);
                }
            }
            exportFlag = !exportFlag;
        }
        exportedSymbols = exported.toArray(new Bitmap[0]);

        // Statistics are saved after all decoding, export runs included, for a later dictionary to
        // reuse.
        if (!huffman && contextRetained) {
            retainedGenericStats = arithDecoder.getHistoryStats().copy();
            if (refinementAggregate) {
                retainedRefinementStats = arithDecoder.getTemplateStats().copy();
            }
        }
    }

    /**
     * Maps a flag selection to a standard table number; a selection past the list names a table
     * the segment defines itself.
     */
    private static int selectTable(int selection, int... standard) {
        if (selection >= standard.length) {
            throw new IllegalStateException("Symbol dictionary uses a Huffman table of its own");
        }
        return standard[selection];
    }

    /**
     * Huffman decoding ignores the stats argument and uses the numbered table; arithmetic decoding
     * ignores the table.
     */
    private TaggedResult decodeInteger(boolean huffman, ProbabilityStats stats, int table) {
        if (huffman) {
            return contextStats.decode(table);
        }
        return arithDecoder.decodeValue(stats);
    }

    /**
     * Decodes a symbol refined from one symbol (T.88 6.5.8.2.2).
     */
    private Bitmap decodeRefinedSymbol(boolean huffman, Bitmap[] symbols, int symbolCount, int codeLength,
                                       int width, int height, int refinementTemplate,
                                       short[] refinementAtX, short[] refinementAtY) {
        // With Huffman coding, the symbol ID is a plain codeLength-bit field and the refinement
        // data is arithmetic-coded in a span of size bytes. The decoder is therefore started fresh
        // at the span's start, and the reader is moved to its end afterwards.
        int id;
        int deltaX;
        int deltaY;
        int start = 0;
        int size = 0;
        if (huffman) {
            id = contextStats.readBits(codeLength);
            deltaX = contextStats.decode(15).getValue();
            deltaY = contextStats.decode(15).getValue();
            size = contextStats.decode(1).getValue();
            contextStats.finish();
            start = reader.getReaderOffset();
            arithDecoder.updateTemplateStats(refinementTemplate, null);
            arithDecoder.initDecoder();
        } else {
            id = (int) arithDecoder.decodeBits(codeLength, arithDecoder.getSymbolStats());
            deltaX = arithDecoder.decodeValue(arithDecoder.getSequenceStats()).getValue();
            deltaY = arithDecoder.decodeValue(arithDecoder.getMatchLenStats()).getValue();
        }
        // The ID must name an input symbol or a symbol decoded before this one.
        if (id < 0 || id >= symbolCount) {
            throw new IllegalStateException("Invalid symbol ID: " + id);
        }
        Bitmap symbol = createBitmap(width, height);
        symbol.decodeRefinement(refinementTemplate, false, symbols[id], deltaX, deltaY, refinementAtX, refinementAtY);
        if (huffman) {
            reader.finish();
            // The argument is the distance from the current offset to start + size: start 100,
            // size 20 and offset 112 give 8.
            reader.seek(start + size - reader.getReaderOffset());
        }
        return symbol;
    }
}
