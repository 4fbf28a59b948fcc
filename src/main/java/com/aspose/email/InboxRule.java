/*
 * Holds one server-side inbox rule: its identifiers and flags, condition and exception predicate
 * sets, and the actions to apply to matching mail. Most state is exposed through plain getters and
 * setters. The two server-status flags have package-private setters, so only code in this package
 * can raise them. Four static factories cover common cases. Each validates its arguments, writes
 * fresh conditions and actions straight into the fields, fills in one predicate and one action,
 * and formats a display name from the input. None of the factories touches exceptions, which stays
 * null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;

/** 
 表示服务器上的收件箱规则。创建规则时，添加条件谓词以及针对满足条件的邮件要执行的操作。
*/
public final class InboxRule
{
	/**
	 规则的内部标识符。
	*/
	private String ruleId;

	/**
	 这条规则的显示名称
	*/
	private String displayName;

	/**
	 获取或设置此管理规则的优先级。优先级不一定是唯一的。
	*/
	private int priority = 1;

	/**
	 获取或设定规则是否有效。
	*/
	private boolean enabled = true;

	/**
	 获取并设置规则是否为只读。
	*/
	private Boolean readOnly = new Boolean(true);

	/**
	 此标志指示用户电子邮件服务器版本不支持此规则。
	*/
	private boolean notSupported;

	/**
	 该标志指示电子邮件服务器无法处理此规则。
	*/
	private boolean inError;

	/**
	 获取或设置一个选择某些邮件的条件集合。
	*/
	private RulePredicates conditions;

	/**
	 获取或设置许多条件，通过这些条件可以排除某些邮件。
	*/
	private RulePredicates exceptions;

	/**
	 获取或设置一组应用于选定邮件的操作。
	*/
	private RuleActions actions;

	/** 
	 获取或设置这条规则的内部标识符字符串。
	*/
	public final String getRuleId()
	{
		return ruleId;
	}
	public final void setRuleId(String value)
	{
		ruleId = value;
	}

	/** 
	 这条规则的显示名称
	*/
	public final String getDisplayName()
	{
		return displayName;
	}
	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/** 
	 获取或设置此管理规则的优先级。优先级不一定是唯一的。
	*/
	public final int getPriority()
	{
		return priority;
	}
	/**
	 * Any int is accepted, including duplicates of other rules' priorities; a new rule starts at
	 * 1.
	 */
	public final void setPriority(int value)
	{
		priority = value;
	}

	/** 
	 获取或设定规则是否有效。
	*/
	public final boolean isEnabled()
	{
		return enabled;
	}
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	/** 
	 获取并设置规则是否为只读。
	*/
	public final Boolean isReadOnly()
	{
		return readOnly;
	}
	/**
	 * Takes a boxed Boolean, so null can be stored and is then returned as-is by isReadOnly; a new
	 * rule starts with true.
	 */
	public final void setReadOnly(Boolean value)
	{
		readOnly = value;
	}

	/** 
	 此标志指示用户电子邮件服务器版本不支持此规则。
	*/
	public final boolean isNotSupported()
	{
		return notSupported;
	}

	/**
	 * Package-private: outside callers can only read this flag, which stays false until code in
	 * this package sets it.
	 */
	final void setNotSupported(boolean notSupported)
	{
		this.notSupported = notSupported;
	}

	/** 
	 该标志指示电子邮件服务器无法处理此规则。
	*/
	public final boolean isInError()
	{
		return inError;
	}

	/**
	 * Package-private like setNotSupported; the flag stays false until code in this package sets
	 * it.
	 */
	final void setInError(boolean inError)
	{
		this.inError = inError;
	}

	/** 
	 获取或设置一个选择某些邮件的条件集合。
	*/
	public final RulePredicates getConditions()
	{
		return conditions;
	}
	public final void setConditions(RulePredicates value)
	{
		conditions = value;
	}

	/** 
	 获取或设置许多条件，通过这些条件可以排除某些邮件。
	*/
	public final RulePredicates getExceptions()
	{
		return exceptions;
	}
	public final void setExceptions(RulePredicates value)
	{
		exceptions = value;
	}

	/** 
	 获取或设置一组应用于选定邮件的操作。
	*/
	public final RuleActions getActions()
	{
		return actions;
	}
	public final void setActions(RuleActions value)
	{
		actions = value;
	}

	/** 
	 为指定的发件人创建移动规则，把来自该发件人的邮件移到指定文件夹。
	 <p>参数:</p>
	 <ul>	 <li>from：发件人地址</li>
	 <li>destinationFolderId：要移至的文件夹ID。</li> </ul>
	 <p>例外：</p>
	 <ul> <li>AsposeArgumentNullException from为空。</li>
	 <li> AsposeArgumentException destinationFolderId为null或为空。</li> </ul> 
	 <p> 返回值 </p>
	 <ul> <li>InboxRule 新建的规则。</li> </ul>
	*/
	public static InboxRule createRuleMoveFrom(MailAddress from, String destinationFolderId)
	{
		// The sender is checked before the folder id, so a call where both are bad reports the
		// null sender.
		if (from == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		// Both a null and an empty folder id are rejected.
		if (StringHelper.isNullOrEmpty(destinationFolderId))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}

		InboxRule rule = new InboxRule();
		// Fields are assigned directly rather than through the setters; conditions ends up holding
		// only the sender.
		rule.conditions = new RulePredicates();
		rule.conditions.setFromAddresses(MailAddressCollection.to_MailAddressCollection(from));
		rule.actions = new RuleActions();
		rule.actions.setMoveToFolder(destinationFolderId);
		// The display name uses the sender's display name when it is non-empty and otherwise falls
		// back to the bare address.
		rule.displayName = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {StringHelper.isNullOrEmpty(from.getDisplayName()) ? from.getAddress() : from.getDisplayName()});
		return rule;
	}

	/** 
	 创建一条删除规则，以删除来自指定发件人的邮件。
	 <p>参数:</p>
	 <ul> <li>from：发件人地址</li> </ul> 
	 <p>例外：</p>
	 <ul> <li>AsposeArgumentNullException from为空。</li> </ul> 
	 <p> 返回值 </p>
	 <ul> <li>InboxRule 新建的规则。</li> </ul>
	*/
	public static InboxRule createRuleDeleteFrom(MailAddress from)
	{
		// Only the sender is validated here, since a delete rule needs no destination folder.
		if (from == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		InboxRule rule = new InboxRule();
		rule.conditions = new RulePredicates();
		rule.conditions.setFromAddresses(MailAddressCollection.to_MailAddressCollection(from));
		rule.actions = new RuleActions();
		// The action is a delete flag instead of a target folder; the display name below is chosen
		// the same way as in createRuleMoveFrom, but with its own format.
		rule.actions.setDelete(true);
		rule.displayName = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {StringHelper.isNullOrEmpty(from.getDisplayName()) ? from.getAddress() : from.getDisplayName()});
		return rule;
	}

	/** 
	 创建规则，把主题或正文中含有指定文本的邮件移动到指定文件夹。
	 <p>参数:</p>
	 <ul> <li>filter：消息主题或正文中存在的搜索文本。</li> <li>destinationFolderId：要移至的文件夹ID。</li> </ul>
	 <p>例外：</p>
	 <ul> <li>AsposeArgumentException filter为null或为空数组。</li>
	 <li> AsposeArgumentException destinationFolderId为null或为空。</li> </ul> 
	 <p> 返回值 </p>
	 <ul> <li>InboxRule 新建的规则。</li> </ul>
	*/
	public static InboxRule createRuleMoveContaining(String[] filter, String destinationFolderId)
	{
		// This only rejects a null or zero-length array; null or empty strings inside a non-empty
		// array pass through.
		if (filter == null || filter.length <= 0)
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}
		if (StringHelper.isNullOrEmpty(destinationFolderId))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}

		InboxRule rule = new InboxRule();
		rule.conditions = new RulePredicates();
		// Each filter string becomes one subject-or-body text predicate on the new condition set.
		rule.conditions.containsSubjectOrBodyStrings().addRange(java.util.Arrays.asList(filter));
		rule.actions = new RuleActions();
		rule.actions.setMoveToFolder(destinationFolderId);

		TextBuilder textBuilder = new TextBuilder();
		// Filters are concatenated with no separator, so {"foo", "bar"} produces "foobar" as the
		// value inserted into the display-name format.
		for (String s : filter) {
			textBuilder.append(s);
		}
		rule.displayName = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {textBuilder.toString()});

		return rule;
	}

	/** 
	 创建规则，删除主题或正文中含有指定文本的邮件。
	 <p>参数:</p>
	 <ul> <li>filter：消息主题或正文中存在的搜索文本。</li> </ul>
	 <p>例外：</p>
	 <ul> <li>AsposeArgumentException filter为null或为空数组。</li> </ul> 
	 <p> 返回值 </p>
	 <ul> <li>InboxRule 新建的规则。</li> </ul>
	*/
	public static InboxRule createRuleDeleteContaining(String[] filter)
	{
		// Same array check as createRuleMoveContaining; there is no folder argument to validate.
		if (filter == null || filter.length <= 0)
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}

		InboxRule rule = new InboxRule();
		rule.conditions = new RulePredicates();
		rule.conditions.containsSubjectOrBodyStrings().addRange(java.util.Arrays.asList(filter));
		rule.actions = new RuleActions();
		rule.actions.setDelete(true);

		TextBuilder textBuilder = new TextBuilder();
		// The same separator-free concatenation as in createRuleMoveContaining feeds the display
		// name.
		for (String s : filter) {
			textBuilder.append(s);
		}
		rule.displayName = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {textBuilder.toString()});

		return rule;
	}
}
