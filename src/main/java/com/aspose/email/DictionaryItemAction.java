/*
 * Callback run for each array element in ParserTokenHandler: it reads one key/value pair from the
 * handler's shared reader and adds it to the handler's dictionary.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class DictionaryItemAction extends Action
{
    final ParserTokenHandler parent;

    DictionaryItemAction(ParserTokenHandler owner)
    {
        super();
        parent = owner;
    }

    public void collectEntry(Integer index)
    {
        final String[] key = {null };
        final String[] value = {null };
        parent.owner.readPair(parent.reader, key, value);
        // A pair whose key stays null is dropped rather than added.
        if (key[0] != null)
        {
            parent.dictionaries[0].addItem(key[0], value[0]);
        }
    }

    @Override
    public void invoke(Object value)
    {
        this.collectEntry((Integer) value);
    }
}
