/*
 * Binds the edit-info layout to typed fields. inflate inflates the layout detached, then looks up
 * every required child id in turn with ViewBindings.findChildViewById, wrapping the nav bar and
 * the avatar, photos and purpose containers in their own nested bindings. The lookups sit inside a
 * labeled block: the first null breaks out of it, and the id variable, updated before each lookup,
 * names the failing view in the NullPointerException thrown after the block. The constructor runs
 * only when all thirty children have been found.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.InfoEditPurposeView;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.widget.InfoEditInterestsView;
import com.cylalia.buzzee.mine.widget.InfoEditIntroductionView;
import com.cylalia.buzzee.mine.widget.InfoEditLineView;

/**
 * 信息编辑页面 (activity_edit_info): the navigation bar, the avatar and photos blocks, the basic-info
 * rows, gender and orientation, purpose, interests, introduction and the show-toys row.
 */
public final class ActivityEditInfoBinding implements ViewBinding {
    /**
     * The same object getRoot returns; inflate casts the inflated view to LinearLayoutCompat, so
     * the layout's top element must be that class or a subclass.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * A nested binding, not a View: inflate builds it with CommonNavToolBinding.bind over the
     * common_nav view, and the nav bar's own views are reached through it.
     */
    @NonNull
    public final CommonNavToolBinding commonNav;

    /**
     * First of ten InfoEditLineView rows; each is found in inflate under its own info_edit_* id
     * and stored as is.
     */
    @NonNull
    public final InfoEditLineView infoEditAge;

    @NonNull
    public final InfoEditLineView infoEditBirthday;

    @NonNull
    public final InfoEditLineView infoEditConstellation;

    @NonNull
    public final InfoEditLineView infoEditHeight;

    @NonNull
    public final InfoEditLineView infoEditLanguage;

    @NonNull
    public final InfoEditLineView infoEditLocation;

    @NonNull
    public final InfoEditLineView infoEditNickName;

    @NonNull
    public final InfoEditLineView infoEditSchool;

    @NonNull
    public final InfoEditLineView infoEditTest;

    @NonNull
    public final InfoEditLineView infoEditWork;

    @NonNull
    public final AppCompatImageView ivGender;

    /**
     * lyAvatar, lyPhotos and lyPurpose are nested bindings rather than views; lyPurpose wraps the
     * ly_purpose container in a LayoutInfoConstellationsBinding.
     */
    @NonNull
    public final ViewInfoEditIvAvatarBinding lyAvatar;

    @NonNull
    public final ViewEditInfoPicSelectorBinding lyPhotos;

    @NonNull
    public final LayoutInfoConstellationsBinding lyPurpose;

    @NonNull
    public final RelativeLayout rlGender;

    /**
     * A container row; tvToyContent, tvToySwitch and tvToyTitle are found from root in inflate
     * rather than through this layout, so they are separate fields with no link back to it.
     */
    @NonNull
    public final RelativeLayout rlLayoutToy;

    @NonNull
    public final RelativeLayout rlSexual;

    /**
     * A plain TextView while the other tv fields are AppCompatTextView; the lookup's generic type
     * comes from the local variable it is assigned to, so each declared type must match the
     * layout's actual class or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextView tvBasicProgress;

    @NonNull
    public final AppCompatTextView tvBasicTitle;

    @NonNull
    public final AppCompatTextView tvGenderContent;

    @NonNull
    public final AppCompatTextView tvGenderTitle;

    @NonNull
    public final AppCompatTextView tvSexualContent;

    @NonNull
    public final AppCompatTextView tvSexualTitle;

    @NonNull
    public final AppCompatTextView tvToyContent;

    @NonNull
    public final AppCompatTextView tvToySwitch;

    @NonNull
    public final AppCompatTextView tvToyTitle;

    /**
     * The interests, introduction and purpose sections are custom view classes bound directly, not
     * nested bindings, so the binding exposes them only as those view types.
     */
    @NonNull
    public final InfoEditInterestsView viewInterests;

    @NonNull
    public final InfoEditIntroductionView viewIntroduce;

    @NonNull
    public final InfoEditPurposeView viewPurpose;

    /**
     * Stores every argument as given and performs no lookups or checks itself; a caller bypassing
     * inflate must supply non-null views on its own, which inflate ensures through its null
     * checks.
     */
    public ActivityEditInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonNavToolBinding commonNav,
            @NonNull InfoEditLineView infoEditAge,
            @NonNull InfoEditLineView infoEditBirthday,
            @NonNull InfoEditLineView infoEditConstellation,
            @NonNull InfoEditLineView infoEditHeight,
            @NonNull InfoEditLineView infoEditLanguage,
            @NonNull InfoEditLineView infoEditLocation,
            @NonNull InfoEditLineView infoEditNickName,
            @NonNull InfoEditLineView infoEditSchool,
            @NonNull InfoEditLineView infoEditTest,
            @NonNull InfoEditLineView infoEditWork,
            @NonNull AppCompatImageView ivGender,
            @NonNull ViewInfoEditIvAvatarBinding lyAvatar,
            @NonNull ViewEditInfoPicSelectorBinding lyPhotos,
            @NonNull LayoutInfoConstellationsBinding lyPurpose,
            @NonNull RelativeLayout rlGender,
            @NonNull RelativeLayout rlLayoutToy,
            @NonNull RelativeLayout rlSexual,
            @NonNull TextView tvBasicProgress,
            @NonNull AppCompatTextView tvBasicTitle,
            @NonNull AppCompatTextView tvGenderContent,
            @NonNull AppCompatTextView tvGenderTitle,
            @NonNull AppCompatTextView tvSexualContent,
            @NonNull AppCompatTextView tvSexualTitle,
            @NonNull AppCompatTextView tvToyContent,
            @NonNull AppCompatTextView tvToySwitch,
            @NonNull AppCompatTextView tvToyTitle,
            @NonNull InfoEditInterestsView viewInterests,
            @NonNull InfoEditIntroductionView viewIntroduce,
            @NonNull InfoEditPurposeView viewPurpose) {
        this.rootView = rootView;
        this.commonNav = commonNav;
        this.infoEditAge = infoEditAge;
        this.infoEditBirthday = infoEditBirthday;
        this.infoEditConstellation = infoEditConstellation;
        this.infoEditHeight = infoEditHeight;
        this.infoEditLanguage = infoEditLanguage;
        this.infoEditLocation = infoEditLocation;
        this.infoEditNickName = infoEditNickName;
        this.infoEditSchool = infoEditSchool;
        this.infoEditTest = infoEditTest;
        this.infoEditWork = infoEditWork;
        this.ivGender = ivGender;
        this.lyAvatar = lyAvatar;
        this.lyPhotos = lyPhotos;
        this.lyPurpose = lyPurpose;
        this.rlGender = rlGender;
        this.rlLayoutToy = rlLayoutToy;
        this.rlSexual = rlSexual;
        this.tvBasicProgress = tvBasicProgress;
        this.tvBasicTitle = tvBasicTitle;
        this.tvGenderContent = tvGenderContent;
        this.tvGenderTitle = tvGenderTitle;
        this.tvSexualContent = tvSexualContent;
        this.tvSexualTitle = tvSexualTitle;
        this.tvToyContent = tvToyContent;
        this.tvToySwitch = tvToySwitch;
        this.tvToyTitle = tvToyTitle;
        this.viewInterests = viewInterests;
        this.viewIntroduce = viewIntroduce;
        this.viewPurpose = viewPurpose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives back the layout root unattached; the caller
        // attaches getRoot later.
        View root = inflater.inflate(R.layout.activity_edit_info, null, false);
        // Holds the id of the lookup in progress. It is reassigned before each findChildViewById
        // so that after a break it still names the view that came back null; the initial 0 only
        // makes it definitely assigned for the throw.
        int id = 0;
        // Labeled block used as a structured jump: each break missingId skips the return and lands
        // on the throw after the block, so the method either returns a fully populated binding or
        // throws.
        missingId: {
            id = R.id.common_nav;
            // findChildViewById searches the children of root, not root itself, and returns null
            // when nothing matches; if an id occurred more than once, the first match in child
            // order would be returned.
            View commonNavView = ViewBindings.findChildViewById(root, id);
            if (commonNavView == null) break missingId;
            // bind is called only after the null check, so the nested binding always receives a
            // real view.
            CommonNavToolBinding commonNav = CommonNavToolBinding.bind(commonNavView);
            id = R.id.info_edit_age;
            InfoEditLineView infoEditAge = ViewBindings.findChildViewById(root, id);
            if (infoEditAge == null) break missingId;
            id = R.id.info_edit_birthday;
            InfoEditLineView infoEditBirthday = ViewBindings.findChildViewById(root, id);
            if (infoEditBirthday == null) break missingId;
            // The constant is info_edit_Constellation with a capital C; it must match the id in
            // the layout XML exactly, since R field names follow the XML.
            id = R.id.info_edit_Constellation;
            InfoEditLineView infoEditConstellation = ViewBindings.findChildViewById(root, id);
            if (infoEditConstellation == null) break missingId;
            id = R.id.info_edit_height;
            InfoEditLineView infoEditHeight = ViewBindings.findChildViewById(root, id);
            if (infoEditHeight == null) break missingId;
            id = R.id.info_edit_language;
            InfoEditLineView infoEditLanguage = ViewBindings.findChildViewById(root, id);
            if (infoEditLanguage == null) break missingId;
            id = R.id.info_edit_location;
            InfoEditLineView infoEditLocation = ViewBindings.findChildViewById(root, id);
            if (infoEditLocation == null) break missingId;
            id = R.id.info_edit_nick_name;
            InfoEditLineView infoEditNickName = ViewBindings.findChildViewById(root, id);
            if (infoEditNickName == null) break missingId;
            id = R.id.info_edit_school;
            InfoEditLineView infoEditSchool = ViewBindings.findChildViewById(root, id);
            if (infoEditSchool == null) break missingId;
            id = R.id.info_edit_test;
            InfoEditLineView infoEditTest = ViewBindings.findChildViewById(root, id);
            if (infoEditTest == null) break missingId;
            id = R.id.info_edit_work;
            InfoEditLineView infoEditWork = ViewBindings.findChildViewById(root, id);
            if (infoEditWork == null) break missingId;
            id = R.id.iv_gender;
            AppCompatImageView ivGender = ViewBindings.findChildViewById(root, id);
            if (ivGender == null) break missingId;
            id = R.id.ly_avatar;
            // The avatar, photos and purpose containers are fetched as plain View, checked, and
            // only then handed to their nested binding's bind method.
            View lyAvatarView = ViewBindings.findChildViewById(root, id);
            if (lyAvatarView == null) break missingId;
            ViewInfoEditIvAvatarBinding lyAvatar = ViewInfoEditIvAvatarBinding.bind(lyAvatarView);
            id = R.id.ly_photos;
            View lyPhotosView = ViewBindings.findChildViewById(root, id);
            if (lyPhotosView == null) break missingId;
            ViewEditInfoPicSelectorBinding lyPhotos = ViewEditInfoPicSelectorBinding.bind(lyPhotosView);
            id = R.id.ly_purpose;
            View lyPurposeView = ViewBindings.findChildViewById(root, id);
            if (lyPurposeView == null) break missingId;
            LayoutInfoConstellationsBinding lyPurpose = LayoutInfoConstellationsBinding.bind(lyPurposeView);
            id = R.id.rl_gender;
            RelativeLayout rlGender = ViewBindings.findChildViewById(root, id);
            if (rlGender == null) break missingId;
            id = R.id.rl_layout_toy;
            RelativeLayout rlLayoutToy = ViewBindings.findChildViewById(root, id);
            if (rlLayoutToy == null) break missingId;
            id = R.id.rl_sexual;
            RelativeLayout rlSexual = ViewBindings.findChildViewById(root, id);
            if (rlSexual == null) break missingId;
            id = R.id.tv_basic_progress;
            TextView tvBasicProgress = ViewBindings.findChildViewById(root, id);
            if (tvBasicProgress == null) break missingId;
            id = R.id.tv_basic_title;
            AppCompatTextView tvBasicTitle = ViewBindings.findChildViewById(root, id);
            if (tvBasicTitle == null) break missingId;
            id = R.id.tv_gender_content;
            AppCompatTextView tvGenderContent = ViewBindings.findChildViewById(root, id);
            if (tvGenderContent == null) break missingId;
            id = R.id.tv_gender_title;
            AppCompatTextView tvGenderTitle = ViewBindings.findChildViewById(root, id);
            if (tvGenderTitle == null) break missingId;
            id = R.id.tv_sexual_content;
            AppCompatTextView tvSexualContent = ViewBindings.findChildViewById(root, id);
            if (tvSexualContent == null) break missingId;
            id = R.id.tv_sexual_title;
            AppCompatTextView tvSexualTitle = ViewBindings.findChildViewById(root, id);
            if (tvSexualTitle == null) break missingId;
            id = R.id.tv_toy_content;
            AppCompatTextView tvToyContent = ViewBindings.findChildViewById(root, id);
            if (tvToyContent == null) break missingId;
            id = R.id.tv_toy_switch;
            AppCompatTextView tvToySwitch = ViewBindings.findChildViewById(root, id);
            if (tvToySwitch == null) break missingId;
            id = R.id.tv_toy_title;
            AppCompatTextView tvToyTitle = ViewBindings.findChildViewById(root, id);
            if (tvToyTitle == null) break missingId;
            id = R.id.view_interests;
            InfoEditInterestsView viewInterests = ViewBindings.findChildViewById(root, id);
            if (viewInterests == null) break missingId;
            id = R.id.view_introduce;
            InfoEditIntroductionView viewIntroduce = ViewBindings.findChildViewById(root, id);
            if (viewIntroduce == null) break missingId;
            id = R.id.view_purpose;
            InfoEditPurposeView viewPurpose = ViewBindings.findChildViewById(root, id);
            if (viewPurpose == null) break missingId;
            // Reached only when none of the thirty lookups was null. Argument order must follow
            // the constructor's parameter order exactly: ten InfoEditLineView and eight
            // AppCompatTextView parameters sit side by side, so swapping two of the same type
            // still compiles.
            return new ActivityEditInfoBinding((LinearLayoutCompat) root, commonNav, infoEditAge, infoEditBirthday, infoEditConstellation, infoEditHeight, infoEditLanguage, infoEditLocation, infoEditNickName, infoEditSchool, infoEditTest, infoEditWork, ivGender, lyAvatar, lyPhotos, lyPurpose, rlGender, rlLayoutToy, rlSexual, tvBasicProgress, tvBasicTitle, tvGenderContent, tvGenderTitle, tvSexualContent, tvSexualTitle, tvToyContent, tvToySwitch, tvToyTitle, viewInterests, viewIntroduce, viewPurpose);
        }
        // getResourceName turns the int id into its package:type/name form. Example: if rl_sexual
        // is absent, id holds R.id.rl_sexual when the block is left, so the message ends with
        // id/rl_sexual.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
