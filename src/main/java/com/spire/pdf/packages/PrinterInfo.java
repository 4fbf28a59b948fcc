package com.spire.pdf.packages;

// Hidden-string holder: decodeString is a stand-in that returns the empty string.

import javax.print.PrintService;

// Class that represent printer
public class PrinterInfo {
        /**
         * Construct printer info object
         */
        public PrinterInfo(PrintService PrinterService)
        {

                this.printService = PrinterService;

        }

        // Printer service
        public PrintService printService;

        public static String decodeText(String paramVal) {
            int unusedKey = 1 << 3 ^ 1;
            int length = paramVal.length();
            char[] chars = new char[length];
            int secondKey = 5 << 3 ^ 2;
            int firstKey = (2 ^ 5) << 4 ^ 1 << 1;
            // characters are decoded from the end, alternating between the two keys
            int index = length - 1;
            while (index >= 0) {
                chars[index] = (char) (paramVal.charAt(index) ^ firstKey);
                index--;
                if (index < 0) {
                    break;
                }
                chars[index] = (char) (paramVal.charAt(index) ^ secondKey);
                index--;
            }
            return new String(chars);
        }

	

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
