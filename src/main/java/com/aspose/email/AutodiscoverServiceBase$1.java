/*
 * Event for custom SOAP header writers; constructing it installs a forwarder into its owner's
 * serializeHandler.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class AutodiscoverServiceBase$1 extends Event<AutodiscoverServiceBase.SerializeCustomSoapHeadersHandler>
{
    final private AutodiscoverServiceBase owner;
    AutodiscoverServiceBase$1(AutodiscoverServiceBase owner){
        super();
        this.owner = owner;
        // This runs during the owner's field initialization, so serializeHandler is set before any
        // owner constructor body runs.
        this.owner.serializeHandler = new SerializeCustomSoapHeadersForwarder(this);
    }
}
