package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;

class ImapIdleCommand extends ImapCommand {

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

        if (names == null) {
            this.names = new List<>();
        } else {
            this.names = names;
        }
    }

    @Override
    public String buildArgs() {
        String result;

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

        if ((this.name != null) && (this.pattern == null)) {
            return this.name;
        }

		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{
                this.name, this.pattern});
    }

    @Override
    public void processResponse() {
		super.processResponse();
        getSession().setPending(false);
    }

    @Override
    public IAsyncResult beginInvoke(AsyncCallback callback) {
        if (getSession().isReady()) {
            return super.beginInvoke(callback);
        }

        this.complete();
        return this;
    }

    @Override
    public IAsyncResult beginExecute(AsyncCallback callback, Object state) {
        if (getSession().isReady()) {
            return super.beginExecute(callback, state);
        }
        this.complete();
        return this;
    }
}
