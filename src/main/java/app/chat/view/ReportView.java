/*
 * Declares callbacks for a report screen: show the messages being reported, then receive either
 * the submit result bean or a failure signal.
 */
package app.chat.view;

import com.cylalia.buzzee.appmessage.bean.ReportSubmitResBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.List;

import mvp.MvpView;

public interface ReportView extends MvpView {

    void showReportMessages(List<BzzIMMessage> list);

    void onReportSubmitted(ReportSubmitResBean reportSubmitResBean);

    void onReportFailed();
}
