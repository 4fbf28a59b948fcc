/*
 * Gathers static helpers and PDF name strings for reading and rendering PDF content: byte scanning
 * over a shared cursor, string and number parsing, color space conversions, 2×3 matrix math, path
 * checks, zlib decompression, PDF dictionary lookups and bitmap pixel transforms. The byte
 * scanners keep their position in element 0 of an int array that resetCursor, readByte and the
 * caller all share, so every call in one scan must pass the same array. Most bitmap transforms
 * lock full-size regions, copy rows into local byte arrays and build a new image from them. Some
 * image results are re-decoded through ImageIO and come back null on failure. Two helpers write a
 * stream or a bitmap to files under a folder named from the running process and the current date,
 * and they drop their own errors.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.colorspace.PdfComplexColor;

import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Holds no instance state: every field and every method except getPixelBytes is static, so callers
 * use it through the class name, and pixel helpers keep their working data in locals and locked
 * bitmap regions.
 */
public class JsonUtils {
	/**
	 * Name and keyword strings used as keys and tokens. Several pairs share a value: MODDATE_25
	 * and MODDATE_51 both hold ModDate, CHAR_45 and CHAR_168 both hold a carriage return, and
	 * CHAR_73 and CHAR_97 both hold a line feed. Editing one of a pair leaves its twin unchanged.
	 */
	public static final String INFO_22 = "Info";
	public static final char CHAR_23 = '/';
	public static final String SUBJ_24 = "Subj";
	public static final String MODDATE_25 = "ModDate";
	/**
	 * Each EMPTY_ field holds the empty string. As compile-time string constants they are interned
	 * by Java, so they compare equal with == as well as with equals.
	 */
	public static final String EMPTY_26 = "";
	public static final String BBOX_27 = "BBox";
	public static final String DEFAULT_28 = "Default";
	public static final String PRESSTEPS_29 = "PresSteps";
	public static final String CREATIONDATE_30 = "CreationDate";
	public static final String CERT_31 = "Cert";
	public static final String PROBLEM_32 = "Problem";
	public static final String BLEEDBOX_33 = "BleedBox";
	public static final String STRUCTPARENTS_34 = "StructParents";
	public static final String SS_35 = "SS";
	public static final String SYMBOLOGY_36 = "Symbology";
	public static final String DOTGAIN_37 = "DotGain";
	/**
	 * Fields named V followed by digits hold dotted number strings, and each name repeats its
	 * value with the dots turned into underscores.
	 */
	public static final String V6_3_7_38 = "6.3.7";
	public static final String EMPTY_39 = "";
	public static final String EMPTY_40 = "";
	public static final String ENDOBJ_41 = "endobj";
	public static final String EMPTY_42 = "";
	public static final String EMPTY_43 = "";
	public static final String REASON_44 = "Reason";
	public static final char CHAR_45 = '\r';
	public static final String FIRSTSHAREDOBJECTLOCATION_46 = "FirstSharedObjectLocation";
	public static final String V6_3_3_2_47 = "6.3.3.2";
	public static final String LASTCHAR_48 = "LastChar";
	public static final String DESTS_49 = "Dests";
	public static final String V6_1_8_50 = "6.1.8";
	public static final String TRANSPARENCY_51 = "Transparency";
	public static final String CARET_52 = "Caret";
	public static final String FLAGS_53 = "Flags";
	public static final String STRUCTTREEROOT_54 = "StructTreeRoot";
	public static final String PIECEINFO_55 = "PieceInfo";
	public static final String EMPTY_56 = "";
	public static final String EMPTY_57 = "";
	public static final String MASK_58 = "Mask";
	public static final String EMPTY_59 = "";
	public static final String FUNCTIONTYPE_60 = "FunctionType";
	public static final String NAMED_61 = "Named";
	public static final String FFILTER_62 = "FFilter";
	public static final String BITSPERFLAG_63 = "BitsPerFlag";
	public static final String EMPTY_64 = "";
	public static final String BASESTATE_65 = "BaseState";
	public static final String UNKNOWN_PDF_FORMAT_66 = "Unknown pdf format {0}";
	public static final String EMPTY_67 = "";
	public static final String COPYRIGHT_68 = "copyright";
	public static final String EMPTY_69 = "";
	public static final String COLORANTS_70 = "Colorants";
	public static final String EMPTY_71 = "";
	public static final String EMPTY_72 = "";
	public static final char CHAR_73 = '\n';
	public static final String FIELDS_74 = "Fields";
	public static final String EMPTY_75 = "";
	public static final String LEADING_76 = "Leading";
	public static final String WIN_77 = "Win";
	public static final String EMPTY_78 = "";
	public static final String V6_6_1_79 = "6.6.1";
	public static final String CIRCLE_80 = "Circle";
	public static final String V6_3_5_81 = "6.3.5";
	public static final String EMPTY_82 = "";
	public static final String SMASK_83 = "SMask";
	public static final String EMPTY_84 = "";
	public static final String WATERMARK_85 = "Watermark";
	public static final String COLLECTION_86 = "Collection";
	public static final String ANTIALIAS_87 = "AntiAlias";
	public static final String EMPTY_88 = "";
	public static final String AUTHOR_89 = "Author";
	public static final String EMPTY_90 = "";
	public static final String SPLIT_91 = "Split";
	public static final String MISSINGWIDTH_92 = "MissingWidth";
	public static final String RANGE_93 = "Range";
	public static final String EMPTY_94 = "";
	public static final String ACTION_95 = "Action";
	public static final String EMPTY_96 = "";
	public static final char CHAR_97 = '\n';
	public static final String NEWWINDOW_98 = "NewWindow";
	public static final String NEXT_99 = "Next";
	public static final String OPT_100 = "Opt";
	public static final String FIRSTCHAR_101 = "FirstChar";
	public static final String EMPTY_102 = "";
	public static final String COLORSPACE_103 = "ColorSpace";
	public static final String EMPTY_104 = "";
	public static final String DECODE_105 = "Decode";
	public static final String EMPTY_106 = "";
	public static final String EMPTY_107 = "";
	public static final String CONTACTINFO_108 = "ContactInfo";
	public static final String RENDITIONS_109 = "Renditions";
	public static final String EMPTY_110 = "";
	public static final String DEST_111 = "Dest";
	public static final String LAST_112 = "Last";
	public static final String EMPTY_113 = "";
	public static final String CMAP_114 = "CMap";
	public static final String V6_7_3_115 = "6.7.3";
	public static final String MATRIX_116 = "Matrix";
	public static final String ISMAP_117 = "IsMap";
	/**
	 * Evaluates to 52,428,800 (50 × 1024 × 1024). The product fits easily in an int, whose limit
	 * is about 2.1 billion.
	 */
	public static final int INT_118 = 50 * 1024 * 1024;
	public static final String STRF_119 = "StrF";
	public static final String REF_120 = "Ref";
	public static final String EMPTY_121 = "";
	public static final String FONTFAMILY_122 = "FontFamily";
	public static final char CHAR_123 = '>';
	public static final String CIDFONTTYPE0_124 = "CIDFontType0";
	public static final String BOX_125 = "Box";
	public static final String CODE_126 = "Code";
	public static final String MAXWIDTH_127 = "MaxWidth";
	public static final String XREF_128 = "XRef";
	public static final String V6_3_4_129 = "6.3.4";
	public static final String CAP_130 = "Cap";
	public static final String EMPTY_131 = "";
	public static final String EMPTY_132 = "";
	public static final String EMPTY_133 = "";
	public static final String FREETEXT_134 = "FreeText";
	public static final String OPENACTION_135 = "OpenAction";
	public static final String EMPTY_136 = "";
	public static final String HEIGHT_137 = "Height";
	public static final String EMPTY_138 = "";
	public static final String EMPTY_139 = "";
	public static final String EMPTY_140 = "";
	public static final String EMPTY_141 = "";
	public static final String LASTPAGE_142 = "LastPage";
	public static final String TYPE_143 = "Type";
	public static final String EMPTY_144 = "";
	public static final String EMPTY_145 = "";
	public static final String CLAUSE_146 = "Clause";
	public static final String DCTDECODE_147 = "DCTDecode";
	public static final String EMPTY_148 = "";
	public static final String EMPTY_149 = "";
	public static final String EMPTY_150 = "";
	public static final String EMPTY_151 = "";

	/**
	 * A zero-length array. Unlike the constants around it, this field is not final, so any code
	 * can reassign the reference, while the array itself has no elements to change.
	 */
	public static char[] EMPTY_CHARS_152 = new char[]{};
	public static final String EMPTY_153 = "";
	public static final String REGISTRY_154 = "Registry";
	public static final String METADATA_155 = "Metadata";
	public static final String LENGTH_156 = "Length";
	public static final String EMPTY_157 = "";
	public static final String EMPTY_158 = "";
	public static final String EMPTY_159 = "";
	public static final String SETSTATE_160 = "SetState";
	public static final String NATIVEFUNCTIONS_161 = "nativeFunctions";
	public static final String WHITEPOINT_162 = "WhitePoint";
	public static final String FONTBBOX_163 = "FontBBox";
	public static final String V6_7_11_164 = "6.7.11";
	public static final String PDFAID_165 = "pdfaid";
	public static final String IMAGEMASK_166 = "ImageMask";
	public static final String DOMAIN_167 = "Domain";
	public static final String OPENTYPE_168 = "OpenType";
	public static final String V6_7_2_169 = "6.7.2";
	public static final String JBIG2DECODE_170 = "JBIG2Decode";
	public static final String EMPTY_171 = "";
	public static final String EMPTY_172 = "";
	public static final String EMPTY_173 = "";
	public static final String EMPTY_174 = "";
	public static final String ENDSTREAM_175 = "endstream";
	public static final String RESETFORM_176 = "ResetForm";
	public static final String EMPTY_177 = "";
	public static final String CAPHEIGHT_178 = "CapHeight";
	public static final String PARAMS_179 = "Params";
	public static final String STARTXREF_180 = "startxref";
	public static final String MAXLEN_181 = "MaxLen";
	public static final String FILESPEC_182 = "Filespec";
	public static final String EOF_183 = "%%EOF";
	public static final String BLACKPOINT_184 = "BlackPoint";
	public static final String NORMAL_185 = "Normal";
	public static final String V6_2_5_186 = "6.2.5";
	public static final String EMPTY_187 = "";
	public static final String COUNT_188 = "Count";
	public static final String VIEWERPREFERENCES_189 = "ViewerPreferences";
	public static final String LAUNCH_190 = "Launch";
	public static final String EMPTY_191 = "";
	public static final String EMPTY_192 = "";
	public static final String V6_7_5_193 = "6.7.5";
	public static final String EMPTY_194 = "";
	public static final String PATTERN_195 = "Pattern";
	public static final String PAGELAYOUT_196 = "PageLayout";
	public static final String LOG_197 = "Log";
	public static final String THREADS_198 = "Threads";
	public static final String PAGELABELS_199 = "PageLabels";
	public static final String EMPTY_200 = "";
	public static final String PDF_PRODUCER_201 = "pdf:Producer";
	public static final String EMPTY_202 = "";
	public static final String EMPTY_203 = "";
	public static final String ENCODING_204 = "encoding";
	public static final String TEXT_205 = "Text";
	public static final String HEADER_206 = "Header";
	public static final String EMPTY_207 = "";
	public static final String SOUND_208 = "Sound";
	public static final String V6_8_3_3_209 = "6.8.3.3";
	public static final String INTERPOLATE_210 = "Interpolate";
	public static final char CHAR_211 = '#';
	public static final String FIGURE_212 = "Figure";
	public static final String XMP_CREATOR_TOOL_213 = "xmp:CreatorTool";
	public static final String EMPTY_214 = "";
	public static final String FORM_93 = "Form";
	public static final String EMPTY_94_B = "";
	public static final String CREATOR_95 = "Creator";
	public static final String OFF_96 = "OFF";
	public static final String FONTFILE2_215 = "FontFile2";
	public static final String LENGTH1_97 = "Length1";
	public static final String WARICHU_216 = "Warichu";
	public static final String V6_2_3_217 = "6.2.3";
	public static final String CONFORMANCE_98 = "conformance";
	public static final String EMPTY_99 = "";
	public static final String EMPTY_100 = "";
	public static final String EMPTY_218 = "";
	public static final String YES_219 = "Yes";
	public static final String STARTREF_101 = "startref";
	public static final String V6_2_4_102 = "6.2.4";
	public static final String OUTPUTCONDITIONIDENTIFIER_220 = "OutputConditionIdentifier";
	public static final String PATTERNTYPE_103 = "PatternType";
	public static final String ROLEMAP_104 = "RoleMap";
	public static final String EMPTY_221 = "";
	public static final String POLYLINE_105 = "PolyLine";
	public static final String WARNING_106 = "Warning";
	public static final String DIFFERENCES_107 = "Differences";
	public static final String CONVERSION_222 = "Conversion";
	public static final String IMAGEI_108 = "ImageI";
	public static final String EMPTY_109 = "";
	public static final String EMPTY_223 = "";
	public static final String DEVICERGB_110 = "DeviceRGB";
	public static final String BLINDS_111 = "Blinds";
	public static final String BYTES_112 = "bytes";
	public static final String V6_5_3_224 = "6.5.3";
	public static final String EMPTY_225 = "";
	public static final String COORDS_226 = "Coords";
	public static final String JAVASCRIPT_113 = "JavaScript";
	public static final String TILINGTYPE_114 = "TilingType";
	public static final String EMPTY_227 = "";
	public static final String XMP_CREATEDATE_115 = "xmp:CreateDate";
	public static final String EMPTY_116 = "";
	public static final String ROOT_228 = "Root";
	public static final String REVERSEDCHARS_117 = "ReversedChars";
	public static final String CHECKSUM_229 = "CheckSum";
	public static final String SHADING_118 = "Shading";
	public static final String DATE_119 = "Date";
	public static final String PDF_230 = "PDF";
	public static final String TWO_120 = "2";
	public static final String V6_2_8_121 = "6.2.8";
	public static final String EMPTY_231 = "";
	public static final String EMPTY_232 = "";
	public static final String DICT_END_122 = ">>";
	public static final String EMPTY_233 = "";
	public static final char CHAR_234 = '\\';
	public static final String FONTS_235 = "Fonts";
	public static final String DICT_START_123 = "<<";
	public static final String EMPTY_124 = "";
	public static final char CHAR_236 = '<';
	public static final String EMPTY_237 = "";
	public static final String EMPTY_125 = "";
	public static final String PLUS_126 = "+";
	public static final String VERTICES_238 = "Vertices";
	public static final String EMPTY_127 = "";
	public static final String BASEENCODING_239 = "BaseEncoding";
	public static final String EMPTY_128 = "";
	public static final String NULL_240 = "null";
	public static final String WRONG_OBJECT_FORMAT_129 = "Wrong object format.";
	public static final String EMPTY_130 = "";
	public static final String KEYWORDS_131 = "Keywords";
	public static final String EMPTY_241 = "";
	public static final String DESTOUTPUTPROFILE_242 = "DestOutputProfile";
	public static final String FIELD_132 = "Field";
	public static final String TYPE0_133 = "Type0";
	public static final String EMPTY_134 = "";
	public static final String POPUP_243 = "Popup";
	public static final String PREV_244 = "Prev";
	public static final String FONTNAME_135 = "FontName";
	public static final String OPERATION_136 = "Operation";
	public static final String EMPTY_245 = "";
	public static final String TITLE_246 = "Title";
	public static final String ISSUES_247 = "Issues";
	public static final String BORDER_248 = "Border";
	public static final String LINE_249 = "Line";
	public static final String COMPATIBLE_250 = "Compatible";
	public static final String EMPTY_137 = "";
	public static final String EMBEDDEDFILE_251 = "EmbeddedFile";
	public static final String EMPTY_138_B = "";
	public static final String FLATEDECODE_252 = "FlateDecode";
	public static final String EMPTY_139_B = "";
	public static final String EMPTY_140_B = "";
	public static final String EMPTY_253 = "";
	public static final String EMPTY_141_B = "";
	public static final String SQUARE_142 = "Square";
	public static final String EMPTY_254 = "";
	public static final String CMAPNAME_255 = "CMapName";
	public static final String EMPTY_256 = "";
	public static final String DOT_257 = ".";
	public static final String ITALICANGLE_258 = "ItalicAngle";
	public static final String EMPTY_143 = "";
	public static final String DESC_259 = "Desc";
	public static final String ANNOT_260 = "Annot";
	public static final String DEVICEGRAY_144 = "DeviceGray";
	public static final String POLYGON_261 = "Polygon";
	public static final String PDF_KEYWORDS_262 = "pdf:Keywords";
	public static final String DC_CREATOR_263 = "dc:creator";
	public static final String LIMITS_264 = "Limits";
	public static final char CHAR_145 = '[';
	public static final String MATTE_146 = "Matte";
	public static final char CHAR_147 = ')';
	public static final String STAMP_265 = "Stamp";
	public static final String PAGEMODE_266 = "PageMode";
	public static final String BITSPERSAMPLE_267 = "BitsPerSample";
	public static final String EMPTY_148_B = "";
	public static final String PROCSET_149 = "ProcSet";
	public static final String THREAD_268 = "Thread";
	public static final String CROPBOX_269 = "CropBox";
	public static final int INT_270 = 4;
	public static final String ACROFORM_150 = "AcroForm";
	public static final String EMPTY_271 = "";
	public static final String STEMV_272 = "StemV";
	public static final String VALIDATION_151 = "Validation";
	public static final String MOVIE_152 = "Movie";
	public static final String EMPTY_153_B = "";
	public static final String EMPTY_273 = "";
	public static final String SUBFILTER_274 = "SubFilter";
	public static final String SMASKINDATA_275 = "SMaskInData";
	public static final String FIRST_276 = "First";
	public static final String EMPTY_154 = "";
	public static final String EMPTY_277 = "";
	public static final String EMPTY_155 = "";
	public static final String CHARSET_156 = "CharSet";
	public static final String DISSOLVE_278 = "Dissolve";
	public static final String FONT_279 = "Font";
	public static final String EMPTY_280 = "";
	public static final String EMPTY_157_B = "";
	public static final String NAMES_158 = "Names";
	public static final String UNDERLINE_281 = "Underline";
	public static final String V6_7_7_159 = "6.7.7";
	public static final String BITSPERCOORDINATE_282 = "BitsPerCoordinate";
	public static final String XSYMHEIGHT_283 = "XSymHeight";
	public static final String CONVERTABLE_160 = "Convertable";
	public static final String STANDARD_284 = "Standard";
	public static final String PARENTTREE_285 = "ParentTree";
	public static final String OBJ_286 = "obj";
	public static final String PAINTTYPE_161 = "PaintType";
	public static final String EMPTY_162 = "";
	public static final String TRUETYPE_163 = "TrueType";
	public static final String EMPTY_287 = "";
	public static final String EMPTY_288 = "";
	public static final String LINK_164 = "Link";
	public static final String TRIMBOX_165 = "TrimBox";
	public static final char CHAR_166 = '.';
	public static final String ASCENT_167 = "Ascent";
	public static final char CHAR_168 = '\r';
	public static final String CIDSYSTEMINFO_289 = "CIDSystemInfo";
	public static final String EMPTY_290 = "";
	public static final String SUPPLEMENT_291 = "Supplement";
	public static final String EMPTY_169 = "";
	public static final String EMPTY_170 = "";
	public static final String PROPERTIES_292 = "Properties";
	public static final String SHADINGTYPE_171 = "ShadingType";
	public static final String RESOURCES_172 = "Resources";
	public static final String NONFULLSCREENPAGEMODE_293 = "NonFullScreenPageMode";
	public static final String EMPTY_294 = "";
	public static final String WIDTH_295 = "Width";
	public static final String SQUIGGLY_173 = "Squiggly";
	public static final String AVGWIDTH_296 = "AvgWidth";
	public static final String MARKINFO_297 = "MarkInfo";
	public static final String IMPORTDATA_174 = "ImportData";
	public static final String FROM_298 = "From";
	public static final String EMPTY_175 = "";
	public static final String STRUCTPARENT_299 = "StructParent";
	public static final String TRANS_300 = "Trans";
	public static final String EMPTY_301 = "";
	public static final int INT_302 = 2;
	public static final String LL_176 = "LL";
	public static final String STEMH_303 = "StemH";
	public static final String ADOBE_PUBSEC_177 = "Adobe.PubSec";
	public static final String EMPTY_178 = "";
	public static final String ENCRYPTMETADATA_179 = "EncryptMetadata";
	public static final String TRAILER_180 = "trailer";
	public static final String FONTDESCRIPTOR_304 = "FontDescriptor";
	public static final String OCPROPERTIES_305 = "OCProperties";
	public static final String PAGES_181 = "Pages";
	public static final String EMPTY_182 = "";
	public static final String VERSION_306 = "Version";
	public static final String V6_6_2_183 = "6.6.2";
	public static final String FIRSTPAGE_184 = "FirstPage";
	public static final String ENCRYPT_307 = "Encrypt";
	public static final String CLEAR_185 = "clear";
	public static final String RESOLUTION_186 = "Resolution";
	public static final String BOUNDS_308 = "Bounds";
	public static final String EMPTY_309 = "";
	public static final String EMPTY_187_B = "";
	public static final String EMPTY_310 = "";
	public static final String CAPTION_188 = "Caption";
	public static final String COLON_189 = ":";
	public static final String STYLE_190 = "Style";
	public static final String CIDFONTTYPE0C_311 = "CIDFontType0C";
	public static final String ROTATE_191 = "Rotate";
	public static final String TARGET_312 = "Target";
	public static final String RENDITION_313 = "Rendition";
	public static final String GENERIC_RGB_PROFILE_192 = "Generic RGB Profile";
	public static final String HTTP_WWW_COLOR_ORG_314 = "http://www.color.org";
	public static final String XMP_MODIFYDATE_315 = "xmp:ModifyDate";
	public static final String IMAGEB_193 = "ImageB";
	public static final String GAMMA_316 = "Gamma";
	public static final String SOLIDITIES_194 = "Solidities";
	public static final String BOXCOLORINFO_317 = "BoxColorInfo";
	public static final String RGB_195 = "RGB";
	public static final String EMPTY_318 = "";
	public static final String MMTYPE1_196 = "MMType1";
	public static final String EMPTY_197 = "";
	public static final String DESCENT_319 = "Descent";
	public static final String IMAGE_198 = "Image";
	public static final String EMPTY_199 = "";
	public static final String PAGE_200 = "Page";
	public static final String EMPTY_201 = "";
	public static final String WIPE_202 = "Wipe";
	public static final String SCREEN_203 = "Screen";
	public static final String EMPTY_320 = "";
	public static final String SET_321 = "set";
	public static final String EMPTY_204 = "";
	public static final String EMPTY_322 = "";
	public static final String OPEN_205 = "Open";
	public static final String CATALOG_323 = "Catalog";
	public static final String SUBTYPE2_324 = "Subtype2";
	public static final String WIDTHS_206 = "Widths";
	public static final String MARKED_325 = "Marked";
	public static final String PERMS_207 = "Perms";
	public static final String EMPTY_326 = "";
	public static final String XSTEP_327 = "XStep";
	public static final String OUTLINES_208 = "Outlines";
	public static final String EMPTY_209 = "";
	public static final String V6_1_2_210 = "6.1.2";
	public static final String BIBENTRY_328 = "BibEntry";
	public static final String INTENT_329 = "Intent";
	public static final String DOCOPEN_330 = "DocOpen";
	public static final String EMPTY_331 = "";
	public static final String ALTERNATES_211 = "Alternates";
	public static final String TYPE1_212 = "Type1";
	public static final char CHAR_213 = '(';
	public static final String EMPTY_214_B = "";
	public static final String GLITTER_332 = "Glitter";
	public static final int INT_215 = 0x0;
	public static final String V6_3_3_3_333 = "6.3.3.3";
	public static final String EMPTY_334 = "";
	public static final String ALTERNATE_335 = "Alternate";
	public static final String EMPTY_216 = "";
	public static final String EMPTY_217 = "";
	public static final String FONTFILE_336 = "FontFile";
	public static final String ONE_218 = "1";
	public static final String AA_337 = "AA";
	public static final String DESCENDANTFONTS_338 = "DescendantFonts";
	public static final String V6_8_2_2_79 = "6.8.2.2";
	public static final String SIZE_80 = "Size";
	public static final String PRINTINGORDER_81 = "PrintingOrder";
	public static final String EMPTY_15 = "";
	public static final char CHAR_82 = ']';
	public static final String XOBJECT_83 = "XObject";
	public static final int INT_16 = 0x4;
	public static final String FUNCTION_84 = "Function";
	public static final String PAGINATION_17 = "Pagination";
	public static final String NUMS_85 = "Nums";
	public static final String FONTFILE3_86 = "FontFile3";
	public static final String LINEARIZED_18 = "Linearized";
	public static final String BITSPERCOMPONENT_19 = "BitsPerComponent";
	public static final String EMPTY_87 = "";
	public static final String BTN_20 = "Btn";
	public static final String V6_5_2_88 = "6.5.2";
	public static final String LZWDECODE_89 = "LZWDecode";
	public static final String HIGHLIGHT_21 = "Highlight";
	public static final String EMPTY_90_B = "";
	public static final String V6_2_6_54 = "6.2.6";
	public static final String LANG_55 = "Lang";
	public static final String FILTER_56 = "Filter";
	public static final String EMPTY_PLAIN_A = "";
	public static final String EMPTY_2_B = "";
	public static final String EMPTY_57_B = "";
	public static final String CONTENTS_3 = "Contents";
	public static final String WMODE_4 = "WMode";
	/**
	 * Carriage return followed by line feed as one string. CHAR_45 and CHAR_73 hold the same two
	 * characters singly.
	 */
	public static final String CRLF_58 = "\r\n";
	public static final String RECT_59 = "Rect";
	public static final String CGATS_TR001_5 = "CGATS TR001";
	public static final char CHAR_6 = ' ';
	public static final String EMPTY_60 = "";
	public static final String SPAN_61 = "Span";
	public static final String XREF_NOT_FOUND_62 = "Cross reference table or cross reference stream not found";
	public static final String EMPTY_7 = "";
	public static final String V6_4_8 = "6.4";
	public static final String EMPTY_9 = "";
	public static final String EMPTY_63 = "";
	public static final String FONTWEIGHT_10 = "FontWeight";
	public static final String EMPTY_11 = "";
	public static final String SUBMITFORM_64 = "SubmitForm";
	public static final String CIDFONTTYPE2_12 = "CIDFontType2";
	public static final char CHAR_65 = '%';
	public static final String COMPONENTS_66 = "Components";
	public static final String DIRECTION_67 = "Direction";
	public static final String PDF_A_1_68 = "PDF/A-1";
	public static final String BASEFONT_69 = "BaseFont";
	public static final String EMPTY_13 = "";
	public static final String NEXTPAGE_14 = "NextPage";
	public static final String ANNEX_70 = "Annex";
	public static final String ACTUALTEXT_71 = "ActualText";
	public static final String XOBJECTS_72 = "xObjects";
	public static final String EMPTY_73 = "";
	public static final String EMPTY_74 = "";
	public static final String SEVERITY_75 = "Severity";
	public static final String EMBEDDEDFILES_76 = "EmbeddedFiles";
	public static final String STATEMODEL_77 = "StateModel";
	public static final String EMPTY_78_B = "";
	public static final String REGISTRYNAME_13 = "RegistryName";
	public static final String EMPTY_14 = "";
	public static final String STRIKEOUT_15 = "StrikeOut";
	public static final String PREVPAGE_16 = "PrevPage";
	public static final String BYTERANGE_17 = "ByteRange";
	public static final String EMPTY_18 = "";
	public static final String OUTPUTINTENTS_19 = "OutputIntents";
	public static final String HTTP_20 = "http";
	public static final String ENCODING_21 = "Encoding";
	public static final String EMPTY_22 = "";
	public static final String EMPTY_23 = "";
	public static final String ORDER_24 = "Order";
	public static final String THUMB_25 = "Thumb";
	public static final String ACTIONS_26 = "actions";
	public static final String V6_1_7_27 = "6.1.7";
	public static final String STREAM_28 = "stream";
	public static final String MIXINGHINTS_29 = "MixingHints";
	public static final String DC_SUBJECT_30 = "dc:subject";
	public static final String WIDGET_31 = "Widget";
	public static final String PRODUCER_32 = "Producer";
	public static final String JPXDECODE_33 = "JPXDecode";
	public static final String EMPTY_34 = "";
	public static final String FILEATTACHMENT_35 = "FileAttachment";
	public static final String PARENT_36 = "Parent";
	public static final String TYPE1C_37 = "Type1C";
	public static final String FONTSTRETCH_38 = "FontStretch";
	public static final String FDECODEPARAMS_39 = "FDecodeParams";
	public static final String EMPTY_40_B = "";
	public static final String OUTPUTINTENT_41 = "OutputIntent";
	public static final String SEPARATIONINFO_42 = "SeparationInfo";
	public static final String RUBY_43 = "Ruby";
	public static final String SUBTYPE_44 = "Subtype";
	public static final String USERUNIT_45 = "UserUnit";
	public static final String KIDS_46 = "Kids";
	public static final String EMPTY_47 = "";
	public static final String EMPTY_48 = "";
	public static final String V6_1_3_49 = "6.1.3";
	public static final String GROUP_50 = "Group";
	public static final String MODDATE_51 = "ModDate";
	public static final String TEMPLATEINSTANTIATED_52 = "TemplateInstantiated";
	public static final String URL_53 = "URL";
	public static final String PART = "part";
	public static final String ARTIFACT_2 = "Artifact";
	public static final String DC_TITLE_16 = "dc:title";
	public static final String FUNCTIONS_17 = "Functions";
	public static final String URI_18 = "URI";
	public static final String OBJECTID_3 = "ObjectID";
	public static final String TYPE3_4 = "Type3";
	public static final String IMAGEC_5 = "ImageC";
	public static final String QUOTE_57 = "Quote";
	public static final String BEAD_19 = "Bead";
	public static final String TRUE_6 = "true";
	public static final String EMPTY_20 = "";
	public static final String TABS_7 = "Tabs";
	public static final String PROCESS_8 = "Process";
	public static final String EMPTY_21 = "";
	public static final String TOUNICODE_22 = "ToUnicode";
	public static final String EMPTY_9_B = "";
	public static final String REFERENCE_23 = "Reference";
	public static final String ANNOTATIONS_10 = "Annotations";
	public static final String EMPTY_24 = "";
	public static final String MCID_25 = "MCID";
	public static final char CHAR_11 = 'R';
	public static final String EMPTY_26_B = "";
	public static final String XHEIGHT_27 = "XHeight";
	public static final String MEDIABOX_28 = "MediaBox";
	public static final int INT_29 = 12;
	public static final String VERTICESPERROW_30 = "VerticesPerRow";
	public static final String QUADPOINTS_12 = "QuadPoints";
	public static final String LEVEL1_5 = "Level1";
	public static final String EMPTY_31 = "";
	public static final String EMPTY_32 = "";
	public static final String EMPTY_33 = "";
	public static final String EMPTY_34_B = "";
	public static final String ORDERING_35 = "Ordering";
	public static final String YSTEP_36 = "YStep";
	public static final String OFF_37 = "Off";
	public static final String STATE_38 = "State";
	public static final String EMPTY_6 = "";
	public static final String COMPLIANCE_39 = "Compliance";
	public static final String SIGFLAGS_11 = "SigFlags";
	public static final String EMPTY_12 = "";
	public static final String EMPTY_13_B = "";
	public static final String EMPTY_3 = "";
	public static final String SUBJECT_4 = "Subject";
	public static final String AUTHEVENT_14 = "AuthEvent";
	public static final String OBJECTS_15 = "objects";
	public static final String BACKGROUND = "Background";
	public static final String ENCODE = "Encode";
	public static final String EMPTY_2 = "";
	public static final String NOTE_2 = "Note";
	public static final String V6_1_10_3 = "6.1.10";
	public static final String NAME_4 = "Name";
	public static final String ANNOTS_5 = "Annots";
	public static final String INCH_6 = "inch";

	/**
	 * An empty or null value never matches, even though String.indexOf would report position 0 for
	 * an empty needle. Otherwise the result is true when value occurs at any position, e.g.
	 * ("abcd", "bc") gives true.
	 */
	public static boolean containsText(String str, String value) {
		if (isNullOrEmpty(value)) {
			return false;
		}
		if (isNullOrEmpty(str)) {
			return false;
		}
		if (str.indexOf(value) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Evaluates a second-degree polynomial in c, m, y and k for each channel and writes the 0..255
	 * result into element 0 of r, g and b. These act as output parameters and need length at least
	 * one. With all inputs 0 only the constant terms remain, giving 255, 255, 255. With only k = 1
	 * the k terms give about 43.66, 46.46 and 52.54.
	 */
	public static void cmykToRgbPoly(double c, double m, double y, double k, double[] r, double[] g, double[] b) {
		r[0] = c * (-4.387332384609988 * c + 54.48615194189176 * m + 18.82290502165302 * y + 212.25662451639585 * k + -285.2331026137004)
				+ m * (1.7149763477362134 * m - 5.6096736904047315 * y + -17.873870861415444 * k - 5.497006427196366)
				+ y * (-2.5217340131683033 * y - 21.248923337353073 * k + 17.5119270841813)
				+ k * (-21.86122147463605 * k - 189.48180835922747) + 255.0;
		g[0] = c * (8.841041422036149 * c + 60.118027045597366 * m + 6.871425592049007 * y + 31.159100130055922 * k + -79.2970844816548)
				+ m * (-15.310361306967817 * m + 17.575251261109482 * y + 131.35250912493976 * k - 190.9453302588951)
				+ y * (4.444339102852739 * y + 9.8632861493405 * k - 24.86741582555878)
				+ k * (-20.737325471181034 * k - 187.80453709719578) + 255.0;
		b[0] = c * (0.8842522430003296 * c + 8.078677503112928 * m + 30.89978309703729 * y - 0.23883238689178934 * k + -14.183576799673286)
				+ m * (10.49593273432072 * m + 63.02378494754052 * y + 50.606957656360734 * k - 112.23884253719248)
				+ y * (0.03296041114873217 * y + 115.60384449646641 * k + -193.58209356861505)
				+ k * (-22.33816807309886 * k - 180.12613974708367) + 255.0;

		// Polynomial results can overshoot, so each channel is clamped to 0..255. The value stays
		// a double and is not rounded.
		r[0] = r[0] > 255 ? 255 : (r[0] < 0 ? 0 : r[0]);
		g[0] = g[0] > 255 ? 255 : (g[0] < 0 ? 0 : g[0]);
		b[0] = b[0] > 255 ? 255 : (b[0] < 0 ? 0 : b[0]);
	}

	/**
	 * The cursor lives in element 0 of a one-element array so that readByte and its caller share
	 * one position. Setting it to 0 rewinds the scan to the first byte.
	 */
	public static void resetCursor(int[] cursor_position) {
		cursor_position[0] = 0;
	}

	/**
	 * Builds a new bitmap from the color bytes of input and the top byte of the matching mask
	 * pixel, unmultiplies the result against matte, and then re-decodes it through ImageIO. The
	 * input is locked once, copied whole into a local array including row padding, and unlocked
	 * before encoding.
	 */
	public static AbstractImage applyImageMask(BitmapImage input, DecodedBitmap mask, byte[] matte) throws com.spire.ms.System.Exception {
		Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
		int w = input.getWidth(), h = input.getHeight();
		// Locks the full image with mode 1 and format code 2498570, the same codes the other pixel
		// helpers here pass. The lock is released by unlockRaster after the pixel loop.
		FlagValue data = input.lockRegion(rect, 1, 2498570);
		DecodedBitmap bitmap = new DecodedBitmap(w, h);
		// Evaluates to 0x00FFFFFF: (0xFF << 24) masked to 32 bits is 0xFF000000, and its
		// complement keeps the low three bytes. So c & d keeps the input's color bytes and mc & ~d
		// takes the mask's top byte. For example, c = 0xFF102030 and mc = 0x80FFFFFF combine to
		// 0x80102030.
		int d = ~((int)((0xFFL << 24) & 0x00000000FFFFFFFFL));
		int addp = (w * 4);
		// skipp is the padding at the end of each row: the stride minus 4 bytes per pixel. For
		// example, width 3 with stride 16 gives 4 padding bytes.
		int skipp = data.getStride() - addp;
		var ba = new byte[h * data.getStride()];
		// The whole locked buffer, padding included, is copied once, so the loop reads only the
		// local array.
		ArrayBufferAccess.readBytes(data.getBuffer(), ba, 0, ba.length);
		var ptr = 0;
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				// Bytes 0, 1 and 2 of each 4-byte pixel are read as b, g and r. The & 0xFF turns
				// signed Java bytes into values from 0 to 255.
				var b = ba[ptr] & 0xFF;
				var g = ba[ptr + 1] & 0xFF;
				var r = ba[ptr + 2] & 0xFF;
				var c = ArgbColor.fromRgb(r, g, b).toArgb();
			    
				// When this bounds test against the mask fails, the pixel takes the input color
				// with no mask byte and no matte step.
				if (y < mask.getWidth() && x < mask.getHeight())
				{
					
					var mc = mask.getPixel(x, y).toArgb();
					var bc = ArgbColor.fromGray(c & d | mc & ~d);
		
					// applyMatte leaves the color unchanged when matte is null or the combined
					// alpha is 0.
					var bcmatte = applyMatte(bc, matte);
					bitmap.setPixel(x, y, bcmatte);
				}
				else
				{
					bitmap.setPixel(x, y, ArgbColor.fromGray(c));
				}
	
		
				// ptr moves 4 bytes per pixel and skipp more at each row end, so it always points
				// at the first byte of the next pixel in ba.
				ptr += 4;
			}
	
			ptr += skipp;
		}
	
		input.unlockRaster(data);

        
		// The built bitmap is encoded to a stream and read back with ImageIO. Any exception from
		// encoding or decoding makes the method return null, so callers must accept a null image.
		try
		{
			var bi = StreamBase.asInputStream(bitmap.toStream());
			return BitmapImage.wrap(ImageIO.read(bi));
		}
		catch (Exception x)
		{ 
			return null;
		}
	}
	
    /**
     * Returns the byte at the shared cursor and advances the cursor by one. For an empty array, or
     * a cursor equal to the length, it returns -1 without moving. A stored 0xFF byte also reads as
     * -1, so hasMoreBytes is needed to tell real data from the end. A cursor past the length is
     * not checked and throws ArrayIndexOutOfBoundsException.
     */
    public static byte readByte(byte[] internal_sb, int[] cursor_position) {
    	if (internal_sb.length == 0) {
    		return -1;
    	}
    	
    	if (cursor_position[0] == internal_sb.length) {
    		return -1;
    	}
    	
    	// The post-increment returns the byte at the old position and then moves the shared
    	// cursor, so consecutive calls walk the array in order.
    	return internal_sb[cursor_position[0]++];
    }

	/**
	 * Note the parameter order: c, y, m, k. Each product such as nc * ny * nm * nk is the weight
	 * of one corner of the 0..1 CMYK cube, and it is added with that corner's fixed RGB color. The
	 * result is a weighted blend with channels on a 0..1 scale, not 0..255, and it is not clamped.
	 */
	public static void cmykToRgbDouble(double c, double y, double m, double k, double[] r, double[] g, double[] b) {
		// Pure black is returned directly as 0, 0, 0. Through the blend below, k = 1 alone would
		// give 0.1373, 0.1216 and 0.1255 instead.
		if (c == 0 && y == 0 && m == 0 && k == 1)
		{
			r[0] = g[0] = b[0] = 0;
			return;
		}


		// The complements are the weights of the zero side of each axis. For inputs in 0..1 the
		// sixteen corner weights add up to 1.
		double nc = (1 - c);
		double ny = (1 - y);
		double nm = (1 - m);
		double nk = (1 - k);

		// The all-zero corner is white, so it adds its full weight to all three channels. With c =
		// m = y = k = 0 that weight is 1 and the result is 1, 1, 1.
		b[0] = g[0] = r[0] = nc * ny * nm * nk;

		r[0] += 0.1373 * (nc * ny * nm * k);
		g[0] += 0.1216 * (nc * ny * nm * k);
		b[0] += 0.1255 * (nc * ny * nm * k);

		// A corner that lists no term for a channel adds nothing to it. With m = 1 alone, r = 1
		// and g = 0.9490, and b gets no term, so it stays 0.
		r[0] += nc * ny * m * nk;
		g[0] += 0.9490 * (nc * ny * m * nk);

		r[0] += 0.1098 * (nc * ny * m * k);
		g[0] += 0.1020 * (nc * ny * m * k);

		r[0] += 0.9255 * (nc * y * nm * nk);
		b[0] += 0.5490 * (nc * y * nm * nk);

		r[0] += 0.1412 * (nc * y * nm * k);

		r[0] += 0.9294 * (nc * y * m * nk);
		g[0] += 0.1098 * (nc * y * m * nk);
		b[0] += 0.1412 * (nc * y * m * nk);

		r[0] += 0.1333 * (nc * y * m * k);

		// Corners with c = 1 start here. With c = 1 and the rest 0, only this weight remains, at
		// 1, giving 0, 0.6784 and 0.9373.
		g[0] += 0.6784 * (c * ny * nm * nk);
		b[0] += 0.9373 * (c * ny * nm * nk);

		g[0] += 0.0588 * (c * ny * nm * k);
		b[0] += 0.1412 * (c * ny * nm * k);

		g[0] += 0.6510 * (c * ny * m * nk);
		b[0] += 0.3137 * (c * ny * m * nk);

		g[0] += 0.0745 * (c * ny * m * k);

		r[0] += 0.1804 * (c * y * nm * nk);
		g[0] += 0.1922 * (c * y * nm * nk);
		b[0] += 0.5725 * (c * y * nm * nk);

		b[0] += 0.0078 * (c * y * nm * k);

		r[0] += 0.2118 * (c * y * m * nk);
		g[0] += 0.2119 * (c * y * m * nk);
		b[0] += 0.2235 * (c * y * m * nk);
	}

	/**
	 * Tokenizes a path string and accepts only move, line and close commands. Any C, c, S, s, V,
	 * F, H, A or a clears valid, stops parsing and returns false. If parsing succeeds, the method
	 * returns true only when all collected points share one x value or one y value.
	 */
	public static boolean isValidPathData(String pathData) {
		// Leading and trailing whitespace is removed before the tokenizer is built and positioned
		// at the start.
		pathData = StringHelper.trimWhitespace(pathData);
		PathTokenizer data = new PathTokenizer(pathData);
		data.seek(0);

		FloatPoint current = FloatPoint.zero();
		FloatPoint subPath = FloatPoint.zero();
		PdfPath2 gp = new PdfPath2();
		int prev = 0;
		FloatPoint.zero();
		boolean valid = true;
		int szChar = 0;

		// The loop stops when nextChar returns 0, or as soon as a rejected command clears valid.
		// Letters with no case, including lowercase v, f and h, are skipped without changing
		// state.
		while ((szChar = data.nextChar()) != 0 && valid) {
			switch (szChar) {
				case 'm':
				case 'M':
					boolean madevalue = false;
					FloatPoint[] oMA = new FloatPoint[1];
					// tryReadPoint fills oMA[0] and reports success. On failure, current and
					// subPath keep their old values and no pending move is marked.
					madevalue = data.tryReadPoint(oMA);
					FloatPoint m = oMA[0];
					if (madevalue) {
						gp.markPendingMove();
						// Coordinates pass through roundPoint, which scales them by 72/96, and a
						// relative m then adds the current point. For example, with current at
						// (10, 10), m 6 0 scales to (4.5, 0) and lands at (14.5, 10).
						m = JsonUtils.roundPoint(m);
						if (szChar == 'm')
							m = new FloatPoint(m.getX() + current.getX(), m.getY() + current.getY());
						current = m;
						// subPath remembers the start of the figure so that a later z or Z can
						// move current back to it.
						subPath = m;
					}
					prev = szChar;
					break;
				case 'l':
				case 'L':
					List<FloatPoint> l = new List<>();
					FloatPoint[] oLL = new FloatPoint[1];
					// oLL[0] is seeded so that the holder is non-null before the first read. The
					// inner loop consumes every point after the command; each point adds one
					// segment from the previous current point and then becomes the current point.
					m = new FloatPoint(0, 0);
					oLL[0] = m;
					while (data.tryReadPoint(oLL)) {
						m = oLL[0];
						m = JsonUtils.roundPoint(m);
						// A relative l is added to the current point after scaling, so a run of l
						// points accumulates step by step.
						if (szChar == 'l')
							m = new FloatPoint(current.getX() + m.getX(), current.getY() + m.getY());

						gp.addLineSegment(current, m);

						current = m;
					}
					prev = szChar;
					break;
				case 'c':
				case 'C':
					valid = false;
					break;
				case 's':
				case 'S':
					valid = false;
					break;
				case 'V':
					valid = false;
					break;
				case 'F':
					valid = false;
					break;
				case 'H':
					valid = false;
					break;
				case 'A':
				case 'a':
					valid = false;
					break;
				case 'z':
				case 'Z':
					// When the tokenizer reports a pending close, the figure is closed. Otherwise
					// the path is finished and current returns to the subpath start.
					if (data.hasPendingClose()) {
						gp.closeFigure();
					}
					else {
						gp.finishPath();

						current = subPath;
						prev = szChar;
					}
					break;
			}
		}

		// A rejected path is disposed before returning. The success path also disposes it, but
		// only after reading its points.
		if (!valid) {
			gp.dispose();
			return false;
		}

		boolean sameX = true;
		boolean sameY = true;
		FloatPoint[] points = gp.getPoints();
		gp.dispose();

		// Each loop compares every point with the first and stops at the first mismatch. For
		// example, points (0, 0), (0, 5) and (0, 9) keep sameX true and clear sameY.
		for (FloatPoint p4 : points) {
			if (points[0].getX() != p4.getX()) {
				sameX = false;
				break;
			}
		}

		for (FloatPoint p4 : points) {
			if (points[0].getY() != p4.getY()) {
				sameY = false;
				break;
			}
		}

		// Only paths whose points all share one x or one y value pass
		if (!sameX && !sameY) {
			return false;
		}
		else {
			return true;
		}
	}
	
	/**
	 * Locks the whole bitmap with mode 2 and its own encoding type, then copies the raw rows,
	 * stride padding included, into a new array. It returns that array after the change below has
	 * been written back into the bitmap. The bitmap needs at least six rows and a stride above 5,
	 * or the index throws ArrayIndexOutOfBoundsException.
	 */
	private byte[] getPixelBytes(BitmapImage bitmap){
		Rect nr = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        FlagValue bits = bitmap.lockRegion(nr, 2, bitmap.getEncodingType()); 
        // The size is height times stride, so the padding bytes at the end of each row are part of
        // the copy.
        byte[] pixel = new byte[bits.getHeight() * bits.getStride()];
        
        ArrayBufferAccess.readBytes(bits.getBuffer(), pixel, 0, pixel.length); 
        
        // Marks one byte in row 5 and writes the buffer back
        pixel[5 * bits.getStride() + 5] = 1; 
        ArrayBufferAccess.writeBytes(pixel, 0, bits.getBuffer(), pixel.length); 
        bitmap.unlockRaster(bits);
        
        return pixel;
	}

	/**
	 * Keeps only the low 8 bits of each char, one byte per char, so any character above 255 loses
	 * its high byte. 'A' (65) stays 65, U+00E9 becomes 0xE9 and U+20AC becomes 0xAC. Null input
	 * gives null, and the empty string gives an empty array.
	 */
	public static byte[] toBytes(String input) {
		if (input == null) {
			return null;
		}

		int ilen = input.length();
		byte[] result = new byte[ilen];

		for (int i = 0; i < ilen; i++) {
			result[i] = (byte)input.charAt(i);
		}

		return result;
	}

	/**
	 * Copies byte 3 of every 4-byte source pixel into a one-byte-per-pixel destination bitmap
	 * created with format code 198659. image must be castable to BitmapImage, and the source is
	 * read with its own encoding type.
	 */
	public static BitmapImage applyAlphaImage(AbstractImage image) {    	
		BitmapImage smask = VariantConverter.castTo(image, BitmapImage.class);
		int width = image.getWidth(), height = image.getHeight();

		BitmapImage dst = new BitmapImage(width, height, 198659);

		Rect rect = new Rect(0, 0, width, height);
		FlagValue sdata = smask.lockRegion(rect, 3, image.getEncodingType());
		FlagValue ddata = dst.lockRegion(rect, 3, dst.getEncodingType());


		HandleValue db = ddata.getBuffer();
		HandleValue sb = sdata.getBuffer();

		int d = 0;
		int szBuf = width * height * 4;
		int ds = ddata.getStride();
		int ss = sdata.getStride();

		int addp = (dst.getWidth());
		int skipp = ds - addp;

		int baseoffs = 0;

		for (int y = 0; y < height; y++) {
			// x steps through the row 4 bytes at a time and reads byte x + 3 from the row start
			// baseoffs. Meanwhile d moves one destination byte per pixel.
			for (int x = 0, t_4 = (width * 4); x < t_4; x += 4) {
				int alpha = ArrayBufferAccess.readByteAt(sb, baseoffs + x + 3);

				// A zero value is not written, so that destination byte keeps whatever the new
				// bitmap's buffer already held.
				if (alpha != 0) {
					ArrayBufferAccess.writeByteAt(db, d, (byte)alpha);
				}

				d++;
			}

			// At the row end, d jumps over the destination padding of ds minus width bytes; for
			// example, width 5 with stride 8 skips 3 bytes. When the stride equals the width,
			// nothing is skipped.
			if (ds != width) {
				d += skipp;
			}

			// The source row start advances by the source's own stride, so source padding is never
			// read as pixels.
			baseoffs += ss;
		}

		// Both locked regions are released before the destination is returned.
		dst.unlockRaster(ddata);
		smask.unlockRaster(sdata);

		return dst;
	}
	
    /**
     * Looks up keyName first in pdfObject as a dictionary, or, if pdfObject is a reference, in the
     * dictionary it points to. If that fails and pdfObject is an array, the first element,
     * directly or through a reference, is tried as the dictionary. Returns null when no step finds
     * the key.
     */
    public static PdfObject2 lookupEntry(PdfObject2 pdfObject, String keyName) throws com.spire.ms.System.Exception {
    	PdfDictionary dictionary = VariantConverter.castTo(pdfObject, PdfDictionary.class);
		if (dictionary == null)
		{
			PdfReference2 refObject = VariantConverter.castTo(pdfObject, PdfReference2.class);
			if (refObject != null)
			{
				dictionary = VariantConverter.castTo(refObject.getReferenced(), PdfDictionary.class);
			}
		}

		if (dictionary != null && dictionary.hasKey(keyName))
		{
			return dictionary.get(keyName);
		}

		PdfArray baseArray = VariantConverter.castTo(pdfObject, PdfArray.class);
		if (baseArray != null)
		{
			PdfDictionary resourcesDict = null;
			// Only element 0 is examined; later elements of the array are never searched.
			if (baseArray.get(0) instanceof PdfDictionary)
			{
				resourcesDict = VariantConverter.castTo(baseArray.get(0), PdfDictionary.class);
			}
			else if (baseArray.get(0) instanceof PdfReference2)
			{
				resourcesDict = VariantConverter.castTo(VariantConverter.castTo(baseArray.get(0), PdfReference2.class).getReferenced(), PdfDictionary.class);
			}

			// This branch checks the raw entry map with a new PdfName2 key, unlike the hasKey and
			// get calls used on the direct dictionary above.
			if (resourcesDict != null && resourcesDict.getEntries().containsKey(new PdfName2(keyName)))
				return (PdfObject2) resourcesDict.getEntries().get_Item(new PdfName2(keyName));
		}
		return null;
	}

	/**
	 * Undoes premultiplication against a matte color. Each channel becomes matte + (color − matte)
	 * × 255 / alpha, clamped to 0..255 and truncated to int, and the alpha is kept. For alpha 128,
	 * red 100 and matte red 50: 50 + 50 × 1.992 = 149.6, stored as 149. A null matte or a zero
	 * alpha returns c unchanged, and matte needs at least three entries.
	 */
	public static ArgbColor applyMatte(ArgbColor c, byte[] matte) {
		var result = c;

		if (matte != null)
		{
			int alpha = c.getAlpha() & 255;

			if (alpha != 0)
			{
				// Matte bytes are signed in Java. The & 255 below reads them as 0..255, so
				// (byte)200 counts as 200 rather than −56.
				int mr = matte[0];
				int mg = matte[1];
				int mb = matte[2];

				// Division by zero cannot occur here, because the alpha != 0 test above excludes
				// it. With alpha 255 the factor is 1 and the color is unchanged.
				float unpremulFactor = 255f / (alpha & 255);

				float fr = (c.getRed() & 255) - (mr & 255);
				float fg = (c.getGreen() & 255) - (mg & 255);
				float fb = (c.getBlue() & 255) - (mb & 255);

				fr = (mr & 255) + fr * unpremulFactor;
				fg = (mg & 255) + fg * unpremulFactor;
				fb = (mb & 255) + fb * unpremulFactor;

				fr = fr <= 0 ? 0 : fr >= 255 ? 255 : fr;
				fg = fg <= 0 ? 0 : fg >= 255 ? 255 : fg;
				fb = fb <= 0 ? 0 : fb >= 255 ? 255 : fb;

				result = ArgbColor.fromArgb(alpha, (int)fr, (int)fg, (int)fb);
			}
		}

		return result;
	}
	
	public static double toRadians(double angdeg)
	{
		// Multiplies by π/180, so 180 degrees gives π and 90 gives about 1.5708.
		final double degToRad = Math.PI / 180.0D;
		return degToRad * angdeg;
	}

	/**
	 * Copies the whole stream into memory and writes it to a new file. The folder is named from
	 * the running process's main module base name, the text from resolveText calls and the current
	 * short date; the file name adds the current long time with colons removed. A null stream
	 * returns at once, and any exception of the library's Exception type is caught and dropped, so
	 * a failure is never reported to the caller.
	 */
	public static void writeLog(StreamBase stream) throws com.spire.ms.System.Exception {
		try {
			if (stream == null)
			{
				return;
			} 
			// The buffer is sized from getLength and filled with one read call from the stream's
			// current position. Both lengths are cast to int.
			var bytes = new byte[(int)stream.getLength()];
			stream.read(bytes, 0, (int)stream.getLength());
			String date = DateTime.getNow().toShortDateString();
			// Dashes, slashes and dots are stripped, so separators from different date formats
			// never reach the folder name.
			date = date.replace("-", "");
			date = date.replace("/", "");
			date = date.replace(".", "");
			String folder = FileNameUtils.baseName(com.spire.ms.System.Diagnostics.Process.getCurrentProcess().getMainModule().getFileName());

			folder = folder + PdfComplexColor.resolveText("") + date + TextResources.resolveText("");

			// The folder is created only when it does not exist yet, so repeated calls on the same
			// day reuse it.
			if (!FileUtils.isDirectory2(folder))
			{
				FileUtils.createDirectory(folder);
			}

			String time = DateTime.getNow().toLongTimeString();
			time = time.replace(":", "");
			// The time with colons removed names the file, so two calls within the same second
			// build the same path.
			var fs = new FileStream2(folder + PdfComplexColor.resolveText("") + time + TextResources.resolveText(""), 2);
			fs.write(bytes, 0, bytes.length);
			fs.finish();
		}
		catch (com.spire.ms.System.Exception x) {}
	}
	
	///<summary>
	///Multiplica matriz1 (com os termos 1 e 2 negados) pela matriz2
	///</summary>
	public static AffineMatrix2 concatMatrixInverted(AffineMatrix2 m1, AffineMatrix2 m2) {
		// Elements 1 and 2 of m1 are negated only when nonzero, so a zero stays +0.0f instead of
		// becoming -0.0f. The product then follows concatMatrix's layout, with m1 applied first
		// and m2's translation added last. For example, an identity m1 with translation (3, 4) and
		// a plain m2 translation of (1, 1) give translation (4, 5).
		float b11 = m1.getElements()[1] != 0 ? -m1.getElements()[1] : m1.getElements()[1];
		float b12 = m1.getElements()[2] != 0 ? -m1.getElements()[2] : m1.getElements()[2];
		
		float b21 = m2.getElements()[1];
		float b22 = m2.getElements()[2];
		
		float e1 = m1.getElements()[0] * m2.getElements()[0] + b11 * b22;
		float e2 = m1.getElements()[0] * b21 + b11 * m2.getElements()[3];
		float e3 = b12 * m2.getElements()[0] + m1.getElements()[3] * b22;
		float e4 = b12 * b21 + m1.getElements()[3] * m2.getElements()[3];
		float e5 = m1.getTranslateX() * m2.getElements()[0]
		+ m1.getTranslateY() * b22 + m2.getTranslateX();
		
		float e6 = m1.getTranslateX() * b21
		+ m1.getTranslateY() * m2.getElements()[3] + m2.getTranslateY();
		
		return new AffineMatrix2(e1, e2, e3, e4, e5, e6);
	}

	/**
	 * Treats six codes as whitespace: NUL, tab, form feed, space, line feed and carriage return.
	 * removeWhitespace strips exactly the same six byte values.
	 */
	public static boolean isWhitespace(int ch) {
		switch (ch)
		{
			case 0:
			case 9: // tab
			case 12: // form feed
			case 32: // white space
			case 10: // line feed
			case 13: // carriage return
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Decodes the stream's contents with ImageIO and wraps the result. Any exception while reading
	 * yields null, so callers must check for it.
	 */
	public static BitmapImage readImage(StreamBase imageStream) {
		try
		{
			InputStream stream = imageStream.getInputStream();
			return BitmapImage.wrap(ImageIO.read(stream));
		}
		catch (Exception x)
		{
			return null;
		}
	}

	/**
	 * Resolves pdfObject to a dictionary, directly or through a reference, and returns the key's
	 * value as text when it is a name or a string. A missing key, or a value of any other type,
	 * returns null.
	 */
	public static String getStringValue(PdfObject2 pdfObject, String keyName) throws com.spire.ms.System.Exception {
		var di = VariantConverter.castTo(pdfObject, PdfDictionary.class);
		if (di == null)
			di = VariantConverter.castTo(VariantConverter.castTo(pdfObject, PdfReference2.class).getReferenced(), PdfDictionary.class);
		if (di.hasKey(keyName))
		{
    
			var valueObject = di.get(keyName);
			if (valueObject instanceof PdfName2)
				return VariantConverter.castTo(valueObject, PdfName2.class).getName();
			else if (valueObject instanceof PdfString)
				return VariantConverter.castTo(valueObject, PdfString.class).getStringValue();
		}

		return null;
	}

	/**
	 * Parses each space-separated number with parse style 167 and the cached invariant culture,
	 * adds them up and formats the total. Empty tokens from runs of spaces are skipped, so "1.5 2
	 * 3" sums to 6.5. Null or empty input returns an empty string rather than zero.
	 */
	public static String sumOffsets(String offsets) {
		if (isNullOrEmpty(offsets))
			return "";
		offsets = StringHelper.trimWhitespace(offsets);
		double cd = 0;
		double total = 0;
		String[] cf = StringHelper.splitByChar(offsets, ' ');
		
		for(int i = 0; i < cf.length; i++)
		{
			String s = cf[i];
			if (isNullOrEmpty(s))
				continue;
			// The previous value goes in as the starting content of the output holder, and
			// whatever parseInto leaves there is added to the total.
			double[] od1 = new double[] {cd};
			DecimalFormatter.parseInto(s, 167, ContextHolder.getCachedInvariant(), od1);
			cd = od1[0];
			total += cd;
		}

		return DecimalFormatter.format(null, total, null);
	}
    
    /**
     * Inverts the 2×2 part with 1 / determinant and maps the translation back through it. For a
     * scale of 2 with translation (10, 0): det = 4 and the factor is 0.25, giving scale 0.5 and
     * translation −5, which sends 12 back to 1. A zero determinant makes 1.0 / det infinite, so
     * the elements become infinite or NaN instead of raising an exception.
     */
    public static AffineMatrix2 invertMatrix(AffineMatrix2 mat) {
    	float det = mat.getElements()[0] * mat.getElements()[3] - mat.getElements()[1] * mat.getElements()[2];
    	det = (float) (1.0 / det);
    	float x = det * mat.getElements()[3];
    	float y = -det * mat.getElements()[1];
    	float z = -det * mat.getElements()[2];
    	float w = det * mat.getElements()[0];
    	float dx = det * (mat.getElements()[2] * mat.getTranslateY() - mat.getTranslateX() * mat.getElements()[3]);
    	float dy = det * (mat.getTranslateX() * mat.getElements()[1] - mat.getElements()[0]  * mat.getTranslateY());
    	return new AffineMatrix2(x, y, z, w, dx, dy);
    }

	/**
	 * Recognises ten delimiter characters. isRegularChar combines this test with isWhitespace, so
	 * any character in neither set counts as regular.
	 */
	public static boolean isDelimiter(int ch) {
		switch (ch) {
			case '[':
			case ']':
			case '(':
			case ')':
			case '/':
			case '<':
			case '>':
			case '{':
			case '}':
			case '%':
				return true;
			default:
				return false;
		}
	}

	/**
	 * Returns true only for the Pdf_A_1_A and Pdf_A_1_B levels; every other level falls through
	 * the switch, which has no default. A null argument throws NullPointerException, because
	 * switching on an enum calls ordinal().
	 */
	public static boolean isPdfA1(PdfConformanceLevel conformance) {
		boolean isPdfA1a = false;

		switch (conformance) {

			case Pdf_A_1_A:
			case Pdf_A_1_B:
				isPdfA1a = true;
				break;
		}

		return isPdfA1a;
	}

	/**
	 * Reads the zlib stream in 4096-byte chunks until read returns 0 or less, appends them to a
	 * growable buffer, and then finishes the input. level is passed straight to the ZlibStream3
	 * constructor along with true.
	 */
	public static ByteBuffer2 decompressStream(StreamBase streamData, int level) throws com.spire.ms.System.Exception {
		ZlibStream3 input = new ZlibStream3(streamData, level, true);
		var buffer = new byte[4096];
		int bytesRead = 0;
		ByteBuffer2 output = new ByteBuffer2();

		while ((bytesRead = input.read(buffer, 0, buffer.length)) > 0) {
			output.write(buffer, 0, bytesRead);
		}
		input.finish();
		output.flush();
		// Capacity is set to the written length only when some data was produced; an empty output
		// is left as it was created.
		if (output.getLength() > 0) {
			output.setCapacity((int)output.getLength());
		}

		return output;
	}

	/**
	 * Takes channel values from 0 to 255 and linearizes each one, using a straight segment below
	 * 0.04045 and a power curve with exponent 2.2 above it. It then applies a fixed 3×3 matrix.
	 * White (255, 255, 255) linearizes to 1, 1, 1 and gives X 0.9505, Y 1.0 and Z 1.089. The color
	 * array needs at least three entries, and any further entries are ignored.
	 */
	public static float[] rgbToXyz(float[] color) {
		float r = color[0], g = color[1], b = color[2];

		double rl = r / 255.0;
		double gl = g / 255.0;
		double bl = b / 255.0;

		rl = (rl > 0.04045) ? Math.pow((rl + 0.055) / 1.055, 2.2) : rl / 12.92;
		gl = (gl > 0.04045) ? Math.pow((gl + 0.055) / 1.055, 2.2) : gl / 12.92;
		bl = (bl > 0.04045) ? Math.pow((bl + 0.055) / 1.055, 2.2) : bl / 12.92;

		//Observer=2, Illuminant=D65
		return new float[] {
			(float)(rl * 0.4124 + gl * 0.3576 + bl * 0.1805),
			(float)(rl * 0.2126 + gl * 0.7152 + bl * 0.0722),
			(float)(rl * 0.0193 + gl * 0.1192 + bl * 0.9505)
		};
	}

	/**
	 * Only a position exactly equal to the length counts as the end. An empty array always counts
	 * as ended, and a position past the length still returns true, matching readByte's own end
	 * test.
	 */
	public static boolean hasMoreBytes(byte[] internal_sb, int peekPosition) {
		var len = internal_sb.length;
		if (len == 0) {
			return false;
		}
		
		if (peekPosition == len) {
			return false;
		}
		
		return true;
	}

	/**
	 * lastIndexOf finds value anywhere in str, so ("abc", "b") returns true, not only values at
	 * the end. A null or empty value or str returns false.
	 */
	public static boolean endsWithText(String str, String value) {
		if (isNullOrEmpty(value)) {
			return false;
		} else if (isNullOrEmpty(str)) {
			return false;
		}
		
		if (str.lastIndexOf(value) >= 0) {
			return true;
		}

		return false;
	}

	/**
	 * Compacts the array in place by moving every non-whitespace byte left to sPos, then copies
	 * the kept prefix into a new array if anything was removed. The caller's array is overwritten
	 * along the way: {'a', ' ', 'b'} returns {'a', 'b'} and leaves the input as {'a', 'b', 'b'}.
	 * With no whitespace, the same array object is returned.
	 */
	public static byte[] removeWhitespace(byte[] toClean) {
		var sPos = 0;
		var len = toClean.length;
		
		for (int i = 0, t_0 = len; i < t_0; i++) {
			byte currentChar = toClean[i];
			
			switch (currentChar) {
				case 0:
				case 9:
				case 10:
				case 12:
				case 13:
				case 32:
					continue;
				default:
					// Skipping the self-copy until a byte has been removed leaves the first run of
					// non-whitespace bytes untouched.
					if (i != sPos)
					{
						toClean[sPos] = toClean[i];
					}
					
					sPos++;
					break;
			}
		}
		
		if (sPos < len) {
			var old = toClean;
			toClean = new byte[sPos];
			System.arraycopy(old, 0, toClean, 0, sPos);
		}
		
		return toClean;
	}

	/**
	 * Writes the bitmap with TypeCode.getKindSecond() into the same folder layout as writeLog, but
	 * here the file name joins the date and the long time. A null bitmap returns at once, and the
	 * library's Exception type is caught and dropped.
	 */
	public static void saveBitmapLog(BitmapImage bitMapImg) throws com.spire.ms.System.Exception {
		try
		{
			if (bitMapImg == null)
			{
				return;
			}

			String date = DateTime.getNow().toShortDateString();
			date = date.replace("-", "");
			date = date.replace("/", "");
			date = date.replace(".", "");
			String folder = FileNameUtils.baseName(com.spire.ms.System.Diagnostics.Process.getCurrentProcess().getMainModule().getFileName());

			folder = folder + PdfComplexColor.resolveText("") + date + TextResources.resolveText("");

			if (!FileUtils.isDirectory2(folder))
			{
				FileUtils.createDirectory(folder);
			}

			String time = DateTime.getNow().toLongTimeString();
			time = time.replace(":", "");
			var fs = new FileStream2(folder + PdfComplexColor.resolveText("") + date + time + TextResources.resolveText(""), 2);
			bitMapImg.writeImage(fs, TypeCode.getKindSecond());
			fs.finish();
		}
		catch (com.spire.ms.System.Exception x)
		{ }
	}

	public static boolean isRegularChar(int ch) {
		// For example, 'a' is regular, while ' ' and '/' are not.
		return !JsonUtils.isWhitespace(ch) && !JsonUtils.isDelimiter(ch);
	}

	/**
	 * Limits a value to 0..1. NaN fails both tests and is returned as NaN.
	 */
	private static double clamp01(double val)
	{
		if (val < 0)
		{
			return 0;
		}

		if (val > 1)
		{
			return 1;
		}

		return val;
	}

	/**
	 * Builds a d1 × d2 rectangular array of elementType through reflection and returns it as
	 * Object. For example, (int.class, 2, 3) produces an int[2][3] of zeros, and (String.class, 2,
	 * 3) a String[2][3] of nulls. The one-element array built first only supplies the row class,
	 * such as int[].class. Negative sizes throw NegativeArraySizeException.
	 */
	public static Object createArray(Class<?> elementType, int d1, int d2)
	{
		var arr = java.lang.reflect.Array.newInstance(java.lang.reflect.Array.newInstance(elementType, 1).getClass(), d1);
		for (int i = 0; i < d1; i++)
		{
			var subArr = java.lang.reflect.Array.newInstance(elementType, d2);
			java.lang.reflect.Array.set(arr, i, subArr);
		}

		return arr;
	}

	/**
	 * Scales both coordinates by 72/96 through toPoints, without rounding. For example, (96, 50)
	 * becomes (72, 37.5).
	 */
	private static FloatPoint roundPoint(FloatPoint point) {
		float x1 = toPoints(point.getX());
		float y1 = toPoints(point.getY());
		FloatPoint p = new FloatPoint(x1, y1);
		return p;
	}
	
	///<summary>
	///Multiplica matriz1 pela matriz2
	///</summary>
	public static AffineMatrix2 concatMatrix(AffineMatrix2 m1, AffineMatrix2 m2) {
		// Uses the 2×3 row-vector layout, with elements 0 to 3 as the linear part and the
		// translation held separately, so m1 is applied first and m2 second. m1's translation is
		// transformed by m2's linear part, and then m2's translation is added. For example, m1
		// translating by (5, 0) and m2 scaling by 2 give translation (10, 0).
		float e1 = m1.getElements()[0] * m2.getElements()[0] + m1.getElements()[1] * m2.getElements()[2];
		float e2 = m1.getElements()[0] * m2.getElements()[1] + m1.getElements()[1] * m2.getElements()[3];
		float e3 = m1.getElements()[2] * m2.getElements()[0] + m1.getElements()[3] * m2.getElements()[2];
		float e4 = m1.getElements()[2] * m2.getElements()[1] + m1.getElements()[3] * m2.getElements()[3];
		float e5 = m1.getTranslateX() * m2.getElements()[0] + m1.getTranslateY() * m2.getElements()[2] + m2.getTranslateX();
		float e6 = m1.getTranslateX() * m2.getElements()[1] + m1.getTranslateY() * m2.getElements()[3] + m2.getTranslateY();

		AffineMatrix2 m3 = new AffineMatrix2(e1, e2, e3, e4, e5, e6);
		return m3;
	}
	
	///<summary>
	///Convert radians values to degrees
	///</summary>
	///<param name="angrad">The values in radians to be converted.</param>
	///<returns>The converted value.</returns>
	public static double toDegrees(double angrad)
	{
		// Multiplies by 180/π, the reverse of toRadians, so π gives 180.
		final double radToDeg = 180.0 / Math.PI;
		return radToDeg * angrad;
	}

	/**
	 * Applies the sRGB transfer curve: linear below 0.0031308, otherwise 1.055 × val^(1/2.4) −
	 * 0.055, and the result is clamped to 0..1. An input of 1 gives 1.0, and 0.002 gives 0.02584.
	 */
	private static float gammaEncode(double val)
	{
		final double GAMMA = 2.4;

		if (val <= 0.0031308)
		{
			return (float)clamp01(val * 12.92);
		}
		else
		{
			return (float)clamp01(1.055 * Math.pow(val, 1.0 / GAMMA) - 0.055);
		}
	}

	/**
	 * Builds a new bitmap of format 2498570 from image's pixel bytes. Pixels whose first three
	 * bytes are all zero become 255 in all four bytes. Pixels whose first three bytes are all 255,
	 * or whose byte 3 is zero, become zero color with 255 in byte 3. Comparisons use (byte)255
	 * because Java bytes are signed.
	 */
	public static AbstractImage removeWhiteBackground(BitmapImage image) {
		int w = image.getWidth(), h = image.getHeight();
		var rect = new Rect(0, 0, w, h);
		BitmapImage image2 = new BitmapImage(w, h, 2498570); 
		FlagValue bmpData = image.lockRegion(rect, 1, 2498570);
		var bmpOutputdata = image2.lockRegion(rect, 2, 2498570);
		int addp = (w * 4);
		int skipp = bmpData.getStride() - addp;
		var ba = new byte[bmpData.getStride() * h];
		// baoutput starts filled with zeros, and only the two matched cases below write into it,
		// so every other pixel keeps four zero bytes.
		var baoutput = new byte[bmpData.getStride() * h];
		ArrayBufferAccess.readBytes(bmpData.getBuffer(), ba, 0, ba.length);
		var ptr = 0;
	    
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{ 
				var r = ba[ptr];
				var g = ba[ptr + 1];
				var b = ba[ptr + 2];
				var alpha = ba[ptr + 3];
				// Black pixels become white with full alpha
				if(r == g && g == b && b == 0)
				{
					baoutput[ptr] = baoutput[ptr + 1] = baoutput[ptr + 2] = baoutput[ptr + 3] = (byte)255;
				}
				// White or fully transparent pixels become black with full alpha
				else if((r == g && g == b && b == (byte)255) || alpha == 0)
				{
					baoutput[ptr] = baoutput[ptr + 1] = baoutput[ptr + 2] = 0;
					baoutput[ptr + 3] = (byte)255;
				}
				ptr += 4;
			} 
			// The output uses the input's stride, so the row padding is written back as zeros
			// along with the rest of the buffer.
			ptr += skipp;
		}
		// The whole output array is written to the new bitmap's locked buffer in one call, with
		// its size taken from the input's stride.
		ArrayBufferAccess.writeBytes(baoutput, 0, bmpOutputdata.getBuffer(), baoutput.length);
		image2.unlockRaster(bmpOutputdata);
		image.unlockRaster(bmpOutputdata);
		return image2;
	}

	/**
	 * Resolves a reference, then converts each array element, itself resolved if it is a
	 * reference, to a byte by truncating its integer value, so 300 becomes 44. A non-array value
	 * or null gives null. A one-element result is widened to three copies, e.g. [128] gives three
	 * bytes of 128, matching the three entries applyMatte reads.
	 */
	public static byte[] toByteArray(PdfObject2 value) throws com.spire.ms.System.Exception {
		byte[] array = null;

		if (value != null)
		{
			if (value instanceof PdfReference2)
				value = VariantConverter.castTo(value, PdfReference2.class).getReferenced();

			if (value instanceof PdfArray)
			{
				var datarray = VariantConverter.castTo(value, PdfArray.class);
				array = new byte[datarray.size()];
				for (int i = 0, t_0 = array.length; i < t_0; i++)
				{
					PdfObject2 element = datarray.get(i);
					if (element instanceof PdfReference2)
						element = VariantConverter.castTo(datarray.get(i), PdfReference2.class).getReferenced();
					array[i] = (byte)VariantConverter.castTo(element, PdfNumber.class).getIntValue();
				}
			}
		}

		if (array != null && array.length == 1)
		{
			var olda = array[0];
			array = new byte[] {(byte)olda, (byte)olda, (byte)olda};
		}
		return array;
	}

	/**
	 * Combines each input pixel with the pixel at the same position in cimg, row by row, into a
	 * new bitmap of format 2498570. The mask only decides the alpha byte; the color bytes are
	 * always copied from the input. Both sources are locked for reading and the output for
	 * writing, and all three are unlocked at the end.
	 */
	public static BitmapImage applySoftMask(BitmapImage input, BitmapImage cimg) {
		
		int w = input.getWidth(), h = input.getHeight();
		BitmapImage image2 = new BitmapImage(w, h, 2498570); 
		var rect = new Rect(0, 0, w, h);
		var smaskdata = cimg.lockRegion(rect, 1, 2498570);
		var bmpData = input.lockRegion(rect, 1, 2498570);
		var bmpOutputData = image2.lockRegion(rect, 2, 2498570);
		int addp = (w * 4);
		int skipp = bmpData.getStride() - addp;
		for (int y = 0; y < h; y++)
		{
			// Each row's address is the locked buffer's base plus y times the stride, and one full
			// stride, padding included, is copied per row.
			var ptr = new HandleValue(bmpData.getBuffer().toLong() + y * bmpData.getStride());
			var ba = new byte[bmpData.getStride()];
			ArrayBufferAccess.readBytes(ptr, ba, 0, ba.length);
			
			var smaskptr = new HandleValue(smaskdata.getBuffer().toLong() + y * smaskdata.getStride());
			var baimage = new byte[smaskdata.getStride()];
			ArrayBufferAccess.readBytes(smaskptr, baimage, 0, baimage.length);
			var baoutput = new byte[bmpData.getStride()];
			for (int x = 0; x < w; x++)
			{
				int idx = 4 * x;
				byte B = baimage[idx];
				byte G = baimage[idx + 1];
				byte R = baimage[idx + 2];
				byte A = baimage[idx + 3];
				
				// White or fully transparent mask pixel: keep the source pixel
				if ((B == (byte)255 && G == (byte)255 && R == (byte)255) || A == (byte)0)
				{
					baoutput[idx] = ba[idx];
					baoutput[idx + 1] = ba[idx + 1];
					baoutput[idx + 2] = ba[idx + 2];
					baoutput[idx + 3] = ba[idx + 3]; 
			
				}
				// Black mask pixel: keep the color, make it fully transparent
				else if (B == (byte)0 && G == (byte)0 && R == (byte)0)
				{
					baoutput[idx ] = ba[idx];
					baoutput[idx + 1] = ba[idx + 1];
					baoutput[idx + 2] = ba[idx + 2];
					baoutput[idx + 3] =  (byte)0; 
				}
				else if (B == G && G == R)
				{
					// A gray mask pixel with equal channels supplies the alpha directly; for
					// example, mask (128, 128, 128) gives alpha 128. B holds −128 as a signed byte
					// but is stored as the same bit pattern.
					baoutput[idx] = ba[idx];
					baoutput[idx + 1] = ba[idx + 1];
					baoutput[idx + 2] = ba[idx + 2];
					baoutput[idx + 3] = B; 
				}
				else
				{
					// A mask pixel with unequal channels leaves the input pixel, alpha included,
					// as it was.
					baoutput[idx] = ba[idx];
					baoutput[idx + 1] = ba[idx + 1];
					baoutput[idx + 2] = ba[idx + 2];
					baoutput[idx + 3] = ba[idx + 3]; 
				}
			}
			// The output row offset uses the input's stride; all three regions are locked at the
			// same size and with the same format code.
			var optr = new HandleValue(bmpOutputData.getBuffer().toLong() + y * bmpData.getStride());
			ArrayBufferAccess.writeBytes(baoutput, 0, optr, baoutput.length); 
			ba = null;
			baimage = null;
			baoutput = null;
		}

		input.unlockRaster(bmpData);
		cimg.unlockRaster(smaskdata);
		image2.unlockRaster(bmpOutputData);
		bmpData = null;
		smaskdata = null;
		bmpOutputData = null;
		return image2;
	}

	/**
	 * Clamps alpha to 0..1, scales byte 3 of every 4-byte pixel by it, and re-encodes the result
	 * through ImageIO. The scaled value is truncated: 200 × 0.5 gives 100, and 255 × 0.3 = 76.5
	 * gives 76. It is passed as the first argument of ArgbColor.fromArgb, followed by bytes 2, 1
	 * and 0.
	 */
	public static AbstractImage applyOpacity(BitmapImage image, float alpha) throws com.spire.ms.System.Exception {
		if (alpha < 0) {
			alpha = 0;
		}
		if (alpha > 1) {
			alpha = 1;
		}
		var rect = new Rect(0, 0, image.getWidth(), image.getHeight());
		int w = image.getWidth(), h = image.getHeight();
		var data3 = image.lockRegion(rect, 1, 2498570);
		DecodedBitmap bitmap1 = new DecodedBitmap(w, h);
		int addp = (w * 4);
		int skipp = data3.getStride() - addp;
		var ba = new byte[h * data3.getStride()];
		ArrayBufferAccess.readBytes(data3.getBuffer(), ba, 0, ba.length);
		var ptr = 0;
	
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				var A = ba[ptr] & 0xFF;
				var R = ba[ptr + 1] & 0xFF;
				var g = ba[ptr + 2] & 0xFF;
				var b = ba[ptr + 3] & 0xFF;
				int as = (int)(b * alpha);
				b = as; 
				ptr += 4;
				bitmap1.setPixel(x, y, ArgbColor.fromArgb(b, g, R, A));
			}
	
			ptr += skipp;
		}
		
		image.unlockRaster(data3);

        try
        { 
          // Any exception while encoding or decoding returns null.
          var encoderStream = bitmap1.toStream();
          var b2 = encoderStream.getInputStream();
          return BitmapImage.wrap(ImageIO.read(b2));
        }
        catch (Exception x)
        {
        	return null;
        }
	}

	/**
	 * Wraps the compressed bytes in a buffer and decompresses them in 32 KB reads until a read
	 * returns 0 or less, passing 1 and true to the ZlibStream3 constructor. The output's capacity
	 * is then set to its length before it is returned.
	 */
	public static ByteBuffer2 inflate(byte[] intput) throws com.spire.ms.System.Exception {
		var compressedData = new ByteBuffer2(intput);
		var decompressedData = new ByteBuffer2();
		var input = new ZlibStream3(compressedData, 1, true);
		var iBuff = new byte[32 * 1024];
		
		int ret = 0;
		do {
			ret = input.read(iBuff, 0, iBuff.length);
			if (ret > 0) {
				decompressedData.write(iBuff, 0, ret);
			}
		} while (ret > 0);
		
		input.finish();
		decompressedData.flush();
		
		if (decompressedData.getLength() >= 0) {
			decompressedData.setCapacity((int)decompressedData.getLength());
			return decompressedData;
		}

		return null;
	}

	public static float[] xyzToRgb(float[] color) {
		float x = color[0], y = color[1], z = color[2];

		// XYZ to linear RGB (sRGB D65 matrix)
		double rl = 3.240479 * x - 1.537150 * y - 0.498535 * z;
		// Expects X, Y and Z near the range rgbToXyz produces and returns channels on a 0..1
		// scale, not 0..255. Out-of-gamut values are clamped by gammaEncode, so a negative linear
		// result becomes 0.
		double gl = -0.969256 * x + 1.875991 * y + 0.041556 * z;
		double bl = 0.055648 * x - 0.204043 * y + 1.057311 * z;

		// Apply gamma encoding
		return new float[] {
			gammaEncode(rl),
			gammaEncode(gl),
			gammaEncode(bl)
		};
	}

	/**
	 * Packs the source into one bit per pixel, most significant bit first, and sets a bit when the
	 * pixel's luminance is at least 0.5. The row buffer holds (w + 7) / 8 bytes, e.g. 2 for w =
	 * 10, and pixel x = 9 sets mask 0x80 >> 1 = 0x40 in byte 1. Each byte is cleared when its
	 * first pixel is reached, so bits from the previous row never carry over.
	 */
	public static BitmapImage toMonochrome(BitmapImage source) {
		int w = source.getWidth();
		int h = source.getHeight();
		
		var img = new BitmapImage(w, h, 196865);

		var bd = img.lockRegion(new Rect(0, 0, w, h), 3, 196865);
		var line = new byte[(w + 7) / 8];
		
		 for (int y = 0; y < h; y++)
		 {
			 for (int x = 0; x < w; x++)
			 {
				if ((x % 8) == 0)
				{
					line[x/8] = 0;
				}

				if (source.getPixelColor(x, y).getLuminance() >= 0.5)
				{
					line[x / 8] |= (byte)(0x80 >> (x % 8));
				}
			 }
			 // Only line.length bytes are written per row, at base plus stride × y; the padding
			 // bytes after them keep whatever the new bitmap held.
			 var ptr2 = new HandleValue(bd.getBuffer().getLongValue() + bd.getStride() * y);
			 ArrayBufferAccess.writeBytes(line, 0, ptr2, (int)line.length);
		 }
		 
		 img.unlockRaster(bd);
		 
		 return img;
	}

	private static float toPoints(double val) {
		return (float)val * 72f / 96f;
	}

	/**
	 * Copies every pixel's first three bytes into a new bitmap and sets byte 3 according to how
	 * many items colorKeyMask has. With 2 or 4 items, byte 3 is copied. With 6 items, it is set to
	 * 0 when byte 0 lies between items 4 and 5 inclusive, and copied otherwise. Any other count
	 * leaves it 0 from the fresh array.
	 */
	public static BitmapImage applyColorKeyMask(BitmapImage image, PdfArray colorKeyMask) {
		// Create a new blank image
		int w = image.getWidth(), h = image.getHeight();
		
		BitmapImage image2 = new BitmapImage(w, h, 2498570);
		var imageData = image.lockRegion(new Rect(0, 0, w, h), 1, 2498570);
		var bmpOutputData = image2.lockRegion(new Rect(0, 0, w, h), 2, 2498570);

		// Range values
		int sr = 0, er = 0, sg = 0, eg = 0, sb = 0, eb = 0;

		// Range bounds are read in pairs only as far as the items go, and any bound not read stays
		// 0. Each item read is cast to PdfNumber.
		if (colorKeyMask.getItems().size() >= 2) {
			sr = VariantConverter.castTo(colorKeyMask.getItems().get_Item(0), PdfNumber.class).getIntValue();
			er = VariantConverter.castTo(colorKeyMask.getItems().get_Item(1), PdfNumber.class).getIntValue();
			if (colorKeyMask.getItems().size() >= 4) {
				sg = VariantConverter.castTo(colorKeyMask.getItems().get_Item(2), PdfNumber.class).getIntValue();
				eg = VariantConverter.castTo(colorKeyMask.getItems().get_Item(3), PdfNumber.class).getIntValue();
				if (colorKeyMask.getItems().size() >= 6) {
					sb = VariantConverter.castTo(colorKeyMask.getItems().get_Item(4), PdfNumber.class).getIntValue();
					eb = VariantConverter.castTo(colorKeyMask.getItems().get_Item(5), PdfNumber.class).getIntValue();
				}
			}
		}
		for (int y = 0; y < h; y++) {
			var ptr = new HandleValue(imageData.getBuffer().toLong() + y * imageData.getStride());
			var imageDatarray = new byte[imageData.getStride()];
			ArrayBufferAccess.readBytes(ptr, imageDatarray, 0, imageDatarray.length);
			int r, g, b;
			var outpuarray = new byte[imageData.getStride()];

			for (int x = 0; x < w; x++) {
				r = imageDatarray[x * 4 + 0] & 0xFF; 
				g = imageDatarray[x * 4 + 1] & 0xFF;  
				b = imageDatarray[x * 4 + 2] & 0xFF;

				// 1 component check.
				if (colorKeyMask.getItems().size() == 2) {
					outpuarray[x * 4 + 3] = (byte)imageDatarray[x * 4 + 3];
				}
				// 3 component check.
				if (colorKeyMask.getItems().size() == 4) {
					outpuarray[x * 4 + 3] = (byte)imageDatarray[x * 4 + 3];
				}
				// 4 component check.
				if (colorKeyMask.getItems().size() == 6) {
					// Example: with items [0, 0, 0, 0, 10, 20], a pixel whose byte 0 is 15 gets
					// alpha 0, while byte 0 equal to 25 keeps the source alpha.
					if (sb <= r && r <= eb) {
						outpuarray[x * 4 + 3] = 0;

					} else {
						outpuarray[x * 4 + 3] = (byte)imageDatarray[x * 4 + 3];
					}
				}
				outpuarray[x * 4 + 0] = imageDatarray[x * 4 + 0];
				outpuarray[x * 4 + 1] = imageDatarray[x * 4 + 1];
				outpuarray[x * 4 + 2] = imageDatarray[x * 4 + 2];
			}
			// Each output row is written at the output buffer's base plus y times the input
			// stride, with a full stride's length.
			var optr = new HandleValue(bmpOutputData.getBuffer().toLong() + y * imageData.getStride());
			ArrayBufferAccess.writeBytes(outpuarray, 0, optr, (int)imageData.getStride());
		}

		image.unlockRaster(imageData);
		image2.unlockRaster(bmpOutputData);
		imageData = null;
		bmpOutputData = null;
		return image2;
	}

	/**
	 * Delegates to StringHelper.isEmptyOrNull; containsText, endsWithText and sumOffsets all rely
	 * on it for their null and empty rules.
	 */
	public static boolean isNullOrEmpty(String str) {
		return StringHelper.isEmptyOrNull(str);
	}

	/**
	 * Returns 0 when r, g and b each fall inside their inclusive range from rgbMasks, and −1
	 * otherwise, including when rgbMasks is null. Bytes are compared as 0..255: with masks {10,
	 * 20, 0, (byte)255, 0, (byte)255}, a pixel with r = 15 returns 0 and one with r = 21 returns
	 * −1. A non-null mask needs six entries.
	 */
	public static byte matchRgbMask(byte r, byte g, byte b, byte[] rgbMasks) {
		/*c1, c2 for r
		c3, c4 for g
		c5, c6 for b.*/
		if (rgbMasks != null && (r & 0xFF) >= (rgbMasks[0] & 0xFF) && (r & 0xFF) <= (rgbMasks[1] & 0xFF)
				&& (g & 0xFF) >= (rgbMasks[2] & 0xFF) && (g & 0xFF) <= (rgbMasks[3] & 0xFF)
				&& (b & 0xFF) >= (rgbMasks[4] & 0xFF) && (b & 0xFF) <= (rgbMasks[5] & 0xFF)) {
			return 0;
		}
		return -1;
	}
	
	public static AbstractImage applyMaskImage(BitmapImage image, BitmapImage smask) {

		// Copies image into a new bitmap of format 2498570, turning chosen mask pixels into
		// transparent white. A first pass over the mask decides whether to test the mask's byte 3,
		// its color, or both. A second pass then writes the output row by row.
		int w = image.getWidth(), h = image.getHeight();
		var image2 = new BitmapImage(w, h, 2498570); 
		var smaskRect = new Rect(0, 0, w, h);
		var smaskdata = smask.lockRegion(smaskRect, 1, 2498570);
		var bmpData = image.lockRegion(smaskRect, 1, 2498570);
		var bmpOutputdata = image2.lockRegion(smaskRect, 2, 2498570);

		// Check whether the mask varies in alpha or in its first channel
		boolean isMaskTransparency = false;
		boolean isMaskColorDiff = false;
		int alpha2 = 0;
		int col = 0;
		// The scan compares every mask pixel with the first one and stops at the first difference
		// in byte 3 or byte 0. Byte 3 is checked first, so a pixel that differs in both sets only
		// isMaskTransparency.
		outerLoop:
		for (int y = 0; y < h; y++)
		{
			var ptr = new HandleValue(bmpData.getBuffer().toLong() + y * bmpData.getStride());
			var ba = new byte[bmpData.getStride()];
			ArrayBufferAccess.readBytes(ptr, ba, 0, ba.length);

			var smaskptrlocat = new HandleValue(smaskdata.getBuffer().toLong() + y * smaskdata.getStride());
			var baimagelocat = new byte[smaskdata.getStride()];
			ArrayBufferAccess.readBytes(smaskptrlocat, baimagelocat, 0, baimagelocat.length);
			for (int x = 0; x < w; x++)
			{
				
				if (x == 0 && y == 0)
				{
					alpha2 = baimagelocat[4 * x + 3];
					col = baimagelocat[4 * x + 0];
				}
				else
				{
					if (baimagelocat[4 * x + 3] != alpha2)
					{
						isMaskTransparency = true;
						break outerLoop;
					}
					if (baimagelocat[4 * x + 0] != col)
					{
						isMaskColorDiff = true; 
						break outerLoop;
					}
				}

			}
		}
		// A mask with no variation at all enables both tests.
		if (!isMaskTransparency && !isMaskColorDiff)
		{
			isMaskTransparency = isMaskColorDiff = true;
		}
		  
		 
	
		for (int y = 0; y < h; y++)
		{
			var ptr = new HandleValue(bmpData.getBuffer().toLong() + y * bmpData.getStride());
			var ba = new byte[bmpData.getStride()];
			ArrayBufferAccess.readBytes(ptr, ba, 0, ba.length);

			var smaskptr = new HandleValue(smaskdata.getBuffer().toLong() + y * smaskdata.getStride());
			var baimage = new byte[smaskdata.getStride()];
			ArrayBufferAccess.readBytes(smaskptr, baimage, 0, baimage.length);
			var baoutput = new byte[bmpData.getStride()];
			for (int x = 0; x < w; x++)
			{
				int idx = 4 * x;
				byte B = baimage[idx];
				byte G = baimage[idx + 1];
				byte R = baimage[idx + 2];
				byte A = baimage[idx + 3];
			
				// White or transparent mask pixel: output transparent white
				if ((isMaskColorDiff && (B == (byte)255 && G == (byte)255 && R == (byte)255)) || (isMaskTransparency && A == (byte)0))
				{
					baoutput[idx ] = (byte)255;
					baoutput[idx + 1] = (byte)255;
					baoutput[idx + 2] = (byte)255;
					baoutput[idx + 3] = (byte)0;  
				}
				else
				{
					// Pixels that no enabled test matches keep all four input bytes.
					baoutput[idx] = ba[idx];
					baoutput[idx + 1] = ba[idx + 1];
					baoutput[idx + 2] = ba[idx + 2];
					baoutput[idx + 3] = ba[idx + 3]; 
				}
			}
			var optr = new HandleValue(bmpOutputdata.getBuffer().toLong() + y * bmpData.getStride());
			ArrayBufferAccess.writeBytes(baoutput, 0, optr, baoutput.length); 
			ba = null;
			baimage = null;
			baoutput = null;
		}
		// All three regions are unlocked before the new image is returned.
		image.unlockRaster(bmpData);
		smask.unlockRaster(smaskdata);
		image2.unlockRaster(bmpOutputdata);
		bmpData = null;
		smaskdata = null;
		bmpOutputdata = null;
		return image2;
	}
}
