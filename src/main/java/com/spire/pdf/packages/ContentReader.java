package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * Helpers for reading content streams.
 */
public class ContentReader implements IEnumerable<EncodedText2>, IEnumerator<EncodedText2> {

    private SequenceHolder parser;
    private ContentSource source;

    public ContentSource getSource() {
        return source;
    }

    public ContentReader(ContentSource source) {
        this.source = source;

        parser = SequenceHolder.getInstance(source.getEncoded());
    }

    public ContentObject readObject(ResourceSet parentResources) throws ContentException {
        try {
            BlockRecord contentDesc = parser.getAlgorithm();

            FilteredStream filtered = parentResources.getFilter(contentDesc.getFilterName());

            ByteArrayInputStream contentBytes = new ByteArrayInputStream(contentDesc.getContent().toByteArray());
            ContentObject content = new ContentObject(contentDesc.getType(),
                    filtered.wrap(contentBytes));

            return content;
        } catch (Exception ex) {
            throw new ContentException(LeftDelimiter.decrypt("") + ex.getMessage(), ex);
        }
    }

    public byte[] readBytes(ResourceSet parentResources) throws ContentException {
        try {
            ContentObject content = this.readObject(parentResources);
            return ByteUtil.readAll(content.getStream());
        } catch (IOException ex) {
            throw new ContentException(NameLookup.decrypt("") + ex.getMessage(), ex);
        }
    }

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
