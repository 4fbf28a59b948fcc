/*
 * Base type for built-in datatypes that turn lexical text into values, plus a static registry
 * holding one instance per built-in. The static initializer creates each instance and then
 * NAME_INDEX, the table lookupByName uses to map a namespace and local name to an instance.
 * forCode instead scans for a matching getCode. Subclasses supply createValue, getValueType and
 * getTypeCode. formatText normalizes whitespace by mode number, using a per-instance buffer that
 * each writing branch leaves empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.TodoAttribute;

public abstract class SettingsBase {
    /**
     * Each public static handler field is set once in the static initializer and read by both
     * lookupByName and forCode, so reassigning one changes what both lookups return.
     */
    public static SharedSettings stackHandler;
    public static DateTimeValueType recordHandler;
    public static StringTypeHandler rowHandler;
    public static SizeHandler byteTypeHandler;
    public static BoxHandler listHandler;
    public static PictureHandler pictureHandler;
    public static UrlHandler setHandler;
    public static StringValueHandler stringHandler;
    public static IntHandler boxHandler2;
    public static StringPropertyInfo pathHandler;
    public static PathHandler boxHandler;
    public static LongHandler mapHandler;
    /**
     * Scratch builder reused by formatText. Both writing branches reset its length to zero before
     * returning, and the mode 2 branch depends on that because it appends without clearing first.
     */
    private ArgumentBuilder buffer;
    public static BooleanValueHandler nodeHandler;
    public static HashMapHandler shortHandler;
    public static ColorHandler pageHandler;
    public static Base64Decoder2 pairHandler;
    public static BlockSpec pathHandler2;
    public static PointHandler entryHandler;
    public static DateTimeHandler keyHandler2;
    /**
     * Read only by lookupByName. The position of each entry, not its text, decides which handler a
     * name maps to.
     */
    private static final StringIndex NAME_INDEX;
    /**
     * The character set formatText searches for and splits on. It is public and not final, so its
     * contents at call time decide whether formatText does any work.
     */
    public static char[] EMPTY_CHARS = {};
    public static BooleanHandler boolHandler;
    public static FontHandler fontHandler;
    public static CellHandler columnHandler;
    public static RowHandler uriHandler;
    public static ByteTypeHandler stringHandler2;
    public static ValueHandler doubleHandler;
    public static ShortValueHandler intHandler;
    public static SharedSettings valueHandler;
    public static FieldHandler fieldHandler2;
    public static BooleanValueConverter docHandler2;
    public static DateTimeType shapeHandler;
    public static QueueHandler queueHandler;
    public static ListParameterBase imageHandler;
    public static UriHandler docHandler;
    public static PairHandler sequenceHandler;
    public static CharHandler longHandler;
    public static DateHandler timeHandler;
    public static NameListParameter floatHandler;
    public static PropertyInfoString noteHandler;
    public static ValueProvider tokenHandler;
    public static IntegralTypeBase streamHandler;
    public static TimeHandler fieldHandler;
    public static DoubleHandler urlHandler;
    public static TreeHandler textHandler;
    public static StringFieldMeta lineHandler;
    public static PageHandler colorHandler;
    public static ShortHandler shapeHandler2;
    public static ElevenValueSource charHandler;
    public static RectHandler rectHandler;
    /**
     * The mode that formatTextDefault passes to formatText. It starts at 0, which falls to the
     * default branch and returns the text unchanged.
     */
    public int depth = 0;
    public static UnsignedLongType arrayHandler;
    
    public SettingsBase() {
        super();
        // Each instance owns its own buffer, so formatText on one instance does not disturb
        // another instance's buffer.
        this.buffer = new ArgumentBuilder();
    }
    
    public int getDepth() {
        return this.depth;
    }
    
    public Object createSetting(final String s, final AbstractTextCodec abstractTextCodec, final INamespaceResolver namespaceResolver) {
        return null;
    }
    
    public abstract Object createValue(final String p0, final AbstractTextCodec p1, final INamespaceResolver p2);
    
    public abstract RuntimeType2 getValueType();
    
    public abstract int getTypeCode();
    
    public int getLimit() {
        return 0;
    }
    
    @TodoAttribute
    public Object createWithType(final Object o, final RuntimeType2 runtimeType2) {
        // Passes a null namespace resolver, so any override of createWithContext must accept null
        // there.
        return this.createWithContext(o, runtimeType2, null);
    }
    
    @TodoAttribute
    public Object createWithContext(final Object o, final RuntimeType2 runtimeType2, final INamespaceResolver namespaceResolver) {
        // Throws for every input unless a subclass overrides it, and createWithType reaches it
        // too.
        throw new NotSupportedException2();
    }
    
    public String formatText(String trimWhitespace, final int n) {
        // When none of EMPTY_CHARS occurs in the text, the text comes back unchanged whatever the
        // mode.
        if (StringHelper.indexOfAnyFrom(trimWhitespace, SettingsBase.EMPTY_CHARS, 0) < 0) {
            return trimWhitespace;
        }
        // Mode 1 keeps the length and swaps characters for spaces, and mode 2 collapses
        // separators. Any other mode, including 0, returns the input as is.
        switch (n) {
            default: {
                return trimWhitespace;
            }
            case 1: {
                // replace tabs and line breaks by spaces
                this.buffer.setLength(0);
                this.buffer.append2(trimWhitespace);
                int i = 0;
                int length = 0;
                // i and length advance together, so each index is visited once. For example
                // "a\tb\r\n" becomes "a b  ", the same length as the input.
                while (i < this.buffer.length()) {
                    switch (this.buffer.charAt(length)) {
                        case '\t':
                        case '\n':
                        case '\r': {
                            this.buffer.setCharAt(length, ' ');
                            break;
                        }
                        default:
                            break;
                    }
                    ++length;
                    i = length;
                }
                trimWhitespace = this.buffer.toString();
                this.buffer.setLength(0);
                return trimWhitespace;
            }
            case 2: {
                // collapse runs of separators into single spaces
                final String[] splitByChars = StringHelper.splitByChars(StringHelper.trimWhitespace(trimWhitespace), SettingsBase.EMPTY_CHARS);
                int j = 0;
                int n2 = 0;
                while (j < splitByChars.length) {
                    final String s = splitByChars[n2];
                    // Each kept piece gets one trailing space. With pieces "a", "", "b" the buffer
                    // becomes "a b " and the final trim gives "a b".
                    if (!"".equals(s)) {
                        this.buffer.append2(s);
                        this.buffer.append2(" ");
                    }
                    ++n2;
                    j = n2;
                }
                trimWhitespace = StringHelper.trimWhitespace(this.buffer.toString());
                // Leaves the buffer empty for the next call, which this branch itself needs since
                // it appends without clearing first.
                this.buffer.setLength(0);
                return trimWhitespace;
            }
        }
    }
    
    public String formatTextDefault(final String s) {
        // Uses the instance's depth as the mode, so while depth stays at 0 the input is always
        // returned unchanged.
        return this.formatText(s, this.getDepth());
    }
    
    /**
     * Default code 0. forCode compares against this value, so any entry that keeps this default
     * matches a request for code 0.
     */
    public int getCode() {
        return 0;
    }
    
    /**
     * The built-in datatype with the given XML type code ({@link #getCode()}), or null where none has it.
     */
    public static SettingsBase forCode(final int code) {
        // Rebuilt on every call from the static fields as they stand now, so reassigned fields are
        // seen.
        final Object[] builtIns = { SettingsBase.stackHandler, SettingsBase.pathHandler, SettingsBase.byteTypeHandler,
                SettingsBase.imageHandler, SettingsBase.boxHandler, SettingsBase.charHandler, SettingsBase.mapHandler,
                SettingsBase.stringHandler, SettingsBase.tokenHandler, SettingsBase.rowHandler, SettingsBase.docHandler,
                SettingsBase.lineHandler, SettingsBase.rectHandler, SettingsBase.pathHandler2, SettingsBase.fontHandler,
                SettingsBase.noteHandler, SettingsBase.shapeHandler, SettingsBase.longHandler, SettingsBase.pictureHandler,
                SettingsBase.colorHandler, SettingsBase.floatHandler, SettingsBase.fieldHandler, SettingsBase.shortHandler,
                SettingsBase.timeHandler, SettingsBase.listHandler, SettingsBase.setHandler, SettingsBase.sequenceHandler,
                SettingsBase.urlHandler, SettingsBase.uriHandler, SettingsBase.boolHandler, SettingsBase.entryHandler,
                SettingsBase.doubleHandler, SettingsBase.fieldHandler2, SettingsBase.keyHandler2, SettingsBase.queueHandler,
                SettingsBase.pageHandler, SettingsBase.arrayHandler, SettingsBase.columnHandler, SettingsBase.docHandler2,
                SettingsBase.shapeHandler2, SettingsBase.pairHandler, SettingsBase.boxHandler2, SettingsBase.intHandler,
                SettingsBase.streamHandler, SettingsBase.recordHandler, SettingsBase.valueHandler, SettingsBase.nodeHandler,
                SettingsBase.textHandler, SettingsBase.stringHandler2 };
        // Linear scan in array order: the first entry whose getCode equals code wins, so if two
        // entries share a code the earlier one is returned. Null elements and objects that are not
        // SettingsBase fail instanceof and are passed over.
        for (final Object builtIn : builtIns) {
            if (builtIn instanceof SettingsBase && ((SettingsBase) builtIn).getCode() == code) {
                return (SettingsBase) builtIn;
            }
        }
        // Null when no entry matches, including for any code no built-in reports.
        return null;
    }
    
    public boolean isSameAs(final SettingsBase settingsBase) {
        // Plain reference identity; the && true does not change the result, so two distinct
        // instances never count as the same here.
        return this == settingsBase && true;
    }
    
    public static SettingsBase fromSource(final QualifiedName qualifiedName) {
        // Hands the local part and namespace of the qualified name to lookupByName, so the
        // qualified name must not be null.
        return lookupByName(qualifiedName.getLocalPart(), qualifiedName.getNamespaceUri());
    }
    
    public static SettingsBase lookupByName(final String s, final String s2) {
        // The namespace is looked up in the same NAME_INDEX as the local name. Its position, 0 or
        // 1, picks which group of local names applies, and any other position yields null.
        switch (SettingsBase.NAME_INDEX.indexOf(s2)) {
            case 0: {
                // Group 0 covers name positions 6 to 50. A name at a position outside that range,
                // such as 3, gives null here even though it would match in group 1.
                switch (SettingsBase.NAME_INDEX.indexOf(s)) {
                    case 6: {
                        return SettingsBase.stackHandler;
                    }
                    case 7: {
                        return SettingsBase.pathHandler;
                    }
                    case 8: {
                        return SettingsBase.byteTypeHandler;
                    }
                    case 9: {
                        return SettingsBase.imageHandler;
                    }
                    case 10: {
                        return SettingsBase.boxHandler;
                    }
                    case 11: {
                        return SettingsBase.charHandler;
                    }
                    case 12: {
                        return SettingsBase.mapHandler;
                    }
                    case 13: {
                        return SettingsBase.stringHandler;
                    }
                    case 14: {
                        return SettingsBase.tokenHandler;
                    }
                    case 15: {
                        return SettingsBase.rowHandler;
                    }
                    case 16: {
                        return SettingsBase.docHandler;
                    }
                    case 17: {
                        return SettingsBase.lineHandler;
                    }
                    case 18: {
                        return SettingsBase.rectHandler;
                    }
                    case 19: {
                        return SettingsBase.pathHandler2;
                    }
                    case 20: {
                        return SettingsBase.fontHandler;
                    }
                    case 21: {
                        return SettingsBase.noteHandler;
                    }
                    case 22: {
                        return SettingsBase.shapeHandler;
                    }
                    case 23: {
                        return SettingsBase.longHandler;
                    }
                    case 24: {
                        return SettingsBase.pictureHandler;
                    }
                    case 25: {
                        return SettingsBase.colorHandler;
                    }
                    case 26: {
                        return SettingsBase.floatHandler;
                    }
                    case 27: {
                        return SettingsBase.urlHandler;
                    }
                    case 28: {
                        return SettingsBase.uriHandler;
                    }
                    case 29: {
                        return SettingsBase.fieldHandler;
                    }
                    case 30: {
                        return SettingsBase.timeHandler;
                    }
                    case 31: {
                        return SettingsBase.listHandler;
                    }
                    case 32: {
                        return SettingsBase.setHandler;
                    }
                    case 33: {
                        return SettingsBase.sequenceHandler;
                    }
                    case 34: {
                        return SettingsBase.shortHandler;
                    }
                    case 35: {
                        return SettingsBase.boolHandler;
                    }
                    case 36: {
                        return SettingsBase.entryHandler;
                    }
                    case 37: {
                        return SettingsBase.doubleHandler;
                    }
                    case 38: {
                        return SettingsBase.fieldHandler2;
                    }
                    case 39: {
                        return SettingsBase.keyHandler2;
                    }
                    case 40: {
                        return SettingsBase.queueHandler;
                    }
                    case 41: {
                        return SettingsBase.pageHandler;
                    }
                    case 42: {
                        return SettingsBase.arrayHandler;
                    }
                    case 43: {
                        return SettingsBase.columnHandler;
                    }
                    case 44: {
                        return SettingsBase.docHandler2;
                    }
                    case 45: {
                        return SettingsBase.shapeHandler2;
                    }
                    case 46: {
                        return SettingsBase.pairHandler;
                    }
                    case 47: {
                        return SettingsBase.boxHandler2;
                    }
                    case 48: {
                        return SettingsBase.intHandler;
                    }
                    case 49: {
                        return SettingsBase.streamHandler;
                    }
                    case 50: {
                        return SettingsBase.recordHandler;
                    }
                    default: {
                        return null;
                    }
                }
            }
            case 1: {
                // Group 1 covers only positions 2 to 5. For example, a namespace at position 1
                // with a name at position 3 returns nodeHandler.
                switch (SettingsBase.NAME_INDEX.indexOf(s)) {
                    case 2: {
                        return SettingsBase.valueHandler;
                    }
                    case 3: {
                        return SettingsBase.nodeHandler;
                    }
                    case 4: {
                        return SettingsBase.textHandler;
                    }
                    case 5: {
                        return SettingsBase.stringHandler2;
                    }
                    default: {
                        return null;
                    }
                }
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        // stackHandler takes whatever SharedSettings.getInstance returns, while valueHandler
        // further down gets its own new SharedSettings.
        SettingsBase.stackHandler = SharedSettings.getInstance();
        SettingsBase.pathHandler = new StringPropertyInfo();
        SettingsBase.byteTypeHandler = new SizeHandler();
        SettingsBase.imageHandler = new ListParameterBase();
        SettingsBase.boxHandler = new PathHandler();
        SettingsBase.charHandler = new ElevenValueSource();
        SettingsBase.mapHandler = new LongHandler();
        SettingsBase.stringHandler = new StringValueHandler();
        SettingsBase.tokenHandler = new ValueProvider();
        SettingsBase.rowHandler = new StringTypeHandler();
        SettingsBase.docHandler = new UriHandler();
        SettingsBase.lineHandler = new StringFieldMeta();
        SettingsBase.rectHandler = new RectHandler();
        SettingsBase.pathHandler2 = new BlockSpec();
        SettingsBase.fontHandler = new FontHandler();
        SettingsBase.noteHandler = new PropertyInfoString();
        SettingsBase.shapeHandler = new DateTimeType();
        SettingsBase.longHandler = new CharHandler();
        SettingsBase.pictureHandler = new PictureHandler();
        SettingsBase.colorHandler = new PageHandler();
        SettingsBase.floatHandler = new NameListParameter();
        SettingsBase.fieldHandler = new TimeHandler();
        SettingsBase.shortHandler = new HashMapHandler();
        SettingsBase.timeHandler = new DateHandler();
        SettingsBase.listHandler = new BoxHandler();
        SettingsBase.setHandler = new UrlHandler();
        SettingsBase.sequenceHandler = new PairHandler();
        SettingsBase.urlHandler = new DoubleHandler();
        SettingsBase.uriHandler = new RowHandler();
        SettingsBase.boolHandler = new BooleanHandler();
        SettingsBase.entryHandler = new PointHandler();
        SettingsBase.doubleHandler = new ValueHandler();
        SettingsBase.fieldHandler2 = new FieldHandler();
        SettingsBase.keyHandler2 = new DateTimeHandler();
        SettingsBase.queueHandler = new QueueHandler();
        SettingsBase.pageHandler = new ColorHandler();
        SettingsBase.arrayHandler = new UnsignedLongType();
        SettingsBase.columnHandler = new CellHandler();
        SettingsBase.docHandler2 = new BooleanValueConverter();
        SettingsBase.shapeHandler2 = new ShortHandler();
        SettingsBase.pairHandler = new Base64Decoder2();
        SettingsBase.boxHandler2 = new IntHandler();
        SettingsBase.intHandler = new ShortValueHandler();
        SettingsBase.streamHandler = new IntegralTypeBase();
        SettingsBase.recordHandler = new DateTimeValueType();
        SettingsBase.valueHandler = new SharedSettings();
        SettingsBase.nodeHandler = new BooleanValueHandler();
        SettingsBase.textHandler = new TreeHandler();
        SettingsBase.stringHandler2 = new ByteTypeHandler();
        // Built after every handler. Its entry order fixes the positions lookupByName switches on,
        // so inserting or removing an entry shifts every case label after it.
        NAME_INDEX = new StringIndex("",
                "",
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""), StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""), "",
                PasswordKeySpec.derive(""), "", StringEncoder.encode(""),
                PasswordKeySpec.derive(""), StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""), "", PasswordKeySpec.derive(""),
                StringEncoder.encode(""), PasswordKeySpec.derive(""),
                StringEncoder.encode(""), PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""), "",
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""), StringEncoder.encode(""),
                PasswordKeySpec.derive(""), "", StringEncoder.encode(""),
                PasswordKeySpec.derive(""), StringEncoder.encode(""),
                PasswordKeySpec.derive(""),
                StringEncoder.encode(""),
                PasswordKeySpec.derive(""), StringEncoder.encode(""),
                PasswordKeySpec.derive(""));
    }
}
