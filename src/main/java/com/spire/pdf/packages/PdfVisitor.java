/*
 * Declares a visit hook over a PdfDocumentContext for subclasses and adds a static string decoder.
 */
package com.spire.pdf.packages;

public abstract class PdfVisitor {
	
	public abstract void visit(PdfDocumentContext context);
	
	// XOR-decodes the string from its end, alternating between two keys.
	public static String decodeString(String input) {
		int seed = (2 ^ 5) << 4 ^ 3 << 1;
		int count = input.length();
		char[] result = new char[count];
		int diff = 5 << 4 ^ 3;
		int delta = 4 << 3 ^ 5;
		// Working downward in pairs, the last character takes delta and the one before it takes
		// diff, so a three-character input gets delta, diff, delta.
		for (int i = count - 1; i >= 0; --i) {
			result[i] = (char) (input.charAt(i) ^ delta);
            if (--i < 0) {
                break;
            }
            result[i] = (char) (input.charAt(i) ^ diff);
        }
		return new String(result);
	}
}
