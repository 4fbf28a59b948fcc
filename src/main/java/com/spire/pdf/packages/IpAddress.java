/*
 * Holds either an IPv4 address packed into a long or an IPv6 address as eight 16-bit groups, and
 * addressFamily decides which of those fields are meaningful. Instances come from the byte, long
 * or group constructors, or from parse and tryParse, which try the dotted IPv4 grammar of
 * parseIpv4 first and then hand the text to Ipv6Address. IPv6 groups are stored byte-swapped by
 * toNetworkShort and swapped back by toHostShort for formatting and the loopback test. equals,
 * hashCode, getBytes and toString all branch on the family, and the scope-id accessors work only
 * for IPv6.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class IpAddress
{
    private long ipv4Value;
    private int[] groups;
    // 2 for IPv4, 23 for IPv6
    private int addressFamily;
    private int reserved;
    private long scopeId;
    /**
     * These are built at class initialisation. parse throws FormatException2 for text that neither
     * grammar accepts, while parseIpv6 returns null instead.
     */
    public static IpAddress ZERO = new IpAddress(0L);
    public static IpAddress IPV4_LOOPBACK = parse(ColorPixels.xorString(""));
    public static IpAddress LOOPBACK_ALIAS = parse(Messages.getMessage(""));
    public static IpAddress IPV4_ANY = parse(ColorPixels.xorString(""));
    public static IpAddress IPV6_LOOPBACK = parseIpv6(Messages.getMessage(""));
    public static IpAddress IPV6_ANY = parseIpv6(ColorPixels.xorString(""));
    public static IpAddress BROADCAST = parseIpv6(Messages.getMessage(""));

    /**
     * Requires exactly 16 bytes and always yields an IPv6 address; the bytes are copied into the
     * eight-entry groups array through ArrayUtil.
     */
    public IpAddress(byte[] bytes, long scopeId)
    {
        if (bytes == null)
        {
            throw new NullArgumentException(ColorPixels.xorString(""));
        }
        if (bytes.length != 16)
        {
            throw new ArgumentException2(Messages.getMessage(""));
        }

        this.groups = new int[8];
        ArrayUtil.copy(ArrayUtil.asArray(bytes), 0, ArrayUtil.asArray(this.groups), 0, bytes.length);
        this.addressFamily = 23;
        this.scopeId = scopeId;
    }

    /**
     * Accepts 4 bytes for IPv4 or 16 for IPv6; null or any other length throws.
     */
    public IpAddress(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new NullArgumentException(ColorPixels.xorString(""));
        }
        int length = bytes.length;
        if (length != 4 && length != 16)
        {
            throw new ArgumentException2(Messages.getMessage(""));
        }
        if (length == 16)
        {
            this.groups = new int[8];
            ArrayUtil.copy(ArrayUtil.asArray(bytes), 0, ArrayUtil.asArray(this.groups), 0, 16);
            this.addressFamily = 23;
            this.scopeId = 0L;
            return;
        }
        // The first byte lands in the lowest 8 bits, so {192, 168, 1, 10} packs to 0x0A01A8C0.
        this.ipv4Value = ((long)(bytes[3] & 0xFF) << 24 & 0xFFFFFFFFL) + ((bytes[2] & 0xFF) << 16) + ((bytes[1] & 0xFF) << 8) + (bytes[0] & 0xFF);
        this.addressFamily = 2;
    }

    public int getAddressFamily()
    {
        return this.addressFamily;
    }

    public IpAddress(long addr)
    {
        this.ipv4Value = addr;
        this.addressFamily = 2;
    }

    /**
     * Keeps the caller's array itself rather than a copy and byte-swaps its first eight entries in
     * place, so the passed array is changed and must hold at least eight values.
     */
    public IpAddress(int[] addr, long scopeId)
    {
        this.groups = addr;
        for (int i = 0; i < 8; i++)
        {
            this.groups[i] = toNetworkShort((short)(this.groups[i] & 0xFFFF));
        }
        this.addressFamily = 23;
        this.scopeId = scopeId;
    }

    public long getIpv4Value()
    {
        return this.ipv4Value;
    }

    /**
     * Unlike getIpv4Value, this throws for an address that is not IPv4.
     */
    @Deprecated
    public long getLegacyIpv4Value()
    {
        if (this.addressFamily != 2)
        {
            throw new com.spire.ms.System.Exception(Messages.getMessage(""));
        }
        return this.ipv4Value;
    }

    @Deprecated
    public void setLegacyIpv4Value(long ipv4Value)
    {
        if (this.addressFamily != 2)
        {
            throw new com.spire.ms.System.Exception(ColorPixels.xorString(""));
        }
        this.ipv4Value = ipv4Value;
    }

    public long getScopeId()
    {
        if (this.addressFamily != 23) {
            throw new SocketErrorException(10045);
        }
        return this.scopeId;
    }

    /**
     * The allowed range is 0 to 4294967295, the unsigned 32-bit span. A non-IPv6 address is
     * refused before the range is checked.
     */
    public void setScopeId(long value)
    {
        if (this.addressFamily != 23) {
            throw new SocketErrorException(10045);
        }
        if ((value < 0L) || (value > 4294967295L)) {
            throw new ArgumentOutOfRangeException2();
        }
        this.scopeId = value;
    }

    /**
     * An IPv4 address yields an empty array, not its four bytes.
     */
    public byte[] getBytes()
    {
        if (this.addressFamily == 23)
        {
            byte[] addr = new byte[16];
            ArrayUtil.copy(ArrayUtil.asArray(this.groups), 0, ArrayUtil.asArray(addr), 0, addr.length);
            return addr;
        }
        return new byte[0];
    }

    /**
     * address must have at least one slot. It receives the IPv4 result, or the IPv6 result when
     * IPv4 parsing fails, and ends up null when both fail.
     */
    public static boolean tryParse(String ipString, IpAddress[] address)
    {
        if (ipString == null) {
            throw new NullArgumentException(ColorPixels.xorString(""));
        }

        return ((address[0] = parseIpv4(ipString)) != null) || ((address[0] = parseIpv6(ipString)) != null);
    }

    public static IpAddress parse(String ipString)
    {
        IpAddress[] addresses = {null};
        if (tryParse(ipString, addresses))
        {
            return addresses[0];
        }
        throw new FormatException2(Messages.getMessage(""));
    }

    /**
     * IPv4 hashes as its low 32 bits. IPv6 packs the groups pairwise into four ints and mixes
     * them, so equal addresses hash alike.
     */
    @Override
    public int hashCode()
    {
        if (this.addressFamily == 2) {
            return (int)this.ipv4Value;
        }
        return mixHash((this.groups[0] & 0xFFFF) << 16 | this.groups[1] & 0xFFFF, (this.groups[2] & 0xFFFF) << 16 | this.groups[3] & 0xFFFF, (this.groups[4] & 0xFFFF) << 16 | this.groups[5] & 0xFFFF, (this.groups[6] & 0xFFFF) << 16 | this.groups[7] & 0xFFFF);
    }

    /**
     * Addresses of different families are never equal. Otherwise IPv4 compares the packed value
     * and IPv6 compares all eight stored groups, ignoring scopeId.
     */
    @Override
    public boolean equals(Object comparand)
    {
        IpAddress address2 = comparand instanceof IpAddress ? (IpAddress)comparand : null;
        if (address2 != null)
        {
            if (this.getAddressFamily() != address2.getAddressFamily()) {
                return false;
            }
            if (this.getAddressFamily() == 2)
            {
                if (this.ipv4Value == address2.ipv4Value) {
                    return true;
                }
                return false;
            }
            int[] address2Group = address2.groups;
            for (int i = 0; i < 8; i++) {
                if (this.groups[i] != address2Group[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * For IPv4 only the low byte, which is the first dotted octet, is tested against 127. For
     * IPv6, groups 0 to 5 must be zero and group 7, swapped back to host order, must equal 1.
     */
    public static boolean isLoopback(IpAddress address)
    {
        if (address.addressFamily == 2) {
            return (address.ipv4Value & 0xFFL) == 127L;
        }
        for (int i = 0; i < 6; i++) {
            if ((address.groups[i] & 0xFFFF) != 0) {
                return false;
            }
        }
        return toHostShort((short)(address.groups[7] & 0xFFFF)) == 1;
    }

    /**
     * IPv6 text comes from a clone of the groups: the byte swap is undone on the clone, leaving
     * the stored groups untouched, and Ipv6Address formats them with the scope id.
     */
    @Override
    public String toString()
    {
        if (this.addressFamily == 2) {
            return formatIpv4(this.ipv4Value);
        }
        int[] ncgroups = VariantConverter.castTo(this.groups.clone(), int[].class);
        for (int i = 0; i < ncgroups.length; i++) {
            ncgroups[i] = toHostShort((short)(ncgroups[i] & 0xFFFF));
        }
        Ipv6Address ipv6 = new Ipv6Address(ncgroups);
        ipv6.setScopeId(getScopeId());
        return ipv6.toString();
    }

    /**
     * Emits the four octets from the lowest byte upward, with separator strings between them, so
     * 0x0A01A8C0 prints 192 first and 10 last.
     */
    public static String formatIpv4(long addr)
    {
        return StringHelper.concatAll(new String[] { LongUtils.formatDecimal(addr & 0xFFL), "", LongUtils.formatDecimal(addr >> 8 & 0xFFL), "", LongUtils.formatDecimal(addr >> 16 & 0xFFL), "", LongUtils.formatDecimal(addr >> 24 & 0xFFL) });
    }

    /**
     * XORs a with b, c and d, each combined from a left shift and an arithmetic right shift of
     * 13/19, 26/6 and 7/25 bits.
     */
    private static int mixHash(int a, int b, int c, int d)
    {
        return a ^ (b << 13 | b >> 19) ^ (c << 26 | c >> 6) ^ (d << 7 | d >> 25);
    }

    /**
     * Any rejected text gives null rather than an exception. Input is cut at the first space, and
     * empty text or a trailing dot fails at once.
     */
    private static IpAddress parseIpv4(String addressStr)
    {
        int index = StringHelper.indexOfChar(addressStr, ' ');
        if (index != -1) {
            addressStr = StringHelper.substringCount(addressStr, 0, index);
        }
        if ((addressStr.length() == 0) || (addressStr.charAt(addressStr.length() - 1) == '.')) {
            return null;
        }
        String[] parts = StringHelper.splitByChars(addressStr, '.');
        if (parts.length > 4) {
            return null;
        }
        try
        {
            long address = 0L;
            long value = 0L;
            for (int i = 0; i < parts.length; i++)
            {
                String s = parts[i];
                // A part made of 0x or 0X plus one or two hex digits is read as one hexadecimal
                // byte.
                if ((3 <= s.length()) && (s.length() <= 4) && (s.charAt(0) == '0') && ((s.charAt(1) == 'x') || (s.charAt(1) == 'X'))) {
                    if (s.length() == 3) {
                        value = (byte)Uri.toHexDigit(s.charAt(2)) & 0xFF;
                    } else {
                        value = (byte)(Uri.toHexDigit(s.charAt(2)) << 4 | Uri.toHexDigit(s.charAt(3))) & 0xFF;
                    }
                }
                else
                {
                    if (s.length() == 0) {
                        return null;
                    }
                    // A leading zero marks the remaining digits as octal, so 017 gives 15 and a
                    // lone 0 gives 0. Any digit above 7 rejects the whole address.
                    if (s.charAt(0) == '0') {
                        // octal part
                        value = 0L;
                        for (int j = 1; j < s.length(); j++) {
                            if ((s.charAt(j) < '0') || (s.charAt(j) > '7')) {
                                return null;
                            }
                            value = (value << 3) + s.charAt(j) - 48L;
                        }
                    } else {
                        value = LongUtils.parseWithRadix(s, 0);
                    }
                }
                // The last part may fill every remaining byte, so after part i it must be below
                // 256 shifted left by (3 - i) bytes. Setting i to 3 makes its bytes fill from byte
                // 3 downward and also ends the loop. For 10.258, byte 3 gets 2 and byte 2 gets 1,
                // giving 10.0.1.2. For the single part 256 the first limit is skipped and the
                // result is 0.0.1.0.
                if (i == parts.length - 1)
                {
                    if ((i != 0) && (value >= 256 << (3 - i) * 8)) {
                        return null;
                    }
                    if (value > 17179869182L) {
                        return null;
                    }
                    i = 3;
                }
                else if (value >= 256L)
                {
                    // Every part before the last must fit in one byte.
                    return null;
                }
                // Byte i - k receives the k-th lowest byte of value; for a part that is not the
                // last, only byte i is written.
                int shiftSize = 0;
                while (value > 0L)
                {
                    int shiftBits = i - shiftSize << 3;
                    address |= (value & 0xFF) << shiftBits;
                    shiftSize++;
                    value /= 256L;
                }
            }
            return new IpAddress(address);
        }
        catch (com.spire.ms.System.Exception e) {}
        // Also reached when a part raises a com.spire.ms.System.Exception while being parsed.
        return null;
    }

    /**
     * Delegates to Ipv6Address.tryParse and rebuilds the result from its 16 bytes and scope id;
     * null means the text was rejected.
     */
    private static IpAddress parseIpv6(String ipString)
    {
        Ipv6Address[] addressParser = new Ipv6Address[] { null };
        if (Ipv6Address.tryParse(ipString, addressParser)) {
            return new IpAddress(addressParser[0].getBytes(), addressParser[0].getScopeId());
        }
        return null;
    }

    /**
     * Every conversion helper swaps bytes without checking the platform's byte order, so the
     * network and host variants are the same operation and each one undoes itself.
     */
    public static int toNetworkInt(int hostInt)
    {
        return reverseIntBytes(hostInt);
    }

    public static int toHostInt(int networkInt)
    {
        return reverseIntBytes(networkInt);
    }

    public static short toNetworkShort(short hostShort)
    {
        return reverseShortBytes(hostShort);
    }

    public static short toHostShort(short networkShort)
    {
        return reverseShortBytes(networkShort);
    }

    public static long hostToNetworkLong(long hostLong)
    {
        return reverseLongBytes(hostLong);
    }

    public static long networkToHostLong(long networkLong)
    {
        return reverseLongBytes(networkLong);
    }

    /**
     * Swaps the two bytes, so 0x1234 becomes 0x3412.
     */
    private static short reverseShortBytes(short shortVal)
    {
        return (short)(shortVal >> 8 & 0xFF | shortVal << 8 & 0xFF00);
    }

    private static int reverseIntBytes(int intVal)
    {
        return intVal >> 24 & 0xFF | intVal >> 8 & 0xFF00 | intVal << 8 & 0xFF0000 | intVal << 24;
    }

    private static long reverseLongBytes(long longVal)
    {
        return longVal >> 56 & 0xFFL | longVal >> 40 & 0xFF00L | longVal >> 24 & 0xFF0000L | longVal >> 8 & 0xFF000000L | longVal << 8 & 0xFF00000000L | longVal << 24 & 0xFF0000000000L | longVal << 40 & 0xFF000000000000L | longVal << 56;
    }
}
