/*
 * Builds one HTTP request and sends it through java.net.HttpURLConnection. Setters fill fields
 * that getResponse reads all at once: it appends queued query parameters, picks a proxy, copies
 * headers, wires Basic credentials for server and proxy, adds cookies and a client certificate,
 * writes the kept body, then stores returned cookies. Every setter and body write must therefore
 * come before getResponse. Both a status of 400 or more and any I/O failure end in a WebException,
 * and beginGetResponse runs the same send on a pool thread.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.aa.CertificateHolder;
import com.aspose.email.internal.config.Settings;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.Stream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/// <summary>
/// An HTTP request (.NET System.Net.HttpWebRequest) over java.net.HttpURLConnection. The body written
/// to the request stream is kept and sent with getResponse. As on .NET, a response with an error status
/// (400 and above) comes as a WebException (a protocol error) that carries the response.
/// </summary>
public class HttpRequest extends WebRequest {
    /**
     * Mutable: setPath swaps it for a new address with the same scheme and authority.
     */
    private Uri uri;
    private String method = "GET";
    private final WebHeaderCollection headers = new WebHeaderCollection();
    /**
     * Holds parameters already encoded and joined with '&'; target appends them when sending, so
     * the Uri itself never changes.
     */
    private final StringBuilder parameters = new StringBuilder();
    /**
     * Milliseconds, used for both connect and read time-outs; a negative value is raised to 0,
     * which HttpURLConnection treats as no time-out.
     */
    private int timeout = 100000;
    /**
     * -1 means unset. A positive value only makes getResponse open the output side even when no
     * bytes were written.
     */
    private long contentLength = -1;
    private boolean keepAlive = true;
    private boolean followRedirects = true;
    /**
     * When false, getResponse uses fixed-length streaming with the written body's size.
     */
    private boolean buffered = true;
    private boolean pipelined = true;
    private boolean sequential;
    private boolean autoFlush;
    private int bufferSize = 8192;
    private long transferLimit = -1;
    private int authMode;
    private String resourceId;
    /**
     * Server authentication settings, created on demand by getSettings and replaced by setHandler
     * or setAuthHandler.
     */
    private Settings settings;
    /**
     * Consulted for the proxy credential only when the WebProxy has no credentials of its own.
     */
    private Settings proxySettings;
    private WebProxy proxy;
    private CertificateHolder clientCertificate;
    private CookieContainer cookieContainer;
    /**
     * Every byte written through getRequestStream or writeRange accumulates here and is sent
     * whole. Nothing clears it, so a second getResponse sends the same body again.
     */
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public HttpRequest(Uri uri) {
        this.uri = uri;
    }

    // ---- the request line and headers

    @Override
    public Uri getRequestUri() {
        return uri;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    /// <summary>Replaces the path (and query) of the address.</summary>
    public void setPath(String path) {
        URI u = Uri.toUri(uri);
        String base = u.getScheme() + "://" + u.getRawAuthority();
        uri = new Uri(base + (path.startsWith("/") ? path : "/" + path));
    }

    public void setHost(String host) {
        headers.set("Host", host);
    }

    public WebHeaderCollection getHeaders() {
        return headers;
    }

    public WebHeaderCollection getStatus() {
        return headers;
    }

    public void setHeader(String name, String value) {
        headers.set(name, value);
    }

    /// <summary>Adds a "Name: value" header line.</summary>
    public void setPrimaryHeader(String headerLine) {
        // Lines without a colon, or starting with one, are silently ignored; e.g. "X-Id: 5" is
        // added, but ": 5" and "X-Id" are not.
        if (headerLine != null && headerLine.indexOf(':') > 0) {
            headers.add(headerLine);
        }
    }

    public void setSecondaryHeader(String headerLine) {
        setPrimaryHeader(headerLine);
    }

    @Override
    public void setContentType(String contentType) {
        headers.set("Content-Type", contentType);
    }

    public void setAccept(String accept) {
        headers.set("Accept", accept);
    }

    public void setUserAgent(String userAgent) {
        headers.set("User-Agent", userAgent);
    }

    @Override
    public void setReferer(String referer) {
        headers.set("Referer", referer);
    }

    @Override
    public void setContentLength(long length) {
        contentLength = length;
    }

    public void setContentLength(int length) {
        contentLength = length;
    }

    /// <summary>Adds a query parameter to the address.</summary>
    public void addParameter(String name, String value) {
        // Name and value are form-encoded as UTF-8, so a space becomes '+', and a null value gives
        // "name=". Each call appends another pair, so a repeated name is sent twice; e.g. a=1 then
        // b="x y" gives a=1&b=x+y.
        try {
            parameters.append(parameters.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8"))
                    .append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    // ---- connection settings

    public void setTimeout(int milliseconds) {
        timeout = milliseconds;
    }

    public void setKeepAlive(boolean value) {
        keepAlive = value;
    }

    public void setFollowRedirects(boolean value) {
        followRedirects = value;
    }

    @Override
    public void setAllowAutoRedirect(boolean value) {
        followRedirects = value;
    }

    public void setBuffered(boolean value) {
        buffered = value;
    }

    public void setBufferSize(int value) {
        bufferSize = value;
    }

    public void setAutoFlush(boolean value) {
        autoFlush = value;
    }

    public void setSequential(boolean value) {
        sequential = value;
    }

    public void setPipelined(boolean value) {
        pipelined = value;
    }

    public boolean isPipelined() {
        return pipelined;
    }

    /// <summary>The most response bytes to take (-1 for no limit).</summary>
    public void setTransferLimit(long value) {
        transferLimit = value;
    }

    public long getTransferLimit() {
        return transferLimit;
    }

    public void setAuthMode(int mode) {
        authMode = mode;
    }

    // ---- authentication, proxy, certificates, cookies

    public Settings getSettings() {
        // Created lazily so that setCredentials and setPreAuthenticate work before any handler is
        // set; a later setHandler replaces these settings.
        if (settings == null) {
            settings = new Settings();
        }
        return settings;
    }

    public void setHandler(Settings handler) {
        this.settings = handler;
    }

    @Override
    public void setAuthHandler(NtlmAuthHandler handler) {
        // NtlmAuthHandler extends Settings, so this replaces any settings built by getSettings,
        // including credentials set earlier.
        this.settings = handler;
    }

    public void setCredentials(ICredentials credentials) {
        getSettings().setCredentials(credentials);
    }

    public void setPreAuthenticate(boolean value) {
        getSettings().setPreAuthenticate(value);
    }

    public void setProxy(WebProxy proxy) {
        this.proxy = proxy;
    }

    /// <summary>The authentication settings for the proxy.</summary>
    public void setProxy(NtlmAuthHandler proxyAuthentication) {
        // Unlike setProxy(WebProxy), this stores settings, which are used only when the WebProxy
        // has no credentials.
        this.proxySettings = proxyAuthentication;
    }

    public void setClientCertificate(CertificateHolder certificate) {
        this.clientCertificate = certificate;
    }

    public void setCookieContainer(CookieContainer container) {
        this.cookieContainer = container;
    }

    // ---- the body

    public Stream getRequestStream() {
        // Each call gives a new stream over the same body buffer, so writes through several
        // streams add up in call order.
        return new BodyStream();
    }

    public Stream getOutputStream() {
        return getRequestStream();
    }

    /// <summary>Adds characters of a string to the body, as UTF-8.</summary>
    public void writeRange(String chars, int index, int count) {
        // index and count are in chars, not bytes; e.g. writeRange("héllo", 1, 2) adds "él", which
        // is three UTF-8 bytes. Out-of-range values throw from substring.
        byte[] data = chars.substring(index, index + count).getBytes(StandardCharsets.UTF_8);
        body.write(data, 0, data.length);
    }

    // ---- sending

    private URL target() throws IOException {
        String address = uri.toString();
        if (parameters.length() > 0) {
            address += (address.indexOf('?') < 0 ? "?" : "&") + parameters;
        }
        return new URL(address);
    }

    private static NetworkCredential credential(Settings s, URI u, String scheme) {
        // No settings means no credential, so callers need no null check.
        return s == null ? null : s.getCredential(u, scheme);
    }

    /// <summary>Sends the request and gives the response (with whatever status it has).</summary>
    @Override
    public HttpResponse getResponse() {
        try {
            final URL url = target();
            Proxy javaProxy = Proxy.NO_PROXY;
            // A proxy is used only when it has an address and does not bypass this target.
            // Otherwise NO_PROXY connects directly, ignoring any system proxy.
            if (proxy != null && proxy.getAddress() != null && !proxy.isBypassed(url.toURI())) {
                URI p = proxy.getAddress();
                // The port defaults to 80 when the proxy address has none, since getPort gives -1.
                javaProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(p.getHost(), p.getPort() < 0 ? 80 : p.getPort()));
            }
            HttpURLConnection c = (HttpURLConnection) url.openConnection(javaProxy);
            c.setRequestMethod(method);
            c.setConnectTimeout(Math.max(0, timeout));
            c.setReadTimeout(Math.max(0, timeout));
            c.setInstanceFollowRedirects(followRedirects);
            c.setUseCaches(false);
            if (!keepAlive) {
                // Set before the header loop, so a Connection entry in headers replaces it.
                c.setRequestProperty("Connection", "close");
            }
            for (String name : headers.getAllKeys()) {
                c.setRequestProperty(name, headers.get(name));
            }
            final URI u = url.toURI();
            // Only Basic credentials are looked up. For the proxy, the WebProxy's own credentials
            // win over proxySettings.
            final NetworkCredential server = credential(settings, u, "Basic");
            final NetworkCredential viaProxy = proxy != null && proxy.getCredentials() != null
                    ? proxy.getCredentials().getCredential(u, "Basic") : credential(proxySettings, u, "Basic");
            // An Authenticator is set on this connection only when a credential was found. It
            // answers proxy challenges with the proxy credential and all other challenges with the
            // server credential.
            if (server != null || viaProxy != null) {
                c.setAuthenticator(new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        NetworkCredential nc = getRequestorType() == RequestorType.PROXY ? viaProxy : server;
                        if (nc == null) {
                            return null;
                        }
                        String user = nc.getDomain() == null || nc.getDomain().length() == 0 ? nc.getUserName() : nc.getDomain() + "\\" + nc.getUserName();
                        return new PasswordAuthentication(user, nc.getPassword() == null ? new char[0] : nc.getPassword().toCharArray());
                    }
                });
                // settings is non-null here because server came from it. Pre-authentication sends
                // Basic credentials on the first request, unless an Authorization header was set
                // by hand. The token is user:password in UTF-8, Base64-encoded, without the
                // domain.
                if (server != null && settings.getPreAuthenticate() && headers.get("Authorization") == null) {
                    String token = server.getUserName() + ":" + (server.getPassword() == null ? "" : server.getPassword());
                    c.setRequestProperty("Authorization", "Basic " + Base64Utils.toBase64String(token.getBytes(StandardCharsets.UTF_8)));
                }
            }
            if (cookieContainer != null) {
                // Asks the CookieManager for cookies matching this address, given the headers set
                // so far, and adds each as an extra header value.
                for (Map.Entry<String, List<String>> e : cookieContainer.getCookieManager().get(u, c.getRequestProperties()).entrySet()) {
                    for (String v : e.getValue()) {
                        c.addRequestProperty(e.getKey(), v);
                    }
                }
            }
            // getSettings creates settings when none exist, so this never meets null settings.
            if (getSettings().getSessionCookies() != null) {
                for (java.net.HttpCookie cookie : getSettings().getSessionCookies()) {
                    c.addRequestProperty("Cookie", cookie.toString());
                }
            }
            // Takes effect only over HTTPS; for plain http the certificate is ignored.
            if (clientCertificate != null && c instanceof javax.net.ssl.HttpsURLConnection) {
                ((javax.net.ssl.HttpsURLConnection) c).setSSLSocketFactory(ClientCertificates.socketFactory(clientCertificate));
            }
            byte[] data = body.toByteArray();
            if (data.length > 0 || contentLength > 0) {
                c.setDoOutput(true);
                if (!buffered) {
                    // The fixed length comes from the bytes actually written, not from
                    // contentLength.
                    c.setFixedLengthStreamingMode(data.length);
                }
                OutputStream out = c.getOutputStream();
                out.write(data);
                out.close();
            }
            // Built before the status check so that a WebException can carry it.
            HttpResponse response = new HttpResponse(c);
            if (cookieContainer != null) {
                // Runs before the status check, so cookies from error responses are stored as
                // well.
                cookieContainer.getCookieManager().put(u, c.getHeaderFields());
            }
            // Codes below 400, including 3xx responses that are not followed, come back as
            // ordinary responses. The message reads like "(404) Not Found.".
            if (response.getStatusCode() >= 400) {
                throw new WebException("The remote server returned an error: (" + response.getStatusCode() + ") "
                        + response.getStatusDescription() + ".", null, 7, response);
            }
            return response;
        } catch (java.net.URISyntaxException e) {
            // A URL that is not a valid URI is reported as an argument error, not a WebException.
            throw new IllegalArgumentException(e.getMessage(), e);
        } catch (IOException e) {
            // WebExceptionStatus: 1 name resolution failure, 2 connect failure, 14 time-out, 3 receive failure
            int status = e instanceof java.net.UnknownHostException ? 1 : e instanceof java.net.ConnectException ? 2
                    : e instanceof java.net.SocketTimeoutException ? 14 : 3;
            // No response is attached here. The status follows the exception type, so a read
            // time-out gives 14, and 3 covers every other IOException.
            throw new WebException("The request to " + uri + " failed: " + e.getMessage(), e, status, null);
        }
    }

    /// <summary>Sends the request on a pool thread and then calls the callback.</summary>
    public IAsyncResult beginGetResponse(final AsyncCallback callback, Object state) {
        // The state object is handed back through getAsyncState.
        final PendingResponse pending = new PendingResponse(state);
        ThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    // Runtime failures, WebException among them, are stored so that endGetResponse
                    // can rethrow them.
                    pending.response = getResponse();
                } catch (RuntimeException e) {
                    pending.error = e;
                }
                // Marked complete before the callback runs, so a callback that calls
                // endGetResponse returns at once.
                pending.complete();
                if (callback != null) {
                    callback.invoke(pending);
                }
            }
        });
        return pending;
    }

    public HttpResponse endGetResponse(IAsyncResult asyncResult) {
        // Accepts only a result from beginGetResponse; anything else fails the cast.
        PendingResponse pending = (PendingResponse) asyncResult;
        // Blocks until the send ends. An interrupt while waiting gives IllegalStateException, with
        // the interrupt flag restored.
        pending.await();
        if (pending.error != null) {
            // Rethrown on the caller's thread, so callers handle the same exceptions as with
            // getResponse.
            throw pending.error;
        }
        return pending.response;
    }

    /// <summary>The request body: what is written is kept until the request is sent.</summary>
    private final class BodyStream extends Stream {
        public boolean canRead() {
            return false;
        }

        public boolean canSeek() {
            return false;
        }

        public boolean canWrite() {
            return true;
        }

        /**
         * Length and position both equal the bytes written so far, because writes only append.
         */
        public long getLength() {
            return body.size();
        }

        public long getPosition() {
            return body.size();
        }

        public void setPosition(long value) {
            throw new UnsupportedOperationException("This stream does not support seek operations.");
        }

        public void flush() {
        }

        public int read(byte[] buffer, int offset, int count) {
            throw new UnsupportedOperationException("The stream does not support reading.");
        }

        public long seek(long offset, int origin) {
            throw new UnsupportedOperationException("This stream does not support seek operations.");
        }

        public void setLength(long value) {
            throw new UnsupportedOperationException("This stream does not support seek operations.");
        }

        public void write(byte[] buffer, int offset, int count) {
            body.write(buffer, offset, count);
        }
    }

    private static final class PendingResponse implements IAsyncResult {
        private final Object state;
        private boolean completed;
        /**
         * Written on the pool thread before complete and read after await; the shared monitor
         * makes the write visible.
         */
        HttpResponse response;
        RuntimeException error;

        PendingResponse(Object state) {
            this.state = state;
        }

        synchronized void complete() {
            completed = true;
            notifyAll();
        }

        /**
         * Loops on completed to cope with spurious wake-ups.
         */
        synchronized void await() {
            while (!completed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
        }

        public Object getAsyncState() {
            return state;
        }

        /**
         * The work is always queued to a pool thread.
         */
        public boolean getCompletedSynchronously() {
            return false;
        }

        public synchronized boolean isCompleted() {
            return completed;
        }
    }
}
