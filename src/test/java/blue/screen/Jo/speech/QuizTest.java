/*
 * Plays the quiz as a user does, opening it from the home screen's fourth row and tapping answer
 * images. Each question is checked through the pictures on quiz.answers and the clip of the newest
 * player, so decodeClips runs before every test. run taps ten answers, with the first N right,
 * which drives both the final score dialog and the interstitial timing. The last test swaps the
 * private interstitial field for a CountingAd by reflection so it can count shows.
 */
package blue.screen.Jo.speech;

import static blue.screen.Jo.speech.MainActivityTest.assertPlaying;
import static blue.screen.Jo.speech.MainActivityTest.players;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void decode() {
        // Resets the shared player list, so the player counts taken in one test start from that
        // test's own players.
        MainActivityTest.decodeClips();
    }

    static Quiz openFromHome() {
        MainActivity home = MainActivityTest.start();
        home.findViewById(R.id.l4).performClick();
        // Builds Quiz from the intent the home screen actually started, not from a new one.
        return Robolectric.buildActivity(Quiz.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Asserts four different pictures, the right one on answer correctAnswer, and its clip playing. */
    static void assertQuestion(Quiz quiz) {
        Set<Integer> pictures = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            pictures.add(shadowOf(quiz.answers[i].getDrawable()).getCreatedFromResId());
        }
        // Four distinct drawable ids, so no picture repeats within a question.
        assertEquals(4, pictures.size());
        Resources res = quiz.getResources();
        int right = shadowOf(quiz.answers[quiz.correctAnswer].getDrawable()).getCreatedFromResId();
        // Drops the entry name's first letter to get its number: drawable i7 gives 7, and the raw
        // clip looked up is then a7.
        String n = res.getResourceEntryName(right).substring(1);
        assertPlaying(res.getIdentifier("a" + n, "raw", quiz.getPackageName()));
    }

    static void answer(Quiz quiz, boolean right) {
        // A wrong tap picks the next slot round the four: with correctAnswer 3 it taps answers[0],
        // which is never the right one.
        quiz.answers[right ? quiz.correctAnswer : (quiz.correctAnswer + 1) % 4].performClick();
    }

    static Quiz run(Quiz quiz, int rightAnswers) {
        for (int i = 0; i < 10; i++) {
            answer(quiz, i < rightAnswers);
        }
        return quiz;
    }

    @Test
    public void startPlaysTheRightPicturesClipAndPlayReplaysIt() {
        Quiz quiz = openFromHome();
        assertNotNull(quiz.findViewById(R.id.ad_view2));
        assertQuestion(quiz);
        int before = players.size();
        quiz.findViewById(R.id.play).performClick();
        // Replay makes a new player rather than restarting the last one.
        assertEquals(before + 1, players.size());
        assertQuestion(quiz);
    }

    @Test
    public void eachTapCountsScoresTheRightViewAndSetsNextQuestion() {
        Quiz quiz = openFromHome();
        int before = players.size();
        answer(quiz, true);
        assertEquals(1, quiz.score);
        assertEquals(1, quiz.qustionNumber);
        // Each tap prepares exactly one player, for the next question's clip.
        assertEquals(before + 1, players.size());
        assertQuestion(quiz);
        answer(quiz, false);
        assertEquals(1, quiz.score);
        // qustionNumber advances on wrong taps too.
        assertEquals(2, quiz.qustionNumber);
        assertQuestion(quiz);
    }

    @Test
    public void fullRightRunScoresTenAndOkClosesTheQuiz() {
        Quiz quiz = run(openFromHome(), 10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().startsWith("your score is : 10"));
        assertEquals("Excellent ", shadowOf(dialog).getMessage().toString());

        dialog.cancel();
        // A tap after the tenth question no longer raises the score.
        answer(quiz, true);
        assertEquals(10, quiz.score);

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the OK click posted to the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void scoreBandsAtTheirBoundaries() {
        int[] scores = {0, 3, 4, 5, 6, 8, 9};
        // Read as pairs, these give the bands: 0–3 Not Bad, 4–5 Good, 6–8 Very Good, and 9
        // Excellent; 10 is covered by the test above.
        String[] bands = {"Not Bad ", "Not Bad ", "Good ", "Good ", "Very Good ", "Very Good ", "Excellent "};
        for (int i = 0; i < scores.length; i++) {
            // Each score gets a new home screen and a new quiz, so the latest dialog belongs to
            // that run.
            run(openFromHome(), scores[i]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getTitle().toString().startsWith("your score is : " + scores[i]));
            assertEquals(bands[i], shadowOf(dialog).getMessage().toString());
        }
    }

    @Test
    public void interstitialShowsThreeSecondsAfterThirdSeventhAndTenthTaps() throws Exception {
        Quiz quiz = openFromHome();
        Field field = Quiz.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        // Keeps the quiz's own ad: its listener stays registered there, and CountingAd forwards
        // every call to it.
        InterstitialAd app = (InterstitialAd) field.get(quiz);
        CountingAd ad = new CountingAd(quiz, app);
        field.set(quiz, ad);
        long start = System.currentTimeMillis();
        run(quiz, 10);
        // Idling right after the tenth tap must show nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ad.shows);
        // Waits in real time for up to ten seconds, idling the main looper every 100 ms. Taps
        // three, seven and ten each lead to one show, so three shows are expected.
        while (ad.shows < 3 && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, ad.shows);
        // At least three seconds of real time passed before the third show was seen.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        // The stub's show clears the loaded flag, so this holds only if a load followed the last
        // show.
        assertTrue(app.isLoaded());
    }
}
