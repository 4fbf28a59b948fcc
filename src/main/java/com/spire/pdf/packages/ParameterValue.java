/*
 * Holds one parsed parameter token, either the keyword form flagged as normal or a numeric
 * operand. The token constructor switches on the token's encoding type: NORMAL sets the flag, and
 * any other type is parsed by OperandParser into value. getText renders the text "normal", or else
 * the operand.
 */
package com.spire.pdf.packages;

public class ParameterValue extends TokenBase
{
	private Operand2 value;
	private boolean normal;
	
	public Operand2 getValue()
	{
		return value;
	}
	
	public static ParameterValue createNormal()
	{
		return new ParameterValue(true);
	}
	
	public ParameterValue(Token token)
	{
		super(token);
		switch (token.getEncodingType())
		{
			case NORMAL:
				normal = true;
				break;

			default:
			{
				// tryParse passes the operand back through this one-element array, while its
				// boolean result only reports success.
				Operand2[] operandContainer = new Operand2[]{value};
				boolean error = !(new OperandParser(true)).tryParse(token, 
						operandContainer );
				value = operandContainer[0];
				if (error)
				{{	
					try {
						throw new ParseException2(token);
					} catch (ParseException2 e) {
						e.printStackTrace();
					}
				}
				}
				// Negative values are rejected for this format
				if ((value.getDefaults() == DefaultValues2.NON_NEGATIVE) && (value.getValue() < 0))
				{{
					try {
						throw new ParseException2(token);
					} catch (ParseException2 e) {
						e.printStackTrace();
					}
				}
				}
				break;
			}
		}
	}

	@Override
    public String getText()
	{
		StringBuilder token = new StringBuilder();
		if (isNormal())
		{
			StringBuilder tempVar = token;
			TextBuilder.appendText(tempVar, "normal");
		}
		else
		{
			StringBuilder tempVar2 = token;
			TextBuilder.appendNullSafe(tempVar2, getValue());
		}
		return token.toString();
	}

	public boolean isNormal()
	{
		return normal;
	}
	
	/**
	 * Builds a value with an empty token and no operand; createNormal calls it with true.
	 */
	public ParameterValue(boolean normal)
	{
		super(Token.createEmpty());
		this.normal = normal;
	}
}
