/*
 * Turns typed request objects into SOAP calls and typed response objects, as a base that a
 * subclass completes by supplying the transport in sendSoapMessage(SOAPMessage). Each public
 * operation method passes its request and the expected response class to invokeService.
 * invokeService wraps the request in a JAXB root element through createRequestElement, marshals it
 * into a DOM document and builds a SOAP envelope with a version header, plus time-zone and
 * impersonation headers when those are set. It then sends the envelope, resending after
 * IOException up to reconnectCount times, and unmarshals the body. Settings are plain fields that
 * setters change before calls; the first successful response also fills serverVersionInfo. JAXB
 * contexts are shared across instances through a synchronized static per-class cache, and any
 * failure inside invokeService is logged when a logger exists and rethrown as RuntimeException.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.certificates.Certificate;
import com.aspose.email.internal.security.SslPolicyErrors;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneContextType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;

/**
 * Holds per-client settings in mutable fields with no locking. Only getJaxbContext guards shared
 * state, so settings are meant to be changed before requests are issued rather than while they
 * run.
 */
abstract class ExchangeServiceBase {
    /**
     * Factory for the types schema, used only to wrap the impersonation value into its header
     * element.
     */
    protected static final ObjectFactory typesFactory = ObjectFactory.getInstance();
    /**
     * Factory for the messages schema; createRequestElement uses it to give each request object
     * its root element name, which the marshaller needs because the bare request types are not
     * themselves root elements.
     */
    protected static final com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory messagesFactory = com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory
            .getInstance();
    /**
     * Fallback for getUrl when url is null; it must then be a parsable URL string, or getUrl
     * throws.
     */
    protected String serverAddress;
    /**
     * When non-null, getUrl returns it and ignores serverAddress.
     */
    protected URL url;
    /**
     * Only stored here through setCredentials; this class never reads it.
     */
    protected ICredentials credentials;
    /**
     * Only stored here through setProxy; this class never reads it.
     */
    protected WebProxy proxy;
    /**
     * Created lazily by getServiceSettings, so it stays null until that getter is first called or
     * setServiceSettings sets it.
     */
    protected SettingsHolder serviceSettings;
    /**
     * Only stored here through setTimeout; the unit is not fixed by this class.
     */
    protected int timeout;
    /**
     * When null, invokeService still sends a version header, falling back to the 2007 SP1 value
     * instead of omitting it.
     */
    protected RequestServerVersion requestServerVersion;
    /**
     * Filled once from the header of the first successful response and never refreshed afterwards.
     */
    protected ServerVersionInfo serverVersionInfo;
    /**
     * When non-null, it is marshalled separately and appended to the header of every request.
     */
    protected ExchangeImpersonationType impersonation;
    /**
     * When non-null, its time-zone definition must also be non-null, because invokeService reads
     * that definition's id without a check.
     */
    protected TimeZoneContextType timeZoneContext;
    /**
     * Only stored here through setHeaders; invokeService adds none of these pairs to the SOAP
     * message.
     */
    protected List<KeyValuePair<String, String>> headers;
    /**
     * Only set here through setVerbose; nothing in this class reads it.
     */
    protected boolean verbose = false;
    /**
     * A null logger turns writeLogEntry into a no-op and makes invokeService skip its error log.
     */
    protected Logger logger;
    /**
     * Starts at 1, and setParallelism keeps it at 1 or more; this class itself sends requests one
     * at a time.
     */
    protected int parallelism = 1;
    /**
     * Only stored here through setEnableDecompression.
     */
    protected boolean enableDecompression;
    /**
     * Default 0 means one send attempt and no resend; see the retry loop in invokeService.
     */
    protected int reconnectCount;

    Logger getLogger() {
        return logger;
    }

    void setLogger(Logger value) {
        logger = value;
    }

    public void setParallelism(int value) {
        // Clamps the value to at least 1. For example 0 or -3 become 1, while 4 stays 4.
        parallelism = IntMath.max(1, value);
    }
    
    //Accept the certificate only when the connection reports no policy errors
    public static boolean acceptCertificate(Object sender, Certificate certificate, SslPolicyErrors sslPolicyErrors, int chainStatus) {
        // The sender, certificate and chainStatus arguments do not influence the result; any
        // policy error value other than NONE rejects the certificate.
        return sslPolicyErrors.getValue() == SslPolicyErrors.NONE;
    }

    List<KeyValuePair<String, String>> getHeaders() {
        // Returns the stored list itself, so changes made through it show up in this object.
        return headers;
    }

    void setHeaders(List<KeyValuePair<String, String>> value) {
        headers = value;
    }

    public void setCredentials(ICredentials value) {
        credentials = value;
    }

    public void setServerAddress(String value) {
        serverAddress = value;
    }

    public void setUrl(URL value) {
        url = value;
    }

    public URL getUrl() {
        // An explicitly set URL takes priority over the address string.
        if (url != null) {
            return url;
        } else {
            try {
                // Parses serverAddress on every call, so each call returns a new URL object and a
                // later setServerAddress takes effect at once.
                return new URL(serverAddress);
            } catch (MalformedURLException e) {
                // Turns the checked MalformedURLException into an unchecked one, so callers of
                // getUrl need no throws clause but an unparsable address fails at the first call.
                throw new RuntimeException(e);
            }
        }
    }

    public void setProxy(WebProxy value) {
        proxy = value;
    }

    public void setServiceSettings(SettingsHolder value) {
        serviceSettings = value;
    }

    void setEnableDecompression(boolean value) {
        enableDecompression = value;
    }

    /** How many times a request is sent again after its connection failed. */
    void setReconnectCount(int value) {
        reconnectCount = value;
    }

    public void setTimeout(int value) {
        timeout = value;
    }

    public void setRequestServerVersion(RequestServerVersion value) {
        requestServerVersion = value;
    }

    public void setImpersonation(ExchangeImpersonationType value) {
        impersonation = value;
    }

    public void setTimeZoneContext(TimeZoneContextType value) {
        timeZoneContext = value;
    }

    public SettingsHolder getServiceSettings() {
        // Lazy creation means this getter never returns null, even if setServiceSettings was given
        // null earlier.
        if (serviceSettings == null) {
            serviceSettings = new SettingsHolder();
        }
        return serviceSettings;
    }

    public RequestServerVersion getRequestServerVersion() {
        return requestServerVersion;
    }

    protected void writeLogEntry(String message, boolean isError) {
        // Returns before building anything when no logger is set, so logging costs nothing in that
        // case.
        if (getLogger() == null) {
            return;
        }

        // Builds the contextual properties the formatter reads: level, prefix, suffix and
        // category.
        Dictionary<String, String> properties = new Dictionary<String, String>();
        // The level is always the formatted integer 0, whether or not the entry is an error.
        properties.addItem(ContextualLogFormatter.keyLevel, IntegerHelper.formatInt32(0));
        properties.addItem(ContextualLogFormatter.keyPrefix, StringDecoder.decode(new byte[] {}));
        // The suffix is chosen by isError, which is the only way this method tells error entries
        // apart.
        properties.addItem(ContextualLogFormatter.keySuffix, isError ? StringDecoder.decode(new byte[] {}) : StringDecoder.decode(new byte[] {}));
        // The category slot carries the current local time as text, taken when the entry is
        // written.
        properties.addItem(ContextualLogFormatter.keyCategory, DateTime.getNow().toString());

        LogEntry entry = new LogEntry(message, properties);
        // The message and its properties go to the logger together as one entry.
        getLogger().writeLine(entry);
    }

    /**
     * Returns one JAXBContext per class, creating it on first request and reusing it afterwards,
     * since building a context is costly and contexts can be shared.
     */
    protected static JAXBContext getJaxbContext(Class<?> forClass) {
        JAXBContext result;
        // Creation happens inside the lock, so concurrent first calls for the same class build
        // only one context, and calls for other classes wait meanwhile.
        synchronized (contextCache) {
            result = contextCache.get(forClass);
            if (result == null) {
                try {
                    result = JAXBContext.newInstance(forClass);
                } catch (JAXBException e) {
                    // JAXBException becomes IllegalAccessError, an Error rather than an Exception,
                    // so it escapes the catch in invokeService and is neither logged nor wrapped
                    // there.
                    throw new IllegalAccessError(e.getMessage());
                }
                contextCache.put(forClass, result);
            }
        }
        return result;
    }

    /**
     * The transport supplied by the subclass. An IOException from it triggers the resend loop in
     * invokeService, and a null return makes that loop send again, so implementations should
     * return a message or throw.
     */
    abstract SOAPMessage sendSoapMessage(SOAPMessage request) throws SOAPException, IOException;

    /**
     * Runs one full round trip: it marshals the request, builds the envelope, sends it with
     * resends, checks for a fault and unmarshals the body. The caller casts the returned value to
     * the type named by responseClass.
     */
    Object invokeService(Object request, Class<?> responseClass) {
        try {
            // The request is marshalled into a fresh DOM document because the SOAP body accepts a
            // whole Document through addDocument.
            Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            // The context is looked up by the request's own class, and createRequestElement
            // supplies the root element that marshalling requires.
            getJaxbContext(request.getClass()).createMarshaller().marshal(createRequestElement(request), xml);

            SOAPMessage soapRequest = MessageFactory.newInstance().createMessage();
            // A version header is always added, so every request carries a version whether or not
            // one was set.
            SOAPHeaderElement soapReqestVersion = soapRequest.getSOAPHeader().addHeaderElement(
                    new QName(StringDecoder.decode(new byte[] {}),
                            StringDecoder.decode(new byte[] {})));

            // With no version set, the header falls back to the 2007 SP1 value; otherwise the set
            // version's value is written into the same attribute.
            if (requestServerVersion == null)
                soapReqestVersion.addAttribute(new QName("", StringDecoder.decode(new byte[] {})),
                        ExchangeVersionType.EXCHANGE_2007_SP_1.value());
            else
                soapReqestVersion.
                        addAttribute(
                                new QName("", StringDecoder.decode(new byte[] {})),
                                requestServerVersion.getVersion().value());

            // Adds the time-zone header only when a context is set; its child element carries the
            // definition id as an attribute.
            if (timeZoneContext != null) {
                soapRequest.getSOAPHeader().addHeaderElement(
                        new QName(StringDecoder.decode(new byte[] {}),
                                StringDecoder.decode(new byte[] {}))).addChildElement(
                        new QName(StringDecoder.decode(new byte[] {}),
                                StringDecoder.decode(new byte[] {}))).addAttribute(
                        new QName(""), timeZoneContext.getTimeZoneDefinition().getId());
            }

            // Impersonation is marshalled into its own document, then copied into a SOAP element
            // and appended to the header, because the SAAJ header cannot take a JAXB element
            // directly.
            if (impersonation != null) {
                JAXBElement<ExchangeImpersonationType> exchangeImpersonation = typesFactory
                        .createExchangeImpersonation(impersonation);
                Marshaller marshaller = getJaxbContext(ExchangeImpersonationType.class).createMarshaller();
                Document impersonationXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                marshaller.marshal(exchangeImpersonation, impersonationXml);
                soapRequest.getSOAPHeader().addChildElement(
                        SOAPFactory.newInstance().createElement(impersonationXml.getDocumentElement()));
            }

            // The body is filled last, after every header has been added.
            soapRequest.getSOAPBody().addDocument(xml);

            SOAPMessage soapResponse = null;
            // Resends the same message object after each IOException. With reconnectCount 2,
            // failures on attempts 0 and 1 are swallowed and the failure on attempt 2 is thrown,
            // giving at most 3 sends; with 0 or a negative count, the first failure is thrown at
            // once.
            for (int attempt = 0; soapResponse == null; attempt++) {
                try {
                    soapResponse = sendSoapMessage(soapRequest);
                } catch (IOException e) {
                    if (attempt >= reconnectCount) {
                        throw e;
                    }
                }
            }

            // A SOAP fault becomes a RuntimeException whose text joins a fixed prefix, the fault
            // code and the fault string; the catch below then logs and wraps it again.
            if (soapResponse.getSOAPBody().hasFault()) {
                SOAPFault fault = soapResponse.getSOAPBody().getFault();
                throw new RuntimeException(StringDecoder.decode(new byte[] {}) + fault.getFaultCode() + " " + fault.getFaultString());
            }

            // The unmarshaller is built from the response class's context, which must know the
            // root element in the body for the cast to JAXBElement to hold.
            Unmarshaller unmarshaller = getJaxbContext(responseClass).createUnmarshaller();
            JAXBElement<?> response = (JAXBElement<?>) unmarshaller.unmarshal(soapResponse.getSOAPBody().extractContentAsDocument());

            // Only the first successful response sets the server version, and it takes the first
            // header element, so the response must carry at least one header element whose content
            // unmarshals as ServerVersionInfo.
            if (serverVersionInfo == null) {
                SOAPHeaderElement header = (SOAPHeaderElement) soapResponse.getSOAPHeader().extractAllHeaderElements().next();
                serverVersionInfo = (ServerVersionInfo) unmarshaller.unmarshal(header);
            }

            // Returns the unwrapped value, not the JAXBElement, so callers cast straight to the
            // response type.
            return response.getValue();
        } catch (Exception ex) {
            if (getLogger() != null) {
                // The log text starts with the response class's simple name in parentheses, with a
                // fixed substring removed, followed by the exception message.
                writeLogEntry("(" + responseClass.getSimpleName().replace(StringDecoder.decode(new byte[] {}), "") + ") " + ex.getMessage(), true);
            }
            throw new RuntimeException(ex);
        }
    }

    /**
     * Maps each supported request class to its root element through a chain of instanceof tests;
     * the first match wins. Adding an operation means adding a branch here, or its requests fail
     * at the final throw.
     */
    protected Object createRequestElement(Object request) {
        // Each factory call wraps the same object in a JAXBElement carrying that operation's
        // element name, without copying or changing the request's fields.
        if (request instanceof GetFolderType)
            return messagesFactory.createGetFolder((GetFolderType) request);

        if (request instanceof FindFolderType)
            return messagesFactory.createFindFolder((FindFolderType) request);

        if (request instanceof CreateFolderType)
            return messagesFactory.createCreateFolder((CreateFolderType) request);

        if (request instanceof MoveItemType)
            return messagesFactory.createMoveItem((MoveItemType) request);

        if (request instanceof CreateItemType)
            return messagesFactory.createCreateItem((CreateItemType) request);

        if (request instanceof UpdateItemType)
            return messagesFactory.createUpdateItem((UpdateItemType) request);

        if (request instanceof FindItemType)
            return messagesFactory.createFindItem((FindItemType) request);

        if (request instanceof CreateAttachmentType)
            return messagesFactory.createCreateAttachment((CreateAttachmentType) request);

        if (request instanceof DeleteFolderType)
            return messagesFactory.createDeleteFolder((DeleteFolderType) request);

        if (request instanceof GetItemType)
            return messagesFactory.createGetItem((GetItemType) request);

        if (request instanceof DeleteItemType)
            return messagesFactory.createDeleteItem((DeleteItemType) request);

        if (request instanceof CopyItemType)
            return messagesFactory.createCopyItem((CopyItemType) request);

        if (request instanceof GetAttachmentType)
            return messagesFactory.createGetAttachment((GetAttachmentType) request);

        if (request instanceof UpdateFolderType)
            return messagesFactory.createUpdateFolder((UpdateFolderType) request);

        if (request instanceof ResolveNamesType)
            return messagesFactory.createResolveNames((ResolveNamesType) request);

        if (request instanceof AddDelegateType)
            return messagesFactory.createAddDelegate((AddDelegateType) request);

        if (request instanceof GetDelegateType)
            return messagesFactory.createGetDelegate((GetDelegateType) request);

        if (request instanceof UpdateDelegateType)
            return messagesFactory.createUpdateDelegate((UpdateDelegateType) request);

        if (request instanceof RemoveDelegateType)
            return messagesFactory.createRemoveDelegate((RemoveDelegateType) request);

        // The availability request type keeps the Request suffix in its factory method name,
        // unlike most others.
        if (request instanceof GetUserAvailabilityRequestType)
            return messagesFactory.createGetUserAvailabilityRequest((GetUserAvailabilityRequestType) request);

        if (request instanceof SubscribeType)
            return messagesFactory.createSubscribe((SubscribeType) request);

        if (request instanceof SendItemType)
            return messagesFactory.createSendItem((SendItemType) request);

        if (request instanceof UnsubscribeType)
            return messagesFactory.createUnsubscribe((UnsubscribeType) request);

        if (request instanceof GetEventsType)
            return messagesFactory.createGetEvents((GetEventsType) request);

        if (request instanceof DeleteAttachmentType)
            return messagesFactory.createDeleteAttachment((DeleteAttachmentType) request);

        if (request instanceof MarkAsJunkType)
            return messagesFactory.createMarkAsJunk((MarkAsJunkType) request);

        if (request instanceof MarkAllItemsAsReadType)
            return messagesFactory.createMarkAllItemsAsRead((MarkAllItemsAsReadType) request);

        if (request instanceof CreateFolderPathType)
            return messagesFactory.createCreateFolderPath((CreateFolderPathType) request);

        if (request instanceof EmptyFolderType)
            return messagesFactory.createEmptyFolder((EmptyFolderType) request);

        // The inbox-rules request types map to factory methods without the Request suffix, so the
        // type name and the element name differ here.
        if (request instanceof UpdateInboxRulesRequestType)
            return messagesFactory.createUpdateInboxRules((UpdateInboxRulesRequestType) request);

        if (request instanceof GetInboxRulesRequestType)
            return messagesFactory.createGetInboxRules((GetInboxRulesRequestType) request);

        if (request instanceof GetMailTipsType)
            return messagesFactory.createGetMailTips((GetMailTipsType) request);

        if (request instanceof CreateUserConfigurationType)
            return messagesFactory.createCreateUserConfiguration((CreateUserConfigurationType) request);

        if (request instanceof UpdateUserConfigurationType)
            return messagesFactory.createUpdateUserConfiguration((UpdateUserConfigurationType) request);

        if (request instanceof GetUserConfigurationType)
            return messagesFactory.createGetUserConfiguration((GetUserConfigurationType) request);

        if (request instanceof DeleteUserConfigurationType)
            return messagesFactory.createDeleteUserConfiguration((DeleteUserConfigurationType) request);

        // The message-tracking request types likewise drop the Request suffix in their factory
        // method names.
        if (request instanceof FindMessageTrackingReportRequestType)
            return messagesFactory.createFindMessageTrackingReport((FindMessageTrackingReportRequestType) request);

        if (request instanceof GetMessageTrackingReportRequestType)
            return messagesFactory.createGetMessageTrackingReport((GetMessageTrackingReportRequestType) request);

        if (request instanceof ApplyConversationActionType)
            return messagesFactory.createApplyConversationAction((ApplyConversationActionType) request);

        if (request instanceof FindConversationType)
            return messagesFactory.createFindConversation((FindConversationType) request);

        if (request instanceof UploadItemsType)
            return messagesFactory.createUploadItems((UploadItemsType) request);

        if (request instanceof DisconnectPhoneCallType)
            return messagesFactory.createDisconnectPhoneCall((DisconnectPhoneCallType) request);

        if (request instanceof GetPhoneCallInformationType)
            return messagesFactory.createGetPhoneCallInformation((GetPhoneCallInformationType) request);

        if (request instanceof GetServiceConfigurationType)
            return messagesFactory.createGetServiceConfiguration((GetServiceConfigurationType) request);

        if (request instanceof PlayOnPhoneType)
            return messagesFactory.createPlayOnPhone((PlayOnPhoneType) request);

        if (request instanceof ExportItemsType)
            return messagesFactory.createExportItems((ExportItemsType) request);

        if (request instanceof GetServerTimeZonesType)
            return messagesFactory.createGetServerTimeZones((GetServerTimeZonesType) request);

        if (request instanceof SyncFolderItemsType)
            return messagesFactory.createSyncFolderItems((SyncFolderItemsType) request);

        if (request instanceof SyncFolderHierarchyType)
            return messagesFactory.createSyncFolderHierarchy((SyncFolderHierarchyType) request);

        if (request instanceof ExpandDLType)
            return messagesFactory.createExpandDL((ExpandDLType) request);

        if (request instanceof ConvertIdType)
            return messagesFactory.createConvertId((ConvertIdType) request);

        if (request instanceof FindPeopleType)
            return messagesFactory.createFindPeople((FindPeopleType) request);

        if (request instanceof ArchiveItemType)
            return messagesFactory.createArchiveItem((ArchiveItemType) request);

        if (request instanceof GetSearchableMailboxesType)
            return messagesFactory.createGetSearchableMailboxes((GetSearchableMailboxesType) request);
        // Reached only by request types missing from the chain; invokeService catches this, logs
        // it when a logger exists and rethrows it wrapped.
        throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}));
    }

    public ServerVersionInfo getServerVersionInfo() {
        // Returns null until the first successful invokeService call has read the version from a
        // response header.
        return serverVersionInfo;
    }

    /**
     * Every operation method here follows one pattern: pass the request with its response class,
     * then cast. The cast runs after invokeService returns, so a mismatched class would surface as
     * a ClassCastException that is neither logged nor wrapped.
     */
    public GetFolderResponseType getFolder(GetFolderType request) {
        return (GetFolderResponseType) invokeService(request, GetFolderResponseType.class);
    }

    public FindFolderResponseType findFolder(FindFolderType request) {
        return (FindFolderResponseType) invokeService(request, FindFolderResponseType.class);
    }

    public CreateFolderResponseType createFolder(CreateFolderType request) {
        return (CreateFolderResponseType) invokeService(request, CreateFolderResponseType.class);
    }

    public MoveItemResponseType moveItem(MoveItemType request) {
        return (MoveItemResponseType) invokeService(request, MoveItemResponseType.class);
    }

    public CreateItemResponseType createItem(CreateItemType request) {
        return (CreateItemResponseType) invokeService(request, CreateItemResponseType.class);
    }

    public UpdateItemResponseType updateItem(UpdateItemType request) {
        return (UpdateItemResponseType) invokeService(request, UpdateItemResponseType.class);
    }

    public FindItemResponseType findItem(FindItemType request) {
        return (FindItemResponseType) invokeService(request, FindItemResponseType.class);
    }

    public CreateAttachmentResponseType createAttachment(CreateAttachmentType request) {
        return (CreateAttachmentResponseType) invokeService(request, CreateAttachmentResponseType.class);
    }

    public DeleteFolderResponseType deleteFolder(DeleteFolderType request) {
        return (DeleteFolderResponseType) invokeService(request, DeleteFolderResponseType.class);
    }

    public GetItemResponseType getItem(GetItemType request) {
        return (GetItemResponseType) invokeService(request, GetItemResponseType.class);
    }

    public DeleteItemResponseType deleteItem(DeleteItemType request) {
        return (DeleteItemResponseType) invokeService(request, DeleteItemResponseType.class);
    }

    /**
     * Same pattern; only the request and response classes differ from the other wrappers.
     */
    public ExpandDLResponseType expandDL(ExpandDLType request) {
        return (ExpandDLResponseType) invokeService(request, ExpandDLResponseType.class);
    }

    public CopyItemResponseType copyItem(CopyItemType request) {
        return (CopyItemResponseType) invokeService(request, CopyItemResponseType.class);
    }

    public GetAttachmentResponseType getAttachment(GetAttachmentType request) {
        return (GetAttachmentResponseType) invokeService(request, GetAttachmentResponseType.class);
    }

    public UpdateFolderResponseType updateFolder(UpdateFolderType request) {
        return (UpdateFolderResponseType) invokeService(request, UpdateFolderResponseType.class);
    }

    public ResolveNamesResponseType resolveNames(ResolveNamesType request) {
        return (ResolveNamesResponseType) invokeService(request, ResolveNamesResponseType.class);
    }

    public ConvertIdResponseType convertId(ConvertIdType request) {
        return (ConvertIdResponseType) invokeService(request, ConvertIdResponseType.class);
    }

    /**
     * The delegate operations name ...ResponseMessageType classes. That class also selects the
     * JAXB context used for unmarshalling, so it must be able to read the body's root element.
     */
    public AddDelegateResponseMessageType addDelegate(AddDelegateType request) {
        return (AddDelegateResponseMessageType) invokeService(request, AddDelegateResponseMessageType.class);
    }

    public GetDelegateResponseMessageType getDelegate(GetDelegateType request) {
        return (GetDelegateResponseMessageType) invokeService(request, GetDelegateResponseMessageType.class);
    }

    public UpdateDelegateResponseMessageType updateDelegate(UpdateDelegateType request) {
        return (UpdateDelegateResponseMessageType) invokeService(request, UpdateDelegateResponseMessageType.class);
    }

    public RemoveDelegateResponseMessageType removeDelegate(RemoveDelegateType request) {
        return (RemoveDelegateResponseMessageType) invokeService(request, RemoveDelegateResponseMessageType.class);
    }

    /**
     * The availability operation follows the same round trip; its request class carries the
     * Request suffix that createRequestElement matches.
     */
    public GetUserAvailabilityResponseType getUserAvailability(GetUserAvailabilityRequestType request) {
        return (GetUserAvailabilityResponseType) invokeService(request, GetUserAvailabilityResponseType.class);
    }

    public SubscribeResponseType subscribe(SubscribeType request) {
        return (SubscribeResponseType) invokeService(request, SubscribeResponseType.class);
    }

    public SendItemResponseType sendItem(SendItemType request) {
        return (SendItemResponseType) invokeService(request, SendItemResponseType.class);
    }

    public UnsubscribeResponseType unsubscribe(UnsubscribeType request) {
        return (UnsubscribeResponseType) invokeService(request, UnsubscribeResponseType.class);
    }

    public GetEventsResponseType getEvents(GetEventsType request) {
        return (GetEventsResponseType) invokeService(request, GetEventsResponseType.class);
    }

    public DeleteAttachmentResponseType deleteAttachment(DeleteAttachmentType request) {
        return (DeleteAttachmentResponseType) invokeService(request, DeleteAttachmentResponseType.class);
    }

    public MarkAsJunkResponseType markAsJunk(MarkAsJunkType request) {
        return (MarkAsJunkResponseType) invokeService(request, MarkAsJunkResponseType.class);
    }

    public MarkAllItemsAsReadResponseType markAllItemsAsRead(MarkAllItemsAsReadType request) {
        return (MarkAllItemsAsReadResponseType) invokeService(request, MarkAllItemsAsReadResponseType.class);
    }

    public CreateFolderPathResponseType createFolderPath(CreateFolderPathType request) {
        return (CreateFolderPathResponseType) invokeService(request, CreateFolderPathResponseType.class);
    }

    public EmptyFolderResponseType emptyFolder(EmptyFolderType request) {
        return (EmptyFolderResponseType) invokeService(request, EmptyFolderResponseType.class);
    }

    public UpdateInboxRulesResponseType updateInboxRules(UpdateInboxRulesRequestType request) {
        return (UpdateInboxRulesResponseType) invokeService(request, UpdateInboxRulesResponseType.class);
    }

    public GetInboxRulesResponseType getInboxRules(GetInboxRulesRequestType request) {
        return (GetInboxRulesResponseType) invokeService(request, GetInboxRulesResponseType.class);
    }

    /**
     * The mail-tips response class also sets the unmarshalling context, as in the delegate
     * operations.
     */
    public GetMailTipsResponseMessageType getMailTips(GetMailTipsType request) {
        return (GetMailTipsResponseMessageType) invokeService(request, GetMailTipsResponseMessageType.class);
    }

    public CreateUserConfigurationResponseType createUserConfiguration(CreateUserConfigurationType request) {
        return (CreateUserConfigurationResponseType) invokeService(request, CreateUserConfigurationResponseType.class);
    }

    public UpdateUserConfigurationResponseType updateUserConfiguration(UpdateUserConfigurationType request) {
        return (UpdateUserConfigurationResponseType) invokeService(request, UpdateUserConfigurationResponseType.class);
    }

    public GetUserConfigurationResponseType getUserConfiguration(GetUserConfigurationType request) {
        return (GetUserConfigurationResponseType) invokeService(request, GetUserConfigurationResponseType.class);
    }

    public DeleteUserConfigurationResponseType deleteUserConfiguration(DeleteUserConfigurationType request) {
        return (DeleteUserConfigurationResponseType) invokeService(request, DeleteUserConfigurationResponseType.class);
    }

    /**
     * Both tracking-report wrappers pass request types that createRequestElement maps to factory
     * methods without the Request suffix.
     */
    public FindMessageTrackingReportResponseMessageType findMessageTrackingReport(FindMessageTrackingReportRequestType request) {
        return (FindMessageTrackingReportResponseMessageType) invokeService(request, FindMessageTrackingReportResponseMessageType.class);
    }

    public GetMessageTrackingReportResponseMessageType getMessageTrackingReport(GetMessageTrackingReportRequestType request) {
        return (GetMessageTrackingReportResponseMessageType) invokeService(request, GetMessageTrackingReportResponseMessageType.class);
    }

    public ApplyConversationActionResponseType applyConversationAction(ApplyConversationActionType request) {
        return (ApplyConversationActionResponseType) invokeService(request, ApplyConversationActionResponseType.class);
    }

    public FindConversationResponseMessageType findConversation(FindConversationType request) {
        return (FindConversationResponseMessageType) invokeService(request, FindConversationResponseMessageType.class);
    }

    public UploadItemsResponseType uploadItems(UploadItemsType request) {
        return (UploadItemsResponseType) invokeService(request, UploadItemsResponseType.class);
    }

    public DisconnectPhoneCallResponseMessageType disconnectPhoneCall(DisconnectPhoneCallType request) {
        return (DisconnectPhoneCallResponseMessageType) invokeService(request, DisconnectPhoneCallResponseMessageType.class);
    }

    public GetPhoneCallInformationResponseMessageType getPhoneCallInformation(GetPhoneCallInformationType request) {
        return (GetPhoneCallInformationResponseMessageType) invokeService(request, GetPhoneCallInformationResponseMessageType.class);
    }

    public GetServiceConfigurationResponseMessageType getServiceConfiguration(GetServiceConfigurationType request) {
        return (GetServiceConfigurationResponseMessageType) invokeService(request, GetServiceConfigurationResponseMessageType.class);
    }

    public PlayOnPhoneResponseMessageType playOnPhone(PlayOnPhoneType request) {
        return (PlayOnPhoneResponseMessageType) invokeService(request, PlayOnPhoneResponseMessageType.class);
    }

    /**
     * Export, time-zone and sync operations go through the same round trip, with no extra handling
     * for large or repeated results.
     */
    public ExportItemsResponseType exportItems(ExportItemsType request) {
        return (ExportItemsResponseType) invokeService(request, ExportItemsResponseType.class);
    }

    public GetServerTimeZonesResponseType getServerTimeZones(GetServerTimeZonesType request) {
        return (GetServerTimeZonesResponseType) invokeService(request, GetServerTimeZonesResponseType.class);
    }

    public SyncFolderItemsResponseType syncFolderItems(SyncFolderItemsType request) {
        return (SyncFolderItemsResponseType) invokeService(request, SyncFolderItemsResponseType.class);
    }

    public SyncFolderHierarchyResponseType syncFolderHierarchy(SyncFolderHierarchyType request) {
        return (SyncFolderHierarchyResponseType) invokeService(request, SyncFolderHierarchyResponseType.class);
    }

    public FindPeopleResponseMessageType findPeople(FindPeopleType request) {
        return (FindPeopleResponseMessageType) invokeService(request, FindPeopleResponseMessageType.class);
    }

    public ArchiveItemResponseType archiveItem(ArchiveItemType request) {
        return (ArchiveItemResponseType) invokeService(request, ArchiveItemResponseType.class);
    }

    /**
     * The last operation in createRequestElement's chain; a request type added after it also needs
     * a branch there.
     */
    public GetSearchableMailboxesResponseMessageType getSearchableMailboxes(GetSearchableMailboxesType request) {
        return (GetSearchableMailboxesResponseMessageType) invokeService(request, GetSearchableMailboxesResponseMessageType.class);
    }
    /**
     * Declared after its first textual use, but as a static field it is initialized when the class
     * loads, before any getJaxbContext call can run.
     */
    private static final Map<Class<?>, JAXBContext> contextCache = new HashMap<Class<?>, JAXBContext>();

    public void setVerbose(boolean verbose) {
        // Only stores the flag; no method in this class changes behavior on it.
        this.verbose = verbose;
    }

    // The operations by request type, under the names the clients call them by.

    CreateItemResponseType execute(CreateItemType request) {
        // Overloads are chosen by the argument's static type at compile time, so each execute and
        // send variant is a fixed alias for the matching public operation method.
        return (CreateItemResponseType) invokeService(request, CreateItemResponseType.class);
    }

    DisconnectPhoneCallResponseMessageType execute(DisconnectPhoneCallType request) {
        return (DisconnectPhoneCallResponseMessageType) invokeService(request, DisconnectPhoneCallResponseMessageType.class);
    }

    FindItemResponseType execute(FindItemType request) {
        return (FindItemResponseType) invokeService(request, FindItemResponseType.class);
    }

    GetPhoneCallInformationResponseMessageType execute(GetPhoneCallInformationType request) {
        return (GetPhoneCallInformationResponseMessageType) invokeService(request, GetPhoneCallInformationResponseMessageType.class);
    }

    GetServerTimeZonesResponseType execute(GetServerTimeZonesType request) {
        return (GetServerTimeZonesResponseType) invokeService(request, GetServerTimeZonesResponseType.class);
    }

    GetServiceConfigurationResponseMessageType execute(GetServiceConfigurationType request) {
        return (GetServiceConfigurationResponseMessageType) invokeService(request, GetServiceConfigurationResponseMessageType.class);
    }

    PlayOnPhoneResponseMessageType execute(PlayOnPhoneType request) {
        return (PlayOnPhoneResponseMessageType) invokeService(request, PlayOnPhoneResponseMessageType.class);
    }

    /**
     * The send overloads repeat the same round trip for archive, folder-path, folder, people,
     * mailbox, mark-as-read and junk requests.
     */
    ArchiveItemResponseType send(ArchiveItemType request) {
        return (ArchiveItemResponseType) invokeService(request, ArchiveItemResponseType.class);
    }

    CreateFolderPathResponseType send(CreateFolderPathType request) {
        return (CreateFolderPathResponseType) invokeService(request, CreateFolderPathResponseType.class);
    }

    /**
     * Identical in effect to createFolder and to the CreateFolderType overload of sendSoapMessage
     * below.
     */
    CreateFolderResponseType send(CreateFolderType request) {
        return (CreateFolderResponseType) invokeService(request, CreateFolderResponseType.class);
    }

    FindPeopleResponseMessageType send(FindPeopleType request) {
        return (FindPeopleResponseMessageType) invokeService(request, FindPeopleResponseMessageType.class);
    }

    GetSearchableMailboxesResponseMessageType send(GetSearchableMailboxesType request) {
        return (GetSearchableMailboxesResponseMessageType) invokeService(request, GetSearchableMailboxesResponseMessageType.class);
    }

    MarkAllItemsAsReadResponseType send(MarkAllItemsAsReadType request) {
        return (MarkAllItemsAsReadResponseType) invokeService(request, MarkAllItemsAsReadResponseType.class);
    }

    MarkAsJunkResponseType send(MarkAsJunkType request) {
        return (MarkAsJunkResponseType) invokeService(request, MarkAsJunkResponseType.class);
    }

    /**
     * These overloads share the name of the abstract transport method but take request objects
     * rather than a SOAPMessage. They build the envelope through invokeService, which in turn
     * calls the abstract variant.
     */
    CreateFolderResponseType sendSoapMessage(CreateFolderType request) {
        return (CreateFolderResponseType) invokeService(request, CreateFolderResponseType.class);
    }

    GetUserAvailabilityResponseType sendSoapMessage(GetUserAvailabilityRequestType request) {
        return (GetUserAvailabilityResponseType) invokeService(request, GetUserAvailabilityResponseType.class);
    }

    UnsubscribeResponseType sendSoapMessage(UnsubscribeType request) {
        return (UnsubscribeResponseType) invokeService(request, UnsubscribeResponseType.class);
    }

    GetEventsResponseType sendSoapMessage(GetEventsType request) {
        return (GetEventsResponseType) invokeService(request, GetEventsResponseType.class);
    }

    /**
     * The send... aliases that carry the operation in their name resolve without overloading, so
     * the call stays unambiguous when the argument's static type is a supertype.
     */
    CreateItemResponseType sendCreateItem(CreateItemType request) {
        return (CreateItemResponseType) invokeService(request, CreateItemResponseType.class);
    }

    FindItemResponseType sendFindItem(FindItemType request) {
        return (FindItemResponseType) invokeService(request, FindItemResponseType.class);
    }

    GetItemResponseType sendGetItem(GetItemType request) {
        return (GetItemResponseType) invokeService(request, GetItemResponseType.class);
    }

    ResolveNamesResponseType sendResolveNames(ResolveNamesType request) {
        return (ResolveNamesResponseType) invokeService(request, ResolveNamesResponseType.class);
    }

    UpdateItemResponseType sendUpdateItem(UpdateItemType request) {
        return (UpdateItemResponseType) invokeService(request, UpdateItemResponseType.class);
    }

    /**
     * Returns the stored setting, which stays null when no version was set, even though requests
     * then carry the 2007 SP1 fallback value.
     */
    public RequestServerVersion getRequestedServerVersion() {
        return getRequestServerVersion();
    }
}
