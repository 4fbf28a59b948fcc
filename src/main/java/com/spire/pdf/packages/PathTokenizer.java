package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the path mini-language of XPS (and lists of numbers or points in it): command letters,
 * and numbers separated by white space or commas. Where numbers follow a command's operands
 * without a new letter, readCommand gives the previous command again and isContinuation is true.
 */
public class PathTokenizer {
    private final String text;
    /**
     * An index into text from 0 to text.length(). At text.length(), every read reports the end.
     */
    private int position;
    /**
     * The last command letter read, or 0 before any. Numbers with no letter before them repeat it.
     */
    private int lastCommand;
    private boolean continuation;

    public PathTokenizer(String text) {
        // A null text reads as empty, so the first readCommand returns 0.
        this.text = text == null ? "" : text;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        // The end itself, text.length(), is allowed. Anything past it is rejected.
        if (value < 0 || value > text.length()) {
            throw new ArgumentOutOfRangeException2("value");
        }
        position = value;
    }

    public void seek(int value) {
        setPosition(value);
    }

    /** The next command letter, the previous one where numbers follow, or 0 at the end. */
    public int readCommand() {
        skipSeparators();
        continuation = false;
        if (position >= text.length()) {
            return 0;
        }
        char c = text.charAt(position);
        // A bare e or E is left for a number's exponent and is never taken as a command.
        if (Character.isLetter(c) && c != 'e' && c != 'E') {
            position++;
            lastCommand = c;
            return c;
        }
        // In "M1,2 3,4" the numbers 3,4 read as a second M, with isContinuation true.
        if (lastCommand != 0 && startsNumber(position)) {
            continuation = true;
            return lastCommand;
        }
        // skip what cannot be read
        position++;
        // Each unreadable character is dropped silently and costs one nested call.
        return readCommand();
    }

    public int nextChar() {
        return readCommand();
    }

    /** True where the last command came from numbers following the previous one. */
    public boolean isContinuation() {
        return continuation;
    }

    /** True where only separators follow: the close just read ends the path data. */
    public boolean hasPendingClose() {
        // Moves past the separators even when it returns false.
        skipSeparators();
        return position >= text.length();
    }

    /** Reads a number into value[0]; false, reading nothing, where no number follows. */
    public boolean tryReadNumber(float[] value) {
        skipSeparators();
        if (!startsNumber(position)) {
            return false;
        }
        int start = position;
        // A single leading sign belongs to the number.
        if (text.charAt(position) == '+' || text.charAt(position) == '-') {
            position++;
        }
        while (position < text.length() && Character.isDigit(text.charAt(position))) {
            position++;
        }
        // A fraction may have no digits, so "5." reads as 5. "1.2.3" reads as 1.2, then .3.
        if (position < text.length() && text.charAt(position) == '.') {
            position++;
            while (position < text.length() && Character.isDigit(text.charAt(position))) {
                position++;
            }
        }
        // The exponent is taken only when digits follow. "1.5e3" gives 1500.
        if (position < text.length() && (text.charAt(position) == 'e' || text.charAt(position) == 'E')) {
            int mark = position;
            position++;
            if (position < text.length() && (text.charAt(position) == '+' || text.charAt(position) == '-')) {
                position++;
            }
            if (position < text.length() && Character.isDigit(text.charAt(position))) {
                while (position < text.length() && Character.isDigit(text.charAt(position))) {
                    position++;
                }
            } else {
                // In "2e" the e has no digits, so it is left unread and the number is 2.
                position = mark;
            }
        }
        // Sign, digits, fraction and exponent here are all forms Float.parseFloat accepts.
        value[0] = Float.parseFloat(text.substring(start, position));
        return true;
    }

    /** Reads an "x,y" point into point[0]; false, reading nothing, where no point follows. */
    public boolean tryReadPoint(FloatPoint[] point) {
        // If y is missing after a readable x, position returns here, so nothing is consumed.
        int start = position;
        float[] x = new float[1];
        float[] y = new float[1];
        if (tryReadNumber(x) && tryReadNumber(y)) {
            point[0] = new FloatPoint(x[0], y[0]);
            return true;
        }
        position = start;
        return false;
    }

    /** Reads a point into point[0]; it must follow. */
    public void readPoint(FloatPoint[] point) {
        if (!tryReadPoint(point)) {
            // The position reported is the one before the failed point, because tryReadPoint
            // restores it.
            throw new FormatException2("A point was expected at position " + position + ".");
        }
    }

    /** Reads all the points that follow, up to the next command or the end. */
    public FloatPoint[] readPoints() {
        List<FloatPoint> points = new ArrayList<FloatPoint>();
        FloatPoint[] point = new FloatPoint[1];
        // Stops at the first non-point. Half a point is restored, so no input is lost.
        while (tryReadPoint(point)) {
            points.add(point[0]);
        }
        return points.toArray(new FloatPoint[0]);
    }

    /** Splits the rest of the text at white space and commas into strings[0]. */
    public void readStrings(String[][] strings) {
        List<String> parts = new ArrayList<String>();
        while (true) {
            skipSeparators();
            if (position >= text.length()) {
                break;
            }
            int start = position;
            // Reads up to the next separator, so a token may hold any other characters, letters
            // included.
            while (position < text.length() && !isSeparator(text.charAt(position))) {
                position++;
            }
            parts.add(text.substring(start, position));
        }
        strings[0] = parts.toArray(new String[0]);
    }

    private void skipSeparators() {
        while (position < text.length() && isSeparator(text.charAt(position))) {
            position++;
        }
    }

    private static boolean isSeparator(char c) {
        // Commas count as white space, so "1,,2" reads as the two numbers 1 and 2.
        return c == ',' || Character.isWhitespace(c);
    }

    private boolean startsNumber(int index) {
        if (index >= text.length()) {
            return false;
        }
        char c = text.charAt(index);
        // A sign starts a number only if a digit or a dot with a digit follows it.
        if (c == '+' || c == '-') {
            index++;
            if (index >= text.length()) {
                return false;
            }
            c = text.charAt(index);
        }
        if (Character.isDigit(c)) {
            return true;
        }
        // A leading dot needs a digit after it. ".5" starts a number, "." does not.
        return c == '.' && index + 1 < text.length() && Character.isDigit(text.charAt(index + 1));
    }
}
