package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ItemFactory 
{

    // Each builder creates a list, adds the built item(s) and checks their text form against the expected value.
    static NamedItemList createDefaultItemList() {
        final NamedItemList dataItemList = new NamedItemList();

        final Item item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), item.toString()));        

        return dataItemList;
    }

    static NamedItemList createAlternateItemList() {
        final NamedItemList dataItemList = new NamedItemList();
        final Item item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), item.toString()));
        return dataItemList;
    }

    static NamedItemList createFallbackItemList() {
        final NamedItemList dataItemList = new NamedItemList();

        final Item item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), item.toString()));        

        return dataItemList;
    }

    static NamedItemList createPairedItemList() {
        final NamedItemList dataItemList = new NamedItemList();
        final Item item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), item.toString()));

        final Item pairedItem = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), 
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), pairedItem.toString()));
        dataItemList.addItem(pairedItem);

        return dataItemList;
    }


}
