/*
 * Wraps another PrefixLookup and forwards nearly every call to it unchanged, adding line
 * reporting, element scanning and error handling on top. The constructor decides once whether the
 * wrapped reader offers line information, and the line accessors answer 0 when it does not.
 * atEmptyNamespace advances with next() and sends each type 1 or 15 node whose value text is not
 * empty to reportError. reportError builds a message from describeLocation and, when available,
 * the line and position, passes it to the error sink, and then skips the node through skipToEnd. A
 * block near the end maps XML-reader-style names onto these members.
 */
package com.spire.pdf.packages;

public class DelegatingXmlReader extends PrefixLookup implements LineInfo2 {
    /**
     * The wrapped reader; every overridden member except hasLineInfo, getLineNumber and
     * getLinePosition simply forwards to it.
     */
    private PrefixLookup delegate;
    /**
     * Fixed at construction: true only when the delegate implements LineInfo2 and reported line
     * info at that moment.
     */
    private boolean lineInfoAvailable;
    /**
     * Node handed to SchemaItem.error each time reportError raises a message.
     */
    private ParentNode errorSink;

    public DelegatingXmlReader(PrefixLookup lookup, ParentNode node) {
        super();
        this.delegate = lookup;
        this.errorSink = node;

        // Only a LineInfo2 delegate can be cast for line data, so any other reader counts as
        // having none, which keeps the casts in the line accessors from failing.
        if (lookup instanceof LineInfo2) {
            this.lineInfoAvailable = ((LineInfo2) lookup).hasLineInfo();
        } else {
            this.lineInfoAvailable = false;
        }

    }

    @Override
    public boolean hasLength() {
        return this.delegate.hasLength();
    }

    public PrefixLookup getDelegate() {
        return this.delegate;
    }

    // Advances until an element (type 1 or 15) with an empty value is found, reporting every other element.
    public boolean atEmptyNamespace() {
        // Returns the delegate to its element position first (moveToElement maps to this same
        // call), so scanning never starts from an attribute.
        this.atArrayStart();
        while (true) {
            // Running out of input ends the scan with false, and no error is reported for that.
            if (!this.next()) {
                return false;
            }
            // Nodes of any other type are passed over without a report.
            if (this.getType() != 1 && this.getType() != 15) {
                continue;
            }
            // On a match the reader stays on that node, so the caller can read it next.
            if ("".equals(this.delegate.getValueText())) {
                return true;
            }

            // For a type 1 node reportError also skips its content, so the next turn of the loop
            // starts after that element and not inside it.
            this.reportError();
        }
    }

    @Override
    public String expectName(String name) {
        return this.delegate.expectName(name);
    }

    @Override
    public String resolve(String prefix, String uri) {
        return this.delegate.resolve(prefix, uri);
    }

    @Override
    public String readPair(String str1, String str2) {
        return this.delegate.readPair(str1, str2);
    }

    @Override
    public String readCurrentText() {
        return this.delegate.readCurrentText();
    }

    @Override
    public int getLinePosition() {
        // Answers 0 rather than casting when the delegate has no line info.
        if (this.lineInfoAvailable == true) {
            return ((LineInfo2) this.delegate).getLinePosition();
        } else {
            return 0;
        }
    }

    @Override
    public String nameAt(int count) {
        return this.delegate.nameAt(count);
    }

    @Override
    public boolean moveToFirst() {
        return this.delegate.moveToFirst();
    }

    @Override
    public boolean isArrayOpen() {
        return this.delegate.isArrayOpen();
    }

    @Override
    public String getNext(String name) {
        return this.delegate.getNext(name);
    }

    @Override
    public boolean isComplete() {
        return this.delegate.isComplete();
    }

    public void reportError() {
        // The message joins the DecodeHelper.unscrambleString result, describeLocation's value
        // text and token, and a LabelText label.
        String str = StringHelper.concatAll(
                DecodeHelper.unscrambleString(""), this.describeLocation(),
                LabelText.label(""));
        // Line number and position are appended only when known, both read straight from the
        // delegate.
        if (this.lineInfoAvailable == true) {
            str = StringHelper.concatStrings(str, StringHelper.joinObjects(
                    DecodeHelper.unscrambleString(""),
                    ((LineInfo2) this.delegate).getLineNumber(),
                    "",
                    ((LineInfo2) this.delegate).getLinePosition(),
                    LabelText.label("")));
        }

        // After the error is raised, skipToEnd moves past the offending element so a caller's scan
        // can carry on.
        SchemaItem.error(this.errorSink, str, null);
        this.skipToEnd();
    }

    @Override
    public String readString() {
        return this.delegate.readString();
    }

    @Override
    public String readNamedText(String name) {
        return this.delegate.readNamedText(name);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void skipIgnorable() {
        this.delegate.skipIgnorable();
    }

    @Override
    public boolean moveTo(String name) {
        return this.delegate.moveTo(name);
    }

    @Override
    public char getQuoteChar() {
        return this.delegate.getQuoteChar();
    }

    @Override
    public int peekType() {
        return this.delegate.peekType();
    }

    @Override
    public String getContext() {
        return this.delegate.getContext();
    }

    @Override
    public String getValueText() {
        return this.delegate.getValueText();
    }

    @Override
    public boolean equals(Object obj) {
        return this.delegate.equals(obj);
    }

    @Override
    public boolean atEnd() {
        return this.delegate.atEnd();
    }

    @Override
    public void skipCount(int count) {
        this.delegate.skipCount(count);
    }

    @Override
    public boolean isPairMatch(String next, String expected) {
        return this.delegate.isPairMatch(next, expected);
    }

    @Override
    public boolean moveToNext() {
        return this.delegate.moveToNext();
    }

    @Override
    public String lookupNamespace(String prefix) {
        return this.delegate.lookupNamespace(prefix);
    }

    // Skips forward past the current element until the reader is back at its starting position.
    public void skipToEnd() {
        this.atArrayStart();
        // An empty node (isNullToken) or any node not of type 1 has no content to skip, so the
        // reader stays where it is.
        if (this.isNullToken() == true || this.getType() != 1) {
            return;
        }

        if (this.getType() == 1) {
            // next() is then called until getPosition returns this same value again, or until
            // input runs out.
            int startPosition = this.getPosition();
            // If input ends first, the loop stops with the reader at the end and nothing is
            // reported.
            while (this.next() == true) {
                if (this.getPosition() == startPosition) {
                    return;
                }

            }

        }

    }

    @Override
    public boolean isNullToken() {
        return this.delegate.isNullToken();
    }

    @Override
    public void skipAll() {
        this.delegate.skipAll();
    }

    @Override
    public void closeReader() {
        this.delegate.closeReader();
    }

    @Override
    public void expectPair(String next, String expected) {
        this.delegate.expectPair(next, expected);
    }

    @Override
    public boolean isAsync() {
        return this.delegate.isAsync();
    }

    @Override
    public int getPosition() {
        return this.delegate.getPosition();
    }

    @Override
    public String getCurrentName() {
        return this.delegate.getCurrentName();
    }

    @Override
    public boolean matchesKeyword(String keyword) {
        return this.delegate.matchesKeyword(keyword);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

    @Override
    public void expectEnd() {
        this.delegate.expectEnd();
    }

    @Override
    public boolean skipElement() {
        return this.delegate.skipElement();
    }

    @Override
    public String getNameAt(int index) {
        return this.delegate.getNameAt(index);
    }

    @Override
    public String getEmptyValue() {
        return this.delegate.getEmptyValue();
    }

    @Override
    public boolean hasLineInfo() {
        // Gives the value captured by the constructor, not the delegate's current answer.
        return this.lineInfoAvailable;
    }

    @Override
    public boolean isStringStart() {
        return this.delegate.isStringStart();
    }

    @Override
    public boolean next() {
        return this.delegate.next();
    }

    public String describeLocation() {
        // Builds the location part of reportError's message from the current value text and the
        // delegate's nextToken().
        return StringHelper.concatAll(this.getValueText(), "",
                this.nextToken());
    }

    @Override
    public void skipToken() {
        this.delegate.skipToken();
    }

    @Override
    public int getLineNumber() {
        // Same rule as getLinePosition: 0 when no line info was found at construction.
        if (this.lineInfoAvailable == true) {
            return ((LineInfo2) this.delegate).getLineNumber();
        } else {
            return 0;
        }
    }

    @Override
    public int getState() {
        return this.delegate.getState();
    }

    @Override
    public boolean atArrayStart() {
        return this.delegate.atArrayStart();
    }

    @Override
    public String nextToken() {
        return this.delegate.nextToken();
    }

    @Override
    public String readStringValue() {
        return this.delegate.readStringValue();
    }

    @Override
    public String readPairText(String value, String sep) {
        return this.delegate.readPairText(value, sep);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public int getType() {
        return this.delegate.getType();
    }

    @Override
    public boolean moveTo(String next, String current) {
        return this.delegate.moveTo(next, current);
    }

    @Override
    public String getRawText() {
        return this.delegate.getRawText();
    }

    @Override
    public String getPrefix() {
        return this.delegate.getPrefix();
    }

    @Override
    public int getDepth() {
        return this.delegate.getDepth();
    }

    @Override
    public void expectToken(String name) {
        this.delegate.expectToken(name);
    }

    @Override
    public AbstractTextCodec getCodec() {
        return this.delegate.getCodec();
    }

    @Override
    public String readTokenText() {
        return this.delegate.readTokenText();
    }

    // The reader members under the names that the schema items' readers call.

    public boolean moveToElement() {
        return this.atArrayStart();
    }

    public boolean moveToNextAttribute() {
        // Forwards to the delegate's moveToNext, the same as this class's own moveToNext.
        return this.delegate.moveToNext();
    }

    public String getNamespaceURI() {
        // The namespace URI is the value text, the same value atEmptyNamespace tests for
        // emptiness.
        return this.getValueText();
    }

    public String getLocalName() {
        return this.getCurrentName();
    }

    public String getName() {
        return this.readString();
    }

    public String getValue() {
        return this.readCurrentText();
    }

    public String getBaseURI() {
        return this.getSourceUri();
    }

    @Override
    public String getSourceUri() {
        return this.delegate.getSourceUri();
    }

    public AbstractTextCodec getNameTable() {
        return this.getCodec();
    }

    public boolean isEmptyElement() {
        return this.isNullToken();
    }

    public int getNodeType() {
        return this.getType();
    }

    public boolean readNextElement() {
        // So this stops at the next type 1 or 15 node whose namespace is empty, reporting the
        // others on the way.
        return this.atEmptyNamespace();
    }

    public void raiseInvalidElementError() {
        this.reportError();
    }

    // Moves past the current element with all its content, or past the current node.
    public void skip() {
        // skipToEnd stops on the node back at the start position, so this one extra next() is what
        // moves the reader beyond it.
        this.skipToEnd();
        this.next();
    }
}
