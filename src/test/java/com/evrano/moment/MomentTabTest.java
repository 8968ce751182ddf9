package com.evrano.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.moment.PublishMomentReq;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.evrano.moment.databinding.FragmentMainMomentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.cylalia.buzzee.AppTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat3.Router;
import localserver.ApiStore;
import localserver.LocalServers;
import request.RequestCallback;

/**
 * Job 26: the moments tab, made through its route as the home screen makes it, shows the moment
 * that a user who likes me published on the API stand-in; a like from the tab reaches the stand-in.
 */
@RunWith(AppTestRunner.class)
public class MomentTabTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs in as the account, as the app keeps a session after signing in. */
    private static void signIn(ApiStore.Account account) {
        ApiStore.Session session = ApiStore.get().openSession(account);
        UserLoginBean login = new UserLoginBean();
        login.setAccountId(account.accountId);
        login.setGtoken(session.gtoken);
        login.setX(session.x);
        login.setVVVVerify(true);
        WearData.getInstance().getUserSession().setUserLoginBean(login);
        UserInfoBean info = new UserInfoBean();
        info.setUserId(account.accountId);
        WearData.getInstance().getUserSession().setUserInfoBean(info);
    }

    @Test
    public void showsALikersMomentAndSendsALike() throws Exception {
        LocalServers.start();
        ApiStore.Account me = ApiStore.get().newAccount();
        ApiStore.Account author = ApiStore.get().newAccount();
        author.profile.put("nickname", "Robin");
        author.likes.add(me.accountId);

        signIn(author);
        List<Object> published = new ArrayList<>();
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/publish-moment",
                new PublishMomentReq("/files/m/big.jpg", null, null, "0.5", "0.5", 1), new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        published.add(data);
                    }
                });
        await(() -> published.size() == 1);

        signIn(me);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        host.setup();
        Fragment tab = (Fragment) Router.navigateCallback(host.get(), "/moment/ui/MainMomentFragment", null, "no");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = ((FragmentMainMomentBinding) ((MainMomentFragment) tab).binding).recyclerView;
        await(() -> list.getChildCount() == 1);
        assertEquals("Robin", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ll_add_like).performClick();
        TextView likes = list.getChildAt(0).findViewById(R.id.tv_add_like);
        assertEquals("1", likes.getText().toString());
        JSONObject moment = ApiStore.get().moments.get(ApiStore.get().moments.size() - 1);
        await(() -> moment.getJSONObject("reactions").getJSONArray("1").contains(me.accountId));
    }
}
