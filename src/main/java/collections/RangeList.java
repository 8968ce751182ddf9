/*
 * Views the inclusive range start..end as an indexed list and computes each item on demand.
 */
package collections;

import adapter.IndexedList;

public class RangeList implements IndexedList {
    public int start;
    public int end;

    public RangeList(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {

        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {

        // Out-of-range indexes yield 0; for start 5 and end 7, size is 3 and the items are 5, 6,
        // 7.
        if (index < 0 || index >= size()) {
            return 0;
        }

        return start + index;
    }

}
