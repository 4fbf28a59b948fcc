/*
 * Gives read access to a SecurityDocument and the handler taken from it at construction. Dates are
 * converted through SecurityUtils, entries are decoded by descriptor type, and key, name and list
 * queries are delegated to SecurityUtils with the handler.
 */
package com.spire.pdf.packages;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class SecurityInfo {
    private TaggedSet handler;
    private SecurityDocument document;

    public Date getCreationDate() {
        return SecurityUtils.toDate(document.getCreationTime());
    }

    /**
     * Returns null when no modification time is set. The creation date has no such check and is
     * always converted.
     */
    public Date getModificationDate() {
        return (document.getModificationTime() == null) ? null : SecurityUtils.toDate(document.getModificationTime());
    }

    public boolean hasSecurityHandler() {
        return this.handler != null;
    }

    /**
     * Returns null when the document had no handler, rather than delegating.
     */
    public CacheEntry resolve(final AlgorithmId reference) {
        return (this.handler != null) ? this.handler.findExtension(reference) : null;
    }

    public EntryIterator openIterator() {
        return new EntryIterator(this.document.getIteratorData());
    }

    public Set getKeys() {
        return SecurityUtils.getKeys(this.handler);
    }

    /**
     * Descriptor type 0 means no entry and returns null. Type 1 has its data decoded. Every other
     * type yields a DefaultEntry.
     */
    public SecurityEntryInfo readEntry() {
        final EntryDescriptor desc;
        if ((desc = this.document.getDescriptor()).getType() == 0) {
            return null;
        }
        if (desc.getType() == 1) {
            return new DecodedEntry(EntryDecoder.decode(desc.getData()));
        }
        return new DefaultEntry();
    }

    public Set getNames() {
        return SecurityUtils.getNames(this.handler);
    }

    public List getList() {
        return SecurityUtils.getList(this.handler);
    }

    /**
     * The handler is read once here, so later changes to the document's handler are not seen.
     */
    public SecurityInfo(final SecurityDocument document) {
        this.document = document;
        this.handler = document.getHandler();
    }
}
