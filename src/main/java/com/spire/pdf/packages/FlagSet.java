/*
 * Keeps an int bit mask that callers set bit by bit and query. joinNames renders the set bits as
 * space-separated names taken from a caller-supplied table that maps Integer to String.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;

public class FlagSet {

    public FlagSet(int i) {
        flags = i;
    }

    public FlagSet() {
        flags = 0;
    }

    public int getFlags() {
        return this.flags;
    }

    public void addFlag(int flag) {
        flags = flags | flag;
    }

    /**
     * Returns true when any bit of flag is also set, not only when all of its bits are. A flag of
     * 0 is never reported.
     */
    public boolean hasFlag(int flag) {

        if ((flags & flag) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Names appear in the order of the table's key enumeration, which Hashtable does not fix. Keys
     * must be Integer and values must be String, or the casts throw. When no flag matches, the
     * result is an empty string.
     */
    public String joinNames(Hashtable names) {

        int flag;
        Integer localFlag;
        String name;
        Enumeration e;
        var b =
                new Object() {
                    public String separator;
                    public boolean first = true;
                    public StringBuffer builder = new StringBuffer();

                    {
                        separator = " ";
                    }

                    public void appendItem(String item) {
                        if (first) {
                            first = false;
                        } else {
                            builder.append(separator);
                        }
                        builder.append(item);
                    }

                    public String toString() {
                        return builder.toString();
                    }
                };
        for (e = names.keys(); e.hasMoreElements(); ) {
            Object localKey = e.nextElement();
            localFlag = (Integer) localKey;
            name = (String) names.get(localFlag);
            flag = localFlag.intValue();
            if (hasFlag(flag)) {
                b.appendItem(name);
            }
        }
        return b.toString();
    }

    public int flags = 0;
}
