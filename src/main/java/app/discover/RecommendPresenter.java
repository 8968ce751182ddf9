/*
 * Presenter for an ImSearchView that forwards two bus events to the view while one is attached.
 * Like and dislike results go to onDataLoaded, and chat status changes become onError calls
 * carrying the user id and the status. Both handlers run on the main thread, and they receive
 * events only between the AppManager registration in onCreate and the unregistration in onDestroy.
 */
package app.discover;

import android.os.Bundle;

import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import org.greenrobot.eventbus.ThreadMode;

import app.permission.AppManager;
import app.discover.view.ImSearchView;
import chat.ui.BirthdayValidator;
import app.match.DislikeOrLikeBean;
import mvp.MvpPresenter;
import org.greenrobot.eventbus.Subscribe;

public class RecommendPresenter extends MvpPresenter<ImSearchView> {

    public int pageNum = 1;
    public BirthdayValidator requestHelper = new BirthdayValidator();

    @Override
    public void onCreate(Bundle bundle) {
        // Subscribes to the events below (unregistered in onDestroy).
        AppManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMDislikeOrLikeResEvent(DislikeOrLikeBean event) {
        if (!isViewAttached()) {
            return;
        }
        getView().onDataLoaded(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecChatStatusChange(ChatMessageUiBean model) {
        if (isViewAttached()) {
            getView().onError(model.getUserId(), model.getChatStatus());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
    }
}
