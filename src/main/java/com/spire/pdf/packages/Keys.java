package com.spire.pdf.packages;

/**
 * The property modifiers (sprms, MS-DOC 2.6) that the Word writer emits and the Word readers
 * recognise, each with its 16-bit sprm value. Every caller names the sprms it handles in its own
 * words; the value each name stands for was worked out from what the caller does with the operand
 * (the MS-DOC sprm of that size and meaning). {@link #UNKNOWN} stands for any other sprm, so that a
 * reader's switch falls to its default.
 */
public enum Keys {
    /**
     * A sprm packs its operand size in bits 13-15 (spra) and its group in bits 10-12 (sgc): 0x2A3E
     * has spra 1, a one-byte operand, and sgc 2, character. Code -1 never matches a masked input,
     * so UNKNOWN only comes from the fallthrough.
     */
    UNKNOWN(-1),

    // character properties (sgc 2)
    DEFAULT_FLAG(0x286F),            // sprmCIdctHint
    DEFAULT_FLAG_SECONDARY(0x0868),  // sprmCFUsePgsuSettings
    SPECIAL_FLAG(0x0855),            // sprmCFSpec
    SPECIAL_FLAG_SECONDARY(0x0856),  // sprmCFObj
    REGULAR_FLAG(0x0806),            // sprmCFData
    BOLD(0x0835),                    // sprmCFBold
    ITALIC(0x0836),                  // sprmCFItalic
    STRIKEOUT(0x0837),               // sprmCFStrike
    OUTLINE(0x0838),                 // sprmCFOutline
    SHADOW(0x0839),                  // sprmCFShadow
    SMALL_CAPS(0x083A),              // sprmCFSmallCaps
    ALL_CAPS(0x083B),                // sprmCFCaps
    HIDDEN(0x083C),                  // sprmCFVanish
    IMPRINT(0x0854),                 // sprmCFImprint
    EMBOSS(0x0858),                  // sprmCFEmboss
    RTL(0x085A),                     // sprmCFBiDi
    CAPS(0x085C),                    // sprmCFBoldBi
    NO_HYPHEN(0x085D),               // sprmCFItalicBi
    PAGE_BREAK_BEFORE(0x0818),       // sprmCFSpecVanish
    KEEP_NEXT(0x0811),               // sprmCFWebHidden
    NO_PROOF(0x0875),                // sprmCFNoProof
    COMPLEX_SCRIPT(0x0882),          // sprmCFComplexScripts
    DOUBLE_STRIKE(0x2A53),           // sprmCFDStrike
    EMPHASIS_MARK(0x2A34),           // sprmCKcd
    UNDERLINE(0x2A3E),               // sprmCKul
    HIGHLIGHT(0x2A0C),               // sprmCHighlight
    FONT_COLOR(0x2A42),              // sprmCIco
    VERTICAL_ALIGN(0x2A48),          // sprmCIss
    LINE_SPACING(0x2A86),            // sprmCNeedFontFixup
    FONT_SPEC(0x2859),               // sprmCSfxText
    FONT_SPEC_EXTENDED(0x2879),      // sprmCLbcCRJ
    FONT_SPEC_FULL(0x6A09),          // sprmCSymbol
    CHARACTER_STYLE(0x4A30),         // sprmCIstd
    FONT_SIZE(0x4A43),               // sprmCHps
    FONT_SIZE_COMPLEX(0x4A61),       // sprmCHpsBi
    FONT_PRIMARY(0x4A4F),            // sprmCRgFtc0
    FONT_SECONDARY(0x4A50),          // sprmCRgFtc1
    FONT_OTHER(0x4A51),              // sprmCRgFtc2
    FONT_COMPLEX(0x4A5E),            // sprmCFtcBi
    KERNING(0x484B),                 // sprmCHpsKern
    CHAR_WIDTH(0x4852),              // sprmCCharScale
    BORDER(0x4866),                  // sprmCShd80
    PARAGRAPH_BORDER(0x6865),        // sprmCBrc80
    /**
     * Codes at or above 0x8000 read as signed shorts arrive negative; fromCode maps -13710 back to
     * 0xCA72. Its spra 6 means a variable-length operand.
     */
    PARAGRAPH_BORDER_EXTENDED(0xCA72), // sprmCBrc
    FRAME_SPEC(0xCA78),              // sprmCFELayout
    FRAME_SPEC_EXTENDED(0xCA76),     // sprmCFitText
    COLOR(0x6870),                   // sprmCCv
    CHARACTER_SPACING(0x8840),       // sprmCDxaSpace
    KEY_A(0x680E),                   // sprmCObjLocation
    KEY_B(0x6A03),                   // sprmCPicLocation

    // paragraph properties (sgc 1)
    KEY_171(0x2403),                 // sprmPJc80
    /**
     * Paragraph sprms have sgc 1: (0x2461 >> 10) & 7 = 1.
     */
    ALIGNMENT(0x2461),               // sprmPJc
    KEY_5(0x2405),                   // sprmPFKeep
    KEY_8(0x2406),                   // sprmPFKeepFollow
    KEY_15(0x2407),                  // sprmPFPageBreakBefore
    KEY_21(0x240C),                  // sprmPFNoLineNumb
    KEY_27(0x2640),                  // sprmPOutLvl
    KEY_31(0x242A),                  // sprmPFNoAutoHyph
    KEY_32(0x2430),                  // sprmPFLocked
    EMPTY_PROPERTY(0x2431),          // sprmPFWidowControl
    KEY_52(0x2433),                  // sprmPFKinsoku
    KEY_61(0x2434),                  // sprmPFWordWrap
    KEY_147(0x2435),                 // sprmPFOverflowPunct
    KEY_148(0x2436),                 // sprmPFTopLinePunct
    KEY_160(0x2437),                 // sprmPFAutoSpaceDE
    KEY_168(0x2438),                 // sprmPFAutoSpaceDN
    KEY_215(0x2441),                 // sprmPFBiDi
    KEY_267(0x246D),                 // sprmPFContextualSpacing
    KEY_297(0x2470),                 // sprmPFMirrorIndents
    ROW_START(0x2416),               // sprmPFInTable
    CELL_START(0x2417),              // sprmPFTtp
    CELL_END(0x244B),                // sprmPFInnerTableCell
    NESTED_START(0x244C),            // sprmPFInnerTtp
    /**
     * spra 3: a four-byte operand.
     */
    DEPTH(0x6649),                   // sprmPItap
    SINGLE_BYTE(0x260A),             // sprmPIlvl
    DOUBLE_BYTE(0x460B),             // sprmPIlfo
    /**
     * spra 6: the operand length is not fixed by the code, so readers must size it from the
     * operand.
     */
    KEY_42(0xC60D),                  // sprmPChgTabsPapx
    KEY_67(0xC615),                  // sprmPChgTabs
    KEY_313(0x442D),                 // sprmPShd80: the paragraph's shading, a Shd80
    KEY_323(0xC64D),                 // sprmPShd: the paragraph's shading, a SHDOperand
    OVERFLOW_OFFSET(0x6646),         // sprmPHugePapx
    BASELINE(0xA413),                // sprmPDyaBefore
    OFFSET(0xA414),                  // sprmPDyaAfter
    SPACING(0x6412),                 // sprmPDyaLine
    PADDING_RIGHT(0x845D),           // sprmPDxaRight
    PADDING_LEFT(0x845E),            // sprmPDxaLeft
    KEY_TOP_WIDTH_1(0x840E),         // sprmPDxaRight80
    KEY_LEFT_WIDTH_1(0x840F),        // sprmPDxaLeft80
    KEY_LEFT_WIDTH_3(0x4610),        // sprmPNest80
    KEY_LEFT_WIDTH_4(0x465F),        // sprmPNest
    KEY_WIDTH_SIGNED_1(0x8411),      // sprmPDxaLeft180
    KEY_WIDTH_SIGNED_2(0x8460),      // sprmPDxaLeft1
    KEY_TOP_PERCENT(0x4455),         // sprmPDxcRight
    KEY_LEFT_PERCENT(0x4456),        // sprmPDxcLeft
    KEY_BOTTOM_PERCENT(0x4457),      // sprmPDxcLeft1
    /**
     * These four have spra 3, a four-byte operand; the four that follow have spra 6, variable, so
     * each pair needs its own operand reader.
     */
    PARAGRAPH_TOP_80(0x6424),        // sprmPBrcTop80
    PARAGRAPH_LEFT_80(0x6425),       // sprmPBrcLeft80
    PARAGRAPH_BOTTOM_80(0x6426),     // sprmPBrcBottom80
    PARAGRAPH_RIGHT_80(0x6427),      // sprmPBrcRight80
    PARAGRAPH_TOP(0xC64E),           // sprmPBrcTop
    PARAGRAPH_LEFT(0xC64F),          // sprmPBrcLeft
    PARAGRAPH_BOTTOM(0xC650),        // sprmPBrcBottom
    PARAGRAPH_RIGHT(0xC651),         // sprmPBrcRight
    VALUE_A(0x261B),                 // sprmPPc: bits 4-5 vertical, 6-7 horizontal anchor of a frame
    VALUE_B(0x2423),                 // sprmPWr: frame text wrapping, 0 to 5
    VALUE_C(0x8418),                 // sprmPDxaAbs: frame left
    VALUE_D(0x8419),                 // sprmPDyaAbs: frame top
    VALUE_E(0x442B),                 // sprmPWHeightAbs: frame height
    VALUE_F(0x841A),                 // sprmPDxaWidth: frame width
    VALUE_G(0x842E),                 // sprmPDyaFromText: frame vertical distance from text
    VALUE_H(0x842F),                 // sprmPDxaFromText: frame horizontal distance from text

    // table properties (sgc 5)
    KEY_263(0x5400),                 // sprmTJc90
    /**
     * Table sprms have sgc 5: (0xD608 >> 10) & 7 = 5.
     */
    KEY_333(0x548A),                 // sprmTJc
    TABLE_WIDTH(0x9601),             // sprmTDxaLeft
    TABLE_SPACING(0x9602),           // sprmTDxaGapHalf
    ROW_BREAK(0x3403),               // sprmTFCantSplit90
    ROW_FLAG(0x3404),                // sprmTTableHeader
    ROW_END(0x3466),                 // sprmTFCantSplit
    ATTR_A(0x3619),                  // sprmTFKeepFollow
    ATTR_B(0x3465),                  // sprmTFNoAllowOverlap
    CELL_COUNT(0x563A),              // sprmTIstd
    CONTENT(0xD608),                 // sprmTDefTable
    TableBorders80(0xD605),          // sprmTTableBorders80
    TableBorders(0xD613),            // sprmTTableBorders
    BORDERS(0xD612),                 // sprmTDefTableShd
    BORDERS_SECOND(0xD616),          // sprmTDefTableShd2nd
    BORDERS_THIRD(0xD60C),           // sprmTDefTableShd3rd
    SPAN_VALUE(0xD62B),              // sprmTVertMerge
    CELL_VERTICAL_ALIGN(0xD62C),     // sprmTVertAlign
    PADDING(0xD62F),                 // sprmTSetBrc
    BORDER_FLAGS(0xD632),            // sprmTCellPadding
    FLAGS_PRIMARY(0xD634),           // sprmTCellPaddingDefault
    FLAGS_SECONDARY(0xD63E),         // sprmTCellPaddingStyle
    LINE_STYLE(0xD635),              // sprmTCellWidth
    CONTENT_KINDS(0x360D),           // sprmTPc
    FLAGS_BLOCK(0x940E),             // sprmTDxaAbs
    DATA_BLOCK(0x940F),              // sprmTDyaAbs
    SECOND_BLOCK(0x9410),            // sprmTDxaFromText
    THIRD_BLOCK(0x9411),             // sprmTDyaFromText
    ROW_COUNT(0x941E),               // sprmTDxaFromTextRight
    PAGE_COUNT(0x941F),              // sprmTDyaFromTextBottom
    TWO_BYTES(0x560B),               // sprmTFBiDi
    TWO_BYTES_ALT(0x5664),           // sprmTFBiDi90
    ONE_BYTE(0x3488),                // sprmTCHorzBands
    ONE_BYTE_ALT(0x3489),            // sprmTCVertBands
    FLAG(0x3615),                    // sprmTFAutofit
    /**
     * spra 7: a three-byte operand, here a one-byte unit then a two-byte width.
     */
    INDENT_RIGHT(0xF661),            // sprmTWidthIndent: the table's indent, a width and its unit
    SPACING_BEFORE(0xF617),          // sprmTWidthBefore: the width before the row, and its unit
    JUSTIFICATION(0x740A),           // sprmTTlp: the table look, flags at offset 2
    TABLE_PROPS(0xD660),             // sprmTSetShdTable: the table's shading

    // section properties (sgc 4)
    KEY_LINE_STYLE(0x3009),          // sprmSBkc
    /**
     * Section sprms have sgc 4: (0x300A >> 10) & 7 = 4.
     */
    KEY_PRIMARY_CODE(0x300A),        // sprmSFTitlePage
    KEY_HEIGHT_CODE(0x3019),         // sprmSLBetween
    KEY_ENCODING(0x301A),            // sprmSVjc
    KEY_SECONDARY_CODE(0x3228),      // sprmSFBiDi
    STATE(0x300E),                   // sprmSNfcPgn
    FLAG_MODE(0x3011),               // sprmSFPgnRestart
    DECODED_BUFFER(0x501C),          // sprmSPgnStart97
    CATEGORY(0x5026),                // sprmSDmPaperReq
    COUNT(0x500B),                   // sprmSCcolumns
    ENTRY_DEFAULT_SPACE(0xF203),     // sprmSDxaColWidth
    ENTRY_SPACE_SETTING(0xF204),     // sprmSDxaColSpacing
    DATA(0x900C),                    // sprmSDxaColumns
    TOP_A(0x702B),                   // sprmSBrcTop80
    LEFT_A(0x702C),                  // sprmSBrcLeft80
    BOTTOM_A(0x702D),                // sprmSBrcBottom80
    RIGHT_A(0x702E),                 // sprmSBrcRight80
    TOP_B(0xD234),                   // sprmSBrcTop
    LEFT_B(0xD235),                  // sprmSBrcLeft
    BOTTOM_B(0xD236),                // sprmSBrcBottom
    RIGHT_B(0xD237),                 // sprmSBrcRight
    Alignment(0x5033),               // sprmSTextFlow
    LeftIndent(0x7030),              // sprmSDxtCharSpace
    RightIndent(0xB025),             // sprmSDzaGutter
    /**
     * spra 5: a two-byte operand.
     */
    FIELD_32(0xB01F),                // sprmSXaPage
    FIELD_2(0xB020),                 // sprmSYaPage
    FIELD_185(0x9031),               // sprmSDyaLinePitch
    FIELD_156(0x5032),               // sprmSClm
    FIELD_148(0x3005),               // sprmSFEvenlySpaced
    FIELD_267(0x3006),               // sprmSFProtected
    FIELD_52(0x3012),                // sprmSFEndnote
    FIELD_157(0x322A),               // sprmSFRTLGutter
    SignedMeasure(0x9023),           // sprmSDyaTop
    SignedOffset(0x9024),            // sprmSDyaBottom
    UnsignedMeasure(0xB021),         // sprmSDxaLeft
    UnsignedSize(0xB022),            // sprmSDxaRight
    LimitedCount(0x5015),            // sprmSNLnnMod
    ORIENTATION(0x301D),             // sprmSBOrientation
    SECONDARY_VALUE(0x5007),         // sprmSDmBinFirst: paper tray of the first page
    PRIMARY_VALUE(0x5008);           // sprmSDmBinOther: paper tray of the other pages

    /**
     * An int, so UNKNOWN can hold -1, outside the 16-bit range.
     */
    private final int code;

    Keys(int code) {
        this.code = code;
    }

    /** The 16-bit sprm value. */
    public int getCode() {
        return code;
    }

    /** The sprm of the given 16-bit value, or {@link #UNKNOWN}. */
    public static Keys fromCode(int code) {
        // Masking lets sign-extended shorts match; bits above 0xFFFF are dropped.
        code &= 0xFFFF;
        // values() is copied and scanned on every call, so lookup is linear; the first constant
        // with a matching code wins.
        for (Keys key : values()) {
            if (key.code == code) {
                return key;
            }
        }
        // Also reached for -1, which masks to 0xFFFF and matches no constant.
        return UNKNOWN;
    }
}
