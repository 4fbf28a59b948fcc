/*
 * Holds the computed style of one element or pseudo-element and answers typed property queries
 * about it. Nearly every getter passes a property key and a newly built default object to the
 * inherited resolve, unwraps the returned holder and often converts the payload through a static
 * of, wrap or create factory. Pseudo-element styles are derived lazily from the same property set
 * and cached per PseudoType. applyContext fills bounds, transform and rootContext from the parse
 * context, and the layout and inheritance paths read them, so it should run before those paths.
 * The create methods and a few get methods wrap this instance in a new helper or view object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;

import java.awt.Color;
import java.util.Iterator;

/**
 * resolve, find, getProperties, getParent and getCounterManager are inherited, and the ModelBase
 * constructor receives the property set, parent, pseudo identifier and counter manager.
 */
public class ComputedStyle extends ModelBase {
	/**
	 * Cache of derived pseudo-element styles; a key mapped to null means no rule matched that
	 * pseudo type. The constructor creates it before any pseudo lookup can run.
	 */
	private Dictionary<PseudoType, ComputedStyle> elementStyles;
    /**
     * Assigned only by applyContext and only when INHERIT_BOUNDS resolves to an empty value;
     * otherwise it stays null.
     */
    private BoundsBox bounds;
    /**
     * Current-color value fixed by applyContext, either from this style's own COLOR declaration or
     * copied from the parent element's style through getTransform.
     */
    private CurrentColor transform;
    /**
     * Stylesheet taken from the last applyContext call; createLayout uses it to build its default,
     * so it is null before applyContext.
     */
    private TextBlock rootContext;

    /**
     * Typical getter shape: resolve(key, default) returns a holder, the chain of getValue or
     * getData or render calls digs out the payload, and a static factory turns it into the public
     * type. The default object is built anew on every call.
     */
    public FontSettingsMode getFontSettings() {
        return FontSettingsMode.of(this.resolve(TokenType2.FONT_SETTINGS, PdfArray4.empty()).getValue().getValue().getValue());
    }

    /**
     * A new Scroll bound to this style is created on each call; nothing is cached, so two calls
     * give two distinct helpers.
     */
    public Scroll createScroll() {
        return new Scroll(this);
    }

    public OutlineWriter createOutlineWriter() {
        return new OutlineWriter(this);
    }

    public PdfPosition getPosition() {
        return this.resolve(TokenType2.POSITION, Positions.createDefault()).getValue();
    }

    public Clip getClip() {
        return Clip.wrap(this.resolve(TokenType2.CLIP, ClipValues.createDefault()).getValue().getValue().render());
    }

    public ColumnValue getColumnValue() {
        return ColumnValue.of(this.resolve(TokenType2.COLUMN, ValueGroup2.createDefault()).getValue().getValue().getData());
    }

    public AccessPolicy2 getAccessPolicy() {
        return this.resolve(TokenType2.ACCESS_POLICY, CursorProperty.createDefault()).getValue();
    }

    public StyleIndex getStyleIndex() {
        return this.resolve(TokenType2.STYLE_INDEX, FontsProperty.createDefault()).getValue();
    }

    public FlexValue getFlexValue() {
        return FlexValue.wrap(this.resolve(TokenType2.FLEX, ShadowValues.createDefault()).getValue().getValue().getData());
    }

    public ContentValue getContentStream() {
        return this.resolve(TokenType2.CONTENT_STREAM, TokenValueGroup.createDefault()).getValue().getItem();
    }

    public FilterValue getFilterValue() {
        return FilterValue.of(this.resolve(TokenType2.FILTER, ElementIndex.createDefault()).getValue().getValue().getData());
    }

    public Frames getFrames() {
        return Frames.wrap(this.resolve(TokenType2.FRAMES, StatementsB.createDefault()).getValue().getValue().render());
    }

    public SpacingValue getSpacing() {
        return SpacingValue.wrap(this.resolve(TokenType2.SPACING, TextAlignProperty.createDefault()).getValue().getValue().getData());
    }

    public CodeMode getCodeMode() {
        return CodeMode.wrap(this.resolve(TokenType2.CODE_MODE, PdfPrimitiveList.createDefault()).getValue().getValue().render());
    }

    public OptionalValue2 getDefaults() {
        return this.resolve(TokenType2.DEFAULTS, DefaultsProperty.createDefault()).getValue();
    }

    public PdfToken getToken() {
        return this.resolve(TokenType2.TOKEN, Tokens.empty()).getValue();
    }

    public OptionalBox getOptionalList() {
        return this.resolve(TokenType2.OPTIONAL_LIST, ArrayObjectParser.empty()).getValue();
    }

    public Transition getTransition() {
        return Transition.of(this.resolve(TokenType2.TRANSITION, Keyframes.createDefault()).getValue().getValue().getData());
    }

    /**
     * Unlike getOperandA, getOperandC or getOperandD, which unwrap with getValue twice, this
     * getter takes getItem from the resolved holder.
     */
    public Operand2 getOperandB() {
        return this.resolve(TokenType2.OPERAND_B, Shadows.createDefault()).getValue().getItem();
    }

    public BoundsBox getBounds() {
        // Null until applyContext assigns it, and stays null if INHERIT_BOUNDS resolved to a
        // non-empty value.
        return this.bounds;
    }

    public Columns getColumns() {
        return Columns.of(this.resolve(TokenType2.COLUMNS, Spacers.createDefault()).getValue().getValue().getValue());
    }

    public ValueList3 getPdfValue3() {
        return this.resolve(TokenType2.PDF_VALUE, Animations.createDefault()).getValue();
    }

    public SegmentValue getSegment() {
        return SegmentValue.create(this.resolve(TokenType2.SEGMENT, SegmentSet.createDefault()).getValue().getValue().getValue());
    }

    public PdfPointPair getChildren2() {
        return this.resolve(TokenType2.POINT_PAIR, PointPairProperty.createDefault()).getValue();
    }

    public Hyphens getHyphens() {
        return Hyphens.wrap(this.resolve(TokenType2.HYPHENS, Hyphenation.createDefault()).getValue().getValue().getData());
    }

    public PropertyReader createAnimationHelper() {
        return new PropertyReader(this);
    }

    public Grid getGrid() {
        return Grid.wrap(this.resolve(TokenType2.GRID, GridProperty.createDefault()).getValue().getValue().getData());
    }

    public WordBreak getWordBreak() {
        return WordBreak.create(this.resolve(TokenType2.WORD_BREAK, WordBreakProperty.createDefault()).getValue().getValue().getValue());
    }

    public ListValue getDimensions() {
        return ListValue.create(this.resolve(TokenType2.DIMENSIONS, ClassResolverHelper.createDefault()).getValue().getValue().getValue());
    }

    public ColorStops getColorStops() {
        return ColorStops.of(this.resolve(TokenType2.COLOR_STOPS, ColorStopList.createDefault()).getValue().getValue().getData());
    }

    public CellValue getCellValue() {
        return this.resolve(TokenType2.CELL, SpanValue.createDefault()).getValue();
    }

    public Hover createHover() {
        return new Hover(this);
    }

    public CounterValue getCounter() {
        return CounterValue.create(this.resolve(TokenType2.COUNTER, Counters.createDefault()).getValue().getValue().getValue());
    }

    public TokenSequence getTokenSequence() {
        return this.resolve(TokenType2.TOKEN_SEQUENCE, TokenSequenceFactory.createDefault()).getValue();
    }

    public ListRecord getListRecord() {
        return ListRecord.create(this.resolve(TokenType2.LIST_RECORD, MatrixValue.createDefault()).getValue().getValue().render());
    }

    public ModelQueries2 createModelQueries() {
        return new ModelQueries2(this);
    }

    public PaintValue getPaint() {
        return PaintValue.wrap(this.resolve(TokenType2.PAINT, Statements.createDefault()).getValue().getValue().render());
    }

    public Sizing getSizingValue() {
        return Sizing.of(this.resolve(TokenType2.SIZING, ValueCoder.createDefault()).getValue().getValue().getData());
    }

    public EventTargets getEventTargets() {
        return this.resolve(TokenType2.EVENT_TARGETS, EventTargetsProperty.createDefault()).getValue();
    }

    public ImageValue getAnimationValue() {
        return this.resolve(TokenType2.ANIMATION, Animations2.createDefault()).getValue();
    }

    /**
     * Despite the get prefix, a new StyleQueries is built on every call, like the create methods.
     */
    public StyleQueries getStyleQueries() {
        return new StyleQueries(this);
    }

    public MarginsValue getMargins() {
        return MarginsValue.wrap(this.resolve(TokenType2.MARGINS, MarginList.createDefault()).getValue().getValue().render());
    }

    public OptionalValue2 getFontStyles() {
        return this.resolve(TokenType2.FONT_STYLES, FontStyles.createDefault()).getValue();
    }

    public Operand2 getOperandD() {
        return this.resolve(TokenType2.OPERAND_D, ValueNames.createDefault()).getValue().getValue();
    }

    public BorderSpec getBorderSpec() {
        return BorderSpec.of(this.resolve(TokenType2.BORDER_SPEC, BorderSets.createDefault()).getValue().getValue().getValue());
    }

    public FlagSetting getOptionalFlag() {
        return this.resolve(TokenType2.OPTIONAL_FLAG, TokenCatalog.createDefault()).getValue().getValue();
    }

    public Style2 getStyleSettings() {
        return Style2.create(this.resolve(TokenType2.STYLE_SETTINGS, StyleArray.createDefault()).getValue().getValue().render());
    }

    public TokenWithSize getTokenWithSize() {
        return this.resolve(TokenType2.TOKEN_WITH_SIZE, SequenceParser.empty()).getValue();
    }

    public Operand2 getOperandC() {
        return this.resolve(TokenType2.OPERAND_C, Rules.empty()).getValue().getValue();
    }

    public ModelLookups getModelLookups() {
        return new ModelLookups(this);
    }

    public Operand2 getOperandE() {
        return this.resolve(TokenType2.OPERAND_E, Quotes.createDefault()).getValue().getValue();
    }

    // Styles per pseudo type are computed once and cached, including a null for types no rule matches.
    private ComputedStyle getPseudoStyle(final PseudoType pseudoType) {
        // A cached null also returns here, so a pseudo type with no matching rule is never
        // rescanned.
        if (this.elementStyles.containsKey(pseudoType)) {
            return this.elementStyles.get_Item(pseudoType);
        }
        PseudoElement some;
        // A contextual pseudo element is built only when both parent and grandparent exist; for a
        // root style or its direct child a standalone PseudoElement is used instead.
        if (this.getParent() != null && this.getParent().getParent() != null) {
            // The new pseudo element is appended to the grandparent's element type and the parent
            // of that result is what selectors are matched against.
            some = this.getParent().getParent().getElement().getType().append(new PseudoElement(pseudoType)).getParent();
        }
		else {
            some = new PseudoElement(pseudoType);
        }
        // Properties are scanned in iteration order and the first matching entry decides the
        // outcome.
        final Iterator iterator = this.getProperties().iterator();
        while (iterator.hasNext()) {
            final StyleProperty ruleEntry = (StyleProperty) iterator.next();
            // Entries without a selector list are skipped, since they cannot target a pseudo
            // element.
            if (ruleEntry.getSelectorList() != null && PseudoElement.matches(ruleEntry.getSelectorList(), some)) {
                // The derived style reuses the whole property set, gets no parent through the
                // three-argument constructor, and receives a Tracker wrapping this style's counter
                // manager, which is what lets the constructor later cast it to Tracker.
                this.elementStyles.addItem(pseudoType, new ComputedStyle(this.getProperties(), some.getType(), new Tracker(this.getCounterManager())));
                // Only the first match builds a style; later matching rules are not examined.
                break;
            }
        }
        // Reached when no rule matched, so null is stored to mark the pseudo type as resolved.
        if (!this.elementStyles.containsKey(pseudoType)) {
            this.elementStyles.addItem(pseudoType, null);
        }
        return this.elementStyles.get_Item(pseudoType);
    }

    public Gradient getGradient() {
        return Gradient.of(this.resolve(TokenType2.GRADIENT, GradientStops.empty()).getValue().getValue().getData());
    }

    public PdfSimpleObject getPdfObject() {
        return this.resolve(TokenType2.PDF_OBJECT, TokenArray2.empty()).getValue();
    }

    /**
     * May return null when no rule selects the placeholder pseudo element; callers must check
     * before use. The other pseudo-style getters behave the same way.
     */
    public ComputedStyle getPlaceholderStyle() {
        return this.getPseudoStyle(PseudoType.PLACEHOLDER);
    }

    public StyleLayout createLayout() {
        // The default is built from rootContext, so calling this before applyContext passes null
        // to LayoutBuilders.createEmpty.
        final StyleLayout to = this.resolve(TokenType2.LAYOUT, LayoutBuilders.createEmpty(this.rootContext)).getValue();
        // The owner is set on every call so the returned layout always points back at this style.
        to.setOwner(this);
        return to;
    }

    public TextBox getTextBox() {
        return TextBox.wrap(this.resolve(TokenType2.TEXT_BOX, BoxModel.createDefault()).getValue().getValue().getData());
    }

    public Operand2 getOperandA() {
        return this.resolve(TokenType2.OPERAND_A, Filters.createDefault()).getValue().getValue();
    }

    public IGenericList getChildren() {
        return this.resolve(TokenType2.CHILDREN, ChildList.createDefault()).getValue().getItem();
    }

    public OptionalBox getOptionalBox() {
        return this.resolve(TokenType2.OPTIONAL_BOX, ValueGroupX.createDefault()).getValue();
    }

    public CurrentColor getTransform() {
        // Read by child styles in applyContext when they have no usable COLOR of their own, so a
        // parent's applyContext needs to have run for the child to inherit a non-null value.
        return this.transform;
    }

    public Operand2 getOperandValue() {
        return this.resolve(TokenType2.OPERAND, OperandProperty.createDefault()).getValue().getValue();
    }

    public ImageValue getImageValue() {
        return this.resolve(TokenType2.IMAGE, ValueWrapperProperty.createDefault()).getValue();
    }

    public TokenSequence2 getTokenSequence2() {
        return this.resolve(TokenType2.TOKEN_SEQUENCE_2, ArrayObject.createDefault()).getValue();
    }

    public ValueList3 getParameterValue() {
        return this.resolve(TokenType2.PARAMETER, ParameterProperty.createDefault()).getValue();
    }

    public Viewport createViewport() {
        return new Viewport(this);
    }

    public Gradient getGradient2() {
        return Gradient.of(this.resolve(TokenType2.GRADIENT_2, Sticky.createDefault()).getValue().getValue().getData());
    }

    public PageRange getPageRange() {
        return this.resolve(TokenType2.PAGE_RANGE, PageRules.createDefault()).getValue();
    }

    public Paint createPaint() {
        return new Paint(this);
    }

    public OptionalBox getOptionalAnimation() {
        return this.resolve(TokenType2.OPTIONAL_ANIMATION, Widgets.createDefault()).getValue();
    }

    public ComputedStyle getMarkerStyle2() {
        return this.getPseudoStyle(PseudoType.MARKER);
    }

    public ComputedStyle getSelectionStyle() {
        return this.getPseudoStyle(PseudoType.SELECTION);
    }

    public OptionalValue getOptionalValue2() {
        return this.resolve(TokenType2.OPTIONAL_VALUE, OptionalValueProperty.createDefault()).getValue();
    }

    public ComputedStyle getTooltipStyle() {
        return this.getPseudoStyle(PseudoType.TOOLTIP);
    }

    public DisplayMode getDisplayMode() {
        return DisplayMode.wrap(this.resolve(TokenType2.DISPLAY_MODE, TokenList4.create()).getValue().getValue().getData());
    }

    public Markers2 getMarkers() {
        return Markers2.wrap(this.resolve(TokenType2.MARKERS, Markers.createDefault()).getValue().getValue().render());
    }

    public Canvas createCanvas() {
        return new Canvas(this);
    }

    /**
     * Parent is null and the caller's counter manager is kept; getPseudoStyle uses this form with
     * a Tracker.
     */
    public ComputedStyle(final PropertySet styleProperties, final PseudoElement pseudoIdentifier, final CounterManager counterHolder) {
        this(styleProperties, null, pseudoIdentifier, counterHolder);
    }

    public TextQueries getTextQueries() {
        return new TextQueries(this);
    }

    public SelectorQueries getSelectorQueries() {
        return new SelectorQueries(this);
    }

    public Shape getShape() {
        return Shape.create(this.resolve(TokenType2.SHAPE, ShapeFactory.createDefault()).getValue().getValue().getValue());
    }

    /**
     * No parent, and a fresh CounterManager, so counters are not shared with any other style.
     */
    public ComputedStyle(final PropertySet styleProperties, final PseudoElement element) {
        this(styleProperties, null, element, new CounterManager());
    }

    public GeometryValue getGeometry() {
        return GeometryValue.wrap(this.resolve(TokenType2.GEOMETRY, Borders.createDefault()).getValue().getValue().getData());
    }

    /**
     * Every other constructor delegates here, supplying null or a fresh CounterManager for what it
     * omits.
     */
    public ComputedStyle(final PropertySet styleProperties, final ComputedStyle parent, final PseudoElement pseudoIdentifier, final CounterManager counterHolder) {
        super(styleProperties, parent, pseudoIdentifier, counterHolder);
        // Must be assigned before the pseudo lookups below, because getScrollbarStyle and
        // getListMarkerStyle read and write this map.
        this.elementStyles = new Dictionary<PseudoType, ComputedStyle>();
        // Only a style built without a pseudo identifier eagerly derives its scrollbar and
        // list-marker styles; styles from getPseudoStyle pass some.getType() here, so they skip
        // this step when that value is non-null.
        if (pseudoIdentifier == null) {
            // This call both scans the rules and caches the result. A non-null result was built by
            // getPseudoStyle with a Tracker, so the cast below holds.
            if (this.getScrollbarStyle() != null) {
                ((Tracker) this.getScrollbarStyle().getCounterManager()).flush();
            }
            // Same pattern as the scrollbar step: derive, cache, then flush the derived style's
            // Tracker.
            if (this.getListMarkerStyle() != null) {
                ((Tracker) this.getListMarkerStyle().getCounterManager()).flush();
            }
        }
    }

    /**
     * Sets bounds, transform and rootContext from the element being parsed; exceptions from the
     * resolver's compute calls propagate unchanged.
     */
    public void applyContext(final ParseContext context) throws Exception {
        // Bounds are touched only when INHERIT_BOUNDS resolves to an empty value; otherwise the
        // field keeps its current value.
        if (this.resolve(TokenType2.INHERIT_BOUNDS, ConditionChecks.createDefault()).getValue().isEmpty()) {
            // Only an element parent can supply a style; a null parent or a non-element node such
            // as a document falls to the empty bounds.
            if (context.getElement().getParentNode() != null && context.getElement().getParentNode().getNodeType() == ItemType2.ELEMENT) {
                // Computes the parent element's full style through the resolver and asks it for
                // bounds, so the parent's own BOUNDS property decides this value.
                this.bounds = context.getResolver().compute(context.getStylesheet(), VariantConverter.castTo(context.getElement().getParentNode(), XmlElement.class)).createBounds();
            }
			else {
                // Root-level elements get the shared EMPTY box rather than null.
                this.bounds = BoundsBox.EMPTY;
            }
        }
        // find, unlike resolve, takes no default and can yield null, which sends control to the
        // inheritance branches.
        final ColorValueArray operand = (ColorValueArray) this.find(TokenType2.COLOR);
        // Uses this style's own color when it is declared and its item's render() is false;
        // otherwise it falls through to the parent or the default.
        if (operand != null && !operand.getValue().getItem().render()) {
            this.transform = CurrentColor.of(operand.getValue().getValue());
        }
		else if (context.getElement().getParentNode() != null && context.getElement().getParentNode().getNodeType() == ItemType2.ELEMENT) {
            // Takes the parent's already-derived transform, so the parent's applyContext result
            // feeds into this value.
            this.transform = context.getResolver().compute(context.getStylesheet(), VariantConverter.castTo(context.getElement().getParentNode(), XmlElement.class)).getTransform();
        }
		else {
            // No own color and no element parent: fall back to the value inside a default
            // ColorValueArray.
            this.transform = CurrentColor.of(ColorValueArray.createDefault().getValue().getValue());
        }
        // Assigned last, after both parent lookups, and needed later by createLayout.
        this.rootContext = context.getStylesheet();
    }

    /**
     * Null before applyContext has run.
     */
    public TextBlock getRootContext() {
        return this.rootContext;
    }

    /**
     * Has a parent but no pseudo identifier, so the constructor derives the scrollbar and
     * list-marker styles eagerly.
     */
    public ComputedStyle(final PropertySet styleProperties, final ComputedStyle parent) {
        this(styleProperties, parent, null, new CounterManager());
    }

    public OutlineValue getOutline() {
        return this.resolve(TokenType2.OUTLINE, OutlineProperty.createDefault()).getValue();
    }

    public Color getColor() {
        // The resolved color item and this style are both handed to ColorResolver, which produces
        // the final AWT color.
        return new ColorResolver(this.resolve(TokenType2.COLOR, ColorValueArray.createDefault()).getValue().getItem(), this).getColor();
    }

    public StackOrder getStackOrder() {
        return this.resolve(TokenType2.STACK_ORDER, StackOrderProperty.createDefault()).getValue();
    }

    public IGenericList getFontFamilies() {
        return this.resolve(TokenType2.FONT_FAMILIES, FontFamilyProperty.createDefault()).getValue().getValue();
    }

    public LineHeight getLineHeight() {
        return this.resolve(TokenType2.LINE_HEIGHT, LineHeightProperty.createDefault()).getValue();
    }

    public LetterSpacing getLetterSpacing() {
        return this.resolve(TokenType2.LETTER_SPACING, LetterSpacingProperty.createDefault()).getValue();
    }

    /**
     * Like the two-argument parent constructor but keeps the caller's counter manager, so counters
     * can be shared along the tree.
     */
    public ComputedStyle(final PropertySet styleProperties, final ComputedStyle parent, final CounterManager counterHolder) {
        this(styleProperties, parent, null, counterHolder);
    }

    public Alignment getAlignment() {
        return Alignment.of(this.resolve(TokenType2.ALIGNMENT, AlignmentProperty.createDefault()).getValue().getValue().getData());
    }

    public OptionalBox getOverflow() {
        return this.resolve(TokenType2.OVERFLOW, OverflowProperty.createDefault()).getValue();
    }

    public OptionalValue2 getVisibility() {
        return this.resolve(TokenType2.VISIBILITY, VisibilityProperty.createDefault()).getValue();
    }

    /**
     * Builds a pseudo style under a parent with a fresh counter manager; a null identifier here
     * triggers the eager pseudo lookups.
     */
    public ComputedStyle(final PropertySet styleProperties, final ComputedStyle parent, final PseudoElement pseudoIdentifier) {
        this(styleProperties, parent, pseudoIdentifier, new CounterManager());
    }

    public LengthValue getTextIndent() {
        return this.resolve(TokenType2.TEXT_INDENT, TextIndentProperty.createDefault()).getValue();
    }

    public TextTransformValue getTextTransform() {
        return TextTransformValue.of(this.resolve(TokenType2.TEXT_TRANSFORM, TextTransformProperty.createDefault()).getValue().getValue().getData());
    }

    public WhiteSpace getWhiteSpace() {
        return this.resolve(TokenType2.WHITE_SPACE, WhiteSpaceProperty.createDefault()).getValue();
    }

    public TextDecoration getTextDecoration() {
        return TextDecoration.of(this.resolve(TokenType2.TEXT_DECORATION, TextDecorationProperty.createDefault()).getValue().getValue().getData());
    }

    public WordSpacing getWordSpacing() {
        return this.resolve(TokenType2.WORD_SPACING, WordSpacingProperty.createDefault()).getValue();
    }

    public ComputedStyle getFirstLineStyle() {
        return this.getPseudoStyle(PseudoType.FIRST_LINE);
    }

    public ComputedStyle getFirstLetterStyle() {
        return this.getPseudoStyle(PseudoType.FIRST_LETTER);
    }

    public TextOverflow getTextOverflow() {
        return TextOverflow.of(this.resolve(TokenType2.TEXT_OVERFLOW, TextOverflowProperty.createDefault()).getValue().getValue().getValue());
    }

    public Operand2 getOperandF() {
        return this.resolve(TokenType2.OPERAND_F, OperandList.createDefault()).getValue().getValue();
    }

    /**
     * Root style: no parent, no pseudo identifier and a fresh counter manager.
     */
    public ComputedStyle(final PropertySet styleProperties) {
        this(styleProperties, null, null, new CounterManager());
    }

    public LengthValue getOutlineOffset() {
        return this.resolve(TokenType2.OUTLINE_OFFSET, OutlineOffsetProperty.createDefault()).getValue();
    }

    public BoundsBox createBounds() {
        // Called on the parent's computed style in applyContext to supply a child's bounds.
        return BoundsBox.of(this.resolve(TokenType2.BOUNDS, BoundsProperty.createDefault()).getValue().getValue().getValue());
    }

    public TableLayout getTableLayout() {
        return TableLayout.of(this.resolve(TokenType2.TABLE_LAYOUT, TableLayoutProperty.createDefault()).getValue().getValue().render());
    }

    public FloatMode getFloatMode() {
        return FloatMode.of(this.resolve(TokenType2.FLOAT_MODE, FloatModeProperty.createDefault()).getValue().getValue().getValue());
    }

    public ComputedStyle getListMarkerStyle() {
        return this.getPseudoStyle(PseudoType.LIST_MARKER);
    }

    public Operand2 getOperandG() {
        return this.resolve(TokenType2.OPERAND_G, OperandSet.createDefault()).getValue().getItem();
    }

    public ListStyle getListStyle() {
        // The display mode selects the default: a list item resolves with createForListItem, any
        // other element with createDefault, so the same missing declaration can yield different
        // list styles.
        if (this.getDisplayMode() == DisplayMode.LIST_ITEM) {
            return ListStyle.of(this.resolve(TokenType2.LIST_STYLE, ListStyleProperty.createForListItem()).getValue().getValue().getValue());
        }
        return ListStyle.of(this.resolve(TokenType2.LIST_STYLE, ListStyleProperty.createDefault()).getValue().getValue().getValue());
    }

    public BoxSizing getBoxSizing() {
        return BoxSizing.of(this.resolve(TokenType2.BOX_SIZING, BoxSizingProperty.createDefault()).getValue().getValue().getValue());
    }

    public Operand2 getOperandH() {
        return this.resolve(TokenType2.OPERAND_H, OperandCollection.createDefault()).getValue().getValue();
    }

    public CaptionSide getCaptionSide() {
        return CaptionSide.of(this.resolve(TokenType2.CAPTION_SIDE, CaptionSideProperty.createDefault()).getValue().getValue().getData());
    }

    public BorderSpacing getBorderSpacing() {
        return this.resolve(TokenType2.BORDER_SPACING, BorderSpacingProperty.createDefault()).getValue();
    }

    public BackgroundPosition getBackgroundPosition() {
        return this.resolve(TokenType2.BACKGROUND_POSITION, BackgroundPositionProperty.createDefault()).getValue();
    }

    public EmptyCells getEmptyCells() {
        return EmptyCells.of(this.resolve(TokenType2.EMPTY_CELLS, EmptyCellsProperty.createDefault()).getValue().getValue().getData());
    }

    public OptionalBox getOptionalOffset() {
        return this.resolve(TokenType2.OPTIONAL_OFFSET, OffsetProperty.createDefault()).getValue();
    }

    public BorderStyleValue getBorderStyle() {
        return BorderStyleValue.of(this.resolve(TokenType2.BORDER_STYLE, BorderStyleProperty.createDefault()).getValue().getValue().render());
    }

    public BorderWidth getBorderWidth() {
        return this.resolve(TokenType2.BORDER_WIDTH, BorderWidthProperty.createDefault()).getValue();
    }

    public Direction getDirection() {
        return Direction.of(this.resolve(TokenType2.DIRECTION, DirectionProperty.createDefault()).getValue().getValue().render());
    }

    public Opacity getOpacity() {
        return this.resolve(TokenType2.OPACITY, OpacityProperty.createDefault()).getValue();
    }

    public ComputedStyle getBackdropStyle() {
        return this.getPseudoStyle(PseudoType.BACKDROP);
    }

    public BackgroundSize getBackgroundSize() {
        return this.resolve(TokenType2.BACKGROUND_SIZE, BackgroundSizeProperty.createDefault()).getValue();
    }

    public BackgroundImage getBackgroundImage() {
        return this.resolve(TokenType2.BACKGROUND_IMAGE, BackgroundImageProperty.createDefault()).getValue();
    }

    public int getOrphans() {
        // The stored payload is cast to int; if it is floating point, the cast truncates toward
        // zero, so 2.7 would become 2.
        return (int) this.resolve(TokenType2.ORPHANS, OrphansProperty.createDefault()).getValue().getValue().getData();
    }

    public ComputedStyle getScrollbarStyle() {
        return this.getPseudoStyle(PseudoType.SCROLLBAR);
    }

    public ComputedStyle getCueStyle() {
        return this.getPseudoStyle(PseudoType.CUE);
    }

    public BackgroundRepeat getBackgroundRepeat() {
        return this.resolve(TokenType2.BACKGROUND_REPEAT, BackgroundRepeatProperty.createDefault()).getValue();
    }

    public UnicodeBidi getUnicodeBidi() {
        return UnicodeBidi.of(this.resolve(TokenType2.UNICODE_BIDI, UnicodeBidiProperty.createDefault()).getValue().getValue().getData());
    }

    public BackgroundView createBackgroundView() {
        return new BackgroundView(this);
    }

    public BorderView createBorderView() {
        return new BorderView(this);
    }

    public GeometryValue getGeometry2() {
        return GeometryValue.wrap(this.resolve(TokenType2.GEOMETRY_2, GeometryProperty.createDefault()).getValue().getValue().render());
    }

    public MarginView createMarginView() {
        return new MarginView(this);
    }

    public BorderStyleValue getOutlineStyle() {
        return BorderStyleValue.of(this.resolve(TokenType2.OUTLINE_STYLE, OutlineStyleProperty.createDefault()).getValue().getValue().render());
    }

    public VerticalAlign getVerticalAlign() {
        return VerticalAlign.of(this.resolve(TokenType2.VERTICAL_ALIGN, VerticalAlignProperty2.createDefault()).getValue().getValue().getData());
    }

    public PaddingView createPaddingView() {
        return new PaddingView(this);
    }

    public BorderRadius getBorderRadius() {
        // Uses the empty() factory for its default instead of createDefault, as getColumnRuleStyle
        // does.
        return this.resolve(TokenType2.BORDER_RADIUS, BorderRadiusProperty.empty()).getValue();
    }

    public BorderStyleValue getColumnRuleStyle() {
        return BorderStyleValue.of(this.resolve(TokenType2.COLUMN_RULE_STYLE, ColumnRuleStyleProperty.empty()).getValue().getValue().render());
    }

    public OptionalBox getOptionalInset() {
        return this.resolve(TokenType2.OPTIONAL_INSET, InsetProperty.createDefault()).getValue();
    }

    public int getWidows() {
        // Cast to int the same way as getOrphans.
        return (int) this.resolve(TokenType2.WIDOWS, WidowsProperty.createDefault()).getValue().getValue().getData();
    }

    /**
     * A new FontView is built on each call; the sibling create view methods follow the same
     * pattern.
     */
    public FontView createFontView() {
        return new FontView(this);
    }

    public TextView createTextView() {
        return new TextView(this);
    }

    public ListStyleView createListStyleView() {
        return new ListStyleView(this);
    }

    public TableView createTableView() {
        return new TableView(this);
    }

    public ColumnView createColumnView() {
        return new ColumnView(this);
    }

    public PageBreak getPageBreak() {
        return PageBreak.of(this.resolve(TokenType2.PAGE_BREAK, PageBreakProperty.createDefault()).getValue().getValue().getData());
    }

    public FlexView createFlexView() {
        return new FlexView(this);
    }

    public GridView createGridView() {
        return new GridView(this);
    }

    public int getColumnCount() {
        // Cast to int like getOrphans and getWidows; a stored 3.9 would come out as 3 if the
        // payload is floating point.
        return (int) this.resolve(TokenType2.COLUMN_COUNT, ColumnCountProperty.createDefault()).getValue().getValue().getData();
    }

    public Gradient getGradient3() {
        return Gradient.of(this.resolve(TokenType2.GRADIENT_3, GradientProperty.createDefault()).getValue().getValue().getData());
    }

    public PageView createPageView() {
        return new PageView(this);
    }

    public ComputedStyle getFileButtonStyle() {
        return this.getPseudoStyle(PseudoType.FILE_BUTTON);
    }

    public OptionalBox getOptionalMargin() {
        return this.resolve(TokenType2.OPTIONAL_MARGIN, MarginProperty.createDefault()).getValue();
    }

    public float getFontSizeAdjust() {
        // The payload's getData result is returned directly as a float, with no factory
        // conversion.
        return this.resolve(TokenType2.FONT_SIZE_ADJUST, FontSizeAdjustProperty.createDefault()).getValue().getValue().getData();
    }
}
