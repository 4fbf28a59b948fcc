package com.spire.pdf.packages;

public class NumberParser {

    public static boolean isNumberAt(byte[] testBytes, int offset) {
        if ((char) (testBytes[offset] & 255) == '-') {
            if (offset + 1 > testBytes.length - 1) {
                return false;
            } else {
                return isNumeric(testBytes[offset + 1]);
            }
        } else {
            return isNumeric(testBytes[offset]);
        }
    }

    private static boolean isNumeric(byte testByte) {
        double numValue1 = 0;
        String bString = CharsetDecoder2.getAsciiEncoding().decode(new byte[] { testByte });
        double[] numValueRef = new double[] { numValue1 };
        boolean isNumber = DecimalFormatter2.tryParse(bString, numValueRef);
        numValue1 = numValueRef[0];
        return isNumber;
    }

    public static String normalizeDecimal(String denormalizedString) {
        return denormalizedString.replace(".", CultureInfo.getCachedInvariant().getCompareInfo().getDecimalSeparator()).replace(",", CultureInfo.getCachedInvariant().getCompareInfo().getDecimalSeparator());
    }

    public static double parseDouble(String strValue) {
        String normalized = normalizeDecimal(strValue.toString());
        double retValue = -Double.MAX_VALUE;
        double[] retValueRef = new double[] { retValue };
        DecimalFormatter2.parseInto(normalized, 167, CultureInfo.getCachedInvariant(), retValueRef);
        retValue = retValueRef[0];
        return retValue;
    }
}
