package com.spire.pdf.packages;

public class GroupValue
{
	/** 
	 <para>Gets the group which the value is related to.</para>
	 
	*/
	public IpAddress getGroup()
	{
		return this.group;
	}

	/**
	 <para>Gets the value of the group.</para>
	 
	*/
	public long getValue()
	{
		return this.value;
	}

	/**
	 <para>Initializes a new instance of the <see cref="GroupValue"/> class.</para>
	 
	*/
	public GroupValue(IpAddress group_)
	{
		this(group_, VariantConverter.toLongChecked(Integer.valueOf(0), 9));
	}

	/** 
	 <para>Initializes a new instance of the <see cref="GroupValue"/> class.</para>
	 
	*/
	public GroupValue(IpAddress group_, long value_)
	{
		if (group_ == null)
			throw new NullArgumentException("group");
		if (value_ < 0L || value_ > VariantConverter.toUnsignedLong(4294967295L, 10))
			throw new ArgumentOutOfRangeException2(ByteSource.unscramble(""));

		this.group = group_;
		this.value = value_;
	}

	private IpAddress group;

	/** Sets group.*/
	public void setGroup(IpAddress value)
	{
		if (value == null)
			throw new NullArgumentException("value");
		this.group = value;
	}

	/** Sets value.*/
	public void setValue(long value)
	{
		if (value < 0L || value > VariantConverter.toUnsignedLong(4294967295L, 10))
			throw new ArgumentOutOfRangeException2("value");
		this.value = value;
	}

	private long value;
}
