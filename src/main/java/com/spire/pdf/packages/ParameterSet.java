/*
 * Holds a parsed value that is either a leading flag or a primary length, optionally followed by a
 * trailing flag, and turns it back into text through describe. The default constructor sets the
 * primary to 1.0 with DefaultValues2.DEFAULT_VALUE. The list constructor reads tokens in order and
 * sets the flags from the token types it meets.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.charsets.euc_kr.CharsetProvider;

public class ParameterSet extends TokenBase
{
	private boolean hasLeadingFlag;

	private LengthValue primary;

	private boolean hasTrailingFlag;

	public static ParameterSet create()
	{
		return new ParameterSet();
	}

	public LengthValue getPrimary()
	{
		return this.primary;
	}

	public ParameterSet()
	{
		super(Token.createEmpty());
		this.primary = new LengthValue(
				1.0F,
				DefaultValues2.DEFAULT_VALUE);
	}

	/**
	 * A token after the value that is not the trailing flag makes this constructor throw
	 * ParseException2.
	 */
	public ParameterSet(IGenericList<Token> tokens)
	{
		super(Token.createEmpty());
		IEnumerator enumerator = tokens.iterator();
		enumerator.hasNext();
		Token first = (Token) enumerator.next();
		if (first.getEncodingType() == TokenType.LEADING_FLAG)
		{
			this.hasLeadingFlag = true;
		}
		else
		{
			this.primary = new LengthValue((Token) enumerator.next());
		}
		if (enumerator.hasNext())
		{
			Token next = (Token) enumerator.next();
			if (next.getEncodingType() == TokenType.TRAILING_FLAG)
			{
				this.hasTrailingFlag = true;
			}
			else
			{
				ParseException2 exception = new ParseException2((Token) enumerator.next());
				throw exception;
			}
		}
	}

	public boolean isLeadingFlag()
	{
		return this.hasLeadingFlag;
	}

	public boolean isTrailingFlag()
	{
		return this.hasTrailingFlag;
	}

	@Override
	public String describe()
	{
		StringBuilder builder = new StringBuilder();
		// The leading flag takes priority, so the text is "from-image" and primary is not printed
		// even if set.
		if (this.isLeadingFlag())
		{
			TextBuilder.appendLiteral(builder, "from-image");
		}
		else
		{
			if (primary != null)
			{
				TextBuilder.appendNullSafe(builder, primary);
			}
		}
		if (this.hasTrailingFlag)
		{
			TextBuilder.appendFormatted(
					builder,
					CharsetProvider.unscramble(""),
					this.hasTrailingFlag);
		}
		return builder.toString();
	}

}
