/*
 * Abstract click handler that toggles the profile user's follow state on MainMeFragment, reached
 * through the fragment reference the subclass holds. A click first updates userInfo's like status
 * and follower count locally. It then posts the new like flag to the like-you endpoint, redraws
 * the like icon or follow animations, and finally calls bindLikeInfo. Clicks less than 100 ms
 * apart are dropped, and onClick is final, so subclasses cannot change this path.
 */
package app.callback3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.blankj.utilcode.util.g0_2;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.FragmentMainMeBinding;
import com.cylalia.buzzee.mine.presenter.MePresenter;
import com.cylalia.buzzee.mine.presenter.SilentCallback;
import com.cylalia.buzzee.mine.ui.fragment.MainMeFragment;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.HashMap;

import app.config.LikeStatusCallback;
import app.emoji.BitmapScaler;
import app.emoji.DensityUtils;

//喜欢点击事件
public abstract class LikeClickListener implements View.OnClickListener {
    /**
     * Toggles the follow state from the profile page. This assumes the instance is a
     * MainMeFragment.FollowClickListener, otherwise the cast throws.
     */
    public long lastClickTime=0;

    @Override
    public final void onClick(View v) {
        // Only clicks at least 100 ms after the previous accepted one go through. The timestamp is
        // taken after the whole handler, even when userInfo is missing and nothing else happens.
        if(System.currentTimeMillis()-lastClickTime>=100){
            MainMeFragment.FollowClickListener listener = (MainMeFragment.FollowClickListener) this;
            UserInfoBean userInfo = listener.this$0.userInfo;
            // Nothing changes when userInfo is null or g0_2.c returns true for its user id, but
            // the click still restarts the 100 ms window.
            if (userInfo != null && !g0_2.c(userInfo.getUserId())) {
                int likeStatus = listener.this$0.userInfo.getLikeStatus();
                CommonEnum.LikeStatus stranger = CommonEnum.LikeStatus.STRANGER;
                // 1 为关注，0 为取消关注
                int like;
                // Transitions are applied locally before the request. STRANGER to FOLLOWERS and
                // FANS to MUTUAL_FOLLOWERS add one to countLikeHer and send like = 1. FOLLOWERS to
                // STRANGER and MUTUAL_FOLLOWERS to FANS subtract one and send like = 0.
                if (likeStatus == stranger.getCode()) {
                    listener.this$0.userInfo.setLikeStatus(CommonEnum.LikeStatus.FOLLOWERS.getCode());
                    UserInfoBean info = listener.this$0.userInfo;
                    info.setCountLikeHer(info.getCountLikeHer() + 1);
                    like = 1;
                } else {
                    int currentStatus = listener.this$0.userInfo.getLikeStatus();
                    CommonEnum.LikeStatus fans = CommonEnum.LikeStatus.FANS;
                    if (currentStatus != fans.getCode()) {
                        if (listener.this$0.userInfo.getLikeStatus() == CommonEnum.LikeStatus.FOLLOWERS.getCode()) {
                            listener.this$0.userInfo.setLikeStatus(stranger.getCode());
                            UserInfoBean info = listener.this$0.userInfo;
                            info.setCountLikeHer(info.getCountLikeHer() - 1);
                        } else if (listener.this$0.userInfo.getLikeStatus() == CommonEnum.LikeStatus.MUTUAL_FOLLOWERS.getCode()) {
                            listener.this$0.userInfo.setLikeStatus(fans.getCode());
                            UserInfoBean info = listener.this$0.userInfo;
                            info.setCountLikeHer(info.getCountLikeHer() - 1);
                        }
                        // Any other status keeps its value and count, but like = 0 is still sent.
                        like = 0;
                    } else {
                        listener.this$0.userInfo.setLikeStatus(CommonEnum.LikeStatus.MUTUAL_FOLLOWERS.getCode());
                        UserInfoBean info = listener.this$0.userInfo;
                        info.setCountLikeHer(info.getCountLikeHer() + 1);
                        like = 1;
                    }
                }
                MainMeFragment fragment = listener.this$0;
                MePresenter presenter = (MePresenter) fragment.presenter;
                UserInfoBean target = fragment.userInfo;
                // LikeStatusCallback receives this map and the target bean, along with a
                // SilentCallback built on the fragment's presenter.
                HashMap<String, Object> map = new HashMap<>();
                map.put("otherUserId", target.getUserId());
                map.put("likeStatus", like);
                SilentCallback callback = new SilentCallback(presenter);
                NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/discover/like-you", map, new LikeStatusCallback(callback, map, target));
                MainMeFragment meFragment = listener.this$0;
                if (like != 0) {
                    // like is only ever 0 or 1, so this branch runs for every follow.
                    if (like == 1) {
                        // 8 and 0 below are View.GONE and View.VISIBLE: the outline icon is
                        // hidden, and both follow animations are shown and started looping.
                        meFragment.liked = true;
                        // After a follow, the status is MUTUAL_FOLLOWERS only when it was FANS
                        // before, which selects follow_smalltwo_animation.json over
                        // follow_small_animation.json.
                        int mutual = meFragment.userInfo.getLikeStatus() == CommonEnum.LikeStatus.MUTUAL_FOLLOWERS.getCode() ? 1 : 0;
                        ((FragmentMainMeBinding) meFragment.binding).ivLike.setVisibility(8);
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.setVisibility(0);
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.setImageAssetsFolder("images/");
                        if (mutual != 0) {
                            ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.setAnimation("follow_smalltwo_animation.json");
                        } else {
                            ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.setAnimation("follow_small_animation.json");
                        }
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.loop(true);
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.playAnimation();
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowBig.setVisibility(0);
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowBig.setImageAssetsFolder("images/");
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowBig.setAnimation("follow_big_animation.json");
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowBig.loop(true);
                        ((FragmentMainMeBinding) meFragment.binding).lavFollowBig.playAnimation();
                    }
                } else {
                    // Unfollow hides the small animation and shows the outline icon scaled to 22
                    // dp square; the big animation's visibility is not touched here.
                    meFragment.liked = false;
                    ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.setVisibility(8);
                    ((FragmentMainMeBinding) meFragment.binding).ivLike.setVisibility(0);
                    Drawable drawable = BitmapScaler.scaleDrawable(meFragment.getResources().getDrawable(R.drawable.icon_like_linear),
                            DensityUtils.dp2px(meFragment.getActivity(), 22.0F), DensityUtils.dp2px(meFragment.getActivity(), 22.0F));
                    ((FragmentMainMeBinding) meFragment.binding).ivLike.setBackground(drawable);
                }
                // liked was set just above, so this repeats the branch. A follow sets both
                // animations' repeat count to 0 after they were started looping, and an unfollow
                // replaces the 22 dp background with the drawable at its own size.
                if (meFragment.liked) {
                    ((FragmentMainMeBinding) meFragment.binding).ivLike.setVisibility(8);
                    ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.setVisibility(0);
                    ((FragmentMainMeBinding) meFragment.binding).lavFollowSmall.setRepeatCount(0);
                    ((FragmentMainMeBinding) meFragment.binding).lavFollowBig.setVisibility(0);
                    ((FragmentMainMeBinding) meFragment.binding).lavFollowBig.setRepeatCount(0);
                } else {
                    ((FragmentMainMeBinding) meFragment.binding).ivLike
                            .setBackground(meFragment.getResources().getDrawable(R.drawable.icon_like_linear));
                }
                // bindLikeInfo runs last, after userInfo already holds the new status and count.
                listener.this$0.bindLikeInfo();
            }
            lastClickTime=System.currentTimeMillis();
        }
    }
}
