package com.aspose.email;

/** 
 Enumeration Notification type.
*/
public final class NotificationType extends com.aspose.email.system.Enum
{
	/** 
	 Notify the user agent that an event has been created.
	*/
	public static final int EventCreation = 0;
	/** 
	 Notify the user agent that an event has been changed.
	*/
	public static final int EventChange = 1;
	/** 
	 Notify the user agent that an event has been cancelled.
	*/
	public static final int EventCancellation = 2;
	/** 
	 Notify the user agent that attendees have responded to the event-organizer.
	*/
	public static final int EventResponse = 3;
	/** 
	 Notify the relevant Attendees that an event is imminent.
	*/
	public static final int Agenda = 4;
	
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(NotificationType.class, Integer.class)
		{
			{
				addConstant(StringDecoder.a(new byte[] {}), EventCreation);
				addConstant(StringDecoder.a(new byte[] {}), EventChange);
				addConstant(StringDecoder.a(new byte[] {}), EventCancellation);
				addConstant(StringDecoder.a(new byte[] {}), EventResponse);
				addConstant(StringDecoder.a(new byte[] {}), Agenda);
			}
		});
	}
	
	private NotificationType()
	{}
}
