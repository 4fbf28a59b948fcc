package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory
{
    static NamedItemList createDefaultItems()
    {
        NamedItemList original = new NamedItemList();
        FactoryItem item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        item = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        item = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        return original;
    }

}
