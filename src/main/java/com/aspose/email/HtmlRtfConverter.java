/*
 * Converts an HTML string to RTF text in one pass. convertHtml escapes the input, lets
 * HtmlTokenizer cut it into tag, entity and text tokens, and routes each by kind. Tags go through
 * writeLine, which updates the shared style fields, list and paragraph flags and the tag stack
 * before formatting the tag from tables built in the constructor. Entities go through
 * convertEntity, and text is written according to the flags earlier tags left. Font and color
 * lists grow as tag properties name new values, and no field is reset between calls, so state
 * carries into a later conversion on the same instance.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.ObjectStack;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.lang.ByteHelper;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.ConvertHelper;
import com.aspose.email.internal.lang.InputLimits;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathGroups;
import com.aspose.email.internal.regex.PathMatch;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

/**
 * Converts <c>HTML</c> content to <c>RTF</c> format.
 */
class HtmlRtfConverter {
    /**
     * Used only as the last piece of one tagFormats entry built in the constructor.
     */
    private static final String closeTagSuffix = zbit.a(new byte[]{});
    /**
     * Used only as the first piece of one tagFormats entry, ahead of a further constant and the
     * default format.
     */
    private static final String openTagPrefix = zbit.a(new byte[]{});
    /**
     * Format with two arguments, filled with the computed indent and the tag text; it starts most
     * tagFormats entries and is the fallback whenever no table entry or rule fits a tag.
     */
    private static final String defaultTagFormat = zbit.a(new byte[]{});
    /**
     * bodyFormat and escapeFormat are each formatted once with a single argument while tagFormats
     * is built, so their results are fixed at construction.
     */
    private static final String bodyFormat = zbit.a(new byte[]{});
    private static final String escapeFormat = zbit.a(new byte[]{});
    private static final String entityFormat = zbit.a(new byte[]{});

    /**
     * Values given to nestLevel when lookupNestLevel is called from updateStyle, matched by exact
     * key first and then by key prefix.
     */
    private final Dictionary<String, Integer> headingLevels;
    /**
     * Consulted by lookupNestLevel after each tag is written in writeLine, so a match here
     * replaces the value taken from headingLevels for the text that follows.
     */
    private final Dictionary<String, Integer> alignmentCodes;
    /**
     * Font size per tag name for updateFontSize; a tag matching no key gets 240.
     */
    private final Dictionary<String, Integer> fontSizes;
    /**
     * Spacing per tag name for updateSpacing; one key is the closing prefix "</", so a closing tag
     * without an exact entry can pick up 8 through the prefix scan unless an earlier key in
     * iteration order also prefixes it.
     */
    private final Dictionary<String, Integer> spacingValues;
    /**
     * Format per tag name, later filled with the indent and the tag text; formatTagCached reads it
     * by exact key, then by prefix.
     */
    private final Dictionary<String, String> tagFormats;
    /**
     * Named entity replacements for convertEntity, written together with the entity text.
     */
    private final Dictionary<String, String> entityNames;
    /**
     * Maps a color value to another name before parseColor looks it up; an entry mapping to an
     * empty string makes that color unrecognized. Public, so callers can add entries before
     * converting.
     */
    public final Dictionary<String, String> fontAliases;
    /**
     * nestLevel, fontSize and spaceBefore add up to the indent written for tags and block text;
     * the starting values give 0 + 16 + 0 = 16.
     */
    private int nestLevel = 0;
    private int fontSize = 16;
    private int spaceBefore = 0;
    /**
     * Next item number of the active list, or -1 when no list is open; checkDirectives sets it to
     * 1 or -1 and each numbered text item raises it by one.
     */
    private int listCounter = -1;
    /**
     * Set by checkDirectives when a tag starts an item, cleared once a text token has been written
     * with the counter.
     */
    private boolean pendingListItem;
    /**
     * The font and color lists start with one entry each and only grow, so an index returned by
     * indexOfFont or indexOfColor stays the entry's position in the tables built from them.
     */
    private final List<FontEntry> fonts;
    private final List<ColorEntry> colors;
    /**
     * Opening tags seen so far, most recent on top; formatBlock pops the match of each closing
     * tag.
     */
    private final ObjectStack<String> tagStack;
    /**
     * fontName and currentColor carry the value being searched into the findIndex predicates, so
     * each must be set before its findIndex call.
     */
    private String fontName;
    private ColorEntry currentColor;
    /**
     * preformatted, headerPending, inBlock and inParagraph are set by writeLine from the latest
     * tags and choose the branch convertHtml uses for the next text token.
     */
    private boolean preformatted;
    private boolean headerPending;
    private boolean inBlock;
    private boolean inParagraph;
    /**
     * Number of property groups opened by formatEntity and not yet closed; a closing form only
     * lowers it while it is above zero.
     */
    private int quoteDepth;

    /**
     * Fills the private lookup tables once; none of them changes after construction, which lets
     * fontSizeCache and tagCache keep results without being cleared.
     */
    HtmlRtfConverter() {
        this.fontAliases = new Dictionary<String, String>(CodePageUtils.getDefaultComparer());
        this.fontAliases.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.tagStack = new ObjectStack<String>();
        this.fonts = new List<FontEntry>();
        // Entry 0 of the font list at size 10, so the first font name that does not match it gets
        // index 1.
        this.fonts.addItem(new FontEntry(zbit.a(new byte[]{}), 10f));
        this.colors = new List<ColorEntry>();
        // Entry 0 of the color list, with all three components zero.
        this.colors.addItem(new ColorEntry(zbit.a(new byte[]{}), (byte)(0), (byte)(0), (byte)(0)));
        this.headingLevels = new Dictionary<String, Integer>();
        this.headingLevels.addItem(zbit.a(new byte[]{}), Integer.valueOf(3));
        this.headingLevels.addItem(zbit.a(new byte[]{}), Integer.valueOf(2));
        this.headingLevels.addItem(zbit.a(new byte[]{}), Integer.valueOf(3));
        this.alignmentCodes = new Dictionary<String, Integer>();
        this.alignmentCodes.addItem(zbit.a(new byte[]{}), Integer.valueOf(0));
        this.alignmentCodes.addItem(zbit.a(new byte[]{}), Integer.valueOf(1));
        this.alignmentCodes.addItem(zbit.a(new byte[]{}), Integer.valueOf(2));
        this.alignmentCodes.addItem(zbit.a(new byte[]{}), Integer.valueOf(2));
        this.fontSizes = new Dictionary<String, Integer>();
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(48));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(48));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(32));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(32));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(16));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(16));
        this.fontSizes.addItem("", Integer.valueOf(64));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(64));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(64));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(64));
        this.fontSizes.addItem("", Integer.valueOf(64));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(64));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(64));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(64));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem("", Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(80));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(96));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(96));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(96));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(96));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(96));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(96));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(112));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(144));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(144));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(144));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(144));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(128));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(128));
        this.fontSizes.addItem(zbit.a(new byte[]{}), Integer.valueOf(128));
        this.spacingValues = new Dictionary<String, Integer>();
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem("</", Integer.valueOf(8));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(12));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(12));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(12));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(12));
        this.spacingValues.addItem("", Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(12));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(12));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(12));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(4));
        this.spacingValues.addItem(zbit.a(new byte[]{}), Integer.valueOf(12));
        this.tagFormats = new Dictionary<String, String>();
        // Each value is later formatted with the indent and the tag text as its two arguments; the
        // pieces formatted here are formatted now, with an empty or constant argument.
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{StringHelper.EMPTY})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{StringHelper.EMPTY})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{StringHelper.format(HtmlRtfConverter.escapeFormat, new Object[]{zbit.a(new byte[]{})}), Newline.get(), HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.escapeFormat, new Object[]{StringHelper.EMPTY})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{StringHelper.EMPTY})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.escapeFormat, new Object[]{StringHelper.EMPTY})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{zbit.a(new byte[]{})})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{zbit.a(new byte[]{})})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.escapeFormat, new Object[]{StringHelper.EMPTY})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{zbit.a(new byte[]{})})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.escapeFormat, new Object[]{StringHelper.EMPTY})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{zbit.a(new byte[]{})})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{zbit.a(new byte[]{})})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.escapeFormat, new Object[]{StringHelper.EMPTY})}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.bodyFormat, new Object[]{StringHelper.EMPTY}), HtmlRtfConverter.closeTagSuffix}));
        this.tagFormats.addItem(zbit.a(new byte[]{}), StringHelper.concat(new String[]{HtmlRtfConverter.openTagPrefix, zbit.a(new byte[]{}), HtmlRtfConverter.defaultTagFormat, StringHelper.format(HtmlRtfConverter.escapeFormat, new Object[]{StringHelper.EMPTY})}));
        this.entityNames = new Dictionary<String, String>();
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), "\"");
        this.entityNames.addItem(zbit.a(new byte[]{}), "<");
        this.entityNames.addItem(zbit.a(new byte[]{}), ">");
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), "&");
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        this.entityNames.addItem(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
    }

    /**
     * Null input is rejected through ArgumentGuard. Tokens are handled in document order and
     * appended to one builder; the leading text is inserted at position 0 only after the loop, and
     * one closing brace ends the output.
     */
    public final String convertHtml(String html) {
        ArgumentGuard.requireNonNull(html, zbit.a(new byte[]{}));
        // Escaping runs before tokenizing, so the tokenizer and every table lookup see
        // backslashes, braces and non-ASCII characters already rewritten.
        HtmlTokenizer tokenizer = new HtmlTokenizer(escapeText(html));
        // Inputs longer than 50,000,000 characters are refused through InputLimits.throwTooLarge.
        if (html.length() > 50000000) {
            InputLimits.throwTooLarge();
        }
        TextBuilder output = new TextBuilder(html.length());
        while (tokenizer.next()) {
            String tag = tokenizer.getText();
            // isCommentToken reports the tokenizer's tag flag, which is set for tags longer than
            // one character and for comments, so all such tokens go through writeLine.
            if (tokenizer.isCommentToken()) {
                writeLine(tag, output);
                continue;
            }
            if (tokenizer.isEntityToken()) {
                output.append(convertEntity(tag));
                continue;
            }
            // One-element arrays act as out parameters: the first receives the tab count, the
            // second the newline count.
            int[] whitespaceLines = {0};
            int[] bigWhitespaceLines = {0};
            // A token is blank only when every character is a tab, newline, CR or space and at
            // least one tab or newline is present; an empty token, or one of spaces only, falls
            // through to the later branches.
            boolean isBlank = scanWhitespace(tag, whitespaceLines, bigWhitespaceLines) && (whitespaceLines[0] > 0 || bigWhitespaceLines[0] > 0);
            if (isBlank) {
                // The newline count goes first because writeBlankLines takes it as its first
                // argument; for example "\n\n\t" writes two paragraph groups and one tab group.
                writeBlankLines(bigWhitespaceLines[0], output, whitespaceLines[0]);
            }
            else if (this.listCounter > 0 && this.pendingListItem) {
                output.appendFormat(StringHelper.concat(new String[]{}), new Object[]{Integer.valueOf(this.listCounter), tag});
                this.listCounter++;
                this.pendingListItem = false;
            }
            else if (this.preformatted) {
                if (StringHelper.endsWith(tag, zbit.a(new byte[]{}))) {
                    output.append(StringHelper.replace(tag, zbit.a(new byte[]{}), StringHelper.concat(new String[]{zbit.a(new byte[]{}), zbit.a(new byte[]{})})));
                }
                else {
                    output.append(StringHelper.replace(tag, "\n", StringHelper.concat(new String[]{zbit.a(new byte[]{}), "\n"})));
                }
            }
            else if (this.inBlock) {
                processText(output, tag);
            }
            else if (this.headerPending && StringHelper.endsWith(tag, zbit.a(new byte[]{}))) {
                output.append(StringHelper.replace(PathSplitter.replace(tag, zbit.a(new byte[]{}), zbit.a(new byte[]{})), zbit.a(new byte[]{}), zbit.a(new byte[]{})));
                this.headerPending = false;
            }
            else if (this.inParagraph && StringHelper.endsWith(tag, zbit.a(new byte[]{}))) {
                output.append(StringHelper.replace(PathSplitter.replace(tag, zbit.a(new byte[]{}), zbit.a(new byte[]{})), zbit.a(new byte[]{}), zbit.a(new byte[]{})));
            }
            else {
                output.append(PathSplitter.replace(tag, zbit.a(new byte[]{}), zbit.a(new byte[]{})));
            }
        }
        // The leading insertion and the final "}" wrap the whole output; in RTF, braces delimit a
        // group.
        output.insert(0, StringHelper.concat(new String[]{}));
        output.append("}");
        return output.toString();
    }

    /**
     * Tells whether the input <c>HTML</c> contains no tags.
     *
     * @param html the <c>HTML</c> string to check
     * @return <c>true</c> if no tag token was found
     */
    public static boolean isPlainText(String html) {
        ArgumentGuard.requireNonNull(html, zbit.a(new byte[]{}));
        // Unlike convertHtml, the raw input is tokenized without escapeText.
        HtmlTokenizer tokenizer = new HtmlTokenizer(html);
        while (tokenizer.next()) {
            // Stops at the first token whose tag flag is set; an empty string returns true.
            if (tokenizer.isCommentToken()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes one block-text group: a newline, a constant, the indent, a space, the rewritten text
     * and a closing brace.
     */
    private void processText(TextBuilder output, String text) {
        // With nestLevel 2, fontSize 48 and spaceBefore 12 the indent is 62.
        int indent = this.nestLevel + this.fontSize + this.spaceBefore;
        output.append(Newline.get());
        output.append(zbit.a(new byte[]{}));
        output.appendInt(indent);
        output.append(' ');
        output.append(StringHelper.replace(text, zbit.a(new byte[]{}), zbit.a(new byte[]{})));
        output.append('}');
    }

    // Writes one paragraph per newline, then one group holding all tabs.
    private void writeBlankLines(int max___rNewlines, TextBuilder output, int significantSpaces) {
        // Keeps only the bit worth 4 of spaceBefore, so 12 and 4 give 4 while 8 and 0 give 0.
        int alignment = this.spaceBefore & 4;
        // One paragraph group per newline, each carrying nestLevel plus that bit.
        for (int i = 0; i < max___rNewlines; i++) {
            output.append(Newline.get());
            output.append(zbit.a(new byte[]{}));
            output.appendInt(this.nestLevel + alignment);
            output.append(zbit.a(new byte[]{}));
        }
        // All tabs share one group at nestLevel + 240 with one constant per tab; three tabs at
        // nestLevel 0 give 240 followed by three copies.
        if (significantSpaces > 0) {
            output.append(Newline.get());
            output.append(zbit.a(new byte[]{}));
            output.appendInt(this.nestLevel + 240);
            for (int i = 0; i < significantSpaces; i++) {
                output.append(zbit.a(new byte[]{}));
            }
            output.append(" }");
        }
    }

    /**
     * Order matters here: headerPending and list state are updated before formatting, and the
     * alignment lookup runs last so it works on the tag just written.
     */
    private void writeLine(String tag, TextBuilder output) {
        if (!this.headerPending) {
            this.headerPending = StringHelper.startsWith(tag, zbit.a(new byte[]{}), (short) 5) || StringHelper.startsWith(tag, zbit.a(new byte[]{}), (short) 5);
            // When the output already ends in CR LF, the CR becomes a space and headerPending is
            // dropped, so a header directly after a line break gets no header rewrite of its text.
            if (this.headerPending && output.length() > 1 && output.charAt(output.length() - 2) == '\r' && output.charAt(output.length() - 1) == '\n') {
                output.setCharAt(output.length() - 2, ' ');
                this.headerPending = false;
            }
        }
        // The trimmed form drives table lookups and directives, while the untrimmed tag decides
        // the prefix checks and becomes the written span.
        String tagName = StringHelper.trim(tag);
        checkDirectives(tagName);
        String span;
        // Tags with this prefix keep their newlines as a constant and open a paragraph; other tags
        // get newlines as spaces, and one prefix among them closes the paragraph.
        if (StringHelper.startsWith(tag, zbit.a(new byte[]{}), (short) 5)) {
            span = StringHelper.replace(tag, Newline.get(), zbit.a(new byte[]{}));
            this.inParagraph = true;
        }
        else {
            span = StringHelper.replace(tag, Newline.get(), " ");
            if (StringHelper.startsWith(span, zbit.a(new byte[]{}), (short) 5)) {
                this.inParagraph = false;
            }
        }
        // Tags with this prefix leave preformatted and inBlock as they were; any other tag resets
        // both from its own prefix.
        if (!StringHelper.startsWith(span, zbit.a(new byte[]{}), (short) 5)) {
            this.preformatted = StringHelper.startsWith(span, zbit.a(new byte[]{}), (short) 5);
            this.inBlock = StringHelper.startsWith(span, zbit.a(new byte[]{}), (short) 5);
        }
        // Two prefixes go to formatEntity for property groups; every other tag goes to
        // formatBlock.
        if (!StringHelper.startsWith(span, zbit.a(new byte[]{}), (short) 5) && !StringHelper.startsWith(span, zbit.a(new byte[]{}), (short) 5)) {
            output.append(formatBlock(span, tagName));
        }
        else {
            output.append(formatEntity(span));
        }
        // Runs after formatting, so a value found here affects the following text and not this
        // tag's indent; with no match nestLevel stays as updateStyle left it.
        lookupNestLevel(tagName, false);
    }

    // Counts tabs and newlines; returns false as soon as another character (other than CR or space) appears.
    private boolean scanWhitespace(String text, int[] whitespaceLines, int[] bigWhitespaceLines) {
        // Counts are reset first so values from a previous token never carry over.
        whitespaceLines[0] = 0;
        bigWhitespaceLines[0] = 0;
        for (int i = 0; i < text.length(); i++) {
            switch (text.charAt(i)) {
                case '\t':
                    whitespaceLines[0]++;
                    break;
                case '\n':
                    bigWhitespaceLines[0]++;
                    break;
                case '\r':
                case ' ':
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * Sets nestLevel from headingLevels, then fontSize, then spaceBefore, all from the same tag
     * name.
     */
    private void updateStyle(String text) {
        lookupNestLevel(text, true);
        updateFontSize(text);
        updateSpacing(text);
    }

    /**
     * Exact key first, then the first key the text starts with in key iteration order; when
     * nothing matches nestLevel keeps its old value, unlike fontSize and spaceBefore, which fall
     * back to defaults.
     */
    private void lookupNestLevel(String text, boolean headerLevels) {
        Dictionary<String, Integer> matchSearch = headerLevels ? this.headingLevels : this.alignmentCodes;
        if (matchSearch.containsKey(text)) {
            this.nestLevel = matchSearch.get_Item(text);
            return;
        }
        for (String key : matchSearch.getKeys()) {
            if (StringHelper.startsWith(text, key, (short) 4)) {
                this.nestLevel = matchSearch.get_Item(key);
                return;
            }
        }
    }

    /**
     * Holds up to 20 results of the prefix scan or the default; exact hits skip it because the
     * dictionary lookup already answers them.
     */
    private final LruCache<String, Integer> fontSizeCache = new LruCache<String, Integer>(20);

    private void updateFontSize(String text) {
        if (this.fontSizes.containsKey(text)) {
            this.fontSize = this.fontSizes.get_Item(text).intValue();
            return;
        }
        Integer cachedSize = this.fontSizeCache.get(text);
        if (cachedSize != null) {
            this.fontSize = cachedSize;
            return;
        }
        for (String key : this.fontSizes.getKeys()) {
            if (StringHelper.startsWith(text, key, (short) 4)) {
                this.fontSize = this.fontSizes.get_Item(key).intValue();
                this.fontSizeCache.put(text, Integer.valueOf(this.fontSize));
                return;
            }
        }
        // A tag matching no key gets 240, and that result is cached as well, so a repeated unknown
        // tag skips the scan.
        this.fontSize = 240;
        this.fontSizeCache.put(text, Integer.valueOf(this.fontSize));
    }

    /**
     * Same exact-then-prefix search as updateFontSize, without a cache; no match gives 0.
     */
    private void updateSpacing(String text) {
        if (this.spacingValues.containsKey(text)) {
            this.spaceBefore = this.spacingValues.get_Item(text).intValue();
            return;
        }
        for (String key : this.spacingValues.getKeys()) {
            if (StringHelper.startsWith(text, key, (short) 4)) {
                this.spaceBefore = this.spacingValues.get_Item(key).intValue();
                return;
            }
        }
        this.spaceBefore = 0;
    }

    /**
     * Returns the <c>RTF</c> text for the specified tag.
     *
     * @param text the tag text
     * @param tagName the trimmed tag
     * @return the formatted <c>RTF</c> string
     */
    private String formatBlock(String text, String tagName) {
        // Style comes from the tag name up to its first space, so "<p class=x>" is looked up as
        // "<p"; with no space, or a space at index 0, the whole name is used.
        int spaceIndex = StringHelper.indexOf(tagName, ' ');
        updateStyle((spaceIndex > 0) ? StringHelper.substring(tagName, 0, spaceIndex) : tagName);
        int indent = this.nestLevel + this.fontSize + this.spaceBefore;
        // charAt(1) needs text of at least two characters, which holds for tag tokens since the
        // tokenizer sets the tag flag only for longer text. When this condition fails the tag gets
        // the default format and the stack is left alone.
        if (text.charAt(1) != '!' && text.charAt(1) != 'I' || !StringHelper.startsWith(text, zbit.a(new byte[]{}), (short) 4)
                && !StringHelper.startsWith(tagName, zbit.a(new byte[]{}), (short) 4)) {
            if (StringHelper.startsWith(tagName, zbit.a(new byte[]{}))) {
                return StringHelper.concat(new String[]{});
            }
            boolean isCloseTag = text.charAt(1) == '/';
            // Self-closing tags get the default format and are never pushed.
            if (!isCloseTag && StringHelper.endsWith(text, "/>", (short) 4)) {
                return StringHelper.format(HtmlRtfConverter.defaultTagFormat, new Object[]{Integer.valueOf(indent), text});
            }
            String currentTag = this.tagStack.size() > 0 ? this.tagStack.peek() : StringHelper.EMPTY;
            // A closing tag that meets an empty stack takes the else branch and is pushed like an
            // opening tag.
            if (isCloseTag && this.tagStack.size() != 0) {
                // Fast path: the closing tag matches the top entry by matchesTagName.
                if (!StringHelper.isNullOrEmpty(currentTag) && matchesTagName(currentTag, tagName)) {
                    currentTag = this.tagStack.pop();
                }
                else if (!StringHelper.isNullOrEmpty(currentTag)) {
                    // Search the stack for the matching open tag and restore the tags above it.
                    ObjectStack<String> secondaryStack = new ObjectStack<String>();
                    // Entries above the match are moved aside; if none matches, the stack empties,
                    // currentTag ends empty and every moved entry is put back.
                    while (this.tagStack.size() > 0) {
                        if (StringHelper.startsWith(StringHelper.trimStart(this.tagStack.peek(), new char[]{}), StringHelper.trimChars(text, '<', '/', '>'))) {
                            currentTag = this.tagStack.pop();
                            break;
                        }
                        currentTag = StringHelper.EMPTY;
                        secondaryStack.push(this.tagStack.pop());
                    }
                    // Popping the secondary stack reverses the moves, so the entries regain their
                    // order; with b over i over p and p matched, i and b return with b on top.
                    while (secondaryStack.size() > 0) {
                        String restoredTag = secondaryStack.pop();
                        this.tagStack.push(restoredTag);
                    }
                }
            }
            else {
                // Opening tags are pushed and become currentTag, so they are formatted through
                // formatTagCached below.
                this.tagStack.push(text);
                currentTag = this.tagStack.peek();
            }
            // Ordinary tags use the table format when a current tag exists and the default format
            // otherwise; the two excluded names take the branch below.
            if (!zbit.a(new byte[]{}).equals(tagName) && !StringHelper.startsWith(tagName, zbit.a(new byte[]{}), (short) 4)) {
                if (!StringHelper.isNullOrEmpty(currentTag)) {
                    return formatTagCached(text, tagName, indent);
                }
                return StringHelper.format(HtmlRtfConverter.defaultTagFormat, new Object[]{Integer.valueOf(indent), text});
            }
            String size = StringHelper.format(zbit.a(new byte[]{}), new Object[]{Integer.valueOf(this.fonts.size()), Float.valueOf(this.fonts.get_Item(this.fonts.size() - 1).getSize())});
            return StringHelper.format(zbit.a(new byte[]{}), new Object[]{});
        }
        return StringHelper.format(HtmlRtfConverter.defaultTagFormat, new Object[]{Integer.valueOf(indent), text});
    }

    /**
     * Pair of trimmed tag name and indent that keys tagCache; copy, clone, Clone and CloneTo
     * duplicate both fields.
     */
    private static class CacheKey extends Struct {
        private String name;
        private int position;

        public CacheKey() {
            name = null;
            position = 0;
        }

        public CacheKey(String name, int position) {
            this.name = name;
            this.position = position;
        }

        @Override
        @SuppressWarnings("magicnumber")
        public int hashCode() {
            // Mixes the name hash with the position; a name hash of 1 and position 16 give 397 ^
            // 16 = 413, and a null name counts as 0.
            return (this.name != null ? this.name.hashCode() : 0) * 397 ^ this.position;
        }

        @Override
        public String toString() {
            // Returns the name alone, so keys differing only in position print the same.
            return this.name;
        }

        public void copyTo(CacheKey target) {
            target.name = name;
            target.position = position;
        }

        public CacheKey copy() {
            CacheKey target = new CacheKey();
            copyTo(target);
            return target;
        }

        @Override
        public Object clone() {
            return copy();
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((CacheKey) target);
        }
    }

    /**
     * Up to 100 formatted tags; each get and put is given a fresh copy of the key.
     */
    private final LruCache<CacheKey, String> tagCache = new LruCache<CacheKey, String>(100);

    /**
     * The key is built from tagName and indent only; text does not take part in it.
     */
    private String formatTagCached(String text, String tagName, int indent) {
        CacheKey cacheKey = new CacheKey(tagName, indent);

        String cachedValue = this.tagCache.get(cacheKey.copy());
        if (cachedValue != null) {
            return cachedValue;
        }

        // Lookup order matches the other tables: exact key, then the first prefix key, then the
        // default format, each result being stored before it is returned.
        if (this.tagFormats.containsKey(tagName)) {
            String formattedResult = StringHelper.format(this.tagFormats.get_Item(tagName), new Object[]{ArrayHelper.asString(indent), text});
            this.tagCache.put(cacheKey.copy(), formattedResult);
            return formattedResult;
        }

        for (String key : this.tagFormats.getKeys()) {
            if (StringHelper.startsWith(tagName, key, (short) 4)) {
                String formattedResult = StringHelper.format(this.tagFormats.get_Item(key), new Object[]{ArrayHelper.asString(indent), text});
                this.tagCache.put(cacheKey.copy(), formattedResult);
                return formattedResult;
            }
        }

        String defaultResult = StringHelper.format(HtmlRtfConverter.defaultTagFormat, new Object[]{ArrayHelper.asString(indent), text});
        this.tagCache.put(cacheKey.copy(), defaultResult);
        return defaultResult;
    }

    /**
     * Tries the named entity table, then a numeric form, then a pattern match, and otherwise
     * writes the entity text through a one-argument format.
     */
    private String convertEntity(String text) {
        if (this.entityNames.containsKey(text)) {
            return StringHelper.format(StringHelper.concat(new String[]{}), new Object[]{text, this.entityNames.get_Item(text)});
        }
        if (PathSplitter.matchesWhole(text, zbit.a(new byte[]{}))) {
            int[] parsed = {0};
            // The number is read from index 3 and leaves out four characters in all, three in
            // front and one at the end; for an 8-character token that is indexes 3 to 6.
            boolean success = IntegerHelper.tryParseInt32(StringHelper.substring(text, 3, text.length() - 4), 515,
                    CultureHelper.getInvariantCulture(), parsed);
            int code = parsed[0];
            if (success) {
                // Codes above 32767 wrap into the signed 16-bit range, so 40000 becomes -25536 and
                // 65535 becomes -1; a failed parse falls through to the pattern match.
                return StringHelper.format(StringHelper.concat(new String[]{}),
                        new Object[]{text, ArrayHelper.asString(code > 32767 ? code - 65536 : code)});
            }
        }
        PathMatch match = new PathSplitter(zbit.a(new byte[]{})).match(text);
        if (match.isSuccess()) {
            // A match longer than two characters is written with "&#" removed from it; a shorter
            // match is written together with the entity text stripped of "&#".
            if (match.getValue().length() > 2) {
                return StringHelper.format(StringHelper.concat(new String[]{}), new Object[]{text, StringHelper.replace(match.getValue(), "&#", StringHelper.EMPTY)});
            }
            return StringHelper.format(StringHelper.concat(new String[]{}), new Object[]{text, match.getValue(), StringHelper.replace(text, "&#", StringHelper.EMPTY)});
        }
        return StringHelper.format(StringHelper.concat(new String[]{}), new Object[]{text});
    }

    /**
     * Null returns null; every other character is copied, replaced or dropped in order.
     */
    private static String escapeText(String text) {
        if (text == null) {
            return null;
        }
        TextBuilder result = new TextBuilder(text.length() * 2);
        for (int pos = 0; pos < text.length(); pos++) {
            char letter = text.charAt(pos);
            switch (letter) {
                // When the constant sequence follows, pos moves onto its last character and the
                // loop increment steps past it, so neither the '&' nor the sequence is written.
                case '&': {
                    if (StringMatching.startsWithAt(text, pos + 1, zbit.a(new byte[]{}))) {
                        pos += zbit.a(new byte[]{}).length();
                        break;
                    }
                    result.append('&');
                    break;
                }
                case '<': {
                    // Same skip rule as for '&', with its own sequence.
                    if (StringMatching.startsWithAt(text, pos + 1, zbit.a(new byte[]{}))) {
                        pos += zbit.a(new byte[]{}).length();
                        break;
                    }
                    result.append('<');
                    break;
                }
                // Backslash and braces are RTF control characters, so each is replaced by a
                // constant.
                case '\\': {
                    result.append(zbit.a(new byte[]{}));
                    break;
                }
                case '{': {
                    result.append(zbit.a(new byte[]{}));
                    break;
                }
                case '}': {
                    result.append(zbit.a(new byte[]{}));
                    break;
                }
                default: {
                    if (letter < '\u0080') {
                        result.append(letter);
                        break;
                    }
                    // Non-ASCII characters are written as numeric codes.
                    result.append(zbit.a(new byte[]{}));
                    // The UTF-16 code unit is written in decimal before " ?", so U+00E9 gives 233;
                    // a character outside the Basic Multilingual Plane comes out as two surrogate
                    // codes.
                    result.appendInt(ConvertHelper.toInt(Character.valueOf(letter)));
                    result.append(" ?");
                    break;
                }
            }
        }
        return result.toString();
    }

    /**
     * Opening forms write a property group and raise quoteDepth; closing forms lower it and write
     * the close, or write nothing when no group is open.
     */
    private String formatEntity(String text) {
        if (StringHelper.startsWith(text, "</", (short) 4)) {
            if (this.quoteDepth > 0) {
                this.quoteDepth--;
                return StringHelper.concat(new String[]{});
            }
            return StringHelper.EMPTY;
        }

        TextBuilder result = new TextBuilder(StringHelper.concat(new String[]{}));
        // The text after the prefix is split into properties, each split once more into name and
        // value; only pairs with exactly two parts are applied.
        String[] props = StringHelper.split(StringHelper.substring(text, zbit.a(new byte[]{}).length()),
                new String[]{zbit.a(new byte[]{})}, 1);
        for (String prop : props) {
            String[] data = StringHelper.split(prop, new char[]{}, (short) 1);
            if (data.length == 2) {
                // Names and values are trimmed; values also lose a constant and any surrounding
                // spaces, quotes, '>' and line breaks.
                applyTagProperty(StringHelper.trimChars(data[0], new char[]{}),
                        StringHelper.trimChars(StringHelper.replace(data[1], zbit.a(new byte[]{}), StringHelper.EMPTY), ' ', '"', '>', '\n', '\r'),
                        result);
            }
        }
        result.append(zbit.a(new byte[]{}));
        // Each opened group is counted so the matching closing tag writes its close.
        this.quoteDepth++;
        return StringHelper.concat(new String[]{Newline.get(), result.toString()});
    }

    private void applyTagProperty(String name, String value, TextBuilder result) {
        // Lookup results 0, 1 and 2 select the font, color and size properties; any other name is
        // ignored.
        switch (tagKinds.lookup(name)) {
            case 1: {
                int index = indexOfColor(value);
                if (index >= 0) {
                    result.appendFormat(zbit.a(new byte[]{}), new Object[]{ArrayHelper.asString(index)});
                }
                break;
            }
            case 0: {
                int index = -1;
                // Any failure while resolving the font falls back to a constant name; an empty
                // value gives -1 and writes nothing.
                try {
                    index = indexOfFont(value);
                } catch (Throwable rex) {
                    index = indexOfFont(zbit.a(new byte[]{}));
                }
                if (index >= 0) {
                    result.appendFormat(zbit.a(new byte[]{}), new Object[]{ArrayHelper.asString(index)});
                }
                break;
            }
            case 2: {
                // Only the three sizes from getHeadingSize are written; any other value gives null
                // and is skipped.
                String size = getHeadingSize(value);
                if (!StringHelper.isNullOrEmpty(size)) {
                    result.appendFormat(zbit.a(new byte[]{}), new Object[]{size});
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private String getHeadingSize(String name) {
        // Cases 3 to 5 line up with the literal names "2", "3" and "4", the fourth to sixth
        // entries of tagKinds, and give "20", "24" and "28".
        switch (tagKinds.lookup(name)) {
            case 3:
                return "20";
            case 4:
                return "24";
            case 5:
                return "28";
            default:
                return null;
        }
    }

    /**
     * Finds the font with the specified name in the font table, adding it when missing.
     *
     * @param name the font name
     * @return the index of the font, or -1 for an empty name
     */
    private int indexOfFont(String name) {
        if (StringHelper.isNullOrEmpty(name)) {
            return -1;
        }

        // Only the part before the first comma is kept, so "A, B" searches for "A".
        this.fontName = StringHelper.split(name, ',')[0];
        // The predicate reads fontName through matchesFont and compares names without regard to
        // case.
        int index = this.fonts.findIndex(new Predicate() {
            public boolean matches(FontEntry fontEntry) {
                return HtmlRtfConverter.this.matchesFont(fontEntry);
            }

            @Override
            public boolean invoke(Object item) {
                return matches((FontEntry) item);
            }
        });
        // New names are appended at size 10 and get the last index, which is where buildFontTable
        // writes them.
        if (index < 0) {
            this.fonts.addItem(new FontEntry(this.fontName, 10f));
            index = this.fonts.size() - 1;
        }
        return index;
    }

    private boolean matchesFont(FontEntry fontEntry) {
        return StringHelper.equalsIgnoreCase(fontEntry.getName(), this.fontName);
    }

    /**
     * Returns the index of the specified color in the color table, adding it when missing.
     *
     * @param name the color value
     * @return the index of the color, or -1 if it is not recognized
     */
    private int indexOfColor(String name) {
        // currentColor must hold the parsed value before findIndex, because matchesColor reads it.
        this.currentColor = parseColor(name);
        if (this.currentColor != null) {
            int index = this.colors.findIndex(new Predicate() {
                public boolean matches(ColorEntry colorEntry) {
                    return HtmlRtfConverter.this.matchesColor(colorEntry);
                }

                @Override
                public boolean invoke(Object item) {
                    return matches((ColorEntry) item);
                }
            });
            // Unseen colors are appended, so the returned index is the entry's position in
            // buildColorTable's output.
            if (index < 0) {
                this.colors.addItem(this.currentColor);
                index = this.colors.size() - 1;
            }
            return index;
        }
        return -1;
    }

    private boolean matchesColor(ColorEntry colorEntry) {
        return this.currentColor.compareTo(colorEntry) == 0;
    }

    private ColorEntry parseColor(String name) {
        if (StringHelper.isNullOrEmpty(name)) {
            return null;
        }
        // Aliases are resolved first; an alias mapped to an empty string gives null.
        if (this.fontAliases.containsKey(name)) {
            name = this.fontAliases.get_Item(name);
            if (StringHelper.isNullOrEmpty(name)) {
                return null;
            }
        }
        // Named colors are compared in lowercase invariant form without regard to case, and the
        // first match is returned.
        for (ColorEntry entry : ColorEntry.getEntries()) {
            if (!StringHelper.isNullOrEmpty(name) && !StringHelper.isNullOrEmpty(entry.getName()) && StringHelper.equalsIgnoreCase(StringHelper.toLowerInvariant(entry.getName()), StringHelper.toLowerInvariant(name))) {
                return entry;
            }
        }
        // First numeric form: exactly three groups are parsed as bytes, and any other group count
        // gives null without trying the second form.
        if (PathSplitter.matchesPattern(name, zbit.a(new byte[]{}), 66)) {
            PathGroups groups = PathSplitter.groupsOf(name, zbit.a(new byte[]{}));
            if (groups.getCount() == 3) {
                return new ColorEntry(ByteHelper.parseByte(groups.getGroup(0).getValue()), ByteHelper.parseByte(groups.getGroup(1).getValue()), ByteHelper.parseByte(groups.getGroup(2).getValue()));
            }
            return null;
        }
        // The second numeric form is matched after trimming the start, but its groups come from
        // the untrimmed value and are parsed with a different number-style argument.
        if (PathSplitter.matchesWhole(StringHelper.trimStart(name, new char[]{}), zbit.a(new byte[]{}))) {
            PathGroups groups = PathSplitter.groupsOf(name, zbit.a(new byte[]{}));
            if (groups.getCount() == 3) {
                return new ColorEntry(ByteHelper.parseByte(groups.getGroup(0).getValue(), 512), ByteHelper.parseByte(groups.getGroup(1).getValue(), 512), ByteHelper.parseByte(groups.getGroup(2).getValue(), 512));
            }
        }
        return null;
    }

    // Compares the names of two tags case-insensitively, ignoring the leading character and trailing '>' or '/'.
    private static boolean matchesTagName(String tagName, String input) {
        // Only the overlap is compared, so a shorter name can match a longer one: tagName "<br"
        // and input "<b>" give true, since the input is cut to "<b" and only index 1 is checked.
        int sourcePos = 1;
        int inputPos = 1;
        int inputEnd;
        for (inputEnd = input.length() - 1; inputEnd > 0 && (input.charAt(inputEnd) == '>' || input.charAt(inputEnd) == '/'); inputEnd--) {}
        for (; sourcePos < tagName.length() && inputPos <= inputEnd; sourcePos++, inputPos++) {
            if (CharHelper.toLower(tagName.charAt(sourcePos)) != CharHelper.toLower(input.charAt(inputPos))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes one entry per font with its index, family and name, newlines between entries but none
     * after the last, then a closing brace.
     */
    private String buildFontTable() {
        TextBuilder result = new TextBuilder();
        result.appendLine(zbit.a(new byte[]{}));
        for (int i = 0; i < this.fonts.size(); i++) {
            result.append(StringHelper.format(zbit.a(new byte[]{}),
                    new Object[]{ArrayHelper.asString(i), getFontFamily(this.fonts.get_Item(i).getName()), this.fonts.get_Item(i).getName()}));
            if (i < this.fonts.size() - 1) {
                result.append(Newline.get());
            }
        }
        result.appendLine("}");
        return result.toString();
    }

    /**
     * Lookup results 6 to 11 choose the family constant, with 7 to 9 sharing one; unknown names
     * take the default.
     */
    private static String getFontFamily(String name) {
        switch (tagKinds.lookup(name)) {
            case 6:
                return zbit.a(new byte[]{});
            case 7:
            case 8:
            case 9:
                return zbit.a(new byte[]{});
            case 10:
                return zbit.a(new byte[]{});
            case 11:
                return zbit.a(new byte[]{});
            default:
                return zbit.a(new byte[]{});
        }
    }

    /**
     * Writes each color's red, green and blue in list order, so positions match the indexes
     * indexOfColor returns.
     */
    private String buildColorTable() {
        TextBuilder result = new TextBuilder(zbit.a(new byte[]{}));
        for (ColorEntry color : this.colors) {
            result.append(StringHelper.format(zbit.a(new byte[]{}),
                    new Object[]{ArrayHelper.asString(color.getRed()),
                    ArrayHelper.asString(color.getGreen()), ArrayHelper.asString(color.getBlue())}));
        }
        result.append("}");
        return result.toString();
    }

    /**
     * The checks run in this order, so a tag matching more than one prefix keeps the last
     * assignment; an item tag only sets the pending flag.
     */
    private void checkDirectives(String tagName) {
        if (StringHelper.startsWith(tagName, zbit.a(new byte[]{}), (short) 4)) {
            this.pendingListItem = true;
        }
        if (StringHelper.startsWith(tagName, zbit.a(new byte[]{}), (short) 4)) {
            this.listCounter = 1;
        }
        if (StringHelper.startsWith(tagName, zbit.a(new byte[]{}), (short) 4)) {
            this.listCounter = -1;
        }
    }

    /**
     * Cursor over the escaped input that reads one token per next call; text, tag and entity
     * describe the last token read.
     */
    private static class HtmlTokenizer {
        private final String html;
        private int position;
        private boolean tag;
        private boolean entity;
        private String text;
        /**
         * Position of the next '&', searched again only once the cursor has passed it; it starts
         * at 0, so the first text token searches.
         */
        private int entityIndex;

        public HtmlTokenizer(String html) {
            this.html = html;
            position = 0;
        }

        public final String getText() {
            return text;
        }

        public final boolean isCommentToken() {
            return tag;
        }

        public final boolean isEntityToken() {
            return entity;
        }

        /**
         * Returns false at the end of input; otherwise reads exactly one token, chosen by the
         * current character, and returns true.
         */
        public final boolean next() {
            if (position >= html.length()) {
                return false;
            }
            switch (html.charAt(position)) {
                case '&':
                    return readEntity();
                case '<':
                    return readTag();
                default:
                    return readText();
            }
        }

        private boolean readText() {
            int start = this.position;
            skipWhitespace();
            // The branch choice reads text, which still holds the previous token, so the token
            // read last decides how this text ends.
            if (!zbit.a(new byte[]{}).equals(text)
                    && !zbit.a(new byte[]{}).equals(text)) {
                // Normal text ends at the next '&' or '<', whichever comes first; with no '<' left
                // it runs to the end of input even past an '&'.
                int tagStart = StringHelper.indexOf(this.html, '<', start);
                if (entityIndex >= 0 && entityIndex <= start) {
                    entityIndex = StringHelper.indexOf(this.html, '&', start);
                }
                if (entityIndex >= 0 && entityIndex < tagStart) {
                    // After one particular tag token an ampersand does not end the text, which
                    // then runs to the next '<' or to the end.
                    this.position = isCommentToken() && !isEntityToken() && zbit.a(new byte[]{}).equals(text)
                            ? tagStart >= 0 ? tagStart : this.html.length() : entityIndex;
                } else if (tagStart >= 0) {
                    this.position = tagStart;
                } else {
                    this.position = this.html.length();
                }
                text = StringHelper.substring(this.html, start, this.position - start);
            } else {
                // After the two special previous tokens, text runs to a constant terminator, else
                // to an alternate one, else to the end, and is then cleaned.
                int end = StringHelper.indexOf(this.html, zbit.a(new byte[]{}), start);
                if (end < 0) {
                    end = StringHelper.indexOf(this.html, zbit.a(new byte[]{}), start);
                }
                if (end >= 0) {
                    this.position = end;
                } else {
                    this.position = this.html.length();
                }
                text = cleanText(StringHelper.substring(this.html, start, this.position - start));
            }
            // Text tokens clear both flags.
            tag = false;
            entity = false;
            return true;
        }

        private boolean readEntity() {
            int start = this.position;
            // An ampersand followed by a space becomes a one-character text token, not an entity.
            if (html.length() > this.position + 1 && html.charAt(this.position + 1) == ' ') {
                advance(1);
                text = StringHelper.substring(html, start, this.position - start);
                tag = false;
                entity = false;
                return true;
            }
            // An entity runs through the next ';', so "&amp;x" yields "&amp;"; with no ';',
            // indexOf gives -1, advance sends the cursor to the end and the entity takes the rest
            // of the input.
            this.position = StringHelper.indexOf(html, ';', this.position);
            advance(1);
            text = StringHelper.substring(html, start, this.position - start);
            tag = false;
            entity = true;
            return true;
        }

        private boolean readTag() {
            int start = this.position;
            int tagEnd = StringHelper.indexOf(this.html, '>', start);
            // A bracketed mail address is treated as text.
            if (containsAtSign(this.html, start, tagEnd >= 0 ? tagEnd : this.html.length())
                    && MailAddressParser.isValid(tagEnd == -1 ? StringHelper.substring(this.html, start + 1) : StringHelper.substring(this.html, start + 1, tagEnd - start - 1))) {
                // The cursor moves past '>', or to the end when there is none, because advance
                // turns -1 into the input length.
                this.position = tagEnd;
                advance(1);
                text = StringHelper.substring(this.html, start, this.position - start);
                tag = false;
                return true;
            }
            // Steps over '<' so peek reads the character after it.
            advance(1);
            char next = peek(0);
            // A quote right after '<' makes a text token ending after a constant terminator, or at
            // the end of input if that is missing.
            if (next == '"') {
                String terminator = zbit.a(new byte[]{});
                this.position = StringHelper.indexOf(this.html, terminator, this.position, (short) 4);
                advance(terminator.length());
                text = StringHelper.substring(this.html, start, this.position - start);
                tag = false;
                return true;
            }
            // Comments end after their terminator, are cleaned and rewritten, and carry the tag
            // flag so convertHtml sends them to writeLine.
            if (next == '!' && peek(1) == '-' && peek(2) == '-') {
                String terminator = zbit.a(new byte[]{});
                this.position = StringHelper.indexOf(this.html, terminator, this.position, (short) 4);
                advance(terminator.length());
                text = StringHelper.substring(this.html, start, this.position - start);
                text = cleanText(text);
                text = StringHelper.replace(text, zbit.a(new byte[]{}), zbit.a(new byte[]{}));
                tag = true;
                return true;
            }
            // Plain tags end after '>', and an unclosed '<' takes the rest of the input; the tag
            // flag needs more than one character, so a lone '<' at the very end is text.
            this.position = tagEnd;
            advance(1);
            text = StringHelper.substring(this.html, start, this.position - start);
            tag = text.length() > 1;
            entity = false;
            return true;
        }

        private String cleanText(String value) {
            return PathSplitter.replace(value,
                    zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        }

        private boolean containsAtSign(String value, int from, int to) {
            for (int i = from; i < to; i++) {
                if (value.charAt(i) == '@') {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the NUL character past the end, so lookahead near the end does not throw.
         */
        private char peek(int offset) {
            int index = position + offset;
            if (index < html.length()) {
                return html.charAt(index);
            }
            return '\0';
        }

        /**
         * Moves to the input length when the cursor is -1 from a failed search or the step would
         * overshoot, so the cursor never leaves the input and next eventually returns false.
         */
        private void advance(int count) {
            int target = position + count;
            if (position != -1 && target <= html.length()) {
                position = target;
            } else {
                position = html.length();
            }
        }

        private void skipWhitespace() {
            int length = html.length();
            while (position < length && CharHelper.isWhitespace(html.charAt(position))) {
                position++;
            }
        }
    }

    /**
     * Holds twelve names; applyTagProperty, getHeadingSize and getFontFamily switch on its lookup
     * result with cases 0 to 2, 3 to 5 and 6 to 11.
     */
    private static final NameTable tagKinds = new NameTable(zbit.a(new byte[]{}), zbit.a(new byte[]{}), zbit.a(new byte[]{}), "2", "3",
            "4", zbit.a(new byte[]{}),
            zbit.a(new byte[]{}), zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}),
            zbit.a(new byte[]{}));
}
