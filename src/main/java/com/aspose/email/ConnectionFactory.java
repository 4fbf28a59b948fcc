/*
 * Authenticates with NTLM through the JDK's SASL framework, keeping one SaslClient per negotiation
 * in a table keyed by the caller's state object. The first createSession call for a key builds the
 * client and returns its initial response. Each later call decodes the server's Base64 challenge,
 * feeds it to that client, and returns the Base64 answer with a completion flag. reset drops and
 * disposes the client. setTargetHost must come before the first createSession, since the host is
 * read only when a client is built.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.Hashtable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.sasl.RealmCallback;
import javax.security.sasl.Sasl;
import javax.security.sasl.SaslClient;
import javax.security.sasl.SaslException;

/**
 * Integrated (SSPI) authentication with the NTLM mechanism, by the JDK's SASL client: a
 * negotiation of several challenges, kept per session.
 */
class ConnectionFactory implements CredentialProvider
{
    private static final String MECHANISM = "NTLM";

    /**
     * Maps each negotiation's state object to its live SaslClient; every read and write of it
     * happens inside a synchronized block on this table.
     */
    private final Hashtable sessions = new Hashtable();

    /**
     * Empty until set; a null value is stored as empty too.
     */
    private volatile String targetHost = "";

    /**
     * Sets the host the client authenticates to.
     */
    public final void setTargetHost(String value)
    {
        targetHost = value == null ? "" : value;
    }

    @Override
    public String getName()
    {
        return MECHANISM;
    }

    @Override
    public boolean isValid(NetworkCredential credential)
    {
        // Any non-null credential passes except an OAuth one.
        return credential != null && !(credential instanceof OAuthNetworkCredential);
    }

    @Override
    public NamedValue createSession(String challenge, NetworkCredential credential, Object state)
    {
        try
        {
            synchronized (sessions)
            {
                SaslClient client = (SaslClient) sessions.get_Item(state);
                if (client == null)
                {
                    // With no stored client and no credential there is nothing to start, so the
                    // caller gets null rather than an exception.
                    if (credential == null)
                    {
                        return null;
                    }

                    client = createClient(credential);
                    sessions.set_Item(state, client);
                    // When the mechanism has no initial response, the answer is an empty byte
                    // array; the false flag marks the exchange as unfinished.
                    byte[] initial = client.hasInitialResponse() ? client.evaluateChallenge(new byte[0]) : new byte[0];
                    return new NamedValue(Base64Utils.toBase64String(initial), false);
                }

                // A null or empty challenge is evaluated as zero bytes; otherwise the text is
                // trimmed before decoding, so surrounding whitespace does not break it.
                byte[] data = StringHelper.isNullOrEmpty(challenge) ? new byte[0]
                        : Base64Utils.fromBase64String(StringHelper.trim(challenge));
                byte[] response = client.evaluateChallenge(data);
                return new NamedValue(Base64Utils.toBase64String(response == null ? new byte[0] : response), client.isComplete());
            }
        }
        catch (SaslException e)
        {
            // Every SASL failure, whether from building the client or from evaluating a challenge,
            // surfaces as an AsposeException with the original as cause.
            throw new AsposeException("Authentication failed.", e);
        }
    }

    private SaslClient createClient(final NetworkCredential credential) throws SaslException
    {
        Map<String, Object> properties = new HashMap<String, Object>();
        String domain = credential.getDomain();
        if (!StringHelper.isNullOrEmpty(domain))
        {
            // Given to the SASL client as a property only when a domain is present.
            properties.put("com.sun.security.sasl.ntlm.domain", domain);
        }

        CallbackHandler handler = new CallbackHandler()
        {
            @Override
            public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException
            {
                for (Callback callback : callbacks)
                {
                    if (callback instanceof NameCallback)
                    {
                        ((NameCallback) callback).setName(credential.getUserName());
                    }
                    else if (callback instanceof PasswordCallback)
                    {
                        String password = credential.getPassword();
                        ((PasswordCallback) callback).setPassword(password == null ? new char[0] : password.toCharArray());
                    }
                    else if (callback instanceof RealmCallback)
                    {
                        String realm = credential.getDomain();
                        ((RealmCallback) callback).setText(realm == null ? "" : realm);
                    }
                    else
                    {
                        // Any other kind of callback is refused.
                        throw new UnsupportedCallbackException(callback);
                    }
                }
            }
        };

        // The protocol is fixed to smtp, and the server name is the target host as it stands at
        // this call.
        SaslClient client = Sasl.createSaslClient(new String[] {MECHANISM}, null, "smtp", targetHost, properties, handler);
        if (client == null)
        {
            throw new SaslException("The " + MECHANISM + " mechanism is not available.");
        }

        return client;
    }

    @Override
    public void reset(Object sessionObject)
    {
        synchronized (sessions)
        {
            SaslClient client = (SaslClient) sessions.get_Item(sessionObject);
            // Removed before disposing, so the key is freed even if dispose fails.
            sessions.removeItem(sessionObject);
            if (client != null)
            {
                try
                {
                    client.dispose();
                }
                catch (SaslException e)
                {
                    // The session is over either way.
                }
            }
        }
    }

    @Override
    public boolean isAvailable()
    {
        // True when at least one SASL client factory is registered with the JDK.
        return Sasl.getSaslClientFactories().hasMoreElements();
    }
}
