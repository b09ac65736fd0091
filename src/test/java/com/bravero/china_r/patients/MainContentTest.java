/*
 * Checks the main screen's bottom bar under Robolectric: for each of two logged-in roles it builds
 * MainContentActivity, finds every tab by its label text, clicks it and asserts which tab fragment
 * is showing. shown() picks the one BaseLazyFragment that is not hidden, so the test relies on the
 * screen hiding the other tabs rather than removing them.
 */
package com.bravero.china_r.patients;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.MainContentActivity;
import com.bravero.china_r.fragment.AssistantTeamFragment;
import com.bravero.china_r.fragment.MineFragment;
import com.bravero.china_r.fragment.PatientFragment;
import com.bravero.china_r.fragment.TeamFragment;
import com.bravero.china_r.fragment.base.BaseLazyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The main screen after login: three bottom tabs, the team tab by role.
 */
public class MainContentTest extends PatientsTestBase {

    /** The shown tab fragment of the main screen. */
    private static Fragment shown(MainContentActivity activity) {
        // Fragments are scanned in the fragment manager's order and the first visible
        // BaseLazyFragment wins; if every one is hidden this returns null and the caller's
        // getClass() throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseLazyFragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static View tabNamed(View bar, String name) {
        View tab = findText(bar, name);
        // Fails with the tab's name in the message, so a missing or renamed label shows which tab
        // was not found.
        assertNotNull("tab " + name, tab);
        return tab;
    }

    private static View findText(View view, String name) {
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
            // Returns the label's parent, so the click lands on the view holding the text rather
            // than on the text itself.
            return (View) view.getParent();
        }
        // Depth-first search in child order; the first matching label found is used.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void threeTabsShowAndTheTeamTabFollowsTheRole() throws Exception {
        // The two arrays pair by index: LEADER expects TeamFragment behind the team tab, ASSISTANT
        // expects AssistantTeamFragment.
        String[] phones = {LEADER, ASSISTANT};
        Class<?>[] teams = {TeamFragment.class, AssistantTeamFragment.class};
        for (int i = 0; i < 2; i++) {
            loginAs(phones[i]);
            MainContentActivity activity = Robolectric.buildActivity(MainContentActivity.class).setup().get();
            View bar = activity.findViewById(R.id.bottom_bar);
            // The patient tab is the one shown before any click.
            assertEquals(PatientFragment.class, shown(activity).getClass());
            click(tabNamed(bar, "团队"));
            assertEquals(teams[i], shown(activity).getClass());
            click(tabNamed(bar, "我的"));
            assertEquals(MineFragment.class, shown(activity).getClass());
            // Returning to the patient tab checks that switching works back as well, not only on a
            // tab's first show.
            click(tabNamed(bar, "患者"));
            assertEquals(PatientFragment.class, shown(activity).getClass());
        }
    }
}
