/*
 * Dictionary from name to Logger. hasLogger reports only whether the name is present as a key.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

final class LoggerRegistry extends Dictionary<String, Logger> {

    public LoggerRegistry()
    {
    }

    public final boolean hasLogger(String name) {
        return super.containsKey(name);
    }
}
