/*
 * Tests the home screen and supplies the shared pieces that the other screen tests build on: a
 * launcher-style start, a record of every media player created, and checks for the font and for
 * mail choosers. Each test starts from start(), then taps a row or calls a static helper, and
 * inspects the next started intent or the latest dialog. The player record is static and is filled
 * only after decodeClips has run, so decodeClips must be called before any clip is prepared.
 */
package blue.screen.Jo.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the shadows of every MediaPlayer created since the last decodeClips, in creation
     * order, so the last entry is the newest. It is static, so QuizTest and SecondTest read this
     * same list.
     */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The device's decoder, which the host gives: every clip decodes, and each player is kept. */
    static void decodeClips() {
        players.clear();
        // Every data source gets a 300 ms clip with no preparation delay. SecondTest relies on
        // that 300 ms when it advances the clock one second to let clips finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Asserts that the newest player plays the clip. */
    static void assertPlaying(int clip) {
        // Throws IndexOutOfBoundsException if no player was created since decodeClips.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(clip, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /** Starts the app as the device does: the manifest's launcher entry for the package. */
    static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry. If the package had none, this is null and the
        // next line fails with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist before the test touches them.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void launcherOpensHomeScreen() {
        MainActivity home = start();
        String[] labels = {"Pictures", "About", "Contact us", "Quiz"};
        // Paired with labels by index, so textView1 must read Pictures, textView2 About, and so
        // on.
        int[] ids = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4};
        for (int i = 0; i < 4; i++) {
            TextView label = home.findViewById(ids[i]);
            assertEquals(labels[i], label.getText().toString());
            assertRobotoMedium(label);
        }
        assertFalse(home.getSupportActionBar().isShowing());
    }

    static void assertRobotoMedium(TextView view) {
        // Robolectric records a typeface made from an asset under that asset's path, so this
        // matches only a font loaded as Roboto-Medium.ttf at the asset root.
        assertEquals("Roboto-Medium.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
    }

    /**
     * Unwraps a chooser and returns the inner intent, failing unless it is ACTION_SEND typed
     * message/rfc822.
     */
    static Intent mailOf(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        return mail;
    }

    @Test
    public void rowsOneAndFourOpenSecondAndQuiz() {
        MainActivity home = start();
        home.findViewById(R.id.l1).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only what
        // row four started.
        assertEquals(Second.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.l4).performClick();
        assertEquals(Quiz.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowTwoShowsAboutDialogWithoutTitle() {
        start().findViewById(R.id.l2).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(about.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Takes the first child of the dialog's content frame, so the about text must be the
        // dialog's root content view.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getContext().getString(R.string.about_text), text.getText().toString());
    }

    @Test
    public void rowThreeContactDialogSendsWhatIsTyped() {
        MainActivity home = start();
        home.findViewById(R.id.l3).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.getWindow().hasFeature(Window.FEATURE_NO_TITLE));

        contact.findViewById(R.id.send).performClick();
        Intent mail = mailOf(shadowOf(home).getNextStartedActivity());
        assertArrayEquals(new String[] {"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Empty fields give empty strings, unlike sendEmail's null arguments, which leave the
        // extra out.
        assertEquals("", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("", mail.getStringExtra(Intent.EXTRA_TEXT));

        ((EditText) contact.findViewById(R.id.editTextSubject)).setText("Hello");
        ((EditText) contact.findViewById(R.id.editTextMessage)).setText("Nice app");
        contact.findViewById(R.id.send).performClick();
        mail = mailOf(shadowOf(home).getNextStartedActivity());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending does not dismiss the dialog.
        assertTrue(contact.isShowing());
    }

    @Test
    public void sendEmailLeavesNullsOutAndOnlyLogsMissingMailApp() {
        MainActivity home = start();
        MainActivity.sendEmail(home, null, null, null);
        Intent mail = mailOf(shadowOf(home).getNextStartedActivity());
        assertFalse(mail.hasExtra(Intent.EXTRA_EMAIL));
        assertFalse(mail.hasExtra(Intent.EXTRA_SUBJECT));
        assertFalse(mail.hasExtra(Intent.EXTRA_TEXT));

        // Turns on the same check as in ContactUsTest, so the call below passes only if sendEmail
        // keeps ActivityNotFoundException from escaping.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity.sendEmail(home, new String[] {"a@b.example"}, "s", "m");
    }

    @Test
    public void fontReachesEveryTextViewInsideNestedGroups() {
        Context context = start();
        // Builds outer → {button, inner}, inner → {field, innermost} and innermost → {deep}, so
        // the font has to be applied through three levels of groups.
        LinearLayout outer = new LinearLayout(context);
        FrameLayout inner = new FrameLayout(context);
        Button button = new Button(context);
        EditText field = new EditText(context);
        TextView deep = new TextView(context);
        outer.addView(button);
        outer.addView(inner);
        inner.addView(field);
        FrameLayout innermost = new FrameLayout(context);
        inner.addView(innermost);
        innermost.addView(deep);

        MainActivity.applyLightFontForAllLayout(outer, context);
        assertRobotoMedium(button);
        assertRobotoMedium(field);
        assertRobotoMedium(deep);

        Button single = new Button(context);
        // Contact_us's copy of the helper is also given a lone view rather than a group.
        Contact_us.applyLightFontForAllLayout(single, context);
        assertRobotoMedium(single);
    }
}
