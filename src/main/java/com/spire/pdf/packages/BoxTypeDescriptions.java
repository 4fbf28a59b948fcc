/*
 * Keeps a static, synchronized table that maps integer box type codes to description strings. The
 * table is filled once in the static initializer and read through getDescription, which
 * AbstractTable uses both for a given code and for its own static box type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class BoxTypeDescriptions extends Hashtable {
    /**
     * Wrapped with Hashtable.sync so that the static registrations and every later lookup go
     * through one synchronized map.
     */
    private static Hashtable descriptions = Hashtable.sync(new Hashtable());

    public static String getDescription(int i) {
        return (String) descriptions.get(i);
    }

    private static void register(int i, String str) {
        descriptions.put(i, str);
    }

    static {
        // All codes are registered when the class loads, so getDescription sees the complete table
        // on its first call.
        register(1651532643, MessageStrings.decode(""));
        register(1919251299, MessageTable.lookup(""));
        register(1667523942, MessageStrings.decode(""));
        register(1668246642, MessageTable.lookup(""));
        register(1668112752, MessageStrings.decode(""));
        register(1785737827, MessageTable.lookup(""));
        register(1919251300, MessageStrings.decode(""));
        register(1718909296, MessageTable.lookup(""));
        register(1768449138, MessageStrings.decode(""));
        register(1685074537, MessageTable.lookup(""));
        register(1785737832, MessageStrings.decode(""));
        register(1783636000, MessageTable.lookup(""));
        register(1885564018, MessageStrings.decode(""));
        register(1919251232, MessageTable.lookup(""));
        register(1970433056, MessageStrings.decode(""));
        register(1970628964, MessageTable.lookup(""));
        register(1969843814, MessageStrings.decode(""));
        register(1969451892, MessageTable.lookup(""));
        register(2020437024, MessageStrings.decode(""));
    }
}
