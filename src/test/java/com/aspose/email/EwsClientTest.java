/*
 * Drives the Exchange 2010 SP2 client's GetFolder path with no network. A replacement
 * serviceBinding marshals the client's GetFolderType into a DOM tree and records it as a compact
 * string through describe. It then answers with the canned REPLY, whose body becomes the
 * GetFolderResponseType and whose header becomes the binding's serverVersionInfo. The test checks
 * the request's shape, the folder fields copied into ExchangeFolderInfo and the version read from
 * the header. A second test diffs two TaskType values with buildUpdates and counts the subject
 * changes it finds.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.NetworkCredential;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import org.junit.jupiter.api.Test;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The EWS client's GetFolder request and reply go through its JAXB mapping in the schema's form. A full
 * run stops at the SOAP header that hidden strings name, so the binding here marshals the request and reads
 * the reply with the same calls as ExchangeServiceBase.invokeService.
 */
class EwsClientTest {
    /**
     * The canned reply's header values 15, 1, 2507 and 6 and its folder counts 2, 0 and 1 are the
     * numbers the assertions below expect to read back.
     */
    private static final String REPLY = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Header>"
            + "<h:ServerVersionInfo xmlns:h=\"http://schemas.microsoft.com/exchange/services/2006/types\""
            + " MajorVersion=\"15\" MinorVersion=\"1\" MajorBuildNumber=\"2507\" MinorBuildNumber=\"6\"/>"
            + "</s:Header><s:Body><m:GetFolderResponse"
            + " xmlns:m=\"http://schemas.microsoft.com/exchange/services/2006/messages\""
            + " xmlns:t=\"http://schemas.microsoft.com/exchange/services/2006/types\"><m:ResponseMessages>"
            + "<m:GetFolderResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode>"
            + "<m:Folders><t:Folder><t:FolderId Id=\"AQMkAGZh\" ChangeKey=\"AQAAABYA\"/><t:DisplayName>Inbox</t:DisplayName>"
            + "<t:TotalCount>2</t:TotalCount><t:ChildFolderCount>0</t:ChildFolderCount><t:UnreadCount>1</t:UnreadCount>"
            + "</t:Folder></m:Folders></m:GetFolderResponseMessage></m:ResponseMessages></m:GetFolderResponse>"
            + "</s:Body></s:Envelope>";

    @Test
    void getFolderRequestAndReplyInTheSchemaForm() throws Exception {
        // the client's own run marshals its GetFolder request and stops at the hidden SOAP header
        RuntimeException stop = assertThrows(RuntimeException.class, () -> EWSClient.getEWSClient(
                "http://127.0.0.1/EWS/Exchange.asmx", new NetworkCredential("user", "secret")));
        // Only the outcome of the factory path is pinned here, a RuntimeException caused by a
        // DOMException. The rest of the test builds the client directly.
        assertInstanceOf(DOMException.class, stop.getCause());

        String[] request = new String[1];
        Exchange2010Sp2Client client = new Exchange2010Sp2Client("http://127.0.0.1/EWS/Exchange.asmx",
                new NetworkCredential("user", "secret"), null, false, null, new ServerVersionInfo(), new SettingsHolder());
        // Replacing serviceBinding means getFolderInfo's call to getFolder lands in this override
        // instead of going to the address passed in.
        client.serviceBinding = new SoapMessageProcessor() {
            @Override
            public GetFolderResponseType getFolder(GetFolderType value) {
                try {
                    // The request is marshalled into an empty DOM document instead of a byte
                    // stream, so describe can walk its elements, namespaces and attributes.
                    Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                    getJaxbContext(value.getClass()).createMarshaller().marshal(createRequestElement(value), xml);
                    // The one-element array lets the anonymous class hand the string back to the
                    // test method, because a local variable captured by it must stay effectively
                    // final.
                    request[0] = describe(xml.getDocumentElement());

                    SOAPMessage reply = MessageFactory.newInstance().createMessage(null,
                            new ByteArrayInputStream(REPLY.getBytes(StandardCharsets.UTF_8)));
                    Unmarshaller unmarshaller = getJaxbContext(GetFolderResponseType.class).createUnmarshaller();
                    // extractContentAsDocument turns the body's GetFolderResponse element into its
                    // own document, and the JAXBElement is unwrapped at the return to get the
                    // response object.
                    JAXBElement<?> body = (JAXBElement<?>) unmarshaller.unmarshal(reply.getSOAPBody().extractContentAsDocument());
                    // The first header element, here the only one, is ServerVersionInfo. It is
                    // stored in the binding's field, which getServerVersionInfo reads back near
                    // the end of the test.
                    serverVersionInfo = (ServerVersionInfo) unmarshaller.unmarshal(
                            reply.getSOAPHeader().extractAllHeaderElements().next());
                    return (GetFolderResponseType) body.getValue();
                } catch (Exception e) {
                    // getFolder declares no checked exceptions, so parser, SOAP and JAXB failures
                    // are wrapped and fail the test as a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        };

        // The display name "Inbox" turns into the distinguished folder id "inbox" in the recorded
        // request, as the expected string shows.
        ExchangeFolderInfo inbox = client.getFolderInfo("Inbox");

        // The expected string follows describe's format, for example
        // <t:BaseShape>AllProperties</t:BaseShape> becomes t:BaseShape(AllProperties) and a
        // childless element with an Id attribute becomes t:DistinguishedFolderId[Id=inbox].
        assertEquals("m:GetFolder(m:FolderShape(t:BaseShape(AllProperties) t:AdditionalProperties("
                + "t:ExtendedFieldURI[PropertyTag=3592 PropertyType=Integer])) "
                + "m:FolderIds(t:DistinguishedFolderId[Id=inbox]))", request[0]);
        assertEquals("Inbox", inbox.getDisplayName());
        assertEquals(2, inbox.getTotalCount());
        assertEquals(0, inbox.getChildFolderCount());
        assertEquals(1, inbox.getUnreadCount());
        // This is the value the override stored from the reply header, read back through the
        // binding.
        ServerVersionInfo version = client.serviceBinding.getServerVersionInfo();
        // The reply carries a MinorBuildNumber attribute, so the specified flag must be set along
        // with the number.
        assertTrue(version.getMinorBuildNumberSpecified());
        assertEquals("15.1.2507.6", version.getMajorVersion() + "." + version.getMinorVersion() + "."
                + version.getMajorBuildNumber() + "." + version.getMinorBuildNumber());
    }

    @Test
    void taskUpdateListsTheChangedFields() {
        // This client is used only for buildUpdates, so no service binding is set up.
        Exchange2010Sp2Client client = new Exchange2010Sp2Client("http://127.0.0.1/EWS/Exchange.asmx",
                new NetworkCredential("user", "secret"), null, false, null, new ServerVersionInfo(), new SettingsHolder());
        ExchangeTask task = new ExchangeTask();
        task.setSubject("Report");
        TaskType update = new TaskConverter(task).toTaskType();
        // The baseline is a converted empty task, so setting the subject is the only difference
        // this test depends on.
        TaskType existing = new TaskConverter(new ExchangeTask()).toTaskType();
        int found = 0;
        // Changes of other kinds or on other fields are skipped. Only SetItemField changes on the
        // item subject are counted, and each must carry "Report".
        for (ItemChangeDescriptionType change : client.buildUpdates(update, existing)) {
            if (change instanceof SetItemFieldType && ((PathToUnindexedFieldType) ((SetItemFieldType) change).getItem())
                    .getFieldURI() == UnindexedFieldURIType.ITEM_SUBJECT) {
                assertEquals("Report", ((SetItemFieldType) change).getItem1().getSubject());
                found++;
            }
        }
        // Exactly one subject change is required, so a missing or a repeated one both fail.
        assertEquals(1, found);
    }

    // An element as prefix:name (m: messages, t: types), its attributes in brackets, then its text or children.
    private static String describe(Element element) {
        // Every namespace that does not end in /messages gets the t: prefix, so the SOAP and types
        // namespaces are not told apart.
        StringBuilder result = new StringBuilder(element.getNamespaceURI().endsWith("/messages") ? "m:" : "t:")
                .append(element.getLocalName());
        NamedNodeMap attributes = element.getAttributes();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < attributes.getLength(); i++) {
            // Namespace declarations show up as attributes in the DOM, so they are skipped and
            // only real attributes such as Id=inbox are listed.
            if (!attributes.item(i).getNodeName().startsWith("xmlns")) {
                names.append(names.length() == 0 ? "" : " ").append(attributes.item(i).getNodeName()).append('=')
                        .append(attributes.item(i).getNodeValue());
            }
        }
        if (names.length() > 0) {
            result.append('[').append(names).append(']');
        }
        StringBuilder content = new StringBuilder();
        // Child elements recurse and text nodes add their value, separated by single spaces, so
        // element and text children can mix in one pair of parentheses.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            content.append(content.length() == 0 ? "" : " ")
                    .append(child instanceof Element ? describe((Element) child) : child.getNodeValue());
        }
        // An element with no children and no text ends without parentheses, which is how
        // t:DistinguishedFolderId[Id=inbox] appears in the expected request.
        return content.length() == 0 ? result.toString() : result.append('(').append(content).append(')').toString();
    }
}
