package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Represents a merge engine for <see cref="T:Aspose.Email.MailMessage">MailMessage</see>.
 Use <see cref="T:Aspose.Email.TemplateEngine">TemplateEngine</see> to merge an instance of a <see cref="T:Aspose.Email.MailMessage">MailMessage</see> into a list of messages based on the runtime input parameters.
*/
public final class TemplateEngine
{
	private final TemplateRuntime routines;
	private final MailMessage template;
	private final Dictionary<String, TemplateNode> sections;
	
	/** 
	 Constructor for the <see cref="T:Aspose.Email.TemplateEngine">TemplateEngine</see> class.
	 
	 @param fileName The file name of the mail message.
	*/
	public TemplateEngine(String fileName)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		this.template = MailMessage.load(fileName);
		this.routines = new TemplateRuntime();
		this.sections = new Dictionary<String, TemplateNode>();
		this.collectSections();
	}
	
	private void collectSections()
	{
		// Process Body
		if (!StringHelper.isNullOrEmpty(this.template.getBody()))
		{
			TemplateNode section = TemplateNode.parse(StringDecoder.decode(new byte[]{}), this.template.getBody(), false);
			this.sections.addItem(StringDecoder.decode(new byte[]{}), section);
		}
		
		// Process Html Body
		if (!StringHelper.isNullOrEmpty(this.template.getHtmlBody()))
		{
			TemplateNode section = TemplateNode.parse(StringDecoder.decode(new byte[]{}), this.template.getHtmlBody(), false);
			this.sections.addItem(StringDecoder.decode(new byte[]{}), section);
		}
		
		for (String key : this.template.getHeaders())
		{
			TemplateNode section = TemplateNode.parse(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{}), this.template.getHeaders().get_Item(key), false);
			this.sections.addItem(key, section);
		}
	}
	
	/** 
	 Constructor for the <see cref="T:Aspose.Email.TemplateEngine">TemplateEngine</see> class.
	 
	 @param templateMessage The template mail message.
	*/
	public TemplateEngine(MailMessage templateMessage)
	{
		if (templateMessage == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		this.template = templateMessage;
		this.routines = new TemplateRuntime();
		this.sections = new Dictionary<String, TemplateNode>();
		this.collectSections();
	}
	
	/** 
	 Registers a routine in the merge engine.
	 
	 @param name The name of the routine.
	 @param routine The routine.
	*/
	public final void registerRoutine(String name, TemplateRoutine routine)
	{
		if (name == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (name.length() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		if (!this.routines.getRoutines().containsKey(name))
		{
			this.routines.getRoutines().addItem(name, routine);
		}
		else
		{
			this.routines.getRoutines().set_Item(name, routine);
		}
	}
	
	/** 
	 Checks whether the named routine is registered.
	 
	 @param name The name of the routine.
	 @return  true if routine is registered; otherwise false
	*/
	public final boolean isRoutineRegistered(String name)
	{
		if (name == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (name.length() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		return this.routines.getRoutines().containsKey(name);
	}
	
	/** 
	 Un-registers a routine from the merge engine.
	 
	 @param name The name of the routine.
	*/
	public final void unregisterRoutine(String name)
	{
		if (name == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (name.length() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		if (this.routines.getRoutines().containsKey(name))
		{
			this.routines.getRoutines().removeItemByKey(name);
		}
	}
	
	private void bindMessageValues(MailMessage message)
	{
		this.routines.setVariable(StringDecoder.decode(new byte[]{}), (Object)message.getBody());
		this.routines.setVariable(StringDecoder.decode(new byte[]{}), (Object)message.getHtmlBody());
		
		for (String key : message.getHeaders())
		{
			this.routines.setVariable(key, (Object)message.getHeaders().get_Item(key));
		}
	}
	
	/** 
	 Merges a mail message based on the values of the supplied message.
	 
	 @param source The source mail message.
	 @return  The merged mail message.
	*/
	public final MailMessage merge(MailMessage source)
	{
		if (source == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		this.routines.clearVariables();
		this.bindMessageValues(source);
		
		return this.buildMergedMessage();
	}
	
	private MailMessage buildMergedMessage()
	{
		MailMessage message = this.template.deepClone();
		
		// Process body
		if (this.sections.containsKey(StringDecoder.decode(new byte[]{})))
		{
			message.setBody(this.renderSection(this.sections.get_Item(StringDecoder.decode(new byte[]{}))));
		}
		
		// Process html body
		if (this.sections.containsKey(StringDecoder.decode(new byte[]{})))
		{
			message.setHtmlBody(this.renderSection(this.sections.get_Item(StringDecoder.decode(new byte[]{}))));
		}
		
		for (String key : message.getHeaders())
		{
			if (this.sections.containsKey(key))
			{
				message.getHeaders().set(key, this.renderSection(this.sections.get_Item(key)));
			}
		}
		return message;
	}
	
	private String renderSection(TemplateNode section)
	{
		com.aspose.email.internal.text.TextBuilder builder = new com.aspose.email.internal.text.TextBuilder(1024);
		com.aspose.email.internal.io.StringWriter writer = new com.aspose.email.internal.io.StringWriter(builder);
		try
		{
			this.routines.writeNodes(writer, section.getNodes());
		}
		finally
		{
			if (writer != null)
			{
				writer.dispose();
			}
		}
		
		return builder.toString();
	}
	
	/** 
	 Merges a mail message based on the supplied data row.
	 
	 @param row The source row.
	 @return  The merged mail message.
	*/
	public final MailMessage merge(DataRow row)
	{
		if (row == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		DataTable table = row.getTable();
		if (table == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (table.getColumns().size() == 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		this.routines.clearVariables();
		
		for (DataColumn column : table.getColumns())
		{
			this.bindColumnValue(column.getColumnName());
			this.routines.setVariable(column.getColumnName(), row.get(column.getColumnName()));
		}
		
		return this.buildMergedMessage();
	}
	
	/** 
	 Resets the contents the merge engine so it can be reused.
	*/
	public final void reset()
	{
		this.routines.clearVariables();
	}
	
	/** 
	 Instantiate the template using the <see cref="T:System.Data.DataTable">DataTable</see> and <see cref="T:System.Data.Common.DataColumnMappingCollection">DataColumnMappingCollection</see>.
	 
	 @param table The source information.
	 @param mappings The column name mappings used to match column names from the user defined array with the column names in the <see cref="T:System.Data.DataTable">DataTable</see>.
	 @return  The merged mail message collection.
	*/
	public final MailMessageCollection instantiate(DataTable table, DataColumnMappingCollection mappings)
	{
		if (table == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (table.getRows().size() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		if (mappings == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (mappings.size() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		MailMessageCollection messages = new MailMessageCollection();
		
		try
		{
			com.aspose.email.internal.text.TextBuilder sb = new com.aspose.email.internal.text.TextBuilder(1024);
			
			// Loop through the data row of templates
			for (DataRow row : table.getRows())
			{
				sb.setLength(0);
				
				// Clear out the variables array
				this.routines.clearVariables();
				
				// Initialize our fields
				for (DataColumnMapping mapping : (Iterable<DataColumnMapping>)mappings)
				{
					this.bindColumnValue(mapping.getDataSetColumn());
					this.routines.setVariable(mapping.getDataSetColumn(), row.get(mapping.getSourceColumn()));
				}
				
				// Output the template complete with merged data
				messages.addItem(this.buildMergedMessage());
			}
			
			return messages;
		}
		catch (FormatConstraintException ex)
		{
			throw new MailException(ex.getMessage(), ex);
		}
	}
	
	/** 
	 Instantiate the template using the <see cref="T:System.Data.DataTable">DataTable</see>.
	 
	 @param table The source information.
	 @return  The merged mail message collection.
	*/
	public final MailMessageCollection instantiate(DataTable table)
	{
		if (table == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (table.getRows().size() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		MailMessageCollection messages = new MailMessageCollection();
		
		try
		{
			com.aspose.email.internal.text.TextBuilder sb = new com.aspose.email.internal.text.TextBuilder(1024);
			
			// Loop through the data row of templates
			for (DataRow row : table.getRows())
			{
				sb.setLength(0);
				
				// Clear out the variables array
				this.routines.clearVariables();
				
				// Initialize our fields
				for (DataColumn column : table.getColumns())
				{
					this.bindColumnValue(column.getColumnName());
					this.routines.setVariable(column.getColumnName(), row.get(column.getOrdinal()));
				}
				
				// Output the template complete with merged data
				messages.addItem(this.buildMergedMessage());
			}
			
			return messages;
		}
		catch (FormatConstraintException ex)
		{
			throw new MailException(ex.getMessage(), ex);
		}
	}
	
	/** 
	 Instantiate the template using the <see cref="T:System.Data.DataRowCollection">DataRowCollection</see> and <see cref="T:System.Data.Common.DataColumnMappingCollection">DataColumnMappingCollection</see>.
	 
	 @param rows The source information.
	 @param mappings The column name mappings used to match column names from the user defined array with the column names in the <see cref="T:System.Data.DataTable">DataTable</see>.
	 @return  The merged mail message collection.
	*/
	public final MailMessageCollection instantiate(DataRowCollection rows, DataColumnMappingCollection mappings)
	{
		if (rows == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (rows.size() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		if (mappings == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (mappings.size() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		MailMessageCollection messages = new MailMessageCollection();
		try
		{
			com.aspose.email.internal.text.TextBuilder sb = new com.aspose.email.internal.text.TextBuilder(1024);
			// Loop through the data row of templates
			for (DataRow row : rows)
			{
				sb.setLength(0);
				// Clear out the variables array
				this.routines.clearVariables();
				// Initialize our fields
				for (DataColumnMapping mapping : (Iterable<DataColumnMapping>)mappings)
				{
					this.bindColumnValue(mapping.getDataSetColumn());
					this.routines.setVariable(mapping.getDataSetColumn(), row.get(mapping.getSourceColumn()));
				}
				// Output the template complete with merged data
				messages.addItem(this.buildMergedMessage());
			}
			
			return messages;
		}
		catch (FormatConstraintException ex)
		{
			throw new MailException(ex.getMessage(), ex);
		}
	}
	
	/** 
	 Instantiate the template using the <see cref="T:System.Data.DataRowCollection">DataRowCollection</see>.
	 
	 @param rows The source information.
	 @return  The merged mail message collection.
	*/
	public final MailMessageCollection instantiate(DataRowCollection rows)
	{
		if (rows == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		if (rows.size() <= 0)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		
		MailMessageCollection messages = new MailMessageCollection();
		
		try
		{
			com.aspose.email.internal.text.TextBuilder sb = new com.aspose.email.internal.text.TextBuilder(1024);
			// Loop through the data row of templates
			for (DataRow row : rows)
			{
				sb.setLength(0);
				if (row.getTable() == null)
				{
					throw new ArgumentException(StringDecoder.decode(new byte[]{}));
				}
				// Clear out the variables array
				this.routines.clearVariables();
				for (DataColumn column : row.getTable().getColumns())
				{
					this.bindColumnValue(column.getColumnName());
					this.routines.setVariable(column.getColumnName(), row.get(column.getOrdinal()));
				}
				
				// Output the template complete with merged data
				messages.addItem(this.buildMergedMessage());
			}
			
			return messages;
		}
		catch (FormatConstraintException ex)
		{
			throw new MailException(ex.getMessage(), ex);
		}
	}
	
	/** 
	 Instantiate the template using the <see cref="T:System.Data.IDataReader">IDataReader</see>.
	 
	 @param reader The source information.
	 @return  The merged mail message collection.
	*/
	public final MailMessageCollection instantiate(IDataReader reader)
	{
		if (reader == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		
		DataTable dataTable = this.readDataTable(reader);
		return this.instantiate(dataTable);
	}
	
	private DataTable readDataTable(IDataReader reader)
	{
		DataTable schemaTable = reader.getSchemaTable();
		DataTable table = new DataTable();
		ArrayList arrayList = new ArrayList();
		for (int i = 0; i < schemaTable.getRows().size(); i++)
		{
			DataColumn column = new DataColumn();
			if (table.getColumns().contains(schemaTable.getRows().get(i).get(StringDecoder.decode(new byte[]{})).toString()) == false)
			{
				column.setColumnName(schemaTable.getRows().get(i).get(StringDecoder.decode(new byte[]{})).toString());
				column.setUnique(Base64Utils.toBoolean(schemaTable.getRows().get(i).get(StringDecoder.decode(new byte[]{}))));
				column.setAllowDBNull(Base64Utils.toBoolean(schemaTable.getRows().get(i).get(StringDecoder.decode(new byte[]{}))));
				column.setReadOnly(Base64Utils.toBoolean(schemaTable.getRows().get(i).get(StringDecoder.decode(new byte[]{}))));
				arrayList.addItem(column.getColumnName());
				table.getColumns().add(column);
			}
		}
		
		while (reader.read())
		{
			DataRow row = table.newRow();
			for (int i = 0; i < arrayList.size(); i++)
			{
				row.set((String)arrayList.get_Item(i), reader.get((String)arrayList.get_Item(i)));
			}
			table.getRows().add(row);
		}
		
		return table;
	}
	
	private void bindColumnValue(String columnName)
	{
		for (TemplateNode section : this.sections.getValues())
		{
			for (int i = 0; i < section.getNodes().size(); i++)
			{
				DataNode node = com.aspose.email.internal.runtime.ArrayHelper.tryCast(section.getNodes().get_Item(i), DataNode.class);
				if (node != null && StringHelper.equals(node.getText(), columnName))
				{
					String separators = StringHelper.concat(new String[]{});
					if (com.aspose.email.internal.regex.PathSplitter.isMatch(node.getText(), separators, 4))
					{
						VariableNode vn = new VariableNode(node.getStart(), node.getEnd(), columnName);
						section.getNodes().set_Item(i, vn);
						if (i + 1 < section.getNodes().size())
						{
							DataNode nextNode = com.aspose.email.internal.runtime.ArrayHelper.tryCast(section.getNodes().get_Item(i + 1), DataNode.class);
							if (nextNode != null && StringHelper.startsWith(nextNode.getText(), "#"))
							{
								section.getNodes().set_Item(i + 1, new DataNode(nextNode.getStart(), nextNode.getEnd(), StringHelper.trimStart(nextNode.getText(), new char[]{}))); // Set new node without #
							}
						}
					}
				}
			}
		}
	}
}
