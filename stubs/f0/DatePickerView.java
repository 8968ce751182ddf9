// Stand-in for Android-PickerView's TimePickerView (not served; here under the name the app's code
// uses): year, month and day wheels (ids year, month, day in the config's layout) between the
// config's start and end dates.
package f0;

import com.contrarywind.view.WheelView;
import com.cylalia.buzzee.base.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import collections.ListWheelAdapter;
import picker.PickerConfig;

public class DatePickerView extends BasePicker {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final int startYear;

    public DatePickerView(PickerConfig config) {
        super(config);
        // Without dates the range is the last hundred years, where Android-PickerView defaults to
        // 1900 through 2100.
        Calendar start = config.startDate != null ? config.startDate : yearsAgo(100);
        Calendar end = config.endDate != null ? config.endDate : Calendar.getInstance();
        Calendar selected = config.selectedDate != null ? config.selectedDate : end;
        startYear = start.get(Calendar.YEAR);
        yearWheel = wheel(R.id.year, numbers(startYear, end.get(Calendar.YEAR), config.labelYear));
        monthWheel = wheel(R.id.month, numbers(1, 12, config.labelMonth));
        // The month and day wheels always hold 12 and 31 entries, even at the range's ends, where
        // Android-PickerView fits them to the chosen month and the range.
        dayWheel = wheel(R.id.day, numbers(1, 31, config.labelDay));
        yearWheel.setCurrentItem(selected.get(Calendar.YEAR) - startYear);
        monthWheel.setCurrentItem(selected.get(Calendar.MONTH));
        dayWheel.setCurrentItem(selected.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private static Calendar yearsAgo(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        return calendar;
    }

    private static List<String> numbers(int from, int to, String label) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + (label == null ? "" : label));
        }
        return items;
    }

    private WheelView wheel(int id, List<String> items) {
        WheelView wheel = root.findViewById(id);
        wheel.setAdapter(new ListWheelAdapter<>(items));
        wheel.setTextSize(config.textSize);
        wheel.setDividerColor(config.dividerColor);
        wheel.setCyclic(false);
        return wheel;
    }

    @Override
    public void returnData() {
        if (config.timeListener == null) {
            return;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(Calendar.YEAR, startYear + yearWheel.getCurrentItem());
        chosen.set(Calendar.MONTH, monthWheel.getCurrentItem());
        // A day past the month's end (31 in April) becomes that month's last day.
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(dayWheel.getCurrentItem() + 1, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        config.timeListener.onTimeSelect(chosen.getTime(), root);
    }
}
