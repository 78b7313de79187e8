/*
 * Binds and releases the five TextView fields of SendCardAdapter.MyHolder for ButterKnife. bind
 * looks up each required view by id in the source and casts it into the matching holder field, and
 * unbind clears those same fields. ButterKnife.bind(this, view) in MyHolder.createView reaches
 * this binder by its class name.
 */
package com.sytadex.top.hsj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sytadex.top.hsj.R;

public class SendCardAdapter$MyHolder$$ViewBinder<T extends SendCardAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // send_card_item layout must contain all five ids.
        View view;
        view = finder.findRequiredView(source, R.id.card_id, "field 'cardId'");
        target.cardId = finder.castView(view, R.id.card_id, "field 'cardId'");

        view = finder.findRequiredView(source, R.id.card_type, "field 'cardType'");
        target.cardType = finder.castView(view, R.id.card_type, "field 'cardType'");

        view = finder.findRequiredView(source, R.id.card_isave, "field 'cardIsave'");
        target.cardIsave = finder.castView(view, R.id.card_isave, "field 'cardIsave'");

        view = finder.findRequiredView(source, R.id.card_isJF, "field 'cardIsJF'");
        target.cardIsJF = finder.castView(view, R.id.card_isJF, "field 'cardIsJF'");

        view = finder.findRequiredView(source, R.id.card_isName, "field 'cardIsName'");
        target.cardIsName = finder.castView(view, R.id.card_isName, "field 'cardIsName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to its views; after this, the holder
        // must be bound again before refreshView touches them.
        target.cardId = null;
        target.cardType = null;
        target.cardIsave = null;
        target.cardIsJF = null;
        target.cardIsName = null;
    }
}
