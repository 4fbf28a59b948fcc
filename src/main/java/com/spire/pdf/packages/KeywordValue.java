package com.spire.pdf.packages;

public class KeywordValue extends ComponentValue {
	private boolean nodeFlag;
	private Keyword keyword;
	private LengthValue objectValue;
	private FontWeightKind weight;
	public LengthValue getObjectValue() {
		return objectValue;
	}
	
	public KeywordValue() {		
		super(Token.createEmpty());
		setKeyword(Keyword.DEFAULT);		
	}
	
	public static KeywordValue create()
    {
			return new KeywordValue();
    }
	
	/** A font-weight keyword with the token it was read from. */
	public KeywordValue(Token token, FontWeightKind weight){
		super(token);
		this.weight = weight;
	}

	/** The font-weight keyword, or null when the value is none. */
	public FontWeightKind getWeight() {
		return weight;
	}

	public KeywordValue(Token token){
		super(token);
		if(token.getEncodingType() == TokenType.TOKEN_KIND_13
				|| token.getEncodingType() == TokenType.TOKEN_KIND_117
				|| token.getEncodingType() == TokenType.TOKEN_KIND_310)
		{
			setKeyword(Keyword.fromValue(token.getEncodingType().getValue()));
		}
		else
		{
			setObjectValue(LengthValue.copyOf(new OperandParser(true).parse(token)));
		}
	}
	
    private void setKeyword(Keyword keyword) {
    	 nodeFlag = false;
         this.keyword = keyword;		
	}

	public Keyword getKeyword()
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
                    TypeHandlerRegistry.getHandler(VariantConverter.typeOf(Keyword.class)).format(getKeyword()));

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
