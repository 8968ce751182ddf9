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
import com.cylalia.buzzee.SignedIn;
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

    @Test
    public void showsALikersMomentAndSendsALike() throws Exception {
        LocalServers.start();
        ApiStore.Account me = ApiStore.get().newAccount();
        ApiStore.Account author = ApiStore.get().newAccount();
        author.profile.put("nickname", "Robin");
        author.likes.add(me.accountId);

        SignedIn.as(author);
        List<Object> published = new ArrayList<>();
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/publish-moment",
                new PublishMomentReq("/files/m/big.jpg", null, null, "0.5", "0.5", 1), new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        published.add(data);
                    }
                });
        SignedIn.await(() -> published.size() == 1);

        SignedIn.as(me);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        host.setup();
        Fragment tab = (Fragment) Router.navigateCallback(host.get(), "/moment/ui/MainMomentFragment", null, "no");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = ((FragmentMainMomentBinding) ((MainMomentFragment) tab).binding).recyclerView;
        SignedIn.await(() -> list.getChildCount() == 1);
        assertEquals("Robin", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ll_add_like).performClick();
        TextView likes = list.getChildAt(0).findViewById(R.id.tv_add_like);
        assertEquals("1", likes.getText().toString());
        JSONObject moment = ApiStore.get().moments.get(ApiStore.get().moments.size() - 1);
        SignedIn.await(() -> moment.getJSONObject("reactions").getJSONArray("1").contains(me.accountId));
    }
}
