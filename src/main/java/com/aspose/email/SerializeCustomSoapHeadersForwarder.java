/*
 * Passes one SOAP header serialization call on to each handler in the owner's invocation list, in
 * iteration order, all with the same writer.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlWriter;

import java.util.Iterator;

class SerializeCustomSoapHeadersForwarder extends AutodiscoverServiceBase.SerializeCustomSoapHeadersHandler {
    SerializeCustomSoapHeadersForwarder(AutodiscoverServiceBase$1 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void invoke(XmlWriter writer) {
        // The handlers share the writer, so their headers come out in list order.
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();) {
            AutodiscoverServiceBase.SerializeCustomSoapHeadersHandler h = (AutodiscoverServiceBase.SerializeCustomSoapHeadersHandler) iterator.next();
            h.invoke(writer);
        }
    }

    private final AutodiscoverServiceBase$1 owner;
}
