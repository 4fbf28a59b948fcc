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
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ColorValue.class), new ColorConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(LengthValue.class), new PositionConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(NumberValue.class), new BorderCollapseSpecConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(AngleValue.class), new MarginConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BorderCollapseValue.class), new BorderCollapseConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BorderStyleToken.class), new BorderStyleConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BorderWidthValue.class), new BorderWidthConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(CaptionSideValue.class), new CaptionSideConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(CapValue.class), new CapConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(VisibilityToken.class), new VisibilityConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TextAlign.class), new AlignmentConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FontStyleValue.class), new FontStyleConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FontWeightValue.class), new FontWeightConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(DisplayValue.class), new DisplayConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FloatValue.class), new FloatConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ClearValue.class), new ClearConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(PositionValue.class), new PositionKeywordConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(OverflowValue.class), new OverflowConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TextTransform2.class), new TextTransformConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(VerticalAlignValue.class), new VerticalAlignConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TokenValue.class), new DefaultValues2Converter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(WhiteSpaceValue.class), new WhiteSpaceConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(WordWrapValue.class), new WordWrapConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TextDecorationValue.class), new TextDecorationConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(DirectionValue.class), new DirectionConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(UserSelectValue.class), new UserSelectConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ListStyleValue.class), new ListStyleConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(CursorValue.class), new CursorConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(SizeValue.class), new SizeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ZIndexValue.class), new ZIndexConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ContentValue.class), new ContentConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(QuotesValue.class), new QuotesConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(PageBreakValue.class), new PageBreakConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ColumnValue.class), new ColumnConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(GridValue.class), new GridConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FlexValue.class), new FlexConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FlexBasisValue.class), new FlexBasisConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FlexGrowValue.class), new FlexGrowConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FlexShrinkValue.class), new FlexShrinkConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(OrderValue.class), new OrderConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(AlignItemsValue.class), new AlignItemsConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(JustifyValue.class), new JustifyConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(GapValue.class), new GapConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TransitionValue.class), new TransitionConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(AnimationValue.class), new AnimationConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TransformValue.class), new TransformConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FilterValue.class), new FilterConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(MaskValue.class), new MaskConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ClipValue.class), new ClipConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(OpacityValue.class), new OpacityConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BlendValue.class), new BlendConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(UnicodeBidi2.class), new UnicodeBidiHandler());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(CodeMode.class), new CodeModeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ScriptPosition.class), new ScriptPositionConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(IntegerConverter.class), new IntegerConverterAlt());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(PdfType.class), new PdfTypeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ParsedObject.class), new ParsedObjectConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FillMode.class), new FillModeParser());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ScrollMode.class), new ScrollModeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(Placement.class), new PlacementParser());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(EasingFunction.class), new EasingConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(VariantCodec2.class), new VariantCodecConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(WordBreak.class), new WordBreakConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(Unit.class), new UnitConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BaselineValue.class), new DominantBaselineParser());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(PdfValueType.class), new PdfValueTypeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(Style2.class), new Style2Converter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(EnumLookup.class), new EnumLookupConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TextStyleValue.class), new TextStyleConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BorderStyleValue.class), new BorderStyleValueConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ColorSpaceValue.class), new ColorSpaceConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FillModeBase.class), new FillModeBaseConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TextIndentValue.class), new TextIndentConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(LetterSpacingValue.class), new LetterSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(WordSpacingValue.class), new WordSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(LineHeightValue.class), new LineHeightConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FontSizeValue.class), new FontSizeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FontFamilyValue.class), new FontFamilyConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FontVariantValue.class), new FontVariantConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FontStretchValue.class), new FontStretchConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BackgroundValue.class), new BackgroundConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BackgroundImageValue.class), new BackgroundImageConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BackgroundRepeatValue.class), new BackgroundRepeatConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BackgroundPositionValue.class), new BackgroundPositionConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BackgroundSizeValue.class), new BackgroundSizeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BackgroundAttachmentValue.class), new BackgroundAttachmentConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BackgroundClipValue.class), new BackgroundClipConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BackgroundOriginValue.class), new BackgroundOriginConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BorderRadiusValue.class), new BorderRadiusConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BorderSpacingValue.class), new BorderSpacingConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BorderImageValue.class), new BorderImageConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(OutlineValue.class), new OutlineConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(OutlineStyleValue.class), new OutlineStyleConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(OutlineWidthValue.class), new OutlineWidthConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BoxShadowValue.class), new BoxShadowConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TextShadowValue.class), new TextShadowConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(BoxSizingValue.class), new BoxSizingConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TableLayoutValue.class), new TableLayoutConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(EmptyCellsValue.class), new EmptyCellsConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ListStylePositionValue.class), new ListStylePositionConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ListStyleTypeValue.class), new ListStyleTypeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ListStyleImageValue.class), new ListStyleImageConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(CounterResetValue.class), new CounterResetConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(CounterIncrementValue.class), new CounterIncrementConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(PageBreakInsideValue.class), new PageBreakInsideConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(OrphansValue.class), new OrphansConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(WidowsValue.class), new WidowsConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(MinWidthValue.class), new MinWidthConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(MaxWidthValue.class), new MaxWidthConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(MinHeightValue.class), new MinHeightConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(MaxHeightValue.class), new MaxHeightConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(PaddingValue.class), new PaddingConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(InsetValue.class), new InsetConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TextOverflowValue.class), new TextOverflowConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(HyphensValue.class), new HyphensConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TabSizeValue.class), new TabSizeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(WritingModeValue.class), new WritingModeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(TextOrientationValue.class), new TextOrientationConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ResizeValue.class), new ResizeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(PointerEventsValue.class), new PointerEventsConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ObjectFitValue.class), new ObjectFitConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ObjectPositionValue.class), new ObjectPositionConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(StrokeValue.class), new StrokeConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(StrokeWidthValue.class), new StrokeWidthConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(FillRuleValue.class), new FillRuleConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(ImageRenderingValue.class), new ImageRenderingConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(IsolationValue.class), new IsolationConverter());
            TypeHandlerRegistry.handlers.addItem(ObjectUtils.toJavaType(PerspectiveValue.class), new PerspectiveConverter());
        }
        return TypeHandlerRegistry.handlers;
    }

    /**
     * Parses with the handler for currentType, just as serialize formats with it. The result type
     * T is not checked here, so the caller's expected type has to match the converter last chosen
     * by getHandler.
     */
    public static <T> T deserialize(String text) {
        return TypeHandlerRegistry.getHandler(TypeHandlerRegistry.currentType).parseString(text);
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
                ObjectUtils.toJavaType(type));
    }

}
