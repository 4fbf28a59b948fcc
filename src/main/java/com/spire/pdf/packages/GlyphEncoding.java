package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * <summary>
 * Class representing glyph encoding.
 * </summary>
 */
public class GlyphEncoding
{



	/**
	 * Glyph name used as '.notdef'.
	 */
	public static final String NOTDEF_NAME = ".notdef";

	/**
	 * Code used for undefined mappings.
	 */
	public static final int UNDEFINED_CODE = 0;

	private boolean readOnly = false;

	/**
	 * Reverse mapping.
	 */
	public Hashtable codeToName;
	/**
	 * Direct mapping.
	 */
	public Hashtable nameToCode;

	/**
	 * Initializes a new instance of the <see cref="GlyphEncoding"/> class.
	 */
	public GlyphEncoding() {
		this(false);
	}

	/**
	 * Initializes a new instance of the <see cref="GlyphEncoding"/> class.
	 *
	 * @param readOnly Not used.
	 */
	public GlyphEncoding(boolean readOnly)
	{
		codeToName = new Hashtable();
		nameToCode = new Hashtable();
	}

	/**
	 * Initializes a new instance of the <see cref="GlyphEncoding"/> class.
	 *
	 * @param enc The enc.
	 */
	public GlyphEncoding(GlyphEncoding enc)
	{
		// The maps are set only by copyFrom, so they are fully populated before this constructor
		// returns.
		copyFrom(enc);
	}

	/**
	 * Gets name of the specified glyph.
	 *
	 * @param code Glyph char code.
	 * @return Glyph name.
	 */
	public String getName(int code)
	{
		Object name = null;
		// A missing code and a code mapped to null both fall back to NOTDEF_NAME, so this method
		// never returns null.
		if(codeToName.containsKey(code))
		{
		    name = codeToName.get(code);
		}

		if (name == null)
		{
			return NOTDEF_NAME;
		}
		else
		{
			return (String)name;
		}
	}

	/**
	 * Gets code for the specified glyph name.
	 *
	 * @param name Glyph name.
	 * @return Glyph code of <see cref="GlyphEncoding.UNDEFINED_CODE"/> if there is no such code.
	 */
	public int getCode(String name)
	{
		Object code;
		// An unknown name returns UNDEFINED_CODE (0). Callers cannot tell this apart from a name
		// really mapped to code 0 unless they check containsName.
		if ((code = nameToCode.get(name)) == null)
		{
			return UNDEFINED_CODE;
		}
		else
		{
			return (int)code;
		}
	}

	/**
	 * Copies content from another instance of the <see cref="GlyphEncoding"/> class.
	 *
	 * @param enc Source instance to copy from.
	 */
	public void copyFrom(GlyphEncoding enc)
	{
		// Both maps are deep-cloned, so later mappings added to either instance do not show up in
		// the other. A null enc throws here.
		codeToName = (Hashtable)enc.codeToName.deepClone();
		nameToCode = (Hashtable)enc.nameToCode.deepClone();
	}

	/**
	 * Adds a new mapping between a code and a name to the instance.
	 *
	 * @param code Glyph code.
	 * @param name Glyph name.
	 */
	public void addMapping(int code, String name)
	{
		if (!readOnly)
		{
		    // Both maps are written so that lookups by code and by name stay in step. A repeated
		    // code or name overwrites the earlier entry in that map.
		    codeToName.put(code, name);
		    nameToCode.put(name, code);
		}
	}

	/**
	 * Adds a new mapping between a code and a name to the instance.
	 *
	 * @param octalCode Octal glyph code.
	 * @param name      Glyph name.
	 */
	public void addOctalMapping(String octalCode, String name)
	{
		if (!readOnly)
		{
			// An em dash marks a glyph with no code, so no mapping is added instead of trying to
			// parse it as octal.
			if(!"—".equals(octalCode))
			{
				addMapping(parseOctal(octalCode), name);
			}

		}
	}

	/**
	 * Sets a new mapping between a code and a name to the instance.
	 *
	 * @param code Glyph code.
	 * @param name Glyph name.
	 */
	public void setMapping(int code, String name)
	{
		if (!readOnly)
		{
			// Only the code-to-name entry is replaced. A name previously mapped to this code keeps
			// its entry in nameToCode.
			if (codeToName.containsKey(code))
			{
			    codeToName.remove(code);
			}
			codeToName.put(code, name);
			nameToCode.put(name, code);
		}
	}

	/**
	 * Sets a new mapping between a code and a name to the instance.
	 *
	 * @param octalCode Octal glyph code.
	 * @param name      Glyph name.
	 */
	public void setOctalMapping(String octalCode, String name)
	{
		if (!readOnly)
		{
			// Same em dash rule as in addOctalMapping: such entries are ignored.
			if(!"—".equals(octalCode))
			{
				setMapping(parseOctal(octalCode), name);
			}
		}
	}

	/**
	 * Determines whether the glyph by the specified name exists in the encoding.
	 *
	 * @param name Glyph name.
	 * @return <c>true</c> if mapping for the glyph exists; else <c>false</c>
	 */
	public boolean containsName(String name)
	{
		return nameToCode.containsKey(name);
	}

	/**
	 * Determines whether the glyph with such a code exists in the encoding.
	 *
	 * @param code Glyph code
	 * @return <c>true</c> if glyph with such a code exists in the encoding; else <c>false</c>
	 */
	public boolean containsCode(int code)
	{

		return codeToName.containsKey(code);
	}

	/**
	 * Gets an array containing all the names present in the encoding.
	 *
	 * @return An array containing glyph names
	 */
	public String[] getNames()
	{
		ArrayList names = new ArrayList();
		// Names come out in the hash table's iteration order, not in code order.
		Iterator et = nameToCode.keySet().iterator();
		while (et.hasNext())
		{
			String name = (String)et.next();
			msArrayList.add(names, name);

		}

		return (String[])names.toArray(new String[] {  });
	}

	/**
	 * Decodes the specified string from octal representation.
	 *
	 * @param octal Octal string.
	 * @return Parsed number.
	 */
	public static int parseOctal(String octal)
	{

		// Parsed with radix 8: "101" stands for 1*64 + 0*8 + 1 = 65.
		return Base64Codec.parseIntChecked(octal, 8);
	}

	/**
	 * Returns code of a char in the layout applied.
	 *
	 * @param c Layout-applied char.
	 * @return Glyph code in current encoding.
	 */
	public char mapChar(char c)
	{

		return (char)GlyphCharMapper.mapChar(c, this);
	}

	/**
	 * Returns a string with the same char count as the source,
	 * but with all chars processed by method OGlyphEncoding::MapChar.
	 *
	 * @param s           Layout-applied string.
	 * @param hexEncoding Not used.
	 * @return Mapped string in current encoding.
	 * @see OGlyphEncoding::MapChar .
	 */
	public String mapString(String s, boolean hexEncoding)
	{
		String os = "";
		// One output char per input char, so the result always has the same length as s.
		for (int i = 0; i < s.length(); i++)
		{
			char in = mapChar(s.charAt(i));

			os = StringHelper.appendChar(os, in);
		}

		return os;
	}

	/**
	 * Returns char in the layout equivalent to specified glyph code in a string,
	 * reverse to OGlyphEncoding::MapChar.
	 *
	 * @param code Glyph code in current encoding.
	 * @return Layout-applied char.
	 * @see OGlyphEncoding::MapChar .
	 */
	public char reverseMapChar(char code)
	{
		return (char)GlyphCharMapper.reverseMapChar(code, this);
	}

	/**
	 * Returns a string with the same char count as the source,
	 * but with all chars processed by method OGlyphEncoding::ReverseMapChar.
	 *
	 * @param s Glyph code in current encoding.
	 * @return Layout-applied string.
	 * @see OGlyphEncoding::MapChar .
	 */
	public String reverseMapString(String s)
	{
		String os = "";
		// Keeps the length one-to-one with s, as mapString does.
		for (int i = 0; i < s.length(); i++)
		{
			char in = reverseMapChar(s.charAt(i));
			os = StringHelper.appendChar(os, in);
		}

		return os;
	}

	/**
	 * Decodes a string by XOR-ing its chars, from the end, with two alternating keys.
	 *
	 * @param text Encoded string.
	 * @return Decoded string.
	 */
	public static String decodeString(String text)
	{
		int key1 = (3 ^ 5) << 4 ^ 1;
		int n = text.length();
		char[] text2 = new char[n];

		int key2 = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
		int i=n-1;
		int key3 = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		for (; i>=0;)
		{
			// Chars are processed from the end, so the last char always takes key3 and the keys
			// alternate backwards. The first char's key depends on the length: for n = 3, indices
			// 2, 1, 0 take key3, key2, key3; for n = 4, index 0 takes key2.
			text2[i]=(char)(text.charAt(i--)^key3);
			// Stops an odd-length string after its first char, before index -1 is read. An empty
			// string skips the loop and yields "".
			if (i<0) break;
			text2[i]=(char)(text.charAt(i--)^key2);
		}

		return new String(text2);
	}


}
