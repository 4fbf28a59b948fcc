/*
 * Turns IPv6 text into eight 16-bit groups and a scope id, and back. tryParse strips brackets and
 * takes the decimal scope after '%'. It then splits at the single "::", parses each side with
 * parseGroups, and sets the head at the front and the tail at the end, with zero groups between.
 * toString writes the IPv4-mapped form or hex groups with the longest zero run shortened, then any
 * non-zero scope.
 */
package com.spire.pdf.packages;

/**
 * An IPv6 address as its eight 16-bit groups and its scope id: parsed from text (with "::" for
 * a run of zero groups, a dotted IPv4 tail and a "%scope" suffix) and written in the shortest
 * form (RFC 5952).
 */
public class Ipv6Address {
    private final int[] groups;
    /**
     * Zero means no scope: toString then writes no '%' suffix.
     */
    private long scopeId;

    /** The groups, most significant first, each 0 to 0xFFFF. */
    public Ipv6Address(int[] groups) {
        // The argument needs at least eight entries; only the low 16 bits of each are kept.
        this.groups = new int[8];
        for (int i = 0; i < 8; i++) {
            this.groups[i] = groups[i] & 0xFFFF;
        }
    }

    public long getScopeId() {
        return scopeId;
    }

    public void setScopeId(long scopeId) {
        this.scopeId = scopeId;
    }

    /** The sixteen bytes of the address, in network order. */
    public byte[] getBytes() {
        byte[] bytes = new byte[16];
        for (int i = 0; i < 8; i++) {
            // High byte first: group 0xfe80 gives bytes 0xFE, 0x80.
            bytes[2 * i] = (byte) (groups[i] >> 8);
            bytes[2 * i + 1] = (byte) groups[i];
        }
        return bytes;
    }

    /** Parses text such as "fe80::1%4" or "[::ffff:10.0.0.1]"; false where it is no IPv6 address. */
    public static boolean tryParse(String text, Ipv6Address[] result) {
        // Cleared first, so every false return leaves null in the one-slot result.
        result[0] = null;
        if (text == null) {
            return false;
        }
        String s = text.trim();
        if (s.startsWith("[") && s.endsWith("]")) {
            s = s.substring(1, s.length() - 1);
        }
        long scope = 0;
        int percent = s.indexOf('%');
        if (percent >= 0) {
            try {
                // Decimal only and within the unsigned 32-bit range; an empty or named scope
                // fails.
                scope = Long.parseLong(s.substring(percent + 1));
            } catch (NumberFormatException e) {
                return false;
            }
            if (scope < 0 || scope > 0xFFFFFFFFL) {
                return false;
            }
            s = s.substring(0, percent);
        }
        int gap = s.indexOf("::");
        // A second "::", including the overlapping one in ":::", is rejected.
        if (gap >= 0 && s.indexOf("::", gap + 1) >= 0) {
            return false;
        }
        // Only the last part of the whole text, or of the part after "::", may be dotted IPv4.
        int[] head = gap >= 0 ? parseGroups(s.substring(0, gap), false) : parseGroups(s, true);
        int[] tail = gap >= 0 ? parseGroups(s.substring(gap + 2), true) : new int[0];
        if (head == null || tail == null) {
            return false;
        }
        int count = head.length + tail.length;
        // With "::" at least one group must be zero-filled; e.g. "fe80::1" gives two groups, fe80
        // at index 0 and 1 at index 7.
        if (gap >= 0 ? count > 7 : count != 8) {
            return false;
        }
        int[] groups = new int[8];
        System.arraycopy(head, 0, groups, 0, head.length);
        System.arraycopy(tail, 0, groups, 8 - tail.length, tail.length);
        Ipv6Address address = new Ipv6Address(groups);
        address.scopeId = scope;
        result[0] = address;
        return true;
    }

    /** Colon-separated hex groups; the last may be a dotted IPv4 address where allowed. */
    private static int[] parseGroups(String s, boolean ipv4Tail) {
        if (s.length() == 0) {
            return new int[0];
        }
        // The -1 limit keeps empty parts, so a stray single colon at either end fails the length
        // check.
        String[] parts = s.split(":", -1);
        // One spare slot because a dotted tail yields two groups.
        int[] values = new int[parts.length + 1];
        int n = 0;
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (i == parts.length - 1 && ipv4Tail && part.indexOf('.') >= 0) {
                String[] octets = part.split("\\.", -1);
                if (octets.length != 4) {
                    return null;
                }
                int[] b = new int[4];
                for (int k = 0; k < 4; k++) {
                    if (octets[k].length() == 0 || octets[k].length() > 3 || !octets[k].chars().allMatch(Character::isDigit)) {
                        return null;
                    }
                    b[k] = Integer.parseInt(octets[k]);
                    if (b[k] > 255) {
                        return null;
                    }
                }
                values[n++] = b[0] << 8 | b[1];
                values[n++] = b[2] << 8 | b[3];
                continue;
            }
            if (part.length() == 0 || part.length() > 4) {
                return null;
            }
            try {
                values[n++] = Integer.parseInt(part, 16);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        int[] groups = new int[n];
        System.arraycopy(values, 0, groups, 0, n);
        return groups;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Five zero groups then 0xffff is written ::ffff:a.b.c.d.
        boolean mapped = groups[0] == 0 && groups[1] == 0 && groups[2] == 0 && groups[3] == 0
                && groups[4] == 0 && groups[5] == 0xFFFF;
        if (mapped) {
            sb.append("::ffff:").append(groups[6] >> 8).append('.').append(groups[6] & 0xFF)
                    .append('.').append(groups[7] >> 8).append('.').append(groups[7] & 0xFF);
        } else {
            // the longest run of two or more zero groups (the first of equal runs) becomes "::"
            int bestStart = -1;
            // Starting at 1 keeps a lone zero group written out. E.g. 1,0,0,2,0,0,0,3 gives
            // "1:0:0:2::3".
            int bestLength = 1;
            for (int i = 0; i < 8; ) {
                int j = i;
                while (j < 8 && groups[j] == 0) {
                    j++;
                }
                if (j - i > bestLength) {
                    bestStart = i;
                    bestLength = j - i;
                }
                // Jump past a zero run, or step over one non-zero group.
                i = j == i ? i + 1 : j;
            }
            for (int i = 0; i < 8; i++) {
                if (i == bestStart) {
                    sb.append("::");
                    i += bestLength - 1;
                    continue;
                }
                // No colon before the first group or right after "::", so all zeros print as "::".
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':') {
                    sb.append(':');
                }
                // Lowercase hex without leading zeros.
                sb.append(Integer.toHexString(groups[i]));
            }
        }
        if (scopeId != 0) {
            sb.append('%').append(scopeId);
        }
        return sb.toString();
    }
}
