/*
 * View callbacks for a selected int array, refreshing the screened list, and finishing.
 */
package app.discover.view;

import mvp.MvpView;

public interface RecordView extends MvpView
{
    void onSelected(int[] noCheckedTexts);

     void refreshScreenedList();

     void onFinish();
}
