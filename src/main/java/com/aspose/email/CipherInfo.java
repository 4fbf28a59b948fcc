/*
 * Holds a cipher's name, alias and text, and derives a key size from the text by finding its
 * normalized form among sixteen strings in a fixed name table and mapping that position to a
 * number.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;

class CipherInfo
{
	private String name;
	public final String getName()
	{
		return this.name;
	}
	public final void setName(String value)
	{
		this.name = value;
	}
	private String alias;
	public final String getAlias()
	{
		return this.alias;
	}
	public final void setAlias(String value)
	{
		this.alias = value;
	}
	private String text;
	public final void setText(String value)
	{
		this.text = value;
	}
	public final int getKeySize()
	{
		// The text must be set first, and it is normalized so that it matches the table's form;
		// any result outside 0 to 15 falls through to 30.
		switch (defaultInfo.indexOf(StringHelper.normalize(text)))
		{
			case 0:
			case 1:
			case 2:
				return 2;
			case 3:
			case 4:
				return 3;
			case 5:
			case 6:
				return 20;
			case 7:
				return 4;
			case 8:
			case 9:
				return 5;
			case 10:
			case 11:
			case 12:
			case 13:
				return 64;
			case 14:
				return 6;
			case 15:
				return 11;
			default:
				return 30;
		}
	}

	private static final NameTable defaultInfo = new NameTable("", "",MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), "", "", "", MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
}
