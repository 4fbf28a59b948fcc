package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory {


	static NamedItemList buildItems2() {
		NamedItemList lst2 = new NamedItemList();

		Item it;

		it = buildDualItem(MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));
		lst2.addItem(it);

		it = buildDualItem(MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));
		lst2.addItem(it);

		it = buildDualItem(MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));
		lst2.addItem(it);

		it = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		lst2.addItem(it);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));

		it = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		lst2.addItem(it);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));

		return lst2;
	}
}
