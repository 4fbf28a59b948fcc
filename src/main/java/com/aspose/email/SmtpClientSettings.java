package com.aspose.email;

import com.aspose.email.system.IAsyncResult;

/**
 * The settings of an {@link SmtpClient}: its connection settings, and how it delivers messages
 * (over the network, to a pickup directory, or to a queue folder sent later).
 */
class SmtpClientSettings extends SmtpConnectionSettings
{
    /**
     * The fields are volatile so a change made on one thread is seen by threads that send.
     * Delivery defaults to the network.
     */
    private volatile int deliveryMethod = SmtpDeliveryMethod.Network;

    private volatile String pickupDirectoryLocation;

    private volatile String smtpQueueLocation;

    private volatile boolean useTnef;

    /**
     * Null until a queue sending starts; isQueueSendingInProgress takes null as not in progress.
     */
    private volatile IAsyncResult queueSendingResult;

    public SmtpClientSettings(SmtpClient client)
    {
        super(client);
    }

    /// <summary>
    /// Gets the domain the client names itself with in its greeting (EHLO).
    /// </summary>
    public final String getHelloMessage()
    {
        return getEhloDomain();
    }

    public final void setHelloMessage(String value)
    {
        incrementKeyCount(value);
    }

    /// <summary>
    /// Gets how messages are delivered (see SmtpDeliveryMethod).
    /// </summary>
    public final int getDeliveryMethod()
    {
        return deliveryMethod;
    }

    public final void setDeliveryMethod(int value)
    {
        deliveryMethod = value;
    }

    /// <summary>
    /// Gets the folder messages are written to when they are delivered to a pickup directory.
    /// </summary>
    public final String getPickupDirectoryLocation()
    {
        return pickupDirectoryLocation;
    }

    public final void setPickupDirectoryLocation(String value)
    {
        pickupDirectoryLocation = value;
    }

    /// <summary>
    /// Gets the folder of the queue of messages to send later.
    /// </summary>
    public final String getSmtpQueueLocation()
    {
        return smtpQueueLocation;
    }

    public final void setSmtpQueueLocation(String value)
    {
        smtpQueueLocation = value;
    }

    /// <summary>
    /// Gets a value indicating whether messages are sent with TNEF attachments kept.
    /// </summary>
    public final boolean getUseTnef()
    {
        return useTnef;
    }

    public final void setUseTnef(boolean value)
    {
        useTnef = value;
    }

    /// <summary>
    /// A message keeps the TNEF content it was loaded with (its MIME is not written anew) where
    /// the client sends TNEF.
    /// </summary>
    @Override
    public boolean getDefaultMimeDirty()
    {
        // Example: with useTnef false the default is dirty, so the message's MIME is written anew
        // when it is sent.
        return !getUseTnef();
    }

    /// <summary>
    /// Gets the result of the sending of the queue that runs, or ran last.
    /// </summary>
    public final IAsyncResult getQueueSendingResult()
    {
        return queueSendingResult;
    }

    public final void setQueueSendingResult(IAsyncResult value)
    {
        queueSendingResult = value;
    }

    /// <summary>
    /// Gets a value indicating whether the queue is being sent.
    /// </summary>
    public final boolean isQueueSendingInProgress()
    {
        // Read once into a local, so a concurrent setQueueSendingResult cannot change the value
        // between the null check and isCompleted.
        IAsyncResult result = queueSendingResult;
        return result != null && !result.isCompleted();
    }

    /// <summary>
    /// Gets a connection (a session) to send over.
    /// </summary>
    /// <param name="defaultConnection">true to make it the default connection of the thread.</param>
    /// <param name="request">The request the connection is opened for, or null.</param>
    public final ManagedConnection createSession(boolean defaultConnection, CompletableRequest request)
    {
        // The defaultConnection flag and the request are passed unchanged to acquireConnection.
        return acquireConnection(defaultConnection, request);
    }
}
