/*
 * Pairs an IpAddress with a port number and converts the pair to and from a ControlMessage whose
 * type code is the address family. withResult parses a message of family 2 or 23 into a new
 * instance, and getResult serializes this instance back using the same byte positions for both
 * directions. Both constructors go through setPort, so the port always stays in 0..65535.
 */
package com.spire.pdf.packages;

@ModeSet
public class AddressedPayload extends PayloadBase {

	/**
	 * withResult requires the incoming message's type to equal this value, so payload must be set
	 * before withResult is called.
	 */
	@Override
	public int getSize() {
		return payload.getAddressFamily();
	}

	/**
	 * Builds an instance from a message of type 2 (at least 8 bytes) or
	 * type 23 (at least 28 bytes); returns null for anything else.
	 */
	@Override
	public PayloadBase withResult(ControlMessage message) {
		if (message == null)
			throw new NullArgumentException(TextDecoder
					.xorDecode(""));
		// A type mismatch throws. Null is returned only when the type matches but is neither 2 nor
		// 23, or when the message is too short for its family.
		if (message.getUnsignedShort() != getSize())
			throw new ArgumentException2(StringHelper.concatAll(
					LiteralDecoder.decode(""),
					EnumBase.getName(PayloadType.class,
							getSize()),
					TextDecoder.xorDecode(""),
					EnumBase.getName(PayloadType.class,
							message.getUnsignedShort()),
					LiteralDecoder.decode("")));
		ControlMessage msg = message;
		int length = message.size();
		int type = message.getUnsignedShort();
		Object placeholder = null;
		switch (type) {
		case 2:
			// The loop body runs once: with 8 or more bytes it returns, and otherwise the break
			// leaves the loop and the method ends at return null.
			while (true) {
				if (0 == 0) {
					if (length >= 8) {
						// Port is big-endian in bytes 2 and 3, so bytes 0x1F and 0x90 give 0x1F90
						// = 8080.
						int portValue = (VariantConverter.toInt(
								msg.getByte(2), 6) << 8)
								+ VariantConverter
										.toInt(msg.getByte(3), 6);
						// The address is little-endian, with byte 4 lowest and byte 7 highest, and
						// is assembled as a long for the long constructor.
						long bits = (VariantConverter
								.toLongChecked(
										msg.getByte(7),
										6) << 24)
								+ (VariantConverter
										.toLongChecked(
												msg.getByte(6),
												6) << 16)
								+ (VariantConverter
										.toLongChecked(
												msg.getByte(5),
												6) << 8)
								+ VariantConverter
										.toLongChecked(
												msg.getByte(4),
												6);
						AddressedPayload created;
						AddressedPayload secureCreate = new AddressedPayload(
								bits, portValue);
						return created = secureCreate;
					}
					break;
				}
			}
			break;
		case 23:
			if (length >= 28) {
				int portValue = (VariantConverter
						.toInt(msg.getByte(2), 6) << 8)
						+ VariantConverter.toInt(
								msg.getByte(3), 6);
				// Bytes 24..27 are read little-endian and become the second IpAddress argument;
				// getResult writes getScopeId back into the same four bytes. Bytes 4..7 are not
				// read for this family.
				int stamp = VariantConverter
						.toInt(msg.getByte(24), 6)
						+ (VariantConverter.toInt(
								msg.getByte(25), 6) << 8)
						+ (VariantConverter.toInt(
								msg.getByte(26), 6) << 16)
						+ (VariantConverter.toInt(
								msg.getByte(27), 6) << 24);
				int[] words = new int[8];
				int k;
				// Bytes 8..23 hold eight 16-bit words, each big-endian; for example, slot 3 reads
				// byte 14 as the high half and byte 15 as the low half.
				for (int idx = k = 0; idx < 8; idx = k) {
					int slot = k;
					int value = VariantConverter
							.toUnsignedShortAsInt(
									(VariantConverter.toInt(
											msg.getByte(8
													+ slot
													* 2),
											6) << 8)
											+ VariantConverter
													.toInt(
															msg.getByte(8
																	+ k
																	* 2
																	+ 1),
															6),
									9);
					k++;
					words[slot] = value;
				}
				AddressedPayload created;
				AddressedPayload secureCreate = new AddressedPayload(
						new IpAddress(
								words,
								VariantConverter
										.toLongChecked(
												Integer
														.valueOf(stamp),
												9)),
						portValue);
				return created = secureCreate;
			}
			break;
		}
		return null;
	}

	@Override
	public ControlMessage getResult() {
		ControlMessage result = null;
		// Families other than 2 and 23 skip both cases and return null.
		switch (payload.getAddressFamily()) {
		case 2: {
			// The message is 16 bytes long, but this branch writes only bytes 2..7.
			ControlMessage msg = new ControlMessage(2, 16);
			ControlMessage msgRef = msg;
			msgRef.setByte(
					2,
					VariantConverter.toByteChecked(
							port >> 8 & 0xff, 9));
			msgRef.setByte(3, VariantConverter
					.toByteChecked(port & 0xff,
							9));
			// Address bytes go out low byte first at byte 4, matching the read in withResult:
			// 0x0A000001 writes 0x01, 0x00, 0x00, 0x0A to bytes 4..7.
			long payloadLong = payload
					.getIpv4Value();
			msg.setByte(
					4,
					VariantConverter.toByteChecked(payloadLong
							& VariantConverter.toLongChecked(
									255, 9), 11));
			msgRef.setByte(
					5,
					VariantConverter.toByteChecked(payloadLong >> 8
							& VariantConverter
									.toLongChecked(
											255,
											9),
							11));
			msg.setByte(
					6,
					VariantConverter.toByteChecked(payloadLong >> 16
							& VariantConverter
									.toLongChecked(
											255,
											9),
							11));
			msg.setByte(
					7,
					VariantConverter.toByteChecked(payloadLong >> 24
							& VariantConverter
									.toLongChecked(
											255,
											9),
							11));
			return msg;
		}
		case 23: {
			result = new ControlMessage(23, 28);
			result.setByte(
					2,
					VariantConverter.toByteChecked(
							port >> 8 & 0xff, 9));
			result.setByte(3, VariantConverter
					.toByteChecked(port & 0xff,
							9));
			// getBytes must supply at least 16 bytes; these fill bytes 8..23, which withResult
			// reads back as eight big-endian words. Bytes 4..7 are left unwritten.
			byte[] bytes = payload
					.getBytes();
			int k;
			for (int idx = k = 0; idx < 16; idx = k) {
				result.setByte(8 + k,
						bytes[k++]);
			}
			// The scope id is written little-endian into bytes 24..27, which is the order
			// withResult uses to read it.
			result.setByte(
					24,
					VariantConverter
							.toByteChecked(
									payload.getScopeId()
											& VariantConverter
													.toLongChecked(
															255,
															9),
									11));
			result.setByte(
					25,
					VariantConverter
							.toByteChecked(
									payload.getScopeId()
											>> 8
											& VariantConverter
													.toLongChecked(
															255,
															9),
									11));
			result.setByte(
					26,
					VariantConverter
							.toByteChecked(
									payload.getScopeId()
											>> 16
											& VariantConverter
													.toLongChecked(
															255,
															9),
									11));
			result.setByte(
					27,
					VariantConverter
							.toByteChecked(
									payload.getScopeId()
											>> 24
											& VariantConverter
													.toLongChecked(
															255,
															9),
									11));
			break;
		}
		}
		return result;
	}

	/**
	 * setPort checks against these same bounds, written there as literals.
	 */
	public static final int MIN_PORT = 0;

	public static final int MAX_PORT = 65535;

	private IpAddress payload;

	private int port;

	/**
	 * This constructor rejects a null address; setPayload itself does no such check.
	 */
	public AddressedPayload(IpAddress payload, int port) {
		if (payload == null)
			throw new NullArgumentException(
					LiteralDecoder.decode(""));
		setPayload(payload);
		setPort(port);
	}

	public IpAddress getPayload() {
		return payload;
	}

	public void setPayload(IpAddress payload) {
		this.payload = payload;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		// The range check is inclusive, so both 0 and 65535 are accepted.
		if (port < 0 || port > 65535)
			throw new ArgumentOutOfRangeException2(
					TextDecoder.xorDecode(""));
		this.port = port;
	}

	/**
	 * withResult uses this constructor for family 2, wrapping the decoded numeric address in a new
	 * IpAddress.
	 */
	public AddressedPayload(long value, int port) {
		setPayload(new IpAddress(value));
		setPort(port);
	}

	@Override
	public String toString() {
		return StringHelper.concatAll(payload.toString(),
				"",
				IntParser.toString(port));
	}

	@Override
	public boolean equals(Object other) {
		AddressedPayload that;
		// Only another AddressedPayload with the same port and an equal address compares equal;
		// hashCode combines the same two parts.
		if ((that = VariantConverter
				.castTo(
						other,
						AddressedPayload.class)) != null)
			if (that.port == port
					&& that.payload.equals(payload))
				return true;
		return false;
	}

	@Override
	public int hashCode() {
		return payload.hashCode() + port;
	}
}
