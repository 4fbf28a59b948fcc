package com.aspose.email;

/**
 * A saved position of the {@link TemplateLexer}, to go back to after looking ahead.
 */
final class LexerState
{
	final int line;
	final int column;
	final int position;
	final int depth;
	final int mode;

	LexerState(int line, int column, int position, int depth, int mode)
	{
		this.line = line;
		this.column = column;
		this.position = position;
		this.depth = depth;
		this.mode = mode;
	}
}
