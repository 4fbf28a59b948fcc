package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;

/**
 * Selects the format provider for an OLE item.
 */
class OleFormatSelector {
    private static OleFormatSelector instance;

    private OleFormatSelector() {
    }

    /// <summary>
    ///     Gets the instance.
    /// </summary>
    /// <value>
    ///     The instance.
    /// </value>
    public static OleFormatSelector getInstance() {
        if (instance == null) {
            instance = new OleFormatSelector();
        }

        return instance;
    }

    /// <summary>
    ///     Name prefix that selects the stream extractor.
    /// </summary>
    public static final String EXTRACTOR_PREFIX = MessageDecoder.decode(new byte[]{});

    /// <summary>
    ///     Name prefix that selects the Excel worksheet format.
    /// </summary>
    public static final String EXCEL_PREFIX = MessageDecoder.decode(new byte[]{});

    /// <summary>
    ///     Name prefix that selects the embedded object format.
    /// </summary>
    public static final String EMBEDDED_OBJECT_PREFIX = MessageDecoder.decode(new byte[]{});

    /// <summary>
    ///     Name prefix that selects the Word document format.
    /// </summary>
    public static final String WORD_PREFIX = MessageDecoder.decode(new byte[]{});

    /// <summary>
    ///     Additional name prefix.
    /// </summary>
    public static final String EXTRA_PREFIX = MessageDecoder.decode(new byte[]{});

    /// <summary>
    ///     Name prefix that selects the compound object format.
    /// </summary>
    public static final String COMPOUND_OBJECT_PREFIX = MessageDecoder.decode(new byte[]{});

    /// <summary>
    ///     Name prefix that selects the picture metafile reader.
    /// </summary>
    public static final String PICTURE_METAFILE_PREFIX = MessageDecoder.decode(new byte[]{});

    static boolean hasAlternateBody(MapiPropertyContainer item) {
        if (item.getProperties().get_Item(1703966L) != null
                || item.getProperties().get_Item(1703967L) != null) {
            return true;
        }

        return false;
    }

    /// <summary>
    ///     Tries to select a format provider for the specified properties and streams.
    /// </summary>
    /// <param name="item">The item.</param>
    /// <param name="rootDirectory">The root directory.</param>
    /// <param name="directorySet">The directory set.</param>
    /// <param name="storageSet">OLE2.</param>
    /// <returns>The selected format provider.</returns>
    final OleFormatSource selectFormat(MapiPropertyContainer item, DirectoryEntry rootDirectory, OleDirectoryEntries directorySet, PropertyDictionary storageSet) {
        MapiProperty messageClass = item.getProperties().get_Item(805371934L);

        if (messageClass == null) {
            messageClass = item.getProperties().get_Item(805371935L);
        }

        if (messageClass != null) {
            String stringValue = messageClass.getString();

            if (!StringHelper.isNullOrEmpty(stringValue)) {
                switch (stringValue.charAt(0)) {
                    case 'A':
                    case 'a':
                        if (StringHelper.compareRange(stringValue, 0, EXTRACTOR_PREFIX, 0, EXTRACTOR_PREFIX.length(), true) == 0) {
                            return new OleStreamExtractor();
                        }

                        break;
                    case 'M':
                    case 'm':
                        if (StringHelper.compareRange(stringValue, 0, EXCEL_PREFIX, 0, EXCEL_PREFIX.length(), true) == 0) {
                            return new ExcelWorksheetFormat();
                        }

                        if (StringHelper.compareRange(stringValue, 0, WORD_PREFIX, 0, WORD_PREFIX.length(), true) == 0) {
                            return new WordDocumentFormat();
                        }

                        if (StringHelper.compareRange(stringValue, 0, EMBEDDED_OBJECT_PREFIX, 0, EMBEDDED_OBJECT_PREFIX.length(), true) == 0) {
                            return new EmbeddedObjectFormat();
                        }

                        if (StringHelper.compareRange(stringValue, 0, COMPOUND_OBJECT_PREFIX, 0, COMPOUND_OBJECT_PREFIX.length(), true) == 0) {
                            return new CompoundObjectFormat();
                        }

                        break;
                    case 'P':
                    case 'p':
                        if (StringHelper.compareRange(stringValue, 0, MessageDecoder.decode(new byte[]{}), 0,
                                MessageDecoder.decode(new byte[]{}).length(), true) == 0) {
                            return new NativeOleDataReader();
                        }

                        if (StringHelper.compareRange(stringValue, 0, MessageDecoder.decode(new byte[]{}), 0,
                                MessageDecoder.decode(new byte[]{}).length(), true) == 0) {
                            return new PaintbrushFormatProvider();
                        }

                        if (StringHelper.compareRange(stringValue, 0, PICTURE_METAFILE_PREFIX, 0, PICTURE_METAFILE_PREFIX.length(), true) == 0) {
                            return new PictureMetafileOleReader();
                        }

                        break;

                    default:
                        if (hasAlternateBody(item)) {
                            return new AttachmentFormatHandler();
                        }

                        break;
                }
            }
        }

        if (Guid.notEquals(storageSet.getCodePage(), Guid.EMPTY)) {
            return new OleDocumentReader(storageSet.getCodePage().copy());
        }

        //Analyse tree
        if (directorySet.containsName("")) {
            return new WordDocumentFormat();
        }

        return new OleDocumentReader();
    }
}
