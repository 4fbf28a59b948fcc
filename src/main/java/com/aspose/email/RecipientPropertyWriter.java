/*
 * Gathers every directory entry of a recipient storage into one MapiRecipient. If anything was
 * loaded, the recipient is added to the recipients of the container's message. Each entry gets a
 * parser from createMapiNode by its name; loadSpecialNode handles some entries itself, and the
 * parser writes the rest.
 */
package com.aspose.email;

/**
 * Класс записи блока адресатов в контейнер свойств MAPI.
 */
class RecipientPropertyWriter extends MapiPropertyReader {
    @Override
    protected void writeRecipients(MapiPropertyContainer container, DirectoryEntry mapiRecipient,
                                   OleDirectoryEntries recipientDirectoryEntries, PropertyDictionary propStore) {
        if (recipientDirectoryEntries == null || recipientDirectoryEntries.size() <= 0) {
            return;
        }

        MapiRecipient recipient = new MapiRecipient();
        // The code page is copied before the loop, so it is already set while the entries load.
        recipient.cachedCodePage = container.getCodePage();
        for (DirectoryEntry recipientDir : recipientDirectoryEntries) {
            MapiPropertyParser recipientProp = recipient.createMapiNode(recipientDir.getName());

            if (loadSpecialNode(recipientProp, recipient, recipientDir, propStore)) {
                continue;
            }

            recipientProp.writeProperty(recipient, recipientDir, propStore);
        }

        // A storage whose entries yield no properties adds no recipient; the cast requires the
        // container to be a MapiMessage.
        if (recipient.getProperties().size() > 0) {
            ((MapiMessage) container).getRecipients().addMapiRecipient(recipient);
        }
    }

    @Override
    public long getPropertyTag() {
        return 9223372036854774806L;
    }
}
