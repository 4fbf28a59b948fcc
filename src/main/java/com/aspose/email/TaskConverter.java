/*
 * Converts one task between three forms: the client ExchangeTask, the EWS TaskType and the
 * MapiTask. Each constructor stores one source and leaves the other source fields null. toTaskType
 * returns a stored TaskType as it is, else builds one from the MapiTask, else from the
 * ExchangeTask. toExchangeTask returns a stored task, else builds one from the TaskType and shifts
 * its dates into timezoneId. toMapiTask goes through toExchangeTask, hands the result to
 * TaskConverter2, and then writes status, effort, completion and reminder fields over what that
 * returns.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.specialized.StringCollection;

/**
 * Converts an Exchange task between its client form ({@link ExchangeTask}), its EWS form
 * ({@link TaskType}) and its MAPI form ({@link MapiTask}).
 */
class TaskConverter
{
	/**
	 * Source when built from a client task; null otherwise.
	 */
	private final ExchangeTask task;

	/**
	 * Source when built from an EWS item; null otherwise.
	 */
	private final TaskType taskType;

	private MapiTask mapiTask;

	/**
	 * Zone that toExchangeTask shifts incoming EWS dates into; may be null.
	 */
	private final String timezoneId;

	public TaskConverter(ExchangeTask task)
	{
		this(task, null);
	}

	public TaskConverter(ExchangeTask task, String timezoneId)
	{
		this.task = task;
		this.taskType = null;
		this.timezoneId = timezoneId;
	}

	/**
	 * Converts a MAPI task: its subject and body, and its other MAPI properties as extended properties.
	 */
	public TaskConverter(MapiTask mapiTask)
	{
		// The cast picks the (ExchangeTask, String) constructor, since a bare null would also
		// match (TaskType, String) and not compile.
		this((ExchangeTask) null, null);
		this.mapiTask = mapiTask;
	}

	public TaskConverter(TaskType taskType, String timezoneId)
	{
		this.task = null;
		this.taskType = taskType;
		this.timezoneId = timezoneId;
	}

	/**
	 * Converts the task to its MAPI form.
	 */
	MapiTask convert()
	{
		return toMapiTask();
	}

	/**
	 * Gets the EWS status of an Exchange task status.
	 */
	static TaskStatusType toTaskStatusType(int status)
	{
		// Any status outside the four listed maps to NOT_STARTED, including NotStarted itself.
		switch (status)
		{
			case ExchangeTaskStatus.Completed:
				return TaskStatusType.COMPLETED;
			case ExchangeTaskStatus.Deferred:
				return TaskStatusType.DEFERRED;
			case ExchangeTaskStatus.InProgress:
				return TaskStatusType.IN_PROGRESS;
			case ExchangeTaskStatus.WaitingOnOthers:
				return TaskStatusType.WAITING_ON_OTHERS;
			default:
				return TaskStatusType.NOT_STARTED;
		}
	}

	static int toExchangeTaskStatus(TaskStatusType status)
	{
		// A TaskType with no status reads as not started, so the switch never receives null.
		if (status == null)
			return ExchangeTaskStatus.NotStarted;
		switch (status)
		{
			case COMPLETED:
				return ExchangeTaskStatus.Completed;
			case DEFERRED:
				return ExchangeTaskStatus.Deferred;
			case IN_PROGRESS:
				return ExchangeTaskStatus.InProgress;
			case WAITING_ON_OTHERS:
				return ExchangeTaskStatus.WaitingOnOthers;
			default:
				return ExchangeTaskStatus.NotStarted;
		}
	}

	/**
	 * Same grouping as toTaskStatusType but into MAPI codes; for example WaitingOnOthers becomes
	 * MapiTaskStatus.Waiting, and unknown values become NotStarted.
	 */
	private static int toMapiTaskStatus(int status)
	{
		switch (status)
		{
			case ExchangeTaskStatus.Completed:
				return MapiTaskStatus.Complete;
			case ExchangeTaskStatus.Deferred:
				return MapiTaskStatus.Deferred;
			case ExchangeTaskStatus.InProgress:
				return MapiTaskStatus.InProgress;
			case ExchangeTaskStatus.WaitingOnOthers:
				return MapiTaskStatus.Waiting;
			default:
				return MapiTaskStatus.NotStarted;
		}
	}

	private static boolean isSet(DateTime value)
	{
		// DateTime.MinValue counts as no date, so a task whose start or due date is still MinValue
		// gets no StartDate or DueDate.
		return value != null && !DateTime.op_Equality(value, DateTime.MinValue);
	}

	/**
	 * Gets the task in its EWS form.
	 */
	TaskType toTaskType()
	{
		// Returns the stored object itself, so changes the caller makes to it reach this
		// converter.
		if (this.taskType != null)
			return this.taskType;

		if (this.mapiTask != null)
		{
			TaskType converted = new TaskType();
			converted.setItemClass(mapiTask.getMessageClass());
			converted.setSubject(mapiTask.getSubject());
			if (mapiTask.getBody() != null)
			{
				BodyType body = new BodyType();
				// A MAPI body is always sent as plain text here, whatever markup it holds.
				body.setBodyType(BodyTypeType.TEXT);
				body.setValue(mapiTask.getBody());
				converted.setBody(body);
			}
			if (!StringHelper.isNullOrEmpty(mapiTask.getItemId()))
				converted.setItemId(ItemIdHelper.createItemId(mapiTask.getItemId()));
			ContactMapper.copyProperties(mapiTask.toMapiMessage(), null, converted, null);
			return converted;
		}

		// Client-task path; task is non-null here because neither of the other sources was set.
		TaskType result = new TaskType();
		result.setSubject(task.getSubject());
		if (task.getBody() != null)
		{
			BodyType body = new BodyType();
			body.setBodyType(task.isBodyHtml() ? BodyTypeType.HTML : BodyTypeType.TEXT);
			body.setValue(task.getBody());
			result.setBody(body);
		}
		if (!StringHelper.isNullOrEmpty(task.getUniqueUri()))
			result.setItemId(ItemIdHelper.createItemId(task.getUniqueUri()));

		// Status, percent complete and both work counts are always filled in and flagged as
		// specified, even at zero. The optional fields below are flagged only when they hold a
		// value.
		result.setStatus(toTaskStatusType(task.getStatus()));
		result.setStatusSpecified(true);
		result.setPercentComplete(Double.valueOf(task.getPercentComplete()));
		result.setPercentCompleteSpecified(true);
		result.setActualWork(Integer.valueOf(task.getActualWork()));
		result.setActualWorkSpecified(true);
		result.setTotalWork(Integer.valueOf(task.getTotalWork()));
		result.setTotalWorkSpecified(true);
		result.setMileage(task.getMileage());
		result.setBillingInformation(task.getBillingInformation());
		// An empty company list is left unset rather than sent as an empty array.
		if (task.getCompanies() != null && task.getCompanies().size() > 0)
		{
			result.setCompanies(task.getCompanies().toArray(new String[0]));
			result.setCompaniesSpecified(true);
		}
		if (isSet(task.getStartDateTime()))
		{
			result.setStartDate(DateConverter2.fromDateTime(task.getStartDateTime()));
			result.setStartDateSpecified(true);
		}
		if (isSet(task.getDueDateTime()))
		{
			result.setDueDate(DateConverter2.fromDateTime(task.getDueDateTime()));
			result.setDueDateSpecified(true);
		}
		// Completion and reminder dates are java dates checked only for null, unlike the DateTime
		// start and due dates tested by isSet.
		if (task.getCompletionDate() != null)
		{
			result.setCompleteDate(DateConverter2.fromDateTime(DateTime.fromJava(task.getCompletionDate())));
			result.setCompleteDateSpecified(true);
		}
		if (task.getReminderDate() != null)
		{
			result.setReminderDueBy(DateConverter2.fromDateTime(DateTime.fromJava(task.getReminderDate())));
			result.setReminderDueBySpecified(true);
			// A reminder date also marks the reminder as set.
			result.setReminderIsSet(true);
			result.setReminderIsSetSpecified(true);
		}
		return result;
	}

	/**
	 * Gets the task in its client form.
	 */
	ExchangeTask toExchangeTask()
	{
		if (this.task != null)
			return this.task;

		// EWS path; fields the TaskType leaves null keep the ExchangeTask defaults.
		ExchangeTask result = new ExchangeTask();
		result.setSubject(taskType.getSubject());
		if (taskType.getBody() != null)
		{
			result.setBody(taskType.getBody().getValue());
			result.setBodyHtml(taskType.getBody().getBodyType() == BodyTypeType.HTML);
		}
		if (taskType.getItemId() != null)
			result.setUniqueUri(ItemIdHelper.toObjectUri(taskType.getItemId()));
		result.setStatus(toExchangeTaskStatus(taskType.getStatus()));
		// intValue truncates, so 45.7 percent becomes 45.
		if (taskType.getPercentComplete() != null)
			result.setPercentComplete(taskType.getPercentComplete().intValue());
		if (taskType.getActualWork() != null)
			result.setActualWork(taskType.getActualWork().intValue());
		if (taskType.getTotalWork() != null)
			result.setTotalWork(taskType.getTotalWork().intValue());
		result.setMileage(taskType.getMileage());
		result.setBillingInformation(taskType.getBillingInformation());
		if (taskType.getCompanies() != null)
		{
			StringCollection companies = new StringCollection();
			companies.addAll(taskType.getCompanies());
			result.setCompanies(companies);
		}
		// Each EWS date goes through DateConverter2 and is then shifted into timezoneId before it
		// is stored.
		if (taskType.getStartDate() != null)
			result.setStartDateTime(ItemIdHelper.adjustToTimeZone(DateConverter2.toDateTime(taskType.getStartDate()), timezoneId));
		if (taskType.getDueDate() != null)
			result.setDueDateTime(ItemIdHelper.adjustToTimeZone(DateConverter2.toDateTime(taskType.getDueDate()), timezoneId));
		if (taskType.getCompleteDate() != null)
			result.setCompletionDate(DateTime.toJava(ItemIdHelper.adjustToTimeZone(DateConverter2.toDateTime(taskType.getCompleteDate()), timezoneId)));
		// A reminder time is read only when ReminderIsSet is true; a due-by time without that flag
		// is dropped.
		if (taskType.isReminderIsSet() && taskType.getReminderDueBy() != null)
			result.setReminderDate(DateTime.toJava(ItemIdHelper.adjustToTimeZone(DateConverter2.toDateTime(taskType.getReminderDueBy()), timezoneId)));
		// The zone is recorded on the task only when one was given.
		if (!StringHelper.isNullOrEmpty(timezoneId))
			result.setTimezoneId(timezoneId);
		return result;
	}

	/**
	 * Gets the task in its MAPI form.
	 */
	MapiTask toMapiTask()
	{
		// Building through the client form lets the MAPI result use the same field mapping as
		// toExchangeTask.
		ExchangeTask source = toExchangeTask();
		MapiTask result = new TaskConverter2(source).toMapiTask();
		// These assignments come after TaskConverter2, so their values replace any it set. Actual
		// work becomes ActualEffort and total work becomes EstimatedEffort.
		result.setStatus(toMapiTaskStatus(source.getStatus()));
		result.setActualEffort(source.getActualWork());
		result.setEstimatedEffort(source.getTotalWork());
		if (source.getCompletionDate() != null)
			result.setDateCompleted(source.getCompletionDate());
		if (source.getReminderDate() != null)
		{
			result.setReminderTime(source.getReminderDate());
			// As in toTaskType, having a reminder date marks the reminder as set.
			result.setReminderSet(true);
		}
		return result;
	}
}
