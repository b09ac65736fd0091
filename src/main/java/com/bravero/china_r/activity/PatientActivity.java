/*
 * Patient list screen opened with a tag and an id. The tag decides the title, whether search is
 * offered and whether the radio filter row appears. Both values are passed to each of four
 * patient-category fragments, which are shown in a ViewPager under matching tabs. Tab taps move
 * the pager and pager swipes move the tabs, keeping both in step. In the data_error mode, checking
 * a radio button broadcasts a "fragment" action carrying a numeric tag.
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
import com.bravero.china_r.fragment.AllPatientFragment;
import com.bravero.china_r.fragment.ChestFragment;
import com.bravero.china_r.fragment.DialysisFragment;
import com.bravero.china_r.fragment.KidneyFragment;

import java.util.ArrayList;
import java.util.List;

public class PatientActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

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
     * title and list_fragment are filled in parallel in initContent, so index i of one belongs
     * with index i of the other.
     */
    private List<String> title = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    private ViewPagerFragAdapter adapter;
    private String tag;
    private String id;
    /**
     * Set to "1" or "0" only for those tags and passed to SearchActivity; for other tags it stays
     * null.
     */
    private String searchTag;


    public static final void openActivity(Activity activity, String tag, String id) {
        Intent intent = new Intent(activity, PatientActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("id", id);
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
        // Tags "1" and "0" show the bound and unbound device patient titles with search.
        // "question" shows a title only, and "data_error" hides the title and shows the radio
        // group instead. Any other tag leaves the header as laid out.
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
        } else if(tag.equals("question")){
            tvTitleMid.setVisibility(View.VISIBLE);
            tvTitleMid.setText("问题反馈");
        } else if(tag.equals("data_error")){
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
        // Relies on tag and id read in initViews, so initViews must have run first.
        title.add("全部");
        list_fragment.add(AllPatientFragment.newsInstance(tag,id));
        title.add("肾病患者");
        list_fragment.add(KidneyFragment.newsInstance(tag,id));
        title.add("腹透患者");
        list_fragment.add(ChestFragment.newsInstance(tag,id));
        title.add("血透患者");
        list_fragment.add(DialysisFragment.newsInstance(tag,id));

        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title.get(i)));
        }
        //添加分割线
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_layout_style));

        adapter = new ViewPagerFragAdapter(getSupportFragmentManager(), list_fragment, title);
        // The page listener moves the tab indicator on swipes, while setListener's tab listener
        // moves the pager on taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every fragment alive, since no page is more than
        // three away from the current one.
        viewPager.setOffscreenPageLimit(4);
    }


    @OnClick({R.id.iv_left, R.id.iv_title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_title_search:
                SearchActivity.openActivity(this, searchTag);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        Intent intent = new Intent();
        intent.setAction("fragment");
        // Each radio button maps to a tag: data error 1, check 2, question 3. An unknown id sends
        // nothing.
        switch (checkedId){
            case R.id.rb_data_error:
                intent.putExtra("tag","1");
                sendBroadcast(intent);
                break;
            case R.id.rb_check:
                intent.putExtra("tag","2");
                sendBroadcast(intent);
                break;
            case R.id.rb_question:
                intent.putExtra("tag","3");
                sendBroadcast(intent);
                break;
        }
    }
}
