package com.spire.pdf.packages;

public class TagWriter extends TagWriterBase {
    private XmlWriter delegate;

    @Override
    public void closeContent() {
        this.delegate.closeContent();
    }

    @Override
    public void setProperty(String name, String value) {
        while (StringHelper.indexOfSubstring(value, Delimiters.value("")) >= 0) {
            value = StringHelper.replaceString(value, XmlTokens.value(""), Delimiters.value(""));
        }
        this.delegate.setProperty(name, value);
    }

    @Override
    public void beginElement(String name) {
        this.delegate.beginElement(name);
    }

    @Override
    public void endElement(String name) {
        int index;
        if ((index = StringHelper.indexOfSubstring(name, XmlTokens.value(""))) >= 0) {
            // Write up to and including the marker, then handle the remainder recursively.
            this.delegate.writeContent(StringHelper.substringCount(name, 0, index + 2));
            String localName = StringHelper.substringFrom(name, index + 2);
            endElement(localName);
        } else {
            this.delegate.writeContent(name);
        }
    }

    @Override
    public void writeTriplet(String first, String second, String third) {
        this.delegate.writeTriplet(first, second, third);
    }

    @Override
    public void addEntry(String first, String second, String third, String fourth) {
        this.delegate.addEntry(first, second, third, fourth);
    }

    @Override
    public void openElement(String name) {
        this.delegate.openElement(name);
    }

    @Override
    public void closeAll() {
        this.delegate.closeAll();
    }

    @Override
    public void writeOperator(String first, String second, String third) {
        if (null == third) {
            return;
        }
        this.delegate.writeEntry(first, second, third, null);
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }

    @Override
    public void flush() {
    }

    @Override
    public void writeObject(CodePage2 codes, int source) {

        String value = "";
        CodePage2 charset = codes;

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

        if (charset == null) {
            this.delegate.setProperty("xml", StringHelper.concatAll(XmlTokens.value(""), value));
        } else {
            this.delegate.setProperty("xml", StringHelper.concatAll(Delimiters.value(""), charset.getMibCode(), "", value));
        }
    }

    @Override
    public void writeLine(String text) {
        this.delegate.writeLine(text);
    }

    @Override
    public void writeName(String name) {
        while (StringHelper.indexOfSubstring(name, Delimiters.value("")) >= 0) {
            name = StringHelper.replaceString(name, XmlTokens.value(""), Delimiters.value(""));
        }
        if (StringUtils.endsWithPlain(name, "")) {
            name = StringHelper.appendChar(name, ' ');
        }
        this.delegate.writeName(name);
    }

    public TagWriter(XmlWriter delegate) {
        this.delegate = delegate;
    }
}
