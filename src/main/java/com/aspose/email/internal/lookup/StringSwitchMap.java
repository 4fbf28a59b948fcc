package com.aspose.email.internal.lookup;

import com.aspose.email.internal.util.NameTable;

/// <summary>
/// The table of a C# switch on strings: NameTable under the name its users call.
/// </summary>
public class StringSwitchMap extends NameTable {
    /**
     * The names go to NameTable in the order given.
     */
    public StringSwitchMap(String... names) {
        super(names);
    }
}
