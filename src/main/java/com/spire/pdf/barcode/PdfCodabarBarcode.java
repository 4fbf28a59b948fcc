/*
 * Sets up a one-dimensional barcode for Codabar by choosing 'A' and 'B' as start and stop symbols,
 * an empty pattern, and an encoding table of 18 characters. All of this happens in initCharacters,
 * which the no-argument constructor runs after the superclass constructor, so the table is ready
 * before any text is set.
 */
package com.spire.pdf.barcode;

import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.StringFactory2;

/**
 * Represents CodabarBarcode
 */
public class PdfCodabarBarcode extends PdfUnidimensionalBarcode {


    /**
     * Delegates to the no-argument constructor first, so the table is loaded before the text is
     * stored.
     */
    public PdfCodabarBarcode(String text){
        this();
        super.setText(text);
    }

    public PdfCodabarBarcode() {
        initCharacters();
    }

    
    private void initCharacters() {
        // Both start and stop symbols also have their own entries at the end of the table.
        super.setStartSymbol('A');
        super.setStopSymbol('B');
        super.setPattern(StringFactory2.fromString(""));

        // Every entry here uses check value 0 and a seven-value sequence of 1s and 2s, unlike the
        // Code 11 table, whose check values differ per character.
        super.getEncodingTable().put('0', new Code128Symbol('0', 0, new byte[] { 1, 1, 1, 1, 1, 2, 2 }));
        super.getEncodingTable().put('1', new Code128Symbol('1', 0, new byte[] { 1, 1, 1, 1, 2, 2, 1 }));
        super.getEncodingTable().put('2', new Code128Symbol('2', 0, new byte[] { 1, 1, 1, 2, 1, 1, 2 }));
        super.getEncodingTable().put('3', new Code128Symbol('3', 0, new byte[] { 2, 2, 1, 1, 1, 1, 1 }));
        super.getEncodingTable().put('4', new Code128Symbol('4', 0, new byte[]{1, 1, 2, 1, 1, 2, 1}));
        super.getEncodingTable().put('5', new Code128Symbol('5', 0, new byte[]{2, 1, 1, 1, 1, 2, 1}));
        super.getEncodingTable().put('6', new Code128Symbol('6', 0, new byte[] { 1, 2, 1, 1, 1, 1, 2 }));
        super.getEncodingTable().put('7', new Code128Symbol('7', 0, new byte[]{1, 2, 1, 1, 2, 1, 1}));
        super.getEncodingTable().put('8', new Code128Symbol('8', 0, new byte[] { 1, 2, 2, 1, 1, 1, 1 }));
        super.getEncodingTable().put('9', new Code128Symbol('9', 0, new byte[]{2, 1, 1, 2, 1, 1, 1}));
        
        super.getEncodingTable().put('-', new Code128Symbol('-', 0, new byte[] { 1, 1, 1, 2, 2, 1, 1 }));
        super.getEncodingTable().put('$', new Code128Symbol('$', 0, new byte[] { 1, 1, 2, 2, 1, 1, 1 }));
        super.getEncodingTable().put(':', new Code128Symbol(':', 0, new byte[]{2, 1, 1, 1, 2, 1, 2}));
        super.getEncodingTable().put('/', new Code128Symbol('/', 0, new byte[]{2, 1, 2, 1, 1, 1, 2}));
        super.getEncodingTable().put('.', new Code128Symbol('.', 0, new byte[]{2, 1, 2, 1, 2, 1, 1}));
        super.getEncodingTable().put('+', new Code128Symbol('+', 0, new byte[]{1, 1, 2, 1, 2, 1, 2}));
        super.getEncodingTable().put('A', new Code128Symbol('A', 0, new byte[]{1, 1, 2, 2, 1, 2, 1}));
        super.getEncodingTable().put('B', new Code128Symbol('B', 0, new byte[] { 1, 1, 1, 2, 1, 2, 2 }));
    }
}
