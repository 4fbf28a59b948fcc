/*
 * Holds named resources in a string-keyed dictionary. Adding keeps the first value and skips
 * ProcSet, while putItem overwrites.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class ResourceDictionary2 {
    private Dictionary<String, Object> entries = new Dictionary<String, Object>();

    public boolean hasKey(String key) {
        return entries.containsKey(key);
    }

    public void addResource(String resourceName, Object resource) {

        // Resources named "ProcSet" are never stored, and a name already present keeps its first
        // value.
        if (StringHelper.sameOrEqual(resourceName, "ProcSet"))
            return;

        if (!entries.containsKey(resourceName)) {
            entries.addItem(resourceName, resource);
        }
    }

    public void putItem(String key, Object value) {
        // The value is checked before the key, so a call with both null reports the value.
        if (value == null)
            throw new NullPointerException("value");

        if (key == null)
            throw new NullPointerException("key");

        entries.set_Item(key, value);
    }

    public Object getItem(String key) {
        if (key == null)
            throw new NullPointerException("key");

        if (entries.containsKey(key))
            return entries.get_Item(key);

        return null;
    }
}
