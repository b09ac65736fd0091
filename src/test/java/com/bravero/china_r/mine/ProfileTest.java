/*
 * Tests the mine tab fragment, the personal info screen and the certification screen under
 * Robolectric against the test backend. choose() reproduces a picker selection by setting wheel
 * positions and calling each wheel's listener before tapping OK. picture() writes a small PNG to a
 * temp file for album or camera picks. Tests edit fields, compare the server's stored doctor or
 * certification record, and hand result intents back with receiveResult so the calling screen
 * refreshes. Some tests swap a backend handler so that an area list or an upload arrives late or
 * fails.
 */
package com.bravero.china_r.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bravero.china_r.AppTestBase;
import com.bravero.china_r.R;
import com.bravero.china_r.activity.PhoneActivity;
import com.bravero.china_r.activity.mine.CertificationActivity;
import com.bravero.china_r.activity.mine.PersonalInfoActivity;
import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.fragment.MineFragment;
import com.bravero.china_r.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.itheima.wheelpicker.WheelPicker;
import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab, editing the profile (with an avatar), and certification. */
public class ProfileTest extends AppTestBase {

    /**
     * Decoded once with flag 0, and picture() writes these bytes to a new file for each pick.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGPQqn1IEmIY1TCqYfhqAACvKYgQEfoscAAAAABJRU5ErkJggg==", 0);

    /**
     * Opens a row's picker, turns its wheels as a user's scroll would (picker id, item, picker
     * id, item, ...), and taps OK.
     */
    private static void choose(Activity activity, int row, int... wheels) throws Exception {
        click(activity, row);
        // wheels holds picker-id and position pairs, so i steps by 2 and the array must have even
        // length; with no pairs, OK is tapped on whatever the dialog shows.
        for (int i = 0; i < wheels.length; i += 2) {
            WheelPicker picker = (WheelPicker) dialog().findViewById(wheels[i]);
            int position = wheels[i + 1];
            List<Object> data = field(picker, "mData");
            // After the position is set, the listener, when one is present, is called with the
            // item at that position, as a scroll would report it.
            picker.setSelectedItemPosition(position);
            WheelPicker.OnItemSelectedListener listener = field(picker, "mListener");
            if (listener != null) {
                listener.onItemSelected(picker, data.get(position), position);
            }
        }
        click(dialog().findViewById(R.id.tv_job_ok));
    }

    private static String picture() throws Exception {
        // Each call makes a new temp file, so several picks in one test get distinct paths.
        File file = File.createTempFile("picture", ".png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(PNG);
        out.close();
        return file.getPath();
    }

    @Test
    public void profileTabShowsDoctorBadgesAndLeaderRows() throws Exception {
        loginAs(LEADER);
        MineFragment mine = new MineFragment();
        host(mine);
        View view = mine.getView();
        // The first badge must read 3 and the second must be visible before the leader's name,
        // hospital and card row are checked.
        waitText((TextView) view.findViewById(R.id.tv_my_huanzhe_num), "3");
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_my_tongzhi_num).getVisibility());
        assertEquals("王建国 主任医师", text(view, R.id.Tv_doctor_name));
        assertEquals("北京协和医院", text(view, R.id.tv_doctor_zhicheng));
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_my_card).getVisibility());

        // A fresh fragment hosted after logging in as the assistant must hide both rows checked
        // below, including the card row the leader saw.
        loginAs(ASSISTANT);
        MineFragment assistant = new MineFragment();
        host(assistant);
        assertEquals(View.GONE, assistant.getView().findViewById(R.id.rl_my_card).getVisibility());
        assertEquals(View.GONE, assistant.getView().findViewById(R.id.rl_my_shouru).getVisibility());
    }

    @Test
    public void editedProfileIsStoredAndShownOnTheTab() throws Exception {
        loginAs(LEADER);
        MineFragment mine = new MineFragment();
        FragmentActivity host = host(mine);
        click(mine.getView().findViewById(R.id.rl_my_header_layout));
        // The tab starts the info screen for a result, and that intent builds a real
        // PersonalInfoActivity so its result can be fed back later.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        final PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, request).setup().get();
        waitText((TextView) info.findViewById(R.id.tv_info_name), "王建国");
        // Editing waits until both lists the pickers draw from have loaded: 6 job titles and 3
        // top-level areas.
        waitFor("job titles and areas", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ((List<?>) field(info, "job_name")).size() == 6 && ((List<?>) field(info, "beanList")).size() == 3;
            }
        });
        type(info, R.id.tv_info_name, "王建军");
        // Each choose() call lists picker ids with positions; job year and morning each turn two
        // wheels.
        choose(info, R.id.rl_gender, R.id.picker_dialog, 1);
        choose(info, R.id.rl_age, R.id.picker_dialog, 30);
        choose(info, R.id.rl_jobtitle, R.id.picker_dialog, 2);
        choose(info, R.id.rl_job_year, R.id.picker_years, 3, R.id.picker_moth, 2);
        choose(info, R.id.rl_morning, R.id.picker_years, 2, R.id.picker_moth, 8);
        choose(info, R.id.rl_area, R.id.picker_province, 1);
        choose(info, R.id.rl_hospital, R.id.picker_dialog, 0);
        click(info, R.id.rl_header);
        click(dialog().findViewById(R.id.tv_camera_photo));
        albumPicks(picture());
        // The avatar counts as uploaded once the saved header URL is a new /upload/ path other
        // than /upload/1.png.
        waitFor("avatar upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String url = (String) SPUtil.get(info, "headerUrl", "");
                return url.startsWith("/upload/") && !"/upload/1.png".equals(url);
            }
        });
        // The shown gender, age and morning time and the computed month count are read back, so
        // the server record is checked against whatever the pickers produced.
        String sex = text(info, R.id.tv_info_gender);
        String age = text(info, R.id.tv_info_age);
        String morning = text(info, R.id.tv_info_morning_time);
        String months = field(info, "chooseMonth");
        click(info, R.id.btn_info_sure);
        waitForToast("提交成功");

        // Job position 2 must be stored as job_id 3, area position 1 as area_first_id 31 and
        // hospital position 0 as 1005, with the gender text converted by Data.sexCode.
        assertFields(server().data().doctor("1"), "name", "王建军", "sex", Data.sexCode(sex), "age", age, "job_id", "3",
                "work_years", months, "morning", morning, "area_first_id", "31", "hospital_id", "1005",
                "avatar", (String) SPUtil.get(info, "headerUrl", ""));

        // Feeding the info screen's result to the host must refresh the tab to the new name, title
        // and hospital.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        assertEquals("王建军 主治医师", text(mine.getView(), R.id.Tv_doctor_name));
        assertEquals("复旦大学附属中山医院", text(mine.getView(), R.id.tv_doctor_zhicheng));
    }

    @Test
    public void areaListAfterProfileStillGivesItsHospitals() throws Exception {
        loginAs(LEADER);
        JsonObject leader = server().data().doctor("1");
        // The leader is moved to areas 44, 4403 and 440304 with hospital 1010, so the hospital
        // picker must draw from those areas.
        Data.set(leader, "area_first_id", "44");
        Data.set(leader, "area_second_id", "4403");
        Data.set(leader, "area_third_id", "440304");
        Data.set(leader, "hospital_id", "1010");
        // The real area list is fetched first and the endpoint is then made to fail, so the screen
        // gets the list only through updateGetArea, after the profile has shown.
        String areas = post("/universal/area_hospital", "{}");
        // The area list is not answered with the profile, but comes after it.
        server().post("/universal/area_hospital", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                return BackendServer.err(4, "稍后");
            }
        });
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitText((TextView) info.findViewById(R.id.tv_info_name), "王建国");
        info.updateGetArea(new Gson().fromJson(areas, AreaBean.class));
        click(info, R.id.rl_hospital);
        // Only one hospital, the one under the leader's third-level area, must be offered.
        assertEquals("[北京大学深圳医院]", field(dialog().findViewById(R.id.picker_dialog), "mData").toString());
    }

    @Test
    public void missingNameIsRefused() throws Exception {
        loginAs(ASSISTANT);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitText((TextView) info.findViewById(R.id.tv_info_name), "李芳");
        // Submitting an empty name must only show a toast and leave the stored name unchanged.
        type(info, R.id.tv_info_name, "");
        click(info, R.id.btn_info_sure);
        waitForToast("请输入姓名");
        assertEquals("李芳", Data.s(server().data().doctor("2"), "name"));
    }

    @Test
    public void phoneRowOpensPhoneScreenAndTakesItsNumber() throws Exception {
        loginAs(ASSISTANT);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitText((TextView) info.findViewById(R.id.tv_info_name), "李芳");
        click(info, R.id.rl_phone_layout);
        org.robolectric.shadows.ShadowActivity.IntentForResult phone = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(PhoneActivity.class.getName(), phone.intent.getComponent().getClassName());
        // The phone screen is started with request code 2, and a result with code 2 and a phone
        // extra must fill the phone row.
        assertEquals(2, phone.requestCode);
        shadowOf(info).receiveResult(phone.intent, 2, new Intent().putExtra("phone", "13912345678"));
        assertEquals("13912345678", text(info, R.id.tv_info_phone));
    }

    private CertificationActivity openCertification(Intent request, int pictures) throws Exception {
        final CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class, request).setup().get();
        final GridView grid = (GridView) activity.findViewById(R.id.gv_publish_picture_list);
        // The grid shows one cell per picture plus the add cell, so n pictures give n + 1 cells.
        final int cells = pictures + 1;
        waitFor("pictures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() == cells;
            }
        });
        return activity;
    }

    /** Taps the add cell, chooses album or camera, and waits for the upload. */
    private static void addPicture(final CertificationActivity activity, boolean camera) throws Exception {
        final int before = ((List<?>) field(activity, "imagesList")).size();
        GridView grid = (GridView) activity.findViewById(R.id.gv_publish_picture_list);
        // The add cell is the last one; its view is taken from the adapter and clicked as a tap
        // would.
        View cell = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
        click(cell.findViewById(R.id.iv_gv_picture));
        Dialog dialog = dialog();
        if (camera) {
            click(dialog.findViewById(R.id.tv_camera_pass));
            // On the camera path the file is handed over through CameraActivity.sResult rather
            // than an activity result.
            CameraActivity.sResult.onAction(picture());
        } else {
            click(dialog.findViewById(R.id.tv_camera_photo));
            albumPicks(picture());
        }
        waitFor("upload", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ((List<?>) field(activity, "imagesList")).size() == before + 1;
            }
        });
    }

    @Test
    public void pictureStillUploadingIsDeletedAlone() throws Exception {
        loginAs(ASSISTANT);
        final CountDownLatch uploading = new CountDownLatch(1);
        // The handler signals when the request arrives, then holds it for a second and fails, so
        // the picture is still uploading when delete is tapped.
        server().post("/universal/upload_image", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) throws Exception {
                uploading.countDown();
                Thread.sleep(1000);
                return BackendServer.err(12, "上传失败");
            }
        });
        CertificationActivity activity = openCertification(new Intent(), 0);
        GridView grid = (GridView) activity.findViewById(R.id.gv_publish_picture_list);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_gv_picture));
        click(dialog().findViewById(R.id.tv_camera_photo));
        albumPicks(picture());
        waitFor("upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return uploading.getCount() == 0;
            }
        });
        // Deleting during the upload must remove only that picture and leave just the add cell.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete_img));
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void certificationIsAddedPendingThenModified() throws Exception {
        loginAs(ASSISTANT);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView state = (TextView) info.findViewById(R.id.tv_info_zhiye_renzheng);
        waitText(state, "添加认证");
        click(info, R.id.rl_certification);
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        // With no certification yet, the screen opens with only the add cell; one album picture is
        // added and submitted.
        CertificationActivity first = openCertification(request, 0);
        addPicture(first, false);
        click(first, R.id.btn_sure);
        waitForToast("上传成功");
        JsonObject stored = server().data().find("certifications", "doctor_id", "2");
        assertEquals(1, Data.strings(stored, "images").size());
        // Submitting stores one image and sets certification_state to 1, which the info screen
        // shows as pending once the result comes back.
        assertEquals("1", Data.s(server().data().doctor("2"), "certification_state"));
        shadowOf(info).receiveResult(request, 1, shadowOf(first).getResultIntent());
        assertEquals("审核中", state.getText().toString());

        // The same request reopens the screen with the one stored picture; a camera picture makes
        // two, and submitting modifies the record.
        CertificationActivity second = openCertification(request, 1);
        addPicture(second, true);
        click(second, R.id.btn_sure);
        waitForToast("修改成功");
        assertEquals(2, Data.strings(server().data().find("certifications", "doctor_id", "2"), "images").size());
    }

    @Test
    public void pickersConfirmedUnturnedTakeWhatTheyShow() throws Exception {
        // 王建国 has no morning time yet and works at 北京医院, the second of 东城区's three hospitals.
        Data.set(server().data().doctor("1"), "morning", "");
        Data.set(server().data().doctor("1"), "hospital_id", "1002");
        JsonObject dongcheng = server().data().area("110101");
        // The extra hospital is appended to the area's child list before login, so the screen
        // loads it with the rest.
        dongcheng.getAsJsonArray("child").add(new Gson().fromJson("{\"hospital_id\":\"1011\",\"hospital_name\":\"北京同仁医院\"}", JsonObject.class));
        loginAs(LEADER);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitText((TextView) info.findViewById(R.id.tv_info_hospital), "北京医院");
        waitJobsAndAreas(info);
        // choose() with no pairs confirms pickers without turning them: the morning time must take
        // the shown start and end, and the hospital must stay the one shown rather than the first
        // in the list.
        choose(info, R.id.rl_morning);
        assertEquals("06:00-06:00", text(info, R.id.tv_info_morning_time));
        choose(info, R.id.rl_hospital);
        assertEquals("北京医院", text(info, R.id.tv_info_hospital));
    }

    @Test
    public void tabShowsANameEditedAlone() throws Exception {
        loginAs(LEADER);
        // Only the locally saved name and job are changed, and the tab must show them joined by a
        // space.
        SPUtil.put(context(), "USERNAME", "王建军");
        SPUtil.put(context(), "USERJOB", "主任医师");
        MineFragment mine = new MineFragment();
        host(mine);
        assertEquals("王建军 主任医师", text(mine.getView(), R.id.Tv_doctor_name));
    }
}
