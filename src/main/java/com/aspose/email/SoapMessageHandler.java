/*
 * Declares turning one SOAPMessage into another, which may throw SOAP or IO errors, and a reset.
 */
package com.aspose.email;

import java.io.IOException;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

interface SoapMessageHandler {
    SOAPMessage handle(SOAPMessage outMessage) throws SOAPException, IOException;
    
    void reset();
}
