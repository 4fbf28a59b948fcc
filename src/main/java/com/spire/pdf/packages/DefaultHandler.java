/*
 * Reads a character stream one character at a time and turns it into listener calls as it goes,
 * without building a tree. process collects text until a '<', flushes that text, then branches on
 * the next character to an end tag, a processing instruction, a declaration or a start tag. All
 * reading goes through next, which first hands back the one pushed-back character and counts
 * newlines so that errors can name the line. The reader, line count and pushback are fields that
 * each process call resets, so one instance cannot parse two sources at the same time.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A small XML parser that reports what it reads to a {@link ParseEventListener}: the start and end
 * of the document (onElement, onEnd), each start tag with its attributes (onAttributes), each end
 * tag (onEndTag), character data (onComment; whitespace-only runs go to onText) and processing
 * instructions (onPair). Comments and the document type declaration are skipped. Text and
 * attribute values are passed on as written, entities not replaced.
 */
public class DefaultHandler implements ElementToken {

    /**
     * -2 rather than -1, because -1 is the end-of-stream value that next returns and that readName
     * may push back.
     */
    private static final int NONE = -2;

    private ReadableSource reader;
    /**
     * Starts at 1 and grows only when a '\n' comes from the source, so a pushed-back newline is
     * not counted twice.
     */
    private int line = 1;
    /** A character read one too far, handed out again by the next read; NONE when there is none. */
    private int pushed = NONE;

    public void process(ReadableSource source, ParseEventListener listener) {
        if (source == null || listener == null) {
            throw new IllegalArgumentException(source == null ? "source" : "listener");
        }
        // These fields are reset here so that a reused instance starts fresh.
        this.reader = source;
        this.line = 1;
        this.pushed = NONE;
        listener.onElement(this);
        StringBuilder text = new StringBuilder();
        int c;
        while ((c = next()) >= 0) {
            if (c != '<') {
                text.append((char) c);
                continue;
            }
            // The text before the tag goes out first, so listeners get the events in document
            // order.
            flushText(text, listener);
            c = next();
            if (c == '/') {
                // readName pushes back the first character that is not part of a name, and
                // skipSpace reads it next, so "</a >" passes and "</a x>" fails with "'>'
                // expected".
                String name = readName(next());
                expect(skipSpace(next()), '>');
                listener.onEndTag(name);
            } else if (c == '?') {
                String name = readName(next());
                // For <?xml version="1.0"?> the name is "xml" and the body is version="1.0", read
                // from the pushed-back space up to "?>" and trimmed.
                String body = readUntil("?>").trim();
                listener.onPair(name, body);
            } else if (c == '!') {
                readDeclaration(listener);
            } else {
                readStartTag(c, listener);
            }
        }
        // Any text after the last tag is flushed before onEnd.
        flushText(text, listener);
        listener.onEnd(this);
    }

    /**
     * Reads the source as {@link #process} does, reporting to an EventListener, which takes the same
     * events under other names: the start and end of the document (onElementBegin, onElementEnd with
     * this parser), start tags (onReference), end tags (onStart), character data (onText),
     * whitespace (onEnd) and processing instructions (onKeyValue).
     */
    public void read(ReadableSource source, final EventListener listener) {
        // Each event maps to exactly one call on the other listener; attributes are cast to
        // ResultSource, which the private Attributes class implements.
        process(source, new ParseEventListener() {
            public void onElement(DefaultHandler handler) {
                listener.onElementBegin(handler);
            }

            public void onEnd(DefaultHandler handler) {
                listener.onElementEnd(handler);
            }

            public void onAttributes(String element, AttributeList atts) {
                listener.onReference(element, (ResultSource) atts);
            }

            public void onEndTag(String e) {
                listener.onStart(e);
            }

            public void onComment(String data) {
                listener.onText(data);
            }

            public void onText(String data) {
                listener.onEnd(data);
            }

            public void onPair(String key, String data) {
                listener.onKeyValue(key, data);
            }
        });
    }

    private void readStartTag(int first, ParseEventListener listener) {
        String name = readName(first);
        Attributes attributes = new Attributes();
        int c = skipSpace(next());
        // Each attribute needs a name, '=', and a quoted value, with spaces allowed around '=';
        // the loop stops at '>' or at the '/' of a self-closing tag.
        while (c != '>' && c != '/') {
            String attribute = readName(c);
            expect(skipSpace(next()), '=');
            int quote = skipSpace(next());
            if (quote != '"' && quote != '\'') {
                throw error("quoted attribute value expected");
            }
            // The value runs to the next matching quote, so a single-quoted value may hold double
            // quotes and the other way round.
            attributes.add(attribute, readUntil(String.valueOf((char) quote)));
            c = skipSpace(next());
        }
        // <a/> gives onAttributes and then onEndTag, the same events as <a></a>.
        if (c == '/') {
            expect(next(), '>');
            listener.onAttributes(name, attributes);
            listener.onEndTag(name);
        } else {
            listener.onAttributes(name, attributes);
        }
    }

    private void readDeclaration(ParseEventListener listener) {
        int c = next();
        // For "<!--" the second dash is required, and everything up to "-->" is dropped.
        if (c == '-') {
            expect(next(), '-');
            readUntil("-->");
        } else if (c == '[') {
            // CDATA[ is checked letter by letter; the section's content is reported as character
            // data, apart from the text around it.
            for (char k : "CDATA[".toCharArray()) {
                expect(next(), k);
            }
            listener.onComment(readUntil("]]>"));
        } else {
            // a document type declaration: skip it, with any internal subset in brackets
            int depth = 0;
            // depth counts the open brackets of an internal subset, so a '>' inside it does not
            // end the declaration; reaching end of source ends the loop without an error.
            while (c >= 0 && !(c == '>' && depth == 0)) {
                if (c == '[') {
                    depth++;
                } else if (c == ']') {
                    depth--;
                }
                c = next();
            }
        }
    }

    private static void flushText(StringBuilder text, ParseEventListener listener) {
        if (text.length() == 0) {
            return;
        }
        String value = text.toString();
        // The builder is emptied so it can collect the next run.
        text.setLength(0);
        if (value.trim().length() == 0) {
            listener.onText(value);
        } else {
            listener.onComment(value);
        }
    }

    private String readName(int c) {
        StringBuilder name = new StringBuilder();
        while (c >= 0 && (Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '-' || c == '.')) {
            name.append((char) c);
            c = next();
        }
        // The stopping character, or -1 at end of source, becomes the next character read.
        pushed = c;
        if (name.length() == 0) {
            throw error("name expected");
        }
        return name.toString();
    }

    private String readUntil(String end) {
        StringBuilder value = new StringBuilder();
        int c;
        while ((c = next()) >= 0) {
            value.append((char) c);
            // The terminator is checked as a suffix after each character; readUntil("-->") on " x
            // -->" returns " x ".
            if (value.length() >= end.length()
                    && value.lastIndexOf(end) == value.length() - end.length()) {
                return value.substring(0, value.length() - end.length());
            }
        }
        // Reached only when the source ends before the terminator.
        throw error("'" + end + "' expected");
    }

    private int skipSpace(int c) {
        while (c >= 0 && Character.isWhitespace(c)) {
            c = next();
        }
        return c;
    }

    private void expect(int c, int wanted) {
        if (c != wanted) {
            throw error("'" + (char) wanted + "' expected");
        }
    }

    private int next() {
        if (pushed != NONE) {
            int c = pushed;
            pushed = NONE;
            return c;
        }
        // Only characters read from the source are counted, never the pushed-back one.
        int c = reader.read();
        if (c == '\n') {
            line++;
        }
        return c;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " (line " + line + ")");
    }

    /**
     * Names and values sit in two parallel lists in document order, so index i means the same
     * attribute in both; with duplicate names, lookup gives the first.
     */
    private static final class Attributes implements AttributeList, ResultSource {
        private final List<String> names = new ArrayList<String>();
        private final List<String> values = new ArrayList<String>();

        void add(String name, String value) {
            names.add(name);
            values.add(value);
        }

        public String[] getNames() {
            return names.toArray(new String[0]);
        }

        public boolean isEmpty() {
            return names.isEmpty();
        }

        public int size() {
            return names.size();
        }

        public String lookup(String name) {
            int i = names.indexOf(name);
            return i < 0 ? null : values.get(i);
        }

        public String[] getValues() {
            return values.toArray(new String[0]);
        }

        public String nameAt(int i) {
            return names.get(i);
        }

        public String valueAt(int i) {
            return values.get(i);
        }

        public int getCount() {
            return size();
        }

        public String getNameAt(int index) {
            return nameAt(index);
        }

        public String getValueAt(int index) {
            return valueAt(index);
        }
    }
}
