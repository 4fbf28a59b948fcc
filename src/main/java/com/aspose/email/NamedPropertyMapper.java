package com.aspose.email;

import com.aspose.email.internal.casting.TypeCast;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.BigNumber;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

/// <summary>
/// Summary description for NamedPropertyMapper.
/// </summary>
class NamedPropertyMapper
{
	private final NodeStorage store;
	private NamedPropertyIndex index;
	private GuidTable guids;
	private NameStringStream names;
	private MapiPropertyCollection properties;

	private static class NamedPropertyIndex
	{

		private byte[] data;

		public NamedPropertyIndex(byte[] data)
		{
			this.data = data;
		}

		public NamedPropertyIndex()
		{
			data = new byte[0];
		}

		public final byte[] getData2()
		{
			return (byte[])data;
		}

		public final List<MapiNamedProperty> getEntries()
		{
			List<MapiNamedProperty> list = new List<MapiNamedProperty>();
			if (data.length == 0)
				return list;

			int count = getData2().length / 8;

			for (int i = 0; i < count; i++)
			{
				list.addItem(getEntryAt(i));
			}

			return list;
		}

		private MapiNamedProperty getEntry(int pos)
		{
			if (data.length == 0)
				return null;

			if (pos < 0 || pos > getData2().length)
				throw new ArgumentException(StringDecoder.decode(new byte[]{}));

			MapiNamedProperty prop = new MapiNamedProperty();
			prop.readHeader(getData2(), pos);
			return prop;
		}

		private MapiNamedProperty getEntryAt(int index)
		{
			int position = index * 8;
			if (position < getData2().length)
				return getEntry(position);

			return null;
		}

		/**
		 Adds an entry with string name to the index.

		 @param nameId The nameId field for the entry (32-bit int).
		 @param kind The kind field for the entry.
		 @param guidIndex The index of the guid in the guid table.
		 @param stringData The entry bytes from which the hash is computed.
		 @return the index entry hashkey suitable for use when creating the property tag.
		 */
		public final long addEntryWithData(long nameId, int kind, int guidIndex, byte[] stringData)
		{
			byte[] newEntry = buildEntry(nameId, kind, guidIndex, getData2().length / 8);

			long hash1 = BitConverter.toUInt32(stringData, 0);
			long hash2 = BitConverter.toUInt32(stringData, 4);

			/** xor the first word with the low 16 bits of the second,
			 take it modulo 251 and offset it by 0x1000 */
			long newhash = ((hash1 & 0xFFFFFFFFL) ^ ((hash2 & 0xFFFFFFFFL) & 0xFFFFL)) % 251;
			long index = (long)0x1000 + newhash;

			/** append the data to the index */
			data = MapiPropertyUtils.concatenatePair(data, newEntry);

			/** return new hashkey for the index key */
			return (long)MapiPropertyUtils.combineWords((int)index, 258) & 0xFFFFFFFFL;
		}

		public final long addEntry(long nameId, int kind, int guidIndex)
		{
			byte[] newEntry = buildEntry(nameId, kind, guidIndex, getData2().length / 8);

			long hash1 = BitConverter.toUInt32(newEntry, 0);
			long hash2 = BitConverter.toUInt32(newEntry, 4);

			/** xor the first word with the low 16 bits of the second,
			 take it modulo 251 and offset it by 0x1000 */
			long newhash = ((hash1 & 0xFFFFFFFFL) ^ ((hash2 & 0xFFFFFFFFL) & 0xFFFFL)) % 251;
			long index = (long)0x1000 + newhash;

			/** append the data to the index */
			data = MapiPropertyUtils.concatenatePair(data, newEntry);

			/** return new hashkey for the index key */
			return (long)MapiPropertyUtils.combineWords((int)index, 258) & 0xFFFFFFFFL;
		}

		/**
		 Builds an index entry.

		 @param nameId The name id or stream reference for the entry (32-bit int).
		 @param kind The kind field for the entry (int: 0 - long value,
		 1 - string value).
		 @param guidIndex The index of the guid in the guid table.
		 @param index The position of the new entry in the index.
		 */
		public final byte[] buildEntry(long nameId, int kind, int guidIndex, int index)
		{
			byte[] indexBuffer = new byte[8];
			ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt32(nameId)), 0, Array.boxing(indexBuffer), 0, 4);
			ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(index)), 0, Array.boxing(indexBuffer), 6, 2);

			int guidFlags = (guidIndex << 1) | kind;
			ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt16(guidFlags)), 0, Array.boxing(indexBuffer), 4, 2);

			return indexBuffer;
		}

	}

	private static class NameStringStream
	{
		private byte[] data;

		public NameStringStream(byte[] data)
		{
			this.data = data;
		}

		public NameStringStream()
		{
			data = new byte[0];
		}

		public final byte[] getData4()
		{
			return (byte[])data;
		}

		/**
		 Computes the string hash for a name.

		 @param name The name to use for computing the hash.
		 @return The 32bit hashcode for the name.
		 */
		public final long computeHash(String name)
		{
			return MapiPropertyUtils.computeHash(EncodingProvider.getUnicode().getBytes(name));
		}

		/**
		 Appends a new string to the stream, and computes the offset for it.

		 @param str The string to append to the end of the stream.
		 @return The offset of the string inside the name stream.
		 */
		public final long appendString(String str)
		{
			byte[] stringBuffer = EncodingProvider.getUnicode().getBytes(str);

			/** pad to 4 byte boundary */
			int padding = BigNumber.toInt32(BigNumber.multiply(IntMath.ceiling(BigNumber.divide(BigNumber.fromInt32(4 + Array.boxing(stringBuffer).getLength()), new BigNumber("4")).toDouble()), BigNumber.fromInt32(4)))
				- (4 + Array.boxing(stringBuffer).getLength());
			byte[] padBuffer = new byte[padding];

			int position = data != null ? data.length : 0;
			byte[] newData = new byte[4 + stringBuffer.length + padding + position];
			if (data != null)
			{
				Array.copy(Array.boxing(data), Array.boxing(newData), data.length);
			}

			Array.copy(Array.boxing(BitConverter.getBytesInt32(stringBuffer.length)), 0, Array.boxing(newData), position, 4);
			Array.copy(Array.boxing(stringBuffer), 0, Array.boxing(newData), position + 4, stringBuffer.length);
			if (padBuffer.length != 0)
			{
				Array.copy(Array.boxing(padBuffer), 0, Array.boxing(newData), position + 4 + stringBuffer.length, padBuffer.length);
			}

			this.data = newData;

			return position;
		}

		/**
		 Resolve the names for all full string entries contained within the list.

		 @param list The list of named properties.
		 */
		public final void resolveNames(List<MapiNamedProperty> list)
		{
			for (MapiNamedProperty prop : list)
			{
				if (prop.getKind() == 1)
				{
					long offset = prop.lid & 0xFFFFFFFFL;
					if (data == null || offset + 4L > data.length)
						continue;
					long length = BitConverter.toUInt32(data, (int)offset) & 0xFFFFFFFFL;
					if (length > data.length - offset - 4L)
						continue;
					byte[] buffer = new byte[(int)length];
					Array.copy(Array.boxing(data), offset + 4L, Array.boxing(buffer), 0L, (int)length);
					String name = EncodingProvider.getUnicode().getString(buffer);
					if (!StringHelper.isNullOrEmpty(name))
					{
						prop.setName(name);
					}
				}
			}
		}
	}

	private static class GuidTable
	{
		private byte[] data;

		public GuidTable(byte[] data)
		{
			this.data = data;
		}

		public GuidTable()
		{
			data = new byte[0];
		}

		public final byte[] getData3()
		{
			return (byte[])data;
		}

		public final Guid getGuid(int index)
		{
			/** indexes 0 to 2 are reserved; index 0 is the empty guid */
			switch (index)
			{
				case 0:
					return Guid.EMPTY;
				case 1:
					return new Guid(StringDecoder.decode(new byte[]{}));
				case 2:
					return new Guid(StringDecoder.decode(new byte[]{}));
			}
			/** otherwise compute the byteindex of the guid */
			int byteIndex = (index - 3) * 16;

			/** if the index has an existing Guid return it, otherwise
			 return the empty guid */
			if (byteIndex < data.length)
			{
				byte[] guid = new byte[16];
				ArrayCopier.copy(Array.boxing(data), byteIndex, Array.boxing(guid), 0, guid.length);
				return new Guid(guid);
			}
			else
			{
				return Guid.EMPTY;
			}
		}

		public final int addGuid(Guid value)
		{
			/** search the guids for any matches */
			int count = data.length / 16;
			byte[] buffer = new byte[16];

			/** for each guid in the data segment */
			for (int i = 0; i < count; i++)
			{
				/** fill in the data for the current guid */
				ArrayCopier.copy(Array.boxing(data), i * 16, Array.boxing(buffer), 0, buffer.length);

				/** if the current guid is this value, return it */
				if (Guid.areEqual(new Guid(buffer), value))
					return i + 3;
			}

			/** append the guid to the list */
			byte[] newVal = value.toByteArray();

			int initialLegth = data != null ? data.length : 0;
			data = MapiPropertyUtils.concatenatePair(data, newVal);

			return (initialLegth >> 4) + 3;
		}


	}

	/**
	 Initializes a new instance of the NamedPropertyMapper class.

	 @param store The store this mapper will work for.
	 @throws ArgumentNullException store param is null
	 */
	public NamedPropertyMapper(NodeStorage store)
	{
		if (store == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

		this.store = store;
	}


	/**
	 Assigns new keys to named properties in the collection provided, as well as updating any nameIDs that may have already existed.

	 @param properties The properties for which to assign nameIDs if they have not already been assigned.
	 */
	public final void assignNamedProperties(MapiPropertyCollection properties)
	{
		int newIndex = index.getData2().length / 8;
		List<MapiNamedProperty> indexList = index.getEntries();
		names.resolveNames(indexList);

		List<MapiNamedProperty> updated = new List<MapiNamedProperty>();

		Iterator iterator = properties.getValues().iterator();
		while (iterator.hasNext())
		{
			MapiNamedProperty nprop = TypeCast.as((MapiProperty)iterator.next(), MapiNamedProperty.class);
			if (nprop != null)
			{
				updated.addItem(nprop);
			}
		}

		for (MapiNamedProperty item : updated)
		{
			properties.remove(item.getTag());
		}

		// handle property allocation and update bookkeeping
		for (MapiNamedProperty prop : updated)
		{
			boolean propSeen = false;

			for (MapiNamedProperty ientry : indexList)
			{
				if (ientry.lid == prop.lid
						&& ientry.getKind() == 0 // LONG
						&& Guid.areEqual(guids.getGuid(ientry.nameIndex), prop.formatMultiValue())
						)
				{
					/** we have found a matching entry. reuse and break out */
					long key = (long)MapiPropertyUtils.combineWords((0x8000 + (ientry.index & 0xFFFF)) & 0xFFFF, prop.getDataType() & 0xFFFF) & 0xFFFFFFFFL;
					prop.setTag(key);
					properties.add(key, prop);
					propSeen = true;
					break;
				}
				if (ientry.getKind() == 1 // STRING
						&& StringHelper.isEqual(ientry.getNameId(), prop.getNameId())
						&& ientry.nameIndex != 0)
				{
					/** we have found a matching entry. reuse and break out */
					long key = (long)MapiPropertyUtils.combineWords((0x8000 + (ientry.index & 0xFFFF)) & 0xFFFF, prop.getDataType() & 0xFFFF) & 0xFFFFFFFFL;
					prop.setTag(key);
					properties.add(key, prop);
					propSeen = true;
					break;
				}
			}

			if (!propSeen)
			{
				/** we have not yet added this property, add to the indices. */
				if (prop.getKind() == 0) // long
				{
					long[] tmpRef_0 = new long[1];
					boolean tmpBool_0 = LongHelper.tryParse(prop.getNameId(), 512, CultureHelper.getCurrent(), tmpRef_0);
					long nameRef = tmpRef_0[0];
					if (!tmpBool_0)
					{
						nameRef = 0;
					}
					addStringEntry(nameRef, prop.getGuid().toString(), newIndex);
				}
				else // string
				{
					addNamedEntry(prop.getNameId(), prop.getGuid().toString(), newIndex);
				}

				indexList = index.getEntries();

				/** update arrays and tags */
				long key = (long)MapiPropertyUtils.combineWords(0x8000 + newIndex, prop.getDataType()) & 0xFFFFFFFFL;
				prop.setTag(key);
				properties.add(key, prop);
				newIndex++;
			}
		}
	}

	/**
	 Loads the named property data from the store.

	 If the store has none of the named property tables, then this method initializes empty tables.
	 */
	public final void load()
	{
		loadTables();
		properties = readProperties();
	}

	/** save the tables to the store. */
	public final void save()
	{
		properties.add(65539L, MapiProperty.createMapiPropertyFromLong(65539L, 251));
		properties.add(196866L, new MapiProperty(196866L, index.getData2()));
		properties.add(131330L, new MapiProperty(131330L, guids.getData3()));
		properties.add(262402L, new MapiProperty(262402L, names.getData4()));

		store.saveProperties(properties, new NodeId(0x61L));
	}

	public final void initialize()
	{
		/** set up default static strings */
		String guid8200 = StringDecoder.decode(new byte[]{});
		String nameSetGuid1 = StringDecoder.decode(new byte[]{});
		String guid8500 = StringDecoder.decode(new byte[]{});
		String guid8F00 = StringDecoder.decode(new byte[]{});
		String guid8100 = StringDecoder.decode(new byte[]{});
		String lowIdGuid = StringDecoder.decode(new byte[]{});
		String nameSetGuid3 = StringDecoder.decode(new byte[]{});
		String guid8A00 = StringDecoder.decode(new byte[]{});
		String guid8800 = StringDecoder.decode(new byte[]{});
		String nameSetGuid2 = StringDecoder.decode(new byte[]{});

		/** setup default structures */
		index = new NamedPropertyIndex();
		guids = new GuidTable();
		names = new NameStringStream();
		properties = new MapiPropertyCollection();

		int startIndex = 0;
		addStringEntry(0x8205, guid8200, startIndex++);
		addStringEntry(0x8223, guid8200, startIndex++);
		addStringEntry(0x8231, guid8200, startIndex++);
		addStringEntry(0x8216, guid8200, startIndex++);
		addStringEntry(0x820D, guid8200, startIndex++);
		addStringEntry(0x820E, guid8200, startIndex++);
		addStringEntry(0x8235, guid8200, startIndex++);
		addStringEntry(0x8236, guid8200, startIndex++);
		addStringEntry(0x8233, guid8200, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid1, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid2, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid1, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid1, startIndex++);
		addStringEntry(0x8580, guid8500, startIndex++);
		addStringEntry(0x8581, guid8500, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid2, startIndex++);
		addStringEntry(0x8510, guid8500, startIndex++);
		addStringEntry(0x8578, guid8500, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid2, startIndex++);
		addStringEntry(0x8F05, guid8F00, startIndex++);
		addStringEntry(0x8514, guid8500, startIndex++);
		addStringEntry(0x8F07, guid8F00, startIndex++);
		addStringEntry(0x8503, guid8500, startIndex++);
		addStringEntry(0x85A8, guid8500, startIndex++);
		addStringEntry(0x8502, guid8500, startIndex++);
		addStringEntry(0x8104, guid8100, startIndex++);
		addStringEntry(0x8105, guid8100, startIndex++);
		addStringEntry(0x811C, guid8100, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid1, startIndex++);
		addStringEntry(0x8570, guid8500, startIndex++);
		addStringEntry(0x8101, guid8100, startIndex++);
		addStringEntry(0x8552, guid8500, startIndex++);
		addStringEntry(0x8501, guid8500, startIndex++);
		addStringEntry(0x8554, guid8500, startIndex++);
		addStringEntry(0x8506, guid8500, startIndex++);
		addStringEntry(0x850E, guid8500, startIndex++);
		addStringEntry(0x8518, guid8500, startIndex++);
		addStringEntry(0x8582, guid8500, startIndex++);
		addStringEntry(0x8F01, guid8F00, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid1, startIndex++);
		addStringEntry(0x8102, guid8100, startIndex++);
		addStringEntry(0x8110, guid8100, startIndex++);
		addStringEntry(0x8111, guid8100, startIndex++);
		addStringEntry(0x810F, guid8100, startIndex++);
		addStringEntry(0x8108, guid8100, startIndex++);
		addStringEntry(0x8107, guid8100, startIndex++);
		addStringEntry(0x8120, guid8100, startIndex++);
		addStringEntry(0x811B, guid8100, startIndex++);
		addStringEntry(0x8119, guid8100, startIndex++);
		addStringEntry(0x8109, guid8100, startIndex++);
		addStringEntry(0x8124, guid8100, startIndex++);
		addStringEntry(0x812C, guid8100, startIndex++);
		addStringEntry(0x8129, guid8100, startIndex++);
		addStringEntry(0x812A, guid8100, startIndex++);
		addStringEntry(0x811A, guid8100, startIndex++);
		addStringEntry(0x8115, guid8100, startIndex++);
		addStringEntry(0x8122, guid8100, startIndex++);
		addStringEntry(0x8125, guid8100, startIndex++);
		addStringEntry(0x8127, guid8100, startIndex++);
		addStringEntry(0x812B, guid8100, startIndex++);
		addStringEntry(0x812F, guid8100, startIndex++);
		addStringEntry(0x8137, guid8100, startIndex++);
		addStringEntry(0x8138, guid8100, startIndex++);
		addStringEntry(0x8139, guid8100, startIndex++);
		addStringEntry(0x8132, guid8100, startIndex++);
		addStringEntry(0x8134, guid8100, startIndex++);
		addStringEntry(0x8112, guid8100, startIndex++);
		addStringEntry(0x8113, guid8100, startIndex++);
		addStringEntry(0x8117, guid8100, startIndex++);
		addStringEntry(0x8116, guid8100, startIndex++);
		addStringEntry(0x811D, guid8100, startIndex++);
		addStringEntry(0x8121, guid8100, startIndex++);
		addStringEntry(0x811F, guid8100, startIndex++);
		addStringEntry(0x811E, guid8100, startIndex++);
		addStringEntry(0x8103, guid8100, startIndex++);
		addStringEntry(0x8123, guid8100, startIndex++);
		addStringEntry(0x8126, guid8100, startIndex++);
		addStringEntry(0x8550, guid8500, startIndex++);
		addStringEntry(0x8551, guid8500, startIndex++);
		addStringEntry(0x8560, guid8500, startIndex++);
		addStringEntry(0x8516, guid8500, startIndex++);
		addStringEntry(0x8517, guid8500, startIndex++);
		addStringEntry(0x851C, guid8500, startIndex++);
		addStringEntry(0x851D, guid8500, startIndex++);
		addStringEntry(0x851E, guid8500, startIndex++);
		addStringEntry(0x851F, guid8500, startIndex++);
		addStringEntry(0x8511, guid8500, startIndex++);
		addStringEntry(0x8515, guid8500, startIndex++);
		addStringEntry(0x8519, guid8500, startIndex++);
		addStringEntry(0x8542, guid8500, startIndex++);
		addStringEntry(0x850F, guid8500, startIndex++);
		addStringEntry(0x851B, guid8500, startIndex++);
		addStringEntry(0x8513, guid8500, startIndex++);
		addStringEntry(0x8520, guid8500, startIndex++);
		addStringEntry(0x8540, guid8500, startIndex++);
		addStringEntry(0x8541, guid8500, startIndex++);
		addStringEntry(0x8524, guid8500, startIndex++);
		addStringEntry(0x8534, guid8500, startIndex++);
		addStringEntry(0x8535, guid8500, startIndex++);
		addStringEntry(0x8539, guid8500, startIndex++);
		addStringEntry(0x853A, guid8500, startIndex++);
		addStringEntry(0x8530, guid8500, startIndex++);
		addStringEntry(0x851A, guid8500, startIndex++);
		addStringEntry(0x8536, guid8500, startIndex++);
		addStringEntry(0x8537, guid8500, startIndex++);
		addStringEntry(0x8538, guid8500, startIndex++);
		addStringEntry(0x8543, guid8500, startIndex++);
		addStringEntry(0x8544, guid8500, startIndex++);
		addStringEntry(0x8545, guid8500, startIndex++);
		addStringEntry(0x8549, guid8500, startIndex++);
		addStringEntry(0x8583, guid8500, startIndex++);
		addStringEntry(0x8586, guid8500, startIndex++);
		addStringEntry(0x8585, guid8500, startIndex++);
		addStringEntry(0x8584, guid8500, startIndex++);
		addStringEntry(0x858C, guid8500, startIndex++);
		addStringEntry(0x858E, guid8500, startIndex++);
		addStringEntry(0x8593, guid8500, startIndex++);
		addStringEntry(0x8590, guid8500, startIndex++);
		addStringEntry(0x8595, guid8500, startIndex++);
		addStringEntry(0x8597, guid8500, startIndex++);
		addStringEntry(0x8591, guid8500, startIndex++);
		addStringEntry(0x8596, guid8500, startIndex++);
		addStringEntry(0x859B, guid8500, startIndex++);
		addStringEntry(0x859C, guid8500, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid2, startIndex++);
		addStringEntry(0x85A0, guid8500, startIndex++);
		addStringEntry(0x85A1, guid8500, startIndex++);
		addStringEntry(0x85A4, guid8500, startIndex++);
		addStringEntry(0x859F, guid8500, startIndex++);
		addStringEntry(0x85B1, guid8500, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid2, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid2, startIndex++);
		addStringEntry(0x85B2, guid8500, startIndex++);
		addStringEntry(0x85B3, guid8500, startIndex++);
		addStringEntry(0x85B5, guid8500, startIndex++);
		addStringEntry(0x85B6, guid8500, startIndex++);
		addStringEntry(0x85B7, guid8500, startIndex++);
		addStringEntry(0x85B8, guid8500, startIndex++);
		addStringEntry(0x85B9, guid8500, startIndex++);
		addStringEntry(0x85BA, guid8500, startIndex++);
		addStringEntry(0x85BC, guid8500, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid2, startIndex++);
		addStringEntry(0x85BD, guid8500, startIndex++);
		addStringEntry(0x85BE, guid8500, startIndex++);
		addStringEntry(0x85BF, guid8500, startIndex++);
		addStringEntry(0x85C0, guid8500, startIndex++);
		addStringEntry(0x85C1, guid8500, startIndex++);
		addStringEntry(0x85C2, guid8500, startIndex++);
		addStringEntry(0x85C3, guid8500, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid1, startIndex++);
		addStringEntry(0x0001, lowIdGuid, startIndex++);
		addStringEntry(0x0003, lowIdGuid, startIndex++);
		addStringEntry(0x0015, lowIdGuid, startIndex++);
		addStringEntry(0x85C6, guid8500, startIndex++);
		addStringEntry(0x85C7, guid8500, startIndex++);
		addStringEntry(0x85C8, guid8500, startIndex++);
		addStringEntry(0x85C9, guid8500, startIndex++);
		addStringEntry(0x85CA, guid8500, startIndex++);
		addStringEntry(0x85CB, guid8500, startIndex++);
		addStringEntry(0x85CE, guid8500, startIndex++);
		addStringEntry(0x85D8, guid8500, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid3, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid3, startIndex++);
		addNamedEntry(StringDecoder.decode(new byte[]{}), nameSetGuid3, startIndex++);
		// the last three entries share the same position
		addStringEntry(0x8A1C, guid8A00, startIndex);
		addStringEntry(0x8808, guid8800, startIndex);
		addStringEntry(0x8809, guid8800, startIndex);

		/** store the tables along with the other properties */
		properties.add(65539L, MapiProperty.createMapiPropertyFromLong(65539L, 251));
		properties.add(196866L, new MapiProperty(196866L, index.getData2()));
		properties.add(131330L, new MapiProperty(131330L, guids.getData3()));
		properties.add(262402L, new MapiProperty(262402L, names.getData4()));

		store.saveProperties(properties, 0x61, 0);
	}

	/** load the named property data tables. */
	private void loadTables()
	{

		if (names == null || index == null)
		{
			IGenericEnumerator<MapiPropertyEntry> enumerator = store.getEnumerator(0x61, false);

			while (enumerator.hasNext())
			{
				MapiPropertyEntry entry = enumerator.next();
				switch (entry.getPropertyType())
				{
				case 0x0001:
					// the hash value is read but not used
					BitConverter.toInt32(entry.getData(), 0);
					break;
				case 0x0002:
					guids = new GuidTable(entry.getData());
					break;
				case 0x0003:
					index = new NamedPropertyIndex(entry.getData());
					break;
				case 0x0004:
					names = new NameStringStream(entry.getData());
					break;
				default:
					break;
				}
				if (names != null && index != null && guids != null)
				{
					break;
				}
			}

			if (names == null && index == null && guids == null)
			{
				index = new NamedPropertyIndex();
				guids = new GuidTable();
				names = new NameStringStream();
			}
		}
	}

	private MapiPropertyCollection readProperties()
	{
		MapiPropertyCollection list = new MapiPropertyCollection();

		IGenericEnumerator<MapiPropertyEntry> enumerator = store.getEnumerator(0x0061, false);
		while (enumerator.hasNext())
		{
			MapiPropertyEntry entry = enumerator.next();
			switch (entry.getPropertyType())
			{
				case 0x0001:
				case 0x0002:
				case 0x0003:
				case 0x0004:
					break;
				default:
					list.add(entry.getPropertyTag(), entry.toDefaultProperty());
					break;
			}
		}

		return list;
	}

	/**
	 Sets a MapiProperty to new data. If the property already exists it is concatenated.

	 @param key The property to modify.
	 @param data The new data to add.
	 */
	private void setProperty(long key, byte[] data)
	{
		if (properties.containsKey(key))
		{
			byte[] temp = MapiPropertyUtils.concatenatePair(
					properties.get_Item(key).getData(),
					data);
			properties.get_Item(key).setData(temp);
		}
		else
		{
			properties.add(key, new MapiProperty(key, data));
		}
	}

	/** Adds an entry with a numeric name id under the given property set guid */
	private void addStringEntry(long name, String guid, int index)
	{
		/** add the entry to the guid table and to the index */
		int guidIndex = guids.addGuid(new Guid(guid));

		long key = this.index.addEntry(name, 0, guidIndex);
		long propertyTag = key;

		byte[] indexData = this.index.buildEntry(name, 0, guidIndex, index);

		/** set the property */
		setProperty(propertyTag, indexData);
	}

	/** Adds an entry with a string name under the given property set guid */
	private void addNamedEntry(String name, String guid, int index)
	{
		/** add the entry to the guid table and to the index */
		int guidIndex = guids.addGuid(new Guid(guid));

		long nameIndex = names.appendString(name);
		byte[] stringBuffer = this.index.buildEntry(names.computeHash(name), 0x0001, guidIndex, index);
		long propertyTag = this.index.addEntryWithData(nameIndex, 0x0001, guidIndex, stringBuffer);

		/** set the property */
		setProperty(propertyTag, stringBuffer);
	}
}
