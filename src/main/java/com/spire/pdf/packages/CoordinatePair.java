/*
 * Holds a pair of Operand2 values parsed from one or two tokens, where a single token fills both.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class CoordinatePair extends TokenValue
{
	private Operand2 first;
	public Operand2 getFirst()
	{
		return this.first;
	}
	
	@Override
	public String toText()
	{
		StringBuilder builder = new StringBuilder();
		// Equal operands print once; otherwise second is written before first, which restores the
		// original token order.
		if (this.second.equalsOperand(this.first))
		{
			TextBuilder.appendValue(builder, this.second);
		}
		else
		{
			TextBuilder.appendFormatted(
					builder,
					SafeRunner
							.unscramble(""),
					this.second, this.first);
		}
		return builder.toString();
	}
	
	public CoordinatePair(Operand2 value)
	{
		super(Token.createEmpty());
		this.first = value;
		this.second = this.first;
	}


	private Operand2 second;
	public Operand2 getSecond()
	{
		return this.second;
	}
	
	public static CoordinatePair zero()
	{
		// Both coordinates share one zero operand.
		return new CoordinatePair(new Operand2(0f, DefaultValues2.DEFAULT));
	}
	
	public CoordinatePair(IGenericList<Token> txts)
	{
		super(txts.get_Item(0));
		if (txts.size() == 1) {
			this.second = (this.first = new OperandParser(true).parse(txts.get_Item(0)));

			return;
		}
		if (txts.size() == 2) {
			// With two tokens the first token becomes second and the second becomes first.
			this.second = new OperandParser(true).parse(txts.get_Item(0));
			this.first = new OperandParser(true).parse(txts.get_Item(1));
			return;
		}
		// For any other count the ParseException2 is caught and printed here instead of reaching
		// the caller.
		try {
			throw new ParseException2(
					txts.get_Item(3));
		} catch (ParseException2 e) {
			e.printStackTrace();
		}
	}
	
}
