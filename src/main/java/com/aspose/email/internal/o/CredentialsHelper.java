/*
 * Holds an ordered list of HttpCookie objects that callers fill through add or the list
 * constructor, and read back by index, by count or by iteration.
 */
package com.aspose.email.internal.o;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/// <summary>
/// The cookies a server sent with a response (.NET System.Net.CookieCollection).
/// </summary>
public class CredentialsHelper implements Iterable<HttpCookie> {
    private final ArrayList<HttpCookie> cookies = new ArrayList<HttpCookie>();

    public CredentialsHelper() {
    }

    public CredentialsHelper(List<HttpCookie> cookies) {
        // The given cookies are copied into the internal list, so later changes to the passed list
        // do not show here; a null list throws NullPointerException.
        this.cookies.addAll(cookies);
    }

    public void add(HttpCookie cookie) {
        cookies.add(cookie);
    }

    public int size() {
        return cookies.size();
    }

    public int getCount() {
        // Gives the same number as size, from the same list.
        return cookies.size();
    }

    public HttpCookie get(int index) {
        return cookies.get(index);
    }

    public Iterator<HttpCookie> iterator() {
        return cookies.iterator();
    }
}
