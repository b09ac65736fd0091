/*
 * Tests the two registration screens separately and joins them through Robolectric's activity
 * results. ApplyActivity starts PhoneActivity for a result, and the test answers with either the
 * real result intent from confirmPhone or a hand-made one from choosePhone. openApply waits for
 * job titles and areas before any picker is used, since the pickers show that data. fillAllBut
 * fills every row but one, so each test can vary a single field. Each outcome is checked on the
 * form text, the toast and the doctor row the backend stored.
 */
package com.bravero.china_r.login;

import android.content.Intent;
import android.view.View;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.ApplyActivity;
import com.bravero.china_r.activity.PhoneActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration (issue 3): PhoneActivity gets its own code, ApplyActivity's pickers fill the form,
 * and submitting creates a doctor under review; an existing phone gives 3, a missing field toasts.
 */
public class RegisterTest extends LoginTestSupport {

    /** PhoneActivity as ApplyActivity opens it: a register code for phone, then 确认. */
    private Intent confirmPhone(String phone) throws Exception {
        // The extra carries ApplyActivity's request code, as ApplyActivity itself passes it. The
        // result code asserted below must equal that same value.
        Intent start = new Intent(context(), PhoneActivity.class).putExtra("requestCode", ApplyActivity.REQUEST_CODE);
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class, start).setup().get();
        type(activity, R.id.edit_phone, phone);
        click(activity, R.id.tv_code);
        waitForToast("发送成功");
        assertTrue(text(activity, R.id.tv_code).endsWith("秒后重新获取"));
        // This takes the first code stored for this phone. Its purpose must be "register", which
        // tells it apart from a login code.
        JsonObject sent = Data.filter(server().data().list("codes"), "telephone", phone).get(0);
        assertEquals("register", Data.s(sent, "purpose"));
        type(activity, R.id.edit_code, Data.s(sent, "code"));
        click(activity, R.id.tv_login);
        // After 确认 with the right code, the activity finishes and hands back a result intent,
        // which the caller passes on to ApplyActivity.
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ApplyActivity.REQUEST_CODE, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    private ApplyActivity openApply() throws Exception {
        ApplyActivity activity = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        // Both waits must pass before any picker is opened, because the pickers read the loaded
        // job titles and areas.
        waitReply("job titles and areas");
        waitJobsAndAreas(activity);
        return activity;
    }

    @Test
    public void registerCreatesDoctorUnderReview() throws Exception {
        ApplyActivity activity = openApply();
        assertEquals("请选择", text(activity, R.id.tv_area));
        // The first pick moves the job-title wheel to item 2.
        pick(activity, R.id.rl_job_title, R.id.picker_dialog, 2);
        // Reopened on 主治医师 and confirmed without scrolling: the id stays that of 主治医师.
        pick(activity, R.id.rl_job_title, R.id.picker_dialog, 0);
        assertEquals("主治医师", text(activity, R.id.tv_job_title));
        // Months and years are separate wheels in one dialog. Month 3 and year 2 show 2年3月, which
        // is stored below as work_years 27 (2 × 12 + 3).
        pick(activity, R.id.rl_work_years, R.id.picker_moth, 3);
        pick(activity, R.id.rl_work_years, R.id.picker_years, 2);
        assertEquals("2年3月", text(activity, R.id.tv_work_years));
        click(activity, R.id.rl_telephone);
        // The tap on rl_telephone must start PhoneActivity for a result. The real confirm flow
        // then supplies the result intent.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhoneActivity.class.getName(), opened.getComponent().getClassName());
        shadowOf(activity).receiveResult(opened, ApplyActivity.REQUEST_CODE, confirmPhone("13912345678"));
        assertEquals("13912345678", text(activity, R.id.tv_telephone));
        type(activity, R.id.et_name, "周明");
        pick(activity, R.id.rl_sex, R.id.picker_dialog, 1);
        pick(activity, R.id.rl_age, R.id.picker_dialog, 22);
        assertEquals("40", text(activity, R.id.tv_age));
        // Only the province wheel moves, yet all three levels are filled: 上海市, 上海市 and 徐汇区.
        pick(activity, R.id.rl_area, R.id.picker_province, 1);
        assertEquals("上海市上海市徐汇区", text(activity, R.id.tv_area));
        // The hospital is picked after the area because picking an area clears the hospital, as
        // otherAreaAsksForItsHospital shows.
        pick(activity, R.id.rl_his, R.id.picker_dialog, 1);
        assertEquals("上海市第六人民医院", text(activity, R.id.tv_his));

        click(activity, R.id.tv_apply);
        waitForToast("提交成功,请等待审核");
        assertTrue(activity.isFinishing());
        JsonObject d = server().data().doctorByTel("13912345678");
        assertNotNull(d);
        // Form values become ids and codes: 主治医师 is job_id 3, 2年3月 is 27 months, sex index 1 is
        // "2" and 徐汇区 is area 310104. review_state "1" goes with the errcode 11 that login gives
        // below.
        assertFields(d, "name", "周明", "job_id", "3", "work_years", "27", "sex", "2", "age", "40",
                "area_third_id", "310104", "hospital_id", "1006", "review_state", "1");
        // Logging in with that phone now says 11, under review.
        assertEquals(11, new Gson().fromJson(post("/login/login", "{\"telephone\":\"13912345678\"}"), JsonObject.class).get("errcode").getAsInt());
    }

    @Test
    public void existingPhoneGives3() throws Exception {
        // No row id is 0, so every picker gets filled.
        ApplyActivity activity = fillAllBut(0);
        // 19900000001 already belongs to a doctor in the backend data, so submitting gets errcode
        // 3 and the form stays open.
        choosePhone(activity, "19900000001");
        click(activity, R.id.tv_apply);
        waitForToast("手机号已存在");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingFieldToastsItsName() throws Exception {
        // With sex left out, submitting stops at the local check, and the backend stores no
        // doctor.
        ApplyActivity activity = fillAllBut(R.id.rl_sex);
        choosePhone(activity, "13912345678");
        click(activity, R.id.tv_apply);
        assertEquals("请选择性别", latestToast());
        assertNull(server().data().doctorByTel("13912345678"));
    }

    @Test
    public void otherAreaAsksForItsHospital() throws Exception {
        ApplyActivity activity = fillAllBut(0);
        choosePhone(activity, "13912345678");
        // After the full fill, picking area index 1 puts the hospital row back on 请选择, so
        // submitting is refused locally.
        pick(activity, R.id.rl_area, R.id.picker_province, 1);
        assertEquals("请选择", text(activity, R.id.tv_his));
        click(activity, R.id.tv_apply);
        assertEquals("请选择医院", latestToast());
        assertNull(server().data().doctorByTel("13912345678"));
    }

    /** The phone as PhoneActivity hands it back (its own steps are tested above). */
    private void choosePhone(ApplyActivity activity, String phone) throws Exception {
        click(activity, R.id.rl_telephone);
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Skips PhoneActivity's code steps by handing ApplyActivity a result intent that holds
        // only the "phone" extra.
        shadowOf(activity).receiveResult(opened, ApplyActivity.REQUEST_CODE, new Intent().putExtra("phone", phone));
    }

    /** The form with every picker confirmed on its first item except the row `skip`. */
    private ApplyActivity fillAllBut(int skip) throws Exception {
        ApplyActivity activity = openApply();
        type(activity, R.id.et_name, "周明");
        // Each row is {row to tap, wheel to drag, index}. For work years only the month wheel
        // moves, to index 1.
        int[][] rows = {{R.id.rl_job_title, R.id.picker_dialog, 0}, {R.id.rl_work_years, R.id.picker_moth, 1},
                {R.id.rl_sex, R.id.picker_dialog, 0}, {R.id.rl_age, R.id.picker_dialog, 0},
                {R.id.rl_area, R.id.picker_province, 0}, {R.id.rl_his, R.id.picker_dialog, 0}};
        for (int[] row : rows) {
            // Skipping by row id leaves that field on 请选择, so the submit check names it in its
            // toast.
            if (row[0] != skip) {
                pick(activity, row[0], row[1], row[2]);
            }
        }
        return activity;
    }

    @Test
    public void phoneCodeNeedsAValidPhoneAndTheRightCode() throws Exception {
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        click(activity, R.id.tv_code);
        assertEquals("请输入手机号", latestToast());
        // Ten digits fail the format check, and no countdown starts, so the label stays 获取验证码.
        type(activity, R.id.edit_phone, "1391234567");
        click(activity, R.id.tv_code);
        assertEquals("请输入正确的手机号", latestToast());
        assertEquals("获取验证码", text(activity, R.id.tv_code));
        type(activity, R.id.edit_phone, "13912345678");
        click(activity, R.id.tv_code);
        waitForToast("发送成功");
        String code = Data.s(server().data().find("codes", "telephone", "13912345678"), "code");
        // The typed code is always wrong: if the real code is "1000", "1001" is typed, and
        // otherwise "1000".
        type(activity, R.id.edit_code, code.equals("1000") ? "1001" : "1000");
        click(activity, R.id.tv_login);
        assertEquals("请输入正确的验证码", latestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneNetworkErrorToasts() throws Exception {
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        // The backend stops after setup, so the code request fails. waitReply lets that failure be
        // handled before its toast is read.
        stopBackend();
        type(activity, R.id.edit_phone, "13912345678");
        click(activity, R.id.tv_code);
        waitReply("the failed request");
        assertEquals("请检查您的网络", latestToast());
    }

    @Test
    public void areaDialogWithoutAreasSaysNoData() throws Exception {
        // The area tree failed to load: the wheels stay empty and 确定 says so.
        server().post("/universal/area_hospital", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                return BackendServer.err(1, "失败");
            }
        });
        ApplyActivity activity = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        waitReply("job titles and areas");
        // Confirming the empty area dialog only shows a toast, and tv_area keeps 请选择.
        pick(activity, R.id.rl_area, R.id.picker_province, 0);
        assertEquals("暂无数据", latestToast());
        assertEquals("请选择", text(activity, R.id.tv_area));
    }

    @Test
    public void areaWithoutCitiesOrDistrictsTakesNoStaleNames() throws Exception {
        // Here 广东省 has 东莞市, without districts, and 台湾省 has no cities.
        Gson gson = new Gson();
        // A city with an empty child list is added under areas[2], and a province with no cities
        // is added at the end of the list.
        server().data().list("areas").get(2).getAsJsonArray("child").add(
                gson.fromJson("{\"area_id\":\"4419\",\"area_name\":\"东莞市\",\"child\":[]}", JsonObject.class));
        server().data().list("areas").add(gson.fromJson("{\"area_id\":\"71\",\"area_name\":\"台湾省\",\"child\":[]}", JsonObject.class));
        ApplyActivity activity = openApply();
        click(activity, R.id.rl_area);
        View province = dialog().findViewById(R.id.picker_province);
        View city = dialog().findViewById(R.id.picker_city);
        for (View wheel : new View[]{province, province, city, city}) {
            drag(wheel, 10, 10000, 0, 0);
        }
        // The four drags move the province wheel twice and then the city wheel twice, and this
        // confirms whatever they land on.
        click(dialog().findViewById(R.id.tv_job_ok));
        // The text ends at the city: no district name from an earlier city is carried over.
        assertEquals("广东省东莞市", text(activity, R.id.tv_area));
        pick(activity, R.id.rl_area, R.id.picker_province, 3);
        // 台湾省 is index 3, the province just added. Having no cities, it shows only its own name.
        assertEquals("台湾省", text(activity, R.id.tv_area));
    }
}
