package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;

/// <summary>
/// Represents class used to parse string into tokens.
/// </summary>
class Tokenizer {
	/// <summary>
	/// Gets or sets the delimiters.
	/// </summary>
	/// <value>
	/// The delimiters.
	/// </value>
	private char[] delimiters = StringHelper.g(StringDecoder.a(new byte[]{}));

	/// <summary>
	/// Gets or sets a value indicating whether this parser returns the delimiter characters as tokens.
	/// </summary>
	/// <value>
	/// True to return delimiters.
	/// </value>
	private boolean returnDelimiters;

	/// <summary>
	/// The input
	/// </summary>
	private final char[] input;

	/// <summary>
	/// The position
	/// </summary>
	private long position;

	/// <summary>
	/// Initializes a new instance of the Tokenizer class.
	/// </summary>
	/// <param name="input">Input string.</param>
	public Tokenizer(String input) {
		ArgumentChecker.a(input, StringDecoder.a(new byte[]{}));
		this.input = StringHelper.g(input);
	}

	/// <summary>
	/// Initializes a new instance of the Tokenizer class.
	/// </summary>
	/// <param name="input">Input string.</param>
	/// <param name="delimiters">The delimiters.</param>
	public Tokenizer(String input, String delimiters) {
		this(input);
		ArgumentChecker.a(delimiters, StringDecoder.a(new byte[]{}));
		this.delimiters = StringHelper.g(delimiters);
	}

	/// <summary>
	/// Initializes a new instance of the Tokenizer class.
	/// </summary>
	/// <param name="input">Input string.</param>
	/// <param name="delimiters">The delimiters.</param>
	/// <param name="returnDelimiters">True to return delimiters.</param>
	public Tokenizer(String input, String delimiters, boolean returnDelimiters) {
		this(input, delimiters);
		this.returnDelimiters = returnDelimiters;
	}

	/// <summary>
	/// Get next token.
	/// </summary>
	/// <returns>Next token.</returns>
	public final String nextToken() {
		if (this.position == this.input.length) {
			return null;
		}

		if (Array.indexOf(Array.boxing(this.delimiters), Character.valueOf(this.input[(int) this.position])) != -1 && this.returnDelimiters) {
			return StringHelper.a(new Object[]{"", Character.valueOf(this.input[(int) this.position++])});
		}

		return this.scanToken(this.delimiters);
	}

	/// <summary>
	/// Scans the token.
	/// </summary>
	/// <param name="delimiters">The scan delimiters.</param>
	/// <returns>The token.</returns>
	private String scanToken(char[] delimiters) {
		TextBuilder sb = new TextBuilder();
		long start = this.position;
		while (Array.indexOf(Array.boxing(delimiters), Character.valueOf(this.input[(int) this.position])) != -1) {
			if (++this.position == this.input.length) {
				this.position = start;
				return null;
			}
		}

		while (Array.indexOf(Array.boxing(delimiters), Character.valueOf(this.input[(int) this.position])) == -1) {
			sb.a(this.input[(int) this.position]);
			if (++this.position == this.input.length) {
				break;
			}
		}

		return sb.toString();
	}

	/// <summary>
	/// Returns whether operation NextToken will be succeed.
	/// </summary>
	/// <returns>Whether operation NextToken will be succeed.</returns>
	public final boolean hasMoreTokens() {
		long pos = this.position;
		try {
			return this.nextToken() != null;
		} finally {
			this.position = pos;
		}
	}
}
