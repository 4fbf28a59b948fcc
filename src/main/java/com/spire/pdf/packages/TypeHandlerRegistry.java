/*
 * Maps value types to converter objects that turn values into strings and back, and also provides
 * a separate helper that scrambles a string by XOR-ing its characters. getHandler records the
 * requested RuntimeType2 in a static field and fetches that type's converter from a table that
 * getHandlers builds on first use. serialize and deserialize take no type argument. They reuse the
 * type stored by the latest getHandler call, so that call has to come first, and every caller of
 * the class shares the stored type. The converter table is filled once, with one converter
 * instance per value class, and after that this class only reads from it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * Holds only static members and reads no instance state, so callers go through the class name. The
 * type stored for serialize and deserialize is global to the class rather than tied to any object.
 */
public final class TypeHandlerRegistry {

    /**
     * Returns a string of the same length as text, in which each character is XOR-ed with one of
     * two int keys chosen by its distance from the end. The last character uses n, the one before
     * it uses i1, the one before that uses n again, and so on. XOR with a fixed key undoes itself,
     * so running the result through this method a second time gives back the input. An empty
     * string yields an empty string because the loop never runs.
     */
    public static String transformChars(String text) {
        int n2 = 3 << 3 ^ 4;
        int l = text.length();
        // The output buffer matches the input one to one, so every index written below is read
        // from text at that same index, and every slot from 0 to l - 1 gets filled exactly once.
        char[] chars = new char[l];
        // Key for characters at an odd distance from the end: second to last, fourth to last, and
        // so on.
        int i1 = 4 << 4 ^ 3;
        int i;
        // i and j both start at the last index. j serves only as the loop test and is refreshed
        // from i after each pass, because one pass can move i down by one or by two.
        int j = i = l - 1;
        // Key for the last character and for every second character before it, counting toward the
        // start of the string.
        int n = (2 ^ 5) << 3 ^ (2 ^ 5);
        // Walks the text backwards, XOR-ing characters with two alternating keys
        for (; j >= 0; j = i) {
            // First step of a pass. The character at index i takes key n, then i moves down one so
            // the second step sees the next lower index.
            int i2 = i;
            char c = text.charAt(i2);
            i--;
            chars[i2] = (char) (c ^ n);
            // Stops when the first step has just handled index 0, which happens for odd lengths.
            // For text of length 3, the first pass handles index 2 with n and index 1 with i1,
            // then the second pass handles index 0 with n and breaks here. Without this check, the
            // second step would read index -1 and throw.
            if (i < 0) {
                break;
            }
            // Second step of a pass. The next lower index takes key i1. For an even length such as
            // 4, the passes cover 3 and 2, then 1 and 0. The loop then ends because j falls below
            // zero, not through the break.
            int i3 = i;
            i--;
            chars[i3] = (char) (text.charAt(i3) ^ i1);
        }
        // chars is a fresh array for each call, and text is only read, so the input string is left
        // as it was.
        return new String(chars);
    }

    /**
     * Formats value with the converter for the type last passed to getHandler, not the runtime
     * class of value. Calling getHandler again with that stored type leaves currentType unchanged.
     * If getHandler has never been called, the lookup runs with a null key, and the result depends
     * on how Dictionary handles null.
     */
    public static <T> String serialize(T value) {
        // The type is read from the shared field at the moment of this call, so a getHandler call
        // made elsewhere in between changes which converter formats value.
        return TypeHandlerRegistry.getHandler(TypeHandlerRegistry.currentType).format(value);
    }

    /**
     * Written only by getHandler and read by serialize and deserialize. It is static, so one
     * caller's getHandler call changes the type that the next serialize or deserialize uses,
     * whoever makes that call.
     */
    private static RuntimeType2 currentType;

    /**
     * Built lazily by getHandlers and never replaced after that. Keys are the RuntimeType2 of each
     * value class, and each maps to the converter for that class.
     */
    private static Dictionary<RuntimeType2, ValueConverter> handlers;

    /**
     * Returns the shared table. The first call creates and fills it, and every later call returns
     * that same instance without adding anything.
     */
    private static Dictionary<RuntimeType2, ValueConverter> getHandlers() {
        if (TypeHandlerRegistry.handlers == null) {
            // Each converter below is constructed once and that single instance is returned for
            // every later lookup of its key, so any field a converter keeps lasts across calls and
            // is shared by all callers that fetch it.
            TypeHandlerRegistry.handlers = new Dictionary<RuntimeType2, ValueConverter>();
            // Each value class is registered once. The lookup in getHandler matches on the requested
            // type, which callers build with VariantConverter.typeOf, so keys have to be built the same
            // way for lookups to find them.
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ColorSetting.class), new ColorSettingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Position.class), new PositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PageNumber.class), new BorderCollapseSpecConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ObjectKind.class), new MarginConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderCollapse.class), new BorderCollapseConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderStyleToken.class), new BorderStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderWidth.class), new BorderWidthConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CaptionSide.class), new CaptionSideConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlattenOption.class), new CapConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Visibility.class), new VisibilityConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextAlign.class), new AlignmentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CssFontStyle.class), new FontStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontWeightKind.class), new FontWeightConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(DisplayMode.class), new DisplayConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FloatMode.class), new FloatConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ClearValue.class), new ClearConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PositionKeyword.class), new PositionConverter2());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Overflow.class), new OverflowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextTransform2.class), new TextTransformConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(AlignmentType.class), new VerticalAlignConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(DefaultValues2.class), new DefaultValues2Converter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WhiteSpaceMode.class), new WhiteSpaceConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WordWrapValue.class), new WordWrapConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextDecoration.class), new TextDecorationConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextDirection.class), new DirectionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(UserSelectValue.class), new UserSelectConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ListStyleValue.class), new ListStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Cursor.class), new CursorConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(SizeValue.class), new SizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(StackOrder.class), new ZIndexConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ContentValue.class), new ContentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(QuotesValue.class), new QuotesConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PageBreak.class), new PageBreakConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ColumnValue.class), new ColumnConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Grid.class), new GridConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexValue.class), new FlexConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexBasisValue.class), new FlexBasisConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexGrowValue.class), new FlexGrowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexShrinkValue.class), new FlexShrinkConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OrderValue.class), new OrderConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexAlignment.class), new AlignValueParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(JustifyMode.class), new JustifyModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(GapValue.class), new GapConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Transition.class), new TransitionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(AnimationValue.class), new AnimationConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TransformStyle.class), new TransformStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FilterValue.class), new FilterConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(MaskValue.class), new MaskConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Clip.class), new ClipConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Opacity.class), new OpacityConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BlendMode.class), new BlendConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(UnicodeBidiValue.class), new UnicodeBidiHandler());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CodeMode.class), new CodeModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ScriptPosition.class), new ScriptPositionParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(IntegerConverter.class), new PageSizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(IntegerConverterAlt.class), new PdfTypeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ExpressionValue.class), new ParsedObjectConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FillMode.class), new FillModeParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ScrollMode.class), new ScrollBehaviorConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Placement.class), new PlacementParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(EasingFunction.class), new EasingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(GlyphVariant.class), new VariantCodec());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WordBreak.class), new WordBreakConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ValueKeyword.class), new ValueKeywordConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BaselineValue.class), new DominantBaselineParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TokenKind.class), new PdfValueTypeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Style2.class), new AutoSizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextStyleValue.class), new TextStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderStyleValue.class), new BorderStyleValueConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ColorSpaceValue.class), new ColorSpaceValueConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TokenType.class), new FillModeBaseConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextIndentValue.class), new TextIndentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(LetterSpacing.class), new LetterSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WordSpacing.class), new WordSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(LineHeightMode.class), new LineHeightConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CssFontSize.class), new FontSizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CssFontFamily.class), new FontFamilyConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CapsVariant.class), new FontVariantCapsConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontStretchValue.class), new FontStretchConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundValue.class), new BackgroundConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundImage.class), new BackgroundImageConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundRepeat.class), new BackgroundRepeatConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundPosition.class), new BackgroundPositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundSize.class), new BackgroundSizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundAttachmentValue.class), new BackgroundAttachmentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ClipMode.class), new BackgroundClipHandler());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundOriginValue.class), new BackgroundOriginConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderRadius.class), new BorderRadiusConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderSpacing.class), new BorderSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderImageValue.class), new BorderImageConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OutlineValue.class), new OutlineConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OutlineStyleValue.class), new OutlineStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OutlineWidthValue.class), new OutlineWidthConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BoxShadowValue.class), new BoxShadowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextShadowValue.class), new TextShadowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BoxSizing.class), new BoxSizingHandler());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(LayoutMode.class), new LayoutModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(EmptyCells.class), new EmptyCellsConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ListStylePosition.class), new ListStylePositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ListStyle.class), new ListStyleTypeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ListStyleImageValue.class), new ListStyleImageConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CounterResetValue.class), new CounterResetConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CounterIncrementValue.class), new CounterIncrementConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PageBreakInsideValue.class), new PageBreakInsideConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OrphansValue.class), new OrphansConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WidowsValue.class), new WidowsConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(MinWidthValue.class), new MinWidthConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(MaxWidthValue.class), new MaxWidthConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(MinHeightValue.class), new MinHeightConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(MaxHeightValue.class), new MaxHeightConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PaddingValue.class), new PaddingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(InsetValue.class), new InsetConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextOverflow.class), new TextOverflowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Hyphens.class), new HyphensConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TabSizeValue.class), new TabSizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WritingMode.class), new WritingModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextOrientationValue.class), new TextOrientationConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ResizeValue.class), new ResizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PointerEventsValue.class), new PointerEventsConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ObjectFit.class), new ObjectFitConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ObjectPositionValue.class), new ObjectPositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(StrokeValue.class), new StrokeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(StrokeWidthValue.class), new StrokeWidthConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FillRuleValue.class), new FillRuleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ImageRenderingValue.class), new ImageRenderingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(IsolationValue.class), new IsolationConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PerspectiveValue.class), new PerspectiveConverter());
            // Converters that stand in the tree for value classes the table above does not name.
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TokenType3.class), new MediaTypeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BaselineType.class), new AlignmentBaselineConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CharacterClass.class), new CharacterClassMapper());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ColumnFill.class), new ColumnFillConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CompressionMode.class), new CompressionModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ContinuityMode.class), new ModeConverter2());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ConverterMode.class), new OnceAlwaysConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CropMode.class), new CropModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexWrap.class), new FlexWrapHandler());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontVariantAlternate.class), new FontVariantAlternateConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ImeMode.class), new PdfStateConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Keyword.class), new KeywordConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(LineStyle.class), new LineStyleParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(MarginBox.class), new MarginBoxParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(MixRepeatMode.class), new MixRepeatConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(RubyMode.class), new RubyOptionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ScriptAlignment.class), new ScriptAlignmentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(SecurityStrength.class), new SecurityStrengthMapper());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(SpellMode.class), new SpellModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(SplitMode.class), new SplitModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(VisibilityMode.class), new VisibilityConverter3());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(VolumeLevel.class), new VolumeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Integer.class), new IntegerValueConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BalanceValue.class), new BalanceValueConverter());
            // Last entry. Once this block ends, the table holds every mapping the class will ever
            // serve, since no member outside this block adds to or removes from it.
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ModeFlag.class), new OrientationConverter());
        }
        // Reached on every call, whether or not the table was built just now, so callers always
        // get the same Dictionary object.
        return TypeHandlerRegistry.handlers;
    }

    /**
     * Parses text with the converter for the type stored by the latest getHandler call. The caller
     * chooses T, and nothing checks it against that converter. Because of generic erasure, a
     * mismatch shows up as a ClassCastException where the result is first used as T, not inside
     * this method.
     */
    public static <T> T deserialize(String text) {
        // As with serialize, re-looking up the stored type keeps currentType unchanged and fetches
        // the same converter instance that getHandler returned for that type.
        return TypeHandlerRegistry.<T>getHandler(TypeHandlerRegistry.currentType).parse(text);
    }

    /**
     * Stores type in currentType before the lookup, so the stored type changes even when the table
     * has no entry for it and the call returns nothing usable. The first call to this method, from
     * any caller, also triggers building the whole table through getHandlers.
     */
    public static <T> ValueConverter<T> getHandler(RuntimeType2 type) {
        TypeHandlerRegistry.currentType = type;
        // The cast to ValueConverter<T> is unchecked. T is whatever the caller asks for, and
        // erasure means this line itself never fails on a T mismatch. Only the converter's own
        // format and parse decide what they accept and return.
        return (ValueConverter<T>) TypeHandlerRegistry.getHandlers().get_Item(type);
    }

}
