/*
 * Keeps MoneyRightFragment's clear button and submit button in step with the search field on every
 * text change. A non-empty field shows the clear button and passes true to setRedButtonStyle for
 * the submit button, and an empty one hides the clear button and passes false.
 */
package com.zalmeza.app.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalmeza.app.utils.ButtonStyle;

class SearchTextWatcher implements TextWatcher{

    final MoneyRightFragment searchFragment;

    SearchTextWatcher(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's whole current text instead of the changed slice s, so both checks see
        // the same value.
        if(searchFragment.searchInput.getText().toString().length()>0){
            searchFragment.clearTextButton.setVisibility(View.VISIBLE);
        }else{
            searchFragment.clearTextButton.setVisibility(View.GONE);
        }
        ButtonStyle.setRedButtonStyle(searchFragment.context,searchFragment.submitButton,searchFragment.searchInput.getText().toString().length()>0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
