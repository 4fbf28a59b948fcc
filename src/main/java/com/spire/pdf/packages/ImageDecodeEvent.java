package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

/**
 * PdfImage4's image-decoding event: installs the dispatcher that calls each subscribed handler.
 */
public class ImageDecodeEvent extends Event<ChangeListener> {
    public ImageDecodeEvent() {
        super();
        PdfImage4.setDispatcher(new ChangeListener() {
            @Override
            public void invoke(Object sender, ChangeEventArgs args) {
                // The handler list is read at each call, so handlers subscribed after construction
                // are called too.
                for (ChangeListener handler : handlers) {
                    handler.invoke(sender, args);
                }
            }
        });
    }
}
