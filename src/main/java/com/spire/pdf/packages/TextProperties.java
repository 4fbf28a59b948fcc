/*
 * Holds the character formatting of a text run, with one optional property object per feature,
 * where null means the feature was never set. applyProperties fills the fields from a list of
 * CharacterRun entries, each carrying a code and operand bytes, and routes each entry by its code.
 * Toggle-style flags go through resolveToggle, which checks the style sheet entries that
 * buildFontList collects and caches in toggleEntries. writeTo then turns each non-null property
 * into attributes on an ElementNode. getLabels exposes the fields as NamedProperty pairs for the
 * ItemSource2 contract.
 */
package com.spire.pdf.packages;

// Hidden-string holder: formatMessage, of are stand-ins that return the empty string.

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class TextProperties implements ItemSource2 {
    public FormFieldInfo getTabState() {
        return tabState;
    }

    public BoolFlag getCapsFlag() {
        return caps;
    }

    public void setHidden(BoolFlag value) {
        this.hidden = value;
    }

    private StyleReference styleText;

    private BoolFlag caps;

    private BoolFlag italic;

    private BoolFlag outline;

    private BoolFlag hidden;

    private BoolFlag pageBreakBefore;

    private BoolFlag noHyphen;

    private BoolFlag smallCaps;

    private BoolFlag bold;

    private IntegerProperty fontSize;

    private BoolFlag noProof;

    private BoolFlag imprint;

    private BoolFlag emboss;

    private BoolFlag doubleStrike;

    private BoolFlag rtl;

    private BoolFlag complexScript;

    private LineSpacingProperty lineSpacing;

    private BoolFlag shadow;

    private StyleReference fontFace;

    private ColorProperty fontColor;

    private TextEffectProperty fontSpec;

    private IntegerProperty characterSpec;

    private BoolFlag strike;

    private VerticalAlignProperty verticalAlign;

    private BoolFlag keepNext;

    private ModifierSet modifierSet;

    private ItemSource2 extendedProperty;

    private IntegerProperty border;

    private BorderProperty paragraphBorder;

    private FrameSpec frameSpec;

    private BoolFlag emphasisMark;

    private IntegerProperty highlight;

    /**
     * Stays DEFAULT unless an UNDERLINE entry carries an operand from 0 to 6; any other operand
     * leaves the previous value in place.
     */
    private UnderlineType underlineStyle = UnderlineType.DEFAULT;

    /**
     * 0xFFFF means no character style has been read yet; a CHARACTER_STYLE entry in
     * applyProperties replaces it, and resolveToggle then prefers it over the istd argument it is
     * given.
     */
    private int styleIndex = 0xffff;

    private ByteProperty byteValue;

    private ByteProperty secondaryByteValue;

    private ByteProperty charWidth;

    private BoolFlag keepLines;

    private BoolFlag allCaps;

    private ItemSource2 layoutProperty;

    private FormFieldInfo tabState;

    private IntegerProperty integerValue;

    private IntegerProperty kerning;

    /**
     * Only non-null properties produce output, so a freshly built instance adds nothing to parent.
     * Each check is independent, and attributes are added in the order of the checks below. common
     * is passed on for tab state and read directly only when a style reference is set, so it must
     * be non-null in that case.
     */
    public void writeTo(ElementNode parent, CommonAttributes common) {
        if (this.getBold() != null) {
            parent.addAttribute(new Attribute2(WordNamespace.qualify(""), this.getBold().getValue() ? "" : ""));
        }
        if (this.getCapsFlag() != null) {
            parent.addAttribute(new Attribute2(StyleNamespace.qualify(""), this.getCapsFlag().getValue() ? "" : ""));
        }
        if (this.getRtl() != null) {
            parent.addAttribute(new Attribute2(WordNamespace.qualify(""), this.getRtl().getValue() ? "" : ""));
        }
        if (this.getHidden() != null) {
            parent.addAttribute(new Attribute2(StyleNamespace.qualify(""), this.getHidden().getValue() ? "" : ""));
        }
        if (this.getNoProof() != null) {
            parent.addAttribute(new Attribute2(WordNamespace.qualify(""), this.getNoProof().getValue() ? "" : ""));
        }
        if (this.getImprint() != null) {
            parent.addAttribute(new Attribute2(StyleNamespace.qualify(""), this.getImprint().getValue() ? "" : ""));
        }
        if (this.getTabState() != null) {
            // Tab state writes itself; applyProperties nulls it when it collected no entries, so
            // an empty one never reaches this call.
            this.getTabState().writeTo(parent, common);
        }
        if (this.getFontSpec() != null) {
            parent.addAttribute(new Attribute2(WordNamespace.qualify(""), "" + this.getFontSpec().getValue()));
        }
        if (this.getBorder() != null) {
            // The raw integer is passed to formatLength as it is, with no scaling.
            parent.addAttribute(new Attribute2(StyleNamespace.qualify(""), Escape.formatLength(this.getBorder().getValue())));
        }
        if (this.getCaps() != null) {
            // The stored value is halved as a float before formatting, so a stored 24 is written
            // from 12.0 and an odd 25 from 12.5.
            parent.addAttribute(new Attribute2(WordNamespace.qualify(""), Escape.formatSize((float) this.getCaps().getValue() / 2)));
        }
        if (this.getHighlight() != null) {
            // Masking with 0xFFFFFFFFL reads the int as an unsigned 32-bit value before halving; a
            // stored 40 becomes 20.0, while -1 would become 4294967295 before the halving rather
            // than staying negative.
            parent.addAttribute(new Attribute2("", Escape.formatLength((float) ((long) this.getHighlight().getValue() & 0xFFFFFFFFL) / 2)));
        }
        if (this.getFontColor() != null) {
            this.getFontColor().appendTo(parent);
        }
        if (this.getVerticalAlign() != null) {
            // Baseline adds no attribute at all; for the other alignments one attribute is added,
            // and its value depends only on whether the alignment is SUBSCRIPT.
            if (this.getVerticalAlign().getAlignment() != VerticalAlignmentKind.BASELINE) {
                parent.addAttribute(new Attribute2(StyleNamespace.qualify(""), this.getVerticalAlign().getAlignment() == VerticalAlignmentKind.SUBSCRIPT ? "" : ""));
            }
        }
        if (this.getParagraphBorder() != null) {
            // a border around a run of text: the same border on all four sides
            for (String side : new String[] {"top", "left", "bottom", "right"}) {
                CellBorders.writeBorderSide(parent, side, this.getParagraphBorder());
            }
        }
        if (this.getLineSpacing() != null) {
            // Line spacing adds its own attributes to parent rather than returning a value.
            this.getLineSpacing().apply(parent);
        }
        if (this.getModifierSet() != null) {
            parent.addAttribute(new Attribute2(WordNamespace.qualify(""), this.getModifierSet().toAttributeValue()));
        }
        if (this.getStyleRef() != null) {
            // The style reference holds an index, and the written value is the name that common's
            // style-name table maps it to.
            parent.addAttribute(new Attribute2("", common.getStyleNames().getName(this.getStyleRef().getStyle())));
        }
    }

    public void setLineSpacing(LineSpacingProperty value) {
        this.lineSpacing = value;
    }

    public void setTabState(FormFieldInfo value) {
        this.tabState = value;
    }

    public void setHighlight(IntegerProperty value) {
        this.highlight = value;
    }

    /**
     * Lists every field except styleIndex and toggleEntries, 42 entries in a fixed order, and adds
     * null fields as they are, so callers must handle null values. Some entries carry a plain name
     * and some a namespace-qualified one.
     */
    @Override
    public NamedProperty[] getLabels() {
        java.util.ArrayList result = new java.util.ArrayList();
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.fontFace));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.tabState));
        msArrayList.add(result, new NamedProperty("", this.bold));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.smallCaps));
        msArrayList.add(result, new NamedProperty("", this.caps));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.noHyphen));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.outline));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.hidden));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.noProof));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.imprint));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.emboss));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.italic));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.doubleStrike));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.emphasisMark));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.complexScript));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.keepNext));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.pageBreakBefore));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.allCaps));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.fontSpec));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.border));
        msArrayList.add(result, new NamedProperty("", this.charWidth));
        msArrayList.add(result, new NamedProperty("", this.kerning));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.characterSpec));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.highlight));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.fontSize));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.fontColor));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.verticalAlign));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.underlineStyle));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.frameSpec));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.paragraphBorder));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.layoutProperty));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.lineSpacing));
        msArrayList.add(result, new NamedProperty("rtl", this.rtl));
        msArrayList.add(result, new NamedProperty("", this.shadow));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.keepLines));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.integerValue));
        msArrayList.add(result, new NamedProperty("", this.modifierSet));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.extendedProperty));
        msArrayList.add(result, new NamedProperty(WordNamespace.qualify(""), this.strike));
        msArrayList.add(result, new NamedProperty(StyleNamespace.qualify(""), this.styleText));
        // The last two entries also get an alternate name, one under each namespace.
        NamedProperty item = new NamedProperty(WordNamespace.qualify(""), this.byteValue);
        item.setAlternateName(StyleNamespace.qualify(""));
        msArrayList.add(result, item);
        item = new NamedProperty("", this.secondaryByteValue);
        item.setAlternateName(WordNamespace.qualify(""));
        msArrayList.add(result, item);
        // The working list is copied into a typed array; the list itself is not returned.
        return (NamedProperty[]) msArrayList.toArray(result, NamedProperty.class);
    }

    public void setFontColor(ColorProperty value) {
        this.fontColor = value;
    }

    /**
     * Applies one toggle operand byte to a running value: 1 forces true, 0x80 (128) keeps the
     * current value, 0x81 (129) inverts it, and any other byte, 0 included, gives false. The &
     * 0xFF is needed because Java bytes are signed: 0x81 is stored as -127, and only after masking
     * does it compare equal to 129.
     */
    private static boolean applyToggle(boolean currentValue, byte toggle) {
        if (toggle == 1) {
            return true;
        } else if ((toggle & 0xFF) == 128) {
            return currentValue;
        } else if ((toggle & 0xFF) == 129) {
            if (currentValue) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public IntegerProperty getHighlight() {
        return this.highlight;
    }

    public void setBold(BoolFlag value) {
        this.bold = value;
    }

    public void setBorder(IntegerProperty value) {
        this.border = value;
    }

    public VerticalAlignProperty getVerticalAlign() {
        return this.verticalAlign;
    }

    /**
     * Folds the matching toggles of every cached style into one boolean, starting from false. Each
     * element of toggleEntries is one style's run list. In each list only the first run whose code
     * matches prl's code is applied, and the rest of that list is skipped. For example, lists
     * [bold=1] and [bold=0x81] give true and then false. A list without the code leaves the result
     * unchanged, and a null cache gives false.
     */
    private boolean hasToggleOverride(CharacterRun prl) {
        boolean result = false;
        if (this.toggleEntries != null) {
            java.util.Iterator _enum = this.toggleEntries.iterator();
            while (_enum.hasNext()) {
                java.util.Iterator _enum2 = ((ArrayList) _enum.next()).iterator();
                while (_enum2.hasNext()) {
                    CharacterRun p = (CharacterRun) _enum2.next();
                    if (p.getSprm().getCode() == prl.getSprm().getCode()) {
                        result = applyToggle(result, p.getOperand()[0]);
                        // Stops at the first match in this style's list; later matches in the same
                        // list are ignored.
                        break;
                    }
                }
            }
        }
        return result;
    }

    public StyleReference getStyleRef() {
        return this.styleText;
    }

    public BoolFlag getBold() {
        return bold;
    }

    /**
     * One element per style visited by buildFontList, each an ArrayList of CharacterRun. It is
     * built on the first toggle that needs it and is never reset, so later calls on this instance
     * reuse it even when istd or styleIndex differ. If buildFontList returns null, the field stays
     * null and the build is tried again on the next toggle.
     */
    private ArrayList toggleEntries;

    /**
     * Resolves a toggle operand into a concrete flag. Operands 0 and 1 are answered at once, with
     * no style lookup. Any other operand is compared against the value gathered from the style
     * sheet: 128 returns that value, and every other byte, 129 included, returns its inverse.
     */
    public BoolFlag resolveToggle(Document2 document, CharacterRun prl, boolean styleChpx, int istd) {
        byte operand;

        if ((operand = prl.getOperand()[0]) == 0) {
            return new BoolFlag(false);
        } else if (operand == 1) {
            return new BoolFlag(true);
        }
        // Style choice: styleIndex when a CHARACTER_STYLE entry set it earlier, otherwise istd
        // unless it is 65535, otherwise style 0.
        int styleId = 0;
        if (this.styleIndex != 0xFFFF) {
            styleId = this.styleIndex;
        } else if (istd != 65535) {
            styleId = istd;
        }

        if (styleChpx) {
            // a style's own properties toggle against its base style
            styleId = ((LengthPrefixedBlock) document.getStyleSheet().getStyles().get(styleId & 0xffff)).getPayload().getPrefix().getAttributes().getBaseStyleIndex();
        }

        // Because the cache is filled only once, a CHARACTER_STYLE entry that comes after the
        // first unresolved toggle in the same list does not change which styles later toggles
        // read.
        if (this.toggleEntries == null) {
            this.toggleEntries = buildFontList(document.getStyleSheet(), styleId & 0xFFFF);
        }

        boolean orignal = this.hasToggleOverride(prl);

        // Example: if the styles fold to true, operand 0x80 yields true and operand 0x81 yields
        // false.
        return new BoolFlag((operand & 0xFF) == 128 ? orignal : !orignal);
    }

    public void setCapsFlag(BoolFlag value) {
        this.caps = value;
    }

    public ColorProperty getFontColor() {
        return this.fontColor;
    }

    public StyleReference getFontFace() {
        return this.fontFace;
    }

    public void setFontFace(StyleReference value) {
        this.fontFace = value;
    }

    public void setParagraphBorder(BorderProperty value) {
        this.paragraphBorder = value;
    }

    public IntegerProperty getBorder() {
        return this.border;
    }

    public void setNoProof(BoolFlag value) {
        this.noProof = value;
    }

    public IntegerProperty getCaps() {
        return this.characterSpec;
    }

    public TextEffectProperty getFontSpec() {
        return this.fontSpec;
    }

    public BoolFlag getRtl() {
        return this.outline;
    }

    public LineSpacingProperty getLineSpacing() {
        return this.lineSpacing;
    }

    public void setModifierSet(ModifierSet value) {
        this.modifierSet = value;
    }

    public void setFontSpec(TextEffectProperty value) {
        this.fontSpec = value;
    }

    public BoolFlag getNoProof() {
        return this.noProof;
    }

    public IntegerProperty getFontSize() {
        return this.fontSize;
    }

    public BoolFlag getHidden() {
        return this.hidden;
    }

    public void setFontSize(IntegerProperty value) {
        this.fontSize = value;
    }

    public void setStyleRef(StyleReference value) {
        this.styleText = value;
    }

    /**
     * Returns a new zero-length array on every call; this type contributes no segments.
     */
    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    public TextProperties() {
    }

    /**
     * Collects run lists by walking forward through consecutive style sheet entries, starting at
     * istdStart and stepping index by one. It does not follow base-style links. Trailer kinds 1, 2
     * and 3 each add that entry's item list, kind 4 stops the walk, and other kinds are skipped.
     * For example, with entries 3 (kind 2), 4 (kind 1) and 5 (kind 4), a start at 3 returns two
     * lists.
     */
    private static ArrayList buildFontList(WordStyleSheet sheet, int istdStart) {
        // Only 0xFFF is treated as no style and returns null; callers must allow for a null
        // result.
        if (istdStart == 0xFFF) {
            return null;
        }

        ArrayList result = new ArrayList();
        int index = istdStart;
        boolean isEnd = false;
        FileSection thirdPart;
        ChoiceObject trailer;

        try {
            // The body runs once before the size check, so the entry at istdStart is always looked
            // up, even when it lies past the end of the list.
            do {
                thirdPart = ((LengthPrefixedBlock) sheet.getStyles().get(index)).getPayload();
                trailer = thirdPart.getTrailer();
                switch (trailer.getKind()) {
                    case 1:
                        msArrayList.add(result, ((SectionedRecord) trailer.getContent()).getBody().getPayload().getItems());
                        break;
                    case 2:
                        msArrayList.add(result, ((CharacterStd) trailer.getContent()).getCharacterRecord().getPayload().getItems());
                        break;
                    case 3:
                        msArrayList.add(result, ((CompositeRecord) trailer.getContent()).getThirdPart().getPayload().getItems());
                        break;
                    case 4:
                        isEnd = true;
                        break;
                    default:
                        break;
                }
                if (isEnd) {
                    return result;
                }

                index++;
            } while (sheet.getStyles().size() > index);

        } catch (Exception e) {
            return result;
        }

        return result;
    }

    public void setOutline(BoolFlag value) {
        this.outline = value;
    }

    public BorderProperty getParagraphBorder() {
        return this.paragraphBorder;
    }

    public ModifierSet getModifierSet() {
        return this.modifierSet;
    }


    public void setVerticalAlign(VerticalAlignProperty value) {
        this.verticalAlign = value;
    }

    public void setCharacterSpec(IntegerProperty value) {
        this.characterSpec = value;
    }

    public BoolFlag getImprint() {
        return this.imprint;
    }

    public void setImprint(BoolFlag value) {
        this.imprint = value;
    }

    /**
     * Builds this instance from a list of CharacterRun entries, processed in list order, where a
     * later entry with the same code overwrites an earlier one. Tab state and modifier set are
     * replaced by fresh objects on every call; the other fields keep their earlier values unless
     * an entry overwrites them. Failures from the style sheet lookups are passed on to the caller.
     */
    public void applyProperties(Document2 document, ArrayList list, boolean styleChpx, int istd) throws Exception {
        this.tabState = new FormFieldInfo();
        this.modifierSet = new ModifierSet();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            CharacterRun param = (CharacterRun) iterator.next();
            // Each entry is offered first to the tab-state parser and then to the modifier set,
            // and an entry either one accepts is not examined again below.
            if (this.tabState.parse(document, param)) {
                continue;
            }
            if (this.modifierSet.parse(param)) {
                continue;
            }
            Keys keys = Keys.fromCode(param.getSprm().getCode());
            switch (keys) {
                case BORDER: {
                    // Read as a signed 16-bit value, so operand bytes 0xFF 0xFF give -1.
                    this.border = new IntegerProperty(ByteConverter2.readInt16(param.getOperand(), 0));
                    break;
                }
                case KERNING: {
                    this.kerning = new IntegerProperty(ByteConverter2.readInt16(param.getOperand(), 0));
                    break;
                }
                case FONT_SIZE: {
                    // Read as unsigned and masked, so the stored size always lies from 0 to 65535.
                    this.fontSize = new IntegerProperty((int) ByteConverter2.readUInt16(param.getOperand(), 0) & 0xffff);
                    break;
                }
                case CHAR_WIDTH: {
                    this.charWidth = new ByteProperty((int) ByteConverter2.readUInt16(param.getOperand(), 0) & 0xffff);
                    break;
                }
                case BOLD: {
                    // Every flag case below goes through resolveToggle with the same document,
                    // styleChpx and istd, so all of them share the cached style lists.
                    this.bold = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case SMALL_CAPS: {
                    this.smallCaps = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case CAPS: {
                    this.caps = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case NO_HYPHEN: {
                    this.noHyphen = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case OUTLINE: {
                    this.outline = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case HIDDEN: {
                    this.hidden = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case NO_PROOF: {
                    this.noProof = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case IMPRINT: {
                    this.imprint = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case ITALIC: {
                    this.italic = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case DOUBLE_STRIKE: {
                    this.doubleStrike = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case EMPHASIS_MARK: {
                    this.emphasisMark = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case COMPLEX_SCRIPT: {
                    this.complexScript = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case PAGE_BREAK_BEFORE: {
                    this.pageBreakBefore = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case ALL_CAPS: {
                    this.allCaps = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case RTL: {
                    this.rtl = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case SHADOW: {
                    this.shadow = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case STRIKEOUT: {
                    this.strike = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case EMBOSS: {
                    this.emboss = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case KEEP_NEXT: {
                    this.keepNext = resolveToggle(document, param, styleChpx, istd);
                    break;
                }
                case HIGHLIGHT: {
                    // Stored as the raw unsigned 16-bit operand; writeTo later halves it.
                    this.highlight = new IntegerProperty(ByteConverter2.readUInt16(param.getOperand(), 0));
                    break;
                }
                case VERTICAL_ALIGN: {
                    // Only the first operand byte is used; the rest of the operand is ignored.
                    this.verticalAlign = new VerticalAlignProperty(param.getOperand()[0]);
                    break;
                }
                case UNDERLINE: {
                    // The switch works on the signed byte, so operands of 0x80 and above are
                    // negative and fall to default, leaving the previous style unchanged.
                    switch (param.getOperand()[0]) {
                        case 0:
                            this.underlineStyle = UnderlineType.NONE;
                            break;
                        case 1:
                            this.underlineStyle = UnderlineType.SINGLE;
                            break;
                        case 2:
                            this.underlineStyle = UnderlineType.WORDS;
                            break;
                        case 3:
                            this.underlineStyle = UnderlineType.DOUBLE;
                            break;
                        case 4:
                            this.underlineStyle = UnderlineType.DOTTED;
                            break;
                        case 5:
                            this.underlineStyle = UnderlineType.HIDDEN;
                            break;
                        case 6:
                            this.underlineStyle = UnderlineType.THICK;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case CHARACTER_STYLE: {
                    // Recording styleIndex here changes which style later toggle entries in this
                    // list resolve against, but only if the toggle cache is not yet built.
                    this.styleIndex = ByteConverter2.readUInt16(param.getOperand(), 0);
                    // The style name is taken from the style sheet entry at the operand's index
                    // and stored as the font face.
                    this.fontFace = new StyleReference(WordStyle.resolveStyleName((LengthPrefixedBlock) document.getStyleSheet().getStyles().get(ByteConverter2.readInt16(param.getOperand(), 0))));
                    break;
                }
                case LINE_SPACING: {
                    // Operands 0, 1 and 2 map to modes; any other value leaves lineSpacing as it
                    // was, which may be null.
                    switch ((int) param.getOperand()[0]) {
                        //Byte to enum
                        case 0:
                            this.lineSpacing = new LineSpacingProperty(LineSpacingMode.AUTO);
                            break;
                        case 1:
                            this.lineSpacing = new LineSpacingProperty(LineSpacingMode.AT_LEAST);
                            break;
                        case 2:
                            this.lineSpacing = new LineSpacingProperty(LineSpacingMode.EXACT);
                            break;
                    }
                    break;
                }
                case FRAME_SPEC:
                case FRAME_SPEC_EXTENDED: {
                    // Both frame codes build the spec from the whole run, so FrameSpec must tell
                    // the two forms apart itself.
                    this.frameSpec = new FrameSpec(param);
                    break;
                }
                case PARAGRAPH_BORDER:
                case PARAGRAPH_BORDER_EXTENDED: {
                    // the BRC of sprmCBrc follows the size byte of its operand
                    this.paragraphBorder = new BorderProperty(keys == Keys.PARAGRAPH_BORDER_EXTENDED
                            ? java.util.Arrays.copyOfRange(param.getOperand(), 1, param.getOperand().length)
                            : param.getOperand());
                    break;
                }
                case FONT_SPEC_FULL: {
                    // The full form reads three operand bytes, so its operand must hold at least
                    // three; the short forms below read only the first.
                    this.fontSpec = new TextEffectProperty(param.getOperand()[0], param.getOperand()[1], param.getOperand()[2]);
                    break;
                }
                case FONT_SPEC_EXTENDED:
                case FONT_SPEC: {
                    this.fontSpec = new TextEffectProperty(param.getOperand()[0]);
                    break;
                }
                case FONT_COLOR: {
                    // Operands 1 to 16 select a named color; 0 and every other value leave
                    // fontColor unchanged, which may be null.
                    switch ((int) param.getOperand()[0]) {
                        //Byte to enum
                        case 1:
                            this.fontColor = new ColorProperty(ColorName.Black);
                            break;
                        case 2:
                            this.fontColor = new ColorProperty(ColorName.Blue);
                            break;
                        case 3:
                            this.fontColor = new ColorProperty(ColorName.Cyan);
                            break;
                        case 4:
                            this.fontColor = new ColorProperty(ColorName.Green);
                            break;
                        case 5:
                            this.fontColor = new ColorProperty(ColorName.Magenta);
                            break;
                        case 6:
                            this.fontColor = new ColorProperty(ColorName.Red);
                            break;
                        case 7:
                            this.fontColor = new ColorProperty(ColorName.Yellow);
                            break;
                        case 8:
                            this.fontColor = new ColorProperty(ColorName.White);
                            break;
                        case 9:
                            this.fontColor = new ColorProperty(ColorName.DarkBlue);
                            break;
                        case 10:
                            this.fontColor = new ColorProperty(ColorName.DarkCyan);
                            break;
                        case 11:
                            this.fontColor = new ColorProperty(ColorName.DarkGreen);
                            break;
                        case 12:
                            this.fontColor = new ColorProperty(ColorName.DarkMagenta);
                            break;
                        case 13:
                            this.fontColor = new ColorProperty(ColorName.DarkRed);
                            break;
                        case 14:
                            this.fontColor = new ColorProperty(ColorName.DarkYellow);
                            break;
                        case 15:
                            this.fontColor = new ColorProperty(ColorName.DarkGray);
                            break;
                        case 16:
                            this.fontColor = new ColorProperty(ColorName.LightGray);
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Tab state and modifier set are always created at the start, so they are nulled here when
        // nothing filled them; writeTo then skips them and getLabels reports them as null.
        if (NamedProperty.countEntries(this.tabState) == 0) {
            this.tabState = null;
        }
        if (NamedProperty.countEntries(this.modifierSet) == 0) {
            this.modifierSet = null;
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String formatMessage(String s) {
        // s is never read; every call returns the same constant, whatever the input.
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String of(String s) {
        // Same behavior as formatMessage: the argument is ignored and the result is constant.
        return "";
    }
}
