/*
 * Binds the activity's fifteen annotated view fields to views found by id in the given source.
 * Clicks on the read-card button, the checkbox, the query button and the issue button are routed
 * to the activity's single onClick, which branches on the view id. bind must run before any code
 * touches those fields, and unbind clears them so the activity no longer holds the views after
 * teardown. One local view variable is reused for every lookup, so each listener is attached right
 * after its field is assigned.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class SelectMemberCardActivity$$ViewBinder<T extends SelectMemberCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {View view;
    view = finder.findRequiredView(source, R.id.select_card_et_num, "field 'selectCardEtNum'");
    // castView converts the found view to the declared type of the target field, so changing a
    // field's type in the activity needs a matching view type in the layout.
    target.selectCardEtNum = finder.castView(view, R.id.select_card_et_num, "field 'selectCardEtNum'");
    view = finder.findRequiredView(source, R.id.select_card_but_readcard, "field 'selectCardButReadcard' and method 'onClick'");
    target.selectCardButReadcard = finder.castView(view, R.id.select_card_but_readcard, "field 'selectCardButReadcard'");
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // processed, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_card_etType, "field 'selectCardEtType'");
    target.selectCardEtType = finder.castView(view, R.id.select_card_etType, "field 'selectCardEtType'");
    view = finder.findRequiredView(source, R.id.select_card_dateContent, "field 'selectCardDateContent'");
    target.selectCardDateContent = finder.castView(view, R.id.select_card_dateContent, "field 'selectCardDateContent'");
    // The checkbox is bound both as a field and as a click source, so toggling it also reaches
    // onClick, whose switch has no branch for this id; only its checked state changes.
    view = finder.findRequiredView(source, R.id.select_card_rb, "field 'selectCardRb' and method 'onClick'");
    target.selectCardRb = finder.castView(view, R.id.select_card_rb, "field 'selectCardRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_card_etMoney, "field 'selectCardEtMoney'");
    target.selectCardEtMoney = finder.castView(view, R.id.select_card_etMoney, "field 'selectCardEtMoney'");
    view = finder.findRequiredView(source, R.id.select_card_etActual, "field 'selectCardEtActual'");
    target.selectCardEtActual = finder.castView(view, R.id.select_card_etActual, "field 'selectCardEtActual'");
    view = finder.findRequiredView(source, R.id.select_card_etPwd, "field 'selectCardEtPwd'");
    target.selectCardEtPwd = finder.castView(view, R.id.select_card_etPwd, "field 'selectCardEtPwd'");
    view = finder.findRequiredView(source, R.id.select_card_et2PWD, "field 'selectCardEt2PWD'");
    target.selectCardEt2PWD = finder.castView(view, R.id.select_card_et2PWD, "field 'selectCardEt2PWD'");
    view = finder.findRequiredView(source, R.id.isrecharge, "field 'isrecharge'");
    target.isrecharge = finder.castView(view, R.id.isrecharge, "field 'isrecharge'");
    view = finder.findRequiredView(source, R.id.give_etIntegral, "field 'giveEtIntegral'");
    target.giveEtIntegral = finder.castView(view, R.id.give_etIntegral, "field 'giveEtIntegral'");
    view = finder.findRequiredView(source, R.id.select_card_paymethod, "field 'selectCardPaymethod'");
    target.selectCardPaymethod = finder.castView(view, R.id.select_card_paymethod, "field 'selectCardPaymethod'");
    view = finder.findRequiredView(source, R.id.select_card_spinner, "field 'selectCardSpinner'");
    target.selectCardSpinner = finder.castView(view, R.id.select_card_spinner, "field 'selectCardSpinner'");
    view = finder.findRequiredView(source, R.id.select_card_but, "field 'selectCardBut' and method 'onClick'");
    target.selectCardBut = finder.castView(view, R.id.select_card_but, "field 'selectCardBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.give_card, "field 'give' and method 'onClick'");
    target.give = finder.castView(view, R.id.give_card, "field 'give'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here are the same set bound above; a field added to bind but not cleared
    // here would keep its view referenced after unbind.
    target.selectCardEtNum = null;
    target.selectCardButReadcard = null;
    target.selectCardEtType = null;
    target.selectCardDateContent = null;
    target.selectCardRb = null;
    target.selectCardEtMoney = null;
    target.selectCardEtActual = null;
    target.selectCardEtPwd = null;
    target.selectCardEt2PWD = null;
    target.isrecharge = null;
    target.giveEtIntegral = null;
    target.selectCardPaymethod = null;
    target.selectCardSpinner = null;
    target.selectCardBut = null;
    target.give = null;
  }
}
