package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.resources.ResourceManager;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;
import com.aspose.email.system.io.StreamReader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Represents the options that specify how a message is saved in MHT format.
 */
public class MhtSaveOptions extends SaveOptions {
	
	static final String defaultTemplateValue = StringDecoder.decode(new byte[]{});
	static final String templateFormat = StringDecoder.decode(new byte[]{});
	static final String styleSheetResource = StringDecoder.decode(new byte[]{});
	
	private final StringDictionary formatTemplates;
	private boolean saveAttachments;
	private String cssStyles;
	private boolean preserveOriginalDate = true;
	private int mhtFormatOptions = MhtFormatOptions.WriteHeader | MhtFormatOptions.WriteOutlineAttachments;	
	private boolean preserveOriginalBoundaries;	
	private boolean checkBodyContentEncoding;
	private int renderedContactFields = 256;
	private List<String> renderingHeaderItems = new List<String>();
	private boolean skipInlineImages;
	
	/**
     * Initializes a new instance of MhtSaveOptions class.
     */
	public MhtSaveOptions(){
		setMailMessageSaveType(MailMessageSaveType.getMHtmlFormat());
		saveAttachments = true;
		formatTemplates = new StringDictionary();
		populateFormatTemplates();
		StreamReader reader = new StreamReader(ResourceManager.getInstance().getResource(ArrayHelper.valueOf(getClass()), styleSheetResource)); 
		try
		{
			cssStyles = reader.readToEnd();
		}
		finally
		{
			if (reader != null)
				reader.dispose();
		}
	}
	
	private void populateFormatTemplates()
	{		
		// Templates for the public header constants of MhtTemplateName
		Field[] fields = MhtTemplateName.class.getDeclaredFields();
		java.util.List<Field> securedFields = new ArrayList<Field>(); 
		for (Field field : fields)
		{	
			if ((Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())))
			{
		      securedFields.add(field);
			}
		} 
		try
		{
			for (Field field : securedFields)
			{
				if (StringHelper.equals(field.getName(), StringDecoder.decode(new byte[]{})))
					formatTemplates.add((String) field.get(null), defaultTemplateValue);
				else if (StringHelper.equals(field.getName(), StringDecoder.decode(new byte[]{})))
					continue;
				else if (StringHelper.equals(field.getName(), StringDecoder.decode(new byte[]{})))
					formatTemplates.add(field.getName(), StringDecoder.decode(new byte[]{}));
				else
					formatTemplates.add((String) field.get(null), StringHelper.format(templateFormat, new Object[]{field.get(null)}));
			}
		}
		 catch (Exception e)
		{
            throw new IllegalAccessError(e.getMessage()); 
		}
		
		// Contact fields not yet added
		Field[] allFields = MhtTemplateName.Contact.class.getDeclaredFields();
		java.util.List<Field> allFieldsRemaining = new ArrayList<Field>(); 
		for (Field field : allFields)
		{	
			if ((Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())))
			{
		      allFieldsRemaining.add(field);
			}
		} 
		
		try
		{
			for (Field field : allFieldsRemaining)
			{
				if (!formatTemplates.containsKey((String) field.get(null)))
					formatTemplates.add((String) field.get(null), StringHelper.format(templateFormat, new Object[]{field.get(null)}));
			}
		}
		 catch (Exception e)
		{
            throw new IllegalAccessError(e.getMessage()); 
		}
		
		
		// Task fields not yet added
		Field[] taskFields = MhtTemplateName.Task.class.getDeclaredFields();
		java.util.List<Field> taskFieldsRemaining = new ArrayList<Field>(); 
		for (Field field : taskFields)
		{	
			if ((Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())))
			{
		      taskFieldsRemaining.add(field);
			}
		} 
		
		try
		{
			for (Field field : taskFieldsRemaining)
			{
				if (!formatTemplates.containsKey((String) field.get(null)))
					formatTemplates.add((String) field.get(null), StringHelper.format(templateFormat, new Object[]{field.get(null)}));
			}
		}
		 catch (Exception e)
		{
            throw new IllegalAccessError(e.getMessage()); 
		}
	}
	
	/**
     * Gets the value that specify which fields to render for a contact in MHT format.
     * 
     * @return int
     */
	public final int getRenderedContactFields(){
		return renderedContactFields;
	}
	/**
     * Sets the value that specify which fields to render for a contact in MHT format.
     * 
     * @param value
     */
	public final void setRenderedContactFields(int value){
		renderedContactFields = value;
	}
	public final int getMhtFormatOptions(){
		return mhtFormatOptions;
	}
	public final void setMhtFormatOptions(int value){
		mhtFormatOptions = value;
	}
	/**
     * Get the flag which
     * indicates whether to preserve original MIME multipart boundaries or not
     * 
     * @return boolean
     */
	public final boolean getPreserveOriginalBoundaries(){
		return preserveOriginalBoundaries;
	}
	/**
     * Sets the flag which
     * indicates whether to preserve original MIME multipart boundaries or not
     * 
     * @param value
     */
	public final void setPreserveOriginalBoundaries(boolean value){
		preserveOriginalBoundaries = value;
	}
	/**
     * Get the flag which 
     * indicates whether to check the header charset when creating the mail message
     * 
     * @return boolean
     */
	public final boolean getCheckBodyContentEncoding(){
		return checkBodyContentEncoding;
	}
	/**
     * Sets the flag which 
     * indicates whether to check the header charset when creating the mail message
     * 
     * @param value
     */
	public final void setCheckBodyContentEncoding(boolean value){
		checkBodyContentEncoding = value;
	}	
	/**
     * Specifies whether attachments should be saved when MIME is saved to mht.
     * 
     * @return boolean
     */
	public final boolean getSaveAttachments() {
		return saveAttachments;
	}

	/**
     * Sets the value specifying whether attachments should be saved when MIME is saved to mht.
     * 
     * @param value
     */
	public final void setSaveAttachments(boolean value){
		saveAttachments = value;
	}
	
	/**
     * Specifies whether original date information should be preserved or not.
     * 
     * @return boolean
     */
	public final boolean getPreserveOriginalDate() {
		return preserveOriginalDate;
	}

	/**
     * Sets the value specifying whether original date information should be preserved or not.
     * 
     * @param value
     */
	public final void setPreserveOriginalDate(boolean value){
		preserveOriginalDate = value;
	}
	
	/**
     * Gets the CSS Styles
     * 
     * @return String
     */
	public final String getCssStyles() {
		return cssStyles;
	}

	/**
     * Sets the CSS Style
     * 
     * @param value
     */
	public final void setCssStyles(String value){
		cssStyles = value;
	}
	
	public final StringDictionary getFormatTemplates(){
		return formatTemplates;
	}
	/**
     * Gets the values specifying which fields to render.
     * 
     * @return java.util.List&lt;String&gt;
     */
	public final java.util.List<String> getRenderingHeaders() {
		return List.toJava(getRenderingHeaderItems());
	}
	
	List<String> getRenderingHeaderItems() {
		return renderingHeaderItems;
	}

	/**
     * Specify whether to render inline images or not.
     * 
     * @return boolean
     */
	public final boolean getSkipInlineImages() {
		return skipInlineImages;
	}

	/**
     * Sets the value to specify whether to render inline images or not.
     * 
     * @param value
     */
	public final void setSkipInlineImages(boolean value) {
		skipInlineImages = value;
	}
}
