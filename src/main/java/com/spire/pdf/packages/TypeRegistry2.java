/*
 * Maps runtime types and type names to FieldDefinition descriptors for a fixed set of built-in
 * types, and builds and caches descriptors for other types on demand. The static initializer fills
 * typesByType first, derives typesByName from its values plus extra name aliases, then typesByKey
 * from typesByName, so that order must hold. resolveTypeInfo is the central lookup: it unwraps
 * NullableWrapper, honours an explicit type name, consults the built-in table and a shared cache
 * from getOrCreateCache, and only then derives a new name. Name lookups throw TypeLookupException
 * on unknown names, except findTypeInfoByName, which returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.DateTime;

import java.util.Iterator;

public class TypeRegistry2
{
    /**
     * Guards only the creation step in getOrCreateCache; lookups in the tables themselves do not
     * take it.
     */
    public static Object cacheLock = new Object();
    /**
     * Name to descriptor table; holds every built-in descriptor under its own name plus alias
     * names that map to DateTime, String or byte[] descriptors.
     */
    public static Hashtable typesByName;
    /**
     * Same keys as typesByName, but each value is a resolved copy; resolveTypeInfo also adds
     * resolved nullable descriptors here keyed by name.
     */
    public static Hashtable typesByKey;
    /**
     * Array descriptors created by resolveTypeInfo, keyed by the explicit type name that was
     * passed, not by the array type.
     */
    public static Hashtable arrayTypes;
    /**
     * Built-in descriptors keyed by the RuntimeType2 that describeType returns for each class;
     * checked before the shared cache in resolveTypeInfo.
     */
    public static Hashtable typesByType;
    private static final String emptyKey = "";
    private static final String emptyValue = "";

    static
    {
        typesByType = new Hashtable();
        arrayTypes = Hashtable.sync(new Hashtable());
        // Wrapping after creation is fine here because nothing has been added yet; all later
        // additions go through the synchronized view.
        typesByType = Hashtable.sync(typesByType);
        typesByType.addItem(VariantConverter.describeType(Boolean.class), new FieldDefinition(VariantConverter.describeType(Boolean.class), ResourceStrings.getString(""), true));
        typesByType.addItem(VariantConverter.describeType(Short.class), new FieldDefinition(VariantConverter.describeType(Short.class), ResourceStrings2.getString(""), true));
        typesByType.addItem(VariantConverter.describeType(Integer.class), new FieldDefinition(VariantConverter.describeType(Integer.class), ResourceStrings.getString(""), true));
        typesByType.addItem(VariantConverter.describeType(Long.class), new FieldDefinition(VariantConverter.describeType(Long.class), ResourceStrings2.getString(""), true));
        typesByType.addItem(VariantConverter.describeType(Float.class), new FieldDefinition(VariantConverter.describeType(Float.class), ResourceStrings.getString(""), true));
        typesByType.addItem(VariantConverter.describeType(Double.class), new FieldDefinition(VariantConverter.describeType(Double.class), "", true));
        typesByType.addItem(VariantConverter.describeType(DateTime.class), new FieldDefinition(VariantConverter.describeType(DateTime.class), ResourceStrings2.getString(""), true));
        typesByType.addItem(VariantConverter.describeType(FixedDecimal.class), new FieldDefinition(VariantConverter.describeType(FixedDecimal.class), "", true));
        typesByType.addItem(VariantConverter.describeType(QualifiedName.class), new FieldDefinition(VariantConverter.describeType(QualifiedName.class), ResourceStrings.getString(""), true));
        typesByType.addItem(VariantConverter.describeType(String.class), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        PatternElementParser parser = new PatternElementParser();
        parser.setValue(ResourceStrings.getString(""));
        // The Guid descriptor is built on the String descriptor added just above, plus a pattern
        // parser, so the String entry must be registered first.
        typesByType.addItem(VariantConverter.describeType(Guid.class), new FieldDefinition(VariantConverter.describeType(Guid.class), ResourceStrings2.getString(""), true, (FieldDefinition)typesByType.get_Item(VariantConverter.describeType(String.class)), parser));
        typesByType.addItem(VariantConverter.describeType(Byte.class), new FieldDefinition(VariantConverter.describeType(Byte.class), ResourceStrings.getString(""), true));
        // The base for Character is whatever entry is stored under the underlying system type of
        // int, looked up at this point in the sequence.
        typesByType.addItem(VariantConverter.describeType(Character.class), new FieldDefinition(VariantConverter.describeType(Character.class), ResourceStrings2.getString(""), true, (FieldDefinition)typesByType.get_Item(VariantConverter.describeType(int.class).getUnderlyingSystemType()), null));
        typesByType.addItem(VariantConverter.describeType(Object.class), new FieldDefinition(VariantConverter.describeType(Object.class), ResourceStrings.getString(""), false));
        typesByType.addItem(VariantConverter.describeType(byte[].class), new FieldDefinition(VariantConverter.describeType(byte[].class), ResourceStrings2.getString(""), true));
        typesByType.addItem(VariantConverter.describeType(XmlNode2.class), new FieldDefinition(VariantConverter.describeType(XmlNode2.class), ResourceStrings.getString(""), false));
        typesByType.addItem(VariantConverter.describeType(XmlElement.class), new FieldDefinition(VariantConverter.describeType(XmlElement.class), ResourceStrings2.getString(""), false));
        typesByName = new Hashtable();
        // Every built-in descriptor is re-indexed by its name, so typesByName must be filled after
        // typesByType is complete.
        for (Iterator enumerator_1 = typesByType.getValues().iterator(); enumerator_1.hasNext(); )
        {
            FieldDefinition info = (FieldDefinition)enumerator_1.next();
            typesByName.addItem(info.getName(), info);
        }
        typesByName.addItem("", new FieldDefinition(VariantConverter.describeType(DateTime.class), "", true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(DateTime.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(DateTime.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(DateTime.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem("", new FieldDefinition(VariantConverter.describeType(String.class), "", true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(byte[].class), ResourceStrings2.getString(""), true));
        typesByName.addItem("", new FieldDefinition(VariantConverter.describeType(String.class), "", true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(byte[].class), ResourceStrings2.getString(""), true));
        typesByName.addItem(ResourceStrings.getString(""), new FieldDefinition(VariantConverter.describeType(String.class), ResourceStrings2.getString(""), true));
        // resolved copies of every by-name entry
        typesByKey = Hashtable.sync(new Hashtable());
        for (Iterator enumerator_2 = typesByName.iterator(); enumerator_2.hasNext(); )
        {
            DictionaryEntry entry = (DictionaryEntry)enumerator_2.next();
            FieldDefinition definition = (FieldDefinition)entry.getValue();

            // The copy keeps type and name but is a fresh object, so marking it resolved does not
            // change the entry still held in typesByName.
            FieldDefinition clone = new FieldDefinition(definition.getType(), definition.getName(), true);
            clone.setResolved(true);
            typesByKey.addItem(entry.getKey(), clone);
        }
    }

    /**
     * Kind 1 on the resolved descriptor is what counts as simple here; the type is resolved with
     * no explicit name.
     */
    public static boolean isSimpleType(RuntimeType2 type)
    {
        return getTypeInfo(type).getKind() == 1;
    }

    /**
     * Capitalizes once, then prepends the same resource prefix times - 1 more times; for times = 3
     * the prefix is added twice, and any times of 1 or less returns only the capitalized name.
     */
    public static String wrapNameTimes(String name, int times)
    {
        String processedName = capitalize(name);

        for (int i = times; i > 1; --i)
            processedName = StringHelper.concatAll(ResourceStrings.getString(""), processedName);

        return processedName;
    }

    /**
     * Only kind 1 descriptors are re-resolved from their type; any other kind is returned
     * unchanged.
     */
    public static FieldDefinition resolveCanonical(FieldDefinition info)
    {
        if (info.getKind() == 1)
        {
            FieldDefinition canonicalInfo = resolveTypeInfo(info.getType(), null);
            if (canonicalInfo == info)
                return info;
            return canonicalInfo;
        }
        return info;
    }

    /**
     * Builds a resource prefix, the first character lower-cased with the cached invariant culture,
     * and the rest of the name; an empty name throws from charAt(0) and a null name throws
     * NullPointerException.
     */
    public static String capitalize(String name)
    {
        return StringHelper.concatObjects(ResourceStrings2.getString(""), CharacterUtils.toLowerCaseIn(name.charAt(0), ContextHolder.getCachedInvariant()), StringHelper.substringFrom(name, 1));
    }

    public static FieldDefinition getTypeInfo(RuntimeType2 type)
    {
        return resolveTypeInfo(type, null);
    }

    /**
     * Returns the same table as getDefaultCacheView, since both use the same settings key.
     */
    public static Hashtable getDefaultCache()
    {
        return getOrCreateCache("");
    }

    /**
     * Strict lookup: value-type entries come from typesByName, never from the resolved copies in
     * typesByKey.
     */
    public static FieldDefinition getTypeByName(String name)
    {
        return findTypeByName(name, false);
    }

    public static FieldDefinition createTypeInfo(String name, String namespaceUri, String localName, int kind, FieldDefinition elementInfo)
    {
        return new FieldDefinition(name, namespaceUri, localName, kind, elementInfo);
    }

    public static FieldDefinition resolveTypeInfo(RuntimeType2 type, String typeName)
    {
        // The original type, after normalizing, is the key used for typesByType and the shared
        // cache; actualType may be replaced by the wrapped argument.
        type = type.getUnderlyingSystemType();
        RuntimeType2 actualType = type;
        boolean isNullable = false;

        // nullable wrappers are described by their wrapped type
        if (actualType.isGenericType() && (actualType.getGenericTypeDefinition() == VariantConverter.describeType(NullableWrapper.class)))
        {
            isNullable = true;
            actualType = actualType.getGenericArguments()[0];
        }

        // With an explicit name the descriptor comes from that name, and getTypeByName throws if
        // the name is unknown.
        if ((typeName != null) && (typeName.length() != 0))
        {
            FieldDefinition namedInfo = getTypeByName(typeName);
            // An array whose type differs from the named descriptor's type is described as an
            // array of that named element type.
            if (actualType.isArray() && (actualType != namedInfo.getType()))
            {
                // A cached array entry for this name is returned before the element-type check
                // below is made.
                FieldDefinition arrayInfo = (FieldDefinition)arrayTypes.get_Item(typeName);
                if (arrayInfo != null)
                    return arrayInfo;
                // The named descriptor must describe exactly the array's element type, otherwise
                // the pairing is rejected.
                if (namedInfo.getType() != actualType.getElementType())
                    throw new TypeLookupException(StringHelper.concatObjects(ResourceStrings.getString(""), actualType.getElementType(), ResourceStrings2.getString(""), typeName, ""));
                arrayInfo = new FieldDefinition(actualType, capitalize(namedInfo.getName()), false);
                arrayTypes.set_Item(typeName, arrayInfo);
                return arrayInfo;
            }
            // A nullable wrapper with an explicit name gets one resolved descriptor per name in
            // typesByKey, created on first use.
            if (isNullable)
            {
                FieldDefinition cachedInfo = (FieldDefinition)typesByKey.get_Item(namedInfo.getName());
                if (cachedInfo == null)
                {
                    cachedInfo = new FieldDefinition(actualType, namedInfo.getName(), false);
                    cachedInfo.setResolved(true);
                    typesByKey.set_Item(namedInfo.getName(), cachedInfo);
                }
                return cachedInfo;
            }
            return namedInfo;
        }
        FieldDefinition baseInfo;
        // getTypeInfo on the unwrapped type recurses without the nullable flag, so the base
        // descriptor is found or built through the normal path.
        if (isNullable && ((baseInfo = getTypeInfo(actualType)) != null))
        {
            FieldDefinition nullableInfo = (FieldDefinition)typesByKey.get_Item(baseInfo.getName());
            if (nullableInfo == null)
            {
                // The shared cache is keyed by name here but by type further down, so it holds
                // both kinds of keys.
                nullableInfo = (FieldDefinition)getDefaultCache().get_Item(baseInfo.getName());
            }
            if (nullableInfo == null)
            {
                nullableInfo = new FieldDefinition(actualType, baseInfo.getName(), false);
                nullableInfo.setResolved(true);
                // The new resolved nullable descriptor goes to the shared cache, not to
                // typesByKey, so later calls find it in the second lookup above.
                getDefaultCache().set_Item(baseInfo.getName(), nullableInfo);
            }
            return nullableInfo;
        }
        FieldDefinition cachedInfo;
        Object tempCachedInfo = typesByType.get_Item(type);
        cachedInfo = tempCachedInfo instanceof FieldDefinition ? (FieldDefinition)((tempCachedInfo instanceof FieldDefinition) ? tempCachedInfo : null) : null;
        if (cachedInfo != null)
        {
            return cachedInfo;
        }
        // Types not in the built-in table are cached in the shared table from getOrCreateCache, so
        // a descriptor built once is reused by every later call.
        Hashtable privateCache = getDefaultCacheView();
        tempCachedInfo = privateCache.get_Item(type);
        cachedInfo = tempCachedInfo instanceof FieldDefinition ? (FieldDefinition)((tempCachedInfo instanceof FieldDefinition) ? tempCachedInfo : null) : null;
        if (cachedInfo != null)
        {
            return cachedInfo;
        }
        String name;
        if (actualType.isArray())
        {
            // Array names are the capitalized name of the element type's descriptor, resolved
            // recursively.
            name = capitalize(getTypeInfo(actualType.getElementType()).getName());
        }
        else if (actualType.isGenericType() && !actualType.isGenericTypeDefinition())
        {
            // A constructed generic type takes the simple name up to the backtick, then a resource
            // separator, then each argument's name appended in order with no separator between
            // arguments.
            name = StringHelper.concatAll(ElementFactory2.simpleName(StringHelper.substringCount(actualType.getName(), 0, StringHelper.indexOfChar(actualType.getName(), '`'))), ResourceStrings.getString(""));
            // Array or generic arguments are named through their own descriptors, recursively;
            // other arguments are mapped to a keyword from their simple name.
            for (RuntimeType2 argument : actualType.getGenericArguments())
                name = StringHelper.concatStrings(name, ((argument.isArray() || argument.isGenericType()) ? (getTypeInfo(argument).getName()) : (TypeKeywordMapper.toKeyword(ElementFactory2.simpleName(argument.getName())))));
        }
        else
        {
            String simpleName = ElementFactory2.simpleName(actualType.getName());
            name = simpleName;
        }
        // Descriptors built here are left unresolved unless the type came through the nullable
        // wrapper.
        cachedInfo = new FieldDefinition(actualType, name, false);
        if (isNullable)
        {
            cachedInfo.setResolved(true);
        }
        privateCache.set_Item(type, cachedInfo);
        return cachedInfo;
    }

    public static Hashtable getOrCreateCache(String key)
    {
        // The first read takes no lock, so the common case of an existing table stays cheap.
        Hashtable value = (Hashtable)SettingsRegistry.getInstance().get(key);
        if (value != null)
            return value;

        synchronized (cacheLock)
        {
            // Re-reading under the lock keeps two threads from each creating and storing their own
            // table for the same key.
            value = (Hashtable)SettingsRegistry.getInstance().get(key);
            if (value == null)
            {
                value = Hashtable.sync(new Hashtable());
                SettingsRegistry.getInstance().put(key, value);
            }
        }
        return value;
    }

    public static Hashtable getDefaultCacheView()
    {
        return getOrCreateCache("");
    }

    public static FieldDefinition findTypeByName(String name, boolean allowUnresolved)
    {
        FieldDefinition canonicalInfo = (FieldDefinition)typesByName.get_Item(name);
        // Reference-type entries are returned straight from typesByName whatever allowUnresolved
        // says; only value types go on to the table choice below.
        if (canonicalInfo != null && (!canonicalInfo.getType().isValueType()))
            return canonicalInfo;

        // The null check lets this run before typesByKey is assigned in the static initializer,
        // falling back to typesByName.
        Hashtable cache = allowUnresolved && typesByKey != null ? typesByKey : typesByName;

        FieldDefinition info = (FieldDefinition)cache.get_Item(name);
        if (info == null)
        {
            // A missing name always throws here rather than returning null.
            throw new TypeLookupException(StringHelper.concatAll(ResourceStrings2.getString(""), name, ResourceStrings.getString("")));
        }
        return info;
    }

    /**
     * Unlike findTypeByName, this returns null for an unknown name and makes no value-type
     * distinction.
     */
    public static FieldDefinition findTypeInfoByName(String name)
    {
        return (FieldDefinition)typesByName.get_Item(name);
    }

    /**
     * Results are returned through the first slot of each array, so every array must have length
     * of at least 1.
     */
    public static void splitTypeName(String typeName, String[] name, String[] prefix, String[] suffix)
    {
        int typeNamespaceIndex;
        String namespceIndex;
        int typeLocalNameIndex;
        namespceIndex = typeName;
        // The prefix ends at the last match of the first delimiter; with no match it is empty and
        // the name search starts at index 0.
        typeNamespaceIndex = StringHelper.lastIndexOfString(namespceIndex, "");
        if (typeNamespaceIndex == -1)
        {
            prefix[0] = "";
        }
        else
        {
            prefix[0] = StringHelper.substringCount(typeName, 0, typeNamespaceIndex);
        }
        namespceIndex = typeName;
        // The second delimiter is searched only after the prefix delimiter; if it is absent the
        // whole name is rejected.
        typeLocalNameIndex = StringHelper.indexOfFrom(namespceIndex, "", typeNamespaceIndex + 1);
        if (typeLocalNameIndex == -1)
        {
            throw new TypeLookupException(StringHelper.concatAll(ResourceStrings2.getString(""), typeName));
        }
        // Length is the gap between the two delimiters; with the first at index 3 and the second
        // at 8, the name starts at 4 and is 8 - 3 - 1 = 4 characters long.
        name[0] = StringHelper.substringCount(typeName, typeNamespaceIndex + 1, (typeLocalNameIndex - typeNamespaceIndex) - 1);
        // The suffix keeps the second delimiter itself as its first character.
        suffix[0] = StringHelper.substringFrom(typeName, typeLocalNameIndex);
    }

    public static boolean isCanonical(FieldDefinition info)
    {
        // Identity comparison: any descriptor that is not kind 1 counts as canonical, and a kind 1
        // one only if re-resolving its type yields the same object.
        if (resolveCanonical(info) == info)
        {
            return true;
        }
        return false;
    }
}
