/*
 * Fills AddAssistantActivity through its pickers, the phone screen's result and the name field,
 * then checks what the backend stored on an add or an edit. open() logs in as the leader, builds
 * the activity and waits for the job title, area and label replies and for the pickers to fill, so
 * that fill() has items to pick. The avatar goes through the camera dialog, an album pick,
 * compression and upload, and its URL is left in SPUtil under "AddAssistantheaderUrl", which the
 * tests read back.
 */
package com.bravero.china_r.team;

import android.app.Activity;
import android.content.Intent;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.PhoneActivity;
import com.bravero.china_r.activity.team.AddAssistantActivity;
import com.bravero.china_r.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding and editing an assistant (AddAssistantActivity, CameraDialog, Luban, the upload).
 */

public class AssistantFormTest extends TeamTestBase {

    private AddAssistantActivity open(Intent intent) throws Exception {
        loginAs(LEADER);
        AddAssistantActivity activity = Robolectric.buildActivity(AddAssistantActivity.class, intent).setup().get();
        // Waiting for these replies first means the pickers are filled before any pick is made.
        waitReply("job titles, areas and labels");
        waitJobsAndAreas(activity);
        return activity;
    }

    /** Every picker of the form on its first item (2年3月 of work), a name and the phone. */
    private void fill(AddAssistantActivity activity, String phone) throws Exception {
        // Each pick gives the row to open, the picker inside its dialog and the item index.
        pick(activity, R.id.rl_job_layout, R.id.picker_dialog, 3);
        // Month index 3 and year index 2 give "2年3月", stored as 2 × 12 + 3 = 27 months of work.
        pick(activity, R.id.rl_jobyear_layout, R.id.picker_moth, 3);
        pick(activity, R.id.rl_jobyear_layout, R.id.picker_years, 2);
        click(activity, R.id.rl_assistant_phone_layout);
        // The phone is not typed; the test plays back the result that PhoneActivity would return.
        Intent phoneScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhoneActivity.class.getName(), phoneScreen.getComponent().getClassName());
        shadowOf(activity).receiveResult(phoneScreen, Activity.RESULT_OK, new Intent().putExtra("phone", phone));
        type(activity, R.id.et_assistant_name, "周小青");
        pick(activity, R.id.rl_sex, R.id.picker_dialog, 1);
        pick(activity, R.id.rl_age, R.id.picker_dialog, 7);
        pick(activity, R.id.rl_area, R.id.picker_province, 0);
        pick(activity, R.id.rl_hospital, R.id.picker_dialog, 1);
        pick(activity, R.id.rl_assistant_label, R.id.picker_dialog, 1);
    }

    @Test
    public void addAssistantWithCompressedAvatar() throws Exception {
        final AddAssistantActivity activity = open(new Intent());
        assertEquals("添加助理", text(activity, R.id.tv_title_mid));
        fill(activity, "13600000001");
        assertEquals("住院医师", text(activity, R.id.tv_doctor_name));
        assertEquals("2年3月", text(activity, R.id.tv_doctor_job_year));

        // The avatar: the album hands back a large photo, Luban writes a smaller JPEG, it is uploaded.
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // Random noise compresses poorly, so the saved JPEG is large; the fixed seed 6 gives the
        // same file on every run.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(6);
        for (int x = 0; x < 1600; x++) {
            for (int y = 0; y < 1200; y++) {
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        ImageIO.write(image, "jpg", photo);
        click(activity, R.id.rl_header_layout);
        click(dialog().findViewById(R.id.tv_camera_photo));
        // Hands the photo's path back as the album's pick.
        albumPicks(photo.getPath());
        waitFor("avatar upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The upload is done once SPUtil holds a non-empty avatar URL.
                return ((String) SPUtil.get(activity, "AddAssistantheaderUrl", "")).length() > 0;
            }
        });
        String avatar = (String) SPUtil.get(activity, "AddAssistantheaderUrl", "");
        byte[] uploaded = server().data().file(avatar);
        // The uploaded file must be smaller than the photo and begin with FF D8, the JPEG
        // start-of-image marker.
        assertTrue(uploaded.length < photo.length());
        assertEquals(0xFF, uploaded[0] & 0xFF);
        assertEquals(0xD8, uploaded[1] & 0xFF);

        click(activity, R.id.btn_add_assistant);
        waitForToast("添加助理成功");
        assertTrue(activity.isFinishing());
        assertEquals("ok", shadowOf(activity).getResultIntent().getStringExtra("title"));
        // work_years "27" is the 2年3月 picked in fill(); the other fields are those the picker
        // indices are expected to store.
        assertFields(server().data().doctorByTel("13600000001"), "leader_id", "1", "name", "周小青", "job_id", "4",
                "work_years", "27", "sex", "2", "age", "25", "area_third_id", "110101", "hospital_id", "1002",
                "label_id", "5", "avatar", avatar);
    }

    @Test
    public void takenPhoneSaysRegistered() throws Exception {
        AddAssistantActivity activity = open(new Intent());
        // This phone already belongs to a doctor, so the add fails, the form stays open and the
        // leader keeps 3 assistants.
        fill(activity, "19900000002");
        click(activity, R.id.btn_add_assistant);
        waitForToast("该手机号已经注册");
        assertFalse(activity.isFinishing());
        assertEquals(3, server().data().assistantsOf("1").size());
    }

    @Test
    public void missingFieldToasts() throws Exception {
        AddAssistantActivity activity = open(new Intent());
        // Only the job is picked, so the first missing field reported is years of work.
        pick(activity, R.id.rl_job_layout, R.id.picker_dialog, 0);
        click(activity, R.id.btn_add_assistant);
        assertEquals("请选择从业年限", latestToast());
        assertEquals(3, server().data().assistantsOf("1").size());
    }

    @Test
    public void editIsPrefilledAndSaves() throws Exception {
        // An avatar left by an earlier add is not what an edit without a new picture sends.
        SPUtil.put(context(), "AddAssistantheaderUrl", "/upload/9.png");
        AddAssistantActivity activity = open(new Intent().putExtra("title", "编辑助理信息").putExtra("id", "2"));
        assertEquals("编辑助理信息", text(activity, R.id.tv_title_mid));
        assertEquals("李芳", text(activity, R.id.et_assistant_name));
        assertEquals("护士长", text(activity, R.id.tv_doctor_name));
        assertEquals("8年2月", text(activity, R.id.tv_doctor_job_year));
        assertEquals("19900000001", text(activity, R.id.et_assistant_phone));
        assertEquals("女", text(activity, R.id.tv_assistant_gender));
        assertEquals("北京市北京市东城区", text(activity, R.id.tv_area));
        assertEquals("北京协和医院", text(activity, R.id.tv_assistant_hospital));
        assertEquals("资深护理", text(activity, R.id.tv_assistant_label));

        type(activity, R.id.et_assistant_name, "李芳芳");
        pick(activity, R.id.rl_age, R.id.picker_dialog, 3);
        click(activity, R.id.btn_add_assistant);
        waitForToast("编辑助理信息成功");
        // The untouched years of work stay "8年2月" = 8 × 12 + 2 = 98; only the name and the age
        // change.
        assertFields(server().data().doctor("2"), "name", "李芳芳", "age", "35", "job_id", "5", "work_years", "98",
                "sex", "2", "hospital_id", "1001", "label_id", "4", "avatar", "/upload/2.png");
        // No doctor with the add test's phone exists, so saving an edit created no new assistant.
        assertNull(server().data().doctorByTel("13600000001"));
    }
}
