/*
 * Adapts TagWriterBase operations onto an XmlWriter, forwarding most calls one-to-one to a
 * delegate method. The exceptions rewrite their input first. setProperty and writeName replace
 * tokens in a loop until a delimiter no longer appears. endElement splits a name at a marker and
 * writes the pieces in turn. writeObject builds an xml processing instruction from an optional
 * code page and a source selector.
 */
package com.spire.pdf.packages;

public class TagWriter extends TagWriterBase {
    private XmlWriter delegate;

    @Override
    public void closeContent() {
        this.delegate.writeEndDocument();
    }

    @Override
    public void setProperty(String name, String value) {
        // The check and the replacement use different token tables; the loop repeats until the
        // delimiter is absent.
        while (StringHelper.indexOfSubstring(value, Delimiters.value("")) >= 0) {
            value = StringHelper.replaceString(value, XmlTokens.value(""), Delimiters.value(""));
        }
        this.delegate.writeProcessingInstruction(name, value);
    }

    @Override
    public void beginElement(String name) {
        this.delegate.writeText(name);
    }

    @Override
    public void endElement(String name) {
        int index;
        if ((index = StringHelper.indexOfSubstring(name, XmlTokens.value(""))) >= 0) {
            // Write up to and including the marker, then handle the remainder recursively.
            this.delegate.writeEscaped(StringHelper.substringCount(name, 0, index + 2));
            // The remainder starts two characters past the marker, so each later marker in the
            // name is split off the same way in turn.
            String localName = StringHelper.substringFrom(name, index + 2);
            endElement(localName);
        } else {
            this.delegate.writeEscaped(name);
        }
    }

    @Override
    public void writeTriplet(String first, String second, String third) {
        this.delegate.writeQualifiedStartElement(first, second, third);
    }

    @Override
    public void addEntry(String first, String second, String third, String fourth) {
        this.delegate.writeElementFull(first, second, third, fourth);
    }

    @Override
    public void openElement(String name) {
        this.delegate.writeWhitespace(name);
    }

    @Override
    public void closeAll() {
        this.delegate.writeEndElement();
    }

    @Override
    public void writeOperator(String first, String second, String third) {
        // Only a null third value is skipped; the other arguments are passed through as they are.
        if (null == third) {
            return;
        }
        // The fourth argument to writeAttribute is always null.
        this.delegate.writeAttribute(first, second, third, null);
    }

    @Override
    public void reset() {
        this.delegate.writeFullEndElement();
    }

    @Override
    public void flush() {
    }

    @Override
    public void writeObject(CodePage2 codes, int source) {

        String value = "";
        CodePage2 charset = codes;

        // Source 1 or 2 selects a trailing token; any other value leaves it empty.
        switch (source) {
            case 1:
                value = XmlTokens.value("");
                break;
            case 2:
                value = Delimiters.value("");
                break;
            default:
                break;
        }

        // Without a code page, the instruction holds only a token and the trailing value; with
        // one, it also includes the code page's MIB code.
        if (charset == null) {
            this.delegate.writeProcessingInstruction("xml", StringHelper.concatAll(XmlTokens.value(""), value));
        } else {
            this.delegate.writeProcessingInstruction("xml", StringHelper.concatAll(Delimiters.value(""), charset.getMibCode(), "", value));
        }
    }

    @Override
    public void writeLine(String text) {
        this.delegate.writeUnescaped(text);
    }

    @Override
    public void writeName(String name) {
        while (StringHelper.indexOfSubstring(name, Delimiters.value("")) >= 0) {
            name = StringHelper.replaceString(name, XmlTokens.value(""), Delimiters.value(""));
        }
        // A name ending with the checked suffix gets a space appended before it is written.
        if (StringUtils.endsWithPlain(name, "")) {
            name = StringHelper.appendChar(name, ' ');
        }
        this.delegate.writeName(name);
    }

    public TagWriter(XmlWriter delegate) {
        this.delegate = delegate;
    }
}
