/*
 * Holds one value that is either a font-weight keyword or a parsed length, with nodeFlag marking
 * which is current; toText formats whichever one that is.
 */
package com.spire.pdf.packages;

public class KeywordValue extends TokenBase {
	/**
	 * Set to true by setObjectValue and to false by setKeyword, so the most recent setter decides
	 * what toText prints.
	 */
	private boolean nodeFlag;
	private FontWeightKind keyword;
	private LengthValue objectValue;
	public LengthValue getObjectValue() {
		return objectValue;
	}
	
	/**
	 * Starts from an empty token with the DEFAULT keyword, so it is never a node.
	 */
	public KeywordValue() {		
		super(Token.createEmpty());
		setKeyword(FontWeightKind.DEFAULT);		
	}
	
	public static KeywordValue create()
    {
			return new KeywordValue();
    }
	
	/** A font-weight keyword with the token it was read from. */
	public KeywordValue(Token token, FontWeightKind weight){
		super(token);
		setKeyword(weight);
	}

	/**
	 * A token of the three listed kinds becomes a keyword whose numeric value equals the token
	 * type's value; any other token is parsed as an operand and copied into a length.
	 */
	public KeywordValue(Token token){
		super(token);
		if(token.getEncodingType() == TokenType.TOKEN_KIND_13
				|| token.getEncodingType() == TokenType.TOKEN_KIND_117
				|| token.getEncodingType() == TokenType.TOKEN_KIND_310)
		{
			setKeyword(FontWeightKind.fromValue(token.getEncodingType().getValue()));
		}
		else
		{
			setObjectValue(LengthValue.copyOf(new OperandParser(true).parse(token)));
		}
	}
	
    private void setKeyword(FontWeightKind keyword) {
    	 nodeFlag = false;
         this.keyword = keyword;		
	}

	public FontWeightKind getKeyword()
    {
        return keyword;
    }
	
    public boolean isNode()
    {
    	return nodeFlag;
    }
	
	@Override
	public String toText(){
		StringBuilder buffer = new StringBuilder();
		if(!isNode())
		{
			TextBuilder.appendValue(buffer,
                    TypeHandlerRegistry.getHandler(VariantConverter.typeOf(FontWeightKind.class)).format(getKeyword()));

		}
		else
		{
			TextBuilder.appendNullSafe(buffer,getObjectValue());
		}		
		return buffer.toString();
	}
	
	
	private void setObjectValue(LengthValue value) {
		nodeFlag = true;
        this.objectValue = value;
	}
	
	



}
