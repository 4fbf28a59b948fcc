package com.spire.pdf.packages;

public class StateTrackingWriter extends XmlWriter {
    private int state = 0;
    private XmlWriter target;
    private boolean passThrough;
    private boolean enabled;

    public StateTrackingWriter(XmlWriter target, boolean passThrough) {
        this.target = target;
        this.passThrough = passThrough;
        enabled = true;
    }

    public StateTrackingWriter(XmlWriter target) {
        this(target, true);
    }

    public XmlWriter getTarget() {
        return target;
    }

    @Override
    public String getPrefix() {
        return target.getPrefix();
    }

    @Override
    public String writeOptional(String value) {
        if(!enabled) {
            return StringHelper.EMPTY;
        }
        try {
            return target.writeOptional(value);
        }
        catch(UnsupportedFeatureException e) {
            enabled = false;
            return StringHelper.EMPTY;
        }
        catch(com.spire.ms.System.Exception e) {
            throw e;
        }
    }

    @Override
    public int currentState() {
        return passThrough ? target.currentState() : state;
    }

    @Override
    public void flushBuffer() {
        target.flushBuffer();
        markWritten();
    }

    @Override
    public void reset() {
        target.reset();
        state = 0;
    }

    @Override
    public void flushElement() {
        target.flushElement();
        markWritten();
    }

    @Override
    public void close() {
        if(state != 5) {
            target.close();
        }
        state = 5;
    }

    @Override
    public void writeDocType(String name, String pubId, String sysId, String subset) {
        target.writeDocType(name, pubId, sysId, subset);
        state = 1;
    }

    @Override
    public void setIndent(boolean value) {
        target.setIndent(value);
        state = 1;
    }

    @Override
    public void writeEntity(String name) {
        target.writeEntity(name);
        markWritten();
    }

    @Override
    public void beginDocument() {
        target.beginDocument();
        state = 1;
    }

    @Override
    public void writeRawBytes(byte[] buf, int offset, int len) {
        target.writeRawBytes(buf, offset, len);
        markWritten();
    }

    @Override
    public void writeRaw(String content) {
        target.writeRaw(content);
        markWritten();
    }

    @Override
    public void writeDeclaration(String version, String encoding, String standalone) {
        target.writeDeclaration(version, encoding, standalone);
        state = 2;
    }

    @Override
    public void writeComment(String comment) {
        target.writeComment(comment);
        if(state == 0) {
            state = 1;
        } else {
            markWritten();
        }
    }

    @Override
    public void writeSurrogatePair(char lo, char hi) {
        target.writeSurrogatePair(lo, hi);
        markWritten();
    }

    @Override
    public void writeProcessingInstruction(String target, String value) {
        this.target.writeProcessingInstruction(target, value);
        markWritten();
    }

    @Override
    public int getDepth() {
        return target.getDepth();
    }

    @Override
    public void writeText(String value) {
        target.writeText(value);
        markWritten();
    }

    @Override
    public void writeCdata(String text) {
        target.writeCdata(text);
        markWritten();
    }

    @Override
    public void writeEndTag(String name) {
        target.writeEndTag(name);
        markWritten();
    }

    @Override
    public void writeName(String name) {
        target.writeName(name);
        if(state == 0) {
            state = 1;
        } else {
            markWritten();
        }
    }

    @Override
    public void writeToken(PrefixLookup token, boolean withOff) {
         target.writeToken(token, withOff);        
    }

    @Override
    public void writeBreak() {
        target.writeBreak();
    }

    @Override
    public void writeBytes(byte[] bytes, int baseIndex, int len) {
        target.writeBytes(bytes, baseIndex, len);
        markWritten();
    }

    @Override
    public void writeAttribute(String name, String value) {
        target.writeAttribute(name, value);
        if(state == 0) {
            state = 1;
        } else {
            markWritten();
        }        
    }

    @Override
    public void writeStartDocument(String version, String encoding, String standalone) {
        target.writeStartDocument(version, encoding, standalone);
        state = 3;
    }

    @Override

    public void writeStartTag(String name) {
        target.writeStartTag(name);
        if(state == 0) {
            state = 1;
        } else {
            markWritten();
        }
    }

    @Override
    public void writeChar(char c) {
        target.writeChar(c);
        markWritten();
    }

    @Override
    public void endDocument() {
        target.endDocument();
        state = 2;
    }

    @Override
    public void writeCharArray(char[] chars, int offset, int len) {
        target.writeCharArray(chars, offset, len);
        markWritten();
    }

    private void markWritten() {
        state = 4;
    }

    @Override
    public void writeWhitespace(char[] buffer, int index, int len) {
        target.writeWhitespace(buffer, index, len);
        if(state == 0) {
            state = 1;
        } else {
            markWritten();
        }
    }
}
