/*
 * Represents an IPv6 address as eight groups plus a prefix length and a scope id, and converts it
 * to and from text. tryParse does the reading: it strips brackets, splits off a '/' prefix or a
 * '%' scope, turns a dotted IPv4 tail into groups 6 and 7, and fills the rest through parseGroups,
 * expanding a compressed zero run. parse wraps tryParse and throws on failure. toString does the
 * reverse, compressing the longest zero run or printing an IPv4 tail. The IPv4 tail is packed with
 * its bytes swapped inside groups 6 and 7, and getIpv4Value, byteSwap16 and equals undo that same
 * packing.
 */
package com.spire.pdf.packages;

@ModeSet
public class IPv6Address
{
	/**
	 * parse throws on text it cannot read, so if either constant's string fails to parse, class
	 * initialization fails.
	 */
	public static final IPv6Address LOOPBACK = IPv6Address.parse(StringDecoder.xorDecode(""));
	public static final IPv6Address UNSPECIFIED = IPv6Address.parse(XKeyLookup.xorTransform(""));
	/**
	 * Stays 0 unless the two- or three-argument constructor sets it, and is never read by equals
	 * or hashCode.
	 */
	private int prefixLength;
	private long scopeId;

	public void setScopeId(long value)
	{
		scopeId = value;
	}

	/**
	 * Accepts prefix lengths from 0 to 128 inclusive; anything else throws after the groups have
	 * been checked.
	 */
	public IPv6Address(int[] groups, int prefixLength)
	{
		this(groups);

		if ((prefixLength < 0) || (prefixLength > 128))
		{
			throw new ArgumentException2(StringDecoder.xorDecode(""));
		}

		this.prefixLength = prefixLength;
	}

	/**
	 * Reverses the tryParse packing: groups[6]=0xC0A8 and groups[7]=0x0001 swap to 0xA8C0 and
	 * 0x0100, giving 0x0100A8C0, so the first IPv4 byte sits in the low byte.
	 */
	private long getIpv4Value()
	{
		return VariantConverter.toUnsignedLong(((byteSwap16(groups[7]) << 16) + byteSwap16(groups[6])), 9);
	}

	public long getScopeId()
	{
		return scopeId;
	}

	@Override
	public String toString()
	{
		ArgumentBuilder s = new ArgumentBuilder();

		// Compatible and mapped addresses print as an IPv4 tail and return early, so no zero
		// compression or scope id is added.
		if ((isIpv4Compatible() == true) || (isIpv4Mapped() == true))
		{
			s.append2(XKeyLookup.xorTransform(""));

			if (isIpv4Mapped() == true)
			{
				s.append2(StringDecoder.xorDecode(""));
			}

			s.append2((new IpAddress(getIpv4Value())).toString());
			return s.toString();
		}

		// Finds the longest run of zero groups; bestStart stays -1 when no run is longer than one
		// group.
		int bestStart = -1;
		int bestCount = 0;
		int curCount = 0;

		for (int i = 0; i < 8; i++)
		{
			if (VariantConverter.toUnsignedShortAsInt(groups[i], 8) == 0)
			{
				curCount++;
			}
			else
			{
				// The strict '>' keeps the first of two equal runs, and a lone zero group is never
				// compressed. For 1,0,0,0,2,0,0,3 the result is bestStart=1, bestCount=3.
				if ((curCount > bestCount))
				{
					if ((curCount > 1))
					{
						bestCount = curCount;
						bestStart = (i - curCount);
					}
				}

				curCount = 0;
			}
		}

		// A run that reaches group 7 never meets a nonzero group, so it is checked again after the
		// loop and starts at 8 - curCount.
		if (curCount > bestCount)
		{
			if (curCount > 1)
			{
				bestCount = curCount;
				bestStart = (8 - curCount);
			}
		}

		if (bestStart == 0)
		{
			s.append2("");
		}

		for (int i = 0; i < 8; i++)
		{
			if (i == bestStart)
			{
				s.append2("");
				// Skips the rest of the compressed run; with the loop's own increment, i lands on
				// the first group after it.
				i += (bestCount - 1);
				continue;
			}

			s.appendFormat(XKeyLookup.xorTransform(""), VariantConverter.cloneIfCopyable(groups[i]));

			if (i < 7)
			{
				s.appendChar(':');
			}
		}

		// Only a nonzero scope id is printed, so a scope id of 0 cannot be told apart from no
		// scope.
		if (scopeId != 0)
		{
			s.appendChar('%').appendLong(scopeId);
		}

		return s.toString();
	}

	public IPv6Address(int[] groups, int prefixLength, int scopeId)
	{
		this(groups, prefixLength);
		this.scopeId = VariantConverter.toLongChecked(scopeId, 9);
	}

	/**
	 * True only when groups 0 to 4 are zero, group 5 is 0xffff and group 6 is nonzero.
	 */
	public boolean isIpv4Mapped()
	{
		for (int i = 0; i < 5; i++)
		{
			if (VariantConverter.toUnsignedShortAsInt(groups[i], 8) != 0)
			{
				return false;
			}
		}

		if (VariantConverter.toUnsignedShortAsInt(groups[6], 8) == 0)
		{
			return false;
		}
		if (VariantConverter.toUnsignedShortAsInt(groups[5], 8) == 0xffff)
		{
			return true;
		}

		return false;
	}

	public static IPv6Address parse(String ip)
	{
		if (ip == null)
		{
			throw new NullArgumentException(StringDecoder.xorDecode(""));
		}

		IPv6Address[] result = new IPv6Address[1];

		if (IPv6Address.tryParse(ip, result) == true)
		{
			return result[0];
		}

		throw new FormatException2(XKeyLookup.xorTransform(""));
	}

	/**
	 * Fills groups from index 0 and returns how many it filled: 0 for empty text, -1 for any
	 * malformed input.
	 */
	public static int parseGroups(int[] groups, String ip)
	{
		int v = 0;
		int nibbleCount = 0;
		int groupNum = 0;

		if (ip.length() == 0)
		{
			return 0;
		}

		// Text that contains the searched marker is rejected here, because tryParse splits on that
		// marker before calling this.
		if (StringHelper.indexOfWholeMode(ip, StringDecoder.xorDecode(""), ((short)(4))) != -1)
		{
			return -1;
		}

		for (int i = 0; i < ip.length(); i++)
		{
			char ch = ip.charAt(i);

			if (ch == ':')
			{
				// A colon at either end would leave an empty group, so both cases are rejected.
				if (i == 0)
				{
					return -1;
				}
				if (i == (ip.length() - 1))
				{
					return -1;
				}
				if (groupNum == 8)
				{
					return -1;
				}
				groups[groupNum++] = VariantConverter.toUnsignedShortAsInt(v, 9);
				v = 0;
				nibbleCount = 0;
			}
			else
			{
				// Each group allows at most four hex digits, in either letter case.
				if (++nibbleCount > 4)
				{
					return -1;
				}
				if (('0' <= ch) && (ch <= '9'))
				{
					v = (v << 4) + (VariantConverter.toInt(ch, 4) - VariantConverter.toInt('0', 4));
				}
				else
				{
					if (('a' <= ch) && (ch <= 'f'))
					{
						v = (v << 4) + (VariantConverter.toInt(ch, 4) - VariantConverter.toInt('a', 4) + 10);
					}
					else
					{
						if (('A' <= ch) && (ch <= 'F'))
						{
							v = (v << 4) + (VariantConverter.toInt(ch, 4) - VariantConverter.toInt('A', 4) + 10);
						}
						else
						{
							return -1;
						}
					}
				}

				if (v > VariantConverter.toUnsignedShortAsInt(0xffff, 8))
				{
					return -1;
				}
			}
		}

		// The last group is stored after the loop, so a ninth group is rejected here as well as at
		// each colon.
		if (groupNum == 8)
		{
			return -1;
		}

		groups[groupNum++] = VariantConverter.toUnsignedShortAsInt(v, 9);
		return groupNum;
	}

	public int getGroup(int index)
	{
		return groups[index];
	}

	/**
	 * Needs groups 0 to 5 zero, group 6 nonzero and an IPv4 value above 1.
	 */
	public boolean isIpv4Compatible()
	{
		for (int i = 0; i < 6; i++)
		{
			if (VariantConverter.toUnsignedShortAsInt(groups[i], 8) != 0)
			{
				return false;
			}
		}

		if (VariantConverter.toUnsignedShortAsInt(groups[6], 8) == 0)
		{
			return false;
		}
		if (VariantConverter.toUnsignedLong(getIpv4Value(), 10) > 0x01)
		{
			return true;
		}

		return false;
	}

	/**
	 * Unlike toString, the expanded form writes every group with no zero compression and no scope
	 * id.
	 */
	public String toFormattedString(boolean expand)
	{
		if (expand == false)
		{
			return toString();
		}

		ArgumentBuilder s = new ArgumentBuilder();

		for (int i = 0; i < (ArrayUtil.wrap(groups).length() - 1); i++)
		{
			s.appendFormat(XKeyLookup.xorTransform(""), VariantConverter.cloneIfCopyable(groups[i]));
		}

		s.appendFormat(StringDecoder.xorDecode(""), VariantConverter.cloneIfCopyable(groups[(ArrayUtil.wrap(groups).length() - 1)]));
		return s.toString();
	}

	public int getTextLength()
	{
		return 23;
	}

	/**
	 * Checks only groups 0 to 3, 5, 6 and 7; group 6 counts only by its high byte, which must be
	 * 0x7f or 0.
	 */
	public static boolean isIsatap(IPv6Address address)
	{
		if (VariantConverter.toUnsignedShortAsInt(address.groups[7], 8) != 0x1)
		{
			return false;
		}

		int prefix = VariantConverter.toInt(VariantConverter.toUnsignedShortAsInt(address.groups[6], 8) >> 8, 8);

		if ((prefix != 0x7f) && (prefix != 0))
		{
			return false;
		}

		for (int i = 0; i < 4; i++)
		{
			if (VariantConverter.toUnsignedShortAsInt(address.groups[i], 8) != 0)
			{
				return false;
			}
		}

		if ((VariantConverter.toUnsignedShortAsInt(address.groups[5], 8) != 0) && (VariantConverter.toUnsignedShortAsInt(address.groups[5], 8) != 0xffff))
		{
			return false;
		}

		return true;
	}

	public IPv6Address(int[] groups)
	{
		this.scopeId = VariantConverter.toLongChecked(0, 9);

		if (groups == null)
		{
			throw new NullArgumentException(XKeyLookup.xorTransform(""));
		}
		if (ArrayUtil.wrap(groups).length() != 8)
		{
			throw new ArgumentException2(StringDecoder.xorDecode(""));
		}

		// The caller's array is kept as it is, so later changes to it, or to the array from
		// getGroups, change this address.
		this.groups = groups;
	}

	/**
	 * Prefix length and scope id are ignored. An IpAddress matches when groups 0 to 4 are zero,
	 * group 5 is 0 or 0xffff, and groups 6 and 7 equal its value packed the way tryParse packs it.
	 */
	@Override
	public boolean equals(Object o)
	{
		IPv6Address ipv6;

		if ((ipv6 = VariantConverter.castTo(o, IPv6Address.class)) != null)
		{
			for (int i = 0; i < 8; i++)
			{
				if (VariantConverter.toUnsignedShortAsInt(groups[i], 8) != VariantConverter.toUnsignedShortAsInt(ipv6.groups[i], 8))
				{
					return false;
				}
			}

			return true;
		}

		IpAddress ipv4;

		if ((ipv4 = VariantConverter.castTo(o, IpAddress.class)) != null)
		{
			for (int i = 0; i < 5; i++)
			{
				if (VariantConverter.toUnsignedShortAsInt(groups[i], 8) != 0)
				{
					return false;
				}
			}

			if ((VariantConverter.toUnsignedShortAsInt(groups[5], 8) != 0) && (VariantConverter.toUnsignedShortAsInt(groups[5], 8) != 0xffff))
			{
				return false;
			}

			long addr = ipv4.getIpv4Value();

			if ((VariantConverter.toUnsignedShortAsInt(groups[6], 8) != VariantConverter.toUnsignedShortAsInt(VariantConverter.toUnsignedShortAsInt(((VariantConverter.toInt(addr & VariantConverter.toLongChecked(0xff, 9), 11) << 8) + VariantConverter.toInt(((addr >> 8) & VariantConverter.toLongChecked(0xff, 9)), 11)), 9), 8)) || (VariantConverter.toUnsignedShortAsInt(groups[7], 8) != VariantConverter.toUnsignedShortAsInt(VariantConverter.toUnsignedShortAsInt(((VariantConverter.toInt(((addr >> 16) & VariantConverter.toLongChecked(0xff, 9)), 11) << 8) + VariantConverter.toInt(((addr >> 24) & VariantConverter.toLongChecked(0xff, 9)), 11)), 9), 8)))
			{
				return false;
			}

			return true;
		}

		return false;
	}

	public static boolean parseDecimalField(String part, int[] num)
	{
		return IntParser.tryParseInt(part, 7, ContextHolder.getCachedInvariant(), num);
	}

	/**
	 * Swaps the two low bytes, so 0x1234 becomes 0x3412.
	 */
	private static int byteSwap16(int x)
	{
		return VariantConverter.toUnsignedShortAsInt(((x >> 8) & 0xff) + ((x << 8) & 0xff00), 9);
	}

	public int[] getGroups()
	{
		return groups;
	}
	private int[] groups;
	public int getPrefixLength()
	{
		return prefixLength;
	}

	@Override
	public int hashCode()
	{
		return mixHash(((VariantConverter.toInt(groups[0], 8) << 16) + VariantConverter.toInt(groups[1], 8)), ((VariantConverter.toInt(groups[2], 8) << 16) + VariantConverter.toInt(groups[3], 8)), ((VariantConverter.toInt(groups[4], 8) << 16) + VariantConverter.toInt(groups[5], 8)), ((VariantConverter.toInt(groups[6], 8) << 16) + VariantConverter.toInt(groups[7], 8)));
	}

	/**
	 * n1 is kept as it is, and n2, n3 and n4 are shifted left by 13, 26 and 7 bits, or-ed with
	 * their right shifts, then all four are xor-ed together.
	 */
	private static int mixHash(int n1, int n2, int n3, int n4)
	{
		return n1 ^ ((n2 << 13) | (n2 >> 19)) ^ ((n3 << 26) | (n3 >> 6)) ^ ((n4 << 7) | (n4 >> 25));
	}

	/**
	 * Writes null to address[0] before any check, so every false return leaves it null.
	 */
	public static boolean tryParse(String ip, IPv6Address[] address)
	{
		address[0] = null;
		if (ip == null)
		{
			return false;
		}
		// Brackets are removed only when the text is longer than two characters and has both '['
		// and ']'.
		if (ip.length() > 2)
		{
			if (ip.charAt(0) == '[')
			{
				if (ip.charAt((ip.length() - 1)) == ']')
				{
					ip = StringHelper.substringCount(ip, 1, (ip.length() - 2));
				}
			}
		}

		if (ip.length() < 2)
		{
			return false;
		}

		int prefixLength = 0;
		int scopeId = 0;
		int pos;

		// A '/' suffix stops the '%' check, so text cannot have both. A bad prefix fails the
		// parse, while a bad scope only falls back to 0.
		if ((pos = StringHelper.lastIndexOfChar(ip, '/')) != -1)
		{
			int[] result = new int[1];
			boolean isBadFormat = !parseDecimalField(StringHelper.substringFrom(ip, (pos + 1)), result);
			prefixLength = isBadFormat ? -1 : result[0];

			if ((prefixLength < 0) || (prefixLength > 128))
			{
				return false;
			}

			ip = StringHelper.substringCount(ip, 0, pos);
		}
		else
		{
			if ((pos = StringHelper.lastIndexOfChar(ip, '%')) != -1)
			{
				int[] result = new int[1];
				boolean isBadFormat = !parseDecimalField(StringHelper.substringFrom(ip, (pos + 1)), result);
				scopeId = isBadFormat ? 0 : result[0];
				ip = StringHelper.substringCount(ip, 0, pos);
			}
		}

		int[] groups = new int[8];

		if ((pos = StringHelper.lastIndexOfChar(ip, ':')) == -1)
		{
			return false;
		}

		int groupsConsumed = 0;

		// A dotted part after the last colon is read as IPv4 and packed byte-swapped into groups 6
		// and 7, using two of the eight groups.
		if (pos < (ip.length() - 1))
		{
			String ipv4str = StringHelper.substringFrom(ip, (pos + 1));

			if (StringHelper.indexOfChar(ipv4str, '.') != -1)
			{
				IpAddress[] iv4 = new IpAddress[1];
				boolean isBadFormat = !IpAddress.tryParse(ipv4str, iv4);
				IpAddress ip4 = iv4[0];

				if (isBadFormat == true)
				{
					return false;
				}

				long addr = ip4.getIpv4Value();
				groups[6] = VariantConverter.toUnsignedShortAsInt((VariantConverter.toInt((addr & VariantConverter.toLongChecked(0xff, 9)), 11) << 8) + VariantConverter.toInt((addr >> 8) & VariantConverter.toLongChecked(0xff, 9), 11), 9);
				groups[7] = VariantConverter.toUnsignedShortAsInt((VariantConverter.toInt(((addr >> 16) & VariantConverter.toLongChecked(0xff, 9)), 11) << 8) + VariantConverter.toInt(((addr >> 24) & VariantConverter.toLongChecked(0xff, 9)), 11), 9);

				// When the IPv4 part follows two adjacent colons, both are kept so the compression
				// marker survives; otherwise the single separating colon is dropped.
				if ((pos > 0) && (ip.charAt(pos - 1) == ':'))
				{
					ip = StringHelper.substringCount(ip, 0, pos + 1);
				}
				else
				{
					ip = StringHelper.substringCount(ip, 0, pos);
				}

				groupsConsumed = 2;
			}
		}

		if ((pos = StringHelper.indexOfWholeMode(ip, XKeyLookup.xorTransform(""), ((short)(4)))) != -1)
		{
			int newConsumed;

			// The text after the marker is parsed first, from index 0, so it can then be shifted
			// to sit just before any IPv4 groups.
			if ((newConsumed = parseGroups(groups, StringHelper.substringFrom(ip, (pos + 2)))) == -1)
			{
				return false;
			}
			if ((newConsumed + groupsConsumed) > 8)
			{
				return false;
			}

			int offset = (8 - groupsConsumed) - newConsumed;

			// move the groups parsed after the compressed part to the end
			for (int i = newConsumed; i > 0; i--)
			{
				// Moving from the highest index down keeps overlapping moves from overwriting
				// groups that have not been moved yet. For two groups with offset 6, groups 1 and
				// 0 move to 7 and 6.
				groups[i + offset - 1] = groups[i - 1];
				groups[i - 1] = VariantConverter.toUnsignedShortAsInt(0, 9);
			}

			int headConsumed;

			if ((headConsumed = parseGroups(groups, StringHelper.substringCount(ip, 0, pos))) == -1)
			{
				return false;
			}
			// The head, tail and IPv4 groups must total at most 7, so the compressed run stands
			// for at least one zero group.
			if ((headConsumed + newConsumed + groupsConsumed) > 7)
			{
				return false;
			}
		}
		else
		{
			// Without compression, the text must fill exactly the groups not taken by an IPv4
			// tail: 8, or 6 when one is present.
			if (parseGroups(groups, ip) != (8 - groupsConsumed))
			{
				return false;
			}
		}

		address[0] = new IPv6Address(groups, prefixLength, scopeId);
		return true;
	}
}
