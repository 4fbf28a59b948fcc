package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The XML reading overrides of types and of their members, as an XML reader is given them.
 */
public class TypeRegistry3 {
    /**
     * The key is the type's full name, a slash and the member name. The type itself uses an empty
     * member, as in "Ns.Foo/" versus "Ns.Foo/Bar".
     */
    private final Map<String, XmlAttributes> overrides = new HashMap<String, XmlAttributes>();

    public TypeRegistry3() {
    }

    /** Sets the overrides of the type. */
    public void add(RuntimeType2 type, XmlAttributes attributes) {
        add(type, "", attributes);
    }

    /** Sets the overrides of the named member of the type. */
    public void add(RuntimeType2 type, String member, XmlAttributes attributes) {
        // A later add with the same key replaces the earlier one. A null member shares its key
        // with the type itself.
        if (type == null) {
            throw new NullArgumentException("type");
        }
        overrides.put(key(type, member), attributes);
    }

    /** The overrides of the type, or null. */
    public XmlAttributes get(RuntimeType2 type) {
        return get(type, "");
    }

    /** The overrides of the named member of the type, or null. */
    public XmlAttributes get(RuntimeType2 type, String member) {
        // A null type throws NullPointerException here, not NullArgumentException. A stored null
        // reads the same as no entry.
        return overrides.get(key(type, member));
    }

    private static String key(RuntimeType2 type, String member) {
        return type.getFullName() + "/" + (member == null ? "" : member);
    }
}
