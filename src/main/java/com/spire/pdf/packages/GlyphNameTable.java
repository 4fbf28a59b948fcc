/*
 * Holds a map from integer codes to strings, built from a fixed set of code/string pairs.
 * populateDefaults feeds each pair to addMapping, which turns the code string into an int key and
 * stores the string under it through setGlyph. getGlyph reads entries back by that int key, and
 * putGlyph and setGlyph both store directly by key. The table starts empty, so populateDefaults
 * must run before lookups can find the default entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class GlyphNameTable extends Hashtable {
	/**
	 * Each call passes a key string, taken from either ColorConverter3.xorDecode or
	 * StringLookup.lookup, and a value that is either a string literal or a result of the other
	 * helper. Every pair goes through addMapping, so every key here is converted to an int before
	 * it is stored.
	 */
	public void populateDefaults() {
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), StringLookup.lookup(""));
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), "");
		addMapping(ColorConverter3.xorDecode(""), "");
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
		addMapping(StringLookup.lookup(""), ColorConverter3.xorDecode(""));
	}

	/**
	 * Passes the code string and 8 to Base64Encoder3.toInt32 and stores the name under the int it
	 * returns, so the caller supplies a string and never handles the int key.
	 */
	public void addMapping(String octalCode, String name) {
		setGlyph(Base64Encoder3.toInt32(octalCode, 8), name);
	}

	/**
	 * Stores exactly like setGlyph; the two methods can be used interchangeably.
	 */
	public void putGlyph(int key, String value) {
		super.put(key, value);
	}

	/**
	 * The cast means a value stored under this key through the inherited put methods must be a
	 * String, or this method throws ClassCastException.
	 */
	public String getGlyph(int key) {
		return (String) super.get(key);
	}

	public void setGlyph(int key, String value) {
		super.put(key, value);
	}
}
