/*
 * Sends SOAP messages through a handler built on first use, either SoapTransport or
 * SoapRequestSender depending on a static flag; dispose resets that handler if one exists.
 */
package com.aspose.email;

import com.aspose.email.system.IDisposable;

import java.io.IOException;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

class SoapMessageProcessor extends ExchangeServiceBase implements IDisposable {
    private SoapMessageHandler getSender() {
        if (this.sender == null ) {
            // Read only when the handler is first built; a later change leaves an existing handler
            // as it is.
            if (SoapMessageProcessor.useAlternateSender) {
                this.sender = new SoapTransport(this);
            }
            else {
                this.sender = new SoapRequestSender(this);
            }
        }
        return this.sender;
    }

    @Override
    SOAPMessage sendSoapMessage(SOAPMessage message) throws SOAPException, IOException {
        return getSender().handle(message);
    }
    @Override
    public void dispose() {
        if (sender != null) {
            sender.reset();
        }
    }
    static boolean useAlternateSender = false;
    SoapMessageHandler sender;
}
