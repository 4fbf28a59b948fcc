package com.spire.pdf.packages;

/**
 * A network end point, the address of one side of a connection. A subclass gives its address
 * family (getSize: 2 for IPv4, 23 for IPv6), writes itself as a socket address (getResult), and
 * builds an end point of its own kind from one (withResult).
 */
public abstract class PayloadBase {

    /** The address family of the end point. */
    public abstract int getSize();

    /** An end point of this kind read from the socket address in message. */
    public abstract PayloadBase withResult(ControlMessage message);

    /** The end point written as a socket address. */
    public abstract ControlMessage getResult();
}
