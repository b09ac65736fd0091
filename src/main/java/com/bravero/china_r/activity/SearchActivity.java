/*
 * Search screen that keeps a history of keywords in a local store and opens the result screen for
 * a chosen keyword. openActivity carries a tag extra that initViews reads and then passes
 * unchanged to every SearchListActivity launch, where it picks the kind of search. Views are bound
 * and the store is created in initViews, so setListener and initContent, which use both, depend on
 * it running first. Submitting from the keyboard and tapping a history item both open the results.
 * The clear icon empties the history, and queryData rebuilds the grid after each change.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.adapter.SearchAdapter;
import com.bravero.china_r.bean.SearchBean;
import com.bravero.china_r.dbutils.SearchDaoUtils;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;

import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {

    @Bind(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.gv_search)
    GridView gvSearch;
    @Bind(R.id.iv_search_clear)
    ImageView ivDelete;
    @Bind(R.id.rl_delete)
    RelativeLayout rlDetele;
    /**
     * Selector from the caller, forwarded to SearchListActivity; this screen never inspects it.
     */
    private String tag;
    private String mKeyword;
    private SearchDaoUtils daoUtils;
    private SearchAdapter adapter;

    /**
     * 打开活动 搜索框
     *
     * @param activity
     */
    public static final void openActivity(Activity activity,String tag) {
        // initViews reads the tag extra back under the same key.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("tag",tag);
        activity.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.id.ll_search;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // Binding must come before anything else, because setListener and queryData dereference
        // the bound fields.
        ButterKnife.bind(this);
        daoUtils = new SearchDaoUtils(this);
        tag=getIntent().getStringExtra("tag");
    }

    @Override
    protected void setListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) editSearch.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Trimming makes a keyword of only spaces count as empty, so it shows the
                    // prompt toast instead of searching.
                    mKeyword = editSearch.getText().toString().trim();
                    if (!StringUtils.isEmpty(mKeyword)) {
                        SearchBean bean = new SearchBean();
                        bean.setName(mKeyword);
                        // A keyword is stored only when the store's lookup for it returns nothing,
                        // so searching "abc" twice leaves a single "abc" in the history.
                        if (daoUtils.querySearchBean(mKeyword).size() == 0 && !StringUtils.isEmpty(mKeyword)) {
                            daoUtils.insertSearchBean(bean);
                        }
                        // History is reloaded before the input is cleared and the result screen
                        // opens, so the grid already shows the new entry when the user comes back.
                        queryData(daoUtils.queryAllSearchBean());
                        editSearch.setText("");
                        SearchListActivity.openActivity(SearchActivity.this,tag,mKeyword);
                    } else {
                        ToastUtil.showToast("请输入关键词");
                    }
                    return true;
                }
                return false;
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every saved entry the store returns, then reloads so the grid and clear
                // row reflect what remains.
                daoUtils.deleList(daoUtils.queryAllSearchBean());
                queryData(daoUtils.queryAllSearchBean());
            }
        });
    }

    @Override
    protected void initContent() {
        queryData(daoUtils.queryAllSearchBean());
    }

    private void queryData(List<SearchBean> beanList) {
        // A new adapter is built on each call instead of refreshing the old one, so the item
        // listener below has to be set again every time.
        adapter = new SearchAdapter(beanList, SearchActivity.this);
        gvSearch.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The count comes from the new adapter, so an empty history hides both the grid and the
        // clear row, and any entry shows both.
        if (gvSearch.getCount() == 0) {
            gvSearch.setVisibility(View.GONE);
            rlDetele.setVisibility(View.GONE);
        } else {
            gvSearch.setVisibility(View.VISIBLE);
            rlDetele.setVisibility(View.VISIBLE);
        }
        adapter.setOnSearchItemListener(new SearchAdapter.OnSearchItemListener() {
            @Override
            public void onItem(String keyWork) {
                // A tapped history item opens its results directly and is not saved again.
                SearchListActivity.openActivity(SearchActivity.this,tag,keyWork);
            }
        });
    }

    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked() {
        finish();
    }
}
