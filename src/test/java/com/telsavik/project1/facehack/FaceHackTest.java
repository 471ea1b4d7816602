/*
 * Robolectric tests that walk the app as a user would: from the launcher form, to details, then on
 * to the hacking screen and Main7Activity. Screens are opened from the intents the previous screen
 * recorded with its shadow, so the extras travel as they would on a device. Buttons are found by
 * the text of their string resources. The static MainActivity.mediaPlayer is checked after each
 * step. The sound must be registered with ShadowMediaPlayer before any screen is built, because
 * each screen creates its player during setup.
 */
package com.telsavik.project1.facehack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FaceHackTest {

    /** Lets MediaPlayer.create find R.raw.sound, as a device would. */
    @Before
    public void registerSound() {
        // MediaInfo(200, 0) gives a 200 ms sound with no preparation delay; ShadowMediaPlayer
        // rejects a source that was never registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.sound),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Builds the activity that the intent names, as the system starts it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The unchecked cast trusts the caller's T, so a wrong type fails with ClassCastException
        // where the result is assigned; a null intent, as when nothing was started, throws
        // NullPointerException here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and makes the window visible, so layouts
        // and click listeners exist before any tap.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the manifest's MAIN/LAUNCHER activity, as the launcher does. */
    static <T extends Activity> T launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives null if the manifest declares no launcher activity, and open then fails.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Matches are case-insensitive substrings of each view's text, and the first one in tree order
     * is clicked; if there is no match, get(0) throws IndexOutOfBoundsException.
     */
    static void tap(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static Intent next(Activity activity) {
        // Removes the intent as it returns it, so a second call yields the next one, or null once
        // none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The three fields are filled in the order phone, nom, prenom before send is tapped, so the
     * form validates exactly these values.
     */
    static Main4Activity send(String phone, String nom, String prenom) throws Exception {
        Main4Activity form = launch();
        ((EditText) form.findViewById(R.id.editText)).setText(phone);
        ((EditText) form.findViewById(R.id.editText2)).setText(nom);
        ((EditText) form.findViewById(R.id.editText3)).setText(prenom);
        tap(form, R.string.send);
        return form;
    }

    static Main5Activity details() throws Exception {
        // Going through the form means the details screen receives real extras, not a hand-built
        // intent.
        return open(next(send("0612", "Doe", "John")));
    }

    @Test
    public void launcherOpensFormWithSoundAndInterstitial() throws Exception {
        Main4Activity form = launch();
        assertTrue(form.findViewById(R.id.adView) != null && MainActivity.mediaPlayer != null);
        // The stub InterstitialAd loads at once, so the ad is already loaded right after setup.
        assertTrue(form.mInterstitialAd.isLoaded());
    }

    @Test
    public void filledFormOpensDetailsWithExtrasAndPlaysSound() throws Exception {
        Intent intent = next(send("0612", "Doe", "John"));
        assertEquals(Main5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0612", intent.getStringExtra("phone"));
        assertEquals("Doe", intent.getStringExtra("nom"));
        assertEquals("John", intent.getStringExtra("prenom"));
        // The shadow clock has not passed the registered 200 ms, so the sound counts as still
        // playing.
        assertTrue(MainActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void anyEmptyFieldShowsDialogAndOpensNothing() throws Exception {
        // Each row leaves a different one of the three fields empty.
        String[][] forms = {{"", "Doe", "John"}, {"0612", "", "John"}, {"0612", "Doe", ""}};
        for (String[] fields : forms) {
            Main4Activity form = send(fields[0], fields[1], fields[2]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Please Insert Data", shadowOf(dialog).getTitle());
            assertNull(next(form));
            dialog.dismiss();
        }
    }

    @Test
    public void detailsShowLabelsAndValues() throws Exception {
        Main5Activity details = details();
        // Label and value are joined with no space after the colon, e.g. "Phone :" and "0612".
        assertEquals("Phone :0612", text(details, R.id.textView8));
        assertEquals("Nom :Doe", text(details, R.id.textView9));
        assertEquals("Prenom :John", text(details, R.id.textView10));
    }

    @Test
    public void detailsBackPlaysSoundAndOpensNewForm() throws Exception {
        Main5Activity details = details();
        tap(details, R.string.back);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals(Main4Activity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void detailsNextPlaysSoundAndOpensHacking() throws Exception {
        Main5Activity details = details();
        tap(details, R.string.next);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals(Main6Activity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void hackingRunsThenOpensMain7() throws Exception {
        // Built with no intent, so this screen gets no extras.
        Main6Activity hack = Robolectric.buildActivity(Main6Activity.class).setup().get();
        tap(hack, R.string.start);
        try {
            assertEquals(View.GONE, hack.but1.getVisibility());
            assertEquals(View.VISIBLE, hack.txt.getVisibility());
            assertEquals(View.VISIBLE, hack.txt3.getVisibility());
            assertTrue(MainActivity.mediaPlayer.isPlaying());

            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Progress moves in real time, so each round sleeps 20 ms for real and then runs what
            // was posted to the main looper; it gives up after 250 rounds, about 5000 ms.
            for (int waited = 0; hack.mProgress.getProgress() < 8 && waited < 5000; waited += 20) {
                Thread.sleep(20);
                looper.idle();
            }
            assertEquals(8, hack.mProgress.getProgress());
            assertEquals("hack  : %4", hack.txt3.getText().toString());

            // From here on, only shadow time moves, and each idleFor runs the main-looper tasks
            // that fall due.
            looper.idleFor(Duration.ofMillis(1500));
            assertEquals("hacking.", hack.txt.getText().toString());
            String[] texts = {hack.hack1, hack.hack2, hack.hack3, hack.hack4, hack.hack5};
            // The increment part advances 10 ms after each check, so the rotation is checked at
            // two moments.
            for (int tick = 0; tick < 2; tick++, looper.idleFor(Duration.ofMillis(10))) {
                StringBuilder rotated = new StringBuilder();
                for (int i = 0; i < 5; i++) {
                    // For x = 3, the indices (2 + i) % 5 are 2, 3, 4, 0, 1, so text2 reads hack3,
                    // hack4, hack5, hack1, hack2.
                    rotated.append(texts[(hack.x - 1 + i) % 5]);
                }
                assertEquals(rotated.toString(), hack.text2.getText().toString());
            }
            looper.idleFor(Duration.ofMillis(3000));
            assertEquals("hacking....", hack.txt.getText().toString());

            // About 4.5 s of shadow time have passed, and no screen has been started yet.
            assertNull(next(hack));
            // After 19 more seconds, the hacking screen has started Main7Activity.
            looper.idleFor(Duration.ofSeconds(19));
            Main7Activity done = open(next(hack));
            assertTrue(done.findViewById(android.R.id.content) != null);
        } finally {
            // Runs even when an assertion fails, so the bar is always left at 100.
            hack.mProgress.setProgress(100);
        }
    }

    @Test
    public void closingHackingStopsTimerAndThread() throws Exception {
        // The controller is kept so that the lifecycle can be driven through to destroy.
        ActivityController<Main6Activity> screen = Robolectric.buildActivity(Main6Activity.class);
        Main6Activity hack = screen.setup().get();
        tap(hack, R.string.start);
        screen.pause().stop().destroy();
        // 30 s is longer than the wait that opens Main7Activity in the test above, so a timer that
        // survived destroy would have started it by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(next(hack));
        // Waits up to 3 s of real time; th1 has to end on its own once the screen is destroyed.
        hack.th1.join(3000);
        assertFalse(hack.th1.isAlive());
    }

    @Test
    public void closedInterstitialIsRequestedAgain() throws Exception {
        Main4Activity form = launch();
        // The stub's show() clears loaded and calls onAdClosed, so isLoaded is true again only if
        // the screen's listener requests a new ad.
        form.mInterstitialAd.show();
        assertTrue(form.mInterstitialAd.isLoaded());
        Main6Activity hack = Robolectric.buildActivity(Main6Activity.class).setup().get();
        hack.mInterstitialAd.show();
        assertTrue(hack.mInterstitialAd.isLoaded());
    }
}
