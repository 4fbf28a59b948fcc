/*
 * Holds a parsed expression as a typed token list, and parseValues turns a token list into a
 * ParsedExpression.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExpressionList extends TokenListBase<ParsedExpression> {

	/**
	 * Builds a list that holds an empty expression.
	 */
	public static ExpressionList createDefault() {
		return new ExpressionList(ParsedExpression.empty());
	}

	@Override
	public TokenListBase<ParsedExpression> newInstance() {
		// Gives the base class a fresh list through the private constructor.
		return new ExpressionList();
	}

	private ExpressionList() {
		super();
	}
	public ExpressionList(ParsedExpression value) {
		super(TokenType2.EXPRESSION, value);
	}

	public ExpressionList(Token firstToken,
			IGenericList<Token> followingTokens) {
		super(TokenType2.EXPRESSION, firstToken, followingTokens);
	}

	@Override
	public ParsedExpression parseValues(IGenericList<Token> tokens) {

	    // An empty token list is reported but still turned into a value.
	    if(tokens.size() == 0)
	    {
		try{
		    // The exception is thrown and caught at once only to print a stack trace naming this
		    // list's token.
		    throw new ParseException2(getToken());
		}
		catch(ParseException2 e) {
		    e.printStackTrace();
		}
	    }
	    
	    return new ParsedExpression(tokens);

	}

}
