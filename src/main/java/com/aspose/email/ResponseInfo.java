package com.aspose.email;

import com.aspose.email.internal.lang.TextBuffer;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.io.Stream;

interface ResponseInfo {

    boolean isSecure();

    String getHost();

    boolean isConnected();

    String getUser();

    String getPassword();

    Stream getStream();

    TextBuffer getBuffer();

    IGenericDictionary<String, String> getHeaders();

    int getStatusCode();

    String getStatusText();


    String getHeader(String key);
}
