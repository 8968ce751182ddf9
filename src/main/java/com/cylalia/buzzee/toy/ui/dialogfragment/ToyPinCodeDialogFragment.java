/*
 * A routable dialog fragment that inflates its pin-code layout and asks to fill the whole screen
 * in both width and height, with every data and view setup hook left empty.
 */
package com.cylalia.buzzee.toy.ui.dialogfragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylalia.buzzee.common.ui.base.BaseDialogFragment;
import com.cylalia.buzzee.toy.databinding.DialogfragmentToyPinCodeBinding;

@Route(path = "/toy/dialogfragment/ToyPinConeDialogFragment")
public class ToyPinCodeDialogFragment extends BaseDialogFragment {
    public DialogfragmentToyPinCodeBinding binding;
    
    @Override
    public ViewBinding createBinding() {
        // The field is assigned as a side effect, so binding stays null until the base class calls
        // createBinding.
        return binding = DialogfragmentToyPinCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
