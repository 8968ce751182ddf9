package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.InfoEditPurposeView;
import com.cylalia.buzzee.mine.widget.InfoEditInterestsView;
import com.cylalia.buzzee.mine.widget.InfoEditIntroductionView;
import com.cylalia.buzzee.mine.widget.InfoEditLineView;

/**
 * 信息编辑页面
 */
public final class ActivityEditInfoBinding implements ViewBinding {
    /**
     * Root of the info edit page. Holds the line items, the avatar and picker sub-bindings, and
     * the custom interests, introduction and purpose views.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Shared navigation bar binding. Its views are reached through this nested binding, not
     * through fields on this class.
     */
    @NonNull
    public final CommonNavToolBinding commonNavTool;

    // 信息编辑条目
    @NonNull
    public final InfoEditLineView nicknameLine;

    @NonNull
    public final InfoEditLineView genderLine;

    @NonNull
    public final InfoEditLineView birthdayLine;

    @NonNull
    public final InfoEditLineView locationLine;

    @NonNull
    public final InfoEditLineView heightLine;

    @NonNull
    public final InfoEditLineView weightLine;

    @NonNull
    public final InfoEditLineView jobLine;

    @NonNull
    public final InfoEditLineView schoolLine;

    @NonNull
    public final InfoEditLineView emailLine;

    @NonNull
    public final InfoEditLineView phoneLine;

    // 基本信息编辑

    @NonNull
    public final ImageView avatarImage;

    /**
     * A nested binding for the avatar area, kept apart from the avatarImage field.
     */
    @NonNull
    public final ViewInfoEditIvAvatarBinding avatarBinding;

    /**
     * A nested binding for the picture selector on this page.
     */
    @NonNull
    public final ViewEditInfoPicSelectorBinding picSelectorBinding;

    /**
     * A nested binding for the constellation layout. It is paired with constellationRow.
     */
    @NonNull
    public final LayoutInfoConstellationsBinding constellationsBinding;

    /**
     * The birthday, location and constellation rows are kept as RelativeLayouts, so a whole row
     * can take a click.
     */
    @NonNull
    public final RelativeLayout birthdayRow;

    @NonNull
    public final RelativeLayout locationRow;

    @NonNull
    public final RelativeLayout constellationRow;

    /**
     * The value texts come in two types. Nickname, job, school and email are plain TextViews;
     * gender, birthday, location, height and weight are AppCompatTextViews.
     */
    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final AppCompatTextView genderText;

    @NonNull
    public final AppCompatTextView birthdayText;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final AppCompatTextView heightText;

    @NonNull
    public final AppCompatTextView weightText;

    @NonNull
    public final TextView jobText;

    @NonNull
    public final TextView schoolText;

    @NonNull
    public final TextView emailText;

    /**
     * Interests, introduction and purpose are custom widgets. Their content is managed inside
     * those views.
     */
    @NonNull
    public final InfoEditInterestsView interestsView;

    @NonNull
    public final InfoEditIntroductionView introductionView;

    @NonNull
    public final InfoEditPurposeView purposeView;

    /**
     * Arguments are taken in layout order. Only those assigned below can be reached from this
     * binding, so changing the order means updating every caller.
     */
    public ActivityEditInfoBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull CommonNavToolBinding commonNavTool,
                                   @NonNull InfoEditLineView nicknameLine,
                                   @NonNull InfoEditLineView genderLine,
                                   @NonNull InfoEditLineView birthdayLine,
                                   @NonNull InfoEditLineView locationLine,
                                   @NonNull InfoEditLineView heightLine,
                                   @NonNull InfoEditLineView weightLine,
                                   @NonNull InfoEditLineView jobLine,
                                   @NonNull InfoEditLineView schoolLine,
                                   @NonNull InfoEditLineView emailLine,
                                   @NonNull InfoEditLineView phoneLine,
                                   @NonNull ImageView backgroundImage,
                                   @NonNull ImageView avatarImage,
                                   @NonNull AppCompatImageView ivAvatarPhotoIcon,
                                   @NonNull AppCompatImageView ivAvatarRingIcon,
                                   @NonNull ViewInfoEditIvAvatarBinding avatarBinding,
                                   @NonNull ViewEditInfoPicSelectorBinding picSelectorBinding,
                                   @NonNull LayoutInfoConstellationsBinding constellationsBinding,
                                   @NonNull RelativeLayout birthdayRow,
                                   @NonNull RelativeLayout locationRow,
                                   @NonNull RelativeLayout constellationRow,
                                   @NonNull TextView nicknameText,
                                   @NonNull AppCompatTextView genderText,
                                   @NonNull AppCompatTextView birthdayText,
                                   @NonNull AppCompatTextView locationText,
                                   @NonNull AppCompatTextView heightText,
                                   @NonNull AppCompatTextView weightText,
                                   @NonNull TextView jobText,
                                   @NonNull TextView schoolText,
                                   @NonNull TextView emailText,
                                   @NonNull InfoEditInterestsView interestsView,
                                   @NonNull InfoEditIntroductionView introductionView,
                                   @NonNull InfoEditPurposeView purposeView) {
        // Every field is final, and each one is assigned exactly once here.
        this.rootView = rootView;
        this.commonNavTool = commonNavTool;
        this.nicknameLine = nicknameLine;
        this.genderLine = genderLine;
        this.birthdayLine = birthdayLine;
        this.locationLine = locationLine;
        this.heightLine = heightLine;
        this.weightLine = weightLine;
        this.jobLine = jobLine;
        this.schoolLine = schoolLine;
        this.emailLine = emailLine;
        this.phoneLine = phoneLine;
        this.avatarImage = avatarImage;
        this.avatarBinding = avatarBinding;
        this.picSelectorBinding = picSelectorBinding;
        this.constellationsBinding = constellationsBinding;
        this.birthdayRow = birthdayRow;
        this.locationRow = locationRow;
        this.constellationRow = constellationRow;
        this.nicknameText = nicknameText;
        this.genderText = genderText;
        this.birthdayText = birthdayText;
        this.locationText = locationText;
        this.heightText = heightText;
        this.weightText = weightText;
        this.jobText = jobText;
        this.schoolText = schoolText;
        this.emailText = emailText;
        this.interestsView = interestsView;
        this.introductionView = introductionView;
        this.purposeView = purposeView;
    }

    /**
     * Returns the LinearLayoutCompat root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
