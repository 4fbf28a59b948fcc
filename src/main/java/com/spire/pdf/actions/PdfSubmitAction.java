package com.spire.pdf.actions;

import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.Messages;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.SubmitDataFormat;
import com.spire.pdf.packages.SubmitFlags;
import com.spire.pdf.packages.SubmitHttpMethod;
import com.spire.pdf.packages.SaveEventArgs;

public class PdfSubmitAction extends PdfFormAction{
	
	private int flags=0;
	private SubmitHttpMethod httpMethod=SubmitHttpMethod.GET;
	private boolean canonicalDateTimeFormat=false;
	private boolean includeCoordinates=false;
	private boolean includeNoValueFields=false;
	private boolean includeIncrementalUpdates=false;
	private boolean includeAnnotations=false;
	private boolean excludeNonUserAnnotations=false;
	private boolean embedForm=false;
	private SubmitDataFormat dataFormat=SubmitDataFormat.PDF;
	private String url="";
	
	/**
	 * <p>Initializes a new instance of the PdfSubmitAction class.</p>
	 * @param url The uniform resource locator to submit the form(s) to.
	 */
	public PdfSubmitAction(String url) {
		if(url==null)
			throw new NullPointerException("url");
		if(url.length()<=0)
			throw new IllegalArgumentException(Messages.decodeXorText(""));
		this.url=url;
		getDictionary().setItem("",new PdfString(this.url));
	}
	
	@Override
	public boolean getInclude() {
		return super.getInclude();
	}
	
	@Override
	public void setInclude(boolean value) {
		if(super.getInclude()!=value) {
			super.setInclude(value);
			if(super.getInclude()) {
				flags &=~SubmitFlags.EXCLUDE.getValue();
			}
			else {
				flags |=SubmitFlags.EXCLUDE.getValue();
			}
		}
	}
	
	public SubmitHttpMethod getHttpMethod() {
		return httpMethod;
	}
	
	/**
	 * Gets the data format of the submission 
	 * @return The data format of the submission 
	 */
	public SubmitDataFormat getDataFormat() {
		return this.dataFormat;
	}
	
	/**
	 * Sets the data format of the submission 
	 * @param value The data format of the submission 
	 */
	public void setDataFormat(SubmitDataFormat value) {
		if(dataFormat!=value)
		{
			dataFormat=value;
			switch(dataFormat)
			{
			case PDF:
				flags &=~(SubmitFlags.HTML_FORMAT.getValue()|SubmitFlags.FDF_FORMAT.getValue()|
				SubmitFlags.XFDF_FORMAT.getValue());
				break;
			case FDF:
				flags |=SubmitFlags.FDF_FORMAT.getValue();
				flags &=~(SubmitFlags.HTML_FORMAT.getValue()|SubmitFlags.XFDF_FORMAT.getValue());
				break;
			case XFDF:
				flags |=SubmitFlags.XFDF_FORMAT.getValue();
				flags &=~(SubmitFlags.HTML_FORMAT.getValue()|SubmitFlags.FDF_FORMAT.getValue());
				break;
			case HTML:
				flags |=SubmitFlags.HTML_FORMAT.getValue();
				flags &=~(SubmitFlags.FDF_FORMAT.getValue()|SubmitFlags.XFDF_FORMAT.getValue());
				break;
			}
		}
	}
	
	/**
	 * Determines if annotations that do not appear in the list of included annotation names should be excluded from the FDF file 
	 * @return the exclude non user annotation
	 */
	public boolean getExcludeNonUserAnnotations() {
		return this.excludeNonUserAnnotations;
	}
	
	/**
	 * Determines if annotations that do not appear in the list of included annotation names should be excluded from the FDF file 
	 * @param value the exclude non user annotation
	 */
	public void setExcludeNonUserAnnotations(boolean value) {
		if(excludeNonUserAnnotations!=value)
		{
			excludeNonUserAnnotations=value;
			if(excludeNonUserAnnotations)
				flags |=SubmitFlags.EXCLUDE_NON_USER_ANNOTATIONS.getValue();
			else
				flags &=~SubmitFlags.EXCLUDE_NON_USER_ANNOTATIONS.getValue();
		}
	}
	
	/**
	 * Determines if the FDF file should include only the form field data or if it should also include any associated annotations and pages 
	 * @return the include annotation
	 */
	public boolean getIncludeAnnotations() {
		return this.includeAnnotations;
	}
	
	/**
	 * Determines if the FDF file should include only the form field data or if it should also include any associated annotations and pages 
	 * @param value the include annotation
	 */
	public void setIncludeAnnotations(boolean value) {
		if(includeAnnotations!=value)
		{
			includeAnnotations=value;
			if(includeAnnotations)
				flags |=SubmitFlags.INCLUDE_ANNOTATIONS.getValue();
			else
				flags &=~SubmitFlags.INCLUDE_ANNOTATIONS.getValue();
		}
	}
	
	/**
	 * Specifies that the form to submit should be represented in a single document rather than one document per page 
	 * @return the embedForm
	 */
	public boolean getEmbedForm() {
		return this.embedForm;
	}
	
	/**
	 * Specifies that the form to submit should be represented in a single document rather than one document per page 
	 * @param value the embedForm
	 */
	public void setEmbedForm(boolean value) {
		if(embedForm!=value)
		{
			embedForm=value;
			if(embedForm)
				flags |=SubmitFlags.EMBED_FORM.getValue();
			else
				flags &=~SubmitFlags.EMBED_FORM.getValue();
		}
	}
	
	/**
	 * Gets a value indicating whether to submit the date in DC format
	 * @return the canonicalDateTimeFormat
	 */
	public boolean getCanonicalDateTimeFormat() {
		return this.canonicalDateTimeFormat;
	}
	
	/**
	 * Sets a value indicating whether to submit the date in DC format
	 * @param value the canonicalDateTimeFormat
	 */
	public void setCanonicalDateTimeFormat(boolean value) {
		if(canonicalDateTimeFormat!=value)
		{
			canonicalDateTimeFormat=value;
			if(canonicalDateTimeFormat)
				flags |=SubmitFlags.CANONICAL_DATE_TIME_FORMAT.getValue();
			else
				flags &=~SubmitFlags.CANONICAL_DATE_TIME_FORMAT.getValue();
		}
	}
	
	/**
	 * Gets a value indicating whether to submit the coordinates of the mouse click that caused the submit-form action 
	 * @return the coordinates
	 */
	public boolean getSubmitCoordinates() {
		return this.includeCoordinates;
	}
	
	/**
	 * Sets a value indicating whether to submit the coordinates of the mouse click that caused the submit-form action 
	 * @param value the coordinates
	 */
	public void setSubmitCoordinates(boolean value) {
		if(includeCoordinates!=value)
		{
			includeCoordinates=value;
			if(includeCoordinates)
				flags |=SubmitFlags.SUBMIT_COORDINATES.getValue();
			else
				flags &=~SubmitFlags.SUBMIT_COORDINATES.getValue();
		}
	}
	
	/**
	 * Gets a value indicating whether to include fields that are not marked for export without a value.
	 * @return the value
	 */
	public boolean getIncludeNoValueFields() {
		return this.includeNoValueFields;
	}
	
	/**
	 * Sets a value indicating whether to include fields that are not marked for export without a value.
	 * @param value the value
	 */
	public void setIncludeNoValueFields(boolean value) {
		if(includeNoValueFields!=value)
		{
			includeNoValueFields=value;
			if(includeNoValueFields)
				flags |=SubmitFlags.INCLUDE_NO_VALUE_FIELDS.getValue();
			else
				flags &=~SubmitFlags.INCLUDE_NO_VALUE_FIELDS.getValue();
		}
	}
	
	/**
	 * Gets a value indicating whether to include incremental updates
	 * @return the value
	 */
	public boolean getIncludeIncrementalUpdates() {
		return this.includeIncrementalUpdates;
	}
	
	/**
	 * Sets a value indicating whether to include incremental updates
	 * @param value the value
	 */
	public void setIncludeIncrementalUpdates(boolean value) {
		if(includeIncrementalUpdates!=value)
		{
			includeIncrementalUpdates=value;
			if(includeIncrementalUpdates)
				flags |=SubmitFlags.INCLUDE_INCREMENTAL_UPDATES.getValue();
			else
				flags &=~SubmitFlags.INCLUDE_INCREMENTAL_UPDATES.getValue();
		}
	}
	
	/**
	 * Gets the universal resource locator of the submission
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	
	/**
	 * Sets the HTTP method of the submission
	 * @param value the http method
	 */
	public void setHttpMethod(SubmitHttpMethod value) {
		if(httpMethod!=value)
		{
			httpMethod=value;
			if(httpMethod==SubmitHttpMethod.POST) {
				flags |=SubmitFlags.POST_METHOD.getValue();					
			}
			else {
				flags &=~SubmitFlags.POST_METHOD.getValue();
			}
		}
	}
	
	//Overrides from PdfFormAction
	@Override
	public void populateDictionary() {
		super.populateDictionary();
		getDictionary().beginSaveEvent.add(new EventHandler2() {
			@Override
			public void invoke(Object sender, SaveEventArgs args) {
				writeFlagsTo(PdfSubmitAction.this,sender, args);
			}});
		getDictionary().setItem("",new PdfName2("SubmitForm"));
	}
		
	private void writeFlags(Object sender,SaveEventArgs args) {
		getDictionary().setItem("Flags",new PdfNumber(flags));
	}

	public static void writeFlagsTo(PdfSubmitAction x0,Object x1, SaveEventArgs x2) {
		x0.writeFlags(x1, x2);
	}
	

}
