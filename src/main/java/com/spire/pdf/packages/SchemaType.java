package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * A type of an XML schema: the common base of simple types ({@code <xs:simpleType>}) and complex
 * types ({@code <xs:complexType>}), as a compilation context's type lookup gives them.
 */
public abstract class SchemaType extends AnnotatedSchemaItem
{
    /** The built-in simple types made so far, by XML type code. */
    private static final HashMap<Integer, SchemaSimpleType> BUILT_IN_TYPES = new HashMap<Integer, SchemaSimpleType>();

    /** The datatype that parses this type's values (a built-in datatype for a built-in type). */
    protected SettingsBase datatype;

    /**
     * Protected, so only subclasses are made.
     */
    protected SchemaType()
    {
    }

    /** The datatype that parses this type's values, or null where the type has none. */
    public SettingsBase getHolder()
    {
        return datatype;
    }

    /**
     * The built-in simple type for an XML type code (the numbering {@link SettingsBase#getCode()}
     * gives): a simple type carrying the built-in datatype of that code, or null where no built-in
     * datatype has the code (node kinds and the like).
     */
    public static SchemaSimpleType forType(int code)
    {
        // The map is also the lock, so two threads asking for one code get the same instance.
        synchronized (BUILT_IN_TYPES)
        {
            SchemaSimpleType type = BUILT_IN_TYPES.get(code);
            if (type == null)
            {
                SettingsBase builtIn = SettingsBase.forCode(code);
                // Misses are not cached, so an unknown code is looked up again on each call.
                if (builtIn == null)
                {
                    return null;
                }
                // A built-in type made here carries only its datatype, with no name or content.
                type = new SchemaSimpleType();
                type.datatype = builtIn;
                BUILT_IN_TYPES.put(code, type);
            }
            return type;
        }
    }
}
