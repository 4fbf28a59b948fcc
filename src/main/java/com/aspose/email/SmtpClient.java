package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Sends e-mail messages to an SMTP server for delivery.
 */
public final class SmtpClient extends CredentialsByHostClient implements IMailTransferAgent {
    private EncodingProvider encodingSettings = EncodingProvider.getDefault();
    private SmtpClientSettings settingsImpl;

    private final static String defaultName = StringDecoder.decode(new byte[]{});

    /**
     * Creates new SmtpClient instance for sending emails. 
     */
    public SmtpClient() {
        super(defaultName);
    }

    /**
     * Creates new SmtpClient instance for sending emails. 
     *
     * @param host Default mailing host.
     */
    public SmtpClient(String host) {
        super(defaultName, host, 25);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param securityOptions Transport layer security options.
     */
    public SmtpClient(String host, short securityOptions) {
        super(defaultName, host, 25, securityOptions);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param port Default mailing port.
     */
    public SmtpClient(String host, int port) {
        super(defaultName, host, (int) port);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param port Default mailing port.
     * @param securityOptions Transport layer security options.
     */
    public SmtpClient(String host, int port, int securityOptions) {
        super(defaultName, host, port, (int) securityOptions);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param username User name.
     * @param password Password.
     */
    public SmtpClient(String host, String username, String password) {
        super(defaultName, host, 25, username, password);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param username User name.
     * @param password Password.
     * @param securityOptions Additional security options.
     */
    public SmtpClient(String host, String username, String password, int securityOptions) {
        super(defaultName, host, 25, username, password, (int) securityOptions);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param port Default mailing port.
     * @param username User name.
     * @param password Password.
     */
    public SmtpClient(String host, int port, String username, String password) {
        super(defaultName, host, (int) port, username, password);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param port Default mailing port.
     * @param username User name.
     * @param password Password.
     * @param securityOptions Transport layer security options.
     */
    public SmtpClient(String host, int port, String username, String password, int securityOptions) {
        super(defaultName, host, (int) port, username, password, (int) securityOptions);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param username User name.
     * @param authInfo access token to authenticate the user when using the AUTH XOAUTH2 authentication mechanism to send user identification and a bearer token passing the oauth token as a parameter requires the user’s email address and an OAuth 2.0 access token .
     * @param useOAuth use authentication XOAuth2 instead of basic authentication.
     */
    public SmtpClient(String host, String username, String authInfo, boolean useOAuth) {
        super(defaultName, host, 25, username, authInfo, useOAuth);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param username User name.
     * @param authInfo access token to authenticate the user when using the AUTH XOAUTH2 authentication mechanism to send user identification and a bearer token passing the oauth token as a parameter requires the user’s email address and an OAuth 2.0 access token .
     * @param useOAuth use authentication XOAuth2 instead of basic authentication.
     */
    public SmtpClient(String host, String username, String authInfo, boolean useOAuth, int securityOptions) {
        super(defaultName, host, 25, username, authInfo, useOAuth, (int) securityOptions);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param port Default mailing port.
     * @param username User name.
     * @param authInfo access token to authenticate the user when using the AUTH XOAUTH2 authentication mechanism to send user identification and a bearer token passing the oauth token as a parameter requires the user’s email address and an OAuth 2.0 access token .
     * @param useOAuth use authentication XOAuth2 instead of basic authentication.
     */
    public SmtpClient(String host, int port, String username, String authInfo, boolean useOAuth) {
        super(defaultName, host, (int) port, username, authInfo, useOAuth);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param port Default mailing port.
     * @param username User name.
     * @param authInfo access token to authenticate the user when using the AUTH XOAUTH2 authentication mechanism to send user identification and a bearer token passing the oauth token as a parameter requires the user’s email address and an OAuth 2.0 access token .
     * @param useOAuth use authentication XOAuth2 instead of basic authentication.
     */
    public SmtpClient(String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions) {
        super(defaultName, host, (int) port, username, authInfo, useOAuth, (int) securityOptions);
    }

    /**
     * Creates an SmtpClient instance with minimal settings to connect to the specified host using the given credentials.
     *
     * @param host Default mailing host.
     * @param username User name.
     * @param tokenProvider Provider of the bearer token.
     */
    public SmtpClient(String host, String username, ITokenProvider tokenProvider) {
        super(defaultName, host, 25, username, tokenProvider);
    }

    /**
     * Creates new SmtpClient instance.
     *
     * @param host Default mailing host.
     * @param username User name.
     * @param tokenProvider Provider of the bearer token.
     * @param securityOptions Additional security options.
     */
    public SmtpClient(String host, String username, ITokenProvider tokenProvider, int securityOptions) {
        super(defaultName, host, 25, username, tokenProvider, (int) securityOptions);
    }

    /**
     * Creates an SmtpClient instance with minimal settings to connect to the specified host using the given credentials.
     *
     * @param host Default mailing host.
     * @param port Default mailing port.
     * @param username User name.
     * @param tokenProvider Provider of the bearer token.
     */
    public SmtpClient(String host, int port, String username, ITokenProvider tokenProvider) {
        super(defaultName, host, (int) port, username, tokenProvider);
    }

    /**
     * Creates an SmtpClient instance with minimal settings to connect to the specified host using the given credentials.
     *
     * @param host Default mailing host.
     * @param port Default mailing port.
     * @param username User name.
     * @param tokenProvider Provider of the bearer token.
     * @param securityOptions Additional security options.
     */
    public SmtpClient(String host, int port, String username, ITokenProvider tokenProvider, int securityOptions) {
        super(defaultName, host, (int) port, username, tokenProvider, (int) securityOptions);
    }

    @Override
    void initialize() {
        this.settingsImpl = new SmtpClientSettings(this);
    }

    @Override
    ConnectionOptions getImplementation() {
        return this.settingsImpl;
    }

    /**
     * Gets the settings.
     *
     * @return The settings.
     */
    final SmtpClientSettings getSmtpSettings() {
        return this.settingsImpl;
    }

    /**
     * Gets the default port for mailing.
     */
    @Override
    public int getDefaultPort() {
        return 25;
    }

    /**
     * Greeting message in the SMTP protocol (EHLO/HELO commands).
     */
    public final String getHelloMessage() {
        return getSmtpSettings().getHelloMessage();
    }

    /**
     * Sets the Hello Message.
     */
    public final void setHelloMessage(String value) {
        getSmtpSettings().setHelloMessage(value);
    }

    /**
     * Delivery method (SMTP protocols, local files).
     */
    public final int getDeliveryMethod() {
        return getSmtpSettings().getDeliveryMethod();
    }

    /**
     * Sets the delivery method.
     */
    public final void setDeliveryMethod(int value) {
        getSmtpSettings().setDeliveryMethod(value);
    }

    /**
     * Gets the directory where the emails are saved when a pickup directory delivery method is used.
     */
    public final String getPickupDirectoryLocation() {
        return getSmtpSettings().getPickupDirectoryLocation();
    }

    /**
     * Sets the pickup directory location.
     */
    public final void setPickupDirectoryLocation(String value) {
        getSmtpSettings().setPickupDirectoryLocation(value);
    }

    /**
     * Gets SMTP storage queue location.
     */
    public final String getSmtpQueueLocation() {
        return getSmtpSettings().getSmtpQueueLocation();
    }

    /**
     * Sets the Smtp queue location.
     */
    public final void setSmtpQueueLocation(String value) {
        getSmtpSettings().setSmtpQueueLocation(value);
    }

    /**
     * Sets the callback method to be called when an email from the SMTP queue cannot be sent.
     * @param handler The callback method.
     */
    public void setFailedQueueSending(EventHandler<MailMessageEventArgs> handler) {
        getSmtpSettings().messageFailedHandler = handler;
    }

    /**
     * Sets the callback method to be called when the mail is sent successfully from the SMTP queue.
     * @param handler The callback method.
     */
    public void setSucceededQueueSending(EventHandler<MailMessageEventArgs> handler) {
        getSmtpSettings().messageSentHandler = handler;
    }

    /**
     * Character encoding for e-mail messages.
     *
     * @deprecated
     */
    @Deprecated
    public final Charset getEncoding() {
        return EncodingProvider.toCharset(getEncodingSettings());
    }

    EncodingProvider getEncodingSettings() {
        return encodingSettings;
    }

    /**
     * Sets the encoding.
     *
     * @deprecated
     */
    @Deprecated
    public final void setEncoding(Charset value) {
        setEncodingSettings(EncodingProvider.fromCharset(value));
    }

    void setEncodingSettings(EncodingProvider value) {
        this.encodingSettings = value;
    }

    /**
     * Gets a value that controls whether the DefaultCredentials are sent with requests.
     * Always false for the pickup directory delivery methods.
     */
    @Override
    public boolean getUseDefaultCredentials() {
        switch (getDeliveryMethod()) {
            case SmtpDeliveryMethod.SpecifiedPickupDirectory:
            case SmtpDeliveryMethod.PickupDirectoryFromIis:
                return false;
            case SmtpDeliveryMethod.Network:
            default:
                return getImplementation().getUseDefaultCredentials();
        }
    }

    /**
     * Sets a value that controls whether the DefaultCredentials are sent with requests.
     * Ignored for the pickup directory delivery methods.
     *
     * @param value Boolean, value
     */
    @Override
    public void setUseDefaultCredentials(boolean value) {
        switch (getDeliveryMethod()) {
            case SmtpDeliveryMethod.SpecifiedPickupDirectory:
            case SmtpDeliveryMethod.PickupDirectoryFromIis:
                break;
            case SmtpDeliveryMethod.Network:
            default:
                getImplementation().setUseDefaultCredentials(value);
                break;
        }
    }

    /**
     * Indicates that the message should be sent in TNEF format.
     */
    public final boolean getUseTnef() {
        return getSmtpSettings().getUseTnef();
    }

    /**
     * Sets the use TNEF.
     */
    public final void setUseTnef(boolean value) {
        getSmtpSettings().setUseTnef(value);
    }

    public final IAsyncResult beginForward(
            IConnection connection,
            String sender,
            String recipient,
            MailMessage message) {
        return beginForward(connection, sender, MailAddressCollection.to_MailAddressCollection(recipient), message, null,
                null);
    }

    public final IAsyncResult beginForward(
            IConnection connection,
            String sender,
            String recipient,
            MailMessage message,
            AsyncCallback callback) {
        return beginForward(connection, sender, MailAddressCollection.to_MailAddressCollection(recipient), message,
                callback,
                null);
    }

    public final IAsyncResult beginForward(
            IConnection connection,
            String sender,
            String recipient,
            MailMessage message,
            AsyncCallback callback,
            Object state) {
        return beginForward(connection, sender, MailAddressCollection.to_MailAddressCollection(recipient), message,
                callback,
                state);
    }

    public final IAsyncResult beginForward(String sender, String recipient, MailMessage message) {
        return beginForward(null, sender, MailAddressCollection.to_MailAddressCollection(recipient), message, null, null);
    }

    public final IAsyncResult beginForward(String sender, String recipient, MailMessage message, AsyncCallback callback) {
        return beginForward(null, sender, MailAddressCollection.to_MailAddressCollection(recipient), message, callback,
                null);
    }

    public final IAsyncResult beginForward(String sender, String recipient, MailMessage message, AsyncCallback callback,
                                           Object state) {
        return beginForward(null, sender, MailAddressCollection.to_MailAddressCollection(recipient), message, callback, state);
    }

    public final IAsyncResult beginForward(
            IConnection connection,
            String sender,
            MailAddressCollection recipients, MailMessage message) {
        return beginForward(connection, sender, recipients, message, null, null);
    }

    public final IAsyncResult beginForward(
            IConnection connection,
            String sender,
            MailAddressCollection recipients, MailMessage message,
            AsyncCallback callback) {
        return beginForward(connection, sender, recipients, message, callback, null);
    }

    public final IAsyncResult beginForward(
            IConnection connection,
            String sender,
            MailAddressCollection recipients, MailMessage message,
            AsyncCallback callback,
            Object state) {
        if (sender == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (recipients == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (message == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        SendOperation sender_Operation = connection == null ?
                new SendOperation(this, MailAddress.to_MailAddress(sender), recipients, message) :
                new SendOperation(connection, MailAddress.to_MailAddress(sender), recipients, message);

        return sender_Operation.beginExecute(callback, state);
    }

    public final IAsyncResult beginForward(String sender, MailAddressCollection recipients, MailMessage message) {
        return beginForward(null, sender, recipients, message, null, null);
    }

    public final IAsyncResult beginForward(String sender,
                                           MailAddressCollection recipients,
                                           MailMessage message,
                                           AsyncCallback callback) {
        return beginForward(null, sender, recipients, message, callback, null);
    }

    public final IAsyncResult beginForward(String sender,
                                           MailAddressCollection recipients,
                                           MailMessage message,
                                           AsyncCallback callback,
                                           Object state) {
        return beginForward(null, sender, recipients, message, callback, state);
    }

    public final void endForward(IAsyncResult asyncResult) {
        endOperation(asyncResult);
    }

    public final void forward(
            IConnection connection,
            String sender,
            String recipient,
            MailMessage message) {
        forward(connection, sender, MailAddressCollection.to_MailAddressCollection(recipient), message);
    }

    public final void forward(
            IConnection connection,
            String sender,
            MailAddressCollection recipients,
            MailMessage message) {
        endForward(beginForward(connection, sender, recipients, message, null, null));
    }

    public final void forward(String sender, String recipient, MailMessage message) {
        forward(null, sender, MailAddressCollection.to_MailAddressCollection(recipient), message);
    }

    public final void forward(String sender, MailAddressCollection recipients, MailMessage message) {
        forward(null, sender, recipients, message);
    }

    public final void forward(
            IConnection connection,
            String sender,
            MailAddressCollection recipients, InputStream messageStream) {
        final com.aspose.email.system.io.Stream stream = Stream.fromJava(messageStream);
        forwardStream(connection, sender, recipients, stream);
    }

    void forwardStream(IConnection connection, String sender,
                       MailAddressCollection recipients, com.aspose.email.system.io.Stream messageStream) {
        if (recipients == null || recipients.size() == 0) {
            throw new AsposeInvalidOperationException("A recipient must be specified.");
        }
        if (sender == null) {
            throw new AsposeInvalidOperationException("Parameter can not be null");
        }
        if (messageStream == null) {
            throw new AsposeInvalidOperationException("Parameter can not be null");
        }
        if (getDeliveryMethod() != SmtpDeliveryMethod.Network) {
            throw new AsposeInvalidOperationException("This feature is not supported in current implementation");
        }

        SendOperation sender_Operation = connection == null ?
                new SendOperation(this, MailAddress.to_MailAddress(sender), recipients, messageStream) :
                new SendOperation(connection, MailAddress.to_MailAddress(sender), recipients, messageStream);
        sender_Operation.execute();
    }

    public final void forward(String sender, MailAddressCollection recipients, InputStream messageStream) {
        final com.aspose.email.system.io.Stream stream = Stream.fromJava(messageStream);
        forwardStreamNoConnection(sender, recipients, stream);
    }

    void forwardStreamNoConnection(String sender, MailAddressCollection recipients,
                                   com.aspose.email.system.io.Stream messageStream) {
        forwardStream(null, sender, recipients, messageStream);
    }

    public final IAsyncResult beginNoop(IConnection connection) {
        return beginNoop(connection, null, null);
    }

    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback) {
        return beginNoop(connection, callback, null);
    }

    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback, Object state) {
        switch (getDeliveryMethod()) {
            case SmtpDeliveryMethod.SpecifiedPickupDirectory:
            case SmtpDeliveryMethod.PickupDirectoryFromIis:
                throw new AsposeInvalidOperationException("This feature is not supported in current implementation");
            case SmtpDeliveryMethod.Network:
            default:
                return (connection == null ? new NoopOperation(this) : new NoopOperation(connection)).beginExecute(callback, state);
        }
    }

    public final IAsyncResult beginNoop() {
        return beginNoop((IConnection) null, null, null);
    }

    public final IAsyncResult beginNoop(AsyncCallback callback) {
        return beginNoop((IConnection) null, callback, null);
    }

    public final IAsyncResult beginNoop(AsyncCallback callback, Object state) {
        return beginNoop((IConnection) null, callback, state);
    }


    public final void endNoop(IAsyncResult asyncResult) {
        endOperation(asyncResult);
    }

    @Override
    public void noop(IConnection connection) {
        endNoop(beginNoop(connection, null, null));
    }

    @Override
    public void noop() {
        noop((IConnection) null);
    }

    @Override
    void processCommand(ManagedConnection client, int startTimeoutInSeconds) {
        NoopOperation operation = new NoopOperation(client);
        operation.setTimeout(startTimeoutInSeconds);
        endNoop(operation.start());
    }

    public final IAsyncResult beginSend(IConnection connection, MailMessage message) {
        return beginSend(connection, Array.toGenericList(new MailMessage[]{message}), null, null, null);
    }

    public final IAsyncResult beginSend(IConnection connection, MailMessage message, AsyncCallback callback) {
        return beginSend(connection, Array.toGenericList(new MailMessage[]{message}), null, callback, null);
    }

    public final IAsyncResult beginSend(IConnection connection, MailMessage message, AsyncCallback callback, Object state) {
        return beginSend(connection, Array.toGenericList(new MailMessage[]{message}), null, callback, state);
    }

    public final IAsyncResult beginSend(
            IConnection connection,
            String from,
            String recipients,
            String subject,
            String body) {
        final MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(connection, Array.toGenericList(new MailMessage[]{mailMessage}), null, null, null);
    }

    public final IAsyncResult beginSend(
            IConnection connection,
            String from,
            String recipients,
            String subject,
            String body,
            AsyncCallback callback) {
        final MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(connection, Array.toGenericList(new MailMessage[]{mailMessage}), null, callback, null);
    }

    public final IAsyncResult beginSend(
            IConnection connection,
            String from,
            String recipients,
            String subject,
            String body,
            AsyncCallback callback,
            Object state) {
        final MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(connection, Array.toGenericList(new MailMessage[]{mailMessage}), null, callback, state);
    }

    public final IAsyncResult beginSend(IConnection connection, MailMessage... messages) {
        return beginSend(connection, Array.toGenericList(messages), null, null, null);
    }

    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages) {
        return beginSend(connection, messages, null, null, null);
    }

    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, AsyncCallback callback) {
        return beginSend(connection, messages, null, callback, null);
    }

    public final IAsyncResult beginSend(IConnection connection,
                                        Iterable<MailMessage> messages,
                                        AsyncCallback callback,
                                        Object state) {
        return beginSend(connection, messages, null, callback, state);
    }

    public final IAsyncResult beginSend(MailMessage message) {
        return beginSend((IConnection) null, Array.toGenericList(new MailMessage[]{message}), null, null, null);
    }

    public final IAsyncResult beginSend(MailMessage message, AsyncCallback callback) {
        return beginSend((IConnection) null, Array.toGenericList(new MailMessage[]{message}), null, callback, null);
    }

    public final IAsyncResult beginSend(MailMessage message, AsyncCallback callback, Object state) {
        return beginSend((IConnection) null, Array.toGenericList(new MailMessage[]{message}), null, callback, state);
    }

    public final IAsyncResult beginSend(
            String from,
            String recipients,
            String subject,
            String body) {
        final MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend((IConnection) null, Array.toGenericList(new MailMessage[]{mailMessage}), null, null, null);
    }

    public final IAsyncResult beginSend(
            String from,
            String recipients,
            String subject,
            String body,
            AsyncCallback callback) {
        final MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend((IConnection) null, Array.toGenericList(new MailMessage[]{mailMessage}), null, callback, null);
    }

    public final IAsyncResult beginSend(
            String from,
            String recipients,
            String subject,
            String body,
            AsyncCallback callback,
            Object state) {
        final MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend((IConnection) null, Array.toGenericList(new MailMessage[]{mailMessage}), null, callback, state);
    }

    public final IAsyncResult beginSend(MailMessage... messages) {
        return beginSend((IConnection) null, Array.toGenericList(messages), null, null, null);
    }

    public final IAsyncResult beginSend(Iterable<MailMessage> messages) {
        return beginSend((IConnection) null, messages, null, null, null);
    }

    public final IAsyncResult beginSend(Iterable<MailMessage> messages, AsyncCallback callback) {
        return beginSend((IConnection) null, messages, null, callback, null);
    }

    public final IAsyncResult beginSend(Iterable<MailMessage> messages, AsyncCallback callback, Object state) {
        return beginSend((IConnection) null, messages, null, callback, state);
    }

    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate) {
        return beginSend(connection, messages, messageSentDelegate, null, null);
    }

    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate, AsyncCallback callback) {
        return beginSend(connection, messages, messageSentDelegate, callback, null);
    }

    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate, AsyncCallback callback, Object state) {
        if (messages == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        return (connection == null ?
                new SendOperation(this, messages, null, messageSentDelegate, getDeliveryMethod(), getPickupDirectoryLocation()) :
                new SendOperation(connection, messages, null, messageSentDelegate, getDeliveryMethod(), getPickupDirectoryLocation())).beginExecute(callback, state);
    }

    public final IAsyncResult beginSend(Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate) {
        return beginSend((IConnection) null, messages, messageSentDelegate, null, null);
    }

    public final IAsyncResult beginSend(Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate, AsyncCallback callback) {
        return beginSend((IConnection) null, messages, messageSentDelegate, callback, null);
    }

    public final IAsyncResult beginSend(Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate, AsyncCallback callback, Object state) {
        return beginSend((IConnection) null, messages, messageSentDelegate, callback, state);
    }

    public final void endSend(IAsyncResult asyncResult) {
        endOperation(asyncResult);
    }

    public final void send(String from, String recipients, String subject, String body) {
        send((IConnection) null, Array.toGenericList(new MailMessage[]{new MailMessage(from, recipients, subject, body)}));
    }

    @Override
    public final void send(MailMessage message) {
        send((IConnection) null, Array.toGenericList(new MailMessage[]{message}));
    }

    public final void send(MailMessage... messages) {
        send((IConnection) null, Array.toGenericList(messages));
    }

    public final void send(MailMessageCollection messages) {
        send((IConnection) null, (Iterable<MailMessage>) messages);
    }

    public final void send(Iterable<MailMessage> messages) {
        send((IConnection) null, messages);
    }

    public final void send(IConnection connection, String from, String recipients, String subject, String body) {
        send(connection, Array.toGenericList(new MailMessage[]{new MailMessage(from, recipients, subject, body)}));
    }

    public final void send(IConnection connection, MailMessage message) {
        send(connection, Array.toGenericList(new MailMessage[]{message}));
    }

    public final void send(IConnection connection, MailMessage... messages) {
        send(connection, Array.toGenericList(messages));
    }

    public final void send(IConnection connection, MailMessageCollection messages) {
        send(connection, (Iterable<MailMessage>) messages);
    }

    public final void send(IConnection connection, Iterable<MailMessage> messages) {
        endSend(beginSend(connection, messages, null, null, null));
    }

    public final IAsyncResult beginSendQueue() {
        return beginSendQueue(null, null);
    }

    public final IAsyncResult beginSendQueue(AsyncCallback callback) {
        return beginSendQueue(callback, null);
    }

    public final IAsyncResult beginSendQueue(AsyncCallback callback, Object state) {
        if (getSmtpSettings().isQueueSendingInProgress()) {
            return getSmtpSettings().getQueueSendingResult();
        }
        String smtpQueuePath = getSmtpQueueLocation();
        if (smtpQueuePath == null) {
            smtpQueuePath = "";
        }
        if ("".equals(StringHelper.trim(smtpQueuePath))) {
            throw new AsposeArgumentException("Property '{0}' is not specified", StringDecoder.decode(new byte[]{}));
        }

        // create the session
        QueueSession session = (QueueSession) getSmtpSettings().createSession(false, null);

        // And create the Pending mail sender using this session
        PendingMailSender pendingMailSender = new PendingMailSender(session);
        IAsyncResult asyncResult = pendingMailSender.beginExecute(callback, state);
        getSmtpSettings().setQueueSendingResult(asyncResult);
        return asyncResult;
    }

    public final void endBeginSendQueue(IAsyncResult asyncResult) {
        endOperation(asyncResult);
    }

    /**
     * Saves the specified messages as new files in the SMTP queue location.
     */
    public final void sendToQueue(Iterable<MailMessage> messages) {
        String smtpQueuePath = getSmtpQueueLocation();
        if (smtpQueuePath == null) {
            smtpQueuePath = "";
        }
        if ("".equals(StringHelper.trim(smtpQueuePath))) {
            throw new AsposeArgumentException("Property '{0}' is not specified", StringDecoder.decode(new byte[]{}));
        }

        for (MailMessage message : messages) {
            String path;
            // pick a file name that does not exist yet
            do {
                path = PathUtils.combine(smtpQueuePath,
                        StringHelper.concat(new String[] {Guid.newGuid().toString(), StringDecoder.decode(new byte[]{})}));
            }
            while (FileUtils.exists(path));

            FileStream fs = FileUtils.create(path);
            try {
                message.writeTo(fs);
                fs.flush();
            } finally {
                if (fs != null) {
                    fs.dispose();
                }
            }
        }
    }
}
