/*
 * Turns string tokens into small integer codes through static StringHashMap tables, one per
 * category, each filled once when the class is initialized. buildTable pairs a key array with a
 * value array by position. Each public code method passes its table, the input and a category
 * label to lookup, which returns the stored code or throws IllegalArgumentException carrying that
 * label. After initialization the tables are only read, and the class cannot be instantiated.
 */
package com.spire.pdf.packages;

public class PdfOperatorLookup
{
    /**
     * Fields declared without an initializer stay null until the static block below assigns them;
     * from then on only the lookup methods read them.
     */
    private static StringHashMap colorSpaceTable;
    private static StringHashMap fontStyleTable;
    private static StringHashMap textStateTable;
    private static StringHashMap graphicsStateTable;
    private static StringHashMap annotationTable;
    private static StringHashMap formFieldTable;

    private static StringHashMap pageBoxTable;

    private static StringHashMap imageFilterTable;
    private static StringHashMap shadingTable;
    private static StringHashMap patternTable;
    private static StringHashMap xObjectTable;
    private static StringHashMap fontDescriptorTable;
    private static StringHashMap blendModeTable;
    private static StringHashMap actionTable;
    private static StringHashMap layerTable;
    private static StringHashMap annotationLinkTable;
    private static StringHashMap destinationTable;
    private static StringHashMap widgetTable;
    private static StringHashMap outlineTable;
    private static StringHashMap signatureTable;
    private static StringHashMap encryptionTable;
    private static StringHashMap metadataTable;
    private static StringHashMap catalogTable;
    private static StringHashMap threadTable;

    /**
     * Resolves value against textStateTable, whose two keys map to 0 and 1; any other input makes
     * lookup throw with this method's label.
     */
    public static int textStateCode(String value){
        return lookup(textStateTable, value, TextDecoder.decode(""));
    }

    /**
     * Java runs field initializers and static blocks in textual order, so this initializer runs
     * before the static block further down; its four keys map to 0 through 3.
     */
    private static StringHashMap actionTypeTable = buildTable(new String[] { "", "", "", TextDecoder.decode("") }, new int[] { 0, 1, 2, 3 });
    public static int actionTypeCode(String value){
        return lookup(actionTypeTable, value, LiteralDecoder.decode(""));
    }
    /**
     * Null or empty input returns 0 before any lookup. The table consulted is layoutTable, whose
     * codes run from 1 to 3, so a result of 0 can only mean the input was missing.
     */
    public static int textStateCodeOrZero(String value){
        if (StringHelper.isNullOrEmpty(value))
        {
            return 0;
        }
        return lookup(layoutTable, value, TextDecoder.decode(""));
    }

    public static int colorSpaceCode(String value){
        return lookup(colorSpaceTable, value, LiteralDecoder.decode(""));
    }

    private static StringHashMap linkTable;
    private static StringHashMap bookmarkTable;
    public static int bookmarkCode(String value){
        return lookup(bookmarkTable, value, TextDecoder.decode(""));
    }

    public static int fontDescriptorCode(String value){
        return lookup(fontDescriptorTable, value, LiteralDecoder.decode(""));
    }

    public static int imageFilterCode(String value){
        return lookup(imageFilterTable, value, TextDecoder.decode(""));
    }

    private static StringHashMap flagTable;
    private static StringHashMap layoutTable;

    public static int formFieldCode(String value){
        return lookup(formFieldTable, value, LiteralDecoder.decode(""));
    }

    public static int annotationCode(String value){
        return lookup(annotationTable, value, TextDecoder.decode(""));
    }

    /**
     * Runs once, at class initialization, after the actionTypeTable initializer above. Every
     * buildTable call here needs key and value arrays of equal length, otherwise the
     * IllegalArgumentException escapes the initializer as ExceptionInInitializerError and the
     * class cannot be used.
     */
    static
    {
        textStateTable =
                buildTable(new String[] { LiteralDecoder.decode(""), TextDecoder.decode("") }
                        , new int[] { 0, 1 });

        fontStyleTable = buildTable(new String[] { LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode("") }, new int[] { 0, 1, 2, 3 });
        // Codes here start at 1, not 0: the first of the nine keys maps to 1 and the last to 9.
        layerTable = buildTable(new String[] { LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 });
        imageFilterTable = buildTable(new String[] { TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 0, 1 });
        // Two keys are literal, so "max" maps to 1 and "min" maps to 2.
        flagTable = buildTable(new String[] { TextDecoder.decode(""), "max", "min" }, new int[] { 0, 1, 2 });
        formFieldTable = buildTable(new String[] { "", LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), "", LiteralDecoder.decode(""), "", TextDecoder.decode("")
        }, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 });
        fontDescriptorTable = buildTable(new String[] { LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 0, 1, 2 });
        pageBoxTable = buildTable(new String[] { "", "" }, new int[] { 0, 1 });
        annotationTable = buildTable(new String[] { "", TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 0, 1, 2 });
        destinationTable = buildTable(new String[] { TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode("") }, new int[] { 0, 1, 2, 3, 4 });
        xObjectTable = buildTable(new String[] { LiteralDecoder.decode(""), "", "" }, new int[] { 0, 1, 2 });
        threadTable = buildTable(new String[] { TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 0, 1 });
        linkTable = buildTable(new String[] { TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 0, 1 });
        // Shading codes also start at 1 and run from 1 to 5 across the five keys.
        shadingTable = buildTable(new String[] { "", "", "", TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 1, 2, 3, 4, 5 });
        signatureTable = buildTable(new String[] { "", "", TextDecoder.decode(""), LiteralDecoder.decode(""), "", "", TextDecoder.decode(""), LiteralDecoder.decode(""), "", TextDecoder.decode(""), "", "" }, new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 });
        patternTable = buildTable(new String[] { LiteralDecoder.decode(""), TextDecoder.decode("") }, new int[] { 0, 1 });
        graphicsStateTable = buildTable(new String[] { LiteralDecoder.decode(""), TextDecoder.decode("") }, new int[] { 0, 1 });
        widgetTable = buildTable(new String[] { "", "", "" }, new int[] { 0, 1, 2 });
        outlineTable = buildTable(new String[] { LiteralDecoder.decode(""), TextDecoder.decode(""), "" }, new int[] { 0, 1, 2 });
        colorSpaceTable = buildTable(new String[] { "", "", LiteralDecoder.decode("") }, new int[] { 0, 1, 2 });
        encryptionTable = buildTable(new String[] { "", TextDecoder.decode(""), "", "", LiteralDecoder.decode(""), TextDecoder.decode("") }, new int[] { 0, 1, 2, 3, 4, 5 });
        blendModeTable = buildTable(new String[] { LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode("") }, new int[] { 0, 1, 2, 3, 4, 5 });
        bookmarkTable = buildTable(new String[] { LiteralDecoder.decode(""), "" }, new int[] { 0, 1 });
        annotationLinkTable = buildTable(new String[] { "", TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 0, 1, 2, 3, 4 });
        metadataTable = buildTable(new String[] { "", "", TextDecoder.decode(""), "" }, new int[] { 0, 1, 2, 3 });
        actionTable = buildTable(new String[] { "", "", "", LiteralDecoder.decode("") }, new int[] { 0, 1, 2, 3 });
        // Layout codes run from 1 to 3, which leaves 0 free for textStateCodeOrZero's result on
        // empty input.
        layoutTable = buildTable(new String[] { TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode("") }, new int[] { 1, 2, 3 });
        catalogTable = buildTable(new String[] { LiteralDecoder.decode(""), "", TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode("") }, new int[] { 0, 1, 2, 3, 4, 5 });



    }

    public static int patternCode(String value){
        return lookup(patternTable, value, TextDecoder.decode(""));
    }

    public static int blendModeCode(String value){
        return lookup(blendModeTable, value, LiteralDecoder.decode(""));
    }
    /**
     * Private, so the class is used only through its static methods.
     */
    private PdfOperatorLookup()

    {
    }
    public static int widgetCode(String value){
        return lookup(widgetTable, value, TextDecoder.decode(""));
    }
    public static int metadataCode(String value){
        return lookup(metadataTable, value, LiteralDecoder.decode(""));
    }

    public static int linkCode(String value){
        return lookup(linkTable, value, TextDecoder.decode(""));
    }

    /**
     * The six encryptionTable keys give codes 0 through 5.
     */
    public static int encryptionCode(String value){
        return lookup(encryptionTable, value, LiteralDecoder.decode(""));
    }

    public static int graphicsStateCode(String value){
        return lookup(graphicsStateTable, value, TextDecoder.decode(""));
    }

    public static int pageBoxCode(String value){
        return lookup(pageBoxTable, value, LiteralDecoder.decode(""));
    }

    /**
     * Reads annotationLinkTable, whose five keys map to 0 through 4.
     */
    public static int layoutCode(String value){
        return lookup(annotationLinkTable, value, TextDecoder.decode(""));
    }

    /**
     * signatureTable holds twelve keys with codes 0 through 11.
     */
    public static int signatureCode(String value){
        return lookup(signatureTable, value, TextDecoder.decode(""));
    }

    public static int fontStyleCode(String value){
        return lookup(fontStyleTable, value, LiteralDecoder.decode(""));
    }

    public static int outlineCode(String value){
        return lookup(outlineTable, value, TextDecoder.decode(""));
    }

    public static int destinationCode(String value){
        return lookup(destinationTable, value, LiteralDecoder.decode(""));
    }

    public static int actionCode(String value){
        return lookup(actionTable, value, TextDecoder.decode(""));
    }

    /**
     * Pairs keys[i] with values[i] by index. For example, keys {a, b} with values {0, 1} yield a
     * table where a gives 0 and b gives 1.
     */
    private static StringHashMap buildTable(String[] keys, int[] values) {
        // The loop indexes both arrays with the same i. Without this check, a longer keys array
        // would fail with ArrayIndexOutOfBoundsException, and a longer values array would silently
        // drop its extra entries.
        if (keys.length != values.length) {
            throw new IllegalArgumentException(LiteralDecoder.decode(""));
        }
        StringHashMap table = new StringHashMap();
        // keyLen is read once, and entries are added in array order.
        for (int i = 0, keyLen = keys.length; i < keyLen; i++) {
            table.add(keys[i], values[i]);
        }
        return table;
    }

    /**
     * Shared by every public code method. map.get reports an absent key with a value that
     * StringHashMap.isMissingValue recognizes, so an absent key never comes back as a code.
     */
    private static int lookup(StringHashMap map, String key, String errorLabel) {
        int value = map.get(key);
        if (!StringHashMap.isMissingValue(value)) {
            return value;
        }
        // The message is formatted with errorLabel, so the exception shows which category rejected
        // the input.
        throw new IllegalArgumentException(StringHelper.formatObjects(LiteralDecoder.decode(""), errorLabel));
    }

    public static int threadCode(String value){
        return lookup(threadTable, value, TextDecoder.decode(""));
    }

    public static int catalogCode(String value){
        return lookup(catalogTable, value, LiteralDecoder.decode(""));
    }

    /**
     * Returns 0, 1 or 2 for the three flagTable keys, so flagCode("min") returns 2.
     */
    public static int flagCode(String value){
        return lookup(flagTable, value, TextDecoder.decode(""));
    }

    public static int xObjectCode(String value){
        return lookup(xObjectTable, value, LiteralDecoder.decode(""));
    }

    /**
     * Known keys return 1 through 5, and unknown keys throw.
     */
    public static int shadingCode(String value){
        return lookup(shadingTable, value, TextDecoder.decode(""));
    }

    /**
     * Known keys return 1 through 9, and layerTable holds no 0 code.
     */
    public static int layerCode(String value){
        return lookup(layerTable, value, LiteralDecoder.decode(""));
    }
}
