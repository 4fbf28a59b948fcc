package com.aspose.email.internal.net;

import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.system.NetworkCredential;

import java.util.ArrayList;
import java.util.List;

/**
 * Credentials stored by address prefix and authentication type. The default credentials
 * (those of the signed-in user of the platform) are an empty cache: Java has none to offer.
 */
public class CredentialCache {
    /**
     * One shared instance: credentials added to it are seen by every caller of
     * getDefaultCredentials.
     */
    private static final CredentialCache DEFAULT = new CredentialCache();

    private final List<Object[]> entries = new ArrayList<Object[]>();

    public static CredentialCache getDefaultCredentials() {
        return DEFAULT;
    }

    public synchronized void add(Uri uriPrefix, String authenticationType, NetworkCredential credential) {
        entries.add(new Object[]{uriPrefix.toString(), authenticationType, credential});
    }

    /**
     * The credential whose prefix is the longest that starts the address, for the
     * authentication type (compared without case); null when none.
     */
    public synchronized NetworkCredential getCredential(Uri uri, String authenticationType) {
        String address = uri.toString();
        NetworkCredential best = null;
        int bestLength = -1;
        for (Object[] e : entries) {
            String prefix = (String) e[0];
            if (address.startsWith(prefix) && ((String) e[1]).equalsIgnoreCase(authenticationType) && prefix.length() > bestLength) {
                best = (NetworkCredential) e[2];
                bestLength = prefix.length();
            }
        }
        return best;
    }
}
