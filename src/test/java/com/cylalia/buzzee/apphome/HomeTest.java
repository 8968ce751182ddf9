/*
 * Drives the home presenter through one policy round trip against the local servers: an account
 * whose accepted version is one below the configured policy version is signed in, and the
 * presenter is attached to a screen that only records policies. The login callback's success
 * starts the first policy check, and the test waits on the screen's list to grow. The acceptance
 * is then posted through the network utility. The account's stored version is checked, and a
 * second checkPolicy must report nothing left to accept.
 */
package com.cylalia.buzzee.apphome;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylalia.buzzee.common.bean.CheckNewPolicyResBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.ResponseCallback;
import app.home.HomePresenter;
import app.home.LoginCallback;
import contract.MainView;
import localserver.ApiStore;
import localserver.LocalServers;
import request.RequestCallback;

/**
 * As far as the home screen builds, with a saved session, the home presenter's start (once
 * the user's base info is in) asks the API stand-in for the policy; a version newer than the one
 * the account accepted reaches the screen as a policy to accept, and the acceptance the policy page
 * posts is recorded, after which the check finds nothing left to accept.
 */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /** The home screen as its presenter sees it: the policies it was told to show. */
    static final class Screen implements MainView {
        /**
         * Appended to in the order showPolicyDialog is called, so index 0 holds the first check's
         * result and index 1 the recheck's; the await lambdas poll its size.
         */
        final List<CheckNewPolicyResBean> policies = new ArrayList<>();

        @Override
        public void showPolicyDialog(CheckNewPolicyResBean policy) {
            policies.add(policy);
        }

        @Override
        public void updateCommentUnreadCount(int count) {
        }

        @Override
        public void updateMessageNum(long count) {
        }

        @Override
        public void updateSayHiNum(long count) {
        }

        @Override
        public void onReceiveString(String msg) {
        }
    }

    @Test
    public void newPolicyIsShownThenItsAcceptanceIsRecorded() throws Exception {
        LocalServers.start();
        // An account that accepted the version before the stand-in's, its session saved as the app
        // saves it after signing in.
        int version = Integer.getInteger("buzzee.api.policyVersion", 1);
        ApiStore.Account account = ApiStore.get().newAccount();
        account.acceptedPolicyVersion = version - 1;
        SignedIn.as(account);

        Screen screen = new Screen();
        HomePresenter presenter = new HomePresenter();
        // Attached before the login callback runs, so the screen is already in place when the
        // first policy result is handed to the view.
        presenter.attachView(screen);
        // The user's base info has come in (as UserApi.getBasicUserInfo hands it on).
        new LoginCallback(presenter).onSuccess(WearData.getInstance().getUserSession().getUserInfoBean());
        // Only once exactly one policy has been recorded do the flag assertions below read index
        // 0.
        SignedIn.await(() -> screen.policies.size() == 1);
        assertTrue(screen.policies.get(0).isPrivacy_policy());
        assertTrue(screen.policies.get(0).isTerms_and_conditions());

        // Agreeing, as the policy page posts it.
        HashMap<String, Object> map = new HashMap<>();
        // Both keys that the first check flagged are accepted in one post, which is why the
        // recheck expects neither flag.
        map.put("policyKeys", Arrays.asList("privacy_policy", "terms_and_conditions"));
        List<Object> answers = new ArrayList<>();
        // Only the success path is overridden; each successful response is collected in answers so
        // that the wait below can see the post finish.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/protocol/user-accept-policy", map,
                new ResponseCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        answers.add(data);
                    }
                }));
        SignedIn.await(() -> answers.size() == 1);
        // Read from the account object that ApiStore handed out, so this checks that the post
        // moved its accepted version up to exactly the configured one.
        assertEquals(version, account.acceptedPolicyVersion);

        // The recheck appends a second entry; having both flags false is what "nothing left to
        // accept" means here.
        presenter.checkPolicy();
        SignedIn.await(() -> screen.policies.size() == 2);
        assertFalse(screen.policies.get(1).isPrivacy_policy() || screen.policies.get(1).isTerms_and_conditions());
    }
}
