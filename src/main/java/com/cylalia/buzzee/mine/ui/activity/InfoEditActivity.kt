/*
 * Shows the current user's profile in an editing screen and keeps a completeness percentage in
 * step with it. initView fills every row from the session's UserInfoBean and builds the photo
 * list. initData wires the rows to editor dialogs and observes the presenter's avatar and photo
 * LiveData. The EditInfoView setters are called with new values; each one redraws its row,
 * recomputes that field's share of the score and calls updateProgress. Leaving the screen by the
 * nav icon or the back key hands the adapter's selectable photos to presenter.uploadImages.
 */
package com.cylalia.buzzee.mine.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.l0_2
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.decoration.HorizontalItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.cylalia.base.data.CommonEnum.BasicInfoType
import com.cylalia.base.data.CommonEnum.Constellation
import com.cylalia.base.data.CommonEnum.Gender
import com.cylalia.base.data.CommonEnum.Purpose
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.common.widget.dialog.GenderLabelDialog
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.adapter.EditInfoPhotosAdapter
import com.cylalia.buzzee.mine.databinding.ActivityEditInfoBinding
import com.cylalia.buzzee.mine.dialogfragment.infoedit.BirthdayDialogFragment
import com.cylalia.buzzee.mine.dialogfragment.infoedit.HeightDialogFragment
import com.cylalia.buzzee.mine.dialogfragment.infoedit.HeightMileDialogFragment
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LanguageDialogFragment
import com.cylalia.buzzee.mine.dialogfragment.infoedit.LocationDialogFragment
import com.cylalia.buzzee.mine.dialogfragment.infoedit.NickNameDialogFragment
import com.cylalia.buzzee.mine.dialogfragment.infoedit.WorkDialogFragment
import com.cylalia.buzzee.mine.presenter.EditInfoPresenter
import com.cylalia.buzzee.mine.presenter.NoticeCallback
import com.cylalia.buzzee.mine.ui.view.InfoPhotoSelectorItemTouchHelperCallback
import com.cylalia.buzzee.mine.widget.dialog.InfoConstellationsDialog
import com.cylalia.buzzee.mine.widget.dialog.ShowToySwitchDialog
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean
import app.chat3.ActionLogger
import app.chat3.PictureCropHelper
import app.chat3.Router
import app.common.CommonUtils
import app.emoji.ImageLoader
import app.permission.AppManager
import app.callback3.DebouncedClickListener
import app.config.BasicInfoUpdater
import app.config.UserApi
import mine.callbacks.EditInfoPhotosListener
import mine.callbacks.HeightMileListener
import mine.callbacks.InfoGenderPickCallback
import contract.EditInfoView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

@Route(path = "/mine/activity/InfoEditActivity")
class InfoEditActivity : MVPBaseActivity(),
    EditInfoView {

    /**
     * Assigned in createBinding; every setter and updateProgress reads it, so none may run before
     * the binding exists.
     */
    lateinit var binding: ActivityEditInfoBinding
    lateinit var presenter: EditInfoPresenter
    /**
     * Per-section completeness weights that updateProgress sums into progressPercent. The caps are
     * photos 30, five basic fields at 6 each for 30, intro 20 and interests 20, so a full profile
     * reaches 100.
     */
    private var photoProgress: Int = 0
    private var progressPercent: Int = 0
    private var basicProgress: Int = 0
    private var interestsProgress: Int = 0
    private var introProgress: Int = 0
    private var locationProgress: Int = 0
    private var heightProgress: Int = 0
    private var schoolProgress: Int = 0
    private var workProgress: Int = 0
    private var languageProgress: Int = 0


    override fun createBinding(): ActivityEditInfoBinding {
        // Keeps the inflated binding in the lateinit field as well as returning it, so later code
        // can use it without going through the base class.
        return ActivityEditInfoBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun createPresenter(): EditInfoPresenter {
        return EditInfoPresenter().also { presenter = it }
    }

    override fun initData() {
        // Each new avatar URL is loaded straight into the avatar ImageView.
        presenter.avatarUrlLiveData.observe(this) { url ->
            ImageLoader.getInstance().loadAvatar(
                this, url, binding.lyAvatar.ivAvatar
            )
        }

        // Rebuilds the adapter list from the presenter's list. photosAdapter is assigned in
        // initView, so that must have run before this observer delivers, or the lateinit read
        // throws.
        presenter.photosLiveData.observe(this) { medias ->
            binding.lyPhotos.tvPhotosCount.text = "(${medias.size}/5)"

            // 拷贝列表
            photosAdapter.media.clear()
            photosAdapter.media.addAll(medias)
            // Real photos are tagged with position = 1 (the adapter's view type) so the adapter can tell them apart from the add
            // placeholder, which is tagged 2.
            photosAdapter.media.forEach {
                it.position = 1
            }

            // For example, 3 photos give count 3, so one placeholder is added and the adapter
            // shows 4 items. With 5 photos no placeholder is added.
            val count = photosAdapter.media.size
            PictureCropHelper.defaultCropMode = 5

            // Below the limit a trailing placeholder item is appended for adding a photo
            if (count < 5) {
                val media = LocalMedia()
                media.position = 2
                photosAdapter.media.add(media)
            }

            photosAdapter.notifyDataSetChanged()
            LogUtils.i("照片数量：", medias.size)
            // Photo score is 10 per photo, capped at 30. For example, 2 photos give 20, and 3 or
            // more give 30.
            if (medias.size >= 3) {
                photoProgress = 30
            } else if (medias.size == 2) {
                photoProgress = 20
            } else if (medias.size == 1) {
                photoProgress = 10
            } else {
                photoProgress = 0
            }
            updateProgress()
        }

        // The nav back icon uploads the selectable media before finishing, the same as the
        // hardware back path through onBackPressed.
        binding.commonNav.backIcon.setOnClickListener {
            //返回自动上传
            presenter.uploadImages(photosAdapter.selectableMedia)
            finish()
        }
        // Each row's click opens its editor as a DialogFragment, with the row's title and current
        // content passed as "title" and "content" arguments.
        binding.infoEditNickName.setOnClick { _, content ->
            val bundle = Bundle()
            bundle.putString("title", f0_2.a(R.string.me_info_edit_text6))
            bundle.putString("content", content)
            val fragment = NickNameDialogFragment()
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "NickNameDialogFragment")
        }

        binding.infoEditBirthday.setOnClick { _, content ->
            val bundle = Bundle()
            bundle.putString("title", f0_2.a(R.string.me_info_birthday_notice1))
            bundle.putString("content", content)
            val fragment = BirthdayDialogFragment()
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "BirthdayDialogFragment")
        }
        // Unlike the other rows, location passes the title the row reports rather than a fixed
        // string resource.
        binding.infoEditLocation.setOnClick { title, content ->
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            val fragment = LocationDialogFragment()
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "LocationDialogFragment")
        }
        // When the unit system is 0, the feet and inches picker is built directly with the last
        // values that setHeight stored. Otherwise a centimetre dialog gets the row's text.
        binding.infoEditHeight.setOnClick { _, content ->
            if (WearData.getInstance().getAppSession().getAppNotificationConfigBean().getUnitSystem() == 0) {
                HeightMileDialogFragment(this, heightFeet, heightInches, HeightMileListener(this)).show()
            } else {
                val bundle = Bundle()
                bundle.putString("title", f0_2.a(R.string.me_info_height_notice1))
                bundle.putString("content", content)
                val fragment = HeightDialogFragment()
                fragment.arguments = bundle
                fragment.show(supportFragmentManager, "HeightDialogFragment")
            }
        }
        binding.infoEditSchool.setOnClick { _, content ->
            val bundle = Bundle()
            bundle.putString("title", f0_2.a(R.string.me_info_text3))
            bundle.putString("content", content)
            val fragment = WorkDialogFragment()
            fragment.arguments = bundle
            // School reuses WorkDialogFragment and differs only by its title argument and fragment
            // tag.
            fragment.show(supportFragmentManager, "SchoolDialogFragment")
        }
        binding.infoEditWork.setOnClick { _, content ->
            val bundle = Bundle()
            bundle.putString("title", f0_2.a(R.string.me_info_text4))
            bundle.putString("content", content)
            val fragment = WorkDialogFragment()
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "WorkDialogFragment")
        }
        binding.infoEditLanguage.setOnClick { _, content ->
            val bundle = Bundle()
            bundle.putString("title", f0_2.a(R.string.me_info_language_notice1))
            bundle.putString("content", content)
            val fragment = LanguageDialogFragment()
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "LanguageDialogFragment")
        }

        // Both the avatar image and its edit overlay open the same picture selection dialog.
        binding.lyAvatar.ivAvatar.setOnClickListener {
            presenter.showPicSelectDialog()
        }
        binding.lyAvatar.ivAvatarEditBg.setOnClickListener {
            presenter.showPicSelectDialog()
        }
        // Hidden first, so release builds never show the test row.
        binding.infoEditTest.visibility = View.GONE

        // The test entry is hidden by default and shown only in a debug build.
        if (AppManager.isDebugBuild()) {
            binding.infoEditTest.setTitle("进入测试页面")
            binding.infoEditTest.visibility = View.VISIBLE
            binding.infoEditTest.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    Router.navigate(path = "/mine/ui/test/TestActivity")
                }
            })
        }
        // Gender and sexual orientation share one dialog. The orientation row passes the
        // SEXUAL_ORIENTATION code in place of a gender, and saveGenderTag later uses that to
        // choose which field to save.
        binding.rlGender.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showGenderLabelDialog(
                    this@InfoEditActivity,
                    this@InfoEditActivity.userInfo.gender,
                    this@InfoEditActivity.userInfo.genderTagId,
                )
            }
        })
        binding.rlSexual.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showGenderLabelDialog(
                    this@InfoEditActivity,
                    Gender.SEXUAL_ORIENTATION.code,
                    this@InfoEditActivity.userInfo.sexOrientationId,
                )
            }
        })
        // Opens the purpose dialog preselected with the stored dating purpose. The listener object
        // overrides nothing, so only the interface's own behaviour applies.
        binding.lyPurpose.ivRight.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    InfoConstellationsDialog(
                        this@InfoEditActivity,
                        this@InfoEditActivity.userInfo.datingPurpose
                    )
                        .apply {
                            listener = object : InfoConstellationsDialog.OnConstellationSelectListener {}
                        }
                        .show()
                }
            })
        binding.rlLayoutToy.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ShowToySwitchDialog(this@InfoEditActivity).apply {
                    listener = object : ShowToySwitchDialog.OnToySwitchListener {
                        override fun onToySwitch(
                            text: String?,
                            enabled: Boolean?
                        ) {
                            // The non-null assertion throws if the dialog reports a null state.
                            // Otherwise the state becomes "1" or "0" for the analytics trigger.
                            val trigger = if (enabled!!) "1" else "0"
                            val eventMap = hashMapOf<String, Any>(
                                "page" to "my information",
                                "button_type" to "show toys"
                            )
                            eventMap["trigger"] = trigger
                            ActionLogger.LoggerHolder.instance.logEvent("Y0038", eventMap)
                            val params = HashMap<String, Any?>()
                            params["showToy"] = enabled
                            // Shows loading on the presenter's view before the save request. The
                            // NoticeCallback built on this presenter is what receives the save
                            // result.
                            val editPresenter = this@InfoEditActivity.presenter
                            editPresenter.getView().showLoading()
                            UserApi.saveSettings(params, NoticeCallback(editPresenter))
                        }
                    }
                }.show()
            }
        })

    }

    override fun initView() {
        binding.commonNav.backIcon.setImageResource(R.drawable.nav_back)
        binding.commonNav.titleText.text = f0_2.a(R.string.me_info_edit_text1)
        binding.tvBasicTitle.text = f0_2.a(R.string.me_info_edit_text5)
        binding.infoEditNickName.setTitle(f0_2.a(R.string.me_info_edit_text6))
        binding.infoEditBirthday.setTitle(f0_2.a(R.string.me_info_edit_text7))
        binding.infoEditAge.setTitle(f0_2.a(R.string.me_info_edit_text8))
        binding.infoEditAge.setIvNavVisible(false)
        binding.infoEditConstellation.setTitle(f0_2.a(R.string.discover_select_text3))
        binding.infoEditLocation.setTitle(f0_2.a(R.string.me_info_text1))
        binding.infoEditHeight.setTitle(f0_2.a(R.string.me_info_text2))
        binding.infoEditSchool.setTitle(f0_2.a(R.string.me_info_text3))
        binding.infoEditWork.setTitle(f0_2.a(R.string.me_info_text4))
        binding.infoEditLanguage.setTitle(f0_2.a(R.string.me_info_text5))

        binding.lyAvatar.tvAvatarContent.text = f0_2.a(R.string.me_info_edit_text2)
        binding.lyPhotos.tvPhotos.text = f0_2.a(R.string.information_photo_notice_text4)
        binding.tvGenderTitle.text = f0_2.a(R.string.me_info_edit_text12)
        binding.tvSexualTitle.text = f0_2.a(R.string.me_info_edit_text13)
        binding.lyPurpose.tvTitleType.text = f0_2.a(R.string.information_purpose_notice_text2)
        binding.tvToyTitle.text = f0_2.a(R.string.me_info_edit_text14)

        // Reads the session's user bean once. The setters below each update their own progress
        // share, so after this block the score reflects every stored field.
        userInfo = WearData.getInstance().getUserSession().getUserInfoBean()
        binding.viewPurpose.setPurpose(userInfo.datingPurpose)
        setInterests(userInfo.interests)
        setSelfDescription(userInfo.selfDescription)
        val nickname = userInfo.nickname
        // An empty nickname leaves the row's existing content untouched.
        if (!TextUtils.isEmpty(nickname)) {
            binding.infoEditNickName.setContent(nickname)
        }

        setBirthday(userInfo.birthday)
        setConstellation(userInfo.constellation)
        setLocation(userInfo.location)
        setHeight(userInfo.height)
        setSchool(userInfo.school)
        setWork(userInfo.work)
        setLanguage(userInfo.language)
        // Maps the stored purpose code to one of four Purpose entries. A code that matches none of
        // them leaves the purpose card unchanged.
        val datingPurpose = userInfo.datingPurpose
        if (datingPurpose == Purpose.ONLINE_DATING.code) {
            setDatingPurpose(
                Purpose.ONLINE_DATING.icon,
                Purpose.ONLINE_DATING.value,
                Purpose.ONLINE_DATING.describe
            )
        } else if (datingPurpose == Purpose.JUST_CHATING.code) {
            setDatingPurpose(
                Purpose.JUST_CHATING.icon,
                Purpose.JUST_CHATING.value,
                Purpose.JUST_CHATING.describe
            )
        } else if (datingPurpose == Purpose.LOOKING_FOR_INTIMACY.code) {
            setDatingPurpose(
                Purpose.LOOKING_FOR_INTIMACY.icon,
                Purpose.LOOKING_FOR_INTIMACY.value,
                Purpose.LOOKING_FOR_INTIMACY.describe
            )
        } else if (datingPurpose == Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.code) {
            setDatingPurpose(
                Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.icon,
                Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.value,
                Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.describe
            )
        }
        setGender(userInfo.genderTag)
        setSexOrientation(userInfo.sexOrientation)
        setToyVisible(WearData.getInstance().appSession.appNotificationConfigBean.isShowToy)

        // Builds the horizontal photo strip. The adapter is created here, after the setters above,
        // because updateProgress does not touch it.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.lyPhotos.rvPhotos.setLayoutManager(layoutManager)
        binding.lyPhotos.rvPhotos.addItemDecoration(
            HorizontalItemDecoration(
                Int.MAX_VALUE,
                app.emoji.DensityUtils.dp2px(this, 0f)
            )
        )
        photosAdapter = EditInfoPhotosAdapter(EditInfoPhotosListener(this))
        binding.lyPhotos.rvPhotos.adapter = photosAdapter

        // Attaches InfoPhotoSelectorItemTouchHelperCallback, which is built on this same adapter
        // instance, to the photo list.
        itemTouchHelper = ItemTouchHelper(
            InfoPhotoSelectorItemTouchHelperCallback(photosAdapter)
        )
        itemTouchHelper.attachToRecyclerView(binding.lyPhotos.rvPhotos)

        // Logs the page-view event Y0034 each time the view is initialised.
        val eventMap = HashMap<String, Any>()
        eventMap["page"] = "my information"
        ActionLogger.LoggerHolder.instance.logEvent("Y0034", eventMap)
    }

    lateinit var photosAdapter: EditInfoPhotosAdapter
    lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Recomputes the totals from the stored per-field values rather than from the views, so any
     * setter can call it cheaply. For example, 2 photos (20), location and height (6+6) and an
     * intro (20) with one interest (10) give 62%. The "+30%" hints stay visible until basic
     * reaches 30 or photos reach 30.
     */
    private fun updateProgress() {
        // 更新进度条和相关文本
        basicProgress = locationProgress + heightProgress + schoolProgress + workProgress + languageProgress
        progressPercent = photoProgress + basicProgress + introProgress + interestsProgress
        binding.lyAvatar.arcProgress.setGradientColor(true)
        binding.lyAvatar.arcProgress.setUnfinishedStrokeColor(resources.getColor(R.color.BgPrimary))
        binding.lyAvatar.arcProgress.setProgress(progressPercent)
        binding.lyAvatar.tvProgress.text = "$progressPercent%"
        binding.tvBasicProgress.text = "+30%"
        binding.tvBasicProgress.visibility = if (basicProgress < 30) View.VISIBLE else View.GONE
        binding.lyPhotos.tvPhotoProgress.text = "+30%"
        binding.lyPhotos.tvPhotoProgress.visibility = if (photoProgress >= 30) View.GONE else View.VISIBLE
    }

    override fun setSexOrientation(sexOrientation: String?) {
        // An empty or null orientation clears the text instead of passing it to f0_2.d.
        binding.tvSexualContent.text = if (!TextUtils.isEmpty(sexOrientation)) f0_2.d(sexOrientation) else ""
    }

    override fun setConstellation(constellation: Int) {
        // Only positive codes are shown. Once set, the row loses its arrow and stops being
        // clickable, so the constellation cannot be edited here.
        if (constellation > ZERO_VALUE) {
            binding.infoEditConstellation.setContent(Constellation.getConstellation(constellation).value)
            binding.infoEditConstellation.setIvNavVisible(false)
            binding.infoEditConstellation.isClickable = false
        }
    }

    override fun setLanguage(language: String?) {
        binding.infoEditLanguage.setContent(language)
        // Each of the five basic text fields adds 6 when non-empty. Clearing one subtracts its 6
        // on the next updateProgress.
        languageProgress = if (!TextUtils.isEmpty(language)) 6 else 0
        updateProgress()
    }

    override fun setSchool(school: String?) {
        binding.infoEditSchool.setContent(school)
        schoolProgress = if (!TextUtils.isEmpty(school)) 6 else 0
        updateProgress()
    }


    override fun setInterests(result: List<UserInfoBean.Interests>?) {
        // A null list is treated as empty, which gives 0 interest progress.
        val list = result ?: ArrayList()

        binding.viewInterests.setInterests(list)
        // One interest scores 10 and two or more score 20, so the interest section never exceeds
        // 20.
        interestsProgress = if(list.size == 1){
            10
        } else if(list.size > 1){
            20
        }else{
            0
        }

        binding.viewInterests.setInterestProgress(interestsProgress)
        updateProgress()
    }

    override fun setHeight(height: Int) {
        // Zero or a negative height clears the height share and leaves the row's text as it was.
        if (height > ZERO_VALUE) {
            if (WearData.getInstance().getAppSession().getAppNotificationConfigBean().getUnitSystem() == 0) {
                // Splits the stored height into whole feet and an inch remainder, both rounded to
                // 2 places.
                val feet = CommonUtils.feetWholePart(height.toDouble(), 2)
                val inches = CommonUtils.feetInchRemainder(height.toDouble(), 2)
                // A remainder that rounds up to 12.0 is carried into the feet using inchesToFeet
                // and shown with 0 inches, so the row never reads as 12 inches.
                if (inches == 12.0) {
                    binding.infoEditHeight.setContent(
                        ((feet.toInt() + CommonUtils.inchesToFeet(inches, 0).toInt())
                            .toString() + "'" + ZERO_VALUE.toString() + "\"")
                    )
                } else {
                    binding.infoEditHeight.setContent(feet.toInt().toString() + "'" + inches.toInt().toString() + "\"")
                }
                // Saved for the feet and inches picker that the height row opens.
                heightFeet = feet.toInt().toString()
                heightInches = inches.toInt().toString()
            } else {
                binding.infoEditHeight.setContent("${height}cm")
            }
            heightProgress = 6
        } else {
            heightProgress = 0
        }
        updateProgress()
    }
    /**
     * Picker defaults used until setHeight stores a positive height in the feet and inches system.
     */
    private var heightFeet = "5"
    private var heightInches = "9"

    override fun setWork(work: String?) {
        binding.infoEditWork.setContent(work)
        workProgress = if (!TextUtils.isEmpty(work)) 6 else 0
        updateProgress()
    }


    override fun setGender(gender: String?) {
        // The icon is shown for any gender code above -1, but an icon and text are set only for
        // MALE, FEMALE and NON_BINARY. Other codes keep whatever was there.
        binding.ivGender.visibility = if (userInfo.gender > -1) View.VISIBLE else View.GONE
        if (userInfo.gender == Gender.MALE.code) {
            binding.ivGender.setImageResource(Gender.MALE.icon)
            // An empty tag falls back to the enum's value as the shown text.
            binding.tvGenderContent.setText(if (!TextUtils.isEmpty(gender)) f0_2.d(gender) else Gender.MALE.value)
            // When the tag equals this string, the bean's genderTag is overwritten with the enum's
            // translated value.
            if (TextUtils.equals(gender, R.string.overall_defult_unkown.toString())) {
                userInfo.genderTag = f0_2.d(Gender.MALE.value)
            }
        } else if (userInfo.gender == Gender.FEMALE.code) {
            binding.ivGender.setImageResource(Gender.FEMALE.icon)
            binding.tvGenderContent.setText(if (!TextUtils.isEmpty(gender)) f0_2.d(gender) else Gender.FEMALE.value)
            if (TextUtils.equals(gender, R.string.overall_defult_unkown.toString())) {
                userInfo.genderTag = f0_2.d(Gender.FEMALE.value)
            }
        } else if (userInfo.gender == Gender.NON_BINARY.code) {
            binding.ivGender.setImageResource(Gender.NON_BINARY.icon)
            binding.tvGenderContent.setText(if (!TextUtils.isEmpty(gender)) f0_2.d(gender) else Gender.NON_BINARY.value)
            if (TextUtils.equals(gender, R.string.overall_defult_unkown.toString())) {
                userInfo.genderTag = f0_2.d(Gender.NON_BINARY.value)
            }
        }
        // Writes the possibly changed bean back to the session, so other readers of the user
        // session see the same tag.
        WearData.getInstance().getUserSession().setUserInfoBean(userInfo)
    }

    override fun setDatingPurpose(icon: Int, title: String, s: String) {
        binding.lyPurpose.ivLogo.setImageResource(icon)
        binding.lyPurpose.tvTitleName.text = title
        binding.lyPurpose.tvContent.text = s
    }

    override fun setBirthday(date: String?) {
        if (!TextUtils.isEmpty(date)) {
            val birthdayText = try {
                // Strict parsing rejects impossible dates such as "1995-02-30" instead of rolling
                // them over. A valid "1995-03-07" is shown as "03-07-1995".
                val format = SimpleDateFormat("yyyy-MM-dd")
                format.isLenient = false
                val parsed = format.parse(date)
                SimpleDateFormat("MM-dd-yyyy").format(parsed)
            } catch (e: ParseException) {
                // A parse failure shows an empty birthday, but age and constellation below are
                // still computed from the raw string.
                e.printStackTrace()
                ""
            }
            binding.infoEditBirthday.setContent(birthdayText)
            // Age comes from the original date string through l0_2.
            binding.infoEditAge.setContent(l0_2.a(l0_2.i(date, l0_2.b)).toString())
            // Takes the constellation from the session bean rather than deriving it from this
            // date, so it reflects whatever the session currently holds.
            binding.infoEditConstellation.setContent(
                Constellation.getConstellation(
                    WearData.getInstance().getUserSession().getUserInfoBean().constellation
                ).value
            )
        }
    }

    override fun setSelfDescription(content: String?) {
        binding.viewIntroduce.setContent(content)
        // Any non-empty self description is worth the full 20. No partial credit is given for
        // length.
        introProgress = if (!TextUtils.isEmpty(content)) 20 else 0
        updateProgress()
    }


    override fun setLocation(location: String?) {
        binding.infoEditLocation.setContent(location)
        locationProgress = if (!TextUtils.isEmpty(location)) 6 else 0
        updateProgress()
    }

    /**
     * Lets the presenter force a redraw of the score without changing any field.
     */
    override fun refreshProgress() {
        updateProgress()
    }

    override fun onBackPressed() {
        // super is called first and may finish the activity. The upload after it uses the
        // presenter and adapter, which remain referenced here.
        super.onBackPressed()
        //返回自动上传
        presenter.uploadImages(photosAdapter.selectableMedia)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 重置数值
        basicProgress = 0
        interestsProgress = 0
        introProgress = 0
        photoProgress = 0
        progressPercent = 0
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Routes the back key through onBackPressed so the photo upload runs. Returning true stops
        // super from handling the same key a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回自动上传
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the score on each resume from the stored per-field values.
        updateProgress()
    }

    override fun setToyVisible(visible: Boolean) {
        // The switch label and the explanation text both follow the same visible flag.
        binding.tvToySwitch.text = f0_2.a(
            if (visible) R.string.overall_pop_up_button16
            else R.string.overall_pop_up_button17)

        binding.tvToyContent.text = f0_2.a(
            if (visible) R.string.information_toy_notice_text2
            else R.string.information_toy_notice_text1
        )
    }

    companion object {

        /**
         * Used both as the lower bound for valid height and constellation values and as the inch
         * digit when feet are rolled over.
         */
        const val ZERO_VALUE = 0

        /**
         * Opens the shared gender dialog. The same gender code goes to InfoGenderPickCallback, so
         * the confirm path knows whether gender or orientation was being edited.
         */
        @JvmStatic
        fun showGenderLabelDialog(
            activity: InfoEditActivity,
            gender: Int,
            genderLabelId: Int
        ) {
            GenderLabelDialog(
                activity,
                gender,
                genderLabelId,
            ).apply {
                onConfirm = InfoGenderPickCallback(activity, gender)
                show()
            }
        }

        @JvmStatic
        fun saveGenderTag(
            activity: InfoEditActivity,
            gender: Int,
            selectedIndex: Int,
            serverContentLabel: String?
        ) {
            val map = HashMap<String, Any?>()
            // The orientation code selects the sex orientation id key. Any other code saves a
            // gender tag id. The label is kept in BasicInfoUpdater's matching field before the
            // update is sent with a null callback.
            if (gender == Gender.SEXUAL_ORIENTATION.code) {
                map[BasicInfoType.SEX_ORIENTATION_ID.value] = selectedIndex
                BasicInfoUpdater.sexOrientationText = serverContentLabel
            } else {
                map[BasicInfoType.GENDER_TAG_ID.value] = selectedIndex
                BasicInfoUpdater.genderTag = serverContentLabel
            }
            BasicInfoUpdater.updateBasicInfo(map, null)
        }

    }

    override fun setNickname(nickname: String?) {
        // Same as in initView: an empty nickname does not clear the shown one.
        if (!TextUtils.isEmpty(nickname)) {
            binding.infoEditNickName.setContent(nickname)
        }
    }

    /**
     * Assigned in initView. setGender and the gender click handlers read it, so none of them may
     * run before initView.
     */
    private lateinit var userInfo: UserInfoBean

    /**
     * Intentionally empty: setup is done in the no-argument initData and in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {}
}
