/*
 * Walks the app's start flow under Robolectric, reading stored choices back through AppConfig. On
 * a first run WelcomeActivity shows the privacy dialog: refusing finishes the screen with consent
 * left at 0, while agreeing stores 1 and starts the guide, which stores guide version 1 and leads
 * to the login screen. When consent and guide version are already stored, the welcome screen goes
 * to login at once. Each next activity is built from the intent the previous one started, so
 * extras carry over as on a device.
 */
package com.normevex.sleepbutler.ui.main;

import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.ui.login.LoginActivity;
import com.normevex.sleepbutler.ui.login.PrivacyAgreementActivity;
import com.normevex.sleepbutler.ui.login.PrivacyAgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The app's start: splash, privacy consent, guide, login screen and its agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the welcome screen's lifecycle and waits for the privacy dialog; it needs a config with
     * no consent stored, as in each test's fresh application.
     */
    private PrivacyAgreementDialog startFirstRun(ActivityController<WelcomeActivity> controller) throws InterruptedException {
        controller.setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog);
        return (PrivacyAgreementDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Native graphics makes views render real pixels; the legacy mode draws nothing into a bitmap,
     * so the centre-pixel check would read 0.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunRefusingThePrivacyAgreementClosesTheApp() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        PrivacyAgreementDialog dialog = startFirstRun(controller);
        TextView percent = controller.get().findViewById(R.id.percent);
        assertEquals("100%", percent.getText().toString());
        // The splash background is drawn from its asset (with native graphics, as on a phone).
        View background = controller.get().findViewById(R.id.bgd);
        // The bitmap takes the laid-out size of the background view; createBitmap throws on a zero
        // width or height, so the view must have been measured by now.
        Bitmap shown = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(shown));
        // A pixel of 0 is fully transparent, which would mean the background was not drawn.
        assertNotEquals(0, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        dialog.findViewById(R.id.cancel).performClick();

        assertTrue(controller.get().isFinishing());
        assertEquals(0, new AppConfig(app).getPrivacyAgreement());
        // Refusing leaves no next activity, so the app ends instead of moving on.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstRunAgreeingLeadsThroughTheGuideToLogin() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        PrivacyAgreementDialog dialog = startFirstRun(controller);

        dialog.findViewById(R.id.agree).performClick();

        assertEquals(1, new AppConfig(app).getPrivacyAgreement());
        // getNextStartedActivity removes the intent it returns, so the later call finds the login
        // intent rather than this one.
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // The guide version is stored as soon as the guide screen is set up, before its button is
        // pressed.
        assertEquals(1, new AppConfig(app).getGuideVersion());

        guideActivity.findViewById(R.id.experience_now).performClick();

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();

        // The two links of the agreement line open the user agreement and the privacy policy.
        TextView agreement = loginActivity.findViewById(R.id.privacy_agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second span is taken as the privacy-policy link; the title check below confirms
        // which page it opened.
        links[1].onClick(agreement);
        Intent policy = shadowOf(loginActivity).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), policy.getComponent().getClassName());
        PrivacyAgreementActivity page = Robolectric.buildActivity(PrivacyAgreementActivity.class, policy).setup().get();
        TextView text = page.findViewById(R.id.text);
        assertTrue(text.getText().length() > 0);
        assertEquals(app.getString(R.string.privacy_policy), page.getTitle().toString());
    }

    @Test
    public void laterStartWithoutLoginGoesStraightToLogin() throws Exception {
        // Stores consent and guide version before the screen starts, with no login, so the welcome
        // screen sees a later start by a logged-out user.
        new AppConfig(app).editor().setPrivacyAgreement(1).setGuideVersion(1).apply();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();

        // The redirect is not done by the end of setup, so the test polls until the screen
        // finishes.
        waitFor(() -> controller.get().isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
