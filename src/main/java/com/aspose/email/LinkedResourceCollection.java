/*
 * Holds a message's linked resources and guards changes through the Collection hooks. Once dispose
 * has run, removeItem, clearItems, setItem and insertItem throw ObjectDisposedException, and
 * setItem and insertItem also reject null items. Removing with the delete-link flag gathers the
 * removed content ids and passes them to removedHandler, which is wired to removedEvent when the
 * collection is built.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;

public final class LinkedResourceCollection extends Collection<LinkedResource> implements IDisposable {
    EventHandler<LinkedResourceRemovedEventArgs> removedHandler;

    /**
     * The anonymous Event's instance initializer runs during field initialisation and stores the
     * dispatcher in removedHandler. Because removedHandler has no initializer of its own, that
     * value is not overwritten.
     */
    final Event<EventHandler<LinkedResourceRemovedEventArgs>> removedEvent = new Event<EventHandler<LinkedResourceRemovedEventArgs>>() {
        {
            LinkedResourceCollection.this.removedHandler = new LinkedResourceRemovedDispatcher(this);
        }
    };

    LinkedResourceCollection() {
    }

    /**
     * A second call returns at once. Items are disposed and cleared before disposed is set, so the
     * clear is not blocked by the disposed guards below.
     */
    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }

        for (LinkedResource item : this) {
            item.dispose();
        }

        super.clear();

        disposed = true;
    }

    private boolean disposed;

    /**
     * The item is read before removal because its content id is needed afterwards, and the event
     * carries that single id even when it is null.
     */
    public final void removeAt(int index, boolean deleteHtmlLink) {
        LinkedResource item = get_Item(index);
        super.removeAt(index);
        if (deleteHtmlLink) {
            List<String> deletedIds = new List<String>();
            deletedIds.add(item.getContentId());

            raiseResourceRemoved(deletedIds);
        }
    }

    /**
     * Ids are gathered before clearing whether or not the event will fire, and null or duplicate
     * ids go into the list as they are.
     */
    public final void clear(boolean deleteHtmlLinks) {
        List<String> deletedIds = new List<String>();
        for (LinkedResource item : this) {
            deletedIds.addItem(item.getContentId());
        }

        super.clear();

        if (deleteHtmlLinks) {
            raiseResourceRemoved(deletedIds);
        }
    }

    protected void removeItem(int index) {
        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(
                    ObjectEquality.getType(this).getFullName());
        }
        super.removeItem(index);
    }

    protected void clearItems() {
        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(
                    ObjectEquality.getType(this).getFullName());
        }
        super.clearItems();
    }

    @Override
    protected void setItem(int index, LinkedResource item) {
        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(
                    ObjectEquality.getType(this).getFullName());
        }
        if (item == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        super.setItem(index, item);
    }

    @Override
    public void insertItem(int index, LinkedResource item) {
        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(
                    ObjectEquality.getType(this).getFullName());
        }
        if (item == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        super.insertItem(index, item);
    }

    /**
     * Scans linearly using StringHelper.areEqual, and an empty collection returns false.
     */
    final boolean containsContentId(String name) {
        for (LinkedResource item : this) {
            if (StringHelper.areEqual(item.getContentId(), name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The handler is copied to a local before the null check, so the check and the call use the
     * same reference.
     */
    private void raiseResourceRemoved(List<String> deletedIds) {
        LinkedResourceRemovedEventArgs args = new LinkedResourceRemovedEventArgs(deletedIds);
        EventHandler<LinkedResourceRemovedEventArgs> handler = removedHandler;
        if (handler != null) {
            handler.invoke(this, args);
        }
    }
}
