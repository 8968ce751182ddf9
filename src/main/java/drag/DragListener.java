package drag;

/** Told when a dragged item is lifted or dropped, and when the drag hint shows or hides. */
public interface DragListener {
    /**
     * true when an item is lifted, false when it is dropped.
     */
    void onDragStateChanged(boolean isDragging);

    /**
     * Whether the drag hint is showing.
     */
    void onVisibilityChanged(boolean visibility);
}
