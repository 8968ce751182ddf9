package app.model.holder;

/** Holds a boolean flag. */
public class FlagHolder
{
    /**
     * Defaults to false, but the constructor always overwrites it.
     */
    public boolean flag = false;

    public FlagHolder(boolean flag)
    {
        this.flag = flag;
    }
}
