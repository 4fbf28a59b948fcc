/*
 * Creates the parser or writer for a named property storage entry. createFromName first looks up
 * the full name. For unknown names it dispatches on the first dot-separated segment, and it falls
 * back to BinaryPropertyHandler whenever nothing matches. The create methods return a new object
 * on each call, from the single shared instance obtained through getInstance.
 */
package com.aspose.email;

class PropertyValueFactory {
    protected PropertyValueFactory() {
    }

    /**
     * Used by createFromName to split names at dots.
     */
    private final char[] separator = new char[] { '.' };

    public static PropertyValueFactory getInstance() {
        return INSTANCE;
    }
    private static final PropertyValueFactory INSTANCE = new PropertyValueFactory();

    public MapiPropertyParser createContainerValue() {
        return new ContainerPropertyParser();
    }

    public MapiPropertyParser createRecordValue() {
        return new RecipientPropertyWriter();
    }

    public MapiPropertyParser createStreamValue() {
        return new AttachmentPropertyWriter();
    }

    public MapiPropertyParser createTextValue() {
        return new TextValueHandler();
    }

    public MapiPropertyParser createFromName(String propertyName) {
        ArgumentGuard.checkNotNull(propertyName, StringDecoder.decode(new byte[] {}));
        String[] sp = com.aspose.email.internal.numerics.StringHelper.split(propertyName, separator);
        // A result of -1 means the name is not a known property.
        long id = HtmlNames.getPropertyTag(propertyName);

        if (id == -1) {
            // A name with no dot gets the generic binary handler.
            if (sp.length <= 1) {
                return new BinaryPropertyHandler();
            }

            // The third character of the first segment selects a candidate, which is then
            // confirmed by comparing the segment against a fixed prefix. A failed check falls
            // through to BinaryPropertyHandler.
            if ((sp[0] != null) && (sp[0].length() > 3)) {
                switch (sp[0].charAt(2)) {
                    case 'A':
                    case 'a':
                        if (com.aspose.email.internal.numerics.StringHelper.compare(sp[0], StringDecoder.decode(new byte[] {}), (short) 5) == 0) {
                            return this.createStreamValue();
                        }
                        break;
                    case 'N':
                    case 'n':
                        if (com.aspose.email.internal.numerics.StringHelper.compare(sp[0], StringDecoder.decode(new byte[] {}), (short) 5) == 0) {
                            return this.createTextValue();
                        }
                        break;
                    case 'P':
                    case 'p':
                        if (com.aspose.email.internal.numerics.StringHelper.compare(sp[0], StringDecoder.decode(new byte[] {}), (short) 5) == 0) {
                            return this.createContainerValue();
                        }
                        break;
                    case 'R':
                    case 'r':
                        if (com.aspose.email.internal.numerics.StringHelper.compare(sp[0], StringDecoder.decode(new byte[] {}), (short) 5) == 0) {
                            return this.createRecordValue();
                        }
                        break;
                    case 'S':
                    case 's':
                        if (com.aspose.email.internal.numerics.StringHelper.compare(sp[0], StringDecoder.decode(new byte[] {}), (short) 5) == 0) {
                            try {
                                // The tag text is the second segment from its third character
                                // onward, cut to at most 8 characters.
                                String value = com.aspose.email.internal.numerics.StringHelper.substring(sp[1], 2);
                                if (value.length() > 8) {
                                    value = com.aspose.email.internal.numerics.StringHelper.substring(value, 0, 8);
                                }
                                long propTag = com.aspose.email.internal.numerics.LongHelper.parse(value, 0x203);

                                // The mask 29 ignores the bit worth 2 within the low five bits. So
                                // tags whose low five bits are 13 or 15 get a
                                // DocumentPropertyWriter, while 14 masks to 12 and does not.
                                if ((propTag & 29) == 13)
                                    return new DocumentPropertyWriter(propTag);
                                return new BinaryPropertyWriter2(propTag);
                            } catch (RuntimeException e) {
                                return new BinaryPropertyHandler();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            return new BinaryPropertyHandler();
        }
        // Known names go straight to a writer for the looked-up tag.
        return new BinaryPropertyWriter2(id);
    }
}
