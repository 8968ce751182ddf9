/*
 * Formats an ArrayList for LogUtils by wrapping its toString in a fixed label, e.g. a list of 1
 * and 2 becomes "LogUtils Formatter ArrayList { [1, 2] }".
 */
package app.log;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.BaseApplication;

import java.util.ArrayList;

public class ArrayListLogFormatter extends LogUtils.IFormatter<ArrayList> {

    public ArrayListLogFormatter(BaseApplication application) {

    }

    @Override
    public String format(ArrayList object) {
        ArrayList list = (ArrayList) object;
        return "LogUtils Formatter ArrayList { " + list.toString() + " }";
    }

}
