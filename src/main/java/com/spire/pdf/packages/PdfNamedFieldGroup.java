/*
 * Groups several FieldState items under an optional name and resolves, from them, a shared target,
 * a display name and a name/value pair, and selects the item matching a given value. Display name,
 * value and name resolution all read the first item, so the list is expected to hold at least one
 * entry. getValue computes its answer once and caches it, including a null answer. selectItem
 * picks by array element when name and index are given and by runtime type otherwise.
 */
package com.spire.pdf.packages;

public class PdfNamedFieldGroup extends PdfItemBase {
    private PdfItemList items;
    private String name;

    private boolean resolved;
    private FieldTarget cachedValue;

	public String getDisplayName()
	{
	    // The first item's target name is preferred, falling back to its definition name, and
	    // either is capitalized.
	    FieldState first = (FieldState) items.get_Item(0);

		if (first.getTarget() != null)
		{
		    return TypeRegistry2.capitalize(first.getTarget().getName());
		}

		return TypeRegistry2.capitalize(first.getDefinition().getName());
	}

	public boolean hasValue()
	{
	    return getValue() != null;
	}

	// The target is kept only when its kind is 3 and all items share it
	public FieldTarget getValue()
	{
	    // The resolved flag is set before any check, so later calls return the cached result, null
	    // included; setItems does not clear it.
	    if (resolved)
		{
		    return cachedValue;
		}

		resolved = true;
		cachedValue = ((FieldState) items.get_Item(0)).getTarget();

		if (cachedValue == null)
		{
		    return null;
		}

		int type = cachedValue.getDefinition().getKind();

		// Only a target whose definition kind is 3 can be the group's value.
		if (type != 3)
		{
		    cachedValue = null;

			return null;
		}

		for (FieldState item : items)
		{
			// Targets are compared by reference: one item pointing at a different target object
			// drops the value to null.
			if (item.getTarget() != cachedValue)
			{
			    cachedValue = null;

				return null;
			}
		}

		return cachedValue;
	}

    @Override
	public int hashCode() {
	    return super.hashCode();	
	} 

	public PdfItemList getItems()
	{
	    return items;
	}

    public String getName()
    {
        return name;
    }
    public void setName(String value) {
        name = value;
    }

    /**
     * Returns the first item whose value and name both match through StringHelper.sameOrEqual, or
     * null when none match.
     */
    public FieldState findItem(String item, String name)
    {
		for (FieldState state : items)
		{
			if (StringHelper.sameOrEqual(state.getValue(), item) &&
				StringHelper.sameOrEqual(state.getName(), name))
			{
			    return state;
			}
		}

		return null;
    }

	public void resolveNames(int index, String[] name, String[] value)
	{
	    // The suffix is the index run through StringHelper.joinObjects, and it is empty when index
	    // is -1.
	    String suffix = index != -1 ? StringHelper.joinObjects("", index, "") : "";

		FieldState first = (FieldState) items.get_Item(0);

		// For kind 3 the name is resolved by the target's own group, which is cast to
		// PdfNamedFieldGroup and called without an index; that call fills value directly and only
		// the name gets this suffix.
		if (first.getDefinition().getKind() == 3)
		{
		    String[] tmp = { null };

			((PdfNamedFieldGroup)first.getTarget().getGroup()).resolveNames(-1, tmp, value);

			name[0] = StringHelper.concatAll(tmp[0], suffix);
		}
		else
		{
		    if (first.getTarget() != null)
		    {
            	name[0] = StringHelper.concatAll(first.getTarget().getName(), suffix);
            	value[0] = first.getTarget().getText();
            }
            else
            {
            	name[0] = StringHelper.concatAll(first.getDefinition().getName(), suffix);
            	value[0] = first.getTargetText();
            }
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        PdfNamedFieldGroup group =
            obj instanceof PdfNamedFieldGroup ? (PdfNamedFieldGroup)obj : null;

        if (group == null)
        {
            return false;
        }

        if (items.size() != group.items.size())
        {
            return false;
        }

        // Groups are equal when their item lists have the same length and their items are equal
        // position by position.
        for (int i = 0; i < items.size(); i++)
        {
            if (!items.get_Item(i).equals(group.items.get_Item(i)))
            {
                return false;
            }
        }

        return true;
    }

	public void setItems(PdfItemList value)
	{
	    items = value;
	}

    public FieldState selectItem(Object instance,
        int index, Object value)
    {
        // A single item is returned without inspecting instance or value.
        if (items.size() == 1)
        {
            return (FieldState) items.get_Item(0);
        }

        // With a name and index, the named property of instance is read as an array. The element
        // at index is taken, enum holders are unwrapped to their underlying value, and that value
        // is matched against each item's data. A null array or an index past its end throws
        // IndexRangeException.
        if (name != null && index != -1)
        {
            Object obj = PropertyInfo2.getValue(instance, name);

            Object[] values = (Object[])obj;

            if (values == null || index >= values.length)
            {
                throw new IndexRangeException(StringHelper.concat(MessageTable.decode(""),
										name, Mask.decode("")));
            }

            obj = values[index];

			RuntimeType2 type = VariantConverter.describeType(obj.getClass());

			if (type.isEnum())
			{
			    obj = ((EnumValueHolder)obj).get_Value();
			}

            for (FieldState item : items)
            {
                if (item.getData() != null &&
                    item.getData().equals(obj))
                {
                    return item;
                }
            }
        }
        else
        {
            // Without a name or index, the item whose definition type equals the value's runtime
            // type is chosen, and a null value selects nothing.
            if (value == null)
            {
                return null;
            }

			RuntimeType2 type = VariantConverter.typeOf(value);

			for (FieldState item : items)
			{
				if (item.getDefinition().getType() == type)
				{
				    return item;
                }
            }
        }

        return null;
    }

	public FieldState findDefaultItem()
	{
	    // Returns the first item flagged as holding a reserved value, or null.
	    for (FieldState state : items)
		{
			if (state.isReservedValue())
			{
			    return state;
			}
		}

		return null;
	}
}
