/*
 * Shows a list of SendCardInfoBean.TblRowBean rows, one send_card_item view per row.
 * BaseListAdapter.getView creates or reuses a MyHolder and hands it the row. MyHolder.createView
 * inflates the layout and binds five TextViews. refreshView writes the card face number and type
 * code, then sets a left checkbox icon on three flag fields. The adapter's context is used for
 * inflation, and every refreshView call overwrites selectedRow.
 */
package com.sytadex.top.hsj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseHolder;
import com.sytadex.top.hsj.base.BaseListAdapter;
import com.sytadex.top.hsj.bean.SendCardInfoBean;
import com.sytadex.top.hsj.util.AppUtil;

import java.util.ArrayList;

public class SendCardAdapter extends BaseListAdapter {
/**
 * Holds the row most recently drawn by any holder; each refreshView call replaces it, whichever
 * list position that holder shows.
 */
private SendCardInfoBean.TblRowBean selectedRow;

private Context context;



/**
 * The list is kept by reference in BaseListAdapter.items. context is assigned here, before any
 * getView, which matters because createView inflates with it.
 */
public SendCardAdapter(ArrayList<SendCardInfoBean.TblRowBean> tblRow,Context context) {
        super(tblRow);
        this.context = context;
        }

@Override
protected BaseHolder createHolder() {
        return new MyHolder();
        }

/**
 * Declared as an inner (non-static) class so createView can read the adapter's context and
 * refreshView can write selectedRow.
 */
class MyHolder extends BaseHolder {

    /**
     * These fields have no initializers, and that matters: createView runs from BaseHolder's
     * constructor before this class's own field initializers would run, so an initializer would
     * overwrite the bound views.
     */
    @Bind(R.id.card_id)
    TextView cardId;

    @Bind(R.id.card_type)
    TextView cardType;

    @Bind(R.id.card_isave)
    TextView cardIsave;

    @Bind(R.id.card_isJF)
    TextView cardIsJF;

    @Bind(R.id.card_isName)
    TextView cardIsName;


    @Override
    protected View createView() {
        // Inflating with a null root leaves layout params to the ListView. Binding happens here,
        // so the @Bind fields are set before BaseHolder stores this holder as the view's tag.
        View view = View.inflate(context, R.layout.send_card_item, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void refreshView() {
        selectedRow = (SendCardInfoBean.TblRowBean) getData();

        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to its
        // own minimum width and height.
        Drawable checkedIcon = AppUtil.getResources().getDrawable(R.mipmap.checkbox1);//正确图标
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());

        System.out.println("cardid="+cardId);
        cardId.setText(selectedRow.getCardFaceNo());
        cardType.setText(selectedRow.getCardTypeCode());

        // A flag counts as checked only when it equals the string "1"; null, "0" or any other
        // value shows checkbox2. All three views in a row share the same checked drawable
        // instance.
        if ("1".equals(selectedRow.getIsSave())){
            cardIsave.setCompoundDrawables(checkedIcon, null, null, null);//设置正确图标
        }else{
            Drawable uncheckedIcon = AppUtil.getResources().getDrawable(R.mipmap.checkbox2);
            uncheckedIcon.setBounds(0, 0, uncheckedIcon.getMinimumWidth(), uncheckedIcon.getMinimumHeight());
            cardIsave.setCompoundDrawables(uncheckedIcon, null, null, null);//设置错误图标
        }

        if ("1".equals(selectedRow.getIsJf())){
            cardIsJF.setCompoundDrawables(checkedIcon, null, null, null);
        }else{
            Drawable uncheckedIcon = AppUtil.getResources().getDrawable(R.mipmap.checkbox2);
            uncheckedIcon.setBounds(0, 0, uncheckedIcon.getMinimumWidth(), uncheckedIcon.getMinimumHeight());
            cardIsJF.setCompoundDrawables(uncheckedIcon, null, null, null);
        }

        if ("1".equals(selectedRow.getIsNamed())){
            cardIsName.setCompoundDrawables(checkedIcon, null, null, null);
        }else{
            Drawable uncheckedIcon = AppUtil.getResources().getDrawable(R.mipmap.checkbox2);
            uncheckedIcon.setBounds(0, 0, uncheckedIcon.getMinimumWidth(), uncheckedIcon.getMinimumHeight());
            cardIsName.setCompoundDrawables(uncheckedIcon, null, null, null);
        }


    }


}
}
