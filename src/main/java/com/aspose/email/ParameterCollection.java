package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;

/**
 * Represents collection of parameters.
 * 
 */
class ParameterCollection
{
	private List<BaseName> parameters = new List<BaseName>();

	/**
	 * Gets the parameters.
	 *
	 * @return the parameters
	 */
	List<BaseName> getParameters() {
		return parameters;
	}

	/**
	 * Initializes a new instance of the ParameterCollection class.
	 */
	public ParameterCollection() {
		this(false);
	}

	/**
	 * Initializes a new instance of the ParameterCollection class.
	 *
	 * @param _base the base
	 */
	ParameterCollection(boolean _base) {
	}

	/**
	 * Returns a string that represents this instance.
	 *
	 * @return string that represents this instance.
	 */
	@Override
	public String toString() {
		com.aspose.email.internal.text.TextBuilder sb = new com.aspose.email.internal.text.TextBuilder();

		for (BaseName par : this.parameters) {
			sb.appendChar(';');
			sb.append(par.toString());
		}

		return sb.toString();
	}

	public final BaseName findByName(String name)
	{
		if (this.parameters == null)
			return null;
		for (BaseName p : this.parameters)
		{
			if (StringHelper.compare(name, p.getName(), true) == 0)
				return p;
		}
		return null;
	}

	public final ParameterCollection filterByName(String name)
	{
		ParameterCollection result = new ParameterCollection();
		for (BaseName p : this.parameters)
		{
			if (StringHelper.compare(p.getName(), name, true) == 0)
				result.add(p);
		}
		return result;
	}

	/**
	 * Adds the specified base name.
	 *
	 * @param baseName
	 *            Base name parameter.
	 * @return always <c>true</c>.
	 */
	public final boolean add(BaseName baseName)
	{
		this.parameters.addItem(baseName);
		return true;
	}

	public final boolean replace(BaseName baseName)
	{
		if (baseName != null)
		{
			ParameterCollection params = this.filterByName(baseName.getName());
			for (BaseName b : params.parameters)
				this.remove(b);
			return this.add(baseName);
		}
		return false;
	}

	/**
	 * Removes the specified parameter.
	 *
	 * @param parameter
	 *            The parameter.
	 * @return <c>true</c> if parameter exist.
	 */
	public final boolean remove(BaseName parameter)
	{
		boolean bret = this.parameters.containsItem(parameter);
		this.parameters.removeItem(parameter);
		return bret;
	}

	/**
	 * Removes parameter with specified name.
	 * 
	 * @param name
	 *            The name.
	 * @return Removed <seealso cref="BaseName"/> descendat instance.
	 */
	public final BaseName removeByName(String name)
	{
		int index = -1;
		BaseName bn = null;
		for (int i = 0; i < this.parameters.size(); i++)
		{
			bn = this.parameters.get_Item(i);
			if (StringHelper.compare(bn.getName(), name, true) == 0)
			{
				index = i;
				break;
			}
		}
		if (index > -1)
		{
			this.parameters.removeAt(index);
			return bn;
		}
		return null;
	}

	/**
	 * Gets the size of the collection.
	 *
	 * @return the size
	 */
	public final int size() {
		return this.parameters.size();
	}

	static ParameterCollection parse(String[] parameters)
	{
		ArgumentValidator.checkNotNull(parameters,
				StringDecoder.decode(new byte[]{}));

		ParameterCollection result = new ParameterCollection();
		ValueFactoryRegistry factory = ValueFactoryRegistry.getInstance();
		for (String parameter : parameters)
		{
			if (!StringHelper.isNullOrEmpty(parameter))
			{
				int separator = StringHelper.indexOf(parameter, '=');
				final String parameterName = separator < 0 ? parameter : StringHelper.substring(parameter, 0, separator);
				final String parameterValue = (separator < 0 || separator >= parameter.length() - 1) ? StringHelper.EMPTY : StringHelper.substringFrom(parameter, separator + 1);
				if (!StringHelper.areEqual(StringDecoder.decode(new byte[]{}), parameterName) || !StringHelper.contains(parameterValue, StringDecoder.decode(new byte[]{})))
					result.add(factory.create(parameterName, parameterValue));
			}
		}
		return result;
	}
}
