/*
 * Layout that inflates the third-party login buttons and wires each one to its click listener.
 * Each listener reads loginListener from this view when clicked, so setLoginListener only needs to
 * be called before the first click. The Facebook row is hidden on creation, leaving only Google
 * visible. The view also logs the app's SHA-1 and key hash.
 */
package com.cylalia.buzzee.mine.thirdloginsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.thirdlogin.SignatureUtil;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.mine.R;

import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class TLoginView extends RelativeLayout {

    public LoginListener loginListener;

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public TLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.mine_view_t_login, this);

        LinearLayoutCompat ll_facebook_login = view.findViewById(R.id.ll_facebook_login);
        ll_facebook_login.setOnClickListener(new FacebookLoginClickListener(this, context));
        // The Facebook row keeps its click listener while hidden.
        ll_facebook_login.setVisibility(GONE);

        LinearLayoutCompat ll_google_login = view.findViewById(R.id.ll_google_login);
        ll_google_login.setOnClickListener(new GoogleLoginClickListener(this, context));

        // The checked exceptions from the signature lookups are only printed, so a failure here
        // never stops the view from being built.
        try {
            String keyHash = SignatureUtil.getKeyHash(context);
            LogUtils.d(TLoginView.class.getSimpleName(), " sha1 = " + SignatureUtil.getSha1(context) + "   keyHash = " + keyHash);

        } catch (PackageManager.NameNotFoundException | CertificateException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

}
