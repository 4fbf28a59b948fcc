package com.aspose.email;

/**
 * Constants for Header imported to mht.
 */
public class MhtTemplateName
{
	/**
     * Page header.
     */
	public static final String PAGE_HEADER = StringDecoder.decode(new byte[]{});
	/**
     * From
     */
	public static final String FROM = StringDecoder.decode(new byte[]{});
	/**
     * Sent.
     */
	public static final String SENT = StringDecoder.decode(new byte[]{});
	/**
     * To.
     */
	public static final String TO = "";
	/**
     * CC
     */
	public static final String CC = "";
	/**
     * BCC
     */
	public static final String BCC = StringDecoder.decode(new byte[]{});
	/**
     * Subject
     */
	public static final String SUBJECT = StringDecoder.decode(new byte[]{});
	/**
     * Date and time.
     */
	public static final String DATE_TIME = StringDecoder.decode(new byte[]{});
	/**
     * Importance.
     */
	public static final String IMPORTANCE = StringDecoder.decode(new byte[]{});
	/**
     * Attachments.
     */
	public static final String ATTACHMENTS = StringDecoder.decode(new byte[]{});
	/**
     * Location of event.
     */
	public static final String LOCATION = StringDecoder.decode(new byte[]{});
	/**
     * Start date and time.
     */
	public static final String START = StringDecoder.decode(new byte[]{});
	/**
     * End date and time.
     */
	public static final String END = StringDecoder.decode(new byte[]{});
	/**
     * Displays the type of schedule view such as Free, Tenantive or Busy etc.
     */
	public static final String SHOW_TIME_AS = StringDecoder.decode(new byte[]{});
	/**
     * Recurrence pattern such as Daily or weekly.
     */
	public static final String RECURRENCE = StringDecoder.decode(new byte[]{});
	/**
     *  Detail information about the pattern such as recurring every week, day or year.  
     */
	public static final String RECURRENCE_PATTERN = StringDecoder.decode(new byte[]{});
	/**
     *  Mailbox address.
     */
	public static final String ORGANIZER = StringDecoder.decode(new byte[]{});
	/**
     * Mailbox addresses.
     */
	public static final String REQUIRED_ATTENDEES = StringDecoder.decode(new byte[]{});
	/**
     * Tab Field
     */
	public static final String TAB_FIELD = StringDecoder.decode(new byte[]{});
	
	/**
     * Constants for contact fields imported to mht.
     */
	
	public static class Contact
	{
		/**
         * Full name.
         */
		public static final String FULL_NAME = StringDecoder.decode(new byte[]{});
		/**
         * Last name.
         */
		public static final String LAST_NAME = StringDecoder.decode(new byte[]{});
		/**
         * Middle name.
         */
		public static final String MIDDLE_NAME = StringDecoder.decode(new byte[]{});
		/**
         * First name.
         */
		public static final String FIRST_NAME = StringDecoder.decode(new byte[]{});
		/**
         * Title.
         */
		public static final String JOB_TITLE = StringDecoder.decode(new byte[]{});
		/**
         * Department.
         */
		public static final String DEPARTMENT = StringDecoder.decode(new byte[]{});
		/**
         * Company.
         */
		public static final String COMPANY = StringDecoder.decode(new byte[]{});
		/**
         * Business address.
         */
		public static final String BUSINESS_ADDRESS = StringDecoder.decode(new byte[]{});
		/**
         * Home address.
         */
		public static final String HOME_ADDRESS = StringDecoder.decode(new byte[]{});
		/**
         * Address.
         */
		public static final String OTHER_ADDRESS = StringDecoder.decode(new byte[]{});
		/**
         * Business phone.
         */
		public static final String BUSINESS = StringDecoder.decode(new byte[]{});
		/**
         * Home phone.
         */
		public static final String HOME = StringDecoder.decode(new byte[]{});
		/**
         * Phone number.
         */
		public static final String MOBILE = StringDecoder.decode(new byte[]{});
		/**
         * Phone number.
         */
		public static final String BUSINESS_FAX = StringDecoder.decode(new byte[]{});
		/**
         * Email address.
         */
		public static final String EMAIL = StringDecoder.decode(new byte[]{});
		/**
         * Email display as.
         */
		public static final String EMAIL_DISPLAY_AS = StringDecoder.decode(new byte[]{});
		/**
         * Email address.
         */
		public static final String EMAIL_2 = StringDecoder.decode(new byte[]{});
		/**
         * Email display as.
         */
		public static final String EMAIL_2_DISPLAY_AS = StringDecoder.decode(new byte[]{});
		/**
         * Email address.
         */
		public static final String EMAIL_3 = StringDecoder.decode(new byte[]{});
		/**
         * Email display as.
         */
		public static final String EMAIL_3_DISPLAY_AS = StringDecoder.decode(new byte[]{});
		/**
         * Birthday.
         */
		public static final String BIRTHDAY = StringDecoder.decode(new byte[]{});
		/**
         * Anniversary.
         */
		public static final String ANNIVERSARY = StringDecoder.decode(new byte[]{});
		/**
         * Spouse/partner.
         */
		public static final String SPOUSE_PARTNER = StringDecoder.decode(new byte[]{});
		/**
         * Personal home page address.
         */
		public static final String PERSONAL_HOME_PAGE = StringDecoder.decode(new byte[]{});
		/**
         * Business home page address.
         */
		public static final String BUSINESS_HOME_PAGE = StringDecoder.decode(new byte[]{});
		/**
         * Hobbies.
         */
		public static final String HOBBIES = StringDecoder.decode(new byte[]{});
		/**
         * Profession.
         */
		public static final String PROFESSION = StringDecoder.decode(new byte[]{});
		/**
         * Gender.
         */
		public static final String GENDER = StringDecoder.decode(new byte[]{});
		/**
         * User field 1.
         */
		public static final String USER_FIELD_1 = StringDecoder.decode(new byte[]{});
		/**
         * User field 2.
         */
		public static final String USER_FIELD_2 = StringDecoder.decode(new byte[]{});
		/**
         * User field 3.
         */
		public static final String USER_FIELD_3 = StringDecoder.decode(new byte[]{});
		/**
         * User field 4.
         */
		public static final String USER_FIELD_4 = StringDecoder.decode(new byte[]{});
		
	}
	
	/**
     * Constants for task fields imported to mht.
     */
	public static class Task
    {
        /**
         * Subject.
         */
        public static final String SUBJECT = StringDecoder.decode(new byte[]{});
		/**
         * Start date.
         */
		public static final String START_DATE = StringDecoder.decode(new byte[]{});
		/**
         * Due date.
         */
		public static final String DUE_DATE = StringDecoder.decode(new byte[]{});
		/**
         * Priority.
         */
		public static final String PRIORITY = StringDecoder.decode(new byte[]{});
		/**
         * Status.
         */
		public static final String STATUS = StringDecoder.decode(new byte[]{});
		/**
         * Complete.
         */
		public static final String COMPLETE = StringDecoder.decode(new byte[]{});
		/**
         * Total work.
         */
		public static final String TOTAL_WORK = StringDecoder.decode(new byte[]{});
		/**
         * Actual work.
         */
		public static final String ACTUAL_WORK = StringDecoder.decode(new byte[]{});
		/**
         * Owner.
         */
		public static final String OWNER = StringDecoder.decode(new byte[]{});
		/**
         * Categories.
         */
		public static final String CATEGORIES = StringDecoder.decode(new byte[]{});
		/**
         * Company.
         */
		public static final String COMPANY = StringDecoder.decode(new byte[]{});
		/**
         * Mileage.
         */
		public static final String MILEAGE = StringDecoder.decode(new byte[]{});
		/**
         * Billing information.
         */
		public static final String BILLING_INFORMATION = StringDecoder.decode(new byte[]{});
    }
	
}
