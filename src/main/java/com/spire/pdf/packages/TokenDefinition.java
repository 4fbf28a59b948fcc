// Stand-in: the CSS property registry, not rebuilt; it keeps one definition per property kind and makes a declaration of a kind with the property class registered for it, but the property names are hidden strings, so a lookup by name finds none (an unknown property to the style-sheet parser), and no kind lists its value token kinds or limits the elements it applies to.
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The definition of a style property: its kind, its name, the token kinds its value is read
 * with, the elements it applies to, and how a declaration of it is made from its value tokens.
 * Callers find a definition by the name a style sheet writes (forName, find) or by kind
 * (forType, forTokenType).
 */
public class TokenDefinition {
    /** Which elements a property applies to. */
    public interface ElementFilter {
        boolean accepts(XmlElement element);
    }

    /** The filter of a property that applies to every element. */
    public static final ElementFilter ALL_ELEMENTS = new ElementFilter() {
        @Override
        public boolean accepts(XmlElement element) {
            // This accepts every element, null included.
            return true;
        }
    };

    /** Makes a declaration of a property from its name token and value tokens. */
    private interface DeclarationFactory {
        StyleDeclaration create(Token name, IGenericList<Token> values);
    }

    /**
     * This map is filled on demand by forType, one definition per kind, and every access locks on
     * the map itself.
     */
    private static final Dictionary<TokenType2, TokenDefinition> byType = new Dictionary<TokenType2, TokenDefinition>();

    /**
     * The property class of each kind, by its constructor from a name token and value tokens. A kind
     * that several property classes give (ARRAY, LIST, SEQUENCE, ...) has none: which of them a
     * declaration of it makes is not known.
     */
    private static final Dictionary<TokenType2, DeclarationFactory> factories = new Dictionary<TokenType2, DeclarationFactory>();

    static {
        // Filled once here and only read afterwards, so lookups take no lock. Each constructor
        // named must take a name token and a token list and yield a StyleDeclaration, or this does
        // not compile. Each kind appears once.
        define(TokenType2.ACCESS_POLICY, CursorProperty::new);
        define(TokenType2.ALIGNMENT, AlignmentProperty::new);
        define(TokenType2.ANIMATION, Animations2::new);
        define(TokenType2.ARGUMENTS, PdfValueList2::new);
        define(TokenType2.ARRAY_TOKEN, TypedArray::new);
        define(TokenType2.ARRAY_TYPE, NodeValueArray::new);
        define(TokenType2.AUTO_LIST, AutoValueList::new);
        define(TokenType2.AUTO_SIZE, OptionDefaults::new);
        define(TokenType2.AUTO_VALUE_TYPE, ValueParser::new);
        define(TokenType2.BACKGROUND_IMAGE, BackgroundImageProperty::new);
        define(TokenType2.BACKGROUND_POSITION, BackgroundPositionProperty::new);
        define(TokenType2.BACKGROUND_REPEAT, BackgroundRepeatProperty::new);
        define(TokenType2.BACKGROUND_SIZE, BackgroundSizeProperty::new);
        define(TokenType2.BOOKMARKS, BookmarkDefaults::new);
        define(TokenType2.BOOLEAN_OPERAND, BooleanOperand::new);
        define(TokenType2.BORDER_RADIUS, BorderRadiusProperty::new);
        define(TokenType2.BORDER_SPACING, BorderSpacingProperty::new);
        define(TokenType2.BORDER_SPEC, BorderSets::new);
        define(TokenType2.BORDER_STYLE, BorderStyleProperty::new);
        define(TokenType2.BORDER_WIDTH, BorderWidthProperty::new);
        define(TokenType2.BOUNDS, BoundsProperty::new);
        define(TokenType2.BOX_SIZING, BoxSizingProperty::new);
        define(TokenType2.CAPTION_SIDE, CaptionSideProperty::new);
        define(TokenType2.CELL, SpanValue::new);
        define(TokenType2.CHILDREN, ChildList::new);
        define(TokenType2.COLOR_LIST, ColorValueArray::new);
        define(TokenType2.COLOR_OPERATOR, ColorOperator3::new);
        define(TokenType2.COLOR_STOPS, ColorStopList::new);
        define(TokenType2.COLUMN, ValueGroup2::new);
        define(TokenType2.COLUMNS, Spacers::new);
        define(TokenType2.COLUMN_COUNT, ColumnCountProperty::new);
        define(TokenType2.COLUMN_RULE_STYLE, ColumnRuleStyleProperty::new);
        define(TokenType2.CONTENT_STREAM, TokenValueGroup::new);
        define(TokenType2.COPY, ValueOperand::new);
        define(TokenType2.CORNER_ARITH, ArithProperty::new);
        define(TokenType2.CORNER_SPACING, SpacingProperty::new);
        define(TokenType2.CORNER_STYLE, CornerProperty::new);
        define(TokenType2.COUNT, CountSequence::new);
        define(TokenType2.COUNTER, Counters::new);
        define(TokenType2.COUNTERS, ShadingToken::new);
        define(TokenType2.COUNTS, CountFactory::new);
        define(TokenType2.ColorValue, ColorTokenEntry::new);
        define(TokenType2.DEFAULTS, DefaultsProperty::new);
        define(TokenType2.DEFAULT_STYLE, DefaultStyleProperty::new);
        define(TokenType2.DIMENSIONS, ClassResolverHelper::new);
        define(TokenType2.DIRECTION, DirectionProperty::new);
        define(TokenType2.EMPTY_CELLS, EmptyCellsProperty::new);
        define(TokenType2.ENTRY_LIST, PdfEntryList::new);
        define(TokenType2.EVENT_TARGETS, EventTargetsProperty::new);
        define(TokenType2.ElementValueArray, PdfArrayTwo::new);
        define(TokenType2.FILTER, ElementIndex::new);
        define(TokenType2.FLEX, ShadowValues::new);
        define(TokenType2.FLOAT_MODE, FloatModeProperty::new);
        define(TokenType2.FONT, ValueOperatorParser::new);
        define(TokenType2.FONT_FACES, FontFaceListValue::new);
        define(TokenType2.FONT_FAMILIES, FontFamilyProperty::new);
        define(TokenType2.FONT_FAMILY, FontFamilyValue::new);
        define(TokenType2.FONT_SIZE, FontSizeValue::new);
        define(TokenType2.FONT_SIZE_ADJUST, FontSizeAdjustProperty::new);
        define(TokenType2.FONT_STYLES, FontStyles::new);
        define(TokenType2.FONT_WEIGHT, FontWeightValue::new);
        define(TokenType2.FORM_FIELDS, FormFieldDefaults::new);
        define(TokenType2.FOUR_SIDED, CombinationFunction::new);
        define(TokenType2.FRAMES, StatementsB::new);
        define(TokenType2.FUNCTION, FunctionExpression::new);
        define(TokenType2.FloatValue, OperandList::new);
        define(TokenType2.Function, FunctionParser::new);
        define(TokenType2.GEOMETRY, Borders::new);
        define(TokenType2.GEOMETRY_2, GeometryProperty::new);
        define(TokenType2.GRADIENT, GradientStops::new);
        define(TokenType2.GRADIENT_2, Sticky::new);
        define(TokenType2.GRADIENT_3, GradientProperty::new);
        define(TokenType2.GRID, GridProperty::new);
        define(TokenType2.HYPHENS, Hyphenation::new);
        define(TokenType2.IMAGE, ValueWrapperProperty::new);
        define(TokenType2.INHERIT_BOUNDS, ConditionChecks::new);
        define(TokenType2.INTEGER_VALUE, ValueParser2::new);
        define(TokenType2.ITEM_ARRAY_TYPE, ItemValueArray::new);
        define(TokenType2.KIND_156, ListValueType::new);
        define(TokenType2.KIND_187, ColorListParser::new);
        define(TokenType2.KIND_217, TokenMapper::new);
        define(TokenType2.LETTER_SPACING, LetterSpacingProperty::new);
        define(TokenType2.LINE_HEIGHT, LineHeightProperty::new);
        define(TokenType2.LINKS, LinkDefaults::new);
        define(TokenType2.LIST_RECORD, MatrixValue::new);
        define(TokenType2.LIST_STYLE_IMAGE, ListStyleImageProperty::new);
        define(TokenType2.LIST_STYLE_POSITION, ListStylePositionProperty::new);
        define(TokenType2.LITERAL, ParsedLiteral::new);
        define(TokenType2.LITERAL_ARRAY, LiteralArray::new);
        define(TokenType2.MARGINS, MarginList::new);
        define(TokenType2.MARKER, FirstSideProperty::new);
        define(TokenType2.MARKERS, Markers::new);
        define(TokenType2.MOVE, MoveRule::new);
        define(TokenType2.NAME_ARRAY, NameArray::new);
        define(TokenType2.NAME_LIST, NameList::new);
        define(TokenType2.NAME_OPERAND, NameOperand::new);
        define(TokenType2.NAME_OPERATOR, NameOperator::new);
        define(TokenType2.NUMBER, PdfNumberNode::new);
        define(TokenType2.NUMBER_ARRAY, NumberArrayNode::new);
        define(TokenType2.NUMBER_OPERATOR, NumberOperator::new);
        define(TokenType2.NUMERIC_OPERAND, NumericOperand::new);
        define(TokenType2.OFFSET_PAIR, TokenList::new);
        define(TokenType2.OPERAND_A, Filters::new);
        define(TokenType2.OPERAND_B, Shadows::new);
        define(TokenType2.OPERAND_C, Rules::new);
        define(TokenType2.OPERAND_D, ValueNames::new);
        define(TokenType2.OPERAND_E, Quotes::new);
        define(TokenType2.OPERAND_G, OperandSet::new);
        define(TokenType2.OPERAND_H, OperandCollection::new);
        define(TokenType2.OPERAND_TYPE, ParsedOperand::new);
        define(TokenType2.OPTIONAL_ANIMATION, Widgets::new);
        define(TokenType2.OPTIONAL_BOX, ValueGroupX::new);
        // TokenCatalog passes OPTIONAL_FLAG, the kind it is registered under here, to its base
        // constructor.
        define(TokenType2.OPTIONAL_FLAG, TokenCatalog::new);
        define(TokenType2.OPTIONAL_INSET, InsetProperty::new);
        define(TokenType2.OPTIONAL_MARGIN, MarginProperty::new);
        define(TokenType2.OPTIONAL_OFFSET, OffsetProperty::new);
        define(TokenType2.OPTIONAL_VALUE, OptionalValueProperty::new);
        define(TokenType2.ORPHANS, OrphansProperty::new);
        define(TokenType2.OUTLINE, OutlineProperty::new);
        define(TokenType2.OUTLINE_OFFSET, OutlineOffsetProperty::new);
        define(TokenType2.OUTLINE_STYLE, OutlineStyleProperty::new);
        define(TokenType2.OVERFLOW, OverflowProperty::new);
        define(TokenType2.PAGE_BREAK, PageBreakProperty::new);
        define(TokenType2.PAGE_LABELS, PageLabelDefaults::new);
        define(TokenType2.PAGE_RANGE, PageRules::new);
        define(TokenType2.PAGE_SELECTION_LIST, PageSelectionList::new);
        define(TokenType2.PARAMETER, ParameterProperty::new);
        define(TokenType2.PARAM_LIST, ParamValueList::new);
        define(TokenType2.PARSED_SEQUENCE, ParsedSequence::new);
        define(TokenType2.PATH_LIST, PathTokenList::new);
        define(TokenType2.PDF_VALUE, Animations::new);
        define(TokenType2.POINT_PAIR, PointPairProperty::new);
        define(TokenType2.POSITION, Positions::new);
        define(TokenType2.PROPERTY, OtherProperty::new);
        define(TokenType2.RECORD, SecondSideProperty::new);
        define(TokenType2.RECORDS, RecordDefaults::new);
        define(TokenType2.RECORD_LIST, PdfRecordList::new);
        define(TokenType2.REFERENCE_OPERAND, ReferenceOperand::new);
        define(TokenType2.SEGMENT, SegmentSet::new);
        define(TokenType2.SEQUENCE7, TokenSequence7::new);
        define(TokenType2.SEQUENCE_TOKENS, PdfSequenceToken::new);
        define(TokenType2.SETTINGS, SettingsTableProperty::new);
        define(TokenType2.SHAPE, ShapeFactory::new);
        define(TokenType2.SIMPLE_VALUE, SimpleValueFilter::new);
        define(TokenType2.SIZING, ValueCoder::new);
        define(TokenType2.SPACING, TextAlignProperty::new);
        define(TokenType2.SPRM_LIST, SprmListValue::new);
        define(TokenType2.STACK_ORDER, StackOrderProperty::new);
        define(TokenType2.STRING_OPERAND, StringOperand2::new);
        define(TokenType2.STYLES, MappingFactory::new);
        define(TokenType2.STYLE_INDEX, FontsProperty::new);
        define(TokenType2.STYLE_OPERATOR, StyleOperator::new);
        define(TokenType2.STYLE_TOKEN, StyledTokenList::new);
        define(TokenType2.TABLE_LAYOUT, TableLayoutProperty::new);
        define(TokenType2.TAGGED_VALUE_LIST, TaggedValueList::new);
        define(TokenType2.TEXT, StyledText2::new);
        define(TokenType2.TEXT_BOX, BoxModel::new);
        define(TokenType2.TEXT_DECORATION, TextDecorationProperty::new);
        define(TokenType2.TEXT_INDENT, TextIndentProperty::new);
        define(TokenType2.TEXT_LENGTH_PAIR, TextLengthPairList::new);
        define(TokenType2.TEXT_OVERFLOW, TextOverflowProperty::new);
        define(TokenType2.TEXT_STYLE, TextStyleProperty::new);
        define(TokenType2.TEXT_STYLES, TextStyleDefaults::new);
        define(TokenType2.TEXT_TRANSFORM, TextTransformProperty::new);
        // TimestampSequence likewise passes TIMESTAMP to its base constructor.
        define(TokenType2.TIMESTAMP, TimestampSequence::new);
        define(TokenType2.TOKEN, Tokens::new);
        define(TokenType2.TOKEN_212, SingleValueRule::new);
        define(TokenType2.TOKEN_ENTRY, TokenEntry::new);
        define(TokenType2.TOKEN_SEQUENCE, TokenSequenceFactory::new);
        define(TokenType2.TOKEN_VALUE, TokenValueFilter::new);
        define(TokenType2.TRANSITION, Keyframes::new);
        define(TokenType2.TYPED_LIST, TypedTokenList::new);
        define(TokenType2.TYPE_148, ArrayObject3::new);
        define(TokenType2.TYPE_162, TokenListValue2::new);
        define(TokenType2.TYPE_18, OperatorParser::new);
        define(TokenType2.TYPE_31, PropertyListParser::new);
        define(TokenType2.TYPE_4, SpacingParameters::new);
        define(TokenType2.TYPE_LIST, TokenList6::new);
        define(TokenType2.TYPE_ROOT, TokenValueParser::new);
        define(TokenType2.TextAlignArray, PdfArrayOne::new);
        define(TokenType2.TypedTokens, TokenValueList3::new);
        define(TokenType2.UNICODE_BIDI, UnicodeBidiProperty::new);
        define(TokenType2.VALUE_ARRAY, TypedArrayValue2::new);
        define(TokenType2.VALUE_ITEM, ValueItem::new);
        define(TokenType2.VALUE_LIST_NODE, ValueListNode::new);
        define(TokenType2.VALUE_MAPPING, ValueMapping::new);
        define(TokenType2.VALUE_NODE, NodeValueTag::new);
        define(TokenType2.VERTICAL_ALIGN, VerticalAlignProperty2::new);
        define(TokenType2.VISIBILITY, VisibilityProperty::new);
        define(TokenType2.WHITE_SPACE, WhiteSpaceProperty::new);
        define(TokenType2.WIDOWS, WidowsProperty::new);
        define(TokenType2.WORD_BREAK, WordBreakProperty::new);
        define(TokenType2.WORD_SPACING, WordSpacingProperty::new);
    }

    private static void define(TokenType2 type, DeclarationFactory factory) {
        factories.addItem(type, factory);
    }

    private final TokenType2 type;
    private final String name;
    private final TokenType[] tokens;
    private final ElementFilter filter;
    private final boolean applicable;

    /**
     * The constructor is private, so forType alone makes the definitions held in byType.
     */
    private TokenDefinition(TokenType2 type, String name, TokenType[] tokens, ElementFilter filter, boolean applicable) {
        this.type = type;
        this.name = name;
        this.tokens = tokens;
        this.filter = filter;
        this.applicable = applicable;
    }

    /** The definition of the property of the given name (vendor prefix already taken off), or null. */
    public static TokenDefinition forName(String name) {
        // A null or empty name finds nothing, without taking the lock.
        if (name == null || name.length() == 0) {
            return null;
        }
        synchronized (byType) {
            for (TokenDefinition definition : byType.getValues()) {
                // Names compare without regard to case. A definition with an empty name never
                // matches, and the first match in the map's order wins.
                if (definition.name.length() != 0 && definition.name.equalsIgnoreCase(name)) {
                    return definition;
                }
            }
        }
        return null;
    }

    /** The definition of the property of the given name, or null (the @page reader's name for forName). */
    public static TokenDefinition find(String name) {
        return forName(name);
    }

    /** The definition of the given property kind. */
    public static TokenDefinition forType(TokenType2 type) {
        synchronized (byType) {
            // A definition is made on first request and kept, so later calls return the same
            // instance. The lock makes concurrent first calls share one definition.
            if (!byType.containsKey(type)) {
                // the property's name is a hidden string: it stays empty here
                byType.addItem(type, new TokenDefinition(type, "", new TokenType[0], ALL_ELEMENTS, true));
            }
            return byType.get_Item(type);
        }
    }

    /** The definition of the given property kind (the cascade's name for forType). */
    public static TokenDefinition forTokenType(TokenType2 type) {
        return forType(type);
    }

    public TokenType2 getType() {
        return type;
    }

    /** The kind a value of the property is checked against. */
    public TokenType2 getExpectedType() {
        // This is the same value as getType.
        return type;
    }

    /** The property's name as a style sheet writes it. */
    public String getName() {
        return name;
    }

    /** The token kinds the property's value is read with, before the closing ones every value ends with. */
    public TokenType[] getTokens() {
        // The array itself is returned, so changing it changes the definition. Definitions from
        // forType hold an empty array.
        return tokens;
    }

    /** The elements the property applies to. */
    public ElementFilter getFilter() {
        // forType gives every definition ALL_ELEMENTS.
        return filter;
    }

    /** Whether the user agent's style sheet sets the property. */
    public boolean isApplicable() {
        // forType sets this to true for every definition.
        return applicable;
    }

    /**
     * A declaration of the property from its name token and value tokens, made by the property class
     * registered for its kind; a kind with none is reported as a property the parser does not know.
     */
    public StyleDeclaration createDeclaration(Token name, IGenericList<Token> values, TextBlock stylesheet) {
        // A kind with no registered factory is reported, with the name token, as an unknown
        // property.
        if (!factories.containsKey(type)) {
            throw new ParseException2(name);
        }
        // Each call makes a new declaration from the given tokens.
        return factories.get_Item(type).create(name, values);
    }
}
