/*
 * Lets the wait-list presenter show the page's info or an error message.
 */
package contract;

import com.cylalia.buzzee.wear_data.user.bean.OpenPrePageBean;

import mvp.MvpView;

/** The wait-list page. */
public interface OpenPrePageView extends MvpView {
    void showError(String msgTxt);

    void showPrePageInfo(OpenPrePageBean openPrePageBean);
}
