/*
 * Converts a MAPI message to a MailMessage through the base converter and, when the message item
 * is a calendar, adds an appointment view. The calendar is written into a memory stream and parsed
 * back as a message object. That object is turned into an Appointment, which loses any attachments
 * the mail already has. Its appointment view is then appended to the mail's alternate views.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;

/// <summary>
/// MSG to MailMessage converter that adds the appointment view for calendar items.
/// </summary>
class CalendarAwareMessageConverter extends MapiMessageConverter
{	
	/**
	 * Keeps converters produced through this factory calendar-aware.
	 */
	@Override
	MapiMessageConverter newConverter()
	{
		return new CalendarAwareMessageConverter();
	}
	
	/// <summary>
	/// Converts the containing message to MailMessage
	/// </summary>
	/// <returns>MailMessage</returns>
	@Override
	MailMessage convert(MapiMessage message)
	{
		ArgumentGuard.requireNonNull(message, MessageDecoder.decode(new byte[]{}));

		MailMessage mailMessage = super.convert(message);

		// Null unless the message item is a MapiCalendar, so other items return the base result
		// unchanged.
		MapiCalendar mapiCalendar = ArrayHelper.as(message.toMapiMessageItem(), MapiCalendar.class);
		if (mapiCalendar != null)
		{
			MemoryStream ms = new MemoryStream();
			try
			{
				// Unicode is used when the message stores Unicode; otherwise the encoding comes
				// from the message's code page.
				mapiCalendar.writeToStreamWithEncoding(ms, 0, message.isStoreUnicodeOk() ? EncodingProvider.getUnicode() : CodePageUtils.getEncodingByCodePage(message.getCodePage()));

				// Rewinds the stream so parsing reads what was just written.
				ms.seek(0L, 0);

				AppointmentLoadOptions loadOptions = new AppointmentLoadOptions();
				loadOptions.setIgnoreSmtpAddressCheck(true);

				MessageObject messageObject = MessageObject.parse(ms, loadOptions.getDetectEncoding());

				AppointmentConverter convert = new AppointmentConverter(messageObject, loadOptions);
				Appointment apt = convert.toAppointment();

				// drop appointment attachments that the converted message already carries
				for (Attachment a : mailMessage.getAttachments())
				{
					apt.getAttachments().removeByContentId(a.getContentId());
				}

				AlternateView alternate = apt.requestApointment();
				mailMessage.getAlternateViews().addItem(alternate);
			}
			finally
			{
				ms.dispose();
			}
		}

		return mailMessage;
	}
	
}
