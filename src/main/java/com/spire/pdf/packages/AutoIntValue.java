package com.spire.pdf.packages;

/** 
 Represents either an automatic value or an int value*/
public class AutoIntValue extends TokenBase
{
	private int number;
	private boolean auto;
	/** 
	 The numeric value of the automatic int value*/
	public int getNumber()
	{
		return number;
	}
        /** 
	 Creates an automatic int value*/
	public static AutoIntValue createAuto()
	{
		return new AutoIntValue();
	}
	/** 
	 Creates an automatic int value*/
	public AutoIntValue()
	{
		super(Token.createEmpty());
		auto = true;
	}
	
	/** 
	 If true, the value of this instance represents &quot;auto&quot;.
	 Return false, if an exact value is specified.*/
	public boolean isAuto()
	{
		return auto;
	}

	@Override
	public String toPdfString()
	{
		StringBuilder string = new StringBuilder();
		if (isAuto())
			TextBuilder.append(string,"auto");
		else
			TextBuilder.append(string,TypeHandlerRegistry.getHandler(VariantConverter.typeOf(Integer.class)).format(getNumber()));
		return string.toString();
	}
	
	/** 
	 Parses an automatic int value object.*/
	public AutoIntValue(Token token)
	{
		super(token);
		if ((token).getTokenType() == TokenType.AUTO)
		{
			auto = true;
		}
		else
		{
			number = ((Integer)TypeHandlerRegistry.getHandler(VariantConverter.typeOf(Integer.class)).read4(token)   );
		}
	}

}
