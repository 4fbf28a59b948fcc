package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory
{

	static NamedItemList createDefaultItems3()
	{
		NamedItemList items = new NamedItemList();
		NamedItem item = buildItem(MessageDecoder.decode(new byte[] {}), null, null,
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		item = buildItem(MessageDecoder.decode(new byte[] {}), null, null,
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		item = buildDualItem(MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		item = buildDualItem(MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		item = buildDualItem(MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

		return items;
	}

	static NamedItemList createMinimalItems2()
	{
		NamedItemList items = new NamedItemList();
		NamedItem item = buildItem(MessageDecoder.decode(new byte[] {}), null, null,
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		return items;
	}
}
