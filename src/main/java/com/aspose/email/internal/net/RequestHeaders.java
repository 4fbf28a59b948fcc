package com.aspose.email.internal.net;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/// <summary>
/// HTTP headers by name, names compared without regard to case, in the order they were added
/// (.NET WebHeaderCollection); several values of a name are joined with commas.
/// </summary>
public class RequestHeaders {
    /**
     * Both maps are keyed by the lower-cased name. names holds the spelling to show and values the
     * joined value; every change must touch both.
     */
    private final LinkedHashMap<String, String> names = new LinkedHashMap<String, String>();
    private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

    public RequestHeaders() {
    }

    private static String key(String name) {
        // Locale.ROOT keeps case folding independent of the default locale; under Turkish rules
        // "I" would not fold to "i".
        return name.toLowerCase(Locale.ROOT);
    }

    public void set(String name, String value) {
        // Replacing a key keeps its place in the order; only the spelling and the value change.
        names.put(key(name), name);
        // A null value is kept as "", so get returns "" rather than null for a header that was
        // set.
        values.put(key(name), value == null ? "" : value);
    }

    public void setHeader(String name, String value) {
        set(name, value);
    }

    public void add(String name, String value) {
        String old = values.get(key(name));
        if (old == null) {
            set(name, value);
        } else {
            // Joins with a comma and keeps the first spelling: "a", then add "b", gives "a,b".
            values.put(key(name), old + "," + value);
        }
    }

    public void addHeader(String name, String value) {
        add(name, value);
    }

    /// <summary>A "Name: value" line.</summary>
    public void add(String headerLine) {
        int colon = headerLine.indexOf(':');
        // A colon at position 0 means an empty name, which is refused like a missing colon.
        if (colon <= 0) {
            throw new IllegalArgumentException("Specified value does not have a ':' separator.");
        }
        add(headerLine.substring(0, colon).trim(), headerLine.substring(colon + 1).trim());
    }

    public void remove(String name) {
        names.remove(key(name));
        values.remove(key(name));
    }

    public void removeHeader(String name) {
        remove(name);
    }

    /// <summary>The value of a header, or null.</summary>
    public String get(String name) {
        return values.get(key(name));
    }

    public String get_Item(String name) {
        return get(name);
    }

    public boolean contains(String name) {
        return values.containsKey(key(name));
    }

    public List<String> getAllKeys() {
        return new ArrayList<String>(names.values());
    }

    public List<String> getKeys() {
        return getAllKeys();
    }

    public int getCount() {
        return values.size();
    }

    public void clear() {
        names.clear();
        values.clear();
    }

    /// <summary>Takes the headers of a Java HTTP response (the status line, with a null name, is left out).</summary>
    public void addAll(Map<String, List<String>> fields) {
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            // HttpURLConnection.getHeaderFields puts the status line under a null key.
            if (e.getKey() != null) {
                for (String v : e.getValue()) {
                    add(e.getKey(), v);
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String k : values.keySet()) {
            sb.append(names.get(k)).append(": ").append(values.get(k)).append("\r\n");
        }
        // The blank line ends the header block. With no headers the result is just "\r\n".
        return sb.append("\r\n").toString();
    }
}
