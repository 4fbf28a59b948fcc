package com.aspose.email.internal.ai;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;
import java.io.ByteArrayOutputStream;

/// <summary>
/// Reads the body of a web response as text, in UTF-8 unless another character set is named.
/// </summary>
public class WebResponseReader {
    private final Stream stream;
    private EncodingProvider encoding = EncodingProvider.getUtf8();

    public WebResponseReader(Stream stream) {
        this.stream = stream;
    }

    /// <summary>Reads a body already received whole.</summary>
    public WebResponseReader(byte[] body) {
        // A null body reads as empty.
        this(new com.aspose.email.system.io.MemoryStream(body == null ? new byte[0] : body));
    }

    public void setCharset(String charset) {
        // Null or empty keeps the current encoding, UTF-8 unless set before.
        if (charset != null && charset.length() > 0) {
            encoding = EncodingProvider.getByName(charset);
        }
    }

    public byte[] readBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Ends on a read of 0 or less; the stream is used up, so calling again returns only what
        // remains.
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public String readToEnd() {
        return encoding.getString(readBytes());
    }

    public void dispose() {
        stream.close();
    }
}
