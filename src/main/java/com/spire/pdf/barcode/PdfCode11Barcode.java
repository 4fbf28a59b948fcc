/*
 * Configures a one-dimensional barcode for Code 11 and computes its check characters. The
 * constructor loads '*' as start and stop symbol and a table in which each character's check value
 * is its numeric worth, with '-' worth 10. getCheckDigits weights the values from the right, takes
 * the sum modulo 11, maps the remainder back to a character through getCheckCharacter, and runs
 * once more over the extended text when it reaches 10 characters.
 */
package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.ErrorMessages;
import com.spire.pdf.packages.StringHelper;

import java.util.Iterator;

/**
 * Represents a Code11Barcode.
 */
public class PdfCode11Barcode extends PdfUnidimensionalBarcode {
    /**
     * Returns one check character, or two when the text plus the first one is at least 10 long.
     * For "123" the weights from the right are 1, 2, 3, giving 3 + 4 + 3 = 10, which maps to '-'.
     * A character other than a digit or '-' makes Integer.parseInt throw NumberFormatException,
     * and empty text yields '0'.
     */
    @Override
    public char[] getCheckDigits() {
        String text = super.getText();
        int m = 1;
        int i = 0;
    
        /*
         * A second pass is applied only if the text, including the first
         * check digit, is at least 10 symbols long
         */
        while(i != -1) {
            // One weight per character, assigned from the rightmost character leftward.
            int[] weightings = new int[text.length()];
    
            int k;
            for(k = text.length() - 1; k >= 0; k--) {
                weightings[k] = m++;
                if(m == 11 && i == 0)       // Weightings run from 1 to 10 on the first pass
                    m = 1;
                if(m == 10 && i == 1)       // Weightings run from 1 to 9 on the second pass
                    m = 1;
            }
            int totalsum = 0;
            for(k = text.length() - 1; k >= 0; k--) {
                // A '-' counts as 10; this also covers a '-' appended as the first check character
                // before the second pass.
                if(text.charAt(k) == '-') {
                    totalsum += 10 * weightings[k];
                }
                else {
                    int t = Integer.parseInt(Character.toString(text.charAt(k)));
                    totalsum += t * weightings[k];
                }
            }
            totalsum = totalsum % 11;
            int ckd = getCheckCharacter(totalsum);
            text += Character.toString((char) ckd);
            
            // Loops again only after the first pass and only if the extended text is at least 10
            // long: a 9-character text becomes 10 and gets a second check, while an 8-character
            // one stops at 9.
            if(text.length() >= 10 && text.length() - super.getText().length() <= 2 && i != 1) {
                i++;
            }
            else {
                i = -1;
            }
        }

        // Starts after the original text and takes as many characters as were appended, so the
        // array holds only the check characters.
        char[] result = StringHelper.toCharArray(text, super.getText().length(), text.length() - super.getText().length());
        
        return result;
    }
    /**
     * Creates a new instance of class PdfCode11Barcode, with existing specified text string.
     * @param text The text to be used.
     */
    public PdfCode11Barcode(String text){
        this();
        super.setText(text);
    }
    /**
     * Creates a new instance of class PdfCode11Barcode.
     */
    public PdfCode11Barcode(){
        measureTextWidth();
    }

    /*
     * Returns appropriate character for generating check digit
     */
    private char getCheckCharacter(int checkValue) {
        // Zero is answered directly because both '0' and '*' carry check value 0; each other
        // remainder from 1 to 10 matches exactly one entry.
        if(checkValue == 0)
            return '0';

        Iterator iterator = super.getEncodingTable().iterator();
        while(iterator.hasNext()) {
            Code128Symbol symbol = (Code128Symbol)((DictionaryEntry) iterator.next()).getValue();
            if(symbol.getCheckValue() == checkValue)
                return symbol.getCharacter();
        }

        //didn't find
        return '\0';
    }

    /**
     * Returns the symbol with the given check value, or null; for 0 it may be either '0' or '*',
     * whichever the iteration reaches first.
     */
    private Code128Symbol findSymbolByCheckValue(int checkValue) {
        Iterator iterator = super.getEncodingTable().entrySet().iterator();
        while(iterator.hasNext()) {
            Code128Symbol symbol = (Code128Symbol)((DictionaryEntry) iterator.next()).getValue();
            if(symbol.getCheckValue() == checkValue)
                return symbol;
        }
        //didn't find
        return null;
    }

    private void measureTextWidth() {
        super.setStartSymbol('*');
        super.setStopSymbol('*');
        super.setPattern(ErrorMessages.fromString(""));

        // Each entry pairs a character with its check value and a five-value sequence of 1s and
        // 2s.
        super.getEncodingTable().put('0', new Code128Symbol('0', 0, new byte[] { 1, 1, 1, 1, 2 }));
        super.getEncodingTable().put('1', new Code128Symbol('1', 1, new byte[]{2, 1, 1, 1, 2}));
        super.getEncodingTable().put('2', new Code128Symbol('2', 2, new byte[]{1, 2, 1, 1, 2}));
        super.getEncodingTable().put('3', new Code128Symbol('3', 3, new byte[]{2, 2, 1, 1, 1}));
        super.getEncodingTable().put('4', new Code128Symbol('4', 4, new byte[]{1, 1, 2, 1, 2}));
        super.getEncodingTable().put('5', new Code128Symbol('5', 5, new byte[]{2, 1, 2, 1, 1}));
        super.getEncodingTable().put('6', new Code128Symbol('6', 6, new byte[]{1, 2, 2, 1, 1}));
        super.getEncodingTable().put('7', new Code128Symbol('7', 7, new byte[] { 1, 1, 1, 2, 2 }));
        super.getEncodingTable().put('8', new Code128Symbol('8', 8, new byte[]{2, 1, 1, 2, 1}));
        super.getEncodingTable().put('9', new Code128Symbol('9', 9, new byte[]{2, 1, 1, 1, 1}));
        super.getEncodingTable().put('-', new Code128Symbol('-', 10, new byte[]{1, 1, 2, 1, 1}));
        super.getEncodingTable().put('*', new Code128Symbol('*', 0, new byte[]{1, 1, 2, 2, 1}));
    }

}
