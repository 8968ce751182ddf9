package app.model.holder;

/** Holds an integer value. */
public class IntValueHolder
{
    /**
     * Set only by the constructor here; the field is public and mutable.
     */
    public int value;

    public IntValueHolder(int value)
    {
        this.value = value;
    }
}
