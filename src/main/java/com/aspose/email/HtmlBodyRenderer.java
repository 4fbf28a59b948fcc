package com.aspose.email;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns an HTML body into plain text: scripts, styles and comments are dropped, block elements and
 * line breaks become line ends, list items get a bullet, entities are decoded, and hyperlinks are
 * written as their text, with their address or as a callback renders them.
 */
class HtmlBodyRenderer {
    /**
     * The backreference makes each dropped element end only at a closing tag of its own name.
     * DOTALL lets comments and scripts span lines.
     */
    private static final Pattern DROPPED = Pattern.compile(
            "<!--.*?-->|<(script|style|head|title)\\b[^>]*>.*?</\\1\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ANCHOR = Pattern.compile(
            "<a\\b([^>]*)>(.*?)</a\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern HREF = Pattern.compile(
            "href\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", Pattern.CASE_INSENSITIVE);
    private static final Pattern LINE_BREAK = Pattern.compile("<br\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern LIST_ITEM = Pattern.compile("<li\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern CELL = Pattern.compile("</t[dh]\\s*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern BLOCK = Pattern.compile(
            "</?(p|div|tr|table|ul|ol|h[1-6]|blockquote|pre|hr|section|article|header|footer)\\b[^>]*>",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]*>");
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z][a-zA-Z0-9]*);");

    /**
     * Renders the HTML as text.
     *
     * @param html the HTML
     * @param showUrls true to write the address of each hyperlink after its text, as &lt;url&gt;
     * @return the text
     */
    final String render(String html, final boolean showUrls) {
        return convert(html, new HyperlinkRenderingCallback() {
            @Override
            public String invoke(String source) {
                return renderLink(source, showUrls);
            }
        });
    }

    /**
     * Renders the HTML as plain text.
     *
     * @param html the HTML
     * @param showUrls true to write the address of each hyperlink after its text
     * @return the text
     */
    final String toPlainText(String html, boolean showUrls) {
        return render(html, showUrls);
    }

    /**
     * Renders the HTML as plain text, each hyperlink as the callback renders it.
     *
     * @param html the HTML
     * @param callback renders each anchor element; null writes the link text alone
     * @return the text
     */
    final String toPlainText(String html, HyperlinkRenderingCallback callback) {
        if (callback == null) {
            // A null callback renders like render without addresses.
            return render(html, false);
        }
        return convert(html, callback);
    }

    private static String convert(String html, HyperlinkRenderingCallback links) {
        if (html == null) {
            return "";
        }
        // This must run before anchors are found, so markup inside scripts or comments is never
        // handed to the callback.
        String text = DROPPED.matcher(html).replaceAll("");

        StringBuffer sb = new StringBuffer();
        Matcher anchors = ANCHOR.matcher(text);
        while (anchors.find()) {
            String rendered = links.invoke(anchors.group());
            // The callback's text is quoted because appendReplacement would read "$" or "\" in it
            // as group references. A null result leaves nothing in place of the anchor.
            anchors.appendReplacement(sb, Matcher.quoteReplacement(rendered == null ? "" : rendered));
        }
        anchors.appendTail(sb);
        text = sb.toString();

        // Source whitespace collapses before line ends are inserted, so newlines in the source
        // never survive and the inserted ones are not collapsed.
        text = text.replaceAll("[\\r\\n\\t ]+", " ");
        text = LINE_BREAK.matcher(text).replaceAll("\n");
        text = LIST_ITEM.matcher(text).replaceAll("\n* ");
        text = CELL.matcher(text).replaceAll("\t");
        text = BLOCK.matcher(text).replaceAll("\n");
        // Only tags left after the structural ones became line ends, bullets and tabs are stripped
        // here.
        text = TAG.matcher(text).replaceAll("");
        // Entities are decoded after tag stripping, so "&lt;b&gt;" stays as the text "<b>" instead
        // of being removed.
        text = decodeEntities(text);

        // tidy the lines: no blanks at the ends, at most one empty line in a row
        StringBuilder result = new StringBuilder();
        int emptyLines = 0;
        // The limit -1 keeps trailing empty pieces, so they go through the same rule as the
        // others.
        for (String line : text.split("\n", -1)) {
            String trimmed = line.replaceAll("^[ \\t]+|[ \\t]+$", "");
            if (trimmed.length() == 0) {
                // Empty lines are skipped before the first text and after the first in a run. For
                // example, "a", three empty lines, "b" gives "a", one empty line, "b".
                if (result.length() == 0 || ++emptyLines > 1) {
                    continue;
                }
            } else {
                emptyLines = 0;
            }
            result.append(trimmed).append("\r\n");
        }
        // This drops the last CRLF and any trailing empty line.
        return result.toString().trim();
    }

    private static String renderLink(String anchor, boolean showUrl) {
        Matcher m = ANCHOR.matcher(anchor);
        if (!m.matches()) {
            // Input that is not one whole anchor keeps only its text.
            return TAG.matcher(anchor).replaceAll("");
        }
        String linkText = TAG.matcher(m.group(2)).replaceAll("").trim();
        if (!showUrl) {
            return linkText;
        }
        Matcher href = HREF.matcher(m.group(1));
        if (!href.find()) {
            return linkText;
        }
        // Exactly one of the double-quoted, single-quoted or unquoted groups matched.
        String url = href.group(2) != null ? href.group(2) : href.group(3) != null ? href.group(3) : href.group(4);
        url = decodeEntities(url);
        // The address is left out when it is empty or equals the link's own text, so a link
        // showing its address is written once.
        if (url.length() == 0 || url.equals(decodeEntities(linkText))) {
            return linkText;
        }
        // The angle brackets are written as entities so the tag stripping in convert keeps them;
        // its entity decoding then turns them into "<" and ">".
        return linkText + " &lt;" + url + "&gt;";
    }

    private static String decodeEntities(String text) {
        StringBuffer sb = new StringBuffer();
        Matcher m = ENTITY.matcher(text);
        while (m.find()) {
            String name = m.group(1);
            String value = null;
            if (name.charAt(0) == '#') {
                try {
                    int code = name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X')
                            ? Integer.parseInt(name.substring(2), 16) : Integer.parseInt(name.substring(1));
                    value = new String(Character.toChars(code));
                } catch (IllegalArgumentException e) {
                    value = null;
                }
            } else {
                value = namedEntity(name);
            }
            // An unknown or invalid entity is kept verbatim.
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static String namedEntity(String name) {
        switch (name) {
            case "amp": return "&";
            case "lt": return "<";
            case "gt": return ">";
            case "quot": return "\"";
            case "apos": return "'";
            case "nbsp": return " ";
            case "copy": return "\u00A9";
            case "reg": return "\u00AE";
            case "trade": return "\u2122";
            case "hellip": return "\u2026";
            case "mdash": return "\u2014";
            case "ndash": return "\u2013";
            case "lsquo": return "\u2018";
            case "rsquo": return "\u2019";
            case "ldquo": return "\u201C";
            case "rdquo": return "\u201D";
            case "bull": return "\u2022";
            case "euro": return "\u20AC";
            default: return null;
        }
    }
}
