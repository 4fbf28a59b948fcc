/*
 * Runs an IMAP idle wait as a state machine kept in the state field under stateLock. sendRequest
 * in state 0 sends the tagged command and moves to 1; handleResponse moves 1 to 2 on a type 0
 * reply, and in state 2 stores the lines, raises monitorEvent and sets the signal. In state 3
 * sendRequest writes a closing line and moves to 4, and a tagged reply with status 0 or 16 gives
 * state 5. waitForResponse blocks on the signal and keeps the command running only in states 4 and
 * 5. The folder, message snapshot and handler are shared with the monitor and diff tasks.
 */
package com.aspose.email;

import com.aspose.email.internal.threading.SignalHandle;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;

class ImapIdleCommand extends ImapCommand {

    /**
     * Set by handleResponse in state 2; waitForResponse and ImapMessageDiffTask (through
     * getSignal) wait on it, and the diff task resets it after each wake-up.
     */
    private final SignalHandle signal = new SignalHandle(false);
    /**
     * 0 before sending, 1 after the tagged line, 2 after a type 0 reply, 3 when the closing line
     * is due, 4 after it is sent, 5 after an accepted tagged reply, 6 after an untagged line with
     * status 4.
     */
    private volatile int state;
    private final Object stateLock = new Object();
    private volatile ImapResponseLine[] responses = new ImapResponseLine[0];
    private volatile ImapMessageInfoCollection messages;
    private final Object messagesLock = new Object();
    private volatile String folder;
    private volatile ImapMonitoringEventHandler monitoringHandler;

    public ImapIdleCommand(CompletableRequest request) {
        super(StringDecoder.decode(new byte[]{}), request);
    }

    @Override
    public int getTimeout() {
        // Fixed at 300 * 1000 = 300000, overriding the base timeout.
        return 300 * 1000;
    }

    final int getState() {
        synchronized (stateLock) {
            return state;
        }
    }

    final void setState(final int value) {
        synchronized (stateLock) {
            state = value;
        }
    }

    @Override
    public void waitForResponse() {
        // No timeout is passed, so this returns only when the signal is set.
        signal.waitOne();

        // States 0 to 3 stop the command and states 4 and 5 keep it running; state 6 and any other
        // value leave the running flag as it is.
        switch (getState()) {
            case 0:
            case 1:
            case 2:
            case 3:
                setRunning(false);
                break;
            case 4:
            case 5:
                setRunning(true);
                break;
            case 6: // Do nothing
            default: // Nothing to do
                break;
        }
    }

    @Override
    public void sendRequest() {
        try {
            ByteWriter writer = new ByteWriter();
            switch (getState()) {
                case 0: {
                    writer.writeString(getTag());
                    writer.writeChar(' ');

                    writer.writeString(StringDecoder.decode(new byte[]{}));
                    writer.writeString(lineEnding);
                    getConnection().sendBytes(writer.toByteArray());
                    setState(1);
                    // Cleared after the command is sent, so the next wait lasts until a state 2
                    // reply sets it.
                    signal.reset();

                    break;
                }
                // State 3 writes the line that ends the idle wait with no tag, moves to 4 and
                // stays running to read the tagged completion.
                case 3: {
                    writer.writeString(StringDecoder.decode(new byte[]{}));
                    writer.writeString(lineEnding);
                    getConnection().sendBytes(writer.toByteArray());
                    setState(4);
                    setRunning(true);
                    break;
                }
                default:
                    // In other states nothing is sent; the short pause keeps repeated calls from
                    // looping busily.
                    ThreadUtils.sleep(100);
                    break;
            }
        } catch (RuntimeException e) {
            // Any runtime failure while writing is rethrown as an ImapException that keeps the
            // cause.
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }

    @Override
    public void handleResponse() {
        ImapResponseLine[] lines = com.aspose.email.internal.runtime.ArrayHelper.cast(getResponses(), ImapResponseLine[].class);
        // A null or empty response list leaves lastLine null, which the next check turns into an
        // exception.
        ImapResponseLine lastLine = (lines == null || lines.length <= 0 ? null : lines[lines.length - 1]);

        if (lastLine == null) {
            throw new ImapException("Imap server returned an invalid response.");
        }

        // An untagged line with status 4 moves to state 6 before throwing, and ImapMonitorTask
        // reads state 6 to start over instead of failing.
        if (lastLine.getType() == 1 && lastLine.getStatusCode() == 4) {
            setState(6);
            setRunning(true);

            throw new IOException(lastLine.getText());
        }

        if (lastLine.getType() == 2) {
            // For a tagged reply, status 0 or 16 is accepted as state 5; any other status throws
            // with that code.
            if (lastLine.getStatusCode() == 0 || lastLine.getStatusCode() == 16) {
                setState(5);
                setRunning(true);
            } else {
                throw new ImapException(lastLine.getStatusCode(), lastLine.toString());
            }

            return;
        }

        switch (getState()) {
            case 1: {
                // In state 1 the reply must be of type 0; anything else throws with the line's
                // status.
                if (lastLine.getType() != 0) {
                    throw new ImapException(lastLine.getStatusCode(), lastLine.toString());
                }

                setState(2);

                break;
            }
            case 2: {
                // The lines are stored and handlers run before the signal is set, so a woken
                // waiter sees the new responses.
                responses = lines;
                if (invokeHandler != null) {
                    invokeHandler.invoke(this, new EventArgs());
                }
                signal.set();

                break;
            }
            case 3: // Do nothing
            case 4: // Do nothing            
            default:
                break;
        }
    }

    public final ImapMessageInfoCollection getMessages() {
        synchronized (messagesLock) {
            return messages;
        }
    }

    public final void setMessages(ImapMessageInfoCollection value) {
        synchronized (messagesLock) {
            messages = value;
        }
    }

    public final String getFolder() {
        return folder;
    }

    public final void setFolder(String value) {
        folder = value;
    }

    /**
     * The instance initializer binds invokeHandler to a MonitorEventInvoker over this event, so
     * the call in handleResponse reaches each registered handler in list order.
     */
    public final Event<EventHandler> monitorEvent = new Event<EventHandler>() {
        {
            invokeHandler = new MonitorEventInvoker(this);
        }
    };

    public final SignalHandle getSignal() {
        return signal;
    }

    public final ImapMonitoringEventHandler getHandler() {
        return monitoringHandler;
    }

    public final void setHandler(ImapMonitoringEventHandler value) {
        monitoringHandler = value;
    }

    /**
     * Assigned during field initialization by monitorEvent's initializer; handleResponse still
     * checks it for null before use.
     */
    EventHandler invokeHandler;

    @Override
    public void dispose() {
        super.dispose();
        signal.close();
    }

    /**
     * Argument sources for buildArgs, where names takes precedence over name and pattern.
     */
    private volatile Iterable<String> names;
    private volatile String name;
    private volatile String pattern;

    
    public ImapIdleCommand(CompletableRequest request, String name) {
		super(StringDecoder.decode(new byte[]{}), request);
		this.name = name;
    }

    
    public ImapIdleCommand(CompletableRequest request, String name, String pattern) {
		super(StringDecoder.decode(new byte[]{}), request);
		this.name = name;
		this.pattern = pattern;
    }

    
    public ImapIdleCommand(CompletableRequest request, Iterable<String> names) {
		super(StringDecoder.decode(new byte[]{}), request);

        // A null names becomes an empty list, so buildArgs returns "" instead of falling through
        // to the name branch.
        if (names == null) {
            this.names = new List<>();
        } else {
            this.names = names;
        }
    }

    @Override
    public String buildArgs() {
        String result;

        // Names are joined with commas, for example ["a", "b"] gives "a,b".
        if (this.names != null) {
            result = "";

            for (String item : this.names) {
                if (result.length() > 0) {
					result = result + ",";
                }

				result = result + item;
            }

            return result;
        }

        // A name with no pattern is returned as is; otherwise name and pattern are formatted
        // together.
        if ((this.name != null) && (this.pattern == null)) {
            return this.name;
        }

		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{
                this.name, this.pattern});
    }

    @Override
    public void processResponse() {
		super.processResponse();
        // Clears the session's pending flag once base processing has finished.
        getSession().setPending(false);
    }

    @Override
    public IAsyncResult beginInvoke(AsyncCallback callback) {
        // When the session is not ready the command completes at once and returns itself as the
        // async result, without sending anything.
        if (getSession().isReady()) {
            return super.beginInvoke(callback);
        }

        this.complete();
        return this;
    }

    @Override
    public IAsyncResult beginExecute(AsyncCallback callback, Object state) {
        // Same short path as beginInvoke when the session is not ready.
        if (getSession().isReady()) {
            return super.beginExecute(callback, state);
        }
        this.complete();
        return this;
    }

}
