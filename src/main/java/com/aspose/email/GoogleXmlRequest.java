package com.aspose.email;

import com.aspose.email.internal.ai.WebResponseReader;
import com.aspose.email.internal.f.QueryParameterCollection;
import com.aspose.email.internal.text.TextBuilder;

/**
 * A request to a Google service whose answer is XML (the contacts feeds): it is sent to its url
 * with its HTTP method and the entity tag it names, and reads the XML of the response.
 */
abstract class GoogleXmlRequest extends GmailCommand
{
    // the address of the resource the request is sent to
    protected String url;

    // the HTTP method of the request
    protected String httpMethod;

    // the entity tag of the resource, for a conditional request
    protected String etag;

    protected GoogleXmlRequest(IBaseGmailClient client)
    {
        super(client);
    }

    @Override
    public String getBaseUrl()
    {
        // Base and fallback address are the same url, set by the subclass.
        return this.url;
    }

    @Override
    public String getFallbackUrl()
    {
        return this.url;
    }

    /**
     * The body of the request; null for none.
     */
    protected byte[] getRequestBody()
    {
        return null;
    }

    @Override
    protected byte[] getBody()
    {
        // Subclasses supply the body through getRequestBody; the default null sends no body.
        return getRequestBody();
    }

    /**
     * Adds the query parameters of the request.
     */
    protected void addQueryParams(QueryParameterCollection queryParams)
    {
    }

    /**
     * Reads the XML of the response.
     */
    protected abstract void onResponseBody(WebResponseReader response, TextBuilder errorString);

    @Override
    protected void handleResponse(String contentType, byte[] body, TextBuilder log)
    {
        // The content type is ignored; the whole body goes to the XML reader and errors are
        // written to the log builder.
        onResponseBody(new WebResponseReader(body), log);
    }
}
