package com.aspose.email;

/**
 * A record read by a {@link ProcessingState}: its properties, a list of text nodes, and the code page
 * of its text.
 */
class Record {
    private final Record.Properties properties;
    /**
     * ProcessingState action 3 sets the output encoding from this code page.
     */
    private final int codePage;

    Record(TextNodeList list, int codePage) {
        // The list is wrapped, not copied, so later changes to it show through getProperties.
        this.properties = new Record.Properties(list);
        this.codePage = codePage;
    }

    final Record.Properties getProperties() {
        return properties;
    }

    final int getCodePage() {
        return codePage;
    }

    static final class Properties {
        private final TextNodeList list;

        Properties(TextNodeList list) {
            this.list = list;
        }

        final TextNodeList getList() {
            return list;
        }
    }
}
