package base;

/** Base of the small holder objects posted as events (app.model.holder). */
public class BaseHolder {
}
