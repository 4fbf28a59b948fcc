/*
 * Holds a host name with its resolved addresses, as DnsResolver.getHostEntry fills it; both are
 * plain mutable properties with no checks.
 */
package com.aspose.email.internal.net;

/// <summary>
/// The addresses of a host (.NET System.Net.IPHostEntry).
/// </summary>
public class HostEntry {
    private String hostName;
    /**
     * Starts as an empty array, so a default-built entry has no addresses rather than null.
     */
    private ProxyAddress[] addressList = new ProxyAddress[0];

    public HostEntry() {
    }

    public HostEntry(String hostName, ProxyAddress[] addressList) {
        this.hostName = hostName;
        this.addressList = addressList;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        hostName = value;
    }

    public ProxyAddress[] getAddressList() {
        return addressList;
    }

    public void setAddressList(ProxyAddress[] value) {
        addressList = value;
    }
}
