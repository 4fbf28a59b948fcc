package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;

// Builds the default item lists and item objects from decoded strings, and holds the static name table.
class ItemFactory {

	static ItemList createDefaultItems4()  {
		ItemList items = new ItemList();

		KeyedItem item1 = buildItem(StringDecoder.decode(new byte[] {  }),
			null,
			null,
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }));
		items.addItem(item1);
		DebugTrace.write(StringHelper.format(
			StringDecoder.decode(new byte[] {  }),
			item1.toString ()));

		KeyedItem item2 = buildDualItem(StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }));
		items.addItem(item2);
		DebugTrace.write(StringHelper.format(
			StringDecoder.decode(new byte[] {  }),
			item2.toString ()));

		return items;
	}
	static KeyedItem buildItem(String key,
		String type1,
		String type2,
		String name,
		String type,
		String value)  {

		PropertyList itemProperties = new PropertyList();
		if ( type1 != null ) {
			itemProperties.add(new AddressField(type1));
		}
		itemProperties.add(new NameProperty(name));
		itemProperties.add(new TypeProperty(type));
		if ( type2 != null ) {
			itemProperties.add(new ParameterizedProperty(new ParameterCollection (), type2));
		}
		itemProperties.add(new ValueProperty(value));

		DefaultSessionCommand dCommand = new DefaultSessionCommand(itemProperties);

		PropertyList keyProperties = new PropertyList();
		keyProperties.add(new KeyProperty (key));

		ItemList keyItems = new ItemList();
		keyItems.addItem(dCommand);
		KeyedItem keyItem = new KeyedItem(keyProperties, keyItems);
		return keyItem;
	}
	static KeyedItem buildDualItem(String key,
		String type1,
		String type2,
		String name1,
		String type,
		String value1,
		String type3,
		String type4,
		String name2,
		String type5,
		String value2)  {

		PropertyList itemProperties1 = new PropertyList();
		PropertyList itemProperties2 = new PropertyList();
		if ( type1 != null ) {
			itemProperties1.add(new AddressField(type1));
		}
		if ( type3 != null ) {
			itemProperties2.add(new AddressField(type3));
		}
		itemProperties1.add(new NameProperty(name1));
		itemProperties1.add(new TypeProperty(type));
		itemProperties2.add(new NameProperty(name2));
		itemProperties2.add(new TypeProperty(type5));
		if ( type2 != null ) {
			itemProperties1.add(new ParameterizedProperty(new ParameterCollection (), type2));
		}
		if ( type4 != null ) {
			itemProperties2.add(new ParameterizedProperty(new ParameterCollection (), type4));
		}
		itemProperties1.add(new ValueProperty(value1));
		itemProperties2.add(new ValueProperty(value2));

		DefaultSessionCommand dCommand = new DefaultSessionCommand(itemProperties1);
		DefaultPropertyValue dValue = new DefaultPropertyValue(itemProperties2);

		PropertyList keyProperties = new PropertyList();
		keyProperties.add(new KeyProperty (key));

		ItemList keyItems = new ItemList();
		keyItems.addItem(dCommand);
		keyItems.addItem(dValue);
		KeyedItem keyItem = new KeyedItem(keyProperties, keyItems);
		return keyItem;
	}


	private final static NameTable valueTable = new NameTable(
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }));
}
