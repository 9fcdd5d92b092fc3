/*
 * Drives the Contact_us activity through Robolectric. One test checks that its labels and fields
 * use Roboto-Medium and that tapping Send starts nothing. The other calls the static sendEmail
 * directly to check the chooser it builds. The font and chooser checks are shared helpers from
 * MainActivityTest.
 */
package blue.screen.Jo.speech;

import static blue.screen.Jo.speech.MainActivityTest.assertRobotoMedium;
import static blue.screen.Jo.speech.MainActivityTest.mailOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void showsFormInRobotoMediumAndSendsNothing() {
        Contact_us contact = Robolectric.buildActivity(Contact_us.class).setup().get();
        int[] fonted = {R.id.textViewSubject, R.id.textViewMessage, R.id.editTextSubject, R.id.editTextMessage};
        for (int id : fonted) {
            assertRobotoMedium(contact.findViewById(id));
        }
        Button send = contact.findViewById(R.id.send);
        assertEquals("Send", send.getText().toString());
        send.performClick();
        // The queue of started activities is empty, so this screen's own Send button opens no
        // chooser or any other activity.
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test
    public void sendEmailLeavesNullsOutAndOnlyLogsMissingMailApp() {
        Contact_us contact = Robolectric.buildActivity(Contact_us.class).setup().get();
        Contact_us.sendEmail(contact, new String[] {"a@b.example"}, null, null);
        Intent mail = mailOf(shadowOf(contact).getNextStartedActivity());
        assertEquals("a@b.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // A null subject or text is left out entirely rather than stored as an empty extra.
        assertFalse(mail.hasExtra(Intent.EXTRA_SUBJECT));
        assertFalse(mail.hasExtra(Intent.EXTRA_TEXT));

        // With this set, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException. The call below passes only if that exception stays inside
        // sendEmail, because the test asserts nothing else.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Contact_us.sendEmail(contact, null, "s", "m");
    }
}
