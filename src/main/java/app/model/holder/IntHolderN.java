package app.model.holder;

/** Holder that wraps a single integer value. */
public class IntHolderN
{
    /** The integer value this holder represents. */
    public int value;

    public IntHolderN(int value)
    {
        this.value = value;
    }
}
