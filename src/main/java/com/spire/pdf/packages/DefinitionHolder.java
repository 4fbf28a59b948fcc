/*
 * Holds a replaceable DefinitionCollection that starts out empty, and offers a static helper that
 * applies an alternating two-key XOR to a string.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.type1.internals.parsing.objects.DefinitionCollection;

public  class DefinitionHolder {
	private DefinitionCollection definitions;

	// ------------------------------------------------------------------------
	// Construction
	// ------------------------------------------------------------------------

	public DefinitionHolder() {
		setDefinitions(new DefinitionCollection());
	}

	// Decodes the string in place from its end, alternating two XOR keys.
	public static String decodeString(String source) {
		int length = source.length();
		char[] result = new char[length];
		// Keys pair up from the end, so for length 3, indexes 2 and 0 use 79 and index 1 uses 6.
		// The break keeps odd lengths from reading index -1, and an empty string returns empty.
		for (int col = length - 1; col >= 0; --col) {
			result[col] = (char) (source.charAt(col) ^ 79);
			col--;
			if (col < 0) {
				break;
			}
			result[col] = (char) (source.charAt(col) ^ 6);
		}

		return new String(result);
	}

	public void setDefinitions(DefinitionCollection value) {
		this.definitions = value;
	}

	public DefinitionCollection getDefinitions() {
		return this.definitions;
	}
}
