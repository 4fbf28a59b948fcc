package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

/**
 * Represents a collection of Attachment objects for MailMessage objects.
 * 
*/
public final class AttachmentCollection extends Collection<Attachment> implements IDisposable
{
    private boolean disposed;

    private int indexCounter;

    EventHandler changedHandler;

    /**
     * Default constructor.
     * 
    */
    AttachmentCollection()
    {
    }

    /**
     * Disposes the resources.
     * 
    */
    @Override
    public final void dispose()
    {
        if (disposed) return;
        for (Attachment att : this)
        {
            att.dispose();
        }
        clear();
        disposed = true;
    }

    /**
     * Removes the element at the specified index of the collection.
     * 
     * @param index The zero-based index of the attachment to remove.
    */
    protected void removeItem(int index)
    {
        if (disposed) throw new ObjectDisposedException(ObjectEquality.getType(this).getFullName());
        super.removeItem(index);
        raiseChanged();
    }

    /**
     * Removes all elements from the collection.
     * 
    */
    protected void clearItems()
    {
        if (disposed) throw new ObjectDisposedException(ObjectEquality.getType(this).getFullName());
        super.clearItems();
        raiseChanged();
    }

    /**
     * Replaces the element at the specified index.
     * 
     * @param index The zero-based index of the item to replace.
     * @param item  The item to insert or replace.
     * @throws ArgumentNullException The value of 'item' is null.
    */
    @Override
    protected void setItem(int index, Attachment item)
    {
        if (disposed) throw new ObjectDisposedException(ObjectEquality.getType(this).getFullName());
        if (item == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        item.orderIndex = indexCounter++;
        super.setItem(index, item);
        raiseChanged();
    }

    /**
     * Inserts a new element into the collection at the specified index.
     * 
     * @param index The zero-based index at which 'item' should be inserted.
     * @param item The item to insert.
    */
    @Override
    public void insertItem(int index, Attachment item)
    {
        if (disposed) throw new ObjectDisposedException(ObjectEquality.getType(this).getFullName());
        if (item == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        item.orderIndex = indexCounter++;
        super.insertItem(index, item);
        raiseChanged();
    }

    final String joinNames()
    {
        TextBuilder joinedNames = new TextBuilder();
        if (getItems() == null || getItems().size() == 0) return StringHelper.EMPTY;
        for (int i = 0; i < getItems().size(); i++)
        {
            String attachmentFileName = StringHelper.isNullOrEmpty(getItems().get_Item(i).getName()) && StringDecoder.decode(new byte[] {}).equals(getItems().get_Item(i).getContentType().getMediaType()) ? getNameFromHeaders(getItems().get_Item(i)) : getItems().get_Item(i).getName();

            String suffix = i == 0 ? attachmentFileName : StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[]  { attachmentFileName });

            joinedNames.append(suffix);
        }
        return joinedNames.toString();
    }

    private static String getNameFromHeaders(Attachment attachment)
    {
        String attachmentName;
        try
        {
            MimeHeaderReader headers = new MimeHeaderReader(attachment.getStream());
            attachmentName = headers.getHeaders().get_Item(ErrorCodeTable.nameAt(30));
        }
        catch (RuntimeException exc)
        {
            attachmentName = StringHelper.EMPTY;
        }
        return attachmentName;
    }

    final boolean containsContentId(String contentId)
    {
        for (Attachment att : this)
        {
            if (StringHelper.areEqual(att.getContentId(), contentId)) return true;
        }
        return false;
    }

    final void removeByContentId(String contentId)
    {
        Attachment att = null;
        for (Attachment candidate : this)
        {
            if (StringHelper.areEqual(candidate.getContentId(), contentId))
            {
                att = candidate;
            }
        }
        if (att != null) removeItem(att);
    }

    // Subscribers are kept in the handler that is invoked on every change
    final Event<EventHandler> changedEvent = new Event<EventHandler>() {
        @Override
        public void add(EventHandler handler)
        {
            changedHandler = handler;
        }

        @Override
        public void remove(EventHandler handler)
        {
            if (changedHandler == handler) changedHandler = null;
        }
    };

    private void raiseChanged()
    {
        EventHandler changed = changedHandler;
        if (changed != null) changed.invoke(this, EventArgs.Empty);
    }
}
