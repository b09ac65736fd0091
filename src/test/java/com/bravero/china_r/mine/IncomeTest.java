/*
 * Tests the income list, the income detail screen and the withdraw screen against the test
 * backend. openIncome logs in as LEADER and waits until the unwithdrawn amount reads 2010 before a
 * test goes on. income() posts a /doctor/income query, so expected row counts and ids come from
 * the server's answer rather than from fixed numbers. The dialog package is instrumented, which
 * puts this class in its own sandbox, so startBackend gives it a separate server and pins
 * CInterface to it. Tests that move money or bind a card read the server's data back to check what
 * was stored.
 */
package com.bravero.china_r.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;
import com.bravero.china_r.activity.mine.AddBankActivity;
import com.bravero.china_r.activity.mine.IncomeDetaisActivity;
import com.bravero.china_r.activity.mine.MyIncomeActivity;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.TimeUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itheima.wheelpicker.WheelPicker;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Income: month view and paging, picking a month, record detail, and withdrawing. */
@Config(instrumentedPackages = {"com.bravero.china_r.dialog"})
public class IncomeTest extends AppTestBase {

    /**
     * This class runs in its own Robolectric sandbox (the dialog package is instrumented so that
     * the dialog reads Robolectric's clock). The sandbox gets its own stand-in on a free port, and
     * its CInterface is fixed to it before base.url goes back to the shared server's address.
     */
    @Before
    @Override
    public void startBackend() throws Exception {
        // If this sandbox already has a server, the base behaviour is enough; the property swap is
        // needed only for the first start.
        if (server() != null) {
            super.startBackend();
            return;
        }
        String shared = System.getProperty("base.url");
        // Port 0 asks for any free port, so this sandbox's server cannot collide with the shared
        // one.
        System.setProperty("base.url", "http://127.0.0.1:0");
        super.startBackend();
        // The assert proves CInterface took this server's address before the property is restored
        // below.
        assertEquals(server().baseUrl(), CInterface.BASE_URL);
        // The earlier value is put back, or the property is removed if there was none, so other
        // test classes still see the shared address.
        if (shared == null) {
            System.clearProperty("base.url");
        } else {
            System.setProperty("base.url", shared);
        }
    }

    private MyIncomeActivity openIncome() throws Exception {
        loginAs(LEADER);
        MyIncomeActivity activity = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        // 2010 matches the balance that moreThanBalanceIsRefused reads from the server, and
        // waiting for it means the totals have loaded.
        waitText((TextView) activity.findViewById(R.id.tv_income_notmentioned_money), "2010");
        return activity;
    }

    private static JsonObject income(String date) throws Exception {
        // The date uses the same year-and-month text the screen shows, and page 1 asks for the
        // first page of records.
        return JsonParser.parseString(post("/doctor/income", "{\"doctor_id\":\"1\",\"date\":\"" + date + "\",\"page\":\"1\"}")).getAsJsonObject();
    }

    @Test
    public void currentMonthShowsTotalsAndPages() throws Exception {
        MyIncomeActivity activity = openIncome();
        ListView list = (ListView) activity.findViewById(R.id.lv_income_list);
        assertEquals("已提现金额：0元", text(activity, R.id.tv_income_withdraw_money));
        assertEquals("合计金额：2010元", text(activity, R.id.tv_income_total_money));
        // The first page must show 10 rows, and the pull must append the next page to reach 12
        // rather than replace the first.
        waitRows(list, 10);
        firePull((SpringView) activity.findViewById(R.id.springview_income), false);
        waitRows(list, 12);
    }

    @Test
    public void monthPickerOffersOctoberToDecemberAndMatchesWholeMonths() throws Exception {
        MyIncomeActivity activity = openIncome();
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar december = Calendar.getInstance();
        december.set(year, Calendar.DECEMBER, 15, 12, 0, 0);
        // The clock is set to mid-December of the current year, and the month wheel must then hold
        // 12 entries.
        SystemClock.setCurrentTimeMillis(december.getTimeInMillis());
        TextView time = (TextView) activity.findViewById(R.id.tv_income_time);
        // The label starts with a zero-padded January; confirming without turning the wheel must
        // keep January, now written unpadded.
        time.setText(year + "年01月");
        click(activity, R.id.iv_income_time);
        Dialog dialog = dialog();
        WheelPicker months = (WheelPicker) dialog.findViewById(R.id.picker_moth);
        List<Object> data = field(months, "mData");
        assertEquals(12, data.size());
        // January stays January: "11月" no longer matches "1月"
        click(dialog.findViewById(R.id.tv_job_ok));
        waitText(time, year + "年1月");

        click(activity, R.id.iv_income_time);
        dialog = dialog();
        months = (WheelPicker) dialog.findViewById(R.id.picker_moth);
        // The wheel's listener is called by hand with position 9 and its label 10月, as a scroll
        // would report it.
        WheelPicker.OnItemSelectedListener pick = field(months, "mListener");
        pick.onItemSelected(months, "10月", 9);
        click(dialog.findViewById(R.id.tv_job_ok));
        waitText(time, year + "年10月");
        // The list must show exactly as many rows as the server's record array holds for October.
        int expected = income(year + "年10月").getAsJsonArray("record").size();
        waitRows((ListView) activity.findViewById(R.id.lv_income_list), expected);
    }

    @Test
    public void recordRowOpensItsDetail() throws Exception {
        MyIncomeActivity activity = openIncome();
        ListView list = (ListView) activity.findViewById(R.id.lv_income_list);
        waitRows(list, 10);
        // The first record's income_id for the current month, formatted with YM_ZH_SDF, must
        // arrive as the title extra when the first row after any headers is clicked.
        String firstId = income(TimeUtils.YM_ZH_SDF.format(new Date())).getAsJsonArray("record").get(0)
                .getAsJsonObject().get("income_id").getAsString();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = started(activity, IncomeDetaisActivity.class);
        assertEquals(firstId, next.getStringExtra("title"));
        // The detail screen is built from the captured intent, and its ticket number and "+
        // amount" are compared with the stored income row.
        IncomeDetaisActivity detail = Robolectric.buildActivity(IncomeDetaisActivity.class, next).setup().get();
        JsonObject row = server().data().byId("income", firstId);
        waitText((TextView) detail.findViewById(R.id.tv_incomedetais_number), Data.s(row, "ticket_number"));
        assertEquals("+ " + Data.s(row, "amount"), text(detail, R.id.tv_incomedetails_money));
    }

    private AddBankActivity openWithdraw(MyIncomeActivity income) {
        click(income, R.id.tv_title_right);
        return opened(income, AddBankActivity.class);
    }

    @Test
    public void withoutCardBindsOneFirstThenWithdrawLowersBalance() throws Exception {
        AddBankActivity bank = openWithdraw(openIncome());
        // With no bound card, confirming the first withdrawal must reveal the add-bank panel
        // instead of withdrawing.
        type(bank, R.id.et_withdraw_money, "500");
        click(bank, R.id.btn_withdraw);
        confirm();
        assertEquals(android.view.View.VISIBLE, bank.findViewById(R.id.ll_add_bank).getVisibility());
        type(bank, R.id.tv_bank_name, "中国银行");
        type(bank, R.id.tv_bank_cardNum, "6216600100001234567");
        click(bank, R.id.btn_sure_add);
        confirm();
        waitForToast("添加银行卡成功");
        // After binding, LoginInfo must hold 1 for the bank card flag before the second withdrawal
        // is tried.
        assertEquals("1", LoginInfo.getIsBankCard(bank));
        click(bank, R.id.btn_withdraw);
        confirm();
        waitForToast("提现成功");
        assertTrue(bank.isFinishing());
        // 2010 minus 500 leaves 1510 on the server, and a fresh login must now report the card as
        // bound.
        assertEquals("1510", Data.s(server().data().doctor("1"), "balance"));
        assertEquals("1", JsonParser.parseString(post("/login/login", "{\"telephone\":\"" + LEADER + "\"}"))
                .getAsJsonObject().get("is_bind_bankcard").getAsString());
    }

    @Test
    public void moreThanBalanceIsRefused() throws Exception {
        AddBankActivity bank = openWithdraw(openIncome());
        // 2011 is one more than the 2010 balance, so the screen must refuse with a toast and the
        // stored balance must stay unchanged.
        type(bank, R.id.et_withdraw_money, "2011");
        click(bank, R.id.btn_withdraw);
        waitForToast("提现金额不能大于可用余额");
        assertEquals("2010", Data.s(server().data().doctor("1"), "balance"));
        // The server checks the amount on its own as well: doctor 2 asking for 111 must get
        // errcode 14.
        JsonObject reply = JsonParser.parseString(post("/doctor/withdraw", "{\"doctor_id\":\"2\",\"withdraw_amount\":\"111\"}")).getAsJsonObject();
        assertEquals(14, reply.get("errcode").getAsInt());
    }
}
