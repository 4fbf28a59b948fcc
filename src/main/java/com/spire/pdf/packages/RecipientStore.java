package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipients of enveloped (CMS) content, in the order of their recipient infos.
 */
public class RecipientStore {
    private final List<Object> recipients = new ArrayList<Object>();

    public RecipientStore(Iterable<?> recipients) {
        // Copied once at construction, so later changes to the iterable do not show here.
        for (Object recipient : recipients) {
            this.recipients.add(recipient);
        }
    }

    /** The recipients, a copy in their order. */
    public ICollection getCertificates() {
        // Each call returns a new list, so a caller's changes leave the store unchanged.
        return com.spire.ms.System.Collections.ArrayList.fromJava(new ArrayList<Object>(recipients));
    }
}
