package com.spire.pdf.packages;

/**
* 数组坐标转换.
*/
public class ArrayTransformer extends AxisBase
{
	/**
	 初始化<see cref="ArrayTransformer"/>类的新实例.
	 @param axis 坐标轴.
	*/
	public ArrayTransformer(Axis axis)
	{
		super(axis);
	}

	/**
	 转换项.
	 @param items 要处理的项.
	 @return 项的外边界.
	*/
	@Override
	public AbstractTextItem[] generateTicks(AbstractTextItem[] items)
	{
		// Replaces the items with their outer bounds as computed by the base class.
		return this.getOuterBounds(items);
	}
}
