package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory
{

	/**
	 * 
	 * Builds a predetermined set of instances of {@link NamedItem}
	 *
	 * @return A set of instances of {@link NamedItem}
	 */
	static NamedItemList buildItemList()
	{
		NamedItemList itemList = new NamedItemList();

		NamedItem item1 = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item1);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item1.toString()));

		NamedItem item2 = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item2);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item2.toString()));

		NamedItem item3 = buildDualItem(MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item3);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item3.toString()));

		NamedItem item4 = buildDualItem(MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item4);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item4.toString()));

		NamedItem item5 = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item5);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item5.toString()));

		NamedItem item6 = buildDualItem(MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item6);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item6.toString()));

		return itemList;
	}



}
