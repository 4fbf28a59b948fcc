package com.spire.pdf.packages;

/** 
 <summary> 
 The record protocol of a secure connection (RFC 2246, 6): reads records from the inner stream, 
 decrypts and checks them with the read parameters and processes alerts, change cipher spec and 
 handshake messages; writes handshake messages, alerts and change cipher spec as records, encrypted 
 once the write parameters are set. The client and the server side each process the other's 
 handshake messages and make their own. 
 </summary> 
*/
public abstract class ProcessorBase
{
	/** Record content types. */
	public static final byte CHANGE_CIPHER_SPEC = 20;
	public static final byte ALERT = 21;
	public static final byte HANDSHAKE = 22;
	public static final byte APPLICATION_DATA = 23;

	protected StreamBase innerStream;

	protected PdfSecurityContext context;

	public ProcessorBase(StreamBase innerStream, PdfSecurityContext context)
	{
		this.innerStream = innerStream;
		this.context = context;
	}

	/** Processes one handshake message read from the record. */
	public abstract void process(ByteStream3 handMsg);

	/** This side's handshake message of the given type, to be sent. */
	public abstract CipherStateBase createBlock(byte handshakeType);

	private boolean isClient()
	{
		return context instanceof PdfSignature2;
	}

	/** 
	 <summary> 
	 Receives one record and processes it; returns its content, or null at the end of the stream. 
	 </summary> 
	*/
	public byte[] readMessage(StreamBase record)
	{
		// -1 means the stream ended before a record began.
		int type = record.readByte();
		if (type == -1)
		{
			return null;
		}
		// Header after the type byte: two version bytes, then a two-byte length, both big-endian.
		byte[] header = new byte[4];
		// A stream that ends part-way through a header or fragment reads as the end of the stream,
		// not as an error.
		if (readFully(record, header) < header.length)
		{
			return null;
		}
		short protocol = (short)(((header[0] & 0xFF) << 8) | (header[1] & 0xFF));
		int length = ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
		// a fragment holds at most 2^14 bytes, plus 2048 for the cipher's expansion
		if (length > PdfSecurityContext.MAX_BLOCK_SIZE + 2048)
		{
			throw new ProtocolAlertException((short)22);
		}
		// The version is checked only once the context is ready.
		if (context.isReady() && protocol != context.getSecurityVersion())
		{
			throw new ProtocolAlertException((short)70);
		}
		byte[] buffer = new byte[length];
		if (readFully(record, buffer) < length)
		{
			return null;
		}
		byte contentType = (byte)type;
		// A two-byte alert is taken as it stands, even after the read parameters are set.
		if (!(contentType == ALERT && length == 2)
				&& context.getActiveSignature() != null && context.getActiveSignature().getKey() != null)
		{
			buffer = decryptRecordFragment(contentType, buffer);
		}
		switch (contentType)
		{
			case ALERT:
				processAlert(buffer[0], buffer[1]);
				break;
			case CHANGE_CIPHER_SPEC:
				// reset the read sequence number; the negotiated parameters become the read ones
				context.setTimestamp(0);
				// The client and the server move the new parameters into the read slot by
				// different calls.
				if (isClient())
				{
					context.rotateSignature(true);
				}
				else
				{
					context.swapSignatureSlots(false);
				}
				break;
			case APPLICATION_DATA:
				break;
			case HANDSHAKE:
				ByteStream3 message = new ByteStream3(buffer);
				// One record may carry several handshake messages; each call to process must
				// consume at least one, or this loop never ends.
				while (!message.isAtEnd())
				{
					process(message);
				}
				break;
			default:
				throw new ProtocolAlertException((short)10);
		}
		// The content after decryption; for an alert, only a non-fatal one reaches this point.
		return buffer;
	}

	/** 
	 <summary> 
	 Sends an alert: a warning for close_notify, otherwise fatal. 
	 </summary> 
	*/
	public void writeByte(byte description)
	{
		// Description 0 is sent at level 1; every other description is sent at level 2.
		applyMarker((byte)(description == 0 ? 1 : 2), description);
	}

	/** Sends an alert of the given level. */
	public void applyMarker(byte level, byte description)
	{
		sendRecord(ALERT, new byte[] { level, description });
	}

	/** 
	 <summary> 
	 Makes this side's handshake message of the given type, and sends it. 
	 </summary> 
	*/
	public void writeFlag(byte handshakeType)
	{
		// Order: build the message, send it, then update state, then record its type in the
		// context.
		CipherStateBase message = createBlock(handshakeType);
		message.process();
		sendRecord(message.getContentType(), message.encodeMessage());
		message.update();
		context.setAlgorithmId(handshakeType);
	}

	/** 
	 <summary> 
	 Sends the change cipher spec message; from then on records are written with the negotiated parameters. 
	 </summary> 
	*/
	public void endMessage()
	{
		sendRecord(CHANGE_CIPHER_SPEC, new byte[] { 1 });
		// reset the write sequence number
		context.setCreationTime(0);
		if (isClient())
		{
			context.swapSignatureSlots(true);
		}
		else
		{
			context.rotateSignature(false);
		}
	}

	private void processAlert(byte level, byte description)
	{
		if (level == 2)
		{
			throw new ProtocolAlertException(description, "Fatal alert: " + description);
		}
	}

	/** Writes the content as records of at most 2^14 bytes each, encrypted once the write parameters are set. */
	public void sendRecord(byte contentType, byte[] content)
	{
		int offset = 0;
		// A do-while, so empty content still goes out as one empty record.
		do
		{
			// Content of 2.5 × MAX_BLOCK_SIZE goes out as three records, the last one half full.
			int count = Math.min(content.length - offset, PdfSecurityContext.MAX_BLOCK_SIZE);
			byte[] fragment = new byte[count];
			System.arraycopy(content, offset, fragment, 0, count);
			// Writes use the standby slot's key; reads use the active slot's key.
			if (context.getStandbySignature() != null && context.getStandbySignature().getKey() != null)
			{
				fragment = encryptRecordFragment(contentType, fragment);
			}
			short protocol = context.getSecurityVersion();
			byte[] record = new byte[5 + fragment.length];
			record[0] = contentType;
			record[1] = (byte)(protocol >> 8);
			record[2] = (byte)protocol;
			record[3] = (byte)(fragment.length >> 8);
			record[4] = (byte)fragment.length;
			System.arraycopy(fragment, 0, record, 5, fragment.length);
			innerStream.write(record, 0, record.length);
			offset += count;
		}
		while (offset < content.length);
		innerStream.flush();
	}

	private byte[] encryptRecordFragment(byte contentType, byte[] fragment)
	{
		CipherSpec3 cipher = context.getStandbySignature().getKey();
		byte[] mac = isClient()
				? cipher.computeClientRecordMac(contentType, fragment)
				: cipher.computeServerRecordMac(contentType, fragment);
		byte[] record = cipher.encryptRecord(fragment, mac);
		// The write sequence number advances once per encrypted fragment.
		context.setCreationTime(context.getCreationTime() + 1);
		return record;
	}

	private byte[] decryptRecordFragment(byte contentType, byte[] fragment)
	{
		CipherSpec3 cipher = context.getActiveSignature().getKey();
		byte[][] decrypted;
		try
		{
			decrypted = cipher.decryptRecord(fragment);
		}
		catch (RuntimeException e)
		{
			// Only the server sends an alert before rethrowing.
			if (!isClient())
			{
				writeByte((byte)21);
			}
			throw e;
		}
		// Checked with the peer's MAC, the opposite side from encryptRecordFragment.
		byte[] mac = isClient()
				? cipher.computeServerRecordMac(contentType, decrypted[0])
				: cipher.computeClientRecordMac(contentType, decrypted[0]);
		if (!CipherStateBase.checkHash(mac, decrypted[1]))
		{
			throw new ProtocolAlertException((short)20);
		}
		// The read sequence number advances only after the MAC matches.
		context.setTimestamp(context.getTimestamp() + 1);
		return decrypted[0];
	}

	private static int readFully(StreamBase stream, byte[] buffer)
	{
		int done = 0;
		while (done < buffer.length)
		{
			int n = stream.read(buffer, done, buffer.length - done);
			// A read that returns zero or -1 stops the loop, leaving the buffer short.
			if (n <= 0)
			{
				break;
			}
			done += n;
		}
		return done;
	}
}
