package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.exporting.xps.schema.Visual;
import com.spire.pdf.packages.BarcodeException;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.SignatureInfo;
import com.spire.pdf.packages.FontDirectory;
import com.spire.pdf.packages.StringHelper;

import java.util.Iterator;

public class PdfCode128CBarcode extends PdfUnidimensionalBarcode {
    @Override
    public char[] getCheckDigits() {
        String decodedText = "";
        if (!super.getEnableCheckDigit())
            return null;
        int checksum = 0;
        String barcodeText = super.getText();
        if (barcodeText.length() % 2 == 1)
            barcodeText = new StringBuilder().insert(0, "").append(barcodeText).toString();
        int i = 0;
        while (i < barcodeText.length()) {
            Code128Symbol selectedSymbol = null;
            int symbolCode = Integer.parseInt(barcodeText.substring(i, i + 2));
            for (Iterator iterator = super.getEncodingTable().iterator(); iterator.hasNext(); ) {
                DictionaryEntry item = (DictionaryEntry) iterator.next();
                Code128Symbol symbol = (Code128Symbol) item.getValue();
                if (symbol.getCharacter() == (char) symbolCode) {
                    selectedSymbol = symbol;
                    break;
                }
            }
            if (selectedSymbol != null) {
                // each digit pair is weighted by its position
                checksum += selectedSymbol.getCheckValue() * (i / 2 + 1);
                decodedText = decodedText + selectedSymbol.getCharacter();
            }
            i += 2;
        }
        // start symbol value plus weighted sum, modulo 103
        checksum += 105;
        checksum %= 103;
        int checkDigit = findCharByValue(checksum);
        super.setText(decodedText);
        return new char[]{(char) checkDigit};
    }

    @Override
    public boolean isValid(String value) {
        // The pattern is a hidden string and reads empty: set C encodes digit pairs (getCheckDigits
        // and decodeDigitPairs read the text as two-digit numbers), so a text of digits is valid.
        if (super.getPattern().length() == 0) {
            for (int i = 0; i < value.length(); i++) {
                if (!Character.isDigit(value.charAt(i)))
                    return false;
            }
            return value.length() != 0;
        }
        if (new FontDirectory(super.getPattern(), 0).match(value).getLength() == value.length())
            return true;
        return false;
    }

    public String decodeDigitPairs(String originalData) {
        StringBuilder resultBuilder = new StringBuilder();
        String input = originalData;
        if (originalData.length() % 2 == 1)
            input = new StringBuilder().insert(0, "").append(input).toString();
        int i = 0;
        while (i < input.length()) {
            String pair = input.substring(i, i + 2);
            i += 2;
            char decodedChar = (char) Integer.parseInt(pair);
            resultBuilder.append(decodedChar);
        }
        return resultBuilder.toString();
    }

    private char findCharByValue(int value) {
        for (Iterator iterator = super.getEncodingTable().iterator(); iterator.hasNext(); ) {
            DictionaryEntry item = (DictionaryEntry) iterator.next();
            Code128Symbol symbol = (Code128Symbol) item.getValue();
            if (symbol.getCheckValue() == value)
                return symbol.getCharacter();
        }
        return '\000';
    }

    public PdfCode128CBarcode() {
        measureTextWidth();
    }

    public PdfCode128CBarcode(String text) {
        this();
        super.setText(text);
    }

    private void measureTextWidth() {
        super.setStartSymbol('\u00fe');
        super.setStopSymbol('\u00ff');
        super.setPattern(SignatureInfo.unscramble(""));
        super.getEncodingTable().put('\0', new Code128Symbol('\0', 0, new byte[]{2, 1, 2, 2, 2, 2}));
        super.getEncodingTable().put('\u0001', new Code128Symbol('\u0001', 1, new byte[]{2, 2, 2, 1, 2, 2}));
        super.getEncodingTable().put('\u0002', new Code128Symbol('\u0002', 2, new byte[]{2, 2, 2, 2, 2, 1}));
        super.getEncodingTable().put('\u0003', new Code128Symbol('\u0003', 3, new byte[]{1, 2, 1, 2, 2, 3}));
        super.getEncodingTable().put('\u0004', new Code128Symbol('\u0004', 4, new byte[]{1, 2, 1, 3, 2, 2}));
        super.getEncodingTable().put('\u0005', new Code128Symbol('\u0005', 5, new byte[]{1, 3, 1, 2, 2, 2}));
        super.getEncodingTable().put('\u0006', new Code128Symbol('\u0006', 6, new byte[]{1, 2, 2, 2, 1, 3}));
        super.getEncodingTable().put('\u0007', new Code128Symbol('\u0007', 7, new byte[]{1, 2, 2, 3, 1, 2}));
        super.getEncodingTable().put('\b', new Code128Symbol('\b', 8, new byte[]{1, 3, 2, 2, 1, 2}));
        super.getEncodingTable().put('\t', new Code128Symbol('\t', 9, new byte[]{2, 2, 1, 2, 1, 3}));
        super.getEncodingTable().put('\n', new Code128Symbol('\n', 10, new byte[]{2, 2, 1, 3, 1, 2}));
        super.getEncodingTable().put('\u000b', new Code128Symbol('\u000b', 11, new byte[]{2, 3, 1, 2, 1, 2}));
        super.getEncodingTable().put('\f', new Code128Symbol('\f', 12, new byte[]{1, 1, 2, 2, 3, 2}));
        super.getEncodingTable().put('\r', new Code128Symbol('\r', 13, new byte[]{1, 2, 2, 1, 3, 2}));
        super.getEncodingTable().put('\u000e', new Code128Symbol('\u000e', 14, new byte[]{1, 2, 2, 2, 3, 1}));
        super.getEncodingTable().put('\u000f', new Code128Symbol('\u000f', 15, new byte[]{1, 1, 3, 2, 2, 2}));
        super.getEncodingTable().put('\u0010', new Code128Symbol('\u0010', 16, new byte[]{1, 2, 3, 1, 2, 2}));
        super.getEncodingTable().put('\u0011', new Code128Symbol('\u0011', 17, new byte[]{1, 2, 3, 2, 2, 1}));
        super.getEncodingTable().put('\u0012', new Code128Symbol('\u0012', 18, new byte[]{2, 2, 3, 2, 1, 1}));
        super.getEncodingTable().put('\u0013', new Code128Symbol('\u0013', 19, new byte[]{2, 2, 1, 1, 3, 2}));
        super.getEncodingTable().put('\u0014', new Code128Symbol('\u0014', 20, new byte[]{2, 2, 1, 2, 3, 1}));
        super.getEncodingTable().put('\u0015', new Code128Symbol('\u0015', 21, new byte[]{2, 1, 3, 2, 1, 2}));
        super.getEncodingTable().put('\u0016', new Code128Symbol('\u0016', 22, new byte[]{2, 2, 3, 1, 1, 2}));
        super.getEncodingTable().put('\u0017', new Code128Symbol('\u0017', 23, new byte[]{3, 1, 2, 1, 3, 1}));
        super.getEncodingTable().put('\u0018', new Code128Symbol('\u0018', 24, new byte[]{3, 1, 1, 2, 2, 2}));
        super.getEncodingTable().put('\u0019', new Code128Symbol('\u0019', 25, new byte[]{3, 2, 1, 1, 2, 2}));
        super.getEncodingTable().put('\u001a', new Code128Symbol('\u001a', 26, new byte[]{3, 2, 1, 2, 2, 1}));
        super.getEncodingTable().put('\u001b', new Code128Symbol('\u001b', 27, new byte[]{3, 1, 2, 2, 1, 2}));
        super.getEncodingTable().put('\u001c', new Code128Symbol('\u001c', 28, new byte[]{3, 2, 2, 1, 1, 2}));
        super.getEncodingTable().put('\u001d', new Code128Symbol('\u001d', 29, new byte[]{3, 2, 2, 2, 1, 1}));
        super.getEncodingTable().put('\u001e', new Code128Symbol('\u001e', 30, new byte[]{2, 1, 2, 1, 2, 3}));
        super.getEncodingTable().put('\u001f', new Code128Symbol('\u001f', 31, new byte[]{2, 1, 2, 3, 2, 1}));
        super.getEncodingTable().put(' ', new Code128Symbol(' ', 32, new byte[]{2, 3, 2, 1, 2, 1}));
        super.getEncodingTable().put('!', new Code128Symbol('!', 33, new byte[]{1, 1, 1, 3, 2, 3}));
        super.getEncodingTable().put('"', new Code128Symbol('"', 34, new byte[]{1, 3, 1, 1, 2, 3}));
        super.getEncodingTable().put('#', new Code128Symbol('#', 35, new byte[]{1, 3, 1, 3, 2, 1}));
        super.getEncodingTable().put('$', new Code128Symbol('$', 36, new byte[]{1, 1, 2, 3, 1, 3}));
        super.getEncodingTable().put('%', new Code128Symbol('%', 37, new byte[]{1, 3, 2, 1, 1, 3}));
        super.getEncodingTable().put('&', new Code128Symbol('&', 38, new byte[]{1, 3, 2, 3, 1, 1}));
        super.getEncodingTable().put('\'', new Code128Symbol('\'', 39, new byte[]{2, 1, 1, 3, 1, 3}));
        super.getEncodingTable().put('(', new Code128Symbol('(', 40, new byte[]{2, 3, 1, 1, 1, 3}));
        super.getEncodingTable().put(')', new Code128Symbol(')', 41, new byte[]{2, 3, 1, 3, 1, 1}));
        super.getEncodingTable().put('*', new Code128Symbol('*', 42, new byte[]{1, 1, 2, 1, 3, 3}));
        super.getEncodingTable().put('+', new Code128Symbol('+', 43, new byte[]{1, 1, 2, 3, 3, 1}));
        super.getEncodingTable().put(',', new Code128Symbol(',', 44, new byte[]{1, 3, 2, 1, 3, 1}));
        super.getEncodingTable().put('-', new Code128Symbol('-', 45, new byte[]{1, 1, 3, 1, 2, 3}));
        super.getEncodingTable().put('.', new Code128Symbol('.', 46, new byte[]{1, 1, 3, 3, 2, 1}));
        super.getEncodingTable().put('/', new Code128Symbol('/', 47, new byte[]{1, 3, 3, 1, 2, 1}));
        super.getEncodingTable().put('0', new Code128Symbol('0', 48, new byte[]{3, 1, 3, 1, 2, 1}));
        super.getEncodingTable().put('1', new Code128Symbol('1', 49, new byte[]{2, 1, 1, 3, 3, 1}));
        super.getEncodingTable().put('2', new Code128Symbol('2', 50, new byte[]{2, 3, 1, 1, 3, 1}));
        super.getEncodingTable().put('3', new Code128Symbol('3', 51, new byte[]{2, 1, 3, 1, 1, 3}));
        super.getEncodingTable().put('4', new Code128Symbol('4', 52, new byte[]{2, 1, 3, 3, 1, 1}));
        super.getEncodingTable().put('5', new Code128Symbol('5', 53, new byte[]{2, 1, 3, 1, 3, 1}));
        super.getEncodingTable().put('6', new Code128Symbol('6', 54, new byte[]{3, 1, 1, 1, 2, 3}));
        super.getEncodingTable().put('7', new Code128Symbol('7', 55, new byte[]{3, 1, 1, 3, 2, 1}));
        super.getEncodingTable().put('8', new Code128Symbol('8', 56, new byte[]{3, 3, 1, 1, 2, 1}));
        super.getEncodingTable().put('9', new Code128Symbol('9', 57, new byte[]{3, 1, 2, 1, 1, 3}));
        super.getEncodingTable().put(':', new Code128Symbol(':', 58, new byte[]{3, 1, 2, 3, 1, 1}));
        super.getEncodingTable().put(';', new Code128Symbol(';', 59, new byte[]{3, 3, 2, 1, 1, 1}));
        super.getEncodingTable().put('<', new Code128Symbol('<', 60, new byte[]{3, 1, 4, 1, 1, 1}));
        super.getEncodingTable().put('=', new Code128Symbol('=', 61, new byte[]{2, 2, 1, 4, 1, 1}));
        super.getEncodingTable().put('>', new Code128Symbol('>', 62, new byte[]{4, 3, 1, 1, 1, 1}));
        super.getEncodingTable().put('?', new Code128Symbol('?', 63, new byte[]{1, 1, 1, 2, 2, 4}));
        super.getEncodingTable().put('@', new Code128Symbol('@', 64, new byte[]{1, 1, 1, 4, 2, 2}));
        super.getEncodingTable().put('A', new Code128Symbol('A', 65, new byte[]{1, 2, 1, 1, 2, 4}));
        super.getEncodingTable().put('B', new Code128Symbol('B', 66, new byte[]{1, 2, 1, 4, 2, 1}));
        super.getEncodingTable().put('C', new Code128Symbol('C', 67, new byte[]{1, 4, 1, 1, 2, 2}));
        super.getEncodingTable().put('D', new Code128Symbol('D', 68, new byte[]{1, 4, 1, 2, 2, 1}));
        super.getEncodingTable().put('E', new Code128Symbol('E', 69, new byte[]{1, 1, 2, 2, 1, 4}));
        super.getEncodingTable().put('F', new Code128Symbol('F', 70, new byte[]{1, 1, 2, 4, 1, 2}));
        super.getEncodingTable().put('G', new Code128Symbol('G', 71, new byte[]{1, 2, 2, 1, 1, 4}));
        super.getEncodingTable().put('H', new Code128Symbol('H', 72, new byte[]{1, 2, 2, 4, 1, 1}));
        super.getEncodingTable().put('I', new Code128Symbol('I', 73, new byte[]{1, 4, 2, 1, 1, 2}));
        super.getEncodingTable().put('J', new Code128Symbol('J', 74, new byte[]{1, 4, 2, 2, 1, 1}));
        super.getEncodingTable().put('K', new Code128Symbol('K', 75, new byte[]{2, 4, 1, 2, 1, 1}));
        super.getEncodingTable().put('L', new Code128Symbol('L', 76, new byte[]{2, 2, 1, 1, 1, 4}));
        super.getEncodingTable().put('M', new Code128Symbol('M', 77, new byte[]{4, 1, 3, 1, 1, 1}));
        super.getEncodingTable().put('N', new Code128Symbol('N', 78, new byte[]{2, 4, 1, 1, 1, 2}));
        super.getEncodingTable().put('O', new Code128Symbol('O', 79, new byte[]{1, 3, 4, 1, 1, 1}));
        super.getEncodingTable().put('P', new Code128Symbol('P', 80, new byte[]{1, 1, 1, 2, 4, 2}));
        super.getEncodingTable().put('Q', new Code128Symbol('Q', 81, new byte[]{1, 2, 1, 1, 4, 2}));
        super.getEncodingTable().put('R', new Code128Symbol('R', 82, new byte[]{1, 2, 1, 2, 4, 1}));
        super.getEncodingTable().put('S', new Code128Symbol('S', 83, new byte[]{1, 1, 4, 2, 1, 2}));
        super.getEncodingTable().put('T', new Code128Symbol('T', 84, new byte[]{1, 2, 4, 1, 1, 2}));
        super.getEncodingTable().put('U', new Code128Symbol('U', 85, new byte[]{1, 2, 4, 2, 1, 1}));
        super.getEncodingTable().put('V', new Code128Symbol('V', 86, new byte[]{4, 1, 1, 2, 1, 2}));
        super.getEncodingTable().put('W', new Code128Symbol('W', 87, new byte[]{4, 2, 1, 1, 1, 2}));
        super.getEncodingTable().put('X', new Code128Symbol('X', 88, new byte[]{4, 2, 1, 2, 1, 1}));
        super.getEncodingTable().put('Y', new Code128Symbol('Y', 89, new byte[]{2, 1, 2, 1, 4, 1}));
        super.getEncodingTable().put('Z', new Code128Symbol('Z', 90, new byte[]{2, 1, 4, 1, 2, 1}));
        super.getEncodingTable().put('[', new Code128Symbol('[', 91, new byte[]{4, 1, 2, 1, 2, 1}));
        super.getEncodingTable().put('\\', new Code128Symbol('\\', 92, new byte[]{1, 1, 1, 1, 4, 3}));
        super.getEncodingTable().put(']', new Code128Symbol(']', 93, new byte[]{1, 1, 1, 3, 4, 1}));
        super.getEncodingTable().put('^', new Code128Symbol('^', 94, new byte[]{1, 3, 1, 1, 4, 1}));
        super.getEncodingTable().put('_', new Code128Symbol('_', 95, new byte[]{1, 1, 4, 1, 1, 3}));
        super.getEncodingTable().put('`', new Code128Symbol('`', 96, new byte[]{1, 1, 4, 3, 1, 1}));
        super.getEncodingTable().put('a', new Code128Symbol('a', 97, new byte[]{4, 1, 1, 1, 1, 3}));
        super.getEncodingTable().put('b', new Code128Symbol('b', 98, new byte[]{4, 1, 1, 3, 1, 1}));
        super.getEncodingTable().put('c', new Code128Symbol('c', 99, new byte[]{1, 1, 3, 1, 4, 1}));
        super.getEncodingTable().put('\u00f0', new Code128Symbol('\u00f0', 102, new byte[]{4, 1, 1, 1, 3, 1}));
        super.getEncodingTable().put('\u00fa', new Code128Symbol('\u00fa', 101, new byte[]{3, 1, 1, 1, 4, 1}));
        super.getEncodingTable().put('\u00fb', new Code128Symbol('\u00fb', 100, new byte[]{1, 1, 4, 1, 3, 1}));
        super.getEncodingTable().put('\u00fe', new Code128Symbol('\u00fe', 105, new byte[]{2, 1, 1, 2, 3, 2}));
        super.getEncodingTable().put('\u00ff', new Code128Symbol('\u00ff', -1, new byte[]{2, 3, 3, 1, 1, 1, 2}));
    }

    @Override
    public String getEncodedText() {
        String originalText = super.getText();
        if (!isValid(super.getText()))
            throw new BarcodeException(Visual.xorDecode(""));
        String encodedText;
        if (super.getExtendedText().equals(""))
            encodedText = StringHelper.trimChars(super.getText(), '*');
        else
            encodedText = StringHelper.trimChars(super.getExtendedText(), '*');
        // set C symbols stand for digit pairs (the table and getCheckDigits read the text so)
        encodedText = decodeDigitPairs(encodedText);
        if (false == checkDigitAdded) {
            if (getEnableCheckDigit()) {
                char[] checkDigits = getCheckDigits();
                if (checkDigits == null || checkDigits.length == 0)
                    return encodedText;
                if (getEnableCheckDigit())
                    if (false == checkDigitAdded) {
                        char[] digits;
                        int count = (digits = checkDigits).length;
                        for (int i = 0; i < count; i++) {
                            char checkChar = (char) digits[i];
                            encodedText = StringHelper.concatStrings(encodedText, Character.toString(checkChar));
                        }
                    }
                if (getShowCheckDigit())
                    if (false == checkDigitAdded) {
                        if (encodedText.charAt(encodedText.length() - 1) != checkDigits[checkDigits.length - 1]) {
                            char[] digits;
                            int count = (digits = checkDigits).length;
                            for (int i = 0; i < count; i++) {
                                char checkChar = (char) digits[i];
                                encodedText = StringHelper.concatStrings(encodedText, Character.toString(checkChar));
                            }
                        }
                        checkDigitAdded = true;
                        if (super.getExtendedText().equals("")) {
                            encodedText = super.getText();
                            for (int i = 0; i < checkDigits.length; i++) {
                                char checkChar = checkDigits[i];
                                encodedText = StringHelper.concatStrings(encodedText, Character.toString(checkChar));
                            }
                        }
                    }
                super.setText(originalText);
                if (getShowCheckDigit())
                    for (int i = 0; i < checkDigits.length; i++) {
                        char checkChar = checkDigits[i];
                        super.setText(super.getText() + Character.toString(checkChar));
                    }
                checkDigitAdded = true;
                return encodedText;
            }
            return encodedText;
        }
        return encodedText;
    }
}
