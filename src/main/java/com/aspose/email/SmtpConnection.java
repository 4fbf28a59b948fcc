package com.aspose.email;

import com.aspose.email.internal.net.ClientCertificate;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.io.Stream;

interface SmtpConnection {

    Stream getStream();

    ResponseInfo getResponse() throws DelegatingException;

    void setKeepAlive(boolean value);

    void setTimeout(int value);

    String getHost();

	void setMethod(String method);

	void setUserAgent(String value);

	void setFollowRedirects(boolean value);

	void setPreAuthenticate(boolean value);

	void setAccept(String value);

    void addDefaultHeaders();

    void setCredentials(ICredentials credentials);

    void setPipelined(boolean value);

    boolean getPipelined();

    void setProxy(WebProxy value);

    void setHeader(String headerName, String headerValue);

    void setClientCertificate(ClientCertificate value);
}
