package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.StringUtil;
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
    public char[] calculateCheckDigit() {
        if (!super.getEnableCheckDigit()) {
            return null;
        }

        int weightedTotal = 0;
         buildExtendedText();
        String toCompute = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();

        int pos;
        for (pos = 0; pos < toCompute.length(); ++pos) {
            int _code = toCompute.charAt(pos);
            int _value = VariantConverter.<Code128Symbol>castTo(super.getCode93Symbols().get((char) _code), Code128Symbol.class).getValue();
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
        super.setName(TemplateTextHolder.unscramble(""));
        extendedCodes = new Hashtable();
        extendedCodes.put('\u0000', new char[]{ });
        extendedCodes.put('\u0001', new char[]{ });
        extendedCodes.put('\u0002', new char[]{ });
        extendedCodes.put('\u0003', new char[]{ });
        extendedCodes.put('\u0004', new char[]{ });
        extendedCodes.put('\u0005', new char[]{ });
        extendedCodes.put('\u0006', new char[]{ });
        extendedCodes.put('\u0007', new char[]{ });
        extendedCodes.put('\u0008', new char[]{ });
        extendedCodes.put('\t', new char[]{ });
        extendedCodes.put('\n', new char[]{ });
        extendedCodes.put('\u000b', new char[]{ });
        extendedCodes.put('\f', new char[]{ });
        extendedCodes.put('\r', new char[]{ });
        extendedCodes.put('\u000e', new char[]{ });
        extendedCodes.put('\u000f', new char[]{ });
        extendedCodes.put('\u0010', new char[]{ });
        extendedCodes.put('\u0011', new char[]{ });
        extendedCodes.put('\u0012', new char[]{ });
        extendedCodes.put('\u0013', new char[]{ });
        extendedCodes.put('\u0014', new char[]{ });
        extendedCodes.put('\u0015', new char[]{ });
        extendedCodes.put('\u0016', new char[]{ });
        extendedCodes.put('\u0017', new char[]{ });
        extendedCodes.put('\u0018', new char[]{ });
        extendedCodes.put('\u0019', new char[]{ });
        extendedCodes.put('\u001a', new char[]{ });
        extendedCodes.put('\u001b', new char[]{ });
        extendedCodes.put('\u001c', new char[]{ });
        extendedCodes.put('\u001d', new char[]{ });
        extendedCodes.put('\u001e', new char[]{ });
        extendedCodes.put('\u001f', new char[]{ });
        extendedCodes.put(' ', new char[]{ });
        extendedCodes.put('!', new char[]{ });
        extendedCodes.put('"', new char[]{ });
        extendedCodes.put('#', new char[]{ });
        extendedCodes.put('$', new char[]{ });
        extendedCodes.put('%', new char[]{ });
        extendedCodes.put('&', new char[]{ });
        extendedCodes.put('\'', new char[]{ });
        extendedCodes.put('(', new char[]{ });
        extendedCodes.put(')', new char[]{ });
        extendedCodes.put('*', new char[]{ });
        extendedCodes.put('+', new char[]{ });
        extendedCodes.put(',', new char[]{ });
        extendedCodes.put('-', new char[]{ });
        extendedCodes.put('.', new char[]{ });
        extendedCodes.put('/', new char[]{ });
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
        extendedCodes.put(':', new char[]{ });
        extendedCodes.put(';', new char[]{ });
        extendedCodes.put('<', new char[]{ });
        extendedCodes.put('=', new char[]{ });
        extendedCodes.put('>', new char[]{ });
        extendedCodes.put('?', new char[]{ });
        extendedCodes.put('@', new char[]{ });
        extendedCodes.put('A', new char[]{ });
        extendedCodes.put('B', new char[]{ });
        extendedCodes.put('C', new char[]{ });
        extendedCodes.put('D', new char[]{ });
        extendedCodes.put('E', new char[]{ });
        extendedCodes.put('F', new char[]{ });
        extendedCodes.put('G', new char[]{ });
        extendedCodes.put('H', new char[]{ });
        extendedCodes.put('I', new char[]{ });
        extendedCodes.put('J', new char[]{ });
        extendedCodes.put('K', new char[]{ });
        extendedCodes.put('L', new char[]{ });
        extendedCodes.put('M', new char[]{ });
        extendedCodes.put('N', new char[]{ });
        extendedCodes.put('O', new char[]{ });
        extendedCodes.put('P', new char[]{ });
        extendedCodes.put('Q', new char[]{ });
        extendedCodes.put('R', new char[]{ });
        extendedCodes.put('S', new char[]{ });
        extendedCodes.put('T', new char[]{ });
        extendedCodes.put('U', new char[]{ });
        extendedCodes.put('V', new char[]{ });
        extendedCodes.put('W', new char[]{ });
        extendedCodes.put('X', new char[]{ });
        extendedCodes.put('Y', new char[]{ });
        extendedCodes.put('Z', new char[]{ });
        extendedCodes.put('[', new char[]{ });
        extendedCodes.put('\\', new char[]{ });
        extendedCodes.put(']', new char[]{ });
        extendedCodes.put('^', new char[]{ });
        extendedCodes.put('_', new char[]{ });
        extendedCodes.put(' ', new char[]{ });
        extendedCodes.put('a', new char[]{ });
        extendedCodes.put('b', new char[]{ });
        extendedCodes.put('c', new char[]{ });
        extendedCodes.put('d', new char[]{ });
        extendedCodes.put('e', new char[]{ });
        extendedCodes.put('f', new char[]{ });
        extendedCodes.put('g', new char[]{ });
        extendedCodes.put('h', new char[]{ });
        extendedCodes.put('i', new char[]{ });
        extendedCodes.put('j', new char[]{ });
        extendedCodes.put('k', new char[]{ });
        extendedCodes.put('l', new char[]{ });
        extendedCodes.put('m', new char[]{ });
        extendedCodes.put('n', new char[]{ });
        extendedCodes.put('o', new char[]{ });
        extendedCodes.put('p', new char[]{ });
        extendedCodes.put('q', new char[]{ });
        extendedCodes.put('r', new char[]{ });
        extendedCodes.put('s', new char[]{ });
        extendedCodes.put('t', new char[]{ });
        extendedCodes.put('u', new char[]{ });
        extendedCodes.put('v', new char[]{ });
        extendedCodes.put('w', new char[]{ });
        extendedCodes.put('x', new char[]{ });
        extendedCodes.put('y', new char[]{ });
        extendedCodes.put('z', new char[]{ });
        extendedCodes.put('{', new char[]{ });
        extendedCodes.put('|', new char[]{ });
        extendedCodes.put('}', new char[]{ });
        extendedCodes.put('~', new char[]{ });
        extendedCodes.put('\u007f', new char[]{ });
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
                _extendedtext = StringUtil.concatStrings(_extendedtext, Character.toString(_char));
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
            Code128Symbol codeSymbol = VariantConverter.<Code128Symbol>castTo(getCode93Symbols().get(code), Code128Symbol.class);
            int value = codeSymbol.getValue();
            weightedTotal = weightedTotal + value * K;
          }
        weightedTotal = weightedTotal % 47;
        char check1 = ' ';
        Iterator iterator = getCode93Symbols().iterator();
        while (iterator.hasNext()) {
            Code128Symbol symbol = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
            if (symbol.getValue() == weightedTotal)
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
            Code128Symbol codeSymbol = VariantConverter.<Code128Symbol>castTo(getCode93Symbols().get(code), Code128Symbol.class);
            int value = codeSymbol.getValue();
            weightedTotal = weightedTotal + value * K;
          }
        weightedTotal = weightedTotal % 47;

        strComp = strComp + weightedTotal;
        char check2 = ' ';
        iterator = getCode93Symbols().iterator();
        while (iterator.hasNext()) {
            Code128Symbol symbol = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
            if (symbol.getValue() == weightedTotal)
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
        Iterator iterator = super.getCode93Symbols().entrySet().iterator();
        while (iterator.hasNext()) {
          Code128Symbol symbol = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
          if (symbol.getValue() == value) {
            return symbol.getCharacter();
          }
        }
        return '\0';
      }
}
