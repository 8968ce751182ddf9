// Stand-in for WheelView's adapter interface (com.contrarywind, not served) under the name the app's
// code gives it: the number of items and the item at an index.
package adapter;

public interface IndexedList {
    int size();

    Object getItem(int index);
}
