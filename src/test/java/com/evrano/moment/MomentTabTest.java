/*
 * Exercises the moments feed fragment built from its route. It publishes moments through the raw
 * network post, then drives row buttons and the more dialog: like, delete, visibility, report and
 * save. Each test checks both the ApiStore records and the adapter's list. Order matters: accounts
 * and likes are set up and moments published before openTab, since the tab loads its feed when it
 * is created. SignedIn.as switches the session, so each publish is credited to the account signed
 * in at that moment. publish, openTab and reportFirstMoment are public helpers that other test
 * classes reuse.
 */
package com.evrano.moment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.moment.Moment;
import com.cylalia.buzzee.wear_data.moment.PublishMomentReq;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.evrano.moment.adapter.MomentAdapter;
import com.evrano.moment.databinding.FragmentMainMomentBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityReportBinding;
import com.cylalia.buzzee.appmessage.ui.activity.ReportActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ReportSubmitActivity;
import com.luck.camerax.dialog.PictureSelectTypeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat3.Router;
import localserver.ApiStore;
import localserver.LocalServers;
import request.RequestCallback;

/**
 * The moments tab, made through its route as the home screen makes it, shows the moment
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
        // The author likes me, which is what lets the author's moment reach my feed.
        author.likes.add(me.accountId);

        SignedIn.as(author);
        publish();

        SignedIn.as(me);
        MainMomentFragment tab = openTab();
        RecyclerView list = ((FragmentMainMomentBinding) tab.binding).recyclerView;
        SignedIn.await(() -> list.getChildCount() == 1);
        assertEquals("Robin", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Its picture opens the preview of it.
        list.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        // The click starts an activity; the shadow records the intent, which is read here instead
        // of launching the preview.
        android.content.Intent preview = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(com.ycjiang.previewlibrary.GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        com.cylalia.buzzee.common.widget.picture.bean.ImagePreviewBean picture = (com.cylalia.buzzee.common.widget.picture.bean.ImagePreviewBean) preview.getParcelableArrayListExtra("imagePaths").get(0);
        // The preview gets the picture path that publish sent, so the row hands on its own
        // moment's big picture.
        assertTrue(picture.getUrl().endsWith("/files/m/big.jpg"));

        list.getChildAt(0).findViewById(R.id.ll_add_like).performClick();
        TextView likes = list.getChildAt(0).findViewById(R.id.tv_add_like);
        // The count reads 1 right after the click, before the server replies; the server side is
        // awaited separately below.
        assertEquals("1", likes.getText().toString());
        JSONObject moment = ApiStore.get().moments.get(ApiStore.get().moments.size() - 1);
        // Reactions are stored per attitude type under string keys, and "1" is the like type that
        // the like button sends.
        SignedIn.await(() -> moment.getJSONObject("reactions").getJSONArray("1").contains(me.accountId));
    }

    /** Publishes a moment as the signed-in user, as the posting screen sends it; its id on the stand-in. */
    public static long publish() throws InterruptedException {
        // The default path is the one the preview assertion in showsALikersMomentAndSendsALike
        // looks for.
        return publish("/files/m/big.jpg");
    }

    /** As publish(), with the picture at that path. */
    static long publish(String picture) throws InterruptedException {
        // Only onSuccess is overridden, so a failed post leaves this list empty and the wait for
        // size 1 is never met.
        List<Object> published = new ArrayList<>();
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/publish-moment",
                new PublishMomentReq(picture, null, null, "0.5", "0.5", 1), new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        published.add(data);
                    }
                });
        // The post is asynchronous, so the test blocks until its one success callback has run.
        SignedIn.await(() -> published.size() == 1);
        // Returns the id of the last stored moment, which holds only if nothing else published
        // between the post and this read.
        return ApiStore.get().moments.get(ApiStore.get().moments.size() - 1).getLongValue("momentId");
    }

    /** The moments tab, made through its route as the home screen makes it. */
    public static MainMomentFragment openTab() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the host and the fragment's views inflate under
        // the app theme.
        host.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        host.setup();
        // The router builds the fragment from its route path, as the home screen does, and returns
        // it untyped, so it is cast here.
        Fragment tab = (Fragment) Router.navigateCallback(host.get(), "/moment/ui/MainMomentFragment", null, "no");
        // commitNow attaches the fragment synchronously, so its binding exists by the time this
        // method returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return (MainMomentFragment) tab;
    }

    /** The tab's first moment reported from its more menu, with the second reason: the report screen it opens. */
    public static ReportSubmitActivity reportFirstMoment(MainMomentFragment tab) throws InterruptedException {
        ((FragmentMainMomentBinding) tab.binding).recyclerView.getChildAt(0).findViewById(R.id.iv_more_operate).performClick();
        // Idling the main looper runs the dialog fragment's transaction, so the lookup by tag
        // below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment more = (DialogFragment) tab.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("MomentOperateDialog");
        more.requireView().findViewById(R.id.tv_report).performClick();
        ReportActivity reasons = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(tab.requireActivity()).getNextStartedActivity()).setup().get();
        RecyclerView reasonRows = ((ActivityReportBinding) reasons.binding).recyclerView;
        // The reasons load asynchronously, and at least two rows are needed because the second one
        // is clicked.
        SignedIn.await(() -> reasonRows.getChildCount() > 1);
        reasonRows.getChildAt(1).performClick();
        // The submit screen is built from the intent the reasons screen started, which carries the
        // chosen reason.
        return Robolectric.buildActivity(ReportSubmitActivity.class, shadowOf(reasons).getNextStartedActivity()).setup().get();
    }

    /** The ids of the moments the feed holds, top first (fewer rows than that fit on the screen). */
    private static List<Long> feed(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        // Reads the adapter's data rather than its child views, in display order, so moments not
        // yet laid out still count.
        for (Moment moment : ((MomentAdapter) list.getAdapter()).getData()) {
            ids.add(moment.getMomentId());
        }
        return ids;
    }

    @Test
    public void deletesMyMomentFromItsMoreDialog() throws Exception {
        SignedIn.newUser();
        long older = publish();
        // Published after older, so the feed must list it first: the tab shows newest first.
        long newest = publish();
        MainMomentFragment tab = openTab();
        RecyclerView list = ((FragmentMainMomentBinding) tab.binding).recyclerView;
        SignedIn.await(() -> feed(list).equals(Arrays.asList(newest, older)));

        list.getChildAt(0).findViewById(R.id.iv_more_operate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment more = (DialogFragment) tab.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("MomentOperateDialog");
        // My own moment: delete, no report.
        assertEquals(View.GONE, more.requireView().findViewById(R.id.tv_report).getVisibility());
        more.requireView().findViewById(R.id.tv_delete_moment).performClick();
        // Deleting asks for confirmation, and the sure button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();

        // The server record goes first; the feed then drops only that row and keeps the older one.
        SignedIn.await(() -> ApiStore.get().moments.stream().noneMatch(m -> m.getLongValue("momentId") == newest));
        SignedIn.await(() -> feed(list).equals(Arrays.asList(older)));
    }

    @Test
    public void aReactionToADeletedMomentDropsIt() throws Exception {
        ApiStore.Account me = SignedIn.newUser();
        ApiStore.Account author = ApiStore.get().newAccount();
        author.likes.add(me.accountId);
        SignedIn.as(author);
        long older = publish();
        long newest = publish();
        SignedIn.as(me);
        RecyclerView list = ((FragmentMainMomentBinding) openTab().binding).recyclerView;
        SignedIn.await(() -> feed(list).equals(Arrays.asList(newest, older)));

        // Its author deletes the newest meanwhile; my like of it is answered 50501.
        ApiStore.get().moments.removeIf(m -> m.getLongValue("momentId") == newest);
        list.getChildAt(0).findViewById(R.id.ll_add_like).performClick();
        // The row is dropped once the like's error reply arrives, and the other moment stays.
        SignedIn.await(() -> feed(list).equals(Arrays.asList(older)));
    }

    @Test
    public void changesWhoSeesMyMomentFromItsMoreDialog() throws Exception {
        SignedIn.newUser();
        long mine = publish();
        MainMomentFragment tab = openTab();
        RecyclerView list = ((FragmentMainMomentBinding) tab.binding).recyclerView;
        SignedIn.await(() -> feed(list).equals(Arrays.asList(mine)));

        list.getChildAt(0).findViewById(R.id.iv_more_operate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment more = (DialogFragment) tab.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("MomentOperateDialog");
        more.requireView().findViewById(R.id.tv_change_moment_visible).performClick();
        // The two ranges the camera offers: people I like, mutual likes.
        PictureSelectTypeDialog ranges = (PictureSelectTypeDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog's list lay out its rows before one is taken.
        shadowOf(Looper.getMainLooper()).idle();
        // The second row is the mutual-likes range, which is stored as visibleRange 2.
        ranges.list.getChildAt(1).performClick();

        JSONObject moment = ApiStore.get().moments.get(ApiStore.get().moments.size() - 1);
        SignedIn.await(() -> moment.getIntValue("visibleRange") == 2);
        TextView time = list.getChildAt(0).findViewById(R.id.tv_time_limits);
        // The row's time text gets the new range's label appended, so it is awaited as a suffix.
        SignedIn.await(() -> time.getText().toString().endsWith("Mutual likes"));
    }

    @Test
    public void reportingAMomentBlocksItsAuthorWhoseMomentsStayOutOfTheFeed() throws Exception {
        ApiStore.Account me = SignedIn.newUser();
        ApiStore.Account robin = ApiStore.get().newAccount();
        ApiStore.Account sam = ApiStore.get().newAccount();
        robin.likes.add(me.accountId);
        sam.likes.add(me.accountId);
        SignedIn.as(sam);
        long samsFirst = publish();
        SignedIn.as(robin);
        // Robin publishes last, so his moment heads the feed and is the one reportFirstMoment
        // reports.
        long robins = publish();
        SignedIn.as(me);
        MainMomentFragment tab = openTab();
        RecyclerView list = ((FragmentMainMomentBinding) tab.binding).recyclerView;
        SignedIn.await(() -> feed(list).equals(Arrays.asList(robins, samsFirst)));

        ReportSubmitActivity report = reportFirstMoment(tab);
        report.getBinding().inContent.edReportContent.setText("not nice");
        report.getBinding().bntSubmit.performClick();

        // The report reaches the stand-in and Robin is blocked: his moment leaves the feed.
        SignedIn.await(() -> me.blocks.contains(robin.accountId));
        JSONObject sent = ApiStore.get().reports.get(ApiStore.get().reports.size() - 1);
        // The report names the author of the reported moment, not the moment alone.
        assertEquals(robin.accountId, sent.getString("reportUserId"));
        SignedIn.await(() -> feed(list).equals(Arrays.asList(samsFirst)));
        // A refresh brings Sam's new moment, not Robin's back.
        SignedIn.as(sam);
        long samsNext = publish();
        SignedIn.as(me);
        ((FragmentMainMomentBinding) tab.binding).refreshLayout.autoRefresh();
        SignedIn.awaitWithClock(() -> feed(list).equals(Arrays.asList(samsNext, samsFirst)));
    }

    @Test
    public void savesAMomentsPictureFromItsMoreDialog() throws Exception {
        SignedIn.newUser();
        SignedIn.loadAppConfig();
        // Write permission is granted up front because saving puts the picture in external
        // storage.
        SignedIn.allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] bytes = {1, 2, 3, 4};
        // putFile stores these bytes and returns the path that becomes the moment's picture; its
        // last segment is the name of the saved file below.
        String picture = ApiStore.get().putFile("image", "sea.jpg", "image/jpeg", bytes);
        publish(picture);
        MainMomentFragment tab = openTab();
        RecyclerView list = ((FragmentMainMomentBinding) tab.binding).recyclerView;
        SignedIn.await(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.iv_more_operate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment more = (DialogFragment) tab.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("MomentOperateDialog");
        more.requireView().findViewById(R.id.ll_download_moment).performClick();

        // The success toast is shown once the picture has been written.
        SignedIn.await(() -> tab.getString(R.string.moments_toast_text1).equals(SignedIn.toastText()));
        File saved = new File(tab.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                picture.substring(picture.lastIndexOf('/') + 1));
        // The file holds exactly the stored bytes, so the download fetched the picture kept by
        // putFile.
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }
}
