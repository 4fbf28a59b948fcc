package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

// Methods that build the default, alternate and minimal item lists.
// Members used here and declared elsewhere:
//   static Item buildItem(String s, String s1, String s2, String s3, String s4, String s5)
//   static Item buildDualItem(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10)
class ItemFactory {

    static NamedItemList createDefaultItems2() {
        NamedItemList items0 = new NamedItemList();
        Item item = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items0.addItem(item);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item.toString()));
        Item item1 = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items0.addItem(item1);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item1.toString()));
        return items0;
    }

    static NamedItemList createAlternateItems() {
        NamedItemList items1 = new NamedItemList();
        Item item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items1.addItem(item);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item.toString()));
        Item item2 = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items1.addItem(item2);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item2.toString()));
        return items1;
    }

    static NamedItemList createMinimalItems() {
        NamedItemList items2 = new NamedItemList();
        Item item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items2.addItem(item);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item.toString()));
        return items2;
    }
}
