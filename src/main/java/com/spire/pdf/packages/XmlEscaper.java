/*
 * Replaces each of nine characters (quotes, equals sign, semicolon, slashes, hyphen, carriage
 * return and line feed) with replacement text from AltEntityTable and leaves every other character
 * unchanged; encode and decode return the same result.
 */
package com.spire.pdf.packages;

// 字符转义类，将特殊字符替换为转义文本
public class XmlEscaper implements TextCodec {
    @Override
    public String decode(String tag) {
        // The copy is edited in place. The loop reads buffer.length() on every pass because each
        // replacement can change the length.
        StringBuffer buffer = new StringBuffer(tag);
        for (int i = 0; i < buffer.length(); ++i) {
            switch (buffer.charAt(i)) {
                case '\'': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    // 替换后索引额外前移一位
                    ++i;
                    break;
                }
                case '=': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    // Together with the loop's own increment, this resumes scanning two positions
                    // past the start of the inserted text, whatever the length of that text.
                    ++i;
                    break;
                }
                case ';': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    ++i;
                    break;
                }
                case '\\': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    ++i;
                    break;
                }
                case '-': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    ++i;
                    break;
                }
                case '\r': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    ++i;
                    break;
                }
                case '\n': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    ++i;
                    break;
                }
                case '"': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    ++i;
                    break;
                }
                case '/': {
                    buffer.replace(i, i + 1, AltEntityTable.lookup(""));
                    ++i;
                    break;
                }
                default:
                    break;
            }
        }
        return buffer.toString();
    }

    @Override
    public String encode(String tag) {
        // Delegates to decode, so both directions apply the same replacements.
        return decode(tag);
    }
}
