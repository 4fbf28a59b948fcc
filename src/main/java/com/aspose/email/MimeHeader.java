package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Represents mime header.
 */
public class MimeHeader {
	private final String rawContent;
	private final String name;

	/**
	 * Initializes a new instance of the MimeHeader class.
	 * 
	 * @param name
	 *            The name of field.
	 * @param value
	 *            The value of field.
	 */
	public MimeHeader(String name, String value) {

		if (name == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		if (value == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

		this.name = name;
		rawContent = value;
	}

	/**
	 * Gets The name of field.
	 * 
	 * @return The name of field.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Gets The value of field.
	 * 
	 * @return The value of field.
	 */
	public final String getRawContent() {
		return rawContent;
	}

	/**
	 * Returns a deep clone of the current MimeHeader object.
	 * 
	 * @return The cloned MimeHeader object.
	 */
	public final MimeHeader deepClone() {
		return new MimeHeader(name, rawContent);
	}

	/**
	 * Returns a string that represents this mime header.
	 * 
	 * @return A string that represents this mime header.
	 */
	@Override
	public String toString() {
		return StringHelper.concat(new String[]{name, ": ", rawContent});
	}
}
