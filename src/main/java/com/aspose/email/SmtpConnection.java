package com.aspose.email;

import com.aspose.email.internal.net.CallbackHandler;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.io.Stream;

interface SmtpConnection {

    Stream getStream();

    ResponseInfo getResponse() throws DelegatingException;

    void setSecure(boolean value);

    void setPort(int value);

    String getHost();

	void setHost(String host);

	void setUser(String value);

	void setAuthRequired(boolean value);

	void setLogEnabled(boolean value);

	void setPassword(String password);

    void disconnect();

    void setCredentials(ICredentials credentials);

    void setStartTls(boolean value);

    boolean isAuthenticated();

    void setProxy(WebProxy value);

    void setHeader(String headerName, String headerValue);

    void setCallback(CallbackHandler value);
}
