package gesture;

/**
 * Told which row of the type list was picked: its position, type value and title.
 */
public interface SelectTypeAdapterListener {
    /**
     * type is the row's value; title is the text shown on that row.
     */
    void onItemClick(int position, int type, String title);
}
