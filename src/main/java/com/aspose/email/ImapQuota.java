package com.aspose.email;

/**
 * Represents a quota of an IMAP quota root: a resource, how much of it is used and its limit
 * (RFC 2087).
 */
public final class ImapQuota {
    private final String quotaRootName;

    private final String resourceName;

    /**
     * Usage and limit are the server's numbers. Their unit depends on the resource; under RFC
     * 2087, STORAGE counts units of 1024 octets.
     */
    private final long usage;

    private final long limit;

    /**
     * The values are not checked, so usage may exceed the limit.
     */
    ImapQuota(String quotaRootName, String resourceName, long usage, long limit) {
        this.quotaRootName = quotaRootName;
        this.resourceName = resourceName;
        this.usage = usage;
        this.limit = limit;
    }

    /**
     * Gets the name of the quota root the quota belongs to.
     */
    public final String getQuotaRootName() {
        return quotaRootName;
    }

    /**
     * Gets the name of the resource (for example STORAGE or MESSAGE).
     */
    public final String getResourceName() {
        return resourceName;
    }

    /**
     * Gets the current usage of the resource.
     */
    public final long getUsage() {
        return usage;
    }

    /**
     * Gets the limit of the resource.
     */
    public final long getLimit() {
        return limit;
    }
}
