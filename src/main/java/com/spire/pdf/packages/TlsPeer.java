/*
 * Declares what a TLS handshake calls on one peer, extending PeerBase. The setters and notify
 * methods pass in the protocol version, cipher suites, supported groups, extensions, server names
 * and alerts. The getters supply credentials, the chosen cipher suite, cipher, compression, key
 * exchange, extensions and server credentials. Every method except setVersion may throw
 * IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public abstract interface TlsPeer extends PeerBase
{
	void setVersion(ProtocolVersion protocolVersion);

	LengthPrefixedData getCredentials() throws IOException;

	void notifyCipherSuites(short[] cipherSuites) throws IOException;

	void setExtensions(CipherSpec2 clientExtensions) throws IOException;

	CipherSpec2 getExtensions() throws IOException;

	int getCipherSuite() throws IOException;

	void setSupportedGroups(int[] list) throws IOException;

	ElementSupplier getKeyExchange() throws IOException;

	void setServerNames(Vector server_name_list) throws IOException;

	Hashtable getClientExtensions() throws IOException;

	void setClientExtensions(Hashtable clientExtensions) throws IOException;

	OutputStreamFilter getCompression() throws IOException;

	CipherSuite getCipher() throws IOException;

	short getCompressionMethod() throws IOException;

	void notifyAlert(Writable alert) throws IOException;

	Vector getServerNames() throws IOException;

	ServerCredentials getServerCredentials() throws IOException;
}
