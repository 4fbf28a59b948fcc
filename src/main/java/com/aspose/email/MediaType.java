package com.aspose.email;

/**
 * A media type value (type/subtype), as a calendar property with a MIME type value holds it.
 */
class MediaType {
    /** The media type of content whose type is not known. */
    static final String DEFAULT_TYPE = "application/octet-stream";

    private final String type;
    private final String subtype;

    /**
     * Reads a media type; a value without a subtype gets the subtype octet-stream.
     *
     * @param value the media type text
     */
    MediaType(String value) {
        // Null or blank text becomes application/octet-stream.
        String text = value == null ? "" : value.trim();
        int semicolon = text.indexOf(';');
        if (semicolon >= 0) {
            // Parameters after ';' are dropped, so "Text/HTML; charset=x" becomes text/html.
            text = text.substring(0, semicolon).trim();
        }
        int slash = text.indexOf('/');
        if (slash < 0) {
            // A value without '/' keeps its text as the type with subtype octet-stream; "text"
            // gives text/octet-stream.
            this.type = text.length() == 0 ? "application" : text.toLowerCase();
            this.subtype = "octet-stream";
        } else {
            this.type = text.substring(0, slash).trim().toLowerCase();
            this.subtype = text.substring(slash + 1).trim().toLowerCase();
        }
    }

    /**
     * Reads a media type from a text and the number of its parts to keep (1: the whole value).
     *
     * @param value the media type text
     * @param parts unused beyond 1: a media type has one value
     */
    MediaType(String value, int parts) {
        // The parts count is ignored.
        this(value);
    }

    /**
     * Gets the top-level type, such as text.
     */
    final String getType() {
        return type;
    }

    /**
     * Gets the subtype, such as plain.
     */
    final String getSubtype() {
        return subtype;
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
