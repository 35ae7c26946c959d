/*
 * Walks the app start on Robolectric. StartupPageActivity shows a privacy dialog, and agreeing
 * lets its countdown start MainActivity. The test then switches the bottom tabs and checks that
 * the "me" tab turns an anonymous user away with a toast and a LoginActivity start. Refusing the
 * dialog must finish the startup page without starting anything.
 */
package com.lannevan.tfwkpatients.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import com.lannevan.tfwkpatients.AppTestSupport;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start as a user sees it: privacy dialog, countdown, main tabs, login asked for. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void agreeCountdownThenTabs() {
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        // The dialog lives on the framework fragment manager, not the support one, under the tag
        // "dialog".
        DialogFragment dialog = (DialogFragment) startup.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.tv_agree).performClick();
        // The value is read with true as the default, so this passes only if agreeing wrote false
        // under the key.
        assertFalse((boolean) SPUtils.getBooleanData(startup, "tfwkpatients",
                PrivacyPolicyDialogFragment.AGREE_PRIVACY_POLICY_DIALOG_KEY, true));
        // the banner's images come from the backend; the countdown then opens the main screen
        waitFor(() -> shadowOf(startup).peekNextStartedActivity() != null);
        // Unlike the peek above, this call removes the intent from Robolectric's queue of started
        // activities.
        Intent next = shadowOf(startup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(startup.isFinishing());

        // Built from the captured intent, so MainActivity gets the same extras the startup page
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(300);
        assertTrue(main.findViewById(R.id.frameLayout).isShown());
        main.findViewById(R.id.table_information).performClick();
        settle(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("InformationFragment").isVisible());
        // Both tab fragments stay in the manager, so switching must hide home rather than remove
        // it; otherwise this lookup would give null.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());

        main.findViewById(R.id.table_me).performClick();
        // This is asserted right after the click with no settle, so the toast and the
        // LoginActivity start must happen synchronously inside it.
        assertEquals("请登录后使用", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("InformationFragment").isVisible());
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) startup.getFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(startup.isFinishing());
        // Null here means that refusing started no activity at all.
        assertEquals(null, shadowOf(startup).getNextStartedActivity());
    }
}
