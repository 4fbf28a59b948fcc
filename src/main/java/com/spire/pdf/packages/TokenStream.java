package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * Wraps a CssLexer built from a CSS string and serves its tokens as both the iterable and its own
 * iterator, so every iteration shares one lexer position.
 */
public class TokenStream  implements IEnumerable<Token>,IEnumerator<Token>
{
	public TokenStream(String content)
	{
		lexer = new CssLexer(content);
		lexer.initialize();
	}

	@Override
	public void  reset(){
		lexer.reset();
	}

	@Override
	public  boolean  hasNext()
	{
		// Pulls tokens while the lexer has more and returns true at the first one not typed
		// SKIPPED.
		while (lexer.hasNext())
		{
			Token token = next();
			if (token.getEncodingType() != TokenType.SKIPPED)
			{
				return true;
			}
		}

		return false;
	}

	public boolean  matchesTokenType(TokenType... types)
	{
		return lexer.matchesAny(types);
	}

	@Override
	public void   remove () {

	}

	public void  close()
	{
		// The lexer is nulled after disposal, so a second close does nothing.
		if (lexer != null)
		{
			lexer.dispose();
			lexer = null;
		}
	}

	public Token  nextRequired()
	{
		if (!hasNext()) throw new IllegalStateException(ErrorMessages37.getMessage(""));
		return next();
	}

	@Override
	public  Token  next()
	{
		return lexer.next();
	}

	public void  addDefinition(CachedToken definition)
	{
		lexer.register(definition);
	}

	@Override
	public IEnumerator<Token> iterator()
	{
		return this;
	}

	private CssLexer lexer;
}
