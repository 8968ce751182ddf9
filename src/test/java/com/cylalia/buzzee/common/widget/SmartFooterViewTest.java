package com.cylalia.buzzee.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lists' load-more footer in a refresh layout: loading until the last page, then "No more data". */
@RunWith(AppTestRunner.class)
public class SmartFooterViewTest {

    @Test
    public void noMoreDataSwapsTheLoadingAnimationForTheEndText() {
        // The footer has to be set on a layout before the test, since setNoMoreData is called on
        // the layout and only reaches the footer through it.
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        SmartFooterView footer = new SmartFooterView(RuntimeEnvironment.getApplication());
        layout.setRefreshFooter(footer);
        // The test depends on child order: index 0 is the loading view and index 1 is the end
        // text.
        View loading = footer.getChildAt(0);
        View noMore = footer.getChildAt(1);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, noMore.getVisibility());

        layout.setNoMoreData(true);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, noMore.getVisibility());
        assertTrue(noMore instanceof DrawableTextView);

        // A refresh that brings more pages turns loading back on.
        layout.setNoMoreData(false);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, noMore.getVisibility());
    }
}
