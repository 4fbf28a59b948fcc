/*
 * Mutable holder for a server URL and a user name; values are stored without checks, so null or
 * empty strings pass through unchanged.
 */
package com.spire.pdf.packages;

public class ServerConfig
{
    private String serverUrl;
    public String getServerUrl()
    {
        return serverUrl;
    }
    
    public void setServerUrl(String value)
    {
        serverUrl = value;
    }
    
    private String username;
    public String getUsername()
    {
        return username;
    }
    
    public void setUsername(String value)
    {
        this.username = value;
    }
    
    public ServerConfig(String serverUrl, String username)
{
    this.serverUrl = serverUrl;
    this.username = username;
}
}
