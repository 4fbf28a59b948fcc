/*
 * Collects the ParsedMessageInfo of each folder that reported a recognized field; null or empty
 * input yields an empty collection.
 */
package com.aspose.email;

final class ParsedMessageInfoCollection extends ExchangeMessageInfoCollection {
    public ParsedMessageInfoCollection() {
    }
    static ParsedMessageInfoCollection fromFolders(ResponseFolder[] folders) {
        ParsedMessageInfoCollection collection = new ParsedMessageInfoCollection();
        if (folders == null || folders.length == 0 ) {
            return collection;
        }
        // A runtime exception stops the loop but keeps items already added, so the result may
        // cover only the first folders.
        try {
            for (ResponseFolder folder : folders) {
                ParsedMessageInfo[] parsed = {null};
                boolean found = ParsedMessageInfo.parseMessageInfo(folder, parsed);
                ParsedMessageInfo info = parsed[0];
                if (found) {
                    collection.addItem(info);
                }
            }
        }
        catch (RuntimeException runtimeException) {
        }

        return collection;
    }
}
