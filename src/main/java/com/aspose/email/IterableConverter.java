/*
 * Copies every item of any Iterable, in iteration order, into a new list.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class IterableConverter
{
    static<T> List<T> toList(Iterable<T> iterable)
    {
        List<T> list = new List<T>();
        for (T item : iterable)
        {
            list.add(item);
        }
        return list;
    }
}
