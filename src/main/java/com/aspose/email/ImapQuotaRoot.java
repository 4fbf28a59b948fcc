package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;

/**
 * Represents an IMAP quota root of a mailbox, with its quotas (RFC 2087).
 */
public final class ImapQuotaRoot {
    private final String mailboxName;

    private final String quotaRootName;

    /**
     * Quotas are kept in the order they were given.
     */
    private final List<ImapQuota> quotas = new List<ImapQuota>();

    ImapQuotaRoot(String mailboxName, String quotaRootName) {
        this.mailboxName = mailboxName;
        this.quotaRootName = quotaRootName;
    }

    ImapQuotaRoot(String mailboxName, String quotaRootName, IGenericEnumerable<ImapQuota> quotas) {
        this(mailboxName, quotaRootName);
        // Null quotas leave the root with an empty list.
        if (quotas != null) {
            for (ImapQuota quota : quotas) {
                this.quotas.addItem(quota);
            }
        }
    }

    /**
     * Gets the name of the mailbox.
     */
    public final String getMailboxName() {
        return mailboxName;
    }

    /**
     * Gets the name of the quota root.
     */
    public final String getQuotaRootName() {
        return quotaRootName;
    }

    /**
     * Gets the quotas of the quota root.
     */
    public final ImapQuota[] getQuotas() {
        // Returns a new array on each call, so changing it does not touch the root's quotas.
        return quotas.toArray(new ImapQuota[0]);
    }
}
