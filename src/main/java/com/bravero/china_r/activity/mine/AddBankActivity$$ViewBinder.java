/*
 * Binds the views of AddBankActivity by id and wires its clickable views to the activity's
 * handlers, while unbind clears every bound field. Ten fields are set in bind. Three views get a
 * debouncing click listener that forwards the clicked view to onViewClicked(View): the back area,
 * the confirm-add button and the withdraw button.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravero.china_r.R;

public class AddBankActivity$$ViewBinder<T extends AddBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mRlLeft' and method 'onViewClicked'");
    target.mRlLeft = finder.castView(view, R.id.iv_left, "field 'mRlLeft'");
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mid, "field 'mTvTitleMid'");
    target.mTvTitleMid = finder.castView(view, R.id.tv_title_mid, "field 'mTvTitleMid'");
    view = finder.findRequiredView(source, R.id.tv_bank_cardNum, "field 'mEtBankCardNum'");
    target.mEtBankCardNum = finder.castView(view, R.id.tv_bank_cardNum, "field 'mEtBankCardNum'");
    // The confirm-add button is the only path by which the bank name and card number typed on this
    // screen get submitted.
    view = finder.findRequiredView(source, R.id.btn_sure_add, "field 'mBtnSureAdd' and method 'onViewClicked'");
    target.mBtnSureAdd = finder.castView(view, R.id.btn_sure_add, "field 'mBtnSureAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mEtBankName'");
    target.mEtBankName = finder.castView(view, R.id.tv_bank_name, "field 'mEtBankName'");
    view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'mEtWithdrawMoney'");
    target.mEtWithdrawMoney = finder.castView(view, R.id.et_withdraw_money, "field 'mEtWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_show_balance, "field 'mTvShowBalance'");
    target.mTvShowBalance = finder.castView(view, R.id.tv_show_balance, "field 'mTvShowBalance'");
    // This view is named by two @OnClick methods, so its single listener calls both of them.
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw', method 'onViewClicked', and method 'onViewClicked'");
    target.mBtnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The view-taking overload runs first and does the withdraw checks; the no-argument
        // overload runs after it.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw, "field 'mLlWithdraw'");
    target.mLlWithdraw = finder.castView(view, R.id.ll_withdraw, "field 'mLlWithdraw'");
    view = finder.findRequiredView(source, R.id.ll_add_bank, "field 'mLlAddBank'");
    target.mLlAddBank = finder.castView(view, R.id.ll_add_bank, "field 'mLlAddBank'");
  }

  /**
   * Clears all ten fields set in bind; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mRlLeft = null;
    target.mTvTitleMid = null;
    target.mEtBankCardNum = null;
    target.mBtnSureAdd = null;
    target.mEtBankName = null;
    target.mEtWithdrawMoney = null;
    target.mTvShowBalance = null;
    target.mBtnWithdraw = null;
    target.mLlWithdraw = null;
    target.mLlAddBank = null;
  }
}
