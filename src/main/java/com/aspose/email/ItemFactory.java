package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory
{
	// Builds the item list registered under the given name; unknown names yield an empty list.
	static NamedItemList createByName(String name)
	{
		com.aspose.email.NamedItemList list = new com.aspose.email.NamedItemList();

		switch (valueTable.indexOf(name))
		{
			case 0:
				list = createFirstCase();
				break;
			case 1:
				list = createSecondCase();
				break;
			case 2:
				list = buildItems2();
				break;
			case 3:
				list = buildFullList();
				break;
			case 4:
				list = buildShortList();
				break;
			case 5:
				list = createDefaultItems();
				break;
			case 6:
				list = createDefaultItems2();
				break;
			case 7:
				list = createAlternateItems();
				break;
			case 8:
				list = createMinimalItems();
				break;
			case 9:
				list = createDefaultItemList();
				break;
			case 10:
				list = createAlternateItemList();
				break;
			case 11:
				list = createFallbackItemList();
				break;
			case 12:
				list = createPairedItemList();
				break;
			case 13:
				list = createItemList();
				break;
			case 14:
				list = buildItemList();
				break;
			case 15:
				list = createItemCollection();
				break;
			case 16:
				list = createItemList2();
				break;
			case 17:
				list = createPrimaryItems();
				break;
			case 18:
				list = createSecondaryItems();
				break;
			case 19:
				list = buildCompactList();
				break;
			case 20:
				list = buildFullList2();
				break;
			case 21:
				list = buildItems();
				break;
			case 22:
				list = createDefaultItems3();
				break;
			case 23:
				list = createMinimalItems2();
				break;
			case 24:
				list = createDefaultItems4();
				break;
			default:
				break;
		}
		return list;
	}

	static com.aspose.email.NamedItemList createFirstCase()
	{
		com.aspose.email.NamedItemList list = new com.aspose.email.NamedItemList();

		com.aspose.email.Item item1 = buildItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));
		Debug.assertTrue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item1.toString()));
		list.addItem(item1);

		com.aspose.email.Item item2 = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));
		Debug.assertTrue(StringDecoder.decode(new byte[]{})
				.equals(item2.toString()));
		list.addItem(item2);

		return list;
	}

	static com.aspose.email.NamedItemList createSecondCase()
	{
		com.aspose.email.NamedItemList list = new com.aspose.email.NamedItemList();

		com.aspose.email.Item item1 = buildItem(StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));
		list.addItem(item1);
		Debug.assertTrue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item1.toString()));

		return list;
	}

}
