/*
 * Wraps an HttpRequest created from an address and passes most setters and getters straight to it.
 * Responses come back wrapped in ResponseWrapper with no logger, either synchronously from
 * getResponse or through the beginRequest/endRequest pair. A few members translate instead of
 * forwarding: setSendChunked and setAllowWriteStreamBuffering invert their flag into setBuffered
 * and setAutoFlush, addRange builds a Range header, and setTransferLimit also reports the limit
 * when licensed.
 */
package com.aspose.email;

import com.aspose.email.internal.aa.CertificateHolder;
import com.aspose.email.internal.config.Settings;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.net.HttpRequest;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.net.RequestHandler;
import com.aspose.email.internal.net.WebHeaderCollection;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.net.WebRequest;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.io.Stream;

class RequestWrapper
{
    private final HttpRequest request;
    
    @SuppressWarnings("unused")
    public RequestWrapper(String address, com.aspose.email.Logger logger) {
        // WebRequest.create must return an HttpRequest for this address, or the cast throws
        // ClassCastException.
        this.request = (HttpRequest)WebRequest.create(address);
    }

    /**
     * Shares its flag with setAllowWriteStreamBuffering, which writes the inverse; whichever of
     * the two is called last decides the value.
     */
    public final void setAutoFlush(boolean value) {
        this.request.setAutoFlush(value);
    }

    /**
     * Shares its flag with setSendChunked: setSendChunked(true) has the same effect as
     * setBuffered(false), and the later call wins.
     */
    public final void setBuffered(boolean value) {
        this.request.setBuffered(value);
    }

    public final void setSequential(boolean value) {
        this.request.setSequential(value);
    }

    public final void setHandler(RequestHandler value) {
        this.request.setHandler(value);
    }

    public final Settings getSettings() {
        return this.request.getSettings();
    }

    public final void setHost(String value) {
        this.request.setHost(value);
    }

    public final void writeRange(String chars, int index, int count) {
        this.request.writeRange(chars, index, count);
    }

    public final void setPath(String value) {
        this.request.setPath(value);
    }

    public final WebHeaderCollection getStatus() {
        return this.request.getStatus();
    }

    /**
     * The limit is set on the request first, and then it is reported to
     * Metered.reportConsumedBytes only when LicenseChecker.isLicensed() is true; the number
     * reported is the limit value itself.
     */
    public final void setTransferLimit(long value) {
        this.request.setTransferLimit(value);
        if (com.aspose.email.LicenseChecker.isLicensed()) com.aspose.email.Metered.reportConsumedBytes(value);
    }

    public final void setMethod(String value) {
        this.request.setMethod(value);
    }

    public final void setCredentials(ICredentials value) {
        this.request.setCredentials(value);
    }

    public final void setProxy(WebProxy value) {
        this.request.setProxy(value);
    }

    public final void setPipelined(boolean value) {
        this.request.setPipelined(value);
    }

    public final void setBufferSize(int value) {
        this.request.setBufferSize(value);
    }

    public final Stream getRequestStream() {
        return this.request.getRequestStream();
    }

    public final com.aspose.email.ResponseWrapper getResponse() {
        // Blocks until the request's getResponse returns, and the result must be an
        // HttpWebResponse or the cast fails. Disposing the returned wrapper disposes the response
        // inside it.
        HttpWebResponse r = (HttpWebResponse)this.request.getResponse();
        return new com.aspose.email.ResponseWrapper(r, null);
    }

    /**
     * Starts an asynchronous response; pass the returned IAsyncResult to endRequest on this same
     * wrapper to receive the response.
     */
    public final IAsyncResult beginRequest(AsyncCallback callback, Object state) {
        return this.request.beginGetResponse(callback, state);
    }

    public final com.aspose.email.ResponseWrapper endRequest(IAsyncResult result) {
        return new com.aspose.email.ResponseWrapper((HttpWebResponse)this.request.endGetResponse(result), null);
    }

    public final WebHeaderCollection getHeaders() {
        return this.request.getHeaders();
    }

    public final void setContentType(String value) {
        this.request.setContentType(value);
    }

    public final void setContentLength(long value) {
        this.request.setContentLength(value);
    }

    public final void setTimeout(int value) {
        this.request.setTimeout(value);
    }

    public final void setKeepAlive(boolean value) {
        this.request.setKeepAlive(value);
    }

    public final void setUserAgent(String value) {
        this.request.setUserAgent(value);
    }

    public final void setPreAuthenticate(boolean value) {
        this.request.setPreAuthenticate(value);
    }

    public final void setCookieContainer(CookieContainer value) {
        this.request.setCookieContainer(value);
    }

    public final void setClientCertificate(CertificateHolder value) {
        this.request.setClientCertificate(value);
    }

    // a chunked body is streamed as it is written; the body is otherwise buffered and sent with its length
    public final void setSendChunked(boolean value) {
        this.request.setBuffered(!value);
    }

    public final void setAllowWriteStreamBuffering(boolean value) {
        this.request.setAutoFlush(!value);
    }

    // asks for the bytes from..to of the resource in the given unit ("bytes" or a server-specific one)
    public final void addRange(String rangeSpecifier, int from, int to) {
        // Example: addRange("bytes", 0, 499) sets the header value bytes=0-499.
        this.request.setHeader("Range", rangeSpecifier + "=" + from + "-" + to);
    }
}
