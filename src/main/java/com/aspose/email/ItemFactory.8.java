package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory {

    // Builds the item list and checks each item's string form as it is added.
    static NamedItemList createItemCollection() {
        Item result;

        NamedItemList collection = new NamedItemList();


        result = buildItem(
                MessageDecoder.decode(new byte[]{}),
                null,
                null,
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildItem(
                MessageDecoder.decode(new byte[]{}),
                null,
                null,
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildItem(
                MessageDecoder.decode(new byte[]{}),
                null,
                null,
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildDualItem(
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

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildDualItem(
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

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildDualItem(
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

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        return collection;
    }
}
