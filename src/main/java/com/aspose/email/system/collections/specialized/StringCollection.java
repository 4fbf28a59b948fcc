/*
 * A List of String with two array helpers: addRange appends each array element in order, nulls
 * included, and copyTo(String[], int) delegates to the length-checked copyToTArray.
 */
package com.aspose.email.system.collections.specialized;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * A list of strings.
 */
public class StringCollection extends List<String> {
    public StringCollection() {
        super();
    }

    public void addRange(String[] values) {
        if (values == null) {
            throw new ArgumentNullException("value");
        }
        for (String value : values) {
            add(value);
        }
    }

    public void copyTo(String[] array, int index) {
        copyToTArray(array, index);
    }
}
