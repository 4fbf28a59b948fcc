/*
 * Splits text into tokens at a delimiter, comma by default. Inside double quotes, or right after a
 * backslash outside them, the delimiter does not end a token, and the quotes and backslashes stay
 * in the token. Each nextToken call resumes one past position.
 */
package com.spire.pdf.packages;

public class DelimitedTokenizer
{
	
	
	private int position;
	private String text;
	private StringBuffer token = new StringBuffer();
	private char delimiter;
	
	public DelimitedTokenizer(String text)
	{
		this(text, ',');
	}
	
	public DelimitedTokenizer(String text,char delimiter)
	{
		
		this.text = text;
		// Starting at -1 makes the first read begin at index 0, so even empty text yields one
		// empty token before hasMoreTokens turns false.
		this.position = -1;
		this.delimiter = delimiter;
	}

	public boolean hasMoreTokens()
	{
		return this.position != this.text.length();
	}

	public String nextToken()
	{
		if (this.position == this.text.length())
		{
			return null;
		}
		else
		{
			boolean inQuote = false;
			boolean escaped = false;
			this.token.setLength(0);
			int start = this.position + 1;
			while (start < this.text.length())
			{
				char c;
				if ((c = this.text.charAt(start)) == '"')
				{
					if (!escaped)
					{
						inQuote = !inQuote;
					}
					this.token.append(c);
					escaped = false;
				}
				else if (!escaped && !inQuote)
				{
					if (c == '\\')
					{
						this.token.append(c);
						escaped = true;
					}
					else
					{
						if (c == this.delimiter)
						{
							break;
						}
						this.token.append(c);
					}
				}
				else
				{
					this.token.append(c);
					escaped = false;
				}
				++start;
			}
			// Position stops on the delimiter or at text length, so a,"b,c", gives a, then "b,c",
			// then a final empty token.
			this.position = start;
			return this.token.toString();
		}
	}
	
	

	public static String decodeString(String str)
	{
		int i,keyA,keyB;
		keyB = (2 ^ 5) << 4 ^ 5; //117
		keyA = (1<<3)^2; //10
		char[] buffer;
		int j;
		buffer = new char[str.length()];
		// Walks from the last character backward, XORing it with keyB and the character before it
		// with keyA, alternately.
		for(i = buffer.length -1; i >=0;)
		{
			j = i;
			buffer[j] = (char)(str.charAt(i--) ^ keyB);
			if(i >= 0)
			{
				j = i;
				buffer[j] = (char)(str.charAt(i--) ^ keyA);
			}
		}
		return new String(buffer);
	}	
	
}
