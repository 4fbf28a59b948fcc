package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory {
	// Each built item is added to the list and then passed on for verification.
	static NamedItemList buildCompactList() {
		NamedItemList list = new NamedItemList();
		NamedItem item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		NamedItem item2 = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item2);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item2.toString()));
		return list;
	}

	static NamedItemList buildFullList2() {
		NamedItemList list = new NamedItemList();
		NamedItem item = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		NamedItem item2 = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item2);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item2.toString()));
		NamedItem item3 = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item3);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item3.toString()));
		NamedItem item4 = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item4);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item4.toString()));
		NamedItem item5 = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item5);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item5.toString()));
		return list;
	}

}
