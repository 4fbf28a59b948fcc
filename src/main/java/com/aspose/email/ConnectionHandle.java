/*
 * Identifies one connection of a ConnectionOptions pool by its id, parent id and owner, with a
 * disposed flag kept under a lock. Every getter throws once the handle is disposed, and dispose
 * removes the connection from its owner.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;

class ConnectionHandle implements IConnection
{
	private final int connectionId;

	private final int parentId;

	private final ConnectionOptions owner;

	/** 
	 Gets identifier of the parent connection.
	*/
	public final int getParentId()
	{
		// Refuses to hand out ids of a connection its pool has already removed.
		if (isDisposed())
		{
			throw new AsposeException("Object has been disposed.");
		}

		return parentId;
	}

	/** 
	 Gets connection unique identifier.
	*/
	@Override
	public final int getConnectionId()
	{
		if (isDisposed())
		{
			throw new AsposeException("Object has been disposed.");
		}

		return connectionId;
	}

	/** 
	 Gets the connection pool where the current connection originates from.
	*/
	public final ConnectionOptions getOwner()
	{
		if (isDisposed())
		{
			throw new AsposeException("Object has been disposed.");
		}

		return owner;
	}

	/**
	 * Read and written only under lock through isDisposed and setDisposed.
	 */
	private volatile boolean disposed;

	/** 
	 Gets a value indicating whether current IConnection is disposed.
	*/
	@Override
	public final boolean isDisposed()
	{
		synchronized (lock)
		{
			return this.disposed;
		}
	}

	final void setDisposed(boolean value)
	{
		synchronized (lock)
		{
			this.disposed = value;
		}
	}

	private final Object lock = new Object();

	public ConnectionHandle(ConnectionOptions owner, int connectionId, int parentId)
	{
		this.connectionId = connectionId;
		this.parentId = parentId;
		this.owner = owner;
	}

	/** 
	 Releases all resources used by the current instance of the <see cref="IConnection" /> class.
	*/
	@Override
	public final void dispose()
	{
		if (isDisposed())
		{
			return;
		}

		// The owner's main connection is refused, so it always stays in the pool.
		if (owner.getMainConnectionId() == getConnectionId())
		{
			throw new AsposeException("Main connection can not be disposed manually.");
		}

		// Marked disposed before removal, so a later call returns at once.
		setDisposed(true);

		owner.removeConnections(new int[]{connectionId});
	}

	@Override
	public String toString()
	{
		// A parent id of -1 selects the one-argument format; the getters make this throw on a
		// disposed handle.
		return (getParentId() == -1) 
			? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(getConnectionId())})
			: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(getConnectionId()), Integer.valueOf(getParentId())});
  	}
	
	@Override
 	public boolean equals(Object obj)
 	{
 		return isSameConnection(ArrayHelper.safeCast(obj, ConnectionHandle.class));
 	}
	
	public final boolean isSameConnection(ConnectionHandle item)
	{
		// Matches only when ids, parent ids and the very same owner instance agree; a disposed
		// handle on either side makes the check throw.
		return (item != null) && (getConnectionId() == item.getConnectionId()) 
			&& (getParentId() == item.getParentId()) && (getOwner() == item.getOwner());
	}

}
