package com.spire.pdf.packages;

/**
 * A network end point given by an IP address and a port.
 */
public class AddressedPayload extends PayloadBase {
    private final IpAddress address;
    private final int port;

    public AddressedPayload(IpAddress address, int port) {
        if (address == null) {
            throw new IllegalArgumentException();
        }
        if (port < 0 || port > 0xFFFF) {
            throw new IllegalArgumentException(String.valueOf(port));
        }
        this.address = address;
        this.port = port;
    }

    /** The IP address. */
    public IpAddress getPayload() {
        return this.address;
    }

    public int getPort() {
        return this.port;
    }

    @Override
    public int getSize() {
        return this.address.getAddressFamily();
    }

    /**
     * The end point written in a socket address: the port (high byte first) at 2, then the IPv4
     * address at 4 (low byte first), or the IPv6 address at 8 and its scope at 24.
     */
    @Override
    public ControlMessage getResult() {
        ControlMessage message;
        if (this.address.getAddressFamily() == 23) {
            message = new ControlMessage(23, 28);
            message.setByte(2, (byte) (this.port >> 8));
            message.setByte(3, (byte) this.port);
            byte[] bytes = this.address.getBytes();
            for (int i = 0; i < 16; i++) {
                message.setByte(8 + i, bytes[i]);
            }
            long scope = this.address.getScopeId();
            for (int i = 0; i < 4; i++) {
                message.setByte(24 + i, (byte) (scope >> (8 * i)));
            }
        } else {
            message = new ControlMessage(2, 16);
            message.setByte(2, (byte) (this.port >> 8));
            message.setByte(3, (byte) this.port);
            long value = this.address.getIpv4Value();
            for (int i = 0; i < 4; i++) {
                message.setByte(4 + i, (byte) (value >> (8 * i)));
            }
        }
        return message;
    }

    /** The end point read from a socket address of this end point's family, or null when it is too short. */
    @Override
    public PayloadBase withResult(ControlMessage message) {
        if (message == null) {
            throw new IllegalArgumentException();
        }
        int family = message.getUnsignedShort();
        if (family != this.getSize()) {
            throw new IllegalArgumentException(String.valueOf(family));
        }
        int port = ((message.getByte(2) & 0xFF) << 8) | (message.getByte(3) & 0xFF);
        if (family == 23) {
            if (message.size() < 28) {
                return null;
            }
            byte[] bytes = new byte[16];
            for (int i = 0; i < 16; i++) {
                bytes[i] = message.getByte(8 + i);
            }
            long scope = 0;
            for (int i = 0; i < 4; i++) {
                scope |= (long) (message.getByte(24 + i) & 0xFF) << (8 * i);
            }
            return new AddressedPayload(new IpAddress(bytes, scope), port);
        }
        if (message.size() < 8) {
            return null;
        }
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (long) (message.getByte(4 + i) & 0xFF) << (8 * i);
        }
        return new AddressedPayload(new IpAddress(value), port);
    }
}
