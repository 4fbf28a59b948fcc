/*
 * Holds certificate extensions in a list that starts empty or is built from a certificate. Each
 * extension is wrapped in a specific subclass when its OID has a position in a lookup table, and
 * in a plain CertificateExtension otherwise. Callers add, index, search by OID, copy into arrays
 * and iterate. Size and synchronization are delegated to the list, while the collection returns
 * itself as the sync root.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerable;

import java.util.Iterator;

public final class ObjectCollection implements ICollection, IEnumerable {
    /**
     * Shared zero-length payload given to plain extensions that have no extracted value bytes.
     */
    public static byte[] EMPTY_BYTES = new byte[0];
    private ArrayList items;
    /**
     * The position of an OID in this table selects the extension subclass in the constructor; an
     * OID with no matching position falls to the default branch.
     */
    private static final StringIndex TYPE_INDEX = new StringIndex("", "",
            "", "");

    @Override
    public boolean isSynchronized() {
        return this.items.isSynchronized();
    }

    public void copyTo(CertificateExtension[] array, int index) {
        if (array == null) {
            throw new NullArgumentException(MessageCatalog4.lookupMessage(""));
        }
        // Only the start index is checked here, not whether every item fits after it.
        if (index < 0) {
            throw new ArgumentOutOfRangeException2(BlockParser.unscramble(""));
        } else if (index >= array.length) {
            throw new ArgumentOutOfRangeException2(MessageCatalog4.lookupMessage(""));
        } else {
            this.items.copyTo(ArrayUtil.wrap(array), index);
        }
    }

    @Override
    public int size() {
        return this.items.size();
    }

    public ObjectCollection(Certificate2 certificate) {
        // Capacity is sized to the extension count, and an empty extension list leaves the
        // collection empty.
        this.items = new ArrayList(certificate.getExtensions().size());
        if (certificate.getExtensions().size() == 0) {
            return;
        }
        Object[] args = new Object[2];
        Iterator iterator = certificate.getExtensions().iterator();
        while (iterator.hasNext()) {
            Extension extension = (Extension) iterator.next();
            boolean critical = extension.isFlagged();
            String oid = extension.getName();
            byte[] bytes = null;
            ConstantTable value = extension.getValue();
            // Value bytes are taken only when the value's tag converts to 4 and it has at least
            // one child, in which case the first child's encoding is used; otherwise bytes stays
            // null.
            if (VariantConverter.toInt(Byte.valueOf(value.getTag()), 6) == 4 && value.childCount() > 0) {
                bytes = value.getChild(0).encode();
            }
            CertificateExtension item = null;
            CertificateExtension created;
            // Cases 0 to 3 each wrap the OID and bytes in their own subclass. Case 3 falls through
            // to default, which copies item into created, so created is null only when the OID
            // matched no case.
            switch (TYPE_INDEX.indexOf(oid)) {
                case 0:
                    created = new FirstKnownExtension(new ObjectPayload(oid, bytes), critical);
                    item = created;
                    break;
                case 1:
                    created = new SecondKnownExtension(new ObjectPayload(oid, bytes), critical);
                    item = created;
                    break;
                case 2:
                    created = new PathObject(new ObjectPayload(oid, bytes), critical);
                    item = created;
                    break;
                case 3:
                    item = new FourthKnownExtension(new ObjectPayload(oid, bytes), critical);
                default:
                    created = item;
                    break;
            }
            // Unmatched OIDs become plain extensions, with null bytes replaced by EMPTY_BYTES so
            // the payload is never null.
            if (created == null) {
                byte[] payload = bytes;
                if (bytes == null) {
                    payload = EMPTY_BYTES;
                }
                item = new CertificateExtension(oid, payload, critical);
            }
            this.items.addItem(item);
        }
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    public CertificateExtension findByOid(String oid) {
        if (oid == null) {
            throw new NullArgumentException(BlockParser.unscramble(""));
        }
        // An empty collection or an empty OID finds nothing; otherwise the first item whose OID
        // matches is returned, and any later duplicates are never reached.
        if (this.items.size() == 0 || oid.length() == 0) {
            return null;
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            CertificateExtension item = (CertificateExtension) it.next();
            if (StringHelper.sameOrEqual(item.getOid().getOid(), oid)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the position reported by the list's addItem.
     */
    public int add(CertificateExtension item) {
        if (item == null) {
            throw new NullArgumentException("");
        }
        return this.items.addItem(item);
    }

    public CertificateExtension get(int index) {
        // Only negative indexes are rejected here; an index past the end is left to the list's
        // get_Item.
        if (index < 0) {
            throw new IndexRangeException("");
        }
        return (CertificateExtension) this.items.get_Item(index);
    }

    @Override
    public void copyTo(ArrayUtil array, int index) {
        if (array == null) {
            throw new NullArgumentException(MessageCatalog4.lookupMessage(""));
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException2(BlockParser.unscramble(""));
        } else if (index >= array.getLength()) {
            throw new ArgumentOutOfRangeException2(MessageCatalog4.lookupMessage(""));
        } else {
            this.items.copyTo(array, index);
        }
    }

    @Override
    public ObjectIterator iterator() {
        return new ObjectIterator(this.items);
    }

    public ObjectCollection() {
        this.items = new ArrayList();
    }
}
