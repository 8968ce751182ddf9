/*
 * Shows the policy-acceptance screen, opened with a CheckNewPolicyResBean saying which policies
 * (privacy, terms or both) need consent. initView must run first: it reads the policy, builds the
 * notice text with one tappable span per policy that opens its URL in a web view, and fills the
 * labels. initData then wires one control to post the accepted policy keys and another to log out.
 * Those click handlers read the policy field set in initView. The back key is swallowed, so the
 * screen closes only through those two controls.
 */
package com.cylalia.buzzee.apphome.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.base.databinding.DialogPrivacyAgreementBinding;
import com.cylalia.buzzee.common.bean.CheckNewPolicyResBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.common.widget.custom.PressableSpan;
import com.cylalia.buzzee.wear_data.WearData;

import app.callback3.DebouncedClickListener;
import app.config.ResponseCallback;
import app.config.UserApi;
import app.home.CheckPolicyCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/CheckNewPolicyActivity")
public class CheckNewPolicyActivity extends BaseActivity {

  public CheckNewPolicyResBean policy;

  @Override
  public ViewBinding createBinding() {
    // The layout is inflated with no parent, and its root must be a LinearLayout because of the
    // cast when the binding is built.
    View root = getLayoutInflater().inflate(R.layout.dialog_privacy_agreement, null, false);
    // id is reassigned before each lookup, so when a child is missing, id still holds that child's
    // id for the exception message below.
    int id = R.id.btn_cancel;
    TextView btnCancel = ViewBindings.findChildViewById(root, id);
    if (btnCancel != null) {
      id = R.id.btn_sure;
      CustomPrimaryBtn btnSure = ViewBindings.findChildViewById(root, id);
      if (btnSure != null) {
        id = R.id.tv_agree;
        TextView tvAgree = ViewBindings.findChildViewById(root, id);
        if (tvAgree != null) {
          id = R.id.tv_protocol_title;
          TextView tvProtocolTitle = ViewBindings.findChildViewById(root, id);
          if (tvProtocolTitle != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle != null) {
              return new DialogPrivacyAgreementBinding((LinearLayout) root, btnCancel, btnSure, tvAgree,
                  tvProtocolTitle, tvTitle);
            }
          }
        }
      }
    }
    // For example, if tv_agree is absent, id is R.id.tv_agree and the message names that resource.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void initData() {
    ((DialogPrivacyAgreementBinding) binding).agreeButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // The three conditions exclude each other, so no key is added twice. Both flags give
        // ["privacy_policy", "terms_and_conditions"], privacy alone gives ["privacy_policy"],
        // terms alone gives ["terms_and_conditions"], and neither gives an empty list.
        List<String> pols = new ArrayList<>();
        if (policy.isPrivacy_policy() && policy.isTerms_and_conditions()) {
          pols.add(policy.isPrivacy_policy() ? "privacy_policy" : "");
          pols.add(policy.isTerms_and_conditions() ? "terms_and_conditions" : "");
        }
        if (policy.isPrivacy_policy() && !policy.isTerms_and_conditions()) {
          pols.add(policy.isPrivacy_policy() ? "privacy_policy" : "");
        }
        if (policy.isTerms_and_conditions() && !policy.isPrivacy_policy()) {
          pols.add(policy.isTerms_and_conditions() ? "terms_and_conditions" : "");
        }
        // The keys go under "policyKeys". The loading indicator is shown before the request, and
        // CheckPolicyCallback gets this activity to act on the response.
        HashMap<String, Object> map = new HashMap<>();
        map.put("policyKeys", pols);
        showLoading();
        NetworkUtil.getInstance()
            .executePostAllRaw("/dpg/cf/protocol/user-accept-policy", map,
                new ResponseCallback(new CheckPolicyCallback(CheckNewPolicyActivity.this)));
      }
    });

    ((DialogPrivacyAgreementBinding) binding).titleText.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // This is the only way off the screen other than accepting, since back is blocked.
        UserApi.logout();
      }
    });
  }

  @Override
  public void initData(Bundle savedInstanceState) {
  }

  @Override
  public void initView() {
    // The bean is read from the "param_bundle" extra under "param_serializable". If that bundle is
    // absent, getBundleExtra returns null and this line throws.
    policy = (CheckNewPolicyResBean) getIntent().getBundleExtra("param_bundle")
        .getSerializable("param_serializable");
    String content;
    // Both flags use the text5 template, filled with the privacy and terms names. Otherwise text6
    // is filled with whichever single name applies, or "" when neither flag is set.
    if (policy.isPrivacy_policy() && policy.isTerms_and_conditions()) {
      content = String.format(f0_2.a(R.string.login_privacy_license_text5),
          f0_2.a(R.string.login_privacy_license_text2),
          f0_2.a(R.string.login_privacy_license_text3));
    } else
      content =
          String.format(f0_2.a(R.string.login_privacy_license_text6), policy.isPrivacy_policy() ?
              f0_2.a(R.string.login_privacy_license_text2) : (policy.isTerms_and_conditions() ?
                  f0_2.a(R.string.login_privacy_license_text3) : ""));
    // A policy whose flag is false gets "" here. indexOf("") is 0, so its span covers the empty
    // range [0, 0). For example, with terms only, privacy is "", startIndex is 0 and that span is
    // empty. Each name must appear verbatim in content, since indexOf returns -1 when it does not,
    // and that is not a valid span start.
    String privacy = policy.isPrivacy_policy() ? f0_2.a(R.string.login_privacy_license_text2) : "";
    String terms = policy.isTerms_and_conditions() ? f0_2.a(R.string.login_privacy_license_text3) : "";
    int startIndex = content.indexOf(privacy);
    int endIndex = content.indexOf(terms);
    // The spans react to taps only because policyText gets PressableSpan.TouchMovementMethod
    // before the text is set.
    SpannableStringBuilder builder = new SpannableStringBuilder(content);
    builder.setSpan(new PressableSpan(f_2.a(R.color.Primary), f_2.a(R.color.BaseLow1)) {
      @Override
      public void onClick(@NonNull View widget) {
        WearData.getInstance().getAppSession().getAppConfigBean().getPrivacyUrl();
        // The link comes from the policy bean, and the displayed privacy name is passed along with
        // it.
        String userPolicyLink = policy.getPrivacy_url();
        WebViewActivity.startWebViewActivity(userPolicyLink, privacy);
      }
    }, startIndex, startIndex + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // This is the terms span, built the same way from endIndex and terms_url.
    builder.setSpan(new PressableSpan(f_2.a(R.color.Primary), f_2.a(R.color.BaseLow1)) {
      @Override
      public void onClick(@NonNull View widget) {
        WearData.getInstance().getAppSession().getAppConfigBean().getPrivacyUrl();
        String userPolicyLink = policy.getTerms_url();
        WebViewActivity.startWebViewActivity(userPolicyLink, terms);
      }
    }, endIndex, endIndex + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ((DialogPrivacyAgreementBinding) binding).policyText.setMovementMethod(new PressableSpan.TouchMovementMethod());
    ((DialogPrivacyAgreementBinding) binding).policyText.setText(builder);
    ((DialogPrivacyAgreementBinding) binding).noticeText.setText(f0_2.a(R.string.login_privacy_license_text4));
    ((DialogPrivacyAgreementBinding) binding).contentText.setText(f0_2.a(R.string.login_privacy_license_text7));
    ((DialogPrivacyAgreementBinding) binding).agreeButton.setText(f0_2.a(R.string.overall_pop_up_button12));
    ((DialogPrivacyAgreementBinding) binding).titleText.setText(f0_2.a(R.string.overall_pop_up_button11));
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Returning true without calling super consumes both the down and up events of the back key,
    // so it never reaches the default handling.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
     return true;
    }
    return super.dispatchKeyEvent(event);
  }

}
