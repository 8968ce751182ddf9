package app.model.holder;

import base.BaseHolder;

/** Empty subclass of {@link BaseHolder}. */
public class EmptyBaseHolder extends BaseHolder
{
}
