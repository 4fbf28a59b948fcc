/*
 * Splits an expression string into integer-coded tokens and hands them to a parser through
 * ExpressionTokenSource: each advance() call runs nextToken(), which dispatches on the current
 * character to single-character cases or to readNumber, readQuotedString or readWord, leaving any
 * token payload (number, string, name or QualifiedName) in tokenValue. All readers share one
 * cursor, position, over input and treat running past the end as the character '\0'. State carried
 * from the previous token (lastToken and afterIdentifier) decides whether '*' means multiplication
 * and whether a word is read as a name or must be an operator keyword.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class FormulaTokenizer implements ExpressionTokenSource {

	// keyword text -> token type
	private static Hashtable KEYWORD_TABLE = new Hashtable();

	static {
		// Entries alternate token code and keyword text; the codes form the three groups tested by
		// isTypeKeyword (274–280), isRowKeyword (296–320) and isStringOperator (322–328).
		final Object[] KEYWORD_PAIRS = { 274, "", 276, EncodedMessages.decode(""), 278, EncodedNames.decode(""), 280,
				EncodedMessages.decode(""), 296, EncodedNames.decode(""), 298, EncodedMessages.decode(""), 300, "",
				302, "", 304, EncodedNames.decode(""), 306, EncodedMessages.decode(""), 308,
				EncodedNames.decode(""), 310, EncodedMessages.decode(""), 312, EncodedNames.decode(""), 314, "",
				316, EncodedMessages.decode(""), 318, EncodedNames.decode(""), 320, EncodedMessages.decode(""), 322,
				EncodedNames.decode(""), 324, "", 326, EncodedMessages.decode(""), 328, EncodedNames.decode("") };
		int i = 0;
		for (; i < KEYWORD_PAIRS.length; i += 2) {
			// Keyed by keyword text so readWord can turn a scanned word into its token code with
			// one lookup.
			KEYWORD_TABLE.addItem(KEYWORD_PAIRS[i + 1], KEYWORD_PAIRS[i]);
		}
	}

	private static final char END_OF_INPUT = '\0';

	private String input;

	private int position;

	/**
	 * Starting at TOKEN_NONE makes the first token of the input count as being in operand
	 * position.
	 */
	private int lastToken = 258; // TOKEN_NONE

	private Object tokenValue;

	private int tokenType;

	/**
	 * Set by nextToken for tokens after which an operand is expected; advance copies it into
	 * afterIdentifier for the next token.
	 */
	private boolean consumed;

	private boolean afterIdentifier;

	private int inputLength;

	/**
	 * Reads one token starting at position, returns its code and may set tokenValue; trailing
	 * whitespace is left for advance to skip.
	 */
	private int nextToken() {
		char ch = this.peekCurrent();
		switch (ch) {
			case 0:
				return 258; // TOKEN_NONE
			case '"':
				return this.readQuotedString();
			case '(':
				consumed = true;
				readChar();
				return 272; // TOKEN_LPAREN
			case '\'':
				return this.readQuotedString();
			case '.':
				this.readChar();
				// Three cases follow a dot: ".." gives TOKEN_DOTDOT, ".5" is a number and anything
				// else is a single TOKEN_DOT.
				if (this.peekCurrent() == '.') {
					this.readChar();
					return 263; // TOKEN_DOTDOT
				} else if (isDigit(this.peekCurrent())) {
					// The dot is put back so readNumber includes it, e.g. ".5" is scanned as the
					// text ".5".
					this.unreadChar();
					return this.readNumber();
				} else {
					return 262; // TOKEN_DOT
				}
			case ':':
				readChar();
				if (this.peekCurrent() == ':') {
					consumed = true;
					readChar();
					return 265; // TOKEN_COLONCOLON
				} else {
					return 257; // TOKEN_COLON
				}
			case ',':
				consumed = true;
				readChar();
				return 267; // TOKEN_COMMA
			case '-':
				consumed = true;
				readChar();
				return 283; // TOKEN_MINUS
			case '[':
				this.consumed = true;
				this.readChar();
				return 270; // TOKEN_LBRACKET
			case ']':
				this.readChar();
				return 271; // TOKEN_RBRACKET
			case '@':
				consumed = true;
				readChar();
				return 268; // TOKEN_ATSIGN
			case '+':
				consumed = true;
				readChar();
				return 282; // TOKEN_PLUS
			case ')':
				readChar();
				return 273; // TOKEN_RPAREN
			case '*':
				readChar();
				// '*' after a token ending an operand, such as a name, number, ')' or ']', is
				// multiplication, so "a * b" yields 330; at the start or after a token that set
				// consumed, as in "(*", it yields TOKEN_STAR.
				if (previousIsNone() == false && afterIdentifier == false) {
					consumed = true;
					return 330; // TOKEN_MULTIPLY
				} else {
					return 284; // TOKEN_STAR
				}
			case '/':
				consumed = true;
				readChar();
				if (this.peekCurrent() != '/') {
					return 259; // TOKEN_SLASH
				} else {
					readChar();
					return 260; // TOKEN_DOUBLE_SLASH
				}
			case '$':
				readChar();
				consumed = true;
				return 285; // TOKEN_DOLLAR
			case '!':
				this.readChar();
				if (this.peekCurrent() == '=') {
					this.consumed = true;
					this.readChar();
					return 288; // TOKEN_NE
				} else {
          // A '!' not followed by '=' is an error.
          throw new ExpressionException(StringHelper.concat(EncodedMessages.decode(""), (char)ch, ""));

				}
			case '=':
				consumed = true;
				readChar();
				return 287; // TOKEN_EQ
			case '<':
				this.consumed = true;
				this.readChar();
				if (this.peekCurrent() == '=') {
					readChar();
					return 290; // TOKEN_LE
				} else {
					return 294; // TOKEN_LT
				}
			case '>':
				consumed = true;
				readChar();
				if (this.peekCurrent() == '=') {
					readChar();
					return 292; // TOKEN_GE
				} else {
					return 295; // TOKEN_GT
				}
			default:
				if (ch == '|') {
					this.consumed = true;
					this.readChar();
					return 286; // TOKEN_VERT
				}
				if (isDigit(ch)) {
					return readNumber();
				}
				if (Character.isLetter(ch) || ch == '_') {
					int type = readWord();
					// Type keywords expect an operand next, like binary operators.
					if (isTypeKeyword(type)) {
						consumed = true;
					}

					return type;
				}
		}
		// Any character matched by no case above ends tokenizing with an exception.
		throw new ExpressionException(StringHelper.concat(EncodedMessages.decode(""), Character
				.valueOf(ch), ""));
	}

	private boolean previousIsNone() {
		if (this.lastToken == 258) // TOKEN_NONE
		{
			return true;
		} else {
			return false;
		}
	}

	private static boolean isDigit(char c) {
		if (c < '0' || c > '9') {
			return false;
		}
		return true;
	}

	private boolean isRowKeyword(int type) {
		switch (type) {
			case 296:
			case 298:
			case 300:
			case 302:
			case 304:
			case 306:
			case 308:
			case 310:
			case 312:
			case 314:
			case 316:
			case 318:
			case 320:
				return true;
		}
		return false;
	}

	private boolean isStringOperator(int type) {
		switch (type) {
			case 322:
			case 324:
			case 326:
			case 328:
				return true;
		}
		return false;
	}

	private boolean isTypeKeyword(int type) {
		switch (type) {
			case 274:
			case 276:
			case 278:
			case 280:
				return true;
		}
		return false;
	}

	/**
	 * Scans digits, then at most one '.' and its fraction digits; a second dot stops the scan, so
	 * "1.2.3" becomes "1.2" followed by ".3", and "1." is passed to the parser as "1.".
	 */
	private int readNumber() {
		final TextBuilder tb = new TextBuilder();
		while (isDigit(this.peekCurrent())) {
			tb.appendChar(this.readChar());
		}
		if (this.peekCurrent() == '.') {
			tb.appendChar(this.readChar());
			while (isDigit(this.peekCurrent())) {
				tb.appendChar(this.readChar());
			}
		}
		this.tokenValue = DecimalFormatter2.parse(tb.toString(), PdfSettings
				.newDefault());
		return 331; // TOKEN_NUMBER
	}

	private int readQuotedString() {
		final TextBuilder tb = new TextBuilder();
		// The opening quote is remembered and the string ends at the next identical character;
		// there is no escape, so the other quote kind may appear inside.
		final char quote = this.readChar();
		while (true) {
			final char ch = this.peekCurrent();
			if (ch == quote) {
				break;
			} else if (ch == 0) {
        // Reaching the end before the closing quote is an error.
        throw new ExpressionException(StringHelper.concat(EncodedMessages.decode(""), Character
            .valueOf(quote), EncodedNames.decode("")));
      }
      tb.appendChar(this.readChar());
		}
		// Consumes the closing quote, which is not part of the value.
		this.readChar();
		this.tokenValue = tb.toString();
		return 332; // TOKEN_STRING
	}

	private char peekCurrent() {
		return this.peekChar(0);
	}

	private char peekChar(final int lookahead) {
		// Past the end this returns '\0', which nextToken treats as end of input, so an embedded
		// NUL character also ends tokenizing.
		if (this.position + lookahead >= this.inputLength) {
			return '\0';
		}
		return this.input.charAt(this.position + lookahead);
	}

	private int readWord() {
		final String name = this.readName();
		final Object term = FormulaTokenizer.KEYWORD_TABLE.get_Item(name);
		// Words missing from KEYWORD_TABLE get code 333.
		final int type = (term == null) ? 333 : ((Integer) term).intValue(); // QUALIFIED_NAME
		this.tokenValue = name;
		final char ch = this.peekCurrent();
		if (ch == ':') {
			if (this.peekChar(1) == ':') {
				// For "word::" the word must be a row keyword; its code is returned without
				// consuming "::", so the next advance yields TOKEN_COLONCOLON.
				if (term == null || !isRowKeyword(type)) {
          throw new ExpressionException(StringHelper.concat(EncodedNames.decode(""), name, ""));

				}
				return type;
			} else {
				// A single colon makes the word a prefix: the colon and any whitespace after it
				// are consumed.
				this.readChar();
				this.skipWhitespace();
				final char ch2 = this.peekCurrent();
				if (ch2 == '*') {
					this.readChar();
					// "p:*" yields a QualifiedName built from an empty string and "p".
					this.tokenValue = new QualifiedName(StringHelper.EMPTY, name);
					return 333; // QUALIFIED_NAME
				}
				final String name2 = this.readName();
				// A colon followed by something that cannot start a name is an error.
				if (name2 == null) {
          throw new ExpressionException(StringHelper.concat(EncodedMessages.decode(""), name, "", Character.valueOf(ch2)));
				}
				final char ch3 = this.peekCurrent();
				this.tokenValue = new QualifiedName(name2, name);
				// "p:f(" yields code 269; the '(' itself stays unread and becomes the next token.
				if (ch3 == '(') {
					return 269; // TOKEN_QUALIFIED_LPAREN
				}
				return 333; // QUALIFIED_NAME
			}
		} else if (previousIsNone() || afterIdentifier) {
			if (ch == '(') {
				// An unknown word before '(' is a function call form; a keyword before '(' is
				// accepted only if it is a string operator.
				if (term == null) {
					this.tokenValue = new QualifiedName(name, StringHelper.EMPTY);
					return 269; // TOKEN_QUALIFIED_LPAREN
				} else if (isStringOperator(type)) {
					return type;
				} else {
          throw new ExpressionException(StringHelper.concat(EncodedMessages.decode(""), name, ""));

				}
			} else {
				// Any word not followed by '(' here, keyword or not, is returned as a plain name.
				this.tokenValue = new QualifiedName(name, StringHelper.EMPTY);
				return 333; // QUALIFIED_NAME

			}
		} else if (term != null && isTypeKeyword(type)) {
			return type;
		} else {
      throw new ExpressionException(StringHelper.concat(EncodedNames.decode(""), name, ""));

		}

	}

	private static boolean isWhitespace(final char ch) {
		if (ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r') {
			return true;
		}
		return false;
	}

	private String readName() {
		final TextBuilder tb = new TextBuilder();
		char ch = this.peekCurrent();
		// Returns null when the current character cannot start a name, which readWord checks after
		// a colon.
		if (Character.isLetter(ch) == false && ch != '_') {
			return null;
		}
		tb.appendChar(this.readChar());
		while (true) {
			ch = this.peekCurrent();
			// '-' and '.' continue a name, so "a-b" is one name rather than a subtraction.
			if (ch != '_' && ch != '-' && ch != '.' && Character.isLetterOrDigit(ch) == false) {
				break;
			}
			tb.appendChar(this.readChar());
		}
		// Skipping trailing whitespace lets readWord's peek see the next significant character, so
		// "f (" is still a function call.
		this.skipWhitespace();
		return tb.toString();
	}

	/**
	 * Returns true only if at least one whitespace character was consumed.
	 */
	private boolean skipWhitespace() {
		if (!isWhitespace(this.peekCurrent())) {
			return false;
		}
		while (isWhitespace(this.peekCurrent())) {
			this.readChar();
		}
		return true;
	}

	private char readChar() {
		if (this.position >= this.inputLength) {
			return '\0';
		}
		return this.input.charAt(this.position++);
	}

	private char unreadChar() {
		// Only called right after reading a '.', so position is at least one there.
		if (this.position == 0) {
      throw new ExpressionException(EncodedNames.decode(""));
    }
    return this.input.charAt(--this.position);
	}

	@Override
	public int getTokenType() {
		return this.tokenType;
	}

	@Override
	public Object getValue() {
		return this.tokenValue;
	}

	@Override
	public boolean advance() {
		// Both must be reset per token: consumed is only ever set to true by nextToken, and a
		// stale tokenValue would survive tokens that set none.
		this.consumed = false;
		this.tokenValue = null;
		this.tokenType = this.nextToken();
		// Whitespace is skipped before recording state so the following nextToken starts on a
		// significant character.
		this.skipWhitespace();
		this.lastToken = this.tokenType;
		// Recorded after the token is read so the flags describe this token when the next one is
		// scanned.
		this.afterIdentifier = this.consumed;
		if (this.tokenType != 258) { // TOKEN_NONE
			return true;
		}
		return false;
	}

	/**
	 * Leading whitespace is skipped at once; a null input fails on input.length().
	 */
	public FormulaTokenizer(final String input) {
		this.input = input;
		this.position = 0;
		this.inputLength = input.length();
		this.skipWhitespace();
	}

}
