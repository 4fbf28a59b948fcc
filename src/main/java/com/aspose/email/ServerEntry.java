/*
 * Mutable holder of one server's connection settings. Setters are package-private, so only package
 * code fills it in, while most values are read through public getters.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.TimeSpan;

class ServerEntry extends BaseObject {

    private String name;
    private String description;
    private int port;
    /**
     * Starts as a fresh instance that setTimeout overwrites in place rather than replacing.
     */
    private TimeSpan timeout = new TimeSpan();
    private int retries;

    public final String getName() {
        return name;
    }

    final void setName(String value) {
        name = value;
    }

    private String host;

    final void setDescription(String value) {
        description = value;
    
    }

    final void setPort(int value) {
        port = value;
    }

    public final TimeSpan getTimeout() {
        return timeout;
    }

    final void setTimeout(TimeSpan value) {
        // Copies the value into the existing timeout instead of keeping the caller's reference, so
        // later changes to that TimeSpan do not reach this entry; a null value throws here.
        value.CloneTo(timeout);
    }

    public final String getHost() {
        return host;
    }

    final void setHost(String value) {
        host = value;
    }

    public final int getRetries() {
        return retries;
    }

    final void setRetries(int value) {
        retries = value;
    }

    private int priority;

    public final int getPriority() {
        return priority;
    }

    final void setPriority(int value) {
        priority = value;
    }

    private int attempts;

    public final int getAttempts() {
        return attempts;
    }

    final void setAttempts(int value) {
        attempts = value;
    }

    @Override
    public String toString() {
        // Passes retries, priority, attempts, the base string, a copy of the timeout and the host
        // as the format arguments, in that order.
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { getRetries(),
                getPriority(), getAttempts(), super.toString(), (Object)getTimeout().Clone(), getHost() });
    }
}
