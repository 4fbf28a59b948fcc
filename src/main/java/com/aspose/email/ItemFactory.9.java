package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory
{
    // Builds the list and checks that each added item renders to its expected text.
    static NamedItemList createItemList2()
    {
        NamedItemList itemList = new NamedItemList();
        Item item;

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verifyValue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}),
                item.toString()));

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verifyValue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}),
                item.toString()));

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verifyValue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}),
                item.toString()));

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verifyValue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item.toString()));

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verifyValue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item.toString()));

        item = buildDualItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verifyValue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item.toString()));

        return itemList;
    }
}
