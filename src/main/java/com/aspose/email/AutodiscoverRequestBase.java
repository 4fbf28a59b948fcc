/*
 * Sends one autodiscover SOAP call and turns the reply into a response object. internalExecute
 * validates, opens a request through the service, writes the envelope into its stream, logs it and
 * reads the reply. The subclass hooks supply the action and request names, extra headers,
 * attributes, body, and the response object that parses the body. Reply header elements go through
 * readElement, which stores any ServerVersionInfo on the service before the body is parsed.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;

/**
 * A SOAP request to the autodiscover service: the subclass names the action and the request and
 * writes its body; this class sends it and reads the response the subclass makes.
 */
abstract class AutodiscoverRequestBase
{
	// the namespaces of the writer: the SOAP envelope, WS-Addressing and the autodiscover schema
	private static final int SOAP_NAMESPACE = 5;
	private static final int ADDRESSING_NAMESPACE = 9;
	private static final int AUTODISCOVER_NAMESPACE = 10;

	private final AutodiscoverService service;
	private final Uri url;

	AutodiscoverRequestBase(AutodiscoverService service, Uri url)
	{
		this.service = service;
		this.url = url;
	}

	final AutodiscoverService getService()
	{
		return service;
	}

	final Uri getUrl()
	{
		return url;
	}

	/**
	 * Throws on a missing service or address, so internalExecute fails before any request is
	 * created.
	 */
	void validate()
	{
		if (service == null)
			throw new ErrorInfoException("The autodiscover service is not set.");
		if (url == null)
			throw new ErrorInfoException("The autodiscover service address is not set.");
	}

	/**
	 * Sends the request and reads the response.
	 */
	final AutodiscoverResponse internalExecute()
	{
		validate();
		SmtpConnection request = service.createRequest(url, false, false);
		AutodiscoverXmlWriter writer = new AutodiscoverXmlWriter(service, request.getStream());
		// The writer is disposed in finally even when a subclass hook throws while writing.
		try
		{
			writeSoapRequest(writer);
		}
		finally
		{
			writer.dispose();
		}
		service.logRequest(request);

		ResponseInfo response;
		// A DelegatingException from the transport is rethrown as ErrorInfoException, keeping it
		// as the cause.
		try
		{
			response = request.getResponse();
		}
		catch (DelegatingException ex)
		{
			throw new ErrorInfoException(ex.getMessage(), ex);
		}
		// Any status other than 200, including other 2xx codes, goes to the service's error
		// handler first; if that returns, the code and text are thrown, e.g. "The autodiscover
		// service answered 401 Unauthorized."
		if (response.getStatusCode() != 200)
		{
			service.handleErrorResponse(response, null);
			throw new ErrorInfoException(StringHelper.format("The autodiscover service answered {0} {1}.",
					new Object[] { Integer.valueOf(response.getStatusCode()), response.getStatusText() }));
		}
		service.addHttpResponseHeaders(response.getHeaders());
		return readSoapResponse(new XmlElementReader(response.getStream()));
	}

	private void writeSoapRequest(AutodiscoverXmlWriter writer)
	{
		writer.startDocument();
		writer.writeStartElement(SOAP_NAMESPACE, "Envelope");
		writer.writeStartElement(SOAP_NAMESPACE, "Header");
		writer.writeNamedElement(ADDRESSING_NAMESPACE, "Action", getActionName());
		writer.writeNamedElement(ADDRESSING_NAMESPACE, "To", url.getAbsoluteUri());
		writeHeaders(writer);
		// Closes Header, so subclass headers follow Action and To.
		writer.writeEndElement();
		writer.writeStartElement(SOAP_NAMESPACE, "Body");
		writer.writeStartElement(AUTODISCOVER_NAMESPACE, getRequestName());
		writeAttributes(writer);
		writeBody(writer);
		// Closes, in order, the request element, Body and Envelope.
		writer.writeEndElement();
		writer.writeEndElement();
		writer.writeEndElement();
	}

	private AutodiscoverResponse readSoapResponse(XmlElementReader reader)
	{
		XmlReaderHelper.moveToStartElement(reader, "Envelope");
		do
		{
			reader.advance();
			// Each node of type 1 inside Header is passed to readElement until a type 15 node
			// named Header is reached; other Envelope children are skipped.
			if (reader.getNodeType() == 1 && StringHelper.areEqual(reader.getLocalName(), "Header"))
			{
				do
				{
					reader.advance();
					if (reader.getNodeType() == 1)
						readElement(reader);
				}
				while (!(reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), "Header")));
			}
			else if (reader.getNodeType() == 1 && StringHelper.areEqual(reader.getLocalName(), "Body"))
			{
				// Skips to the first type 1 node in Body, whose local name is handed to the
				// subclass response to parse; returning here means nothing after it in the
				// Envelope is read.
				do
				{
					reader.advance();
				}
				while (reader.getNodeType() != 1);
				AutodiscoverResponse response = createResponse();
				response.parseResponse(reader, reader.getLocalName());
				return response;
			}
		}
		while (!(reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), "Envelope")));
		// Reached only when the Envelope ends without a Body.
		throw new ErrorInfoException("The autodiscover response has no body.");
	}

	/**
	 * Reads a SOAP header element: the server version is kept on the service.
	 */
	void readElement(XmlElementReader reader)
	{
		if (!StringHelper.areEqual(reader.getLocalName(), "ServerVersionInfo"))
			return;
		SettingsItem values = SettingsItem.parse(reader);
		ServerVersionInfo info = new ServerVersionInfo();
		// Each of the four version parts is set only when present; a value that is not a whole
		// number makes the parse throw NumberFormatException.
		if (values.getValue("MajorVersion") != null)
			info.setMajorVersion(Integer.valueOf(values.getValue("MajorVersion")));
		if (values.getValue("MinorVersion") != null)
			info.setMinorVersion(Integer.valueOf(values.getValue("MinorVersion")));
		if (values.getValue("MajorBuildNumber") != null)
			info.setMajorBuildNumber(Integer.parseInt(values.getValue("MajorBuildNumber")));
		if (values.getValue("MinorBuildNumber") != null)
			info.setMinorBuildNumber(Integer.parseInt(values.getValue("MinorBuildNumber")));
		service.setServerInfo(info);
	}

	abstract String getActionName();

	abstract String getRequestName();

	abstract String getRequestNamespace();

	abstract AutodiscoverResponse createResponse();

	abstract void writeAttributes(AutodiscoverXmlWriter writer);

	abstract void writeHeaders(AutodiscoverXmlWriter writer);

	abstract void writeBody(AutodiscoverXmlWriter writer);
}
