/*
 * Serves a string's characters from a moving index, giving the single reads that the base reader's
 * line and block reads are built on.
 */
package com.aspose.email.internal.io;

/// <summary>
/// A reader of a string's characters (.NET System.IO.StringReader).
/// </summary>
public class TextSource extends SyncTextReader {
    private String text;
    private int position;

    public TextSource(String text) {
        if (text == null) {
            throw new NullPointerException("s");
        }
        this.text = text;
    }

    /// <summary>Starts over on a new text.</summary>
    public void load(String text) {
        this.text = text;
        // Resetting the index to 0 lets one instance read a new text from its start.
        this.position = 0;
    }

    public String getText() {
        return text;
    }

    @Override
    public int read() {
        return position < text.length() ? text.charAt(position++) : -1;
    }

    @Override
    public int peek() {
        return position < text.length() ? text.charAt(position) : -1;
    }

    @Override
    public String readToEnd() {
        String rest = text.substring(position);
        // Moving to the end makes later reads return -1.
        position = text.length();
        return rest;
    }
}
