package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

/**
 * <p>Represents a collection of {@link AlternateView} objects.</p>
 */
public final class AlternateViewCollection extends Collection<AlternateView> implements IDisposable {
    /** Raised when a view is added, replaced or removed. */
    final Event<EventHandler> changedEvent = new Event<EventHandler>() {
    };

    /** Raised when the collection is cleared. */
    final Event<EventHandler> clearedEvent = new Event<EventHandler>() {
    };

    /** Raised when a view is removed; the arguments carry the view. */
    final Event<EventHandler> removedEvent = new Event<EventHandler>() {
    };

    /** Raised when a linked resource of one of the views is removed together with its HTML links. */
    final Event<EventHandler> linkedResourceRemovedEvent = new Event<EventHandler>() {
    };

    /**
     * One shared handler instance, so the same object can later be removed from each view. It
     * passes on the original sender and arguments.
     */
    private final EventHandler linkedResourceForwarder = new EventHandler() {
        @Override
        public void invoke(Object sender, EventArgs e) {
            raise(linkedResourceRemovedEvent, sender, e);
        }
    };

    private boolean disposed;

    AlternateViewCollection() {
    }

    /**
     * <p>Releases the views and empties the collection.</p>
     */
    @Override
    public final void dispose() {
        // A second dispose does nothing.
        if (disposed) {
            return;
        }

        // Views are disposed before the list is emptied. Calling super.clearItems skips the
        // disposed check and raises no events.
        for (AlternateView item : this) {
            item.dispose();
        }

        super.clearItems();
        disposed = true;
    }

    /**
     * Finds the view that a key names: its content id, or else its media type.
     *
     * @param key the content id or the media type
     * @return the view, or null
     */
    final AlternateView findByKey(String key) {
        // A content-id match wins. Only when no id matches is the key tried as a media type.
        for (AlternateView item : this) {
            if (StringHelper.areEqual(item.getContentId(), key)) {
                return item;
            }
        }
        return findByMediaType(key);
    }

    /**
     * Finds the first view of a media type (compared without case).
     *
     * @param mediaType the media type, such as text/html
     * @return the view, or null
     */
    final AlternateView findByMediaType(String mediaType) {
        for (AlternateView item : this) {
            if (item.getContentType() != null
                    && StringHelper.equals(item.getContentType().getMediaType(), mediaType, (short) 5)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void insertItem(int index, AlternateView item) {
        checkNotDisposed();
        if (item == null) {
            throw new ArgumentNullException("item");
        }
        // The item is stored and subscribed before changedEvent, so handlers already see it.
        super.insertItem(index, item);
        item.getLinkedResources().removedEvent.add(linkedResourceForwarder);
        raise(changedEvent, this, EventArgs.Empty);
    }

    @Override
    protected void setItem(int index, AlternateView item) {
        checkNotDisposed();
        if (item == null) {
            throw new ArgumentNullException("item");
        }
        // The old view is detached first, so its later resource removals are no longer forwarded.
        // removedEvent then fires with it before changedEvent.
        AlternateView old = get_Item(index);
        old.getLinkedResources().removedEvent.remove(linkedResourceForwarder);
        super.setItem(index, item);
        item.getLinkedResources().removedEvent.add(linkedResourceForwarder);
        raise(removedEvent, this, new AlternateViewRemovedEventArgs(old));
        raise(changedEvent, this, EventArgs.Empty);
    }

    @Override
    protected void removeItem(int index) {
        checkNotDisposed();
        // Fetched before removal, while the index still points at it.
        AlternateView old = get_Item(index);
        super.removeItem(index);
        old.getLinkedResources().removedEvent.remove(linkedResourceForwarder);
        raise(removedEvent, this, new AlternateViewRemovedEventArgs(old));
        raise(changedEvent, this, EventArgs.Empty);
    }

    @Override
    protected void clearItems() {
        checkNotDisposed();
        // Every view is detached before clearing. Only clearedEvent and changedEvent fire; there
        // is no removedEvent per view.
        for (AlternateView item : this) {
            item.getLinkedResources().removedEvent.remove(linkedResourceForwarder);
        }
        super.clearItems();
        raise(clearedEvent, this, EventArgs.Empty);
        raise(changedEvent, this, EventArgs.Empty);
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new ObjectDisposedException(AlternateViewCollection.class.getName());
        }
    }

    private static void raise(Event<EventHandler> event, Object sender, EventArgs e) {
        // Handlers run in order. If one throws, the exception propagates and the later handlers
        // are not called.
        for (EventHandler handler : event.invocationList) {
            handler.invoke(sender, e);
        }
    }
}
