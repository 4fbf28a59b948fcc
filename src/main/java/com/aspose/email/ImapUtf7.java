/*
 * Converts mailbox names between Java strings and IMAP modified UTF-7 using the platform's UTF-16
 * and UTF-7 encodings. encode escapes '&' as "&-" and turns runs of characters outside printable
 * ASCII into encoded runs, with ',' in place of '/'. decode reverses this for each run between '&'
 * and '-'. Null and empty input are returned unchanged by both.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;

class ImapUtf7 {
    // Encodes a mailbox name into IMAP modified UTF-7
    public static String encode(String value) {
        if (StringHelper.isNullOrEmpty(value))
            return value;

        // Replace quotes and escape '&' before the non-ASCII runs are encoded
        value = StringHelper.replace(StringHelper.replace(value, "\"", StringDecoder.decode(new byte[] {}))
                , "&", "&-");

        TextBuilder sb = new TextBuilder();

        int j = 0;
        for (int i = 0; i < value.length(); ++i) {
            // A run starts at a character outside space to tilde and extends over the following
            // characters above U+007F; in "aé€b" the run is "é€" while 'a' and 'b' stay literal.
            if (value.charAt(i) > '\u007E' || value.charAt(i) < '\u0020') {
                // Literal text between the previous run and this one is copied first; at i = 0
                // there is none.
                if (i > 0)
                    sb.append(value, j, i - j);

                j = i;
                do {
                    i++;
                } while (i < value.length() && value.charAt(i) > '\u007F');

                // The run's UTF-16 bytes are read through the UTF-7 encoding before the formatted
                // run is appended.
                byte[] unicodeBytes = EncodingProvider.getUnicodeEncoding()
                        .getBytes(StringHelper.substring(value, j, i - j));

                sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] {
                        StringHelper.substring(StringHelper.replace(EncodingProvider.getUtf7Encoding()
                                .getString(unicodeBytes), '/', ','), 1 /* drop the first character */)//    replace '/' with ','
                });
                // j marks the start of the literal text that follows the run.
                j = i;
            }
        }

        // Any literal text after the last run is appended here.
        if (j < value.length())
            sb.append(StringHelper.substring(value, j, value.length() - j));

        return sb.toString();
    }

    public static String decode(String value) {
        // Without '&' nothing is encoded, so the value comes back as is.
        if (StringHelper.isNullOrEmpty(value) || !StringHelper.contains(value, "&"))
            return value;

        TextBuilder sb = new TextBuilder();

        int i = 0;
        do {
            int j = StringHelper.indexOf(value, '&', i); //    search '&'
            if (j < 0)                        //    end of string
                break;

            // Literal text before the '&' is copied unchanged.
            sb.append(value, i, j - i);
            i = j + 1;

            if (i < value.length())
                //    search '-'
                j = StringHelper.indexOf(value, '-', i);

            // For "&-" j equals i, so a literal '&' is written; a missing '-' leaves j at -1 with
            // the same result. For example, "a&-b" gives "a&b".
            if (j > i)                        //    the encoded run ends with '-'
            {
                // The substring keeps the closing '-' and gains a leading '+'; the bytes from the
                // UTF-7 encoding are then read as UTF-16.
                byte[] b = EncodingProvider.getUtf7Encoding()
                        .getBytes(StringHelper.concat(new String[] {
                                //    restore the leading '+'
                                "+",
                                //    replace ',' with '/'
                                StringHelper.replace(StringHelper.substring(value, i, j - i + 1)
                                        , ',', '/')
                        }));

                sb.append(EncodingProvider.getUnicodeEncoding()
                        .getString(b));
            } else sb.append('&');

            // Moves past the '-' closing the run; otherwise i already points just after the '&'.
            if (j > 0)
                //    skip '-' or next '&'
                i = j + 1;
        } while (i < value.length());

        // Appends what remains after the last run.
        if (i < value.length())
            sb.append(value, i, value.length() - i);

        return sb.toString();
    }
}
