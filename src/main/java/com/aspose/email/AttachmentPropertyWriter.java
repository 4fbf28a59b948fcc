/*
 * Builds MapiAttachment objects from the storage entries under a message and fills in their
 * file-name properties. writeRecipients parses each entry of a node list into a new attachment,
 * using the parser chosen for the entry's name. It then calls setAttachmentNames and adds the
 * attachment to the parent message only if the attachment holds at least one property. For an
 * attachment whose object data is an Outlook message, setAttachmentNames derives a long name, a
 * short DOS-style name (from buildAttachmentFileName) and an extension, and reads the display name
 * with the code page from getCodePage.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;

class AttachmentPropertyWriter extends MapiPropertyReader {
    /**
     * Acts only when the attachment's object data is an Outlook message and otherwise returns
     * without change. The long name and the extension are overwritten on each call, while the
     * short name is set only when the attachment lacks it under the tag type that isUnicode
     * selects.
     */
    static void setAttachmentNames(MapiAttachment attachment, boolean isUnicode) {
        // Adding this to a tag ending in 001E gives 001F, so the lookups check the Unicode-typed
        // tag when isUnicode is true and the 8-bit-typed tag otherwise.
        int index = isUnicode ? 1 : 0;

        MapiObjectProperty objDirValue = attachment.getObjectData();
        if ((objDirValue != null) && objDirValue.isOutlookMessage()) {
            String pstExtension = StringDecoder.decode(new byte[] {});
            // The 8-bit-typed display tag of the embedded object is tried first, and the
            // Unicode-typed one only when the first is absent.
            MapiProperty dispName = objDirValue.getProperties().get_Item(0x37001EL);
            if (dispName == null) {
                dispName = objDirValue.getProperties().get_Item(0x37001FL);
            }

            // The emptiness test calls getString() without a code page, while the value used below
            // is read again with the embedded object's code page.
            if ((null != dispName) && !StringHelper.isNullOrEmpty(dispName.getString())) {
                // Colons are removed and each of / * ? " < > | becomes a space, so "a:b/c" turns
                // into "ab c".
                String cmpDispName = StringHelper.replace(StringHelper.trim(dispName.getString(getCodePage(objDirValue))), ":", StringHelper.EMPTY);
                cmpDispName = StringHelper.replace(cmpDispName, '/', ' ');
                cmpDispName = StringHelper.replace(cmpDispName, '*', ' ');
                cmpDispName = StringHelper.replace(cmpDispName, '?', ' ');
                cmpDispName = StringHelper.replace(cmpDispName, '"', ' ');
                cmpDispName = StringHelper.replace(cmpDispName, '<', ' ');
                cmpDispName = StringHelper.replace(cmpDispName, '>', ' ');
                cmpDispName = StringHelper.replace(cmpDispName, '|', ' ');

                String longFileName = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {cmpDispName, pstExtension});
                String dosFileName = buildAttachmentFileName(cmpDispName, pstExtension);
                // An existing short name is kept, and only a missing one is filled in.
                if (!attachment.getProperties().containsKey(0x3704001EL + index)) {
                    attachment.setStringProperty(0x3704001EL, dosFileName, isUnicode);
                }

                attachment.setStringProperty(0x3707001EL, longFileName, isUnicode);
                attachment.setStringProperty(0x3703001EL, pstExtension, isUnicode);
            } else {
                attachment.setStringProperty(0x3703001EL, pstExtension, isUnicode);
                // If the attachment has no display name of the matching type, only the extension
                // is set and no names are written.
                if (!attachment.getProperties().containsKey(0x3001001EL + index)) {
                    return;
                }

                String displayName = attachment.getProperties().get_Item(0x3001001EL + index)
                        .getString();
                String longFileName = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {displayName, pstExtension});
                // The long name is formatted before this check but is stored only inside it.
                if (displayName != null) {
                    String dosFileName = buildAttachmentFileName(displayName, pstExtension);

                    attachment.setStringProperty(0x3707001EL, longFileName, isUnicode);
                    if (!attachment.getProperties().containsKey(0x3704001EL + index)) {
                        attachment.setStringProperty(0x3704001EL, dosFileName, isUnicode);
                    }
                }
            }
        }
    }

    /**
     * Takes the first of three integer properties found, trying 0x3FDE0003, 0x3FFD0003 and
     * 0x3FF10003 in that order. If none is present, it falls back to the code page of the default
     * encoding.
     */
    private static int getCodePage(MapiObjectProperty objData) {
        MapiProperty[] prop = new MapiProperty[] {null};
        boolean hasInternetCodePage = objData.getProperties().tryGetValue(0x3FDE0003L, prop)
                                      || objData.getProperties().tryGetValue(0x3FFD0003L, prop)
                                      || objData.getProperties().tryGetValue(0x3FF10003L, prop);

        int codePage;
        if (hasInternetCodePage == true) {
            codePage = prop[0].getInt32();
        } else {
            codePage = EncodingProvider.getDefault().getCodePage();
        }

        return codePage;
    }

    /**
     * Does nothing when the node list is null or empty. dataObj must be a MapiMessage, because the
     * finished attachment is added through that cast.
     */
    @Override
    protected void writeRecipients(MapiPropertyContainer dataObj, DirectoryEntry nextNode,
            OleDirectoryEntries nodeList, PropertyDictionary offsets) {
        if (nodeList != null && nodeList.size() > 0) {
            final MapiAttachment container = new MapiAttachment();
            // The parent's code page is copied onto the new attachment before any entry is parsed.
            container.cachedCodePage = dataObj.getCodePage();
            for (DirectoryEntry node : nodeList) {
                // Create Mapi node
                MapiPropertyParser mapiNode = container.createMapiNode(node.getName());

                // Set if node is container
                if (ArrayHelper.isInstance(mapiNode, MapiPropertyLoader.class)) {
                    // Loader parsers are given this writer's sourceProperties.
                    ArrayHelper.castAs(mapiNode, MapiPropertyLoader.class).sourceProperties = sourceProperties;
                }

                // Entries that loadSpecialNode handles are not written a second time by their
                // parser.
                if (loadSpecialNode(mapiNode, container, node, offsets)) {
                    continue;
                }

                mapiNode.writeProperty(container, node, offsets);
            }

            // set attachment names if not exists
            setAttachmentNames(container, dataObj.isStoreUnicodeOk());

            // An attachment that ended up with no properties is dropped instead of added.
            if (container.getProperties().size() > 0) {
                ((MapiMessage) dataObj).getAttachments().addMapiAttachment(container);
            }
        }
    }

    @Override
    public long getPropertyTag() {
        return 9223372036854774805L;
    }

    /**
     * Build attachment DOS name from LongFileName. Replace all symbols with ASCII code more than 127 to "X";
     */
    private static String buildAttachmentFileName(String pstAttachName, String pstExtension) {
        // Example: with the name "Quarterly report-é" and the extension ".abcde", é becomes X and
        // both strings are upper-cased. The extension is cut to ".ABC", the space is removed and
        // the hyphen becomes an underscore, giving "QUARTERLYREPORT_X". At 17 characters that is
        // longer than 8, so the result is "QUARTE~1.ABC". The name "a b" with the same extension
        // gives "AB.ABC".
        TextBuilder generatedName = new TextBuilder();
        for (int i = 0; i < pstAttachName.length(); i++) {
            if (pstAttachName.charAt(i) > 127) {
                generatedName.append('X');
            } else {
                generatedName.append(pstAttachName.charAt(i));
            }
        }

        pstExtension = StringHelper.toUpper(pstExtension);
        pstAttachName = StringHelper.toUpper(generatedName.toString());
        if (pstExtension.length() > 4) // 4 is extension length ".doc"
        {
            // Keeps the first four characters whatever they are, so ".jpeg" becomes ".JPE".
            pstExtension = StringHelper.substring(pstExtension, 0, 4);
        }

        // The characters ; . = space \ [ ] + are dropped, and hyphens become underscores.
        pstAttachName = StringHelper.replace(pstAttachName, ";", StringHelper.EMPTY);
        pstAttachName = StringHelper.replace(pstAttachName, ".", StringHelper.EMPTY);
        pstAttachName = StringHelper.replace(pstAttachName, "=", StringHelper.EMPTY);
        pstAttachName = StringHelper.replace(pstAttachName, " ", StringHelper.EMPTY);
        pstAttachName = StringHelper.replace(pstAttachName, "\\", StringHelper.EMPTY);
        pstAttachName = StringHelper.replace(pstAttachName, "[", StringHelper.EMPTY);
        pstAttachName = StringHelper.replace(pstAttachName, "]", StringHelper.EMPTY);
        pstAttachName = StringHelper.replace(pstAttachName, "+", StringHelper.EMPTY);
        pstAttachName = StringHelper.replace(pstAttachName, "-", "_");

        // Can't be "" or Null
        if (StringHelper.equals(pstAttachName, StringHelper.EMPTY)) {
            pstAttachName = StringHelper.EMPTY;
        } else {
            if (pstAttachName.length() > 8) // 8 is the short file name length
            {
                // Six characters plus "~1" make up the eight-character base, and the shortened
                // extension follows.
                pstAttachName = StringHelper
                        .concat(new String[] {StringHelper.substring(pstAttachName, 0, 6), "~1", pstExtension});
            } else {
                pstAttachName = StringHelper.concat(new String[] {pstAttachName, pstExtension});
            }
        }

        return pstAttachName;
    }
}
