/*
 * Horizontal and vertical position offsets built from one or two tokens. assignOffset routes
 * LEFT/RIGHT tokens to horizontal and TOP/BOTTOM to vertical, and fills other tokens horizontal
 * first. Any side still unset afterwards gets PositionOffset.createDefault().
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OffsetPair extends TokenValue
{
	private PositionOffset verticalOffset;
	private PositionOffset horizontalOffset;

	@Override
	public String describe()
	{
		StringBuilder builder = new StringBuilder();
		// Formats the horizontal offset first, then the vertical, through a resource format
		// string.
		TextBuilder.appendFormat(builder, ResourceStrings.decode(""), this.getHorizontalOffset(), this.getVerticalOffset());
		return builder.toString();
	}

	public static OffsetPair createDefault()
	{
		return (new OffsetPair(PositionOffset.createDefault(), PositionOffset.createDefault()));
	}

	public PositionOffset getHorizontalOffset()
	{
		return this.horizontalOffset;
	}

	private static boolean isVerticalToken(Token token)
	{
		return token.getType() == TokenType.TOP || token.getType() == TokenType.BOTTOM;
	}

	private OffsetPair(PositionOffset horizontalOffset, PositionOffset verticalOffset)
	{
		super(Token.createEmpty());
		this.horizontalOffset = horizontalOffset;
		this.verticalOffset = verticalOffset;
	}

	private static boolean isHorizontalToken(Token token)
	{
		return token.getType() == TokenType.LEFT || token.getType() == TokenType.RIGHT;
	}

	public PositionOffset getVerticalOffset()
	{
		return this.verticalOffset;
	}

	public OffsetPair(IGenericList<Token> tokens)
	{
		super(tokens.get_Item(0));
		if(tokens.size() == 1)
		{
			this.assignOffset(tokens.get_Item(0));
		}
		else
		{
			if(tokens.size() == 2)
			{
				this.assignOffset(tokens.get_Item(0));
				this.assignOffset(tokens.get_Item(1));
			}
			else
			{
				// More than two tokens: the exception is printed and neither offset is assigned
				// here, so both fall back to defaults below.
				try
				{
					throw new ParseException2(tokens.get_Item(2));
				}
				catch(ParseException2 ex)
				{
					ex.printStackTrace();
				}
			}
		}

		if(this.horizontalOffset == null)
		{
			this.horizontalOffset = PositionOffset.createDefault();
		}

		if(this.verticalOffset == null)
		{
			this.verticalOffset = PositionOffset.createDefault();
		}

	}

	private void assignOffset(Token token)
	{
		if(isHorizontalToken(token))
		{
			this.horizontalOffset = new PositionOffset(token);
		}
		else
		{
			if(isVerticalToken(token))
			{
				this.verticalOffset = new PositionOffset(token);
			}
			else
			{
				// Example: TOP followed by a plain token sets vertical from TOP, then the plain
				// token lands in horizontal because horizontal is still null.
				if(this.horizontalOffset == null)
				{
					this.horizontalOffset = new PositionOffset(token);
				}
				else
				{
					this.verticalOffset = new PositionOffset(token);
				}
			}
		}

	}

}
