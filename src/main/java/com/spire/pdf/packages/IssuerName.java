package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

/**
 * The distinguished name of an issuer, held by the JDK; two names match when their relative
 * distinguished names are equal, in the same order or, when order is not asked for, in any order.
 */
public class IssuerName
{
    private final X500Principal principal;

    public IssuerName(X500Principal principal)
    {
        this.principal = principal;
    }

    /**
     * A null other never matches. In order, X500Principal.equals compares the canonical forms.
     */
    public boolean matches(IssuerName other, boolean inOrder)
    {
        if (other == null)
        {
            return false;
        }
        if (inOrder)
        {
            return this.principal.equals(other.principal);
        }
        List<Rdn> mine = rdns(this.principal);
        List<Rdn> theirs = rdns(other.principal);
        if (mine.size() != theirs.size())
        {
            return false;
        }
        // Each RDN removes one equal RDN from the other list, so a duplicate must appear as many
        // times on both sides.
        for (Rdn rdn : mine)
        {
            if (!theirs.remove(rdn))
            {
                return false;
            }
        }
        return true;
    }

    private static List<Rdn> rdns(X500Principal principal)
    {
        try
        {
            // The copy is needed because LdapName.getRdns returns an unmodifiable list and matches
            // removes from it.
            return new ArrayList<Rdn>(new LdapName(principal.getName(X500Principal.RFC2253)).getRdns());
        }
        catch (InvalidNameException e)
        {
            // The parse failure is rethrown unchecked with the same message.
            throw new IllegalArgumentException(e.getMessage());
        }
    }
}
