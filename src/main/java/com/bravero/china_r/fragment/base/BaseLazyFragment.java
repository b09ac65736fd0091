/*
 * Runs initData and setListener once per view lifetime, at the first moment three conditions hold
 * together: the activity is created, the fragment is marked visible to the user, and it is not
 * hidden. Each of the three callbacks re-checks these through lazyLoad, so whichever arrives last
 * triggers the load.
 */
package com.bravero.china_r.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bravero.china_r.tools.LoginInfo;

/**
 * 懒加载的 Fragment 基类：加载布局并绑定控件后先 initView，第一次显示时 initData，再 setListener。
 * 在 ViewPager 中以 setUserVisibleHint 判断显示，直接 add/show 时以 isHidden 判断。子类只需解绑。
 */
public abstract class BaseLazyFragment extends Fragment {

    private boolean isPrepared;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        initView();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes a recreated view load its data again and keeps any load from
        // running while the view is gone.
        isPrepared = false;
        isLoaded = false;
    }

    private void lazyLoad() {
        if (!isPrepared || isLoaded || !getUserVisibleHint() || isHidden()) {
            return;
        }
        // Set before initData, so a visibility callback fired while loading cannot start a second
        // load.
        isLoaded = true;
        initData();
        setListener();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * Reads through the host activity; getActivity() returns null while the fragment is detached.
     */
    protected String getDoctorId() {
        return LoginInfo.doctorId(getActivity());
    }

    protected String getIsLeader() {
        return LoginInfo.isLeader(getActivity());
    }
}
