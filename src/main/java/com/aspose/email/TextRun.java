package com.aspose.email;

/**
 * A run of a tokenized text, as {@link TextRunReader} reads it: its type code, the number of
 * source bytes it covers, the character it stands for, and how the reader takes it. The maker of
 * the runs, which knows the codes of its types, gives the category of each run:
 * <ul>
 * <li>plain runs carry no text and are skipped;</li>
 * <li>copy runs are gathered as bytes before they are decoded: the bytes of the source (type
 * 0x7000), one byte given by the character code (0x8000), or spaces (0xA000);</li>
 * <li>fill runs stand for one character, given by its code point;</li>
 * <li>text runs are decoded from the source bytes in the current code page.</li>
 * </ul>
 */
class TextRun
{
	static final int PLAIN = 0;
	static final int COPY = 1;
	static final int FILL = 2;
	static final int TEXT = 3;

	private final int category;
	private final int type;
	private final int length;
	private final int charCode;

	TextRun(int category, int type, int length, int charCode)
	{
		this.category = category;
		this.type = type;
		this.length = length;
		this.charCode = charCode;
	}

	/**
	 * Gets the type code of the run; 0x9000 marks the end of a text block.
	 */
	final int getType()
	{
		return type;
	}

	/**
	 * Gets the number of source bytes the run covers (the low 16 bits count).
	 */
	final int getLength()
	{
		return length;
	}

	/**
	 * Gets the character the run stands for: a byte of the code page for a copy run, a code point
	 * for a fill run.
	 */
	final int getCharCode()
	{
		return charCode;
	}

	final boolean isPlain()
	{
		return category == PLAIN;
	}

	final boolean isCopy()
	{
		return category == COPY;
	}

	final boolean isFill()
	{
		return category == FILL;
	}
}
