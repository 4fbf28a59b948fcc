/*
 * Pools Scheduler connections for one CertificateSessionCache, held as PoolEntry objects in a
 * linked list whose front is the most recently handed-out entry. All list changes, and the
 * entries' own state changes, lock on the host. acquire reuses an idle entry, else creates one
 * while the host's count allows, else returns the tail entry. removeExpired closes stale or
 * surplus idle entries, and closeAll closes everything.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedList;
import com.spire.ms.System.Collections.Generic.LinkedListNode;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Queue;
import com.spire.ms.System.DateTime;
import com.spire.ms.lang.Event;

import java.util.Iterator;

public class ConnectionPool {
	public ConnectionPool(CertificateSessionCache host, String name)
	{
	    this.host = host;
	    this.name = name;
	    entries = new LinkedList<PoolEntry>();
	    idleQueue = new Queue();
	}


	/**
	 * isNewConnection must have at least one element; its first slot is set true only when this
	 * call created a new entry and Scheduler.
	 */
	public Scheduler acquire(ConnectionRequest req, boolean[] isNewConnection) {
		synchronized (host) {
			return acquireInternal(req, isNewConnection);
		}
	}

	public void closeAll()
	{
	    synchronized (host)
	    {
	        closed = true;
	
	        LinkedListNode<PoolEntry> last;
	        for (LinkedListNode<PoolEntry> current = entries.getFirst(); current != null;)
	        {
	            final Scheduler conn = current.getValue().getConnection();
	            last = current;
	            // The next node is read before removal, since removal detaches the current node.
	            current = current.getNext();
	            entries.remove(last);
	
	            conn.close(false);
	            notifyStateChanged();
	        }
	    }
	}

	/**
	 * Repeats passes until one finds nothing to close, and returns true if the pool is closed or
	 * has no entries. An idle entry survives only if its list position, counting busy entries, is
	 * within host.getCount() and it has idled less than maxIdleTime. With a count of 2 and three
	 * idle entries, the third is closed however fresh it is. firstExpiring[0] takes the latest
	 * lastUsed among the survivors when that is later.
	 */
	public boolean removeExpired(ReferenceType maxIdleTime, DateTime[] firstExpiring) {
		DateTime now = DateTime.getUtcNow().Clone();
		
	    while (true) {
	        List<Scheduler> toClose = null;
	        boolean isEmpty = false;
	        synchronized (host) {
	            if (closed) {
	                DateTime.MinValue.CloneTo(firstExpiring[0]);
	                return true;
	            }
	
	            int count = 0;
	            for (LinkedListNode<PoolEntry> current = entries.getFirst(); current != null;)
	            {
	                final PoolEntry entry = current.getValue();
	                count++;
	
	                final LinkedListNode<PoolEntry> last = current;
	                current = current.getNext();
	
	                if (entry.isInUse()) {
	                    continue;
	                }
	
	                if (count <= host.getCount()
	                    && ReferenceType.isLessThan(DateTime.op_Subtraction(now, entry.getLastUsed()), maxIdleTime)) {
	                    if (DateTime.op_GreaterThan(entry.getLastUsed(), firstExpiring[0])) {
	                        entry.getLastUsed().CloneTo(firstExpiring[0]);
	                    }
	
	                    continue;
	                }
	
	                if (toClose == null) {
	                    toClose = new List<Scheduler>();
	                }
	
	                toClose.addItem(entry.getConnection());
	                entries.remove(last);
	            }
	
	            isEmpty = entries.size() == 0;
	        }
	
	        if (toClose == null) {
	            return isEmpty;
	        }
	
	        // Closing happens outside the lock, then the loop rescans since the list may have
	        // changed meanwhile.
	        for (Iterator iterator = toClose.iterator(); iterator.hasNext();) {
	            final Scheduler conn = (Scheduler) iterator.next();
	            conn.close(false);
	        }
	    }
	}

	private LinkedList<PoolEntry> entries;
	
	private CertificateSessionCache host;
	
	private String name;
	public String getName()
	{
	    return name;
	}
	
	private Queue idleQueue;
	public Queue getIdleQueue()
	{
	    return idleQueue;
	}
	
	private boolean closed;
	
	public final Event<EventHandlerDelegate> stateChanged = new Event<EventHandlerDelegate>()
	{
	    {
	        listener = new EventHandlerDelegate() {

				@Override
				public void handle(Object sender, EventArgs e) {
					for (Object handler : handlers)
	                    ((EventHandlerDelegate) handler).handle(sender, e);
				}
			};
	    }
	};
	
	private EventHandlerDelegate listener;
	
	/**
	 * Fires only if a handler is registered, with this pool as sender and null arguments.
	 */
	private void notifyStateChanged()
	{
	    if (!stateChanged.isEmpty()){
	    	listener.handle(this, null);
	    }
	}
	
	/**
	 * Inactive connections are left alone. The resolver is the override source's unless that
	 * source is null or excludes the lookup key. A null resolver, a null font on either side or
	 * any name mismatch closes and resets the connection.
	 */
	public static void checkAndReset(Scheduler conn, ConnectionRequest request) {
	    if (!conn.isActive())
	    {
	        return;
	    }
	    boolean needReset = false;
	    FontNames font = conn.getFontNames();
	
	    FontResolver resolver = (request.getOverrideSource() != null && !request.getOverrideSource().isExcluded(request.getLookupKey())) ? request.getOverrideSource().getResolver() : request.getDefaultResolver();
	    FontNames expected = resolver != null ? resolver.resolve(request.getLookupKey(), ("")) : null;
	
	    // reset the connection unless its fonts and option match the request
	    if (font == null || null == expected || !StringHelper.sameOrEqual(font.getFontName(), expected.getFontName())
	        || !StringHelper.sameOrEqual(font.getStyleName(), expected.getStyleName())
	        || !StringHelper.sameOrEqual(font.getFileName(), expected.getFileName()))
	    {
	        needReset = true;
	    }
	    else {
	        boolean requested = request.isOptionEnabled();
	        boolean current = conn.isOptionEnabled();
	        // Matching fonts still reset unless the request enables the option and the connection
	        // has it on, so requested false with current false resets.
	        needReset = !(requested && requested == current);
	    }
	
	    if (needReset) {
	        conn.close(false);
	        conn.reset();
	    }
	}
	
	private Scheduler acquireInternal(ConnectionRequest request, boolean[] isNew) {
		final PoolEntry selected;
		if ((selected = takeFirstAvailable()) != null) {
			isNew[0] = false;
			checkAndReset(selected.getConnection(), request);
			return selected.getConnection();
		}
	
		// Grows while the host's count exceeds the entry count, and always when the pool is empty.
		// A count of 3 with two busy entries creates a third, while a count of 2 with two busy
		// entries returns the tail.
		if (host.getCount() > entries.size() || entries.size() == 0) {
			isNew[0] = true;
			PoolEntry entry = new PoolEntry() {
				private DateTime lastUsed = new DateTime();

				{
					// The owner is set first because getHost goes through it, and the Scheduler is
					// built with this entry.
					setOwner(ConnectionPool.this);
					DateTime.getUtcNow().CloneTo(lastUsed);
					setConnection(new Scheduler(this, ConnectionPool.this.host));
				}
				
				private boolean inUse;
				
				@Override
				public boolean tryAcquire() {
					synchronized (getHost()) {
						if (inUse) {
							return false;
						}
		
						inUse = true;
		
						// mark the entry busy and move its timestamp forward
						DateTime.op_Addition(DateTime.getUtcNow(),
								ReferenceType.fromDays(VariantConverter.toDouble(3650, 9))).CloneTo(lastUsed);
						return true;
					}
				}
				
				@Override
				public boolean isInUse()
				{
				    return inUse;
				}
				
				@Override
				public DateTime getLastUsed()
				{
				    return lastUsed;
				}
				
				private Scheduler connection;
				public Scheduler getConnection()
				{
				    return this.connection;
				}
				
				private void setConnection(Scheduler value)
				{
				    this.connection = value;
				}
				
				private ConnectionPool owner;
				@Override
				public ConnectionPool getOwner()
				{
				    return owner;
				}
				
				private void setOwner(ConnectionPool value)
				{
				    this.owner = value;
				}
				
				// The release time starts the idle period that removeExpired compares with
				// maxIdleTime.
				@Override
				public void release() {
					synchronized (getHost()) {
						inUse = false;
						DateTime.getUtcNow().CloneTo(lastUsed);
					}
				}
				
				@Override
				public CertificateSessionCache getHost()
				{
				    return getOwner().host;
				}
			};
		
			entries.addFirst(entry);
	
			return entry.getConnection();
		}
	
		// Every entry is busy here, so the tail entry's connection is handed out while still in
		// use, without checkAndReset.
		isNew[0] = false;
	
		PoolEntry selectedToEvict = entries.getLast().getValue();
		entries.removeItem(selectedToEvict);
		entries.addFirst(selectedToEvict);
	
		return selectedToEvict.getConnection();
	}
	
	/**
	 * Moves the first idle entry to the front and returns it, leaving the loop at once after
	 * changing the list. Returns null if all entries are busy or the list is empty.
	 */
	private PoolEntry takeFirstAvailable() {
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            PoolEntry entry = (PoolEntry) iterator.next();
            if (!entry.isInUse()) {
                entries.removeItem(entry);
                entries.addFirst(entry);
                return entry;
            }
        }
        
        return null;
    }
}
