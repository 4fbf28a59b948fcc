package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.BarcodeException;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.StringPool;
import com.spire.pdf.packages.VariantConverter;

import java.util.Iterator;

public class PdfCode128BBarcode extends PdfUnidimensionalBarcode
{
    private char findCharByCheckValue(int checkValue) 
    {
        Iterator iterator;
        for(iterator = (super.getEncodingTable().iterator()); iterator.hasNext();) 
        {
            Code128Symbol symbol = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
            if (symbol.getCheckValue() != checkValue) 
            {
                continue;
            }

            return symbol.getCharacter();
        }

        return '\u0000';
    }

    public PdfCode128BBarcode() 
    {
        this.initCharacterTable();
    }

    private void initCharacterTable() 
    {
    	super.setStartSymbol('\u00fd');
        super.setStopSymbol('\u00ff');
        super.setPattern(StringPool.decode(""));
        super.getEncodingTable().put(' ', new Code128Symbol(' ', 0, new byte[]{2, 1, 2, 2, 2, 2}));
        super.getEncodingTable().put('!', new Code128Symbol('!', 1, new byte[]{2, 2, 2, 1, 2, 2}));
        super.getEncodingTable().put('"', new Code128Symbol('"', 2, new byte[]{2, 2, 2, 2, 2, 1}));
        super.getEncodingTable().put('#', new Code128Symbol('#', 3, new byte[]{1, 2, 1, 2, 2, 3}));
        super.getEncodingTable().put('$', new Code128Symbol('$', 4, new byte[]{1, 2, 1, 3, 2, 2}));
        super.getEncodingTable().put('%', new Code128Symbol('%', 5, new byte[]{1, 3, 1, 2, 2, 2}));
        super.getEncodingTable().put('&', new Code128Symbol('&', 6, new byte[]{1, 2, 2, 2, 1, 3}));
        super.getEncodingTable().put('\'', new Code128Symbol('\'', 7, new byte[]{1, 2, 2, 3, 1, 2}));
        super.getEncodingTable().put('(', new Code128Symbol('(', 8, new byte[]{1, 3, 2, 2, 1, 2}));
        super.getEncodingTable().put(')', new Code128Symbol(')', 9, new byte[]{2, 2, 1, 2, 1, 3}));
        super.getEncodingTable().put('*', new Code128Symbol('*', 10, new byte[]{2, 2, 1, 3, 1, 2}));
        super.getEncodingTable().put('+', new Code128Symbol('+', 11, new byte[]{2, 3, 1, 2, 1, 2}));
        super.getEncodingTable().put(',', new Code128Symbol(',', 12, new byte[]{1, 1, 2, 2, 3, 2}));
        super.getEncodingTable().put('-', new Code128Symbol('-', 13, new byte[]{1, 2, 2, 1, 3, 2}));
        super.getEncodingTable().put('.', new Code128Symbol('.', 14, new byte[]{1, 2, 2, 2, 3, 1}));
        super.getEncodingTable().put('/', new Code128Symbol('/', 15, new byte[]{1, 1, 3, 2, 2, 2}));
        super.getEncodingTable().put('0', new Code128Symbol('0', 16, new byte[]{1, 2, 3, 1, 2, 2}));
        super.getEncodingTable().put('1', new Code128Symbol('1', 17, new byte[]{1, 2, 3, 2, 2, 1}));
        super.getEncodingTable().put('2', new Code128Symbol('2', 18, new byte[]{2, 2, 3, 2, 1, 1}));
        super.getEncodingTable().put('3', new Code128Symbol('3', 19, new byte[]{2, 2, 1, 1, 3, 2}));
        super.getEncodingTable().put('4', new Code128Symbol('4', 20, new byte[]{2, 2, 1, 2, 3, 1}));
        super.getEncodingTable().put('5', new Code128Symbol('5', 21, new byte[]{2, 1, 3, 2, 1, 2}));
        super.getEncodingTable().put('6', new Code128Symbol('6', 22, new byte[]{2, 2, 3, 1, 1, 2}));
        super.getEncodingTable().put('7', new Code128Symbol('7', 23, new byte[]{3, 1, 2, 1, 3, 1}));
        super.getEncodingTable().put('8', new Code128Symbol('8', 24, new byte[]{3, 1, 1, 2, 2, 2}));
        super.getEncodingTable().put('9', new Code128Symbol('9', 25, new byte[]{3, 2, 1, 1, 2, 2}));
        super.getEncodingTable().put(':', new Code128Symbol(':', 26, new byte[]{3, 2, 1, 2, 2, 1}));
        super.getEncodingTable().put(';', new Code128Symbol(';', 27, new byte[]{3, 1, 2, 2, 1, 2}));
        super.getEncodingTable().put('<', new Code128Symbol('<', 28, new byte[]{3, 2, 2, 1, 1, 2}));
        super.getEncodingTable().put('=', new Code128Symbol('=', 29, new byte[]{3, 2, 2, 2, 1, 1}));
        super.getEncodingTable().put('>', new Code128Symbol('>', 30, new byte[]{2, 1, 2, 1, 2, 3}));
        super.getEncodingTable().put('?', new Code128Symbol('?', 31, new byte[]{2, 1, 2, 3, 2, 1}));
        super.getEncodingTable().put('@', new Code128Symbol('@', 32, new byte[]{2, 3, 2, 1, 2, 1}));
        super.getEncodingTable().put('A', new Code128Symbol('A', 33, new byte[]{1, 1, 1, 3, 2, 3}));
        super.getEncodingTable().put('B', new Code128Symbol('B', 34, new byte[]{1, 3, 1, 1, 2, 3}));
        super.getEncodingTable().put('C', new Code128Symbol('C', 35, new byte[]{1, 3, 1, 3, 2, 1}));
        super.getEncodingTable().put('D', new Code128Symbol('D', 36, new byte[]{1, 1, 2, 3, 1, 3}));
        super.getEncodingTable().put('E', new Code128Symbol('E', 37, new byte[]{1, 3, 2, 1, 1, 3}));
        super.getEncodingTable().put('F', new Code128Symbol('F', 38, new byte[]{1, 3, 2, 3, 1, 1}));
        super.getEncodingTable().put('G', new Code128Symbol('G', 39, new byte[]{2, 1, 1, 3, 1, 3}));
        super.getEncodingTable().put('H', new Code128Symbol('H', 40, new byte[]{2, 3, 1, 1, 1, 3}));
        super.getEncodingTable().put('I', new Code128Symbol('I', 41, new byte[]{2, 3, 1, 3, 1, 1}));
        super.getEncodingTable().put('J', new Code128Symbol('J', 42, new byte[]{1, 1, 2, 1, 3, 3}));
        super.getEncodingTable().put('K', new Code128Symbol('K', 43, new byte[]{1, 1, 2, 3, 3, 1}));
        super.getEncodingTable().put('L', new Code128Symbol('L', 44, new byte[]{1, 3, 2, 1, 3, 1}));
        super.getEncodingTable().put('M', new Code128Symbol('M', 45, new byte[]{1, 1, 3, 1, 2, 3}));
        super.getEncodingTable().put('N', new Code128Symbol('N', 46, new byte[]{1, 1, 3, 3, 2, 1}));
        super.getEncodingTable().put('O', new Code128Symbol('O', 47, new byte[]{1, 3, 3, 1, 2, 1}));
        super.getEncodingTable().put('P', new Code128Symbol('P', 48, new byte[]{3, 1, 3, 1, 2, 1}));
        super.getEncodingTable().put('Q', new Code128Symbol('Q', 49, new byte[]{2, 1, 1, 3, 3, 1}));
        super.getEncodingTable().put('R', new Code128Symbol('R', 50, new byte[]{2, 3, 1, 1, 3, 1}));
        super.getEncodingTable().put('S', new Code128Symbol('S', 51, new byte[]{2, 1, 3, 1, 1, 3}));
        super.getEncodingTable().put('T', new Code128Symbol('T', 52, new byte[]{2, 1, 3, 3, 1, 1}));
        super.getEncodingTable().put('U', new Code128Symbol('U', 53, new byte[]{2, 1, 3, 1, 3, 1}));
        super.getEncodingTable().put('V', new Code128Symbol('V', 54, new byte[]{3, 1, 1, 1, 2, 3}));
        super.getEncodingTable().put('W', new Code128Symbol('W', 55, new byte[]{3, 1, 1, 3, 2, 1}));
        super.getEncodingTable().put('X', new Code128Symbol('X', 56, new byte[]{3, 3, 1, 1, 2, 1}));
        super.getEncodingTable().put('Y', new Code128Symbol('Y', 57, new byte[]{3, 1, 2, 1, 1, 3}));
        super.getEncodingTable().put('Z', new Code128Symbol('Z', 58, new byte[]{3, 1, 2, 3, 1, 1}));
        super.getEncodingTable().put('[', new Code128Symbol('[', 59, new byte[]{3, 3, 2, 1, 1, 1}));
        super.getEncodingTable().put('\\', new Code128Symbol('\\', 60, new byte[]{3, 1, 4, 1, 1, 1}));
        super.getEncodingTable().put(']', new Code128Symbol(']', 61, new byte[]{2, 2, 1, 4, 1, 1}));
        super.getEncodingTable().put('^', new Code128Symbol('^', 62, new byte[]{4, 3, 1, 1, 1, 1}));
        super.getEncodingTable().put('_', new Code128Symbol('_', 63, new byte[]{1, 1, 1, 2, 2, 4}));
        super.getEncodingTable().put('`', new Code128Symbol('`', 64, new byte[]{1, 1, 1, 4, 2, 2}));
        super.getEncodingTable().put('a', new Code128Symbol('a', 65, new byte[]{1, 2, 1, 1, 2, 4}));
        super.getEncodingTable().put('b', new Code128Symbol('b', 66, new byte[]{1, 2, 1, 4, 2, 1}));
        super.getEncodingTable().put('c', new Code128Symbol('c', 67, new byte[]{1, 4, 1, 1, 2, 2}));
        super.getEncodingTable().put('d', new Code128Symbol('d', 68, new byte[]{1, 4, 1, 2, 2, 1}));
        super.getEncodingTable().put('e', new Code128Symbol('e', 69, new byte[]{1, 1, 2, 2, 1, 4}));
        super.getEncodingTable().put('f', new Code128Symbol('f', 70, new byte[]{1, 1, 2, 4, 1, 2}));
        super.getEncodingTable().put('g', new Code128Symbol('g', 71, new byte[]{1, 2, 2, 1, 1, 4}));
        super.getEncodingTable().put('h', new Code128Symbol('h', 72, new byte[]{1, 2, 2, 4, 1, 1}));
        super.getEncodingTable().put('i', new Code128Symbol('i', 73, new byte[]{1, 4, 2, 1, 1, 2}));
        super.getEncodingTable().put('j', new Code128Symbol('j', 74, new byte[]{1, 4, 2, 2, 1, 1}));
        super.getEncodingTable().put('k', new Code128Symbol('k', 75, new byte[]{2, 4, 1, 2, 1, 1}));
        super.getEncodingTable().put('l', new Code128Symbol('l', 76, new byte[]{2, 2, 1, 1, 1, 4}));
        super.getEncodingTable().put('m', new Code128Symbol('m', 77, new byte[]{4, 1, 3, 1, 1, 1}));
        super.getEncodingTable().put('n', new Code128Symbol('n', 78, new byte[]{2, 4, 1, 1, 1, 2}));
        super.getEncodingTable().put('o', new Code128Symbol('o', 79, new byte[]{1, 3, 4, 1, 1, 1}));
        super.getEncodingTable().put('p', new Code128Symbol('p', 80, new byte[]{1, 1, 1, 2, 4, 2}));
        super.getEncodingTable().put('q', new Code128Symbol('q', 81, new byte[]{1, 2, 1, 1, 4, 2}));
        super.getEncodingTable().put('r', new Code128Symbol('r', 82, new byte[]{1, 2, 1, 2, 4, 1}));
        super.getEncodingTable().put('s', new Code128Symbol('s', 83, new byte[]{1, 1, 4, 2, 1, 2}));
        super.getEncodingTable().put('t', new Code128Symbol('t', 84, new byte[]{1, 2, 4, 1, 1, 2}));
        super.getEncodingTable().put('u', new Code128Symbol('u', 85, new byte[]{1, 2, 4, 2, 1, 1}));
        super.getEncodingTable().put('v', new Code128Symbol('v', 86, new byte[]{4, 1, 1, 2, 1, 2}));
        super.getEncodingTable().put('w', new Code128Symbol('w', 87, new byte[]{4, 2, 1, 1, 1, 2}));
        super.getEncodingTable().put('x', new Code128Symbol('x', 88, new byte[]{4, 2, 1, 2, 1, 1}));
        super.getEncodingTable().put('y', new Code128Symbol('y', 89, new byte[]{2, 1, 2, 1, 4, 1}));
        super.getEncodingTable().put('z', new Code128Symbol('z', 90, new byte[]{2, 1, 4, 1, 2, 1}));
        super.getEncodingTable().put('{', new Code128Symbol('{', 91, new byte[]{4, 1, 2, 1, 2, 1}));
        super.getEncodingTable().put('|', new Code128Symbol('|', 92, new byte[]{1, 1, 1, 1, 4, 3}));
        super.getEncodingTable().put('}', new Code128Symbol('}', 93, new byte[]{1, 1, 1, 3, 4, 1}));
        super.getEncodingTable().put('~', new Code128Symbol('~', 94, new byte[]{1, 3, 1, 1, 4, 1}));
        super.getEncodingTable().put('\u007f', new Code128Symbol('\u007f', 95, new byte[]{1, 1, 4, 1, 1, 3}));
        super.getEncodingTable().put('\u00f0', new Code128Symbol('\u00f0', 102, new byte[]{4, 1, 1, 1, 3, 1}));
        super.getEncodingTable().put('\u00f1', new Code128Symbol('\u00f1', 97, new byte[]{4, 1, 1, 1, 1, 3}));
        super.getEncodingTable().put('\u00f2', new Code128Symbol('\u00f2', 96, new byte[]{1, 1, 4, 3, 1, 1}));
        super.getEncodingTable().put('\u00f3', new Code128Symbol('\u00f3', 100, new byte[]{1, 1, 4, 1, 3, 1}));
        super.getEncodingTable().put('\u00f4', new Code128Symbol('\u00f4', 98, new byte[]{4, 1, 1, 3, 1, 1}));
        super.getEncodingTable().put('\u00fc', new Code128Symbol('\u00fc', 99, new byte[]{1, 1, 3, 1, 4, 1}));
        super.getEncodingTable().put('\u00fa', new Code128Symbol('\u00fa', 101, new byte[]{3, 1, 1, 1, 4, 1}));
        super.getEncodingTable().put('\u00fd', new Code128Symbol('\u00fd', 104, new byte[]{2, 1, 1, 2, 1, 4}));
        super.getEncodingTable().put('\u00ff', new Code128Symbol('\u00ff', -1, new byte[]{2, 3, 3, 1, 1, 1, 2}));
    }

    public PdfCode128BBarcode(String text) 
    {
        this();
        super.setText(text);
    }

    @Override
    public char[] getCheckDigits() 
    {
    	Code128Symbol symbol;
        if (!super.getEnableCheckDigit()) 
        {
            return null;
        } 
        else 
        {
            int checksum = 0;
            String text = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();
            int i = 0;

            // Each symbol value is weighted by its 1-based position in the text
            for(int times = 1; i < text.length(); ++times) 
            {
                int char_ = text.charAt(i);

                if ((symbol = (Code128Symbol)VariantConverter.castTo(super.getEncodingTable().get((char)char_ ), Code128Symbol.class)) == null) 
                {
                    throw new BarcodeException(StringPool.decode(""));
                }

                checksum += symbol.getCheckValue() * times;
                ++i;
            }

            // Add the start symbol value and reduce modulo 103
            checksum += 104;
            checksum %= 103;
            char[] result = new char[1];
            result[0] = this.findCharByCheckValue(checksum);
            return result;
        }
    }
}
