package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.DateTime;
import com.spire.pdf.graphics.PdfTextLayout;

import java.io.InputStream;

/**
 * Keys and values are typed Object, but load and setProperty only insert String pairs; getProperty
 * treats any non-String value as absent.
 */
public class ConfigProperties extends Dictionary<Object, Object>
{
    private static int STATE_CONTINUATION,  STATE_KEY, STATE_NORMAL, STATE_ESCAPE;
    /**
     * Bounds for toRadixString; a radix outside them falls back to 10.
     */
    private static int STATE_UNICODE, STATE_IGNORE, MIN_RADIX, MAX_RADIX;
	
    /**
     * Set on the first store call and then shared by every instance.
     */
    private static String LINE_SEPARATOR;
    
    static {
        // load only compares states for equality, so these values just need to be distinct.
        STATE_IGNORE = 5;
        STATE_CONTINUATION = 3;
        STATE_KEY = 4;
        STATE_NORMAL = 0;
        STATE_ESCAPE = 1;
        STATE_UNICODE = 2;
        MIN_RADIX = 2;
        MAX_RADIX = 36;
    }
	
    /**
     * Fallback table for names missing here; it can have its own defaults, forming a chain.
     */
    public ConfigProperties defaults;
   
    public ConfigProperties(final ConfigProperties defaults) {
        this.defaults = defaults;
    }
    
    public ConfigProperties() {
    }
   
    /**
     * Wraps the raw stream and delegates; the next overload decodes it with the platform default
     * encoding.
     */
    public void load(final InputStream ins) {
        this.load(StreamBase.wrapStream(ins));
    }

    public void load(final StreamBase ins) {
        this.load(new LineReader(new BufferedStream(ins), CodePage2.getDefaultEncoding()));
    }
 
    /**
     * Splits each logical line into key and value; buf holds the text and keyLength marks the
     * split. For example, "a = b\n": 'a' is buffered, the space sets KEY, '=' sets keyLength=1,
     * the space after it is skipped because offset==keyLength, 'b' is buffered, and the newline
     * stores key "a" with value "b".
     */
    public void load(final ReadableSource ins) {
        int st = ConfigProperties.STATE_NORMAL, unic = 0, nm = 0;
        char[] buf = new char[40];
        // keyLength stays -1 until a separator or whitespace ends the key.
        int offset = 0, keyLength = -1, intVal;
        // True at the start of a line, so '#' or '!' only starts a comment there.
        boolean firstChar = true;
        // Input is read in 256-char chunks: count is how many were filled and ioff is the next one
        // to use.
        final char[] in = new char[256];
        int count = 0, ioff = 0;
        while (true) {
            if (ioff == count) {
                try {
                    // A read that returns 0 counts as end of input.
                    if ((count = ins.read(in, 0, in.length)) == 0) {
                        // end of input: store the pending pair
                        if (st == ConfigProperties.STATE_UNICODE && nm <= 4) {
                            throw new IllegalArgumentException(PdfTextLayout.transformChars(""));
                        }
                        // A last line with no separator becomes a key with an empty value.
                        if (keyLength == -1 && offset > 0) {
                            keyLength = offset;
                        }
                        // A final line holding only a separator gives keyLength 0 and offset 0, so
                        // an empty key with an empty value is stored.
                        if (keyLength >= 0) {
                            final String temp = new String(buf, 0, offset);
                            final String key = temp.substring(0, keyLength);
                            String value = temp.substring(keyLength);
                            // A backslash at the very end of input appends the text from
                            // ArrayPair.decodeString to the value.
                            if (st == ConfigProperties.STATE_ESCAPE) {
                                value = value + ArrayPair.decodeString("");
                            }
                            super.set_Item(key, value);
                        }
                        return;
                    }
                    ioff = 0;
                } catch (ArgumentException2 ex) {
                    // This failure ends the load the same way as end of input, flushing the
                    // pending pair.
                    if (st == ConfigProperties.STATE_UNICODE && nm <= 4) {
                    	throw new ArgumentException2(PdfTextLayout.transformChars(""));
                    }
                    if (keyLength == -1 && offset > 0) {
                        keyLength = offset;
                    }
                    if (keyLength >= 0) {
                        final String temp = new String(buf, 0, offset);
                        final String key = temp.substring(0, keyLength);
                        String value = temp.substring(keyLength);
                        if (st == ConfigProperties.STATE_ESCAPE) {
                            value = value + ArrayPair.decodeString("");
                        }
                        super.set_Item(key, value);
                    }
                    return;
                }
            }
            intVal = in[ioff++] & 0xFF;
            char nextChar = (char) intVal;
            // Grows before writing, e.g. 40 to 80 once the 41st character arrives.
            if (offset == buf.length) {
                final char[] newBuf = new char[buf.length * 2];
                System.arraycopy(buf, 0, newBuf, 0, offset);
                buf = newBuf;
            }
            if (st == ConfigProperties.STATE_UNICODE) {
                int digit = digitValue(nextChar, 16);
                if (digit >= 0) {
                    ++nm;
                    unic = (unic << 4) + digit;
                    if (nm < 4) {
                        continue;
                    }
                } else if (nm <= 4) {
                	throw new IllegalArgumentException(PdfTextLayout.transformChars(""));
                }
                st = ConfigProperties.STATE_NORMAL;
                buf[offset++] = (char) unic;
                // nextChar is the fourth digit just consumed, so the loop continues without
                // appending it.
                if (nextChar != '\n') {
                    continue;
                }
            }
            // After a backslash, b, n, r, t and f become control characters, and any other
            // character falls through to be appended literally. For example, "\=" puts '=' in the
            // text without splitting.
            if (st == ConfigProperties.STATE_ESCAPE) {
                st = ConfigProperties.STATE_NORMAL;
                switch (nextChar) {
	                case 'b': {
	                    nextChar = '\b';
	                    break;
	                }
	                case 'n': {
	                    nextChar = '\n';
	                    break;
	                }
	                case 'r': {
	                    nextChar = '\r';
	                	break;
	                }
	                case 't': {
	                    nextChar = '\t';
	                    break;
	                }
	                case 'f': {
	                    nextChar = '\f';
	                	break;
	                }
	                // A backslash-LF joins the next line, and the leading whitespace on that line
	                // is skipped.
	                case '\n': {
	                    st = ConfigProperties.STATE_IGNORE;
	                    continue;
	                }
	                // CONTINUATION lets a following LF (CRLF) be absorbed rather than ending the
	                // entry.
	                case '\r': {
	                    st = ConfigProperties.STATE_CONTINUATION;
	                    continue;
	                }
	                case 'u': {
	                	st = ConfigProperties.STATE_UNICODE;
	                	nm = 0;
	                	unic = 0;
	                	continue;
	                }
	                default:
	                    break;
                }
            } 
            else {
                // Handles an unescaped character.
                switch (nextChar) {
	                case '\r':
	                case '\n': {
	                    if (st == ConfigProperties.STATE_CONTINUATION && nextChar == '\n') {
	                        st = ConfigProperties.STATE_IGNORE;
	                        continue;
	                    }
	                    st = ConfigProperties.STATE_NORMAL;
	                    firstChar = true;
	                    // Blank lines store nothing. After each line, keyLength and offset are
	                    // reset for the next entry.
	                    if (offset > 0) {
	                        if (keyLength == -1) {
	                            keyLength = offset;
	                        }
	                        final String temp = new String(buf, 0, offset);
	                        final String key = temp.substring(0, keyLength);
	                        final String value = temp.substring(keyLength);
	                        super.set_Item(key, value);
	                    }
	                    keyLength = -1;
	                    offset = 0;
	                    continue;
	                }
	                case '\\': {
	                    // Fixes the split before the escape. For example, "a \=b" yields key "a"
	                    // and value "=b".
	                    if (st == ConfigProperties.STATE_KEY) {
	                        keyLength = offset;
	                    }
	                    st = ConfigProperties.STATE_ESCAPE;
	                    continue;
	                }
	                case '!':
	                case '#': {
	                    // Leading whitespace is skipped before firstChar is cleared, so an
	                    // indented "#" line is still a comment.
	                    if (firstChar) {
	                        // skip the comment line
	                        while (true) {
	                            if (ioff == count) {
	                                try {
	                                    if ((count = ins.read(in, 0, in.length)) == 0) {
	                                        ioff = -1;
	                                        break;
	                                    }
	                                    ioff = 0;
	                                } 
	                                catch (IllegalArgumentException ex2) {
	                                    ioff = -1;
	                                    break;
	                                }
	                            }
	                            nextChar = (char) in[ioff++];
	                            // The line break is consumed here, and firstChar stays true for
	                            // the next line.
	                            if (nextChar == '\r' || nextChar == '\n') {
	                                break;
	                            }
	                        }
	                        continue;
	                    }
	                    break;
	                }
	                case ':':
	                case '=': {
	                    // Only the first unescaped ':' or '=' splits; "a=b=c" gives key "a" and
	                    // value "b=c".
	                    if (keyLength == -1) {
	                        keyLength = offset;
	                        st = ConfigProperties.STATE_NORMAL;
	                        continue;
	                    }
	                    break;
	                }
                }
                // Whitespace is dropped at line start, right after the split and while IGNORE is
                // set. The first whitespace after key text enters KEY, and whitespace inside a
                // value is kept.
                if (CharacterUtils.isWhitespace(nextChar)) {
                    if (st == ConfigProperties.STATE_CONTINUATION) {
                        st = ConfigProperties.STATE_IGNORE;
                    }
                    if (offset == 0 || offset == keyLength || st == ConfigProperties.STATE_IGNORE) {
                        continue;
                    }
                    if (keyLength == -1) {
                        st = ConfigProperties.STATE_KEY;
                        continue;
                    }
                }
                // The first significant character after a continuation resumes normal copying.
                if (st == ConfigProperties.STATE_IGNORE || st == ConfigProperties.STATE_CONTINUATION) {
                    st = ConfigProperties.STATE_NORMAL;
                }
            }
            firstChar = false;
            // The key ends where its whitespace began, so "a b" gives key "a" and value "b".
            if (st == ConfigProperties.STATE_KEY) {
                keyLength = offset;
                st = ConfigProperties.STATE_NORMAL;
            }
            buf[offset++] = nextChar;
        }
    }

    /**
     * Returns the local String value, or else the recursive result from defaults. A
     * KeyNotFoundException from the lookup yields null.
     */
    public String getProperty(final String name) {
        String result = null;
        try {
            final Object oValue = super.get_Item(name);
            result = ((oValue instanceof String) ? (String) oValue : null);
            if ((result == null) && (this.defaults != null)) {
                result = this.defaults.getProperty(name);
            }
        } catch (KeyNotFoundException e) {
            result = null;
        }
        return result;
    }

    /**
     * Same lookup as getProperty(name), but returns failback instead of null.
     */
    public String getProperty(final String name, final String failback) {
        String result = null;
        try {
            final Object oValue = super.get_Item(name);
            result = ((oValue instanceof String) ? (String) oValue : null);
            if ((result == null) && (this.defaults != null)) {
                result = this.defaults.getProperty(name);
            }
            if (result != null) {
                return result;
            }
        } catch (KeyNotFoundException e) {
            Object ex = e;
        }
        return failback;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public Object setProperty(final String name, final String value) {
        super.set_Item(name, value);
        return value;
    }

    /**
     * Prints one name=value line per name, including names found only in defaults. A value longer
     * than 40 characters is cut to its first 37, followed by the text from ArrayPair.decodeString;
     * a 50-character value prints 37.
     */
    public void list(final TextWriter2 output) {
        if (output == null) {
            throw new NullPointerException();
        }
        final int limit = 80;
        final int start = 40;
        final StringBuilder sb = new StringBuilder(limit);
        for (final Object property : (Iterable) this.propertyNames()) {
            TextBuilder.appendNullSafe(sb, property);
            sb.append('=');
            String s = (String)super.get_Item(property);
            ConfigProperties prop = this.defaults;
            // Walks the defaults chain until some table has a value for the name.
            while (s == null) {
                s = (String) prop.get_Item(property);
                prop = prop.defaults;
            }
            if (s.length() > start) {
                TextBuilder.appendText(sb, s.substring(0, start - 3));
                TextBuilder.appendText(sb, ArrayPair.decodeString(""));
            }
            else {
                TextBuilder.appendText(sb, s);
            }
            output.printlnString(sb.toString());
            sb.setLength(0);
        }
    }

    /**
     * Escapes text for store so that load reads it back. Tab, LF, FF and CR are replaced with
     * escape text, and listed special characters get a backslash. Printable ASCII (' ' to '~') is
     * copied, and anything else becomes hex from toRadixString. For example, 0xE9 gives "e9", with
     * the padding loop running twice.
     */
    private void writeEscaped(final StringBuilder outValue, final String inValue, final boolean isKey) {
        int i = 0;
        // Only the value's first space is escaped, because load drops whitespace directly after
        // the separator.
        if (!isKey && i < inValue.length() && inValue.charAt(i) == ' ') {
            ++i;
            TextBuilder.appendText(outValue, ArrayPair.decodeString(""));
        }
        while (i < inValue.length()) {
            final char aChar;
            switch (aChar = inValue.charAt(i)) {
                case '\t': {
                    TextBuilder.appendText(outValue, PdfTextLayout.transformChars(""));
                    break;
                }
                case '\n': {
                    TextBuilder.appendText(outValue, ArrayPair.decodeString(""));
                    break;
                }
                case '\f': {
                    TextBuilder.appendText(outValue, PdfTextLayout.transformChars(""));
                    break;
                }
                case '\r': {
                    TextBuilder.appendText(outValue, ArrayPair.decodeString(""));
                    break;
                }
                default: {
                    // Spaces in keys need a backslash because load ends a key at its first
                    // whitespace.
                    if (PdfTextLayout.transformChars("").indexOf(aChar) >= 0 || (aChar == ' ' && isKey)) {
                        outValue.append('\\');
                    }
                    if (aChar >= ' ' && aChar <= '~') {
                        outValue.append(aChar);
                        break;
                    }
                    final String hex = toRadixString(aChar, 16);
                    TextBuilder.appendText(outValue, ArrayPair.decodeString(""));
                    for (int j = 0; j < 4 - hex.length(); ++j) {
                    	TextBuilder.appendText(outValue, "");
                    }
                    TextBuilder.appendText(outValue, hex);
                    break;
                }
            }
            ++i;
        }
    }
	
    /**
     * Wraps the stream and delegates.
     */
    public void store(final InputStream outs, final String comments) {
        this.store(StreamBase.wrapStream(outs), comments);
    }

    /**
     * Writes the optional comment line, then the current time, then one key=value line per own
     * entry, in the dictionary's iteration order. Entries in defaults are not written.
     */
    public void store(final StreamBase outs, final String comments) {
        new BufferedStream(outs);
        final BufferedTextWriter writer = new BufferedTextWriter(outs, CodePage2.getDefaultEncoding());
        if (ConfigProperties.LINE_SEPARATOR == null) {
            ConfigProperties.LINE_SEPARATOR = "";
        }
        if (comments != null) {
        	writer.writeString("");
        	writer.writeString(comments);
        	writer.writeString(ConfigProperties.LINE_SEPARATOR);
        }
        writer.writeString("");
        writer.writeString(DateTime.getNow().toString());
        writer.writeString(ConfigProperties.LINE_SEPARATOR);
        final StringBuilder sb = new StringBuilder(200);
        for (final Object property : (Iterable) this) {
        	KeyValuePair entry = (KeyValuePair) property;
            // Every key and value must be a String, or the cast throws ClassCastException.
            final String key = (String) entry.getKey();
            this.writeEscaped(sb, key, true);
            sb.append('=');
            this.writeEscaped(sb, (String) entry.getValue(), false);
            TextBuilder.appendText(sb, ConfigProperties.LINE_SEPARATOR);
            writer.writeString(sb.toString());
            sb.setLength(0);
        }
        writer.noOp();
    }

    public void storeQuietly(final InputStream outs, final String comments) {
        this.storeQuietly(StreamBase.wrapStream(outs), comments);
    }

    /**
     * Only ProcessException is swallowed; other exceptions still propagate.
     */
    public void storeQuietly(final StreamBase outs, final String comments) {
        try {
            this.store(outs, comments);
        } catch (ProcessException e) {}
    }

    /**
     * With no defaults, returns the own keys. Otherwise it merges the defaults' names, gathered
     * recursively, with the own keys in a temporary Dictionary, so a name in both appears once.
     */
    public IGenericCollection<Object> propertyNames() {
        if (this.defaults == null) {
            return super.getKeys();
        }
        final Dictionary<String, Object> selected = new Dictionary<String, Object>(
                this.defaults.size() + super.size());
        this.defaults.propertyNames();
        for (final Object element : (Iterable) this.defaults.propertyNames()) {
        	String name = (String) element;
            ((Dictionary) selected).set_Item(name, selected);
        }
        for (final Object element : (Iterable) super.getKeys()) {
        	((Dictionary) selected).set_Item(element, selected);
        }
        return ((Dictionary) selected).getKeys();
    }

    /**
     * Works on the negative form of value so that Integer.MIN_VALUE needs no special case. It
     * counts digits first, then fills buf from the right. For example, 255 in radix 16: value
     * becomes -255, and -255/16 = -15 gives 2 digits. Each remainder is 15, giving 'f', so the
     * result is "ff".
     */
    public static String toRadixString(int value, int radix) {
        if (radix < ConfigProperties.MIN_RADIX || radix > ConfigProperties.MAX_RADIX) {
        	radix = 10;
        }
        if (value == 0) {
            return "";
        }
        final boolean negative = value < 0;
        int chars = 1;
        int i = 0;
        if (value < 0) {
            ++chars;
        }
        else {
            value = -value;
        }
        int q = value;
        while ((q /= radix) != 0) {
            ++chars;
        }
        final char[] buf = new char[chars];
        if (negative) {
        	buf[0] = '-';
        }
        do {
            final int r = -(value % radix);
            // Remainders 0-9 map to '0'-'9', and 10 and above map to 'a' onward.
            buf[--chars] = (char) ((r <= 9) ? (48 + r) : (97 + -10 + r));
        } while ((value /= radix) != 0);
        return new String(buf, i, buf.length);
    }
	
    /**
     * Parses the single character as a hexadecimal digit, returning -1 when Base64Codec throws
     * Asn1Exception.
     */
    public static int digitValue(final char value, final int radix) {
        int result;
        try {
            result = Base64Codec.parseIntChecked(StringHelper.repeatChar(value, 1), 16);
        } catch (Asn1Exception e) {
            return -1;
        }
        return result;
    }
}
