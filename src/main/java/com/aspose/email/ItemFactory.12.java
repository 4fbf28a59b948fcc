package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory {

    /**
     * Builds the list of items, adding each one and verifying its string form.
     */
    static NamedItemList buildItems() {
        NamedItemList items = new NamedItemList();

        EmailItem item = buildItem(
            MessageDecoder.decode(new byte[]{}),
            null,
            null,
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}),
            item.toString()));

        item = buildItem(
            MessageDecoder.decode(new byte[]{}),
            null,
            null,
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));

        item = buildItem(
            MessageDecoder.decode(new byte[]{}),
            null,
            null,
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));

        EmailItem dItem = buildDualItem(
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(dItem);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), dItem.toString()));

        dItem = buildDualItem(
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(dItem);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), dItem.toString()));

        return items;
    }
}
