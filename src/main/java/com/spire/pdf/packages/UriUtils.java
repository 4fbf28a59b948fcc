/*
 * Provides string helpers for hrefs and file names. isAbsoluteUri treats an href as absolute when
 * it has a scheme colon after position 1, a drive-letter path or the schemeless marker. resolveUri
 * unescapes first and resolveHref does not, but both return absolute hrefs unchanged and join
 * relative ones to the base with combinePath. encodeIfNeeded escapes an href only when
 * hasMalformedEscape finds a listed character or an invalid percent sequence.
 */
package com.spire.pdf.packages;

public class UriUtils
{
	private UriUtils()
	{}
	
	private static char[] noChars = new char[] {};
	private static final String EMPTY_TEXT = "";
	//////////////////////////////////////////////////返回一个新的字符串通过连接相对部分上的基础部分的值
	public static String combinePath(String basePart, String relativePart)
	{
		// A base that isNotEmpty rejects returns the relative part unchanged, with no separator
		// added.
		if (!StringUtils2.isNotEmpty(basePart))
		{
			return relativePart;
		}

		String oldBasePart = basePart;

		String separator = "";
		
		if (oldBasePart.indexOf(StringDecoder.decode("")) != -1) //基础部分包含该子串时改用另一个分隔符
		{
			separator = Angle.decode("");
		}

		if (oldBasePart.endsWith(separator)) //是字符串尾是否与separator比较
		{
			return basePart + relativePart;
		}
		
		return basePart + separator + relativePart;
	}

	private static  boolean hasMalformedEscape(String href)
	{
		if (!StringUtils2.isNotEmpty(href))
		{
			return false;
		}
		
		// Drive paths and schemeless hrefs are left as they are.
		if (isWindowsDrivePath(href) || isSchemeless(href))
		{
			return false;
		}

		// Any listed character needs escaping.
		if (StringHelper.indexOfAnyChars(href, noChars) >= 0)
		{
			return true;
		}

		// A '%' is tested only when two characters follow it, so "a%zz" counts as malformed but a
		// truncated "a%z" at the end does not.
		for (int pos = 0; pos < href.length(); pos = pos + 1)
		{
			// Validate hex digits in escape sequences.
			if ((href.charAt(pos)) == '%' && pos + 2 < href.length() && !isEscapeSequence(href.substring(pos,pos + 3)))
			{
				return true;
			}
		}
		
		return false;
	}

	  //////////////////去掉标签
	public static String stripFragment(String href)
	{
		int hashIndex;
		// Splits at the first '#'; for example, "a.html#top" gives "a.html", and getFragment gives
		// "top".
		if ((hashIndex = href.indexOf('#')) < 0)
		{
			return href;
		}
		
		return href.substring(0, hashIndex);
	}

	public static boolean startsWithMarker(String href)
	{
        return href.startsWith("");
	}
	
	public static boolean startsWithSchemeMarker(String href)
	{
        return href.startsWith(StringDecoder.decode(""));
	}

	private static  char decodeEscape(String s)
	{
		// Decode the two hex digits to a character.
		return (char) ((StringUtils2.hexDigitValue(s.charAt(1)) * 16) + StringUtils2.hexDigitValue(s.charAt(2)));
	}


	////////////////////////////////////////////////////返回一个新的字符串，它是基本URL与相对URL的组合
	public static String resolveUri(String baseUri, String originalUri)
	{
		// Unescaping happens before the absolute test, so escaped characters take part in the
		// classification.
		originalUri = unescapeUri(originalUri);

		// Leave absolute URIs alone.
		if (isAbsoluteUri(originalUri))
		{
			return originalUri;
		}
		
		return combinePath(baseUri, originalUri);
	}

	  ////////////////////////////////方法，将相对路径与基础路径组合
	public static String resolveHref(String baseUri, String originalUri)
	{
		// Leave absolute URIs alone.
		if (isAbsoluteUri(originalUri))
		{
			return originalUri;
		}
		
		baseUri = combinePath(baseUri, originalUri);
		
		return baseUri;
	}

	public static String unescapeUri(String href)
	{
		if (!StringUtils2.isNotEmpty(href))
		{
			return href;
        }
		
		StringBuilder result = new StringBuilder();
		
		int pos = 0;
		
		while (pos < href.length())
		{
			String s;
			int c = href.charAt(pos);
			// A valid escape collapses three characters into one and skips ahead by 3, for example
			// "a%20b" gives a space at pos 1 and continues at 4; an invalid '%' is copied
			// literally.
			if (c == '%' && pos + 2 < href.length() && isEscapeSequence(s = href.substring(pos, pos + 3)))
			{
				// Decode the two hex digits to a character.
				result.append(decodeEscape(s));
				pos = pos + 3;
			}
			else
			{
				result.append((char) c);
				pos = pos + 1;
			}
		}

        return result.toString();
	}

	public static boolean isSchemeless(String href)
	{
        return href.startsWith(Angle.decode(""));
	}

	private static boolean isEscapeSequence(String s)
	{
		if (s.length() == 3 &&
				s.charAt(0) == '%' &&
				StringUtils2.isHexDigit(s.charAt(1)) &&
				StringUtils2.isHexDigit(s.charAt(2)))
		{
			return true;
		}
		
		return false;
	}

	public static String getDirectory(String href)
	{
		int lastSep;
		if ((lastSep = StringUtils.lastIndexOfAny(href, separators)) < 0)
		{
			return "";
		}
		
		// Keeps the text before the last '/' or '\', but at least one character, so "dir/file"
		// gives "dir" while "/file" gives "/".
		return href.substring(0, 0 + Math.max(lastSep, 1));
	}

	private static boolean isReservedChar(char ch)
	{
		if ("".indexOf(ch) >= 0)
		{
			return true;
		}
		
		return false;
	}

	private static void appendEscaped(StringBuilder stringBuilder, char ch)
	{
		stringBuilder.append('%');
		// The char is narrowed to a byte before hex formatting, so only its low 8 bits are
		// encoded.
		stringBuilder.append(StringUtils2.toHexChars((byte)ch));
	}

	  //////////////////////////将地址和路径结合
	public static String joinAddress(String address, String subAddress)
	{
		// A null address is treated as empty, and subAddress is appended only when isNotEmpty
		// accepts it.
		if (address == null)
		{
			address = "";
		}

		if (StringUtils2.isNotEmpty(subAddress))
		{
			return address + "" + subAddress;
		}
		return address;
	}
	
	 ////////////判断是否为绝对uri
	private static boolean isAbsoluteUri(String href)
	{
		if (hasSchemeColon(href))
		{
			return true;
		}else if (isWindowsDrivePath(href))
		{
			return true;
		}else if (isSchemeless(href))
		{
			return true;
		}else
		{
			return false;
		}
	}

	private static char[] separators = { '/', '\\' };

	public static boolean hasFileExtension(String href)
	{
		// True only when the last '.' lies after the last separator, so "a/b.txt" passes (3 > 1)
		// and "a.b/c" fails (1 < 3).
		int dot = href.lastIndexOf('.');
		int lastSep = StringUtils.lastIndexOfAny(href, separators);
		int markerIndex = href.indexOf("");

        return dot > lastSep && (markerIndex < 0 || markerIndex + 2 != lastSep);
	}

	public static String resolveRelativeFile(String masterFileName, String fileName) throws Exception
	{
		//文件名不含目录部分时
		if (StringHelper.areEqual(FileNameUtils.getFileName(fileName), fileName))
		{
			//文件名的展开得到字符串并将其与主文件的基目录连接起来
			fileName = FileNameUtils.combine(FileNameUtils.getDirectoryName(masterFileName), FileNameUtils.getFileName(fileName));
		}
		return fileName;
	}

	public static boolean hasSchemeColon(String href)
	{
		// Look for a scheme-terminating colon.
		if (href.indexOf(':') > 1)
		{
			return true;
		}
		
		return false;
	}

	public static boolean isAbsolutePath(String href)
	{
		if (isWindowsDrivePath(href) || isSchemeless(href))
		{
			return true;
		}
		
		return false;
	}

	private static boolean isAsciiLetter(char c)
	{
		if ((c >= 'a' && c <= 'z') ||
				(c >= 'A' && c <= 'Z'))
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isWindowsDrivePath(String href)
	{
		// Requires a letter, a colon and a '/' or '\' in the first three positions, so "C:\a" or
		// "d:/" pass but "C:" alone does not.
		if (href.length() > 2 &&
				isAsciiLetter(href.charAt(0)) &&
				href.charAt(1) == ':' &&
				(href.charAt(2) == '\\' ||
						href.charAt(2) == '/'))
		{
			return true;
		}
		
		return false;
	}

	public static String getFragment(String href)
	{
		int hashIndex;
		if ((hashIndex = href.indexOf('#')) < 0)
		{
			return "";
		}
		
		return href.substring(hashIndex + 1);
	}

	   public static String escapeString(String href)
	   {
	       StringBuilder result = new StringBuilder();
	       int pos = 0;
	       while (pos < href.length())
	       {
	           int c;
	           // Each character is tested on its own; reserved ones become a '%' escape and all
	           // others are copied unchanged.
	           if (isReservedChar((char)(c = href.charAt(pos))))
	           {
	               appendEscaped(result, (char)c);
	           }
	           else
	           {
	               result.append((char)c);
	           }
	           pos = pos + 1;
	       }

        return result.toString();
	   }

	public static String encodeIfNeeded(String href)
	{
		if (hasMalformedEscape(href))
		{
			return escapeString(href);
		}
		else
		{
			return href;
		}
	}
}
