package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public class ContentReader  implements IEnumerable<EncodedText2>,IEnumerator<EncodedText2>
{
	public ContentReader(String content)
	{
		lexer = new ContentLexer(content);
		lexer.initialize();
	}

	@Override
	public void  reset(){
		lexer.reset();
	}

	@Override
	public  boolean  hasNext()
	{
		while (lexer.hasNext())
		{
			EncodedText2 token = next();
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
		if (lexer != null)
		{
			lexer.dispose();
			lexer = null;
		}
	}

	public EncodedText2  nextRequired()
	{
		if (!hasNext()) throw new IllegalStateException(ErrorMessages37.getMessage(""));
		return next();
	}

	@Override
	public  EncodedText2  next()
	{
		return lexer.next();
	}

	public void  addDefinition(CachedToken definition)
	{
		lexer.register(definition);
	}

	@Override
	public IEnumerator<EncodedText2> iterator()
	{
		return this;
	}

	private ContentLexer lexer;
}
