package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.TemplateTextHolder;
import com.spire.pdf.packages.VariantConverter;

import java.util.Iterator;

public class PdfCode93ExtendedBarcode extends PdfCode93Barcode
{
    public PdfCode93ExtendedBarcode(String text)
    {
        this();
        StringBuilder strExdendedText = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            char[] value = (char[]) extendedCodes.get(text.charAt(i));
            if (value != null)
            {
                for (int ii = 0; ii < value.length; ii++)
                {
                    strExdendedText.append(value[ii]);
                }
            }
        }
        super.setExtendedText(strExdendedText.toString());
        super.setText(text);
    }

    @Override
    public char[] getCheckDigits() {
        if (!super.getEnableCheckDigit()) {
            return null;
        }

        int weightedTotal = 0;
         buildExtendedText();
        String toCompute = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();

        int pos;
        for (pos = 0; pos < toCompute.length(); ++pos) {
            int _code = toCompute.charAt(pos);
            int _value = VariantConverter.<Code128Symbol>castTo(super.getEncodingTable().get((char) _code), Code128Symbol.class).getCheckValue();
            weightedTotal += _value;
        }
        char[] check = new char[1];
        check = calculateCheckChars();
        return check;
    }

    public PdfCode93ExtendedBarcode()
    {
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        super.setPattern(TemplateTextHolder.unscramble(""));
        extendedCodes = new Hashtable();
        extendedCodes.put('\u0000', new char[]{'\u00fc', 'U' });
        extendedCodes.put('\u0001', new char[]{'\u00fb', 'A' });
        extendedCodes.put('\u0002', new char[]{'\u00fb', 'B' });
        extendedCodes.put('\u0003', new char[]{'\u00fb', 'C' });
        extendedCodes.put('\u0004', new char[]{'\u00fb', 'D' });
        extendedCodes.put('\u0005', new char[]{'\u00fb', 'E' });
        extendedCodes.put('\u0006', new char[]{'\u00fb', 'F' });
        extendedCodes.put('\u0007', new char[]{'\u00fb', 'G' });
        extendedCodes.put('\u0008', new char[]{'\u00fb', 'H' });
        extendedCodes.put('\t', new char[]{'\u00fb', 'I' });
        extendedCodes.put('\n', new char[]{'\u00fb', 'J' });
        extendedCodes.put('\u000b', new char[]{'\u00fb', 'K' });
        extendedCodes.put('\f', new char[]{'\u00fb', 'L' });
        extendedCodes.put('\r', new char[]{'\u00fb', 'M' });
        extendedCodes.put('\u000e', new char[]{'\u00fb', 'N' });
        extendedCodes.put('\u000f', new char[]{'\u00fb', 'O' });
        extendedCodes.put('\u0010', new char[]{'\u00fb', 'P' });
        extendedCodes.put('\u0011', new char[]{'\u00fb', 'Q' });
        extendedCodes.put('\u0012', new char[]{'\u00fb', 'R' });
        extendedCodes.put('\u0013', new char[]{'\u00fb', 'S' });
        extendedCodes.put('\u0014', new char[]{'\u00fb', 'T' });
        extendedCodes.put('\u0015', new char[]{'\u00fb', 'U' });
        extendedCodes.put('\u0016', new char[]{'\u00fb', 'V' });
        extendedCodes.put('\u0017', new char[]{'\u00fb', 'W' });
        extendedCodes.put('\u0018', new char[]{'\u00fb', 'X' });
        extendedCodes.put('\u0019', new char[]{'\u00fb', 'Y' });
        extendedCodes.put('\u001a', new char[]{'\u00fb', 'Z' });
        extendedCodes.put('\u001b', new char[]{'\u00fc', 'A' });
        extendedCodes.put('\u001c', new char[]{'\u00fc', 'B' });
        extendedCodes.put('\u001d', new char[]{'\u00fc', 'C' });
        extendedCodes.put('\u001e', new char[]{'\u00fc', 'D' });
        extendedCodes.put('\u001f', new char[]{'\u00fc', 'E' });
        extendedCodes.put(' ', new char[]{' ' });
        extendedCodes.put('!', new char[]{'\u00fd', 'A' });
        extendedCodes.put('"', new char[]{'\u00fd', 'B' });
        extendedCodes.put('#', new char[]{'\u00fd', 'C' });
        extendedCodes.put('$', new char[]{'\u00fd', 'D' });
        extendedCodes.put('%', new char[]{'\u00fd', 'E' });
        extendedCodes.put('&', new char[]{'\u00fd', 'F' });
        extendedCodes.put('\'', new char[]{'\u00fd', 'G' });
        extendedCodes.put('(', new char[]{'\u00fd', 'H' });
        extendedCodes.put(')', new char[]{'\u00fd', 'I' });
        extendedCodes.put('*', new char[]{'\u00fd', 'J' });
        extendedCodes.put('+', new char[]{'\u00fd', 'K' });
        extendedCodes.put(',', new char[]{'\u00fd', 'L' });
        extendedCodes.put('-', new char[]{'-' });
        extendedCodes.put('.', new char[]{'.' });
        extendedCodes.put('/', new char[]{'\u00fd', 'O' });
        extendedCodes.put('0', new char[]{'0' });
        extendedCodes.put('1', new char[]{'1' });
        extendedCodes.put('2', new char[]{'2' });
        extendedCodes.put('3', new char[]{'3' });
        extendedCodes.put('4', new char[]{'4' });
        extendedCodes.put('5', new char[]{'5' });
        extendedCodes.put('6', new char[]{'6' });
        extendedCodes.put('7', new char[]{'7' });
        extendedCodes.put('8', new char[]{'8' });
        extendedCodes.put('9', new char[]{'9' });
        extendedCodes.put(':', new char[]{'\u00fd', 'Z' });
        extendedCodes.put(';', new char[]{'\u00fc', 'F' });
        extendedCodes.put('<', new char[]{'\u00fc', 'G' });
        extendedCodes.put('=', new char[]{'\u00fc', 'H' });
        extendedCodes.put('>', new char[]{'\u00fc', 'I' });
        extendedCodes.put('?', new char[]{'\u00fc', 'J' });
        extendedCodes.put('@', new char[]{'\u00fc', 'V' });
        extendedCodes.put('A', new char[]{'A' });
        extendedCodes.put('B', new char[]{'B' });
        extendedCodes.put('C', new char[]{'C' });
        extendedCodes.put('D', new char[]{'D' });
        extendedCodes.put('E', new char[]{'E' });
        extendedCodes.put('F', new char[]{'F' });
        extendedCodes.put('G', new char[]{'G' });
        extendedCodes.put('H', new char[]{'H' });
        extendedCodes.put('I', new char[]{'I' });
        extendedCodes.put('J', new char[]{'J' });
        extendedCodes.put('K', new char[]{'K' });
        extendedCodes.put('L', new char[]{'L' });
        extendedCodes.put('M', new char[]{'M' });
        extendedCodes.put('N', new char[]{'N' });
        extendedCodes.put('O', new char[]{'O' });
        extendedCodes.put('P', new char[]{'P' });
        extendedCodes.put('Q', new char[]{'Q' });
        extendedCodes.put('R', new char[]{'R' });
        extendedCodes.put('S', new char[]{'S' });
        extendedCodes.put('T', new char[]{'T' });
        extendedCodes.put('U', new char[]{'U' });
        extendedCodes.put('V', new char[]{'V' });
        extendedCodes.put('W', new char[]{'W' });
        extendedCodes.put('X', new char[]{'X' });
        extendedCodes.put('Y', new char[]{'Y' });
        extendedCodes.put('Z', new char[]{'Z' });
        extendedCodes.put('[', new char[]{'\u00fc', 'K' });
        extendedCodes.put('\\', new char[]{'\u00fc', 'L' });
        extendedCodes.put(']', new char[]{'\u00fc', 'M' });
        extendedCodes.put('^', new char[]{'\u00fc', 'N' });
        extendedCodes.put('_', new char[]{'\u00fc', 'O' });
        extendedCodes.put('`', new char[]{'\u00fc', 'W' });
        extendedCodes.put('a', new char[]{'\u00fe', 'A' });
        extendedCodes.put('b', new char[]{'\u00fe', 'B' });
        extendedCodes.put('c', new char[]{'\u00fe', 'C' });
        extendedCodes.put('d', new char[]{'\u00fe', 'D' });
        extendedCodes.put('e', new char[]{'\u00fe', 'E' });
        extendedCodes.put('f', new char[]{'\u00fe', 'F' });
        extendedCodes.put('g', new char[]{'\u00fe', 'G' });
        extendedCodes.put('h', new char[]{'\u00fe', 'H' });
        extendedCodes.put('i', new char[]{'\u00fe', 'I' });
        extendedCodes.put('j', new char[]{'\u00fe', 'J' });
        extendedCodes.put('k', new char[]{'\u00fe', 'K' });
        extendedCodes.put('l', new char[]{'\u00fe', 'L' });
        extendedCodes.put('m', new char[]{'\u00fe', 'M' });
        extendedCodes.put('n', new char[]{'\u00fe', 'N' });
        extendedCodes.put('o', new char[]{'\u00fe', 'O' });
        extendedCodes.put('p', new char[]{'\u00fe', 'P' });
        extendedCodes.put('q', new char[]{'\u00fe', 'Q' });
        extendedCodes.put('r', new char[]{'\u00fe', 'R' });
        extendedCodes.put('s', new char[]{'\u00fe', 'S' });
        extendedCodes.put('t', new char[]{'\u00fe', 'T' });
        extendedCodes.put('u', new char[]{'\u00fe', 'U' });
        extendedCodes.put('v', new char[]{'\u00fe', 'V' });
        extendedCodes.put('w', new char[]{'\u00fe', 'W' });
        extendedCodes.put('x', new char[]{'\u00fe', 'X' });
        extendedCodes.put('y', new char[]{'\u00fe', 'Y' });
        extendedCodes.put('z', new char[]{'\u00fe', 'Z' });
        extendedCodes.put('{', new char[]{'\u00fc', 'P' });
        extendedCodes.put('|', new char[]{'\u00fc', 'Q' });
        extendedCodes.put('}', new char[]{'\u00fc', 'R' });
        extendedCodes.put('~', new char[]{'\u00fc', 'S' });
        extendedCodes.put('\u007f', new char[]{'\u00fc', 'T' });
    }

    private void buildExtendedText()
    {
        String text = super.getText();
        String _extendedtext = "";
        for (int ii = 0; ii < text.length(); ii++)
        {
            char ch = (char)text.charAt(ii);
            char[] _val = (char[]) extendedCodes.get(ch);
            int _valLength = _val.length;
            for (int jj = 0; jj < _valLength; jj++)
            {
                char _char = _val[jj];
                _extendedtext = StringHelper.concatStrings(_extendedtext, Character.toString(_char));
            }
        }
        super.setExtendedText(_extendedtext);
    }
    
    @Override
    public char[] calculateCheckChars(){        
        char[] temp = new char[2];
        String strComp = getExtendedText(); 
        int weightedTotal = 0;
        // first check character: weights cycle 1..20 from the right, modulo 47
        for (int i= 0, textLength = strComp.length(); i<textLength; i++) {
            int K = (textLength - i) % 20;
            if (K == 0) {
              K = 20;
            }
            Character code = strComp.charAt(i);
            Code128Symbol codeSymbol = VariantConverter.<Code128Symbol>castTo(getEncodingTable().get(code), Code128Symbol.class);
            int value = codeSymbol.getCheckValue();
            weightedTotal = weightedTotal + value * K;
          }
        weightedTotal = weightedTotal % 47;
        char check1 = ' ';
        Iterator iterator = getEncodingTable().iterator();
        while (iterator.hasNext()) {
            Code128Symbol symbol = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
            if (symbol.getCheckValue() == weightedTotal)
            {
              check1 = (char)symbol.getCharacter();
              break;
            }
        }
        strComp = getExtendedText() + check1;
        temp[0] = check1;
        weightedTotal = 0;

        // second check character includes the first one, weights cycle 1..15
        for (int i= 0, textLength = strComp.length(); i<textLength; i++) {
            int K = (textLength - i) % 15;
            if (K == 0) {
              K = 15;
            }
            Character code = strComp.charAt(i);
            Code128Symbol codeSymbol = VariantConverter.<Code128Symbol>castTo(getEncodingTable().get(code), Code128Symbol.class);
            int value = codeSymbol.getCheckValue();
            weightedTotal = weightedTotal + value * K;
          }
        weightedTotal = weightedTotal % 47;

        strComp = strComp + weightedTotal;
        char check2 = ' ';
        iterator = getEncodingTable().iterator();
        while (iterator.hasNext()) {
            Code128Symbol symbol = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
            if (symbol.getCheckValue() == weightedTotal)
            {
              check2 = (char)symbol.getCharacter();
              break;
            }
        }
        strComp = strComp + check2;
        temp[1] = check2;
        return temp;
    }

    private Hashtable extendedCodes;
    private char getCharForValue(int value) {
        Iterator iterator = super.getEncodingTable().entrySet().iterator();
        while (iterator.hasNext()) {
          Code128Symbol symbol = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
          if (symbol.getCheckValue() == value) {
            return symbol.getCharacter();
          }
        }
        return '\0';
      }
}
