package com.aspose.email.system;

/**
 * Credentials for password-based authentication: a user name, a password and a domain.
 */
public class NetworkCredential implements ICredentials {
    private String userName;
    private String password;
    private String domain;

    public NetworkCredential() {
        this("", "", "");
    }

    public NetworkCredential(String userName, String password) {
        this(userName, password, "");
    }

    public NetworkCredential(String userName, String password, String domain) {
        this.userName = userName;
        this.password = password;
        this.domain = domain;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String value) {
        userName = value;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getDomain() {
        return domain == null ? "" : domain;
    }

    public void setDomain(String value) {
        domain = value;
    }

    /**
     * Gets the credential for a resource and an authentication type: this one, whatever they are.
     *
     * @param uri      the resource
     * @param authType the authentication type
     * @return this credential
     */
    @Override
    public NetworkCredential getCredential(java.net.URI uri, String authType) {
        return this;
    }
}
