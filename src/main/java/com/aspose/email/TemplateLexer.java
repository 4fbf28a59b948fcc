/*
 * Splits a template string into tokens by running one of four modes (text, tag, expression, quoted
 * string), with the modes kept on a stack. nextToken dispatches on the current mode. Text mode
 * emits text runs until it meets "<tp:", "</tp:" or a single '#', which push tag or expression
 * mode; '>', "/>" and '#' pop back. A quote pushes string mode, and a '#' inside a string pushes
 * expression mode, so expressions can sit inside tag values. Line and column advance as characters
 * are consumed, and saveState/restoreState let a caller rewind.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/*
* Lexer (Lexical Analyzer) for templates
*/
class TemplateLexer
{
	/**
	 * Modes are plain int constants, and both the mode field and the stack store these ints.
	 */
	public static final class LexMode extends com.aspose.email.system.Enum
	{
		public static final int Text = 0;
		public static final int Tag = 1;
		public static final int Expression = 2;
		public static final int String = 3;

		static
		{
			com.aspose.email.system.Enum.register(new SimpleEnum(LexMode.class, Integer.class)
			{
				{
					addConstant(zbit.a(new byte[]{}), 0L);
					addConstant(zbit.a(new byte[]{}), 1L);
					addConstant(zbit.a(new byte[]{}), 2L);
					addConstant(zbit.a(new byte[]{}), 3L);
				}
			});
		}

		private LexMode()
		{
		}
	}

	/**
	 * Maps identifier text to token types 19 through 26, and is filled once at class load;
	 * lexIdentifier looks up the text after removing '=', CR and LF from it.
	 */
	static final Dictionary<String, Integer> keywords = new Dictionary<String, Integer>();

	static
	{
		keywords.set_Item("", 19);
		keywords.set_Item(zbit.a(new byte[]{}), 20);
		keywords.set_Item("", 21);
		keywords.set_Item(zbit.a(new byte[]{}), 22);
		keywords.set_Item("", 23);
		keywords.set_Item("", 24);
		keywords.set_Item(zbit.a(new byte[]{}), 25);
		keywords.set_Item(zbit.a(new byte[]{}), 26);
	}

	private int mode;
	private com.aspose.email.internal.collections.Stack<Integer> modeStack;
	/**
	 * position is an index into source; line and column start at 1 and are updated only by advance
	 * and newLine.
	 */
	private int line, column, position;
	private final String source;
	/**
	 * Start of the token being built: set by markTokenStart and read by sliceToken.
	 */
	private int tokenLine, tokenColumn, tokenStart;

	public TemplateLexer(String data)
	{
		if (data == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		this.source = data;
		this.reset();
	}

	private void pushMode(int mode)
	{
		modeStack.push(this.mode);
		this.mode = mode;
	}

	private void popMode()
	{
		this.mode = modeStack.pop();
	}

	private void reset()
	{
		modeStack = new com.aspose.email.internal.collections.Stack<Integer>();
		mode = LexMode.Text;
		// The stack is seeded with a Text entry beneath the current Text mode.
		modeStack.push(mode);
		this.line = 1;
		this.column = 1;
		this.position = 0;
	}

	/**
	 * Restores Lexer State
	 * @param state Saved state
	 */
	public final void restoreState(IntQuintet state)
	{
		while (state.fourth > modeStack.size() && modeStack.size() > 0)
		{
			modeStack.pop();
		}
		// Fields are read back in the order saveState writes them: line, column, position, stack
		// size, mode.
		this.line = state.first;
		this.column = state.second;
		this.position = state.third;
		this.mode = state.fifth;
	}

	/**
	 * Saves Lexer State
	 * @return The state of the lexer
	 */
	public final IntQuintet saveState()
	{
		return new IntQuintet(line, column, position, modeStack.size(), mode);
	}

	protected final char peek(int offset)
	{
		// Past the end this returns char 0, which every lexing method treats as end of input, so a
		// NUL inside the source ends lexing too.
		if (position + offset >= source.length())
		{
			return 0;
		}
		return source.charAt(position + offset);
	}

	protected final char advance()
	{
		// There is no bounds check here, and only the column moves; callers must call newLine
		// themselves after consuming a line break.
		char result = source.charAt(position);
		position++;
		column++;
		return result;
	}

	protected final char advanceBy(int count)
	{
		// count must be positive, and the last consumed char is returned, e.g. advanceBy(2) over
		// "##" returns '#'.
		if (count <= 0)
		{
			throw new ArgumentOutOfRangeException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}
		char result = ' ';
		while (count > 0)
		{
			result = advance();
			count--;
		}
		return result;

	}

	private void newLine()
	{
		this.line++;
		this.column = 1;
	}

	protected final TemplateToken newToken(int type, String s)
	{
		return new TemplateToken(type, s, line, column);
	}

	protected final TemplateToken sliceToken(int type)
	{
		String s = StringHelper.substring(source, tokenStart, position - tokenStart);
		// 29: string content, 3: plain text
		if (type == 29)
		{
			s = StringHelper.replace(s, zbit.a(new byte[]{}), "\"");
		}
		if (type == 29 || type == 3)
		{
			s = StringHelper.replace(s, "##", "#");
		}
		return new TemplateToken(type, s, tokenLine, tokenColumn);
	}

	protected final void skipWhitespace()
	{
		for (;;)
		{
			char c = peek(0);
			switch (c)
			{
				// CR LF counts as one line break, and a lone CR or LF also counts as one.
				case '\r':
					advance();
					if (peek(0) == '\n')
					{
						advance();
					}
					newLine();
					break;
				case '\n':
					advance();
					newLine();
					break;
				case '\t':
				case ' ':
					advance();
					break;
				default:
					return;
			}
		}
	}

	private void markTokenStart()
	{
		this.tokenLine = line;
		this.tokenColumn = column;
		this.tokenStart = position;
	}

	/**
	 * Reads next token in the source document.
	 * @return Next token; at the end of the source, an end-of-file token
	 */
	public final TemplateToken nextToken()
	{
		switch (mode)
		{
			case LexMode.Text:
				return lexText();

			case LexMode.Tag:
				return lexTag();

			case LexMode.Expression:
				return lexDefault();

			case LexMode.String:
				return lexString();
			default:
				// Reached only if mode holds a value outside the four LexMode constants.
				throw new FormatConstraintException(StringHelper.concat(new String[] {}), line, column, position);
		}
	}

	private TemplateToken lexDefault()
	{
		markTokenStart();
		char x = peek(0);
		switch (x)
		{
			case 0:
				return sliceToken(0);

			case '\t':
				// Fall through
			case ' ':
				// Fall through
			case '\r':
				// Fall through
			case '\n':
				skipWhitespace();
				// Recursing re-marks the token start after the whitespace, so it is not part of
				// the token.
				return lexDefault();

			case '(':
				advance();
				return sliceToken(11);

			case ')':
				advance();
				return sliceToken(12);

			case '[':
				advance();
				return sliceToken(17);

			case ']':
				advance();
				return sliceToken(18);

			case ',':
				advance();
				return sliceToken(14);

			case '.':
				advance();
				return sliceToken(13);

			case '-':
				// '-' starts a number only when a digit follows; otherwise it fails the letter
				// test below and reaches the exception.
				if (CharHelper.isDigit(peek(1)))
				{
					return lexNumber();
				}
				break;
			case '"':
				advance();
				pushMode(LexMode.String);
				return sliceToken(27);

			case '#':
				advance();
				// Returns to whichever mode pushed expression mode, either text or string.
				popMode();
				return sliceToken(10);

			case '0':
				// Fall through
			case '1':
				// Fall through
			case '2':
				// Fall through
			case '3':
				// Fall through
			case '4':
				// Fall through
			case '5':
				// Fall through
			case '6':
				// Fall through
			case '7':
				// Fall through
			case '8':
				// Fall through
			case '9':
				return lexNumber();
		}
		if (CharHelper.isLetter(x) || x == '_')
		{
			return lexIdentifier();
		}

		throw new FormatConstraintException(StringHelper.concat(new Object[] {}), line, column, position);

	}

	private TemplateToken lexTag()
	{
		markTokenStart();
		for (;;)
		{
			char c = peek(0);
			switch (c)
			{
				case 0:
					return sliceToken(0);

				case '\t':
					// Fall through
				case ' ':
					// Fall through
				case '\r':
					// Fall through
				case '\n':
					skipWhitespace();
					// Re-marking keeps skipped whitespace out of the next token's slice.
					markTokenStart();
					continue;
				case '>':
					advance();
					popMode();
					return sliceToken(5);

				case '=':
					advance();
					return sliceToken(8);

				case '"':
					advance();
					pushMode(LexMode.String);
					return sliceToken(27);

				case '/':
					// "/>" yields type 6 and '>' yields type 5; both leave tag mode.
					if (peek(1) == '>')
					{
						advanceBy(2);
						popMode();
						return sliceToken(6);
					}
					break;
				default:
					if (CharHelper.isLetter(c) || c == '_')
					{
						return lexIdentifier();
					}
					break;
			}

			throw new FormatConstraintException(StringHelper.concat(new Object[] {}), line, column, position);
		}

	}

	private TemplateToken lexString()
	{
		markTokenStart();
		while (true)
		{
			// Content builds up until an unescaped quote or a single '#'. If content was
			// collected, type 29 is returned without consuming the delimiter, so the next call
			// emits the quote (28) or the '#' (9). For example, a"" followed by b and a closing
			// quote gives content a""b, then 28.
			switch (peek(0))
			{
				case 0:
					return sliceToken(0);

				case '\n':
					// Fall through
				case '\r':
					// Line breaks stay in the string's slice; skipWhitespace only moves past them
					// and counts lines.
					skipWhitespace();
					continue;
				case '"':
					if (peek(1) == '"')
					{
						advanceBy(2);
						continue;
					}
					else
					{
						// The quote is consumed only when no content is pending, which keeps
						// content and closing quote as separate tokens.
						if (position == tokenStart)
						{
							advance();
							popMode();
							return sliceToken(28);
						}
					}
					break;
				case '#':
					if (peek(1) == '#')
					{
						advanceBy(2);
						continue;
					}
					else
					{
						if (tokenStart == position)
						{
							advance();
							pushMode(LexMode.Expression);
							return sliceToken(9);
						}
					}
					break;
				default:
					advance();
					continue;
			}

			return sliceToken(29);

		}

	}

	private TemplateToken lexText()
	{
		markTokenStart();
		while (true)
		{
			switch (peek(0))
			{
				case 0:
					// At end of input, pending text is returned as type 3 first, and the end token
					// 0 comes on the following call.
					if (tokenStart == position)
					{
						return sliceToken(0);
					}
					return sliceToken(3);

				case '\n':
					// Fall through
				case '\r':
					skipWhitespace();
					continue;
				case '<':
					// If text precedes the marker, that text is returned first and the marker is
					// left for the next call: "ab<tp:x" gives text "ab", then 4.
					if (peek(1) == 't' && peek(2) == 'p' && peek(3) == ':')
					{
						if (tokenStart == position)
						{
							advanceBy(4);
							pushMode(LexMode.Tag);
							return sliceToken(4);
						}
						else
						{
							return sliceToken(3);
						}
					}
					else
					{
						if (peek(1) == '/' && peek(2) == 't' && peek(3) == 'p' && peek(4) == ':')
						{
							if (tokenStart == position)
							{
								advanceBy(5);
								pushMode(LexMode.Tag);
								return sliceToken(7);
							}
							else
							{
								return sliceToken(3);
							}
						}
					}
					// A '<' that opens no tp tag is ordinary text.
					advance();
					continue;
				case '#':
					if (peek(1) == '#')
					{
						advanceBy(2);
						continue;
					}
					else
					{
						if (tokenStart == position)
						{
							advance();
							pushMode(LexMode.Expression);
							return sliceToken(9);
						}
						else
						{
							return sliceToken(3);
						}
					}
				default:
					advance();
					continue;
			}
		}

	}

	/**
	 * Consumes letters, digits, '_', '=', CR and LF, then strips '=' and line breaks before the
	 * keyword lookup. In a tag, attr="v" gives identifier "attr", then 27 for the quote. Keywords
	 * come from sliceToken with the raw slice; other identifiers get type 2 with the cleaned text
	 * and the line and column where the identifier ends.
	 */
	protected final TemplateToken lexIdentifier()
	{
		markTokenStart();
		advance();
		char c;
		for (;;)
		{
			c = peek(0);
			if (CharHelper.isLetterOrDigit(c) || c == '_' || c == '=' || c == '\r' || c == '\n')
			{
				advance();
			}
			else
			{
				break;
			}
		}

		String s = StringHelper.substring(source, tokenStart, position - tokenStart);
		s = StringHelper.replace(s, "=", StringHelper.EMPTY);
		s = StringHelper.replace(s, "\r", StringHelper.EMPTY);
		s = StringHelper.replace(s, "\n", StringHelper.EMPTY);
		if (keywords.containsKey(s))
		{
			return sliceToken(keywords.get_Item(s));
		}

		return newToken(2, s);
	}

	protected final TemplateToken lexNumber()
	{
		markTokenStart();
		// The first char, a digit or '-', is consumed without a check, so "-3" gives type 15.
		advance();
		boolean isFloat = false;
		for (;;)
		{
			char c = peek(0);
			if (CharHelper.isNumber(c))
			{
				advance();
				continue;
			}
			// Only one '.' is accepted, and only before a digit: "1.5" gives 16, while "1." gives
			// 15 and leaves '.' for the next token.
			if (c == '.' && isFloat == false && CharHelper.isNumber(peek(1)))
			{
				advance();
				isFloat = true;
				continue;
			}
			break;
		}

		if (isFloat)
		{
			return sliceToken(16);
		}
		else
		{
			return sliceToken(15);
		}
	}
}
