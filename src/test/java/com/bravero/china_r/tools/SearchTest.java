/*
 * Exercises the search screen and its results list after logging in as LEADER. search imitates a
 * keyboard search: it focuses the field on the view and on the Robolectric shadow, sets the text,
 * then fires IME_ACTION_SEARCH so the screen's editor-action handling runs. History is checked by
 * opening a fresh searchScreen, which must read the stored keywords back. The result tests start
 * SearchListActivity directly with a tag and a name, the same extras the search screen sends.
 */
package com.bravero.china_r.tools;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.activity.SearchActivity;
import com.bravero.china_r.activity.SearchListActivity;

import org.junit.Test;

import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search history (SQLite) and search results. */
public class SearchTest extends ToolsTestBase {

    private static void search(SearchActivity activity, String keyword) {
        EditText edit = (EditText) activity.findViewById(R.id.edit_search);
        edit.requestFocus();
        // Sets the shadow's current focus as well, so code that asks the activity for its focused
        // view gets this field.
        shadowOf(activity).setCurrentFocus(edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static SearchActivity searchScreen() {
        return start(SearchActivity.class, new Intent().putExtra("tag", "mainSearch")).get();
    }

    @Test
    public void searchStoresKeywordOnceAndOpensResults() throws Exception {
        loginAs(LEADER);
        SearchActivity activity = searchScreen();
        search(activity, "钱");
        // The first search must launch SearchListActivity with the keyword as name and the
        // screen's tag passed through unchanged.
        Intent results = started(activity, SearchListActivity.class);
        assertEquals("钱", results.getStringExtra("name"));
        assertEquals("mainSearch", results.getStringExtra("tag"));
        // Searching the same keyword again and then a new one leaves two history entries, which
        // shows a repeat is not stored twice.
        search(activity, "钱");
        search(activity, "华");
        // A new screen reads the history back from SQLite: two keywords, no repeat.
        GridView grid = (GridView) searchScreen().findViewById(R.id.gv_search);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void clearEmptiesHistoryAndEmptyKeywordToasts() throws Exception {
        loginAs(LEADER);
        SearchActivity activity = searchScreen();
        // A keyword of only spaces counts as empty and is refused with a toast.
        search(activity, "  ");
        waitForToast("请输入关键词");
        search(activity, "钱");
        click(activity, R.id.iv_search_clear);
        // The count of 0 on a fresh screen shows the stored history was emptied, not only hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.gv_search).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_delete).getVisibility());
        assertEquals(0, ((GridView) searchScreen().findViewById(R.id.gv_search)).getAdapter().getCount());
    }

    private static SearchListActivity results(String tag, String name) {
        return start(SearchListActivity.class, new Intent().putExtra("tag", tag).putExtra("name", name)).get();
    }

    @Test
    public void resultsMatchNamesForEachTag() throws Exception {
        loginAs(LEADER);
        // 华: 周建华 (unbound), 吕振华 and 华俊杰 (bound).
        SearchListActivity all = results("mainSearch", "华");
        ListView list = (ListView) all.findViewById(R.id.lv_patient);
        // The same keyword splits by tag: "mainSearch" gives all three matches, "1" the two bound
        // and "0" the one unbound.
        waitRows(list, 3);
        click(row(list, 0).findViewById(R.id.ll_list_itme));
        // Tapping the first row opens PatientInfoActivity with that row's patient id, here "4".
        assertEquals("4", started(all, PatientInfoActivity.class).getStringExtra("patient_id"));
        waitRows((ListView) results("1", "华").findViewById(R.id.lv_patient), 2);
        waitRows((ListView) results("0", "华").findViewById(R.id.lv_patient), 1);
        // A keyword that matches nobody must show both the no-data panel and its text.
        final SearchListActivity none = results("mainSearch", "不存在");
        waitFor("no data panel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.findViewById(R.id.rl_no_data_net).getVisibility() == View.VISIBLE
                        && none.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void boundReplyWithoutListShowsNoData() throws Exception {
        loginAs(LEADER);
        // The test's name says the bind_patient reply comes without a list, and the screen must
        // then fall back to the no-data panel.
        answerWith("/patient/bind_patient");
        final SearchListActivity none = results("1", "华");
        waitFor("no data panel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.findViewById(R.id.rl_no_data_net).getVisibility() == View.VISIBLE
                        && none.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void resultsPageOnLoadMoreAndRestartOnRefresh() throws Exception {
        loginAs(LEADER);
        // An empty keyword matches all 30 of the leader's patients: three pages.
        SearchListActivity activity = results("mainSearch", "");
        ListView list = (ListView) activity.findViewById(R.id.lv_patient);
        View spring = activity.findViewById(R.id.srv_view);
        // Each load-more adds one page of 10 rows (10, 20, 30); pulling to refresh restarts at
        // page one, so 10 rows remain.
        pageThrough(list, spring, 10, 20, 30);
        pull(spring, true);
        waitRows(list, 10);
    }
}
