/*
 * Combines a mutable set of layout, timing and display settings, which the constructor sets to
 * defaults, with static helpers that check IPv4, IPv6 and CIDR text and that XOR-decode strings.
 * The address checks are layered. The public is* methods turn parse exceptions into false. The
 * private *Format methods split the text on its separator and range-check each segment. The CIDR
 * checks split on the slash and reuse the address checks for the left part.
 */
package com.spire.pdf.packages;

// Hidden-string holder: get, getMessage, message are stand-ins that return the empty string.

import com.spire.pdf.graphics.PdfLayoutType;

public class ErrorMessages6
{

	private PdfLayoutType layout;
	private int timeout;
	private boolean toolbarHidden;
	private ActionMode actionMode;
	private DisplaySetting primary;
	private DisplaySetting secondary;
	private DisplaySetting tertiary;
	private boolean autoZoom;
	private int pageSpacing;

	public void setLayout(PdfLayoutType value)
	{

			layout = value;
	}

	public void setTimeout(int value)
	{

			timeout = value;
	}

	public boolean isToolbarHidden()
	{

			return toolbarHidden;
	}

	public void setActionMode(ActionMode value)
	{

			actionMode = value;
	}

	public DisplaySetting getPrimary()
	{

			return primary;
	}

	public void setSecondary(DisplaySetting value)
	{

			secondary = value;
	}
	/**
	 * Every field gets a value here, so a fresh instance has no null settings: all three display
	 * settings are DEFAULT, the layout is one page, the timeout is 30000, page spacing is 500, and
	 * toolbarHidden and autoZoom are false.
	 */
	public ErrorMessages6()
	{
			secondary = DisplaySetting.DEFAULT;
			primary = DisplaySetting.DEFAULT;
			tertiary = DisplaySetting.DEFAULT;
			layout = PdfLayoutType.One_Page;
			timeout = 30000;
			toolbarHidden = false;
			actionMode = ActionMode.DEFAULT;
			autoZoom = false;
			pageSpacing = 500;
	}
	public boolean isAutoZoom()
	{

			return autoZoom;
	}

	public int getPageSpacing()
	{

			return pageSpacing;
	}

	public int getTimeout()
	{

			return timeout;
	}

	public DisplaySetting getSecondary()
	{

			return secondary;
	}

	public DisplaySetting getTertiary()
	{

			return tertiary;
	}

	public void setPageSpacing(int value)
	{

			pageSpacing = value;
	}

	public void setAutoZoom(boolean value)
	{

			autoZoom = value;
	}

	public ActionMode getActionMode()
	{

			return actionMode;
	}

	public PdfLayoutType getLayout()
	{

			return layout;
	}

	public void setPrimary(DisplaySetting value)
	{

			primary = value;
	}

	public void setTertiary(DisplaySetting value)
	{

			tertiary = value;
	}

	public void setToolbarHidden(boolean value)
	{

			toolbarHidden = value;
	}


	// walks the string from the end, alternating two xor keys
	public static String decodeString(String s)
	{
		int length = s.length();
		char[] chars = new char[length];
		int key2 = 3;
		int i = length - 1;
		int key1 = 2 ^ 5;
		key1 = key1 ^ 3 << 3;
		while (i >= 0)
		{
			chars[i] = (char)(s.charAt(i--) ^ (char)key1);
			if (i<0)
			{
				break;
			}
			chars[i] = (char)(s.charAt(i--) ^ (char)key2);
		}
		return new String(chars);
	}

	/**
	 * Applies decodeString's end-first alternation with its own key pair: k1 goes on the last
	 * character and on every second character before it, and k2 on the rest.
	 */
	public static String unscramble(String input)
	{
		char[] out = new char[input.length()];
		int pos = input.length() - 1;
		int k1 = (4 << 4) ^ ((3 ^ 5) << 1);
		int k2 = ((2 ^ 5) << 4) ^ (3 << 1);
		while(pos >= 0)
		{
			out[pos] = (char) (input.charAt(pos) ^ k1);
			pos--;
			if(pos < 0)
				break;
			out[pos] = (char) (input.charAt(pos) ^ k2);
			pos--;
		}
		return new String(out);
	}

	public static boolean isIpAddress(String text)
	{
		// IPv4 is tried first; text in neither form gives false.
		return isIpv4Address(text) || isIpv6Address(text);
	}

	public static boolean isIpv6Address(String text)
	{
		// A parse failure reported by either exception means the text is not an address, so it
		// becomes false instead of propagating.
		try
		{
			return isIpv6Format(text);
		} catch(FormatException2 e)
		{
			return false;
		} catch(MathOverflowException e)
		{
			return false;
		}
	}

	public static boolean isIpv6Cidr(String value)
	{
		int pos = StringHelper.indexOfSubstring(value, "/");
		String right = StringHelper.substringFrom(value, pos + 1);
		// pos > 0 requires a non-empty address before the first slash. The part after the slash
		// may be a full IPv6 mask or a prefix length of at most 128.
		return pos > 0 && isIpv6Address(StringHelper.substringCount(value, 0, pos)) && (isIpv6Address(right) || isNumberAtMost(right, 128));
	}

	private static boolean isIpv4Format(String text)
	{
		final int len = text.length();
		if(len == 0)
			return false;
		
		int count = 0;
		String seek = StringHelper.concatAll(text, ".");
		int prev = 0;
		
		for(int pos; prev < seek.length();)
		{
			pos = StringHelper.indexOfCharFrom(seek, '.', prev);
			// An empty segment, as in "1..2", stops the scan early; the final count check then
			// rejects the text unless four segments were already read.
			if(pos <= prev)
				break;
			// Reaching a fifth segment means more than four parts, as in "1.2.3.4.5", so the text
			// is rejected at once.
			if(count == 4)
				return false;
			
			int term = NumberParser.parseInt(StringHelper.substringCount(seek, prev, pos - prev), 7);
			// Each segment's parsed value must lie in 0..255.
			if(term < 0 || term > 255)
				return false;
			prev = pos + 1;
			count++;
		}
		
		if(count == 4)
			return true;
		else
			return false;
	}

	public static boolean isCidr(String text)
	{
		// Accepts the CIDR form of either family, trying IPv4 first.
		return isIpv4Cidr(text) || isIpv6Cidr(text);
	}

	public static boolean isIpv4Cidr(String value)
	{
		int pos = StringHelper.indexOfSubstring(value, "/");
		String right = StringHelper.substringFrom(value, pos + 1);
		// pos > 0 requires at least one character before the first slash. The part after it may be
		// a dotted mask or a prefix length of at most 32.
		return pos > 0 && isIpv4Address(StringHelper.substringCount(value, 0, pos)) && (isIpv4Address(right) || isNumberAtMost(right, 32));
	}

	public static boolean isIpv4Address(String text)
	{
		try
		{
			return isIpv4Format(text);
		} catch(FormatException2 e)
		{
			return false;
		} catch(MathOverflowException e)
		{
			return false;
		}
	}

	private static boolean isIpv6Format(String ip)
	{
		final int len = ip.length();
		if(len == 0)
			return false;
		int count = 0;
		boolean seen_zeroes = false;
		// As in the IPv4 check, the appended ':' closes the last group. Here, though, an empty
		// group is kept instead of stopping the scan, because it marks a '::' run.
		String seek = StringHelper.concatAll(ip, ":");
		int prev = 0;
		
		for(int pos; prev < seek.length();)
		{
			pos = StringHelper.indexOfCharFrom(seek, ':', prev);
			if(pos < prev)
				break;
			if(count == 8)
				return false;
			if(prev != pos)
			{
				String term = StringHelper.substringCount(seek, prev, pos - prev);
				// A dotted last group is an embedded IPv4 address. It counts as two groups,
				// through the increment here plus the one below.
				if(pos == seek.length() - 1 && StringHelper.indexOfChar(term, '.') > 0)
				{
					if(!isIpv4Address(term))
						return false;
					count++;
				} else
				{
					int cval = NumberParser.parseInt(StringHelper.substringCount(seek, prev, pos - prev), 512);
					// Every other group must parse to 0..65535.
					if(cval < 0 || cval > 65535)
						return false;
				}
			} else
			{
				// Normally only one empty group is allowed. The extra ones at pos 1 and at the
				// final ':' cover a leading or trailing '::'. For "::1", seek is "::1:": the empty
				// groups at 0 and 1 pass, "1" is a group, count ends at 3, and seen_zeroes makes
				// the result true.
				if(((pos == 1 || pos == (seek.length() - 1)) || !seen_zeroes))
				{
					seen_zeroes = true;
				} else
				{
					return false;
				}
			}
			count++;
			prev = pos + 1;
		}
		// Eight groups, or fewer groups with a '::' seen, make the text valid.
		if(count == 8 || seen_zeroes)
		{
			return true;
		}
		return false;
	}

	private static boolean isNumberAtMost(String text, int maximum)
	{
		int val = NumberParser.parseInt(text, 7);
		try
		{
			// True only when the parsed value is from 0 to maximum inclusive.
			return (val >= 0 && val <= maximum);
		} catch(FormatException2 e)
		{
			return false;
		} catch(MathOverflowException e)
		{
			return false;
		}
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }
}
