package app.model.holder;

import base.BaseHolder;

/** Holder created from a String; the value is not stored. */
public class StringHolder extends BaseHolder
{
    /**
     * The argument is ignored, so every instance is alike whatever string is passed.
     */
    public StringHolder(String value)
    {
    }
}
