/*
 * Converts a MapiMessage into a MailMessage that carries header data. copyMessageProperties writes
 * the subject, two date properties, a long property, two string properties and the type 1
 * recipients into mail headers. copyBody renders the same values through format strings into an
 * HTML block that is placed inside the HTML body built by the base converter. A missing string
 * becomes empty and a missing long becomes 0 in both methods.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;

class MapiHeaderConverter extends MapiMessageConverter {
	/**
	 * Per-key format strings and date formats; getFormat falls back when a key is absent or its
	 * value is empty.
	 */
	private final Dictionary<String, String> headerFormats = new Dictionary<String, String>();

	public MapiHeaderConverter() {
	}

	@Override
	MapiMessageConverter newConverter() {
		return new MapiHeaderConverter();
	}

	@Override
	protected void copyMessageProperties(MailMessage m, MapiMessage msg) {
		// A null subject leaves the existing subject unchanged.
		if (msg.getSubject() != null) {
			m.setSubject(msg.getSubject());
		}
		DateTime date = new DateTime();
		{
			// The one-element array acts as an out parameter, and CloneTo copies the value found
			// back into date.
			DateTime[] tempVar = { date };
			boolean tempVar2 = msg.tryGetDateTimeProperty(2148794432L, tempVar);
			tempVar[0].CloneTo(date);
			// A header is added only when the property exists, with the value written through
			// DateTime.toString.
			if (tempVar2) {
				m.getHeaders().add_(StringExtensions.decode(new byte[] {}), date.toString());
			}
		}
		date = new DateTime();
		{
			DateTime[] tempVar3 = { date };
			boolean tempVar4 = msg.tryGetDateTimeProperty(2148728896L, tempVar3);
			tempVar3[0].CloneTo(date);
			if (tempVar4) {
				m.getHeaders().add_(StringExtensions.decode(new byte[] {}), date.toString());
			}
		}
		long[] size = new long[1];
		// A missing long property still adds the header, with the value "0".
		m.getHeaders().add_(StringExtensions.decode(new byte[] {}), msg.tryGetPropertyLong(2149056515L, size) ? LongHelper.format(size[0]) : "0");
		String propertyString = msg.getPropertyString(2148859935L);
		if (propertyString == null) {
			propertyString = "";
		}
		m.getHeaders().add_(StringExtensions.decode(new byte[] {}), propertyString);
		propertyString = msg.getPropertyString(2148339743L);
		if (propertyString == null) {
			propertyString = "";
		}
		m.getHeaders().add_(StringExtensions.decode(new byte[] {}), propertyString);
		// Recipients are gathered through To after To, CC and Bcc are cleared; only type 1
		// recipients are added.
		if ((msg.getRecipients() != null) && (msg.getRecipients().size() > 0)) {
			m.getTo().clear();
			m.getCC().clear();
			m.getBcc().clear();
			for (MapiRecipient r : msg.getRecipients()) {
				switch (r.getRecipientType()) {
					case 1:
						m.getTo().addMailAddress(MailAddress.createAddress(r.getEmailAddress(), r.getDisplayName(), true));
						break;
					default:
						break;
				}
			}
			// The joined To text becomes one header, then To is cleared again, so after this step
			// the message holds no To, CC or Bcc recipients.
			m.getHeaders().add_(StringExtensions.decode(new byte[] {}), m.getTo().toString());
			m.getTo().clear();
		}
	}

	/**
	 * Returns the stored format for headerName when present and non-empty, otherwise the fallback
	 * built by StringHelper.concat.
	 */
	private String getFormat(String headerName) {
		String[] extHeader = { null };
		headerFormats.tryGetValue(headerName, extHeader);
		if (!StringHelper.isNullOrEmpty(extHeader[0])) {
			return extHeader[0];
		}
		return StringHelper.concat(new String[] {});
	}

	@Override
	protected void copyBody(MailMessage m, MapiMessage msg) {
		// Collects the HTML block; 200 is only the starting capacity.
		TextBuilder bodyBuilder = new TextBuilder(200);
		DateTime date = new DateTime();
		DateTime[] tempVar = { date };
		boolean tempVar2 = msg.tryGetDateTimeProperty(2148794432L, tempVar);
		tempVar[0].CloneTo(date);
		if (tempVar2) {
			// If a date format is stored under the key checked here, the date is rendered with it
			// first; otherwise the DateTime itself is handed to the format.
			bodyBuilder.append(headerFormats.containsKey(StringExtensions.decode(new byte[] {})) ? StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { date.toString(headerFormats.get_Item(StringExtensions.decode(new byte[] {}))) }) : StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { date }));
		}
		{
			// Reuses the holder array for the second date property; date is refreshed from it only
			// through CloneTo.
			tempVar[0] = date;
			boolean tempVar4 = msg.tryGetDateTimeProperty(2148728896L, tempVar);
			tempVar[0].CloneTo(date);
			if (tempVar4) {
				bodyBuilder.append(headerFormats.containsKey(StringExtensions.decode(new byte[] {})) ? StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { date.toString(headerFormats.get_Item(StringExtensions.decode(new byte[] {}))) }) : StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { date }));
			}
		}
		long[] size = new long[1];
		bodyBuilder.append(msg.tryGetPropertyLong(2149056515L, size) ? StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { Long.valueOf(size[0]) }) : StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { "0" }));
		String propertyString = msg.getPropertyString(2148859935L);
		if (propertyString == null) {
			propertyString = "";
		}
		// String values go through WebEncoder.encodeEntities before entering the HTML, unlike the
		// header values set in copyMessageProperties.
		bodyBuilder.append(StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { WebEncoder.encodeEntities(propertyString) }));
		propertyString = msg.getPropertyString(2148339743L);
		if (propertyString == null) {
			propertyString = "";
		}
		bodyBuilder.append(StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { WebEncoder.encodeEntities(propertyString) }));
		// A local collection keeps the message's To list untouched in this method.
		MailAddressCollection recipientAddresses = new MailAddressCollection();
		if ((msg.getRecipients() != null) && (msg.getRecipients().size() > 0)) {
			for (MapiRecipient r : msg.getRecipients()) {
				switch (r.getRecipientType()) {
					case 1:
						recipientAddresses.addMailAddress(MailAddress.createAddress(r.getEmailAddress(), r.getDisplayName(), true));
						break;
					default:
						break;
				}
			}
		}
		// Written even when no recipients exist, with whatever joinAddresses returns for an empty
		// collection.
		bodyBuilder.append(StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { MapiMessageConverter.joinAddresses(recipientAddresses) }));
		// A null subject is formatted as an empty string.
		bodyBuilder.append((msg.getSubject() != null) ? StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { WebEncoder.encodeEntities(msg.getSubject()) }) : StringHelper.format(getFormat(StringExtensions.decode(new byte[] {})), new Object[] { StringHelper.Empty }));
		// The base converter fills the HTML body that the block is merged into.
		super.copyBody(m, msg);
		String bodyHtml = m.getHtmlBody();
		// Only a match past index 0 counts, so a match at the very start falls to the else branch.
		int pos = StringHelper.indexOf(bodyHtml, StringExtensions.decode(new byte[] {}), (short) 5);
		if (pos > 0) {
			TextBuilder sb = new TextBuilder(1024);
			// If the match starts at 6 and the next '>' is at 11, characters 0 to 11 are kept, the
			// wrapped block follows, and then the text from 12 onward.
			int pos2 = StringHelper.indexOfFrom(bodyHtml, ">", pos, (short) 4);
			sb.append(StringHelper.substring(bodyHtml, 0, pos2 + 1));
			sb.append(StringExtensions.decode(new byte[] {})).append((Object) bodyBuilder).append(StringExtensions.decode(new byte[] {}));
			sb.append(StringHelper.substringFrom(bodyHtml, pos2 + 1));
			m.setHtmlBody(sb.toString());
		} else {
			// Without a match, the block is placed before the whole HTML body.
			m.setHtmlBody(bodyBuilder.append(m.getHtmlBody()).toString());
		}
	}

}
