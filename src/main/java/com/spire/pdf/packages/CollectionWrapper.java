/*
 * Carries a non-null collection as certificate store parameters. copyItems returns a new ArrayList
 * of its elements, while clone wraps the same collection in a new wrapper.
 */
package com.spire.pdf.packages;

import java.security.cert.CertStoreParameters;
import java.util.ArrayList;
import java.util.Collection;

public class CollectionWrapper implements CertStoreParameters {
    private Collection items;

    /**
     * Null is refused with NullPointerException.
     */
    public CollectionWrapper(Collection items) {
        if (items == null) {
            throw new NullPointerException(DelimitedTokenizer.decodeString(""));
        }
        this.items = items;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(CollectionStrings.decode(""));
        buf.append(DelimitedTokenizer.decodeString("") + items + "\n");
        buf.append("");
        return buf.toString();
    }

    public Collection copyItems() {
        return new ArrayList(this.items);
    }

    @Override
    public Object clone() {
        return new CollectionWrapper(this.items);
    }
}
