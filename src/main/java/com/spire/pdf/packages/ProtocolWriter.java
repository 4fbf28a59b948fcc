package com.spire.pdf.packages;

/** 
 <summary> 
 The record protocol of the server side of a secure connection: passes the client's handshake 
 messages to their message classes and makes the server's (RFC 2246, 7.4). 
 </summary> 
*/
public class ProtocolWriter extends ProcessorBase
{
	public ProtocolWriter(StreamBase innerStream, CertificateChain context)
	{
		super(innerStream, context);
	}

	/** A receive of one record, run on a pool thread. */
	private final class ReceiveOperation extends AsyncOperation
	{
		private final StreamBase record;

		private AsyncResult call;

		ReceiveOperation(StreamBase record)
		{
			this.record = record;
		}

		@Override
		public void onInvoke(Object sender, EventArgs e)
		{
			// Runs on the pool thread; the result waits in the operation until writeHeader ends
			// it.
			setResult(readMessage(record));
		}
	}

	/** 
	 <summary> 
	 Begins to receive a record from the stream. 
	 </summary> 
	*/
	public AsyncOperation beginSignature(StreamBase record, AsyncCallback2 callback, Object userState)
	{
		ReceiveOperation operation = new ReceiveOperation(record);
		// The call handle is kept on the operation so that writeHeader can end the same call.
		operation.call = operation.beginInvoke(this, null, callback, userState);
		return operation;
	}

	/** 
	 <summary> 
	 Ends a receive begun by beginSignature; returns the record's content. 
	 </summary> 
	*/
	public byte[] writeHeader(AsyncOperation operation)
	{
		// Only operations made by beginSignature may be passed; any other fails the cast.
		ReceiveOperation receive = (ReceiveOperation)operation;
		// The stored call is ended before the result is read.
		receive.endInvoke(receive.call);
		return (byte[])receive.getResult();
	}

	@Override
	public void process(ByteStream3 handMsg)
	{
		// The handshake header is one type byte followed by a 24-bit body length (RFC 2246, 7.4).
		byte handshakeType = (byte)handMsg.readByte();
		int length = handMsg.readMedium();
		byte[] data = handMsg.readBytes(length);
		// An unknown type ends in a fatal unexpected_message alert before anything is processed.
		CipherStateBase message = createClientHandshakeMessage(handshakeType, data);
		message.process();
		// The order is process, then record the type, then update.
		context.setAlgorithmId(handshakeType);
		message.update();
		// Writes the header and body unchanged to the context's byte stream, only after the
		// message is handled; a message that throws is never appended.
		context.getByteStream().writeByte(handshakeType);
		context.getByteStream().writeMedium(length);
		context.getByteStream().write(data, 0, data.length);
	}

	private CipherStateBase createClientHandshakeMessage(byte type, byte[] data)
	{
		// Client messages are 1 client_hello, 16 client_key_exchange and 20 finished (RFC 2246).
		switch (type)
		{
			case 1:
				return new ChunkedKeyReader(context, data);
			case 16:
				return new CertificateSigningAction(context, data);
			case 20:
				return new PasswordHashValidator(context, data);
			default:
				throw new ProtocolAlertException((short)10);
		}
	}

	@Override
	public CipherStateBase createBlock(byte type)
	{
		// Server messages made here are 13 certificate_request and 14 server_hello_done.
		switch (type)
		{
			case 13:
				return new ContentStreamWriter2(context);
			case 14:
				return new ChartLabel(context);
			default:
				// Unlike a client message, an unknown type here throws InvalidOperationError, not
				// an alert.
				throw new InvalidOperationError("Unknown server handshake message type: " + type);
		}
	}
}
