package com.aspose.email;

import java.nio.charset.Charset;

/**
 * <p>An object that names the encoding its text prefers.</p>
 */
public interface IPreferredTextEncodingProvider
{
    /**
     * <p>Gets the preferred encoding of the text.</p>
     */
    Charset getPreferredTextEncoding();

    /**
     * <p>Sets the preferred encoding of the text.</p>
     */
    void setPreferredTextEncoding(Charset value);
}
