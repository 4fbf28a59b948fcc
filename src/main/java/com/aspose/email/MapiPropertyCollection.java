package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.SortedDictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.KeyNotFoundException;

/** 
 Represents collection of the property values.
*/
public class MapiPropertyCollection implements INamedPropertyTagProvider, IGenericDictionary<Long, MapiProperty>
{
	/** 
	 Generates ID for a new MapiNamedProperty.
	 
	 @param dataType property data type placed in the low 16 bits of the tag
	 @return the generated property tag
	*/
	public final long generateNamedPropertyTag(long dataType)
	{
		synchronized (lock)
		{
			long id = namedIdCounter++;
			long propertyTag = (id | 0x8000) << 16 | dataType;

			return propertyTag & 0xFFFFFFFFL;
		}
	}

	/** 
	 Gets the corresponding property tag for the specified named property ID. If the
	 property with a given ID is not currently added to this MapiPropertyCollection
	 object, the method will return 0x1 (PT_NULL).
	 
	 @param LId It is a retrieval key for the property, from the type
	 MapiNamedProperty.getLId.
	 @return the property tag, or 0x1 (PT_NULL) if the given named property is not found.
	*/
	public final long getTagFromNamedProperty(long LId)
	{
		for (MapiProperty value : (IGenericCollection<MapiProperty>) getValues())
		{
			if (ArrayHelper.isInstanceOf(value, MapiNamedProperty.class) && (((MapiNamedProperty)value).lid & 0xFFFFFFFFL) == LId)
			{
				return ((MapiNamedProperty)value).getTag();
			}
		}

		// PT_NULL
		return 1L;
	}
	/** 
	 Gets the corresponding property tag for the specified named property name. If the
	 property with a given name is not currently added to this MapiPropertyCollection
	 object, the method will return 0x1 (PT_NULL).
	 
	 @param name It is a retrieval key for the property, from the type
	 MapiNamedProperty.getName. It must not be null or empty.
	 @return the property tag, or 0x1 (PT_NULL) if the given named property is not found.
	*/
	public final long getTagFromNamedProperty(String name)
	{
		if (StringHelper.isNullOrEmpty(name))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}

		for (MapiProperty value : (IGenericCollection<MapiProperty>) getValues())
		{
			// 5: ordinal, case-insensitive comparison
			if (ArrayHelper.isInstanceOf(value, MapiNamedProperty.class) && (((MapiNamedProperty)value).getNameId() != null && StringHelper.equalsWithMode(name, ((MapiNamedProperty)value).getNameId(), (short) 5)))
			{
				return ((MapiNamedProperty)value).getTag();
			}
		}

		// PT_NULL
		return 1L;
	}

	/** 
	 Compressed Rtf Property for Streams.
	*/
	final byte[] getStreamBytes()
	{
		// 0x10090102: PR_RTF_COMPRESSED
		MapiProperty property = (MapiProperty)(containsKey(269025538L) ? get_Item(269025538L) : null);
		CompressedRtfProperty compressedProperty = ArrayHelper.<CompressedRtfProperty>as(property, CompressedRtfProperty.class);
		if (compressedProperty != null && compressedProperty.formatMultiValue() != null)
		{
			return compressedProperty.formatMultiValue();
		}
		else
		{
			if (property == null || property.getData() == null)
			{
				return null;
			}

			byte[] compressed = new RtfCompressor().decompress(property.getData());
			set_Item(269025538L, new CompressedRtfProperty(compressed, property.getData()));
			return compressed;
		}
	}

	/**
	 Gets the RTF body: the decompressed PR_RTF_COMPRESSED property, or null.
	*/
	final byte[] getRtfContent()
	{
		return getStreamBytes();
	}

	/**
	 Gets the number of properties.
	*/
	final int countItems()
	{
		return size();
	}

	/** 
	 Object for thread synchronization.
	*/
	private final Object lock = new Object();

	/** 
	 Counter for generated named property IDs.
	*/
	private long namedIdCounter;

	/** 
	 Internal storage for Properties.
	*/
	private final SortedDictionary<Long, MapiProperty> properties = new SortedDictionary<Long, MapiProperty>();

	public final IGenericCollection getKeys()
	{
		return properties.getKeys();
	}

	final Long[] getKeyArray()
	{
		IGenericCollection<Long> keys = properties.getKeys();
		Long[] keyCopy = new Long[keys.size()];
		keys.copyToTArray(keyCopy, 0);
		return keyCopy;
	}

	public final IGenericCollection getValues()
	{
		return properties.getValues();
	}

	/** 
	 Gets an ICollection(of Long) containing the keys of the IDictionary(Of Long,
	 MapiProperty).
	*/
	public final IGenericCollection<Long> get_Keys()
	{
		return properties.getKeys();
	}

	/** 
	 Gets an ICollection(of MapiProperty) containing the values in the
	 IDictionary(Of Long, MapiProperty).
	*/
	public final IGenericCollection<? extends MapiProperty> get_Values()
	{
		return properties.getValues();
	}

	/** 
	 Gets the number of elements contained in the ICollection(of KeyValuePair(Of Long,
	 MapiProperty)).
	*/
	public final int size()
	{
		return properties.size();
	}

	/** 
	 Gets a value indicating whether the ICollection(of KeyValuePair(Of Long,
	 MapiProperty)) is read-only.
	*/
	public final boolean isReadOnly()
	{
		return properties.isReadOnly();
	}

	/** 
	 Gets the property with the given tag, or null if there is none.
	 
	 @param tag the property tag
	 @return the property or null
	*/

	public final MapiProperty get_Item(long tag)
	{
		if (!properties.containsKey(tag))
		{
			return null;
		}

		return properties.get_Item(tag);
	}
	public final void set_Item(long tag, MapiProperty value)
	{
		properties.set_Item(tag, value);
	}

	public final MapiProperty get_Item(PropertyDescriptor pd)
	{
		for (KeyValuePair<Long, MapiProperty> kvp : this)
		{
			if (PropertyDescriptor.op_Equality(kvp.getValue().getDescriptor(), pd))
			{
				return kvp.getValue();
			}
		}

		return null;
	}
	public final void set_Item(PropertyDescriptor pd, MapiProperty value)
	{
		for (KeyValuePair<Long, MapiProperty> kvp : this)
		{
			if (PropertyDescriptor.op_Equality(kvp.getValue().getDescriptor(), pd))
			{
				set_Item(kvp.getKey(), value);
				return;
			}
		}

		throw new KeyNotFoundException(StringHelper.format("Unexpected value is discovered: {0}", new Object[]{pd}));
	}

	public MapiProperty getProperty(PropertyDescriptor pd)
	{
		for (KeyValuePair<Long, MapiProperty> kvp : this)
		{
			if (PropertyDescriptor.op_Equality(kvp.getValue().getDescriptor(), pd))
			{
				return kvp.getValue();
			}
		}

		return null;
	}


	protected void setProperty(PropertyDescriptor pd, Object value)
	{
		ArgumentGuard.checkNotNull(pd, "");
		byte[] data = pd.toBytes(value);

		MapiProperty property = null;
		if (ArrayHelper.isInstanceOf(pd, PidLidPropertyDescriptor.class))
		{
			PidLidPropertyDescriptor nameIdPD = ArrayHelper.as(pd, PidLidPropertyDescriptor.class);
			property = new MapiNamedProperty(this, nameIdPD, value);
		}
		else if (ArrayHelper.isInstanceOf(pd, PidNamePropertyDescriptor.class))
		{
			PidNamePropertyDescriptor nameIdPD2 = ArrayHelper.as(pd, PidNamePropertyDescriptor.class);
			property = new MapiNamedProperty(this, nameIdPD2, value);
		}
		else if (ArrayHelper.isInstanceOf(pd, PidTagPropertyDescriptor.class))
		{
			PidTagPropertyDescriptor tagPD = ArrayHelper.as(pd, PidTagPropertyDescriptor.class);
			property = new MapiProperty(tagPD.getTag());
			property.setDataCopy(data);
		}

		this.putProperty(property);
	}


	void putProperty(MapiProperty property)
	{
		if (property == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		if (property.getData() == null)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}

		if (!containsKey(property.getTag()))
		{
			add(property.getTag(), property);
		}
		else
		{
			get_Item(property.getTag()).setDataCopy(property.getData());
		}
	}

	public void add(long key, MapiProperty value)
	{
		try
		{
			properties.set_Item(key, value);
		}
		catch (ArgumentException ex)
		{
		}
	}

	public void add(MapiProperty value)
	{
		try
		{
			if (ArrayHelper.isInstanceOf(value.getDescriptor(), PidTagPropertyDescriptor.class))
			{
				PidTagPropertyDescriptor tagPD = ArrayHelper.as(value.getDescriptor(), PidTagPropertyDescriptor.class);
				properties.set_Item(tagPD.getTag(), value);
			}
			else
			{
				PidLidPropertyDescriptor tagPD = ArrayHelper.as(value.getDescriptor(), PidLidPropertyDescriptor.class);
				properties.set_Item(tagPD != null ? tagPD.getLongId() : value.getTag(), value);
			}
		}
		catch (ArgumentException ignored)
		{
		}
	}

	final int getTotalSize()
	{
		int ret = 0;

		for (MapiProperty value : get_Values())
		{
			ret += value.getDataSize();
		}

		return ret;
	}

	final MapiPropertyCollection mapNamedProperties(MapiNamedPropertyMappingStorage namedPropertyMappingStorage)
	{
		MapiPropertyCollection propertyCollection = new MapiPropertyCollection();
		if (get_Values().size() == 0)
		{
			return propertyCollection;
		}

		if (namedPropertyMappingStorage != null)
		{
			for (MapiProperty property : get_Values())
			{
				if (property.isNamed())
				{
					MapiNamedProperty namedProperty = namedPropertyMappingStorage.readNamedProperty(property);

					if (namedProperty != null)
					{
						propertyCollection.add(namedProperty.getTag(), namedProperty);
					}
				}
			}
		}

		return propertyCollection;
	}

	public final boolean containsKey(long key)
	{
		return properties.containsKey(key);
	}

	public final boolean remove(long key)
	{
		return properties.removeItemByKey(key);
	}

	public final boolean tryGetValue(long key, MapiProperty[] value)
	{
		return properties.tryGetValue(key, value);
	}

	public final void add(KeyValuePair<Long, MapiProperty> item)
	{
		add(item.getKey(), item.getValue());
	}

	public final void clear()
	{
		properties.clear();
	}

	public final boolean contains(KeyValuePair<Long, MapiProperty> item)
	{
		return properties.containsItem(item.Clone());
	}

	public final void copyTo(KeyValuePair<Long, MapiProperty>[] array, int arrayIndex)
	{
		properties.copyToTArray(array, arrayIndex);
	}

	public final boolean remove(KeyValuePair<Long, MapiProperty> item)
	{
		return properties.removeItem(item.Clone());
	}

	public final IGenericEnumerator<KeyValuePair<Long, MapiProperty>> iterator()
	{
		return (IGenericEnumerator<KeyValuePair<Long, MapiProperty>>)properties.iterator();
	}

	public void addItem(KeyValuePair<Long, MapiProperty> item)
	{
		add(item);
	}

	public boolean containsItem(KeyValuePair<Long, MapiProperty> item)
	{
		return contains(item);
	}

	public void copyToTArray(KeyValuePair<Long, MapiProperty>[] array, int arrayIndex)
	{
		copyTo(array, arrayIndex);
	}

	public boolean removeItem(KeyValuePair<Long, MapiProperty> item)
	{
		return remove(item);
	}

	public void addItem(Long key, MapiProperty value)
	{
		add((long)key, value);
	}

	public boolean containsKey(Long key)
	{
		return containsKey((long)key);
	}

	public MapiProperty get_Item(Long key)
	{
		return get_Item((long)key);
	}

	public boolean removeItemByKey(Long key)
	{
		return remove((long)key);
	}

	public void set_Item(Long key, MapiProperty value)
	{
		set_Item((long)key, value);
	}

	public boolean tryGetValue(Long key, Object [] value)
	{
		return tryGetValue((long)key, (MapiProperty[])value);
	}

	final void copyPropertiesTo(MapiPropertyCollection collection)
	{
		for (MapiProperty value : get_Values())
		{
			collection.add(value.getTag(), value.copy());
		}
	}
}
