/*
 * Holds the mapping metadata for one named member of an object type: name, default value, indexes,
 * documentation, type data and three boolean flags packed into one int. Reads and writes go
 * through a MemberAccessor resolved by name on first use from the target's runtime type and then
 * cached, so the name must be set first and later targets are assumed to share that type. A
 * companion boolean member, found by the name plus a suffix or by a slot index into an Object[]
 * argument, records whether the value was specified. The static getValue and setValue do the same
 * lookup without caching.
 */
package com.spire.pdf.packages;

public class PropertyInfo2
{
    private String name;
    private Object defaultValue;
    private FieldDefinition typeData;
    /**
     * Null until initMember runs; afterwards a PropertyInfo or, in every other case, treated as a
     * FieldInfo.
     */
    private MemberAccessor accessor;
    private String documentation;
    /**
     * Companion boolean member; stays null when absent or when it is a property that cannot be
     * written.
     */
    private MemberAccessor specifiedAccessor;
    /**
     * -1 means no slot; otherwise the position of the specified flag inside an Object[] target.
     */
    private int specifiedGlobalIndex = -1;
    private int globalIndex = -1;
    private int index;
    /**
     * Bit set of the three flags below; each flag setter sets or clears only its own bit.
     */
    private int flags;
    private static final int OPTIONAL_FLAG = 1 << 0;
    private static final int RETURN_VALUE_FLAG = 1 << 1;
    private static final int IGNORE_FLAG = 1 << 2;

    public void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * Scans the given members for one named this name plus the suffix, of boolean type and
     * carrying XmlIgnore; the first match marks this optional and stores its array position as
     * specifiedGlobalIndex. With no match nothing changes.
     */
    public void checkOptionalValueType(ReflectionMember[] properties)
    {
        for (int i = 0; i < properties.length; i++)
        {
            ReflectionMember current = properties[i];
            if (StringHelper.sameOrEqual(current.getName(), StringHelper.concatAll(this.getName(), HexCodec.suffixFor(""))))
            {
                if (current.getType() == VariantConverter.describeType(boolean.class))
                {
                    if (current.getAttributes().getXmlIgnore())
                    {
                        this.isOptionalValueType(true);
                        specifiedGlobalIndex = i;
                        return;
                    }
                }
            }
        }
    }

    public void setIgnore(boolean value)
    {
        // E.g. flags 3 becomes 7 when set, and 7 returns to 3 when cleared; the other bits are
        // kept.
        flags = value ? flags | IGNORE_FLAG : flags & ~IGNORE_FLAG;
    }

    public static void setValue(Object obj, String propertyName, Object value)
    {
        RuntimeType2 type = VariantConverter.typeOf(obj);
        // Only the first member found is used; an empty result makes the [0] access throw
        // ArrayIndexOutOfBoundsException.
        MemberAccessor member = type.getMember(propertyName, 20)[0];

        if (member instanceof PropertyInfo)
        {
            PropertyInfo prop = (PropertyInfo)member;
            prop.setValue(obj, value, null);
            return;
        }

        FieldInfo field = (FieldInfo)member;
        RuntimeType2 fieldType = field.getFieldType();

        // Enum fields take a numeric value, converted to long, that must match a defined constant
        // or InvalidEnumValueException is thrown; properties above receive the value unconverted.
        if (fieldType.isEnum())
        {
            long objectValue = Base64Encoder3.toInt64(value);
            if (EnumBase.isDefined(fieldType.getJavaClass(), objectValue))
            {
                value = EnumBase.forValue(fieldType.getJavaClass(), objectValue);
                field.setValue(obj, value);
            }
            else
            {
                throw new InvalidEnumValueException();
            }
        }
        else
        {
            field.setValue(obj, value);
        }
    }

    public int getGlobalIndex()
    {
        return this.globalIndex;
    }

    public void setGlobalIndex(int value)
    {
        this.globalIndex = value;
    }

    public void setValue(Object target, Object value)
    {
        // The accessor is resolved from this first target's type and reused for all later targets.
        if (this.accessor == null)
        {
            RuntimeType2 objectType = VariantConverter.typeOf(target);
            this.initMember(objectType);
        }

        if (this.accessor instanceof PropertyInfo)
        {
            ((PropertyInfo)this.accessor).setValue(target, value, null);
        }
        else
        {
            FieldInfo field = (FieldInfo)this.accessor;
            RuntimeType2 targetType = field.getFieldType();

            // A value already of the field's type is stored directly; anything else is converted
            // to long and mapped through EnumBase.forValue.
            if (targetType.isEnum() && !targetType.equals(VariantConverter.describeType(value.getClass())))
            {
                long objectValue = Base64Encoder3.toInt64(value);
                value = EnumBase.forValue(targetType.getJavaClass(), objectValue);
                field.setValue(target, value);
            }
            else
            {
                field.setValue(target, value);
            }
        }
    }

    public void setTypeData(FieldDefinition value)
    {
        this.typeData = value;
    }

    public void isReturnValue(boolean value)
    {
        flags = value ? flags | RETURN_VALUE_FLAG : flags & ~RETURN_VALUE_FLAG;
    }

    public boolean getRequiresNullable()
    {
        return false;
    }

    private void initMember(RuntimeType2 objectType)
    {
        // The main member must exist; the companion is optional and replaces specifiedAccessor
        // only when found.
        this.accessor = objectType.getMember(this.name, 20)[0];

        MemberAccessor[] candidates = objectType.getMember(StringHelper.concatAll(this.name, TagNames.suffixFor("")), 20);
        if (candidates.length > 0)
        {
            this.specifiedAccessor = candidates[0];
        }

        // A companion property that cannot be written is not usable.
        if (this.specifiedAccessor instanceof PropertyInfo
            && !((PropertyInfo)this.specifiedAccessor).isWritable())
        {
            this.specifiedAccessor = null;
        }
    }

    public void checkOptionalValueType(RuntimeType2 objectType)
    {
        if (this.accessor == null)
        {
            this.initMember(objectType);
        }

        // Optional exactly when a writable companion member was found, overriding any earlier flag
        // value.
        this.isOptionalValueType(this.specifiedAccessor != null);
    }

    public boolean isReadOnly(RuntimeType2 objectType)
    {
        if (this.accessor == null)
        {
            this.initMember(objectType);
        }

        if (this.accessor instanceof PropertyInfo)
        {
            return !((PropertyInfo)this.accessor).isWritable();
        }

        // Fields are treated as always writable.
        return false;
    }

    public Object getValue(Object target)
    {
        if (this.accessor == null)
        {
            RuntimeType2 objectType = VariantConverter.typeOf(target);
            this.initMember(objectType);
        }

        if (this.accessor instanceof PropertyInfo)
        {
            return ((PropertyInfo)this.accessor).getValue(target, null);
        }

        FieldInfo field = (FieldInfo)this.accessor;
        Object value = field.getValue(target);
        RuntimeType2 type = field.getFieldType();

        // An unset enum field yields the enum's default value.
        if (value == null && type.isSubclassOf(VariantConverter.describeType(EnumBase.class)))
        {
            long zeroValue = EnumBase.parse(type, "");
            return EnumBase.forValue(type.getJavaClass(), zeroValue);
        }

        return field.getValue(target);
    }

    public Object getDefaultValue()
    {
        return this.defaultValue;
    }

    public boolean isOptionalValueType()
    {
        return (flags & OPTIONAL_FLAG) != 0;
    }

    public static Object getValue(Object obj, String propertyName)
    {
        RuntimeType2 type = VariantConverter.typeOf(obj);
        MemberAccessor member = type.getMember(propertyName, 20)[0];

        if (member instanceof PropertyInfo)
        {
            return ((PropertyInfo)member).getValue(obj, null);
        }

        return ((FieldInfo)member).getValue(obj);
    }

    public void isOptionalValueType(boolean value)
    {
        flags = value ? flags | OPTIONAL_FLAG : flags & ~OPTIONAL_FLAG;
    }

    /**
     * Same lookup as getValue, but returns the raw member value with no replacement of an unset
     * enum field.
     */
    public Object getActualValue(Object target)
    {
        if (this.accessor == null)
        {
            RuntimeType2 objectType = VariantConverter.typeOf(target);
            this.initMember(objectType);
        }

        if (this.accessor instanceof PropertyInfo)
        {
            return ((PropertyInfo)this.accessor).getValue(target, null);
        }

        return ((FieldInfo)this.accessor).getValue(target);
    }

    public boolean isReturnValue()
    {
        return (flags & RETURN_VALUE_FLAG) != 0;
    }

    public String getDocumentation()
    {
        return this.documentation;
    }

    public void setDocumentation(String value)
    {
        this.documentation = value;
    }

    public boolean getValueSpecified(Object obj)
    {
        // With a global index the flag lives in the argument array instead of a member.
        if (specifiedGlobalIndex != -1)
        {
            Object[] _global = ((Object[])obj);
            // An index at or past the array length reads as false, e.g. index 2 in a two-element
            // array.
            boolean isSpecified = specifiedGlobalIndex < _global.length && (Boolean)_global[specifiedGlobalIndex];
            return isSpecified;
        }
        else if (this.specifiedAccessor instanceof PropertyInfo)
        {
            PropertyInfo prop = (PropertyInfo)this.specifiedAccessor;
            return (Boolean)prop.getValue(obj, null);
        }
        else
        {
            FieldInfo field = (FieldInfo)this.specifiedAccessor;
            return (Boolean)field.getValue(obj);
        }
    }

    public void setValueSpecified(Object obj, boolean value)
    {
        // The slot write has no length check, so an index past the array end throws
        // ArrayIndexOutOfBoundsException; obj must be the Object[] in this branch.
        if (specifiedGlobalIndex != -1)
        {
            Object[] _global = ((Object[])obj);
            _global[specifiedGlobalIndex] = value;
        }
        else if (this.specifiedAccessor instanceof PropertyInfo)
        {
            PropertyInfo prop = (PropertyInfo)this.specifiedAccessor;
            prop.setValue(obj, value, null);
        }
        else
        {
            ((FieldInfo)this.specifiedAccessor).setValue(obj, value);
        }
    }

    public void setName(String value)
    {
        this.name = value;
    }

    public String getName()
    {
        return this.name;
    }

    public void setDefaultValue(Object value)
    {
        this.defaultValue = value;
    }

    public boolean getIgnore()
    {
        return (flags & IGNORE_FLAG) != 0;
    }

    public FieldDefinition getTypeData()
    {
        return this.typeData;
    }

    public int getSpecifiedGlobalIndex()
    {
        return this.specifiedGlobalIndex;
    }

    public PropertyInfo2()
    {
        // Starts as MissingValue.UNSET rather than null, so getDefaultValue returns that marker
        // until setDefaultValue is called.
        this.defaultValue = MissingValue.UNSET;
    }

    public int getIndex()
    {
        return this.index;
    }
}
