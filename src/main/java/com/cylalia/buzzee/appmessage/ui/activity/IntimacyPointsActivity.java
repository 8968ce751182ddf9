/*
 * Shows the intimacy screen for a chat pair. initView reads two avatar URLs, a progress count and
 * a grade from the "param_bundle" extra of the launching intent, and reads the current user's
 * gender from the WearData session. It then fills the text views and loads both avatars. The user
 * gender and the grade pick one of three themes (blue, purple, powder), which sets both the root
 * background and the heart graphic. Progress below the level-one threshold shows a static heart
 * image; otherwise the Lottie view loops an animation chosen by progress band through
 * playAnimation, with playPowderAnimation covering the powder bands.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.emoji.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.h0_2;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.ActivityIntimacyPointsBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.config.AppConstant;

/**
 * Opened by this ARouter path; the caller must put a Bundle under "param_bundle" in the intent, or
 * initView throws on its first read.
 */
@Route(path = "/message/IntimacyPointsActivity")
public class IntimacyPointsActivity extends BaseActivity {

    /**
     * Bundle.getString returns null when the key is absent, so a missing avatar key leaves these
     * null.
     */
    public String selfHeadUrl;
    public String otherHeadUrl;
    /**
     * Raw progress from the bundle, 0 when the key is absent, which falls below any positive
     * level-one threshold and selects the static heart.
     */
    public int currentProgress;
    /**
     * Compared against the same gender code values as userGender; the pair decides the theme.
     */
    public int grade;
    /**
     * Taken from the user session, not from the intent.
     */
    public int userGender;

    /**
     * Left empty; the no-argument initData below does the setup.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public ViewBinding createBinding() {
        // Every other method casts binding to ActivityIntimacyPointsBinding, so this layout and
        // those casts must stay in step.
        return  ActivityIntimacyPointsBinding.inflate(getLayoutInflater());
    }



    /**
     * Only wires the back arrow to finish(); all content is built in initView.
     */
    @Override
    public void initData() {
        ((ActivityIntimacyPointsBinding) binding).ivBack.setOnClickListener((View v) -> finish());

    }

    /**
     * 设置等级显示图片
     */
    @Override
    public void initView() {
        // Each line fetches param_bundle again; if that extra is missing, getBundleExtra returns
        // null and the call throws NullPointerException.
        selfHeadUrl = getIntent().getBundleExtra("param_bundle").getString("self_head");
        otherHeadUrl = getIntent().getBundleExtra("param_bundle").getString("other_head");
        // getInt gives 0 when the key is absent.
        currentProgress = getIntent().getBundleExtra("param_bundle").getInt("current_progress");
        grade = getIntent().getBundleExtra("param_bundle").getInt("grade");
        userGender = WearData.getInstance().getUserSession().getUserInfoBean().getGender();


        ((ActivityIntimacyPointsBinding) binding).tvIntimacyPoints.setText(f0_2.a(R.string.intimacy_tip_text1));
        // The level-five threshold caps the shown value: with a cap of 100, progress 130 shows
        // "100/100" while 40 shows "40/100".
        int level = AppConstant.KEY_INTIMACY_LEVEL_FIVE;
        ((ActivityIntimacyPointsBinding) binding).tvIntimacyValue.setText(f0_2.a(R.string.intimacy_tip_text2) + (currentProgress > level ? level : currentProgress) + "/" + level);
        ((ActivityIntimacyPointsBinding) binding).tvAboutIntimacy.setText(f0_2.a(R.string.intimacy_tip_text3));
        ((ActivityIntimacyPointsBinding) binding).tvIntimacyContent.setText(f0_2.a(R.string.intimacy_tip_text4) + f0_2.a(R.string.intimacy_tip_text5));
        // The unlock-voice-call count is formatted into the tip, and the same count as a string
        // goes to h0_2.a with the Warning colour; the video line below repeats this with the video
        // count.
        String tv_call_value = String.format(f0_2.a(R.string.intimacy_tip_text6),WearData.getInstance().getAppSession().getAppConfigBean().getUnlockVoiceCalls());
        h0_2.a(((ActivityIntimacyPointsBinding) binding).tvCallValue,tv_call_value,String.valueOf(WearData.getInstance().getAppSession().getAppConfigBean().getUnlockVoiceCalls()),getResources().getColor(R.color.Warning));
        String tv_video_value = String.format(f0_2.a(R.string.intimacy_tip_text7),WearData.getInstance().getAppSession().getAppConfigBean().getUnlockVideoCalls());
        h0_2.a(((ActivityIntimacyPointsBinding) binding).tvVideoValue,tv_video_value,String.valueOf(WearData.getInstance().getAppSession().getAppConfigBean().getUnlockVideoCalls()),getResources().getColor(R.color.Warning));
        ((ActivityIntimacyPointsBinding) binding).tvFeaturesValue.setText(f0_2.a(R.string.intimacy_tip_text8));

        ImageLoader.getInstance().loadAvatar(this,
                ImageLoader.getResourceUrl(selfHeadUrl), ((ActivityIntimacyPointsBinding) binding).imgSelfHead);
        ImageLoader.getInstance().loadAvatar(this,ImageLoader.getResourceUrl(otherHeadUrl),((ActivityIntimacyPointsBinding) binding).imgOtherHead);





        // Below level one the Lottie view is hidden and the static heart shown; the else branch
        // does the reverse, so only one of the two is visible.
        if (this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_ONE) {
            ((ActivityIntimacyPointsBinding) binding).lottieView.setVisibility(View.GONE);
            ((ActivityIntimacyPointsBinding) binding).ivLoveLevel.setVisibility(View.VISIBLE);
            // Both FEMALE picks the purple heart, both MALE the blue one, one of each the powder
            // one; any other pairing, such as an unknown code, also falls back to the powder
            // image.
            if (userGender == CommonEnum.Gender.FEMALE.getCode() && grade == CommonEnum.Gender.FEMALE.getCode()) {

                //PANEL 女
                ((ActivityIntimacyPointsBinding) binding).ivLoveLevel.setImageDrawable(getResources().getDrawable(R.drawable.icon_intimate__heart0_125_2));
            } else if (userGender == CommonEnum.Gender.MALE.getCode() && grade == CommonEnum.Gender.MALE.getCode()) {

                //BLUE 男男
                ((ActivityIntimacyPointsBinding) binding).ivLoveLevel.setImageDrawable(getResources().getDrawable(R.drawable.icon_intimate__heart0_125_1));
            } else if (userGender == CommonEnum.Gender.MALE.getCode() && grade == CommonEnum.Gender.FEMALE.getCode() || userGender == CommonEnum.Gender.FEMALE.getCode() && grade == CommonEnum.Gender.MALE.getCode()) {

                //POWDER 男女
                ((ActivityIntimacyPointsBinding) binding).ivLoveLevel.setImageDrawable(getResources().getDrawable(R.drawable.icon_intimate__heart0_125));
            } else {
                ((ActivityIntimacyPointsBinding) binding).ivLoveLevel.setImageDrawable(getResources().getDrawable(R.drawable.icon_intimate__heart0_125));
            }
        } else {
            ((ActivityIntimacyPointsBinding) binding).lottieView.setVisibility(View.VISIBLE);
            ((ActivityIntimacyPointsBinding) binding).ivLoveLevel.setVisibility(View.GONE);
            // Bands are half-open, so progress equal to LEVEL_TWO lands in the second band, not
            // the first; a progress matching no band leaves the Lottie view visible with nothing
            // loaded here.
            if (userGender == CommonEnum.Gender.FEMALE.getCode() && grade == CommonEnum.Gender.FEMALE.getCode()) {

                //PANEL 女
                if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_ONE && this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_TWO) {
                    // Asset folder and JSON name must stay paired; playAnimation sets the folder
                    // before the animation so image layers in the JSON are looked up there.
                    playAnimation("images/purple/one", "purple_grade_one.json");
                } else if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_TWO && this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_THREE) {
                    playAnimation("images/purple/two", "purple_grade_two.json");
                } else if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_THREE && this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_FOUR) {
                    playAnimation("images/purple/three", "purple_grade_three.json");
                } else if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_FOUR && this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                    playAnimation("images/purple/four", "purple_grade_four.json");
                } else if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                    playAnimation("images/purple/five", "purple_grade_five.json");
                }
            } else if (userGender == CommonEnum.Gender.MALE.getCode() && grade == CommonEnum.Gender.MALE.getCode()) {

                //BLUE 男男
                if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_ONE && this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_TWO) {
                    playAnimation("images/blue/one", "blue_grade_one.json");
                } else if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_TWO && this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_THREE) {
                    playAnimation("images/blue/two", "blue_grade_two.json");
                } else if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_THREE && this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_FOUR) {
                    playAnimation("images/blue/three", "blue_grade_three.json");
                } else if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_FOUR && this.currentProgress < AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                    playAnimation("images/blue/four", "blue_grade_four.json");
                } else if (this.currentProgress >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                    playAnimation("images/blue/five", "blue_grade_five.json");
                }
            } else if (userGender == CommonEnum.Gender.MALE.getCode() && grade == CommonEnum.Gender.FEMALE.getCode() || userGender == CommonEnum.Gender.FEMALE.getCode() && grade == CommonEnum.Gender.MALE.getCode()) {

                //POWDER 男女
                playPowderAnimation(this.currentProgress);
            } else {
                // Unmatched gender and grade pairs reuse the powder animation, as the static-image
                // and background fallbacks do.
                playPowderAnimation(this.currentProgress);
            }
        }


        // Same pairing rules as the heart, with MALE tested first; the order is harmless because
        // the two equal-gender conditions cannot both hold.
        if (userGender == CommonEnum.Gender.MALE.getCode() && grade == CommonEnum.Gender.MALE.getCode()) {

            //BLUE
            ((ActivityIntimacyPointsBinding) binding).llRoot.setBackground(getResources().getDrawable(R.drawable.img_intimacypoints_bl));
        } else if (userGender == CommonEnum.Gender.FEMALE.getCode() && grade == CommonEnum.Gender.FEMALE.getCode()) {

            //PANEL
            ((ActivityIntimacyPointsBinding) binding).llRoot.setBackground(getResources().getDrawable(R.drawable.img_intimacypoints_gl));


        } else if (userGender == CommonEnum.Gender.MALE.getCode() && grade == CommonEnum.Gender.FEMALE.getCode() ||
                userGender == CommonEnum.Gender.FEMALE.getCode() && grade == CommonEnum.Gender.MALE.getCode()) {

            //POWDER
            ((ActivityIntimacyPointsBinding) binding).llRoot.setBackground(getResources().getDrawable(R.drawable.img_intimacypoints_bg));
        } else {
            ((ActivityIntimacyPointsBinding) binding).llRoot.setBackground(getResources().getDrawable(R.drawable.img_intimacypoints_bg));
        }

    }


    /**
     * 动态加载对应等级动画
     *
     * @param imageAssetsFolder 动画文件路径
     * @param animation         json文件命名
     */
    public final void playAnimation(String imageAssetsFolder, String animation) {
        ((ActivityIntimacyPointsBinding) binding).lottieView.setImageAssetsFolder(imageAssetsFolder);
        ((ActivityIntimacyPointsBinding) binding).lottieView.setAnimation(animation);
        ((ActivityIntimacyPointsBinding) binding).lottieView.loop(true);
        ((ActivityIntimacyPointsBinding) binding).lottieView.playAnimation();
    }


    /**
     * 等级积分
     */
    public final void playPowderAnimation(int point) {
        // Same band ladder as the purple and blue branches; a point below level one plays nothing,
        // but initView only calls this in its at-or-above-level-one branch.
        if (point >= AppConstant.KEY_INTIMACY_LEVEL_ONE && point < AppConstant.KEY_INTIMACY_LEVEL_TWO) {
            playAnimation("images/powder/one", "powder_grade_one.json");
        } else if (point >= AppConstant.KEY_INTIMACY_LEVEL_TWO && point < AppConstant.KEY_INTIMACY_LEVEL_THREE) {
            playAnimation("images/powder/two", "powder_grade_two.json");
        } else if (point >= AppConstant.KEY_INTIMACY_LEVEL_THREE && point < AppConstant.KEY_INTIMACY_LEVEL_FOUR) {
            playAnimation("images/powder/three", "powder_grade_three.json");
        } else if (point >= AppConstant.KEY_INTIMACY_LEVEL_FOUR && point < AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
            playAnimation("images/powder/four", "powder_grade_four.json");
        } else if (point >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
            // All progress at or above level five shares the top animation; there is no upper
            // bound.
            playAnimation("images/powder/five", "powder_grade_five.json");
        }
    }

}
