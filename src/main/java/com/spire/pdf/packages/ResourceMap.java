/*
 * Holds a page's resources as objects keyed by name. addResource and addAllResources never store
 * "ProcSet" and keep the first value stored under a key, while setResource always overwrites.
 * getResource returns null for an absent key.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.Iterator;

public class ResourceMap
{
    private Dictionary<String, Object> resources;

    public boolean containsResource(String key)
    {
        return resources.containsKey(key);
    }

    public Dictionary<String, Object> getResources()
    {
        return resources;
    }

    public void removeResource(String resourceName)
    {
        resources.removeItemByKey(resourceName);
    }

    public ResourceMap()
    {
        resources = new Dictionary<String, Object>();
    }

    /**
     * A null key throws; an absent key gives null instead of an exception.
     */
    public Object getResource(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("key");
        }

        Object res = null;
        if (resources.containsKey(key))
        {
            res = resources.get_Item(key);
        }

        return res;
    }

    /**
     * Before storing, font wrapper names may get a suffix, and marker substrings in the name are
     * rewritten; the rewritten name is the key stored.
     */
    public void addResource(String resourceName, Object resource)
    {
        if (resource instanceof PdfFontWrapper)
        {
            if (resourceName.indexOf(StringDecoder.decode("")) < 0)
            {
                resourceName = StringHelper.concatStrings(resourceName, SecondaryStringDecoder.decode(""));
            }
        }
        if (resourceName.contains(StringDecoder.decode("")))
        {
            resourceName = resourceName.replace(SecondaryStringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (resourceName.contains(SecondaryStringDecoder.decode("")))
        {
            resourceName = resourceName.replace(StringDecoder.decode(""), SecondaryStringDecoder.decode(""));
        }
        
        // A duplicate name is silently ignored, and the earlier value stays.
        if (!StringHelper.sameOrEqual(resourceName, "ProcSet")
            && !resources.containsKey(resourceName))
        {
            resources.addItem(resourceName, resource);
        }
    }

    /**
     * Unlike addResource, this replaces an existing value; the value is checked for null before
     * the key.
     */
    public void setResource(String key, Object value)
    {
        if (value == null)
        {
            throw new NullPointerException("value");
        }

        if (key == null)
        {
            throw new NullPointerException("key");
        }
        
        resources.set_Item(key, value);
    }

    /**
     * Copies entries from another map under the same rules as addResource but without renaming, so
     * existing keys win.
     */
    public void addAllResources(ResourceMap pageRecources)
    {
        Iterator iterator = ((Iterable) pageRecources.getResources()).iterator();
        while (iterator.hasNext())
        {
            KeyValuePair kvp = (KeyValuePair) iterator.next();
            String key = (String) kvp.getKey();
            Object value = kvp.getValue();
            if (!StringHelper.sameOrEqual(key, "ProcSet")
                && !resources.containsKey(key))
            {
                resources.addItem(key, value);
            }
        }
    }
    
}
