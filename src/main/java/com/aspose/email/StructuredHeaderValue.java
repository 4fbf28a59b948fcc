package com.aspose.email;

/**
 * The value of a structured header: a main value followed by parameters ("value; name=value; ...").
 */
class StructuredHeaderValue {
    private final String text;
    private final String value;
    private final TrackingStringDictionary parameters = new TrackingStringDictionary();

    /**
     * A null header value fails at indexOf.
     */
    StructuredHeaderValue(String headerValue) {
        this.text = headerValue;
        int separator = headerValue.indexOf(';');
        // The main value is the text before the first ';', trimmed. For example, " text/plain ;
        // charset=utf-8" gives "text/plain".
        this.value = (separator < 0 ? headerValue : headerValue.substring(0, separator)).trim();
        if (separator >= 0) {
            // Parameters are parsed from index 0 of the whole header, not from after the
            // separator.
            this.parameters.parseParameters(headerValue, 0);
        }
    }

    /**
     * Gets the main value.
     */
    final String getValue() {
        return this.value;
    }

    /**
     * Gets the parameters.
     */
    final TrackingStringDictionary getParameters() {
        return this.parameters;
    }

    @Override
    public String toString() {
        // Returns the header text as given, not rebuilt from its parts.
        return this.text;
    }
}
