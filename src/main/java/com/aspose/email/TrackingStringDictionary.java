/*
 * Stores string parameters case-insensitively while keeping the original spelling and order of the
 * names, and flags every change. values is keyed by the lower-cased name and keys holds names as
 * given. set_Item, add, remove and clear update both and set modified, which isModified and
 * setModified let a caller read and reset. parseParameters fills the dictionary from the
 * name=value list that follows a ';' in a header value.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Strings;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;

public class TrackingStringDictionary {
    /**
     * Keyed by Strings.toLowerInvariant of the name; get_Item, set_Item, add and remove lower-case
     * the name before touching it.
     */
    private final Dictionary<String, String> values;
    /**
     * Names in the case and insertion order they arrived in, returned by getKeys and keyList.
     */
    private List<String> keys;
    private boolean modified;
    private boolean readOnly;

    TrackingStringDictionary() {
        keys = new List<String>();
        values = new Dictionary<String, String>();
    }

    public final boolean containsKey(String key) {
        // Unlike get_Item, passes the key through without lower-casing it.
        return values.containsKey(key);
    }

    public final String get_Item(String key) {
        key = Strings.toLowerInvariant(key);
        if (!values.containsKey(key)) {
            return null;
        }
        return values.get_Item(key);
    }

    public final void set_Item(String key, String value) {
        if (readOnly) {
            throw new InvalidOperationException("The collection is read-only.");
        }

        // add key
        if (!keys.containsItem(key)) {
            keys.addItem(key);
        }

        // store value
        key = Strings.toLowerInvariant(key);
        values.set_Item(key, value);

        // set modified
        modified = true;
    }

    final boolean isModified() {
        return modified;
    }

    final void setModified(boolean value) {
        modified = value;
    }

    public final Iterable<String> getKeys() {
        return keyList();
    }

    List<String> keyList() {
        return keys;
    }

    public final void add(String key, String value) {
        if (readOnly) {
            throw new InvalidOperationException("The collection is read-only.");
        }

        // add key
        keys.addItem(key);

        // store value
        key = Strings.toLowerInvariant(key);
        values.addItem(key, value);

        // set modified
        modified = true;
    }

    public final void clear() {
        if (readOnly) {
            throw new InvalidOperationException("The collection is read-only.");
        }

        // clear collection
        values.clear();
        // Assigns a new list instead of emptying the old one, so a list returned earlier by
        // keyList keeps its entries.
        keys = new List<String>();

        // set modified
        modified = true;
    }

    public final void remove(String key) {

        if (readOnly) {
            throw new InvalidOperationException("The collection is read-only.");
        }

        // remove key from values dictionary
        values.removeItemByKey(Strings.toLowerInvariant(key));

        // remove key from keys collection
        keys.removeItem(key);

        // set modified
        modified = true;
    }

    final void parseParameters(String header, int offset) {

        // The following statements do parameter list parsing request like:
        // Content-Type: multipart/related;
        // boundary="--boundary-----=NextPart_000_00B6_01C3FEC6.24A85220"; type="multipart/alternative"
        while (true) {
            // offset advances past each parsed value; the one-element array carries the position
            // into and out of HeaderValueParser.
            int[] index = {offset};
            boolean invalid = !HeaderValueParser.skipWhitespace(header, index, false);
            int start = index[0];
            if (invalid) {
                return;
            }

            int pos = Strings.indexOf(header, ';', start);
            if (pos >= 0) {
                // step over following spaces and separators up to the last separator
                for (int i = pos; i < header.length(); i++) {
                    if (header.charAt(i) != ' ') {
                        if (header.charAt(i) != ';') {
                            break;
                        }
                        pos = i;
                    }
                }
            }

            // No ';' after the current position means no more parameters.
            if (pos < 0) {
                return;
            }

            pos++;
            if (pos >= header.length()) {
                return;
            }

            index[0] = pos;
            String name = HeaderValueParser.readToken(header, index, null);
            int nameEnd = index[0];

            if (Strings.isNullOrEmpty(name)) {
                throw new FormatException("An invalid character was found in header value.");
            }

            pos = Strings.indexOf(header, '=', nameEnd);

            // A name with no '=' after it ends parsing quietly, as does an '=' at the very end of
            // the header.
            if (pos < 0) {
                return;
            }

            pos++;
            if (pos >= header.length()) {
                break;
            }

            index[0] = pos;
            invalid = !HeaderValueParser.skipWhitespace(header, index, false);
            int valueStart = index[0];
            if (invalid) {
                throw new FormatException("An invalid character was found in header value.");
            }

            String value;
            // A quoted value runs to the next '"', so a ';' inside the quotes stays in the value;
            // a missing closing quote throws. offset moves past the closing quote, so the next
            // pass looks for ';' after it.
            if (header.charAt(valueStart) == '"') {
                int begin = valueStart + 1;
                offset = Strings.indexOf(header, '"', begin);
                if (offset < 0) {
                    throw new FormatException("An invalid character was found in header value.");
                }
                value = Strings.substring(header, begin, offset - begin);
                value = Strings.trim(value, ' ', '\t', '\r', '\n');
                offset++;
            } else {
                int begin = valueStart;
                // An unquoted value runs to the next ';' or to the end of the header.
                offset = Strings.indexOf(header, ';', begin);

                if (offset < 0) {
                    offset = header.length();
                }

                value = Strings.substring(header, begin, offset - begin);
                value = Strings.trim(value, ' ', '\t', '\r', '\n');
            }

            // For the header in the comment above, the passes store boundary and type with their
            // quotes removed; a name that appears again overwrites the earlier value.
            set_Item(name, value);
        }
    }
}
