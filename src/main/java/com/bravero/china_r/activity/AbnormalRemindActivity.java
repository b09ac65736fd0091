/*
 * Shows four patient-category tabs, each a fragment built from the intent's tag, id and bind
 * values, and keeps the tab strip and the ViewPager in step in both directions. The intent's tag
 * also sets the title text and whether the search icon shows. For the "data_error" tag it shows a
 * radio group instead of the title, and each choice in it is sent out as a broadcast. openActivity
 * packs the extras that initViews reads back, and initContent uses the tag, id and bind values
 * that initViews stores.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.adapter.ViewPagerFragAdapter;
import com.bravero.china_r.fragment.AllAbnormalFragment;
import com.bravero.china_r.fragment.ChestAbnormalFragment;
import com.bravero.china_r.fragment.DialysisAbnormalFragment;
import com.bravero.china_r.fragment.KidneyAbnormalFragment;

import java.util.ArrayList;
import java.util.List;

public class AbnormalRemindActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.iv_title_search)
    ImageView ivTitleSearch;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.rg_main)
    RadioGroup rgMain;
    /**
     * title and list_fragment are filled in the same order, so position i in one matches position
     * i in the other inside the adapter.
     */
    private List<String> title = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    private ViewPagerFragAdapter adapter;
    private String id;
    private String tag, searchTag, bindTag;                                              //1 绑定 0 未绑定
    private int index;

    /**
     * isBind is stored under the key "bind" and index under "index"; index picks the tab shown
     * first.
     */
    public static final void openActivity(Activity activity, String tag, String id, String isBind, int index) {
        Intent intent = new Intent(activity, AbnormalRemindActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("id", id);
        intent.putExtra("bind", isBind);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.id.ll_patient;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        // When no index is passed it defaults to 0, the first tab.
        index = getIntent().getIntExtra("index", 0);
        bindTag = getIntent().getStringExtra("bind");
        // Tags "1" and "0" also set searchTag, which the search icon passes on to SearchActivity;
        // for any other tag searchTag stays null.
        if (tag.equals("1")) {
            tvTitleMid.setVisibility(View.VISIBLE);
            ivTitleSearch.setVisibility(View.VISIBLE);
            tvTitleMid.setText("绑定设备患者");
            searchTag = "1";
        } else if (tag.equals("0")) {
            tvTitleMid.setVisibility(View.VISIBLE);
            ivTitleSearch.setVisibility(View.VISIBLE);
            tvTitleMid.setText("未绑定设备患者");
            searchTag = "0";
        } else if (tag.equals("question")) {
            tvTitleMid.setVisibility(View.VISIBLE);
            tvTitleMid.setText("问题反馈");
        } else if (tag.equals("data_error")) {
            tvTitleMid.setVisibility(View.GONE);
            rgMain.setVisibility(View.VISIBLE);
            rgMain.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected void setListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab scrolls the pager with animation; the reverse direction is wired
                // in initContent through TabLayoutOnPageChangeListener.
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initContent() {
        title.add("全部");
        list_fragment.add(AllAbnormalFragment.newsInstance(tag, id, bindTag));
        title.add("肾病患者");
        list_fragment.add(KidneyAbnormalFragment.newsInstance(tag, id, bindTag));
        title.add("腹透患者");
        list_fragment.add(ChestAbnormalFragment.newsInstance(tag, id, bindTag));
        title.add("血透患者");
        list_fragment.add(DialysisAbnormalFragment.newsInstance(tag, id, bindTag));
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title.get(i)));
        }
        // The tab strip is the TabLayout's first child, a LinearLayout that holds one view per
        // tab, so middle dividers put the drawable only between neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,
                R.drawable.tab_layout_style));
        adapter = new ViewPagerFragAdapter(getSupportFragmentManager(), list_fragment, title);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(adapter);
        // A limit of 4 is more than the three other pages, so all four fragments stay alive while
        // the user swipes.
        viewPager.setOffscreenPageLimit(4);
        // For example, index 2 opens on the third tab. This call must follow setAdapter, because
        // ViewPager ignores it while it has no adapter.
        viewPager.setCurrentItem(index);
    }

    @OnClick({R.id.iv_left, R.id.iv_title_search})
    public void onViewClicked(View view) {
        // Both bound click targets end up here. The back view closes the screen, and search opens
        // SearchActivity with the bound/unbound flag that initViews chose.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_title_search:
                SearchActivity.openActivity(AbnormalRemindActivity.this, searchTag);
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each of the three buttons sends a broadcast with action "abnormalfragment", carrying a
        // tag of "1", "2" or "3" plus the bind flag; a checked id not listed here sends nothing.
        Intent intent = new Intent();
        intent.setAction("abnormalfragment");
        switch (checkedId) {
            case R.id.rb_data_error:
                intent.putExtra("tag", "1");
                intent.putExtra("bind", bindTag);
                sendBroadcast(intent);
                break;
            case R.id.rb_check:
                intent.putExtra("tag", "2");
                intent.putExtra("bind", bindTag);
                sendBroadcast(intent);
                break;
            case R.id.rb_question:
                intent.putExtra("tag", "3");
                intent.putExtra("bind", bindTag);
                sendBroadcast(intent);
                break;
        }
    }
}
