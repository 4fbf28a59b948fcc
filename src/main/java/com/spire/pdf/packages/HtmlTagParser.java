/*
 * Turns a short run of simple markup into a list of HtmlTag runs laid out left to right on one
 * line. parse walks the string, sending each piece that starts with '<' to parseTag and turning
 * each plain-text piece into a text run. Both paths pick a brush from the tag name in
 * applyTagType, derive a font size and style from that brush in applyDefaultStyle and
 * applyFontStyle, and let layoutTag anchor the run and advance x by its measured width. Every run
 * collects in the static parsedTags list, which each parse call clears and then returns, so a
 * returned list is refilled by the next call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfCjkStandardFont;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfTrueTypeFont;

import java.util.EnumSet;

public class HtmlTagParser {
    /**
     * Positions in this index are the case numbers applyTagType switches on, so "text" is 0,
     * "label" 1, "small" 14 and "strong" 15; reordering entries changes which brush each tag gets.
     */
    private static final StringIndex TAG_NAMES = new StringIndex("text", "label", "", ErrorMessages10.getString(""), PlcfCursor.decodeString(""), ErrorMessages10.getString(""), PlcfCursor.decodeString(""), ErrorMessages10.getString(""), PlcfCursor.decodeString(""), ErrorMessages10.getString(""), "", PlcfCursor.decodeString(""), ErrorMessages10.getString(""), "", "small", "strong");
    private static List<HtmlTag> parsedTags = new List<HtmlTag>();

    /**
     * Replaces the run's font with one of the same family at the given size and style; a size of 0
     * keeps the current font's size. Style codes follow the switches below: 1 bold, 2 italic, 4
     * underline, while for a TrueType font the code goes through StyleFlags2.toName instead.
     */
    private static void applyFontStyle(HtmlTag htmlTags, float size, int style) {
        if ((htmlTags.getFont() instanceof PdfTrueTypeFont)) {
            PdfTrueTypeFont trueTypeFont = VariantConverter.castTo(htmlTags.getFont(), PdfTrueTypeFont.class);
            if (size == 0) size = trueTypeFont.getSize();
            if (!StringHelper.isEmptyOrNull(trueTypeFont.getAlternateName())) {
                // With an alternate name the size is cast to int, so 12.5 becomes 12; the branch
                // below keeps the float size.
                htmlTags.setFont(PdfTrueTypeFont.fromNativeFont(new FontMatch(trueTypeFont.getAlternateName(), (int) size, StyleFlags2.toName(style)), true));
            } else {
                htmlTags.setFont(PdfTrueTypeFont.fromNativeFont(new FontMatch(trueTypeFont.getName(), size, StyleFlags2.toName(style)), true));
            }
        }
        // These checks are separate ifs, so a font just replaced above is tested again against the
        // later types using its new value.
        if ((htmlTags.getFont() instanceof PdfFont)) {
            PdfFont font = VariantConverter.castTo(htmlTags.getFont(), PdfFont.class);
            if (size == 0) size = font.getSize();
            // Codes not listed here, such as 0 or 3, leave a PdfFont unchanged.
            switch (style) {
                case 1:
                    htmlTags.setFont(new PdfFont(font.getFontFamily(), size, EnumSet.of(PdfFontStyle.Bold)));
                    break;
                case 2:
                    htmlTags.setFont(new PdfFont(font.getFontFamily(), size, EnumSet.of(PdfFontStyle.Italic)));
                    break;
                case 4:
                    htmlTags.setFont(new PdfFont(font.getFontFamily(), size, EnumSet.of(PdfFontStyle.Underline)));
                    break;
            }
        }
        if ((htmlTags.getFont() instanceof PdfCjkStandardFont)) {
            PdfCjkStandardFont cjkFont = VariantConverter.castTo(htmlTags.getFont(), PdfCjkStandardFont.class);
            if (size == 0) size = cjkFont.getSize();
            switch (style) {
                case 0:
                    break;
                case 1:
                    htmlTags.setFont(new PdfCjkStandardFont(cjkFont.getCjkFamily(), size, EnumSet.of(PdfFontStyle.Bold)));
                    break;
                case 2:
                    htmlTags.setFont(new PdfCjkStandardFont(cjkFont.getCjkFamily(), size, EnumSet.of(PdfFontStyle.Italic)));
                    break;
                case 4:
                    htmlTags.setFont(new PdfCjkStandardFont(cjkFont.getCjkFamily(), size, EnumSet.of(PdfFontStyle.Underline)));
                    break;
                case 8:
                    break;
            }
        }
    }

    /**
     * Strips '<', '>' and spaces, lowercases, and looks the name up in TAG_NAMES; "<STRONG>"
     * becomes "strong", index 15, brush Strong. A name matching no case leaves the brush as it
     * was, and a '/' is not stripped.
     */
    private static void applyTagType(HtmlTag htmlTags, String type) {
        type = StringHelper.trimChars(type, '<', '>', ' ');
        switch (TAG_NAMES.indexOf(type.toLowerCase())) {
            case 0: {
                htmlTags.setFillBrush(BrushInfo.Text);
                break;
            }
            case 1: {
                htmlTags.setFillBrush(BrushInfo.Label);
                break;
            }
            case 2: {
                htmlTags.setFillBrush(BrushInfo.UnderlineTag);
                break;
            }
            case 3: {
                htmlTags.setFillBrush(BrushInfo.Bold32);
                break;
            }
            case 4: {
                htmlTags.setFillBrush(BrushInfo.Bold23);
                break;
            }
            case 5: {
                htmlTags.setFillBrush(BrushInfo.Bold19);
                break;
            }
            case 6: {
                htmlTags.setFillBrush(BrushInfo.Bold15);
                break;
            }
            case 7: {
                htmlTags.setFillBrush(BrushInfo.Bold13);
                break;
            }
            case 8: {
                htmlTags.setFillBrush(BrushInfo.Bold11);
                break;
            }
            case 9: {
                htmlTags.setFillBrush(BrushInfo.Plain);
                break;
            }
            case 10: {
                htmlTags.setFillBrush(BrushInfo.Bold);
                break;
            }
            // Indexes 10 and 11 both give Bold.
            case 11: {
                htmlTags.setFillBrush(BrushInfo.Bold);
                break;
            }
            case 12: {
                htmlTags.setFillBrush(BrushInfo.Regular16);
                break;
            }
            case 13: {
                htmlTags.setFillBrush(BrushInfo.Italic);
                break;
            }
            case 14: {
                htmlTags.setFillBrush(BrushInfo.Small);
                break;
            }
            case 15: {
                htmlTags.setFillBrush(BrushInfo.Strong);
                break;
            }
        }
    }

    /**
     * Each pass handles one piece from the front of s: if s starts with '<', parseTag consumes the
     * tag; otherwise the text before the next '<' becomes a text run and s is cut to start at that
     * '<'. The loop stops after a pass that finds no '<', and that pass adds the remainder as a
     * final text run, even when it is empty.
     */
    public static List<HtmlTag> parse(String s, FloatPoint point, PdfFontBase fontBase) {
        parsedTags.clear();
        s = StringHelper.trimWhitespace(s);
        int index = 0;
        do {
            // 60 is the code of '<', so index 0 means s begins with a tag.
            if ((index = s.indexOf(60)) == 0) {
                // A one-element array lets parseTag hand back the shortened string along with the
                // new point.
                String[] holder = new String[]{s};
                point = parseTag(holder, index, point, fontBase);
                s = holder[0];
            } else {
                HtmlTag tag = new HtmlTag();
                applyTagType(tag, "text");
                tag.setFont(fontBase);
                applyDefaultStyle(tag);
                // Run text is kept in the font-name field; for "Hi <b>x</b>" index is 3 and the
                // run is "Hi ".
                if (index > 0) tag.setFontName(s.substring(0, 0 + index));
                if (index < 0) {
                    tag.setFontName(s);
                }
                point = layoutTag(tag, point);
                parsedTags.add(tag);
                if (index > 0) {
                    // A run ending in a space moves x one measured space further than layoutTag
                    // already did.
                    if (tag.getFontName() != null && tag.getFontName().length() > 0 && tag.getFontName().charAt(tag.getFontName().length() - 1) == ' ') {
                        point.setX((float)(point.getX() + tag.getFont().measureString(" ").getWidth()));
                    }
                    // Keeps s from the '<' onward, the same as s.substring(index).
                    s = s.substring(index, index + (s.length() - index));
                }
            }
        } while (index >= 0);
        return parsedTags;
    }

    /**
     * Maps each brush to a size and style code for applyFontStyle, where a size of 0 keeps the
     * font's own size; Bold32, for example, gives size 32 in bold. Text and Label reach no font
     * change.
     */
    private static void applyDefaultStyle(HtmlTag htmlTags) {
        switch (htmlTags.getFillBrush())
        {
            case Text:
                break;
            case UnderlineTag:
                applyFontStyle(htmlTags, 0, 4);
                break;
            case Bold32:
                applyFontStyle(htmlTags, 32, 1);
                break;
            case Bold23:
                applyFontStyle(htmlTags, 23, 1);
                break;
            case Bold19:
                applyFontStyle(htmlTags, 19, 1);
                break;
            case Bold15:
                applyFontStyle(htmlTags, 15, 1);
                break;
            case Bold13:
                applyFontStyle(htmlTags, 13, 1);
                break;
            case Bold11:
                applyFontStyle(htmlTags, 11, 1);
                break;
            case Plain:
                applyFontStyle(htmlTags, 0, 0);
                break;
            case Bold:
                applyFontStyle(htmlTags, 0, 1);
                break;
            case Underline:
                applyFontStyle(htmlTags, 0, 4);
                break;
            case Bold17:
                applyFontStyle(htmlTags, 17, 1);
                break;
            case Regular16:
                applyFontStyle(htmlTags, 16, 0);
                break;
            case Italic:
                applyFontStyle(htmlTags, 0, 2);
                break;
            case Small:
                applyFontStyle(htmlTags, 12, 0);
                break;
            case Strong:
                applyFontStyle(htmlTags, 16, 1);
                break;
            case BoldItalic:
                // BoldItalic passes style 3, which only the TrueType path turns into a style;
                // PdfFont and PdfCjkStandardFont have no case for it.
                applyFontStyle(htmlTags, 0, 3);
                break;
        }
    }

    /**
     * Consumes from the front of s[0] one opening tag, optionally a second opening tag right after
     * it, the text up to the next '<' and the closing tag or tags, adding one run when they match.
     * index arrives as 0 from parse. Returns the advanced point, the unchanged point when no '<'
     * follows the opening tag, or the zero point when the run is dropped.
     */
    private static FloatPoint parseTag(String[] s, int index, FloatPoint point, PdfFontBase fontBase) {
        boolean paired = false;
        int len = 0;
        HtmlTag tag = new HtmlTag();
        // len counts through the first '>', so for "<b>hi</b>" it is 3 and typeStr is "<b>".
        len = s[0].indexOf('>') + 1;
        String typeStr = s[0].substring(index, index + len);
        applyTagType(tag, typeStr);
        // Drops the opening tag, the same as substring(len).
        s[0] = s[0].substring(len, len + (s[0].length() - len));
        // Without another '<' nothing is added; parse then finds no '<' and keeps the remaining
        // text as a plain text run.
        if ((index = s[0].indexOf('<')) < 0) return point;
        // a second opening tag directly follows the first one
        if (index == 0) {
            paired = true;
            // Kept before the second applyTagType overwrites the brush, so both tag names can be
            // compared.
            BrushInfo oldStyle = tag.getFillBrush();
            len = s[0].indexOf('>') + 1;
            applyTagType(tag, typeStr = s[0].substring(index, index + len));
            s[0] = s[0].substring(len, len + (s[0].length() - len));
            index = s[0].indexOf('<');
            BrushInfo newStyle = tag.getFillBrush();
            // The two tag names, joined outer first, are compared with two fixed strings; on a
            // match the brush becomes BoldItalic, otherwise the brush left by the second
            // applyTagType stands.
            if (PlcfCursor.decodeString("").equals(new StringBuilder().insert(0, oldStyle.getTagName()).append(newStyle.getTagName()).toString()) || ErrorMessages10.getString("").equals(new StringBuilder().insert(0, oldStyle.getTagName()).append(newStyle.getTagName()).toString())) {
                tag.setFillBrush(BrushInfo.BoldItalic);
            }
        }
        // Text between the opening tag or tags and the next '<' is the run's text; the font is
        // reset to fontBase first, so each run restyles the base font rather than an earlier run's
        // font.
        tag.setFontName(s[0].substring(0, 0 + index));
        tag.setFont(fontBase);
        applyDefaultStyle(tag);
        point = layoutTag(tag, point);
        len = s[0].indexOf('>') + 1;
        // The closing tag's name comes from splitting the segment from '<' through the first '>'
        // on those brackets, with every '/' removed, for comparison with the brush's tag name.
        typeStr = StringHelper.splitByChars(s[0].substring(index, index + (len - index)), '<', '>')[1];
        typeStr =  typeStr.replace("/", "");
         
        // An unpaired run whose closing name differs from its brush's tag name gets len 0, so it
        // is not added and its closing tag stays in s for parse's next pass; paired runs skip this
        // check.
        if (!StringHelper.sameOrEqual(typeStr, tag.getFillBrush().getTagName()) && !paired) {
            len = 0;
        }
        // For a paired run the first closing tag is dropped and len is measured on the second, so
        // the removal below takes both.
        if (paired) {
            s[0] = s[0].substring(len, len + (s[0].length() - len));
            len = s[0].indexOf('>') + 1;
        }
        // A dropped run also resets the point to zero, so the runs that follow are laid out from
        // the origin.
        if (len != 0) parsedTags.add(tag); else point = FloatPoint.zero();
        s[0] = s[0].substring(len, len + (s[0].length() - len));
        StringHelper.trimWhitespace(s[0]);
        return point;
    }

    /**
     * Anchors the run at point and returns a point moved right by the width of the run text
     * measured in the run's font, with y unchanged; from (10, 5) a run 30 wide gives (40, 5).
     */
    private static FloatPoint layoutTag(HtmlTag htmlTags, FloatPoint point) {
        htmlTags.setAnchor(point);
        FloatSize size = FloatSize.fromDimension(htmlTags.getFont().measureString(htmlTags.getFontName()));
        point = new FloatPoint(point.getX() + size.getWidth(), point.getY());
        return point;
    }

 }
