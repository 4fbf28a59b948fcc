/*
 * Combines a list of certificate-collection selectors into one. The constructor registers a single
 * selector on the owning CertificateSource. On each selection, that selector runs every handler in
 * this event's handler list, in order, and returns what the last one gave.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

import java.util.Iterator;
import java.util.List;

public class CertificateEvent extends Event<CertificateCollectionSelector>
{
    public final CertificateSource owner;
    
    public CertificateEvent(final CertificateSource owner) {
        super();
        this.owner = owner;
        // Forwards the selection to every registered handler; the last handler's result wins
        CertificateSource.addHandler(this.owner, new CertificateCollectionSelector() {
            @Override
            public CertificateResult selectCollection(final X509CertificateCollection certificateCollection) {
                // Stays null when no handlers are registered, so the caller gets null rather than
                // a result.
                CertificateResult certificateCollectionResult = null;
                final Iterator<CertificateCollectionSelector> iterator = getHandlers(CertificateEvent.this).iterator();
                while (iterator.hasNext()) {
                    certificateCollectionResult = iterator.next().selectCollection(certificateCollection);
                }
                return certificateCollectionResult;
            }
        });
    }
    
    /**
     * Static accessor to the base Event's handlers field, which the combined selector reads again
     * on each selection.
     */
    public static List getHandlers(final CertificateEvent certificateEvent) {
        return certificateEvent.handlers;
    }
}
