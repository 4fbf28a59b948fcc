/*
 * Scans its token against a builder list and keeps the scanned tokens as its own. It then turns
 * the scanner's token into a ParseResult. Literal tokens become results directly; all others go
 * through OperandParser to attach an operand.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExpressionNode extends TokenListBase<ParseResult> {

	public ExpressionNode(Token token, IGenericList<Token> nodes) {

		super(TokenType2.EXPRESSION, token, nodes);
	}

	private ExpressionNode() {
	}

	public static ExpressionNode emptyNode() {
		
		return new ExpressionNode(ParseResult.createAuto());
	}

	public ExpressionNode(ParseResult expression) {
		
		super(TokenType2.EXPRESSION, expression);
	}

	@Override
	public ParseResult parseValues(IGenericList<Token> builder) {
		
		// Scanning replaces this node's token list on every call, so repeated parses overwrite
		// earlier results.
		TokenScanner parser = new TokenScanner(getToken(), builder);
		parser.scan();
		setTokens(parser.getTokens());
		
		switch (parser.getToken().getType()) {
	
			case LITERAL:
				
				return new ParseResult(parser.getToken());
				
			default:
				
				Operand2 operand = null;
				// The one-element array acts as an out parameter that tryParse fills.
				Operand2[] operands = new Operand2[] {operand};
				
				boolean success = new OperandParser().tryParse(
						parser.getToken(), operands);
				operand = operands[0];

				if (!success) {

					// The exception is thrown and caught at once, so a failed parse only prints a
					// stack trace and still returns a result whose operand is null.
					try {
						
						throw new ParseException2(parser.getToken());
					} catch (ParseException2 e) {
						
						e.printStackTrace();
					}
				}
				
				return new ParseResult(parser.getToken(), operand);
        }
	}

	@Override
	public TokenListBase<ParseResult> newInstance() {
		
		// Uses the private no-argument constructor, so the copy starts with no token.
		return new ExpressionNode();
	}
}
