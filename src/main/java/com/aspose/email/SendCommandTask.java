/*
 * Sends one tagged command whose argument is the MD5 digest of keyPrefix followed by keyPart, with
 * each digest byte formatted in turn. The bytes sent carry the digest, while the text passed along
 * for logging carries a mask in its place. The task is marked completed whether or not sending
 * succeeds.
 */
package com.aspose.email;

import com.aspose.email.internal.cryptography.HashProvider;
import com.aspose.email.internal.cryptography.Md5HashProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UByteHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;

class SendCommandTask extends SingleResultCommand {

	private final String command;
	private final String keyPrefix;
	private final String keyPart;

	public SendCommandTask(CompletableRequest result, final String command, final String keyPart, final String keyPrefix) {
		super(zbit.a(new byte[]{}), result, null);

		this.command = command;
		this.keyPrefix = keyPrefix;
		this.keyPart = keyPart;
	}

	@Override
	public void sendCommand() {
		try {
			// The prefix comes first: prefix "ab" and part "cd" hash the text "abcd".
			String key = StringHelper.concat(new String[] { keyPrefix, keyPart });
			byte[] buffer = EncodingProvider.getInstance().getBytes(key);
			byte[] result = null;
			HashProvider decompressor = new Md5HashProvider();
			try {
				// The finally block disposes the hash provider even if computeHash throws.
				result = decompressor.computeHash(buffer);
			} finally {
				if (decompressor != null) {
					decompressor.dispose();
				}
			}

			TextBuilder b = new TextBuilder();
			for (int i = 0; i < result.length; i++) {
				// Each of the 16 MD5 digest bytes is formatted on its own and appended in order.
				b.append(UByteHelper.format(result[i], ""));
			}

			String encrypted = b.toString();

			ByteWriter writer = new ByteWriter();
			// The sent order is tag, space, command, space, digest, then commandSuffix.
			writer.writeString(getTag()).writeChar(' ').writeString(command).writeChar(' ').writeString(encrypted).writeString(commandSuffix);
			// The logged text carries a mask instead of the computed value.
			TextBuilder b1 = new TextBuilder();
			b1.append(getTag()).appendChar(' ').append(command).appendChar(' ').append(Formatter.MASK).append(zbit.a(new byte[]{}));
			getTransport().send(writer.toByteArray(), b1.toString());
		} finally {
			// Runs even when hashing or sending throws, so the task is marked completed after a
			// failure too.
			setCompleted(true);
		}
	}
}
