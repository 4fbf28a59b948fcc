/*
 * Wraps an XmlWriter, forwards every write to it, and records the kind of the last call in its own
 * state number. getWriteDepth reports that number only when passThrough is false; otherwise it
 * asks the target. lookupPrefix stops asking the target for good once the target throws
 * UnsupportedFeatureException, and from then on answers with an empty string. writeToken, flush
 * and the namespace and xml-space getters pass straight through without touching state.
 */
package com.spire.pdf.packages;

public class StateTrackingWriter extends XmlWriter {
    /**
     * The values used are: 0 at start and after writeEndDocument, 1 after document start or the
     * first leading comment, name, whitespace or chars, 2 after writeQualifiedStartElement or
     * finishElement, 3 after writeStartElementFull, 4 after content, and 5 after finish.
     */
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
    public String getNamespace() {
        return target.getNamespace();
    }

    @Override
    public String lookupPrefix(String value) {
        // No shown method sets enabled back to true, so one failure disables prefix lookup for the
        // writer's whole life.
        if(!enabled) {
            return StringHelper.EMPTY;
        }
        try {
            return target.lookupPrefix(value);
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
    public int getWriteDepth() {
        // With passThrough true, the default of the two-argument constructor, the target's own
        // depth is returned.
        return passThrough ? target.getWriteDepth() : state;
    }

    @Override
    public void writeEndElement() {
        target.writeEndElement();
        markWritten();
    }

    @Override
    public void writeEndDocument() {
        target.writeEndDocument();
        // Going back to 0 lets the next leading comment, name, whitespace or chars count as state
        // 1 again.
        state = 0;
    }

    @Override
    public void writeFullEndElement() {
        target.writeFullEndElement();
        markWritten();
    }

    @Override
    public void finish() {
        // Only the first finish reaches the target; repeat calls just keep state 5.
        if(state != 5) {
            target.finish();
        }
        state = 5;
    }

    @Override
    public void writeAttribute(String name, String pubId, String sysId, String subset) {
        target.writeAttribute(name, pubId, sysId, subset);
        // An attribute moves state to 1, the same state as document start.
        state = 1;
    }

    @Override
    public void writeBoolean(boolean value) {
        target.writeBoolean(value);
        state = 1;
    }

    @Override
    public void writeEntity(String name) {
        target.writeEntity(name);
        markWritten();
    }

    @Override
    public void writeStartDocument() {
        target.writeStartDocument();
        state = 1;
    }

    @Override
    public void writeBase64(byte[] buf, int offset, int len) {
        target.writeBase64(buf, offset, len);
        markWritten();
    }

    @Override
    public void writeRaw(String content) {
        target.writeRaw(content);
        markWritten();
    }

    @Override
    public void writeQualifiedStartElement(String version, String encoding, String standalone) {
        target.writeQualifiedStartElement(version, encoding, standalone);
        state = 2;
    }

    @Override
    public void writeComment(String comment) {
        target.writeComment(comment);
        // A comment written before anything else sets state 1 rather than the content state 4;
        // names, whitespace, qualified names and chars follow the same rule.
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
        // The parameter named target hides the field, so the wrapped writer must be reached
        // through this.target.
        this.target.writeProcessingInstruction(target, value);
        markWritten();
    }

    @Override
    public int getXmlSpace() {
        return target.getXmlSpace();
    }

    @Override
    public void writeText(String value) {
        target.writeText(value);
        markWritten();
    }

    @Override
    public void writeEscaped(String text) {
        target.writeEscaped(text);
        markWritten();
    }

    @Override
    public void writeUnescaped(String name) {
        target.writeUnescaped(name);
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
         // Tokens do not change state.
         target.writeToken(token, withOff);        
    }

    @Override
    public void flush() {
        target.flush();
    }

    @Override
    public void writeBytes(byte[] bytes, int baseIndex, int len) {
        target.writeBytes(bytes, baseIndex, len);
        markWritten();
    }

    @Override
    public void writeQualifiedName(String name, String value) {
        target.writeQualifiedName(name, value);
        if(state == 0) {
            state = 1;
        } else {
            markWritten();
        }        
    }

    @Override
    public void writeStartElementFull(String version, String encoding, String standalone) {
        target.writeStartElementFull(version, encoding, standalone);
        state = 3;
    }

    @Override

    public void writeWhitespace(String name) {
        target.writeWhitespace(name);
        if(state == 0) {
            state = 1;
        } else {
            markWritten();
        }
    }

    @Override
    public void writeCharacter(char c) {
        target.writeCharacter(c);
        markWritten();
    }

    @Override
    public void finishElement() {
        target.finishElement();
        state = 2;
    }

    @Override
    public void writeCharArray(char[] chars, int offset, int len) {
        target.writeCharArray(chars, offset, len);
        markWritten();
    }

    private void markWritten() {
        // State 4 records that content has been written since the last structural call.
        state = 4;
    }

    @Override
    public void writeChars(char[] buffer, int index, int len) {
        target.writeChars(buffer, index, len);
        if(state == 0) {
            state = 1;
        } else {
            markWritten();
        }
    }
}
