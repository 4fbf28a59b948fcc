/*
 * Describes a host network interface through an abstract API and builds instances from
 * java.net.NetworkInterface. listInterfaces wraps each interface that has an InetAddress in an
 * anonymous subclass holding that interface, and the other static methods start from that list.
 * The wrapper asks the live NetworkInterface on every call and turns most SocketExceptions into
 * fixed fallback values. getMacDescription, getRoutes and getPhysicalInfo throw
 * NotSupportedException2, as does getSpeed unless the interface is down. unmaskString is a
 * separate helper that undoes a mask of two alternating xor values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public abstract class NetworkInterfaceInfo {
	public abstract int getType();
	public abstract int getStatus();
	public abstract boolean supportsMulticast();
	public abstract String getDescription();
	public abstract String getDisplayName();
	public abstract PhysicalAddress getHardwareAddress();
	public abstract boolean hasAddressOfFamily(int family);
	public abstract NetworkInterface getNetworkInterface();
	public abstract boolean isVirtual();
	public abstract String getMacDescription();
	public abstract long getSpeed();
	public abstract LongRange getRoutes();
	public abstract ProtocolSpec getPhysicalInfo();
	
	public static NetworkInterfaceInfo[] listInterfaces() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			List<NetworkInterfaceInfo> list = new List<NetworkInterfaceInfo>();
			Iterator<NetworkInterface> it_interfaces = Collections.list(interfaces).iterator();
			while (it_interfaces.hasNext()) {
				NetworkInterface iface = it_interfaces.next();
				Enumeration<InetAddress> subInterfaces = iface.getInetAddresses();
				// Interfaces with no address are left out of the result.
				boolean hasAddress = subInterfaces.hasMoreElements();
				if (hasAddress) {
					list.add(new NetworkInterfaceInfo() {
						// Captures the current loop interface, so each wrapper keeps its own.
						public NetworkInterface networkInterface = iface;
						@Override
						public PhysicalAddress getHardwareAddress() {
							try {
								return new PhysicalAddress(networkInterface.getHardwareAddress());
							} catch (SocketException e) {
								e.printStackTrace();
								return null;
							}
						}
						@Override
						public boolean isVirtual() {
							return false;
						}
						@Override
						public int getType() {
							try {
								// The checks run in this order, so an interface that is both
								// point-to-point and loopback reports 23. A SocketException falls
								// through to 1.
								if (networkInterface.isPointToPoint())
									return 23;
								else if (networkInterface.isLoopback())
									return 24;
								else if (networkInterface.getName().startsWith(InterfaceStrings.decode("")))
									return 6;
								else return 1;
							} catch (SocketException e) {
								e.printStackTrace();
							}
							return 1;
						}
						@Override
						public boolean hasAddressOfFamily(int protocol) {
							// Takes a fresh enumeration on each call. Family 0 looks for an IPv4
							// address, 1 looks for an IPv6 address, and any other value returns
							// false.
							Enumeration<InetAddress> subInterfaces = networkInterface.getInetAddresses();
							switch (protocol) {
								case 0: {
									while (subInterfaces.hasMoreElements()) {
										InetAddress subInterface = subInterfaces.nextElement();
										if (subInterface instanceof Inet4Address) {
											return true;
										}
									}
									return false;
								}
								case 1: {
									while (subInterfaces.hasMoreElements()) {
										InetAddress subInterface = subInterfaces.nextElement();
										if (subInterface instanceof Inet6Address) {
											return true;
										}
									}
									return false;
								}
							}
							return false;
						}
						@Override
						public boolean supportsMulticast() {
							try {
								return networkInterface.supportsMulticast();
							} catch (SocketException e) {
								return false;
							}
						}
						@Override
						public String getDescription() {
							return networkInterface.getDisplayName();
						}
						@Override
						public String getMacDescription() {
							throw new NotSupportedException2(ColorMatrix.unscramble(""));
						}
						@Override
						public int getStatus() {
							// Returns 1 when the interface is up, and 4 when it is down or the
							// check fails.
							try {
								if (networkInterface.isUp())
									return 1;
								return 4;
							} catch (SocketException e) {
								e.printStackTrace();
							}
							return 4;
						}
						@Override
						public long getSpeed() {
							try {
								// Returns 0 only for a down interface. When the interface is up,
								// or isUp fails, it throws NotSupportedException2.
								if (!networkInterface.isUp()) {
									return 0L;
								}
							} catch (SocketException e) {
								e.printStackTrace();
							}
							throw new NotSupportedException2();
						}
						@Override
						public NetworkInterface getNetworkInterface() {
							return networkInterface;
						}
						@Override
						public String getDisplayName() {
							return networkInterface.getDisplayName();
						}
						@Override
						public LongRange getRoutes() {
							throw new NotSupportedException2();
						}
						@Override
						public ProtocolSpec getPhysicalInfo() {
							throw new NotSupportedException2();
						}
					});
				}
			}
			NetworkInterfaceInfo interfaceInfo[] = list.toArray( new NetworkInterfaceInfo[0]);
			return interfaceInfo;
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// Reached only after listing throws a SocketException, which is printed and replaced by
		// NetworkInformationException.
		throw new NetworkInformationException();
	}

	public static boolean hasActiveInterface() {
		// Returns true at the first interface that is up. A SocketException on any check returns
		// false at once, even if a later interface is up.
		NetworkInterfaceInfo[] interfaces = listInterfaces();
		for (int index = 0; index < interfaces.length; index++) {
			try {
				if (interfaces[index].getNetworkInterface().isUp())
					return true;
			} catch (SocketException e) {
				return false;
			}
		}
		return false;
	}
	
	public static int findIndex() {
		NetworkInterfaceInfo[] interfaces = listInterfaces();
		for (int index = 0; index < interfaces.length; index++) {
		}
		return -1;
	}
	
	/**
	 * Decodes a string masked with two alternating xor values, working from
	 * the last character to the first.
	 */
	static public String unmaskString(java.lang.String arg) {
		int mask2 = (2 << 3) ^ 4;
		int length = arg.length();
		char retvalArray[] = new char[length];
		int mask1 = (4 << 4) ^ ((2 << 2) ^ 1);
		// Walks from the last index down, xoring with mask0 and mask1 in turn, so the last
		// character always uses mask0. For length 3, indices 2, 1 and 0 take mask0, mask1 and
		// mask0.
		int index = length - 1;
		int mask0 = (5 << 3) ^ 2;
		while (index >= 0) {
			retvalArray[index] = (char) (arg.charAt(index) ^ mask0);
			index--;
			// For an odd length, stops after index 0 so index -1 is never read.
			if (index < 0) {
				break;
			}
			retvalArray[index] = (char) (arg.charAt(index) ^ mask1);
			index--;
		}
		return new String(retvalArray);
	}
}
