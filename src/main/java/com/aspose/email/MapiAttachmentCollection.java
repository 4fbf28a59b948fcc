/*
 * Keeps a message's attachments as an ordered list and keeps property 237043715 of each attachment
 * equal to its position, rewriting it after each add, insert and remove made through its own
 * methods. Attachments come from raw bytes or from an embedded MapiMessage, and both paths end in
 * addMapiAttachment or insertMapiAttachment, which link the item to the owner before storing it.
 * When an owner is set, an embedded message's named properties are remapped into the owner's
 * mapping before the message is wrapped. The owner's has-attachment flag is refreshed after
 * addMapiAttachment and the byte-array add. Without an owner, these owner-dependent steps are
 * skipped.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

public class MapiAttachmentCollection extends List<MapiAttachment>
{
    /**
     * May be null (no-arg constructor); then parent links, flag updates and named-property
     * remapping are skipped, and byte attachments get Unicode flag 1 and code page 0.
     */
    private MapiMessageItemBase owner;

    public MapiAttachmentCollection() { }
    public MapiAttachmentCollection(MapiMessageItemBase owner) { this.owner = owner; }

    public final void add(String name, MapiMessage msg)
    {
        // size() is the index the new attachment will occupy, e.g. 2 when two are already stored.
        addMapiAttachment(createAttachment(name, msg, size()));
    }

    public final void add(String name, byte[] data)
    {
        // Both a non-empty name and non-null data are required; either failure throws
        // ArgumentNullException before anything is changed.
        if (StringHelper.isNullOrEmpty(name))
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        if (data == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));

        // The Unicode flag follows the owner's store setting and falls back to 1 when there is no
        // owner.
        int isUnicode = owner != null ? (owner.isStoreUnicodeOk() ? 1 : 0) : 1;
        MapiAttachment att = new MapiAttachment(name, data, size(), isUnicode, false, owner == null ? (int)0 : owner.getCodePage());
        // The stored size is the properties size as is when property 236978179 already exists, and
        // 4 more otherwise, e.g. 120 becomes 124.
        long attachSize = (att.getProperties().containsKey(236978179L) ? att.getPropertiesSize() : (att.getPropertiesSize() + 4));

        att.setProperty(MapiProperty.createMapiPropertyFromLong(236978179L, attachSize));
        addMapiAttachment(att);

        renumberAttachments();

        if (owner != null)
            owner.updateHasAttachmentFlag(); 
    }

    /**
     * Adds an attachment that holds the message, with the given rendering index, and returns it.
     */
    final MapiAttachment addEmbeddedMessage(String name, MapiMessage message, int index)
    {
        MapiAttachment att = createAttachment(name, message, index);
        addMapiAttachment(att);
        return att;
    }

    public final void addMapiAttachment(MapiAttachment item)
    {
        // A null item is rejected before any state changes.
        ArgumentValidator.requireNonNull(item, MessageDecoder.decode(new byte[]{}));

        if (owner != null)
            item.setParentItem(owner);

        super.addItem(item);
        renumberAttachments();

        if (owner != null)
            owner.updateHasAttachmentFlag(); 
    }

    public final void insertMapiAttachment(int index, MapiAttachment item)
    {
        ArgumentValidator.requireNonNull(item, MessageDecoder.decode(new byte[]{}));

        if (owner != null)
            item.setParentItem(owner);

        // Insertion shifts later items, so renumbering rewrites their indices, e.g. inserting at 0
        // moves the old first item to index 1.
        super.insertItem(index, item);
        renumberAttachments();
    }

    public final void insert(int index, String name, MapiMessage msg)
    {
        MapiAttachment att = createAttachment(name, msg, index);
        insertMapiAttachment(index, att);
    }

    public final void replace(int index, String name, MapiMessage msg)
    {
        MapiAttachment att = get_Item(index);
        MapiAttachment newAtt = createAttachment(name, msg, index);

        // carry over the value of property 0x370B0003 from the replaced attachment
        int mimeTag = -1;
        // A stored value below zero is treated like a missing one and is not carried over.
        if (att.getProperties().containsKey(923467779L))
            mimeTag = att.getProperties().get_Item(923467779L).getInt32();
        if (mimeTag >= 0)
            newAtt.setProperty(MapiProperty.createMapiPropertyFromLong(923467779L, mimeTag));

        // super.removeAt skips renumbering here, and insertMapiAttachment renumbers once, after
        // the new item is in place.
        super.removeAt(index);
        insertMapiAttachment(index, newAtt);
    }


    @Override
    public final void removeAt(int index)
    {
        // Later items shift down, e.g. with three items, removing index 1 gives the old index-2
        // item index 1.
        super.removeAt(index);
        renumberAttachments();
    }

    public final boolean removeMapiAttachment(MapiAttachment item)
    {
        boolean result = super.removeItem(item);
        // Renumbering happens only when the item was found and removed.
        if (result)
            renumberAttachments();

        return result;
    }

    final boolean hasAttachmentNamed(String name)
    {
        // A match on either the long or the short file name counts, and the walk stops at the
        // first hit.
        for (MapiAttachment attachment : this)
            if (StringHelper.equals(attachment.getLongFileName(), name) || StringHelper.equals(attachment.getFileName(), name))
            	return true;

        return false;
    }

    final MapiAttachment createAttachment(String name, MapiMessage message, int index)
    {
        // The message is required but the name is not, because a null or empty name falls back to
        // the message subject.
        if (message == null)
        	throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));

        int isUnicode = 1;
        if (owner != null)
        {
            isUnicode = owner.isStoreUnicodeOk() ? 1 : 0;
            // This changes the passed message itself, by moving its named properties into the
            // owner's mapping.
            mapNamedProperties(message);
        }

        return new MapiAttachment(StringHelper.isNullOrEmpty(name) ? message.getSubject() : name, message, index, isUnicode, false);
    }

    private void renumberAttachments()
    {
        // Every item is rewritten, not only the shifted ones, so each change costs a full pass.
        for (int i = 0; i < size(); i++)
            this.get_Item(i).setProperty(MapiProperty.createMapiPropertyFromLong(237043715L, i));
    }

    private void mapNamedProperties(MapiMessage message)
    {
        // The tags to drop and the properties to re-add are both applied only after the walk over
        // the message's named properties ends.
        List<Long> redundantProperties = new List<Long>();
        List<MapiNamedProperty> mappedProperties = new List<MapiNamedProperty>();

        MapiPropertyCollection messageNamedProperties = owner.getNamedProperties();

        Iterator iterator = message.getNamedProperties().getValues().iterator();
        while (iterator.hasNext())
        {
            MapiNamedProperty namedProperty = (MapiNamedProperty)(MapiProperty)iterator.next();
            // A property the owner already holds under the same tag, with matching value format,
            // kind, lid and name id, is skipped.
            if (messageNamedProperties.containsKey(namedProperty.getTag()))
            {
                MapiNamedProperty mp = (MapiNamedProperty)messageNamedProperties.get_Item(namedProperty.getTag());
                if (mp.formatMultiValue().equals(namedProperty.formatMultiValue().formatBinary())
                    && mp.getKind() == namedProperty.getKind()
                    && (mp.lid == namedProperty.lid)
                    && (StringHelper.equals(mp.getNameId(), namedProperty.getNameId())))
                    continue;
            }

            // The old tag is recorded before the new name index is assigned.
            redundantProperties.addItem(namedProperty.getTag());

            namedProperty.setNameIndex(owner.getNamedPropertyMapping().getNextAvailablePropertyId(namedProperty.getDataType()));
            mappedProperties.addItem(namedProperty);

            // Kind 0 registers by numeric lid and other kinds by name id; the lid is masked to its
            // unsigned 32-bit value, e.g. -1 becomes 4294967295.
            if (namedProperty.getKind() == 0x00)
                owner.getNamedPropertyMapping().setNamedPropertyById(namedProperty, (long)namedProperty.lid & 0xFFFFFFFFL, namedProperty.formatMultiValue().copy());
            else
                owner.getNamedPropertyMapping().setNamedPropertyByName(namedProperty, namedProperty.getNameId(), namedProperty.formatMultiValue().copy());
        }

        for (Long p : redundantProperties)
            message.getProperties().remove((long)p);

        for (MapiNamedProperty np : mappedProperties)
            message.setProperty(np);
    }

    final void copyTo(MapiAttachmentCollection collection)
    {
        // Each item.copy() result goes through addMapiAttachment, so the target's owner becomes
        // its parent and its index follows the target's order.
        for (MapiAttachment item : this)
            collection.addMapiAttachment(item.copy());
    }
}
