package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Enum;

/**
 * Contains expression helpers for MAPI mail query items. <p> Query builder allows you to find items using many search parameters, like subject, appointment date etc., without knowing <br/>
 * MAPI relational operators syntax.
 * </p>
 * 
 */
public final class ExchangeQueryBuilder extends MailQueryBuilder
{
	private final StringComparisonField contentClass;
	private final StringComparisonField messageId;
	private final EnumComparisonField taskStatus;
	private final ExtendedPropertiesComparisonField extendedProperties;
	private final IntComparisonField itemSize;
	private final AppointmentQueryBuilder appointment;

	/**
	 * Initializes a new instance of the ExchangeQueryBuilder class
	 * 
	 */
	public ExchangeQueryBuilder()
	{
		super();
		this.contentClass = new StringComparisonField(zbit.a(new byte[]{}), this);
		this.messageId = new StringComparisonField(zbit.a(new byte[]{}), this);
		this.itemSize = new IntComparisonField(zbit.a(new byte[]{}), this);
		this.taskStatus = new EnumComparisonField(Operators.typeOf(ExchangeTaskStatus.class), zbit.a(new byte[]{}), this);
		this.extendedProperties = new ExtendedPropertiesComparisonField(this);
		this.appointment = new AppointmentQueryBuilder(this);
	}

	/**
	 * Gets the item size.
	 * 
	 * @return IntComparisonField
	 */
	public final IntComparisonField getItemSize()
	{
		return itemSize;
	}

	/**
	 * Allows filter messages using the Exchange task status
	 * 
	 * @return EnumComparisonField
	 */
	public final EnumComparisonField getTaskStatus()
	{
		return taskStatus;
	}

	/**
	 * Allows filter messages using the Exchange Message Id
	 * 
	 * @return StringComparisonField
	 */
	public final StringComparisonField getMessageId()
	{
		return messageId;
	}

	/**
	 * Allows filter messages using the Exchange content class property
	 * 
	 * @return StringComparisonField
	 */
	public final StringComparisonField getContentClass()
	{
		return contentClass;
	}

	/**
	 * Gets a field to provide extended filter options.
	 * 
	 * @return ExtendedPropertiesComparisonField
	 */
	public final ExtendedPropertiesComparisonField getExtendedProperties()
	{
		return extendedProperties;
	}

	/**
	 * Holds calendar-specific properties.
	 * 
	 * @return AppointmentQueryBuilder
	 */
	public final AppointmentQueryBuilder getAppointment()
	{
		return appointment;
	}

	/**
	 * Ensures messages with given flags will be listed.
	 * 
	 * @param flags combination of ExchangeMessageFlag values
	 * @return MailQuery
	 */
	public final MailQuery hasFlags(int flags)
	{
		return buildFlagQuery(flags, true);
	}

	/**
	 * Ensures messages without given flags will be listed
	 * 
	 * @param flags combination of ExchangeMessageFlag values
	 * @return MailQuery
	 */
	public final MailQuery hasNoFlags(int flags)
	{
		return buildFlagQuery(flags, false);
	}

	private MailQuery buildFlagQuery(int flags, boolean set)
	{
		String query = StringHelper.EMPTY;

		String flagQuery;
		int count = 0;
		for (long flag : (Iterable<Long>) Enum.getValues(Operators.typeOf(ExchangeMessageFlag.class)))
		{
			if ((flags & flag) != 0)
			{
				flagQuery = StringHelper.format(zbit.a(new byte[]{}), new Object[]{Enum.getName(ExchangeMessageFlag.class, flag), Operators.boxing(set), "="});

				getQueries().addItem(new MailQuery(flagQuery, false));
				query = StringHelper.concat(query, StringHelper.isNullOrEmpty(query) ? flagQuery : StringHelper.format(zbit.a(new byte[]{}), new Object[]{"&", flagQuery}));

				count++;
			}
		}

		return count == 1 ? new MailQuery(query, false) : new MailQuery(StringHelper.format(zbit.a(new byte[]{}), new Object[]{query}), false);
	}
}
