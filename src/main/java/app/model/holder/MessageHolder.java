package app.model.holder;

import base.BaseHolder;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

/** Holder that wraps a {@link BzzIMMessage}. */
public class MessageHolder extends BaseHolder
{
    /**
     * Public and mutable; the constructor stores the given message as is, null included.
     */
    public BzzIMMessage message;

    public MessageHolder(BzzIMMessage message)
    {
        this.message = message;
    }
}
