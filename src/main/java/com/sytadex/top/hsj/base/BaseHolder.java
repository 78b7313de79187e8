/*
 * Pairs one row view with the data it shows. The constructor builds the view through createView
 * and stores the holder in the view's tag. bindData stores an item and then calls refreshView to
 * redraw.
 */
package com.sytadex.top.hsj.base;

import android.view.View;

public abstract class BaseHolder<T> {
    // 子类负责创建并刷新各自的界面

    private View rootView;
    private T data;

    // 构造方法，由子类创建view，并把holder存入view的tag
    public BaseHolder() {
        // createView runs inside this constructor, before any subclass field initializers. It must
        // not return null, because setTag is called on the result right away.
        rootView = createView();
        rootView.setTag(this);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 绑定数据并刷新界面
     *
     * @param data
     */
    public void bindData(T data) {
        // 给成员变量赋值
        this.data = data;
        // 数据绑定，赋值，刷新自己的界面
        refreshView();
    }

    public T getData() {
        return data;
    }

    protected abstract View createView();

    protected abstract void refreshView();
}
