/*
 * Drives the phone login screens against TestServer. The verify helper types a number on
 * PhoneLoginActivity and calls gotoRegister. It waits for the VerifyActivity intent that follows,
 * builds that screen from it, and types the code into the first EditText under the code view. The
 * tests cover picking an area code, a new user reaching the profile screen, refusal of a short
 * number before any request, a code the server refuses, and a known user reaching the main screen,
 * with a later start through WelcomeActivity going straight there.
 */
package com.normevex.sleepbutler.ui.login;

import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.ui.main.MainActivity;
import com.normevex.sleepbutler.ui.user.UserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Phone login against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The running application, whose current user the tests read to tell whether a login took
     * effect.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The shared TestServer is obtained before each test, ahead of any screen or Api call.
        TestServer.get();
    }

    /**
     * Phone number, SMS code, then the code typed on the verify screen; returns the verify screen.
     */
    static VerifyActivity verify(String phone, String code) throws Exception {
        // Builds a fresh login screen. The other overload takes one already set up, such as one
        // with an area code picked.
        return verify(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get(), phone, code);
    }

    static VerifyActivity verify(PhoneLoginActivity login, String phone, String code) throws Exception {
        ((TextView) login.findViewById(R.id.number)).setText(phone);
        login.gotoRegister(login.findViewById(R.id.number));
        // The verify screen is started some time after gotoRegister, so this peeks without taking
        // the intent until it appears, then takes it on the next line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), intent.getComponent().getClassName());
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        // The code view may be a container, so the input is searched for. If none is found the
        // helper returns null and setText fails with a NullPointerException.
        EditText input = findEditText(verify.findViewById(R.id.code));
        input.setText(code);
        return verify;
    }

    /**
     * Searches depth-first in child order and returns the first EditText found. It returns null
     * for a view that is neither an EditText nor a ViewGroup.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText found = findEditText(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void newUserLogsInAndGoesOnToTheProfile() throws Exception {
        PhoneLoginActivity phoneLogin = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        phoneLogin.showAreaCodes(null);
        Intent pick = shadowOf(phoneLogin).getNextStartedActivity();
        AreaCodeActivity areaCodes = Robolectric.buildActivity(AreaCodeActivity.class, pick).setup().get();
        androidx.recyclerview.widget.RecyclerView list = areaCodes.findViewById(R.id.list);
        // Clicks the entry at adapter position 1. The assertion below expects that entry to put
        // +852 into the code field.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Hands the picker's result back to the login screen, as the framework would for a
        // started-for-result activity.
        shadowOf(phoneLogin).receiveResult(pick, Activity.RESULT_OK, shadowOf(areaCodes).getResultIntent());
        assertEquals("+852", ((TextView) phoneLogin.findViewById(R.id.code)).getText().toString());

        VerifyActivity verify = verify(phoneLogin, "13800138001", "1234");
        // The verify screen finishes once the login succeeds. Only after that are the user and
        // token checked.
        waitFor(verify::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertNotNull(app.getCurrentUser());
        assertEquals("13800138001", app.getCurrentUser().getMobile());
        assertNotNull(Api.getInstance().getToken());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.CompoundButton) login.findViewById(R.id.agree)).setChecked(true);
        login.loginByPhoneNumber(null);
        Intent phone = shadowOf(login).getNextStartedActivityForResult().intent;
        // Feeds the verify screen's result to LoginActivity. For this new user, the next screen
        // must be UserActivity.
        shadowOf(login).receiveResult(phone, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        assertEquals(UserActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPhoneNumberIsRefusedOnTheSpot() throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.number)).setText("1380013");
        login.gotoRegister(login.findViewById(R.id.number));

        // The seven-digit number is refused locally, so no verify screen is started and only a
        // toast is shown.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("请输入正确的手机号", lastToast());
    }

    @Test
    public void codeTheServerRefusesIsToldAndNobodyLogsIn() throws Exception {
        // The server refuses the code containing a letter. The test waits for the error toast,
        // then checks that no user is set and the verify screen stays open.
        VerifyActivity verify = verify("13800138002", "12a4");
        waitFor(() -> app.getString(R.string.msg_error_code).equals(lastToast()));
        assertNull(app.getCurrentUser());
        assertTrue(!verify.isFinishing());
    }

    @Test
    public void knownUserGoesToMainAndLaterStartsSkipLogin() throws Exception {
        // The user is created and given a nickname on the server first, so verifying the same
        // number later finds an existing profile.
        com.normevex.sleepbutler.TestServer.login(app, "13800138003");
        com.normevex.sleepbutler.model.user.UserInfo user = app.getCurrentUser();
        user.setNickname("小明");
        Api.getInstance().update(user).blockingFirst();

        VerifyActivity verify = verify("13800138003", "4321");
        waitFor(verify::isFinishing);
        // getIntExtra returns 0 when the extra is absent, so a missing tag fails here just as a
        // different value would.
        assertEquals(1, shadowOf(verify).getResultIntent().getIntExtra("tag", 0));

        // Stores the privacy agreement and guide version before WelcomeActivity starts. The test
        // then expects it to finish and start MainActivity.
        new com.normevex.sleepbutler.app.AppConfig(app).editor().setPrivacyAgreement(1).setGuideVersion(1).apply();
        com.normevex.sleepbutler.ui.main.WelcomeActivity welcome =
                Robolectric.buildActivity(com.normevex.sleepbutler.ui.main.WelcomeActivity.class).setup().get();
        waitFor(welcome::isFinishing);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Builds the main screen from the intent it was started with, so its setup runs for the
        // logged-in user.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}
