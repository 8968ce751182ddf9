package app.model.holder;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

/** Simple data holder that wraps an {@link BzzIMMessage}. */
public class IMMessageHolder
{
    /**
     * The constructor stores the reference as given, with no null check.
     */
    public BzzIMMessage message;

    public IMMessageHolder(BzzIMMessage message)
    {
        this.message = message;
    }
}
