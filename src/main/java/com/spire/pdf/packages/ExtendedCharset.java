/*
 * A Charset base whose encoders and decoders share one NameMapper, built from the mapping name,
 * and the lenient flag. Subclasses decide which characters can be encoded and how many bytes they
 * take.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.List;

public abstract class ExtendedCharset extends Charset {

	/**
	 * contains compares the given charset's name only against this fixed list, not against this
	 * charset's own aliases.
	 */
	private static final List aliases = Arrays.asList(new String[] {ZIP32000.unscrambleMessage(""),
			"", "", OpenTypeLayoutTable.xorString(""), ZIP32000.unscrambleMessage(""), OpenTypeLayoutTable.xorString("") });

	public NameMapper lookup;
	public final boolean lenient;

	@Override
	public boolean contains(Charset charset) {
		return aliases.contains(charset.name());
	}

	public abstract boolean canEncode(char ch);

	public abstract byte getAverageBytesPerChar();

	public abstract byte getMaxBytesPerChar();

	public ExtendedCharset(String canonicalName, String[] aliasNames,
			String mappingName, boolean lenient) {
		super(canonicalName, aliasNames);

		this.lookup = new NameMapper(mappingName);
		this.lenient = lenient;
	}

	@Override
	public CharsetEncoder newEncoder() {
		// Each call returns a new encoder, but all of them share the same lookup instance.
		return new ExtendedEncoder(this, this.lookup, this.lenient);
	}

	@Override
	public CharsetDecoder newDecoder() {
		return new ExtendedDecoder(this, this.lookup, this.lenient);
	}
}
