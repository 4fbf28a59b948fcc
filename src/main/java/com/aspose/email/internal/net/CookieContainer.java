package com.aspose.email.internal.net;

import java.net.CookieManager;
import java.net.CookiePolicy;

/// <summary>
/// The cookies a client keeps between its requests (.NET System.Net.CookieContainer).
/// </summary>
public class CookieContainer {
    /**
     * A null store means the default in-memory store; ACCEPT_ALL keeps cookies from any domain.
     */
    private final CookieManager manager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    public CookieContainer() {
    }

    public CookieManager getCookieManager() {
        return manager;
    }

    public int getCount() {
        return manager.getCookieStore().getCookies().size();
    }
}
