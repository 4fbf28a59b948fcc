package com.spire.pdf.packages;

import java.util.EventObject;

// Told to a ParseListener when parsing of its source begins or ends.
public class ParseEvent extends EventObject {
    public ParseEvent(Object source) {
        // The source is what is being parsed; EventObject rejects a null source.
        super(source);
    }
}
