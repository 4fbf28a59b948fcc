package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public final class TypeHandlerRegistry {

    /**
     * Returns a string of the same length in which each character is XOR-ed with one of two keys,
     * picked by its distance from the end of the text. Applying it twice gives back the input,
     * because XOR undoes itself and each position keeps its key. An empty string gives an empty
     * string.
     */
    public static String transformChars(String text) {
        int n2 = 3 << 3 ^ 4;
        int l = text.length();
        char[] chars = new char[l];
        int i1 = 4 << 4 ^ 3;
        int i;
        // i and j both start at the last index. The loop's update sets j = i, so the loop ends
        // once two characters have been taken per pass and the index drops below zero.
        int j = i = l - 1;
        int n = (2 ^ 5) << 3 ^ (2 ^ 5);
        // Walks the text backwards, XOR-ing characters with two alternating keys
        for (; j >= 0; j = i) {
            // The last character, and every second one before it, uses key n. Counting from the
            // end keeps the key pattern tied to the text length, not to the first character.
            int i2 = i;
            char c = text.charAt(i2);
            i--;
            chars[i2] = (char) (c ^ n);
            // Odd-length text runs out after the n-keyed character. Without this break, the i1
            // step would index -1.
            if (i < 0) {
                break;
            }
            int i3 = i;
            i--;
            // The characters in between use key i1, so the two keys alternate all the way to index
            // 0.
            chars[i3] = (char) (text.charAt(i3) ^ i1);
        }
        return new String(chars);
    }

    /**
     * Formats with the handler for currentType. That is the type passed to the most recent
     * getHandler call, not a type taken from value. A getHandler call for the intended type must
     * come first, or a different type's converter is used.
     */
    public static <T> String serialize(T value) {
        return TypeHandlerRegistry.getHandler(TypeHandlerRegistry.currentType).format(value);
    }

    /**
     * Set on every getHandler call and read by serialize and deserialize. It is a single static
     * field shared by all callers, so any getHandler call in between changes what those two
     * methods use.
     */
    private static RuntimeType2 currentType;

    /**
     * Built lazily by getHandlers and never replaced after that. Keys are the RuntimeType2 of each
     * value class, and each maps to the converter for that class.
     */
    private static Dictionary<RuntimeType2, ConverterBase> handlers;

    /**
     * Creates and fills the table on first use. Later calls return the same instance without
     * adding to it.
     */
    private static Dictionary<RuntimeType2, ConverterBase> getHandlers() {
        if (TypeHandlerRegistry.handlers == null) {
            TypeHandlerRegistry.handlers = new Dictionary<RuntimeType2, ConverterBase>();
            // Each value class is registered once. The lookup in getHandler matches on
            // ObjectUtils.toJavaType of the requested type, so keys have to be built the same way
            // for lookups to find them.
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ColorValue.class), new ColorConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(LengthValue.class), new PositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(NumberValue.class), new BorderCollapseSpecConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(AngleValue.class), new MarginConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderCollapseValue.class), new BorderCollapseConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderStyleToken.class), new BorderStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderWidthValue.class), new BorderWidthConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CaptionSideValue.class), new CaptionSideConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CapValue.class), new CapConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(VisibilityToken.class), new VisibilityConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextAlign.class), new AlignmentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontStyleValue.class), new FontStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontWeightValue.class), new FontWeightConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(DisplayValue.class), new DisplayConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FloatValue.class), new FloatConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ClearValue.class), new ClearConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PositionValue.class), new PositionKeywordConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OverflowValue.class), new OverflowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextTransform2.class), new TextTransformConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(VerticalAlignValue.class), new VerticalAlignConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TokenValue.class), new DefaultValues2Converter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WhiteSpaceValue.class), new WhiteSpaceConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WordWrapValue.class), new WordWrapConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextDecorationValue.class), new TextDecorationConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(DirectionValue.class), new DirectionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(UserSelectValue.class), new UserSelectConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ListStyleValue.class), new ListStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CursorValue.class), new CursorConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(SizeValue.class), new SizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ZIndexValue.class), new ZIndexConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ContentValue.class), new ContentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(QuotesValue.class), new QuotesConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PageBreakValue.class), new PageBreakConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ColumnValue.class), new ColumnConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(GridValue.class), new GridConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexValue.class), new FlexConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexBasisValue.class), new FlexBasisConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexGrowValue.class), new FlexGrowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FlexShrinkValue.class), new FlexShrinkConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OrderValue.class), new OrderConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(AlignItemsValue.class), new AlignItemsConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(JustifyValue.class), new JustifyConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(GapValue.class), new GapConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TransitionValue.class), new TransitionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(AnimationValue.class), new AnimationConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TransformValue.class), new TransformConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FilterValue.class), new FilterConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(MaskValue.class), new MaskConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ClipValue.class), new ClipConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OpacityValue.class), new OpacityConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BlendValue.class), new BlendConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(UnicodeBidi2.class), new UnicodeBidiHandler());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(CodeMode.class), new CodeModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ScriptPosition.class), new ScriptPositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(IntegerConverter.class), new IntegerConverterAlt());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PdfType.class), new PdfTypeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ParsedObject.class), new ParsedObjectConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FillMode.class), new FillModeParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ScrollMode.class), new ScrollModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Placement.class), new PlacementParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(EasingFunction.class), new EasingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(VariantCodec2.class), new VariantCodecConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WordBreak.class), new WordBreakConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Unit.class), new UnitConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BaselineValue.class), new DominantBaselineParser());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PdfValueType.class), new PdfValueTypeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(Style2.class), new Style2Converter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(EnumLookup.class), new EnumLookupConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextStyleValue.class), new TextStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderStyleValue.class), new BorderStyleValueConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ColorSpaceValue.class), new ColorSpaceConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FillModeBase.class), new FillModeBaseConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextIndentValue.class), new TextIndentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(LetterSpacingValue.class), new LetterSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WordSpacingValue.class), new WordSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(LineHeightValue.class), new LineHeightConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontSizeValue.class), new FontSizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontFamilyValue.class), new FontFamilyConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontVariantValue.class), new FontVariantConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FontStretchValue.class), new FontStretchConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundValue.class), new BackgroundConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundImageValue.class), new BackgroundImageConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundRepeatValue.class), new BackgroundRepeatConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundPositionValue.class), new BackgroundPositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundSizeValue.class), new BackgroundSizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundAttachmentValue.class), new BackgroundAttachmentConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundClipValue.class), new BackgroundClipConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BackgroundOriginValue.class), new BackgroundOriginConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderRadiusValue.class), new BorderRadiusConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderSpacingValue.class), new BorderSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BorderImageValue.class), new BorderImageConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OutlineValue.class), new OutlineConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OutlineStyleValue.class), new OutlineStyleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(OutlineWidthValue.class), new OutlineWidthConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BoxShadowValue.class), new BoxShadowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextShadowValue.class), new TextShadowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(BoxSizingValue.class), new BoxSizingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TableLayoutValue.class), new TableLayoutConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(EmptyCellsValue.class), new EmptyCellsConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ListStylePositionValue.class), new ListStylePositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ListStyleTypeValue.class), new ListStyleTypeConverter());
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
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextOverflowValue.class), new TextOverflowConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(HyphensValue.class), new HyphensConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TabSizeValue.class), new TabSizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(WritingModeValue.class), new WritingModeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(TextOrientationValue.class), new TextOrientationConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ResizeValue.class), new ResizeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PointerEventsValue.class), new PointerEventsConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ObjectFitValue.class), new ObjectFitConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ObjectPositionValue.class), new ObjectPositionConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(StrokeValue.class), new StrokeConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(StrokeWidthValue.class), new StrokeWidthConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(FillRuleValue.class), new FillRuleConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(ImageRenderingValue.class), new ImageRenderingConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(IsolationValue.class), new IsolationConverter());
            TypeHandlerRegistry.handlers.addItem(VariantConverter.typeOf(PerspectiveValue.class), new PerspectiveConverter());
        }
        return TypeHandlerRegistry.handlers;
    }

    /**
     * Parses with the handler for currentType, just as serialize formats with it. The result type
     * T is not checked here, so the caller's expected type has to match the converter last chosen
     * by getHandler.
     */
    public static <T> T deserialize(String text) {
        return TypeHandlerRegistry.getHandler(TypeHandlerRegistry.currentType).parse(text);
    }

    /**
     * Returns the converter registered for type. It also makes type the current type for later
     * serialize and deserialize calls. The cast to ValueConverter<T> is unchecked, so a mismatch
     * between T and the registered converter shows up only where the result is used.
     */
    public static <T> ValueConverter<T> getHandler(RuntimeType2 type) {
        // Recorded before the lookup, so it changes even if no converter is registered for type.
        TypeHandlerRegistry.currentType = type;
        return (ValueConverter<T>) TypeHandlerRegistry.getHandlers().get_Item(
                VariantConverter.typeOf(type));
    }

}
