/*
 * Walks the privacy PIN flows under Robolectric by typing into the dialogs' digit boxes and
 * reading the PIN stored under PRIVATE_PASSWORD. Setting a PIN needs the four entered digits to
 * match the four confirmation digits, and verifying fires its callback as soon as the stored PIN
 * is typed. Resetting asks the backend to mail a code and reads that code from the server log;
 * only a matching code opens the dialog for the new PIN. Dialogs are found by scanning the
 * activity's fragments after idling the main looper.
 */
package com.free.browsers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.base.app.utils.ACache;
import com.chatgpt.browser.R;

import dialog.EmailCodeDialog;
import dialog.PinConfirmDialog;
import dialog.PinSetDialog;
import dialog.PinVerifyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testutil.Backend;

/** Privacy password: set, verify and reset the PIN. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPasswordTest {
    /**
     * Ids of the eight one-digit boxes in box order. The set dialogs use the first four for the
     * PIN and the last four for its repeat, while the verify dialog uses only four.
     */
    private static final int[] EIGHT = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7, R.id.et8};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts one digit in each box, starting from the first; a string longer than eight would run
     * past EIGHT and throw.
     */
    private static void type(View dialog, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) dialog.findViewById(EIGHT[i])).setText(digits.substring(i, i + 1));
        }
    }

    /**
     * Idles first so that shown or dismissed dialogs are committed, then returns the first
     * fragment of the type, or null when none is attached. The tests use the null result to check
     * that a dialog has closed.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static boolean errorShown(View dialog) {
        return dialog.findViewById(R.id.input_error).getVisibility() == View.VISIBLE;
    }

    @Test
    public void settingAPinNeedsBothHalvesEqualThenTheButtonOffersReset() {
        PrivacyPasswordActivity activity = Robolectric.buildActivity(PrivacyPasswordActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btn_set_pwd);
        assertEquals("Set a privacy password", button.getText().toString());

        button.performClick();
        View dialog = shown(activity, PinSetDialog.class).requireView();
        // The halves 1234 and 5678 differ, so the error shows and nothing is stored; 12341234
        // repeats 1234 and is saved.
        type(dialog, "12345678");
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(errorShown(dialog));
        assertNull(ACache.get(app).getAsString("PRIVATE_PASSWORD"));

        type(dialog, "12341234");
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("1234", ACache.get(app).getAsString("PRIVATE_PASSWORD"));
        assertEquals(app.getString(R.string.successfully), ShadowToast.getTextOfLatestToast());
        assertNull(shown(activity, PinSetDialog.class));
        assertEquals("Reset", button.getText().toString());
    }

    @Test
    public void verifyingAcceptsOnlyTheStoredPinAndForgotOpensTheMailDialog() {
        ACache.get(app).put("PRIVATE_PASSWORD", "1234");
        PrivacyPasswordActivity activity = Robolectric.buildActivity(PrivacyPasswordActivity.class).setup().get();
        boolean[] verified = {false};
        new PinVerifyDialog().showWithCallback(activity.getSupportFragmentManager(), () -> verified[0] = true);
        View dialog = shown(activity, PinVerifyDialog.class).requireView();

        // Verification runs on input with no confirm tap. 1235 is refused at once, and setting the
        // fourth box to 4 turns the entry into 1234, which calls back and closes the dialog.
        type(dialog, "1235");
        assertTrue(errorShown(dialog));
        assertFalse(verified[0]);
        dialog.findViewById(R.id.forgot).performClick();
        assertNotNull(shown(activity, EmailCodeDialog.class));

        ((EditText) dialog.findViewById(R.id.et4)).setText("4");
        assertTrue(verified[0]);
        assertNull(shown(activity, PinVerifyDialog.class));
    }

    @Test
    public void resetTakesTheMailedCodeRefusesAWrongOneAndStoresTheNewPin() throws Exception {
        BackendServer server = Backend.start();
        ACache.get(app).put("PRIVATE_PASSWORD", "1234");
        PrivacyPasswordActivity activity = Robolectric.buildActivity(PrivacyPasswordActivity.class).setup().get();
        activity.findViewById(R.id.btn_set_pwd).performClick();
        View dialog = shown(activity, EmailCodeDialog.class).requireView();
        // The code button stays disabled until the email field holds a valid address.
        TextView codeButton = dialog.findViewById(R.id.btn_code);
        EditText email = dialog.findViewById(R.id.email);

        email.setText("not a mail");
        assertFalse(codeButton.isEnabled());
        email.setText("reset@example.com");
        assertTrue(codeButton.isEnabled());
        codeButton.performClick();
        Backend.waitFor(() -> "The verification code was sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one simulated second of the countdown, the button reads 59(s) and stays disabled.
        assertEquals("59(s)", codeButton.getText().toString());
        assertFalse(codeButton.isEnabled());

        String sent = "mail to reset@example.com: your verification code is ";
        // Takes the newest log line mailed to this address and keeps the text after the prefix as
        // the code; get throws if no mail was logged.
        String code = server.log.stream().filter(l -> l.startsWith(sent)).reduce((a, b) -> b).get().substring(sent.length());
        EditText codeInput = dialog.findViewById(R.id.code);
        // Adds one and wraps at 10000, so the code is always wrong but still four digits: 0042
        // becomes 0043, and 9999 becomes 0000.
        codeInput.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        dialog.findViewById(R.id.confirm).performClick();
        Backend.waitFor(() -> "verify failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(activity, PinConfirmDialog.class));

        codeInput.setText(code);
        dialog.findViewById(R.id.confirm).performClick();
        Backend.waitFor(() -> shown(activity, PinConfirmDialog.class) != null);
        assertNull(shown(activity, EmailCodeDialog.class));
        View pin = shown(activity, PinConfirmDialog.class).requireView();
        type(pin, "56785678");
        pin.findViewById(R.id.confirm).performClick();
        // The new PIN is the first half of 56785678.
        assertEquals("5678", ACache.get(app).getAsString("PRIVATE_PASSWORD"));

        // Reset again in the same screen: no earlier result replays, and a sent code toasts once.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_set_pwd).performClick();
        View again = shown(activity, EmailCodeDialog.class).requireView();
        assertNull(shown(activity, PinConfirmDialog.class));
        ((EditText) again.findViewById(R.id.email)).setText("reset@example.com");
        again.findViewById(R.id.btn_code).performClick();
        // Waits for the count to rise, then requires that it rose by exactly one.
        Backend.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
