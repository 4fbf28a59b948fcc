package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory {
    static NamedItemList buildFullList() {
        NamedItemList list = new NamedItemList();

        Item item = buildDualItem(
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}) );
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildDualItem(
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}) );
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        String name = MessageDecoder.decode(new byte[] {});
        item = buildItem(
                MessageDecoder.decode(new byte[] {}),
                null,
                null,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}) );
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(name, item.toString()));
        return list;
    }

    static NamedItemList buildShortList() {
        NamedItemList list = new NamedItemList();

        Item item = buildDualItem(
                MessageDecoder.decode(new byte[] {}),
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
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(
                MessageDecoder.decode(new byte[] {}),
                null,
                null,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}));
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(
                MessageDecoder.decode(new byte[] {}),
                null,
                null,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}));
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        return list;
    }
}
