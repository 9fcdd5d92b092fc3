package blue.screen.Jo.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the device does: the manifest's launcher entry for the package. */
    static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void launcherOpensHomeScreen() {
        MainActivity home = start();
        String[] labels = {"Pictures", "About", "Contact us", "Quiz"};
        int[] ids = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4};
        for (int i = 0; i < 4; i++) {
            TextView label = (TextView) home.findViewById(ids[i]);
            assertEquals(labels[i], label.getText().toString());
            assertEquals("Roboto-Medium.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
        }
        assertFalse(home.getSupportActionBar().isShowing());
    }
}
