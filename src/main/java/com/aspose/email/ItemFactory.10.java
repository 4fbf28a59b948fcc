package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory
{
    /// <summary>
    /// Creates a list of four catalog entries and verifies each one.
    /// </summary>
    /// <returns>The list of catalog entries.</returns>
    static NamedItemList createPrimaryItems()
    {
        NamedItemList items = new NamedItemList();

        CatalogEntry item;
        
        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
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
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        return items;
    }

    /// <summary>
    /// Creates another list of four catalog entries and verifies each one.
    /// </summary>
    /// <returns>The list of catalog entries.</returns>
    static NamedItemList createSecondaryItems()
    {
        NamedItemList items = new NamedItemList();

        CatalogEntry item;

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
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
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        return items;
    }
}
