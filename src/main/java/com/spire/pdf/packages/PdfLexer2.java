package com.spire.pdf.packages;

/**
 * The base of the XML readers: a forward-only reader over the nodes of an XML document, which
 * gives the current node (its type, names, value, depth and attributes), moves on through the
 * document, and reads content as text or bytes. Readers that wrap another reader pass these on.
 */
public abstract class PdfLexer2 {
    protected PdfLexer2() {
    }

    public abstract AbstractTextCodec getContext3();

    public abstract GraphicsState7 getNodeInfo();

    public abstract String getAttribute(String name);

    public abstract String getAttributeValue(String localName, String namespaceUri);

    public abstract String getContext();

    public abstract String getCurrentName();

    public abstract String getEmptyValue();

    public abstract String getLocalName();

    public abstract String getNameAt(int index);

    public abstract String getValue();

    public abstract String nextToken();

    public abstract String readCurrentText();

    public abstract String readTokenText();

    public abstract boolean canRead();

    public abstract boolean canRead2();

    public abstract boolean canResolve();

    public abstract boolean hasAttributes();

    public abstract boolean hasContent();

    public abstract boolean hasNext();

    public abstract boolean isArrayOpen();

    public abstract boolean isAtEndOfInput();

    public abstract boolean isComplete();

    public abstract boolean isMatchingAttribute(String name);

    public abstract boolean isReady();

    public abstract boolean matchesAttribute(String localName, String namespaceUri);

    public abstract boolean next();

    public abstract char getChar();

    public abstract int getAttributeCount();

    public abstract int getNestingLevel();

    public abstract int getPositionIndex();

    public abstract int getType();

    public abstract int read(byte[] buffer, int offset, int count);

    public abstract int readBytes(byte[] buffer, int offset, int count);

    public abstract int readChunk(byte[] buffer, int offset, int count);

    public abstract int readIntoArray(byte[] buffer, int offset, int count);

    public abstract int size();

    public abstract void processCurrent();

    public abstract void skip(int index);

    public abstract void skipToken();

    public abstract String lookupNamespace(String prefix);
}
