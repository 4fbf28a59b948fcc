/*
 * Adapts a java.net.Socket to the StreamCodec interface, reporting status through a one-element
 * errorCode array instead of exceptions. A caller binds with flushBuffer, connects with
 * resetBuffer, sends with peekBytes or encodeChunk, receives with readChunk or decodeInto, shuts
 * down with setPosition and closes with skipBytes. writeBlock and writeObjects set and read socket
 * options keyed by a level and a name number. The socket field is the only state and goes null
 * after skipBytes, so every later call that checks it reports an error. The asynchronous methods
 * return null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.channels.Selector;

// Error codes follow the Winsock numbering (e.g. 10057: not connected, 10022: invalid argument).
public class TcpSocketDriver implements StreamCodec
{

	private Socket socket;

	/**
	 * The socket may be null; most methods then report 10022 or 10057.
	 */
	public TcpSocketDriver(Socket socket)
	{
		this.socket = socket;
	}

	/**
	 * Duplication is not offered: the code is always 10022 and the result null.
	 */
	@Override
	public StreamCodec copyCodec(int[] errorCode) 
	{
		errorCode[0] = 10022;
		return null;
	}

	@Override
	public boolean isEmpty() 
	{
		return false;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	/**
	 * A how value of 0 shuts input, 1 shuts output and 2 shuts both; other values do nothing and
	 * leave code 0.
	 */
	@Override
	public void setPosition(int how, int[] errorCode)
	{
		errorCode[0] = 0;
		if (this.socket == null || !this.socket.isConnected()) 
		{
			errorCode[0] = 10057;
			return;
		}
		try {
			switch (how) {
			case 0:
				// The constant condition makes this run once: it just shuts input.
				while (true) {
					if (0 == 0) {
						this.socket.shutdownInput();
						return;
					}
				}
			case 1:
				this.socket.shutdownOutput();
				return;
			case 2:
				this.socket.shutdownInput();
				this.socket.shutdownOutput();
				return;
			default:
				return;
			}
		} catch (Exception e) {
			errorCode[0] = 10022;
		}
	}

	/**
	 * Returns the bytes readable from the input stream without blocking. Unlike reads, an
	 * unconnected socket returns 0 with code 0.
	 */
	@Override
	public int getOutputSize(int[] errorCode) 
	{
		errorCode[0] = 0;
		if (this.socket == null || !this.socket.isConnected()) {
			return 0;
		}
		try {
			return this.socket.getInputStream().available();
		} catch (Exception e) {
			errorCode[0] = 10054;
			return 0;
		}
	}

	@Override
	public boolean hasMore() 
	{
		throw new NotImplementedException();
	}

	/**
	 * The bytes go out through peekBytes; target and flags are ignored.
	 */
	@Override
	public int encodeChunk(byte[] buffer, int offset, int count, int flags, PayloadBase target, int[] errorCode)
	{
		return peekBytes(buffer, offset, count, flags, errorCode);
	}

	/**
	 * The bytes come in through readChunk; the sources are ignored.
	 */
	@Override
	public int decodeInto(byte[] buffer, int offset, int count, int flags, PayloadBase[] sources, int[] errorCode)
	{
		return readChunk(buffer, offset, count, flags, errorCode);
	}

	/**
	 * Connects to the host named by the payload's string form and its port. A wrong payload type
	 * gives 10044, a null socket 10022, an already connected one 10056, and a resolve or connect
	 * failure 10061.
	 */
	@Override
	public void resetBuffer(PayloadBase message, int[] errorCode) {
		errorCode[0] = 0;
		AddressedPayload payload = (AddressedPayload) VariantConverter.castTo(message, AddressedPayload.class);
		if (payload == null) {
			errorCode[0] = 10044;
		} else if (this.socket == null) {
			errorCode[0] = 10022;
		} else if (this.socket.isConnected()) {
			errorCode[0] = 10056;
		} else {
			try {
				SocketAddress endpoint = new InetSocketAddress(InetAddress.getByName(payload.getPayload().toString()), payload.getPort());
				this.socket.connect(endpoint);
			} catch (Exception e) {
				errorCode[0] = 10061;
			}
		}
	}

	/**
	 * Binds locally to the payload's address. An already bound or connected socket gives 10022; a
	 * resolve or bind failure gives 10048.
	 */
	@Override
	public void flushBuffer(PayloadBase message, int[] errorCode) {
		errorCode[0] = 0;
		AddressedPayload payload = (AddressedPayload) VariantConverter.castTo(message, AddressedPayload.class);
		if (payload == null) {
			errorCode[0] = 10044;
		} else if (this.socket == null || this.socket.isBound() || this.socket.isConnected()) {
			errorCode[0] = 10022;
		} else {
			try {
				SocketAddress endpoint = new InetSocketAddress(InetAddress.getByName(payload.getPayload().toString()), payload.getPort());
				this.socket.bind(endpoint);
			} catch (Exception e) {
				errorCode[0] = 10048;
			}
		}
	}

	/**
	 * Clearing the field makes later calls see a closed driver. If close throws, the field stays
	 * set and the code is 10022.
	 */
	@Override
	public void skipBytes(int[] errorCode) 
	{
		errorCode[0] = 0;
		try {
			if (this.socket == null) {
				return;
			}
			this.socket.close();
			this.socket = null;
		} catch (Exception e) {
			errorCode[0] = 10022;
		}
	}

	@Override
	public void skipStream(int value, int[] errorCode) 
	{
		errorCode[0] = 10022;
	}

	/**
	 * Only true is accepted, as a no-op.
	 */
	@Override
	public void setFlag(boolean flag, int[] errorCode) 
	{
		errorCode[0] = 0;
		if (!flag) 
		{
			throw new UnsupportedFeatureException();
		}
	}

	@Override
	public boolean tryDecode(int timeout, int mode, PdfDocumentRef documentRef, int[] errorCode)
	{
		errorCode[0] = 0;
		throw new NotSupportedException2();
	}

	/**
	 * Depends on the socket's string form, so the hash becomes -1 once skipBytes clears the
	 * socket.
	 */
	@Override
	public int hashCode() {
		return this.socket == null ? -1 : this.socket.toString().hashCode();
	}

	@Override
	public void readBlocks(int level, int name, byte[][] values, int[] errorCode)
	{
		errorCode[0] = -1;
		throw new NotSupportedException2();
	}

	/**
	 * Sets one socket option. A non-null rawValue throws after setting code -1.
	 */
	@Override
	public void writeBlock(int level, int name, Object value, byte[] rawValue, int intValue, int[] errorCode)
	{
		errorCode[0] = 0;
		if (rawValue != null) {
			errorCode[0] = -1;
			throw new NotSupportedException2();
		} else if (this.socket == null) {
			errorCode[0] = 10022;
		} else {
			// Level 0 accepts only name 1 (otherwise 10042); level 6 accepts only name 1
			// (otherwise 10022); level 17 always rejects; level 41 gives 10042. Other levels go to
			// the name switch unchecked.
			switch (level) {
			case 0:
				while (true) {
					if (0 == 0) {
						if (name != 1) {
							errorCode[0] = 10042;
							return;
						}
						break;
					}
				}
				break;
			case 6:
				if (name != 1) {
					errorCode[0] = 10022;
					return;
				}
				break;
			case 17:
				if (name == 1) {
					errorCode[0] = 10042;
					return;
				}
				errorCode[0] = 10022;
				return;
			case 41:
				errorCode[0] = 10042;
				return;
			}
			try {
				// Name 1 is TCP no-delay, 4 reuse-address, 8 keep-alive, 128 linger, 256
				// out-of-band inline, 4097 and 4098 the send and receive buffer sizes, 4102 the
				// read timeout, and -129 turns linger off.
				switch (name) {
				case 1:
					// A non-null value is cast to int, and nonzero means true. Otherwise intValue
					// is used: 0 gives false and anything else true, so a null value with intValue
					// 5 enables the option.
					boolean noDelay = true;
					TcpSocketDriver driver = this;
					if (value != null) {
						noDelay = VariantConverter.castNonNull(value, int.class).intValue() != 0;
					} else if (intValue == 0) {
						noDelay = false;
					}
					driver.socket.setTcpNoDelay(noDelay);
					return;
				case 4:
					boolean reuseAddress = true;
					TcpSocketDriver driver2 = this;
					if (value != null) {
						reuseAddress = VariantConverter.castNonNull(value, int.class).intValue() != 0;
					} else if (intValue == 0) {
						reuseAddress = false;
					}
					driver2.socket.setReuseAddress(reuseAddress);
					return;
				case 8:
					boolean keepAlive = true;
					TcpSocketDriver driver3 = this;
					if (value != null) {
						keepAlive = VariantConverter.castNonNull(value, int.class).intValue() != 0;
					} else if (intValue == 0) {
						keepAlive = false;
					}
					driver3.socket.setKeepAlive(keepAlive);
					return;
				case 128:
					// Only a LingerOption value is accepted; anything else gives 10022.
					LingerOption linger = (LingerOption) VariantConverter.castTo(value, LingerOption.class);
					if (linger != null) {
						this.socket.setSoLinger(linger.isEnabled(), linger.getLingerTime());
						return;
					}
					errorCode[0] = 10022;
					return;
				case 256:
					boolean oobInline = true;
					TcpSocketDriver driver4 = this;
					if (value != null) {
						oobInline = VariantConverter.castNonNull(value, int.class).intValue() != 0;
					} else if (intValue == 0) {
						oobInline = false;
					}
					driver4.socket.setOOBInline(oobInline);
					return;
				case 4097:
					// Numeric options take the cast value when it is present, otherwise intValue.
					this.socket.setSendBufferSize(value != null ? VariantConverter.castNonNull(value, int.class).intValue() : intValue);
					return;
				case 4098:
					this.socket.setReceiveBufferSize(value != null ? VariantConverter.castNonNull(value, int.class).intValue() : intValue);
					return;
				case 4102:
					this.socket.setSoTimeout(value != null ? VariantConverter.castNonNull(value, int.class).intValue() : intValue);
					return;
				case -129:
					this.socket.setSoLinger(false, 0);
					return;
				default:
					errorCode[0] = 10022;
					return;
				}
			} catch (Exception e) {
				// Any exception the setter throws is reported as 10022.
				errorCode[0] = 10022;
			}
		}
	}

	/**
	 * Reads one option into result[0] after the same level filtering as writeBlock. Clearing
	 * result[0] first leaves it null on every failure path.
	 */
	@Override
	public void writeObjects(int level, int name, Object[] result, int[] errorCode)
	{
		result[0] = null;
		errorCode[0] = 0;
		if (this.socket == null) {
			errorCode[0] = 10022;
		} else {
			switch (level) {
			case 0:
				while (true) {
					if (0 == 0) {
						if (name != 1) {
							errorCode[0] = 10042;
							return;
						}
						break;
					}
				}
				break;
			case 6:
				if (name != 1) {
					errorCode[0] = 10022;
					return;
				}
				break;
			case 17:
				if (name == 1) {
					errorCode[0] = 10042;
					return;
				}
				errorCode[0] = 10022;
				return;
			case 41:
				errorCode[0] = 10042;
				return;
			}
			try {
				switch (name) {
				case 1:
					// Boolean options come back as 1 or 0.
					result[0] = VariantConverter.cloneIfCopyable(this.socket.getTcpNoDelay() ? 1 : 0);
					return;
				case 4:
					result[0] = VariantConverter.cloneIfCopyable(this.socket.getReuseAddress() ? 1 : 0);
					return;
				case 8:
					result[0] = VariantConverter.cloneIfCopyable(this.socket.getKeepAlive() ? 1 : 0);
					return;
				case 128:
					// getSoLinger returns -1 when linger is off; that maps to LingerOption(false,
					// 0), while 5 gives LingerOption(true, 5).
					int soLinger = this.socket.getSoLinger();
					if (soLinger == -1) {
						soLinger = 0;
					}
					result[0] = new LingerOption(soLinger != 0, soLinger);
					return;
				case 256:
					result[0] = VariantConverter.cloneIfCopyable(this.socket.getOOBInline() ? 1 : 0);
					return;
				case 4097:
					result[0] = VariantConverter.cloneIfCopyable(this.socket.getSendBufferSize());
					return;
				case 4098:
					result[0] = VariantConverter.cloneIfCopyable(this.socket.getReceiveBufferSize());
					return;
				case 4102:
					result[0] = VariantConverter.cloneIfCopyable(this.socket.getSoTimeout());
					return;
				// Reports 1 when linger is off and 0 when it is on, the reverse of the linger
				// flag.
				case -129:
					while (true) {
						if (0 == 0) {
							int soLinger2 = this.socket.getSoLinger();
							if (soLinger2 == -1) {
								result[0] = VariantConverter.cloneIfCopyable(1);
								return;
							}
							result[0] = VariantConverter.cloneIfCopyable(0);
							return;
						}
					}
				default:
					errorCode[0] = 10022;
					return;
				}
			} catch (Exception e) {
				errorCode[0] = 10022;
				result[0] = null;
			}
		}
	}

	/**
	 * Reads up to count bytes at offset and ignores flags. End of stream (-1) is returned as 0,
	 * the same as a failed read, which also sets 10054.
	 */
	@Override
	public int readChunk(byte[] buffer, int offset, int count, int flags, int[] errorCode) 
	{
		errorCode[0] = 0;
		if (this.socket == null || !this.socket.isConnected()) {
			errorCode[0] = 10057;
			return 0;
		}
		int bytesRead = 0;
		try {
			int read = this.socket.getInputStream().read(ByteArrayPassThrough.identity(buffer), offset, count);
			bytesRead = read < 0 ? 0 : read;
		} catch (Exception e) {
			errorCode[0] = 10054;
		}
		return bytesRead;
	}

	@Override
	public int compareBytes(int code, byte[] input, byte[] output, int[] errorCode)
	{
		errorCode[0] = -1;
		throw new NotSupportedException2();
	}

	/**
	 * Despite the name, this writes: it sends all count bytes to the output stream and returns
	 * count, or 0 with 10054 on failure. Flags are ignored.
	 */
	@Override
	public int peekBytes(byte[] buffer, int offset, int count, int flags, int[] errorCode) 
	{
		errorCode[0] = 0;
		if (this.socket == null || !this.socket.isConnected()) {
			errorCode[0] = 10057;
			return 0;
		}
		try {
			this.socket.getOutputStream().write(ByteArrayPassThrough.identity(buffer), offset, count);
			return count;
		} catch (Exception e) {
			errorCode[0] = 10054;
			return 0;
		}
	}

	/**
	 * Returns the local endpoint, using the first entry resolved for the local host name. A null
	 * or unbound socket makes the lookup fail or return null, so the result is null with code 0.
	 */
	@Override
	public PayloadBase allocateBuffer(int[] errorCode)
	{
		errorCode[0] = 0;
		InetSocketAddress inetSocketAddress = null;
		try {
			inetSocketAddress = (InetSocketAddress) this.socket.getLocalSocketAddress();
		} catch (Exception e) {
		}
		if (inetSocketAddress == null || inetSocketAddress.getAddress() == null || inetSocketAddress.getPort() < 0)
		{
			return null;
		}
		FieldSpec hostEntry = DnsResolver.getHostEntry(inetSocketAddress.getHostName());
		return new AddressedPayload(hostEntry.getElements()[0], inetSocketAddress.getPort());
	}

	/**
	 * Returns the remote endpoint the same way. An unbound socket returns null with code 0; no
	 * remote address or port 0 gives 10057.
	 */
	@Override
	public PayloadBase createBuffer(int[] errorCode)
	{
		errorCode[0] = 0;
		if (this.socket == null || !this.socket.isBound()) {
			return null;
		}
		InetSocketAddress inetSocketAddress = null;
		try {
			inetSocketAddress = (InetSocketAddress) this.socket.getRemoteSocketAddress();
		} catch (Exception e) {
		}
		if (inetSocketAddress == null || inetSocketAddress.getAddress() == null || inetSocketAddress.getPort() <= 0) 
		{
			errorCode[0] = 10057;
			return null;
		}
		FieldSpec hostEntry = DnsResolver.getHostEntry(inetSocketAddress.getHostName());
		return new AddressedPayload(hostEntry.getElements()[0], inetSocketAddress.getPort());
	}

	/**
	 * The message is ignored; the same driver is returned.
	 */
	@Override
	public StreamCodec wrapBuffer(PayloadBase message)
	{
		return this;
	}

	@Override
	public void registerSelector(Selector selector, int mode, PdfDocumentRef documentRef, int[] errorCode) 
	{
		throw new NotImplementedException();
	}

	/**
	 * This method and the async variants below return null without touching errorCode or calling
	 * the callback.
	 */
	@Override
	public PdfFuture openStream(IGenericList<BufferSegment<Byte>> segments, int flags, int[] errorCode,
							AsyncCallback2 callback, Object state) 
	{
		return null;
	}

	@Override
	public PdfFuture createStream(IGenericList<BufferSegment<Byte>> segments, int flags, int[] errorCode,
			AsyncCallback2 callback, Object state) 
	{
		return null;
	}

	@Override
	public PdfFuture openOutputStream(byte[] buffer, int offset, int count, int flags, int[] errorCode,
			AsyncCallback2 callback, Object state)
	{
		return null;
	}

	@Override
	public PdfFuture openBufferedStream(byte[] buffer, int offset, int count, int flags, int[] errorCode,
			AsyncCallback2 callback, Object state) 
	{
		return null;
	}

	@Override
	public PdfFuture openRecord(PdfDocumentRef documentRef, int flags, AsyncCallback2 callback, Object state)
	{
		return null;
	}

	/**
	 * Neither header method touches the operation or errorCode; both return 0.
	 */
	@Override
	public int readHeader(PdfFuture operation, int[] errorCode) 
	{
		return 0;
	}

	@Override
	public int writeHeader(PdfFuture operation, int[] errorCode) 
	{
		return 0;
	}

	@Override
	public PdfDocumentRef takeSegments(byte[][] buffers, int[] errorCode, PdfFuture operation)
	{
		return null;
	}
}
