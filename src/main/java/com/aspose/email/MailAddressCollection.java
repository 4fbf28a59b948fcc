package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Defines a collection of email addresses.
 *
 */
public class MailAddressCollection extends Collection<MailAddress> {
    /**
     * Converts MailAddress to MailAddressCollection.
     *
     * @param address The address.
     * @return Converted instance of MailAddressCollection.
     */
    public static MailAddressCollection to_MailAddressCollection(MailAddress address) {
        MailAddressCollection addresses = new MailAddressCollection();

        if (address != null) {
            addresses.addMailAddress(address);
        }

        return addresses;
    }

    /**
     * Converts String to MailAddressCollection.
     *
     * @param addresses The string with list of addresses.
     * @return Converted instance of MailAddressCollection.
     */
    public static MailAddressCollection to_MailAddressCollection(String addresses) {
        if (StringHelper.isNullOrEmpty(addresses)) {
            return null;
        }

        MailAddressCollection result = new MailAddressCollection();
        result.parseAddresses(addresses, false);

        return result;
    }

    /**
     * Returns a copy of the MailAddressCollection.
     *
     * @return A copy of the MailAddressCollection.
     */
    public final MailAddressCollection copy() {
        return cloneCollection();
    }

    /**
     * Gets the string representation of the current object.
     *
     * @return The string representation of the current object.
     */
    @Override
    public String toString() {
        boolean firstOne = true;

        TextBuilder output = new TextBuilder();
        for (MailAddress address : this) {
            if (firstOne == false) {
                output.append(", ");
            }

            output.append(address.toString());

            firstOne = false;
        }

        return output.toString();
    }

    private EncodingProvider encoding;

    /**
     * Adds the specified MailAddress into the current instance.
     *
     * @param address An address to be added.
     */
    public final void addMailAddress(MailAddress address) {
        if (encoding != null) {
            address.setEncoding(encoding);
        }

        super.addItem(address);
        notifyChanged();
    }

    /**
     * Adds email addresses from specified string into the current instance.
     *
     * @param addresses A string with email addresses to be added.
     */
    public final void add(String addresses) {
        addAddresses(addresses, true);
    }

    /**
     * Adds email addresses from specified string into the current instance using indicated value of {@code smtpCheck} parameter.
     *
     * @param addresses A string with email addresses to be added.
     * @param smtpCheck Indicates whether parse errors are thrown; otherwise the whole string is added without checking.
     */
    final void addAddresses(String addresses, boolean smtpCheck) {
        if (addresses == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.areEqual(addresses, StringHelper.EMPTY) == true) {
            throw new ArgumentException(StringHelper
                    .format("The parameter '{0}' cannot be an empty string.", new Object[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        parseAddresses(addresses, smtpCheck);
        notifyChanged();
    }

    /**
     * Clones the current {@code MailAddressCollection} object and returns the clone.
     *
     * @return The cloned MailAddressCollection object.
     */
    final MailAddressCollection cloneCollection() {
        MailAddressCollection clone = new MailAddressCollection();
        for (int i = 0; i < size(); i++) {
            clone.addMailAddress(get_Item(i).copy());
        }
        return clone;
    }

    final void setEncoding(EncodingProvider value) {
        encoding = value;
        for (MailAddress address : this) {
            address.setEncoding(value);
        }
    }

    final void addParsedAddresses(String addresses) {
        parseAddresses(addresses, true);
    }

    final void parseAddresses(String addresses, boolean smtpCheck) {
        ApiUtils.checkNotNull(addresses, StringDecoder.decode(new byte[]{}));

        int currentIndex = 0;

        try {
            while (currentIndex < addresses.length()) {
                int[] position = new int[]{currentIndex};

                MailAddress address = MailAddressTokenizer.readMailAddress(addresses, position, smtpCheck);

                if (address == null) {
                    return;
                }

                addMailAddress(address);
                currentIndex = position[0];

                boolean endOfList = MailAddressTokenizer.skipListSeparator(addresses, position);
                currentIndex = position[0];

                boolean endOfGroup = MailAddressTokenizer.skipGroupEnd(addresses, position);
                currentIndex = position[0];

                if (endOfList || endOfGroup) {
                    continue;
                }

                currentIndex++;
            }
        } catch (RuntimeException x) {
            if (smtpCheck) {
                throw x;
            } else {
                addMailAddress(new MailAddress(addresses, true));
            }
        }
    }

    final String toEncodedString() {
        boolean firstOne = true;

        TextBuilder output = new TextBuilder();
        for (MailAddress address : this) {
            if (firstOne == false) {
                output.append(", ");
            }

            output.append(address.toEncodedString());

            firstOne = false;
        }

        return output.toString();
    }

    private final Object lock = new Object();

    private void notifyChanged() {
        synchronized (lock) {
            if (changeHandler != null && !suspended) {
                changeHandler.onChanged(this);
            }
        }
    }

    private boolean suspended;

    ChangeHandler changeHandler;

    /**
     * Adds the items of the specified {@link MailAddressCollection} to the current instance.
     *
     * @param collection A collection, the items of which will be added to the current instance.
     */
    public final void addRange(MailAddressCollection collection) {
        addRange((Iterable<MailAddress>) collection);
    }

    /**
     * Adds the items of the specified {@link java.lang.Iterable} to the current instance.
     *
     * @param collection A collection, the items of which will be added to the current instance.
     */
    public final void addRange(Iterable<MailAddress> collection) {
        suspended = true;
        try {
            if (collection != null) {
                for (MailAddress item : collection) {
                    addMailAddress(item);
                }
            }
        } finally {
            suspended = false;
        }

        notifyChanged();
    }

    final String toDisplayString() {
        TextBuilder output = new TextBuilder();
        for (int i = 0; i < size(); i++) {
            if (StringHelper.isNullOrEmpty(get_Item(i).getDisplayName())) {
                output.append(get_Item(i).getAddress());
            } else {
                output.append(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{get_Item(i).getDisplayName(), get_Item(i).getAngleAddress()}));
            }

            if ((size() > 1) && (i < size() - 1)) {
                output.append(", ");
            }
        }

        return output.toString();
    }

    @Override
    protected void setItem(int index, MailAddress value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        super.setItem(index, value);
        notifyChanged();
    }

    @Override
    public void insertItem(int index, MailAddress value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        super.insertItem(index, value);
        notifyChanged();
    }

    protected void clearItems() {
        super.clearItems();
        notifyChanged();
    }

    protected void removeItem(int index) {
        super.removeItem(index);
        notifyChanged();
    }

    abstract static class ChangeHandler extends MulticastDelegate {
        public abstract void onChanged(MailAddressCollection addresses);

    }
}
