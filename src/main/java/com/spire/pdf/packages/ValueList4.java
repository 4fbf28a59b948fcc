package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class ValueList4 extends TokenBase
{
	/**
	 <para>Gets the values.</para>
	 
	*/
	public IGenericList<String> getValues()
	{
		return values;
	}

	/**
	 <para>Gets the string representing the value formatted for CSS.</para>
	 
	*/
	@Override
	public String format()
	{
		StringBuilder sb = new StringBuilder();
		if (isNone())
		{
			TextBuilder.appendString(sb, "none");
		}
		else
		{
			for (int i = 0; i < values.size(); i++)
			{
				TextBuilder.appendFormatted(sb, ErrorMessages.get(""), values.get_Item(i));
				if (i != values.size() - 1)
					TextBuilder.appendString(sb, " ");

			}
		}

		return sb.toString();
	}

	/** 
	 <para>Initializes a new instance of the <see cref="ValueList4"/> class.</para>
	 
	*/
	public ValueList4(IGenericList<Token> tokens)
	{
		super(tokens.get_Item(0));
		if ((tokens.size() == 1) && (tokens.get_Item(0).getEncodingType() == TokenType.NONE))
		{
			this.empty = true;
			return;
		}

		this.values = new List<>();
		for (Iterator i = tokens.iterator(); i.hasNext();)
		{
			Token t = (Token)i.next();
			if (t.getEncodingType() != TokenType.STRING)
				try {
					throw new ParseException2(t);
				} catch (ParseException2 e) {
					e.printStackTrace();
				}

			this.values.addItem(StringHelper.trimChars(t.getText(), '\'', '"'));
		}
	}

	/**
	 <para>Gets a value indicating whether this <see cref="ValueList4"/> is none.</para>
	 
	*/
	public boolean isNone()
	{
		return this.empty;
	}

	private boolean empty;

	/** 
	 <para>Initializes a new empty instance of the <see cref="ValueList4"/> class.</para>
	 
	*/
	public ValueList4()
	{
		super(Token.createEmpty());
	}

	/**
	 <para>Creates the empty value representing 'none'.</para>
	 
	*/
	public static ValueList4 createEmpty()
	{
		ValueList4 val = new ValueList4();
		val.empty = true;
		return val;
	}

	private IGenericList<String> values;
}
