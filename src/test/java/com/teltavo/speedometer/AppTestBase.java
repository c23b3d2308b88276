/*
 * Shared base for the Robolectric tests. Before each test it registers the notification sound with
 * ShadowMediaPlayer and makes Architecture Components tasks run inline. After each test it closes
 * the database and nulls a list of static singleton fields, so the next test builds them anew. The
 * helpers start activities through their full setup, feed GPS fixes one simulated second apart,
 * read TextViews and report which activity was started.
 */
package com.teltavo.speedometer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.teltavo.speedometer.database.DBManager;
import com.teltavo.speedometer.managers.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What every screen test and the start command share: Room and LiveData work runs at once, and
 * the app's singletons start anew for each test, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer needs media info for any data source it plays. This gives the default
        // notification sound a 1000 ms length and no preparation delay, and a test may register a
        // longer one.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Disk-IO work and main-thread posts run at once on the calling thread, and every thread
        // counts as the main one. This way Room queries and LiveData updates finish before the
        // next assertion.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    @After
    public void resetSingletons() throws Exception {
        // The database is closed before its instance field is nulled. After the reset, getInstance
        // would build a new manager and leave the old one open.
        DBManager.getInstance(app).close();
        for (String[] field : new String[][]{
                {"com.teltavo.speedometer.managers.AppPreferences", "instance"},
                {"com.teltavo.speedometer.helper.SharedPreferenceHelper", "sharedPreferenceHelper"},
                {"com.teltavo.speedometer.helper.HistoryManager", "historyManager"},
                {"com.teltavo.speedometer.managers.AdManager", "instance"},
                {"com.teltavo.speedometer.purchase.PurchaseManager", "instance"},
                {"com.teltavo.speedometer.database.DBManager", "instance"},
                {"com.google.firebase.FirebaseApp", "instance"},
                {"com.google.ads.consent.ConsentInformation", "instance"},
                {"android.arch.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance"}}) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            // A static field is set with a null target. A missing class or field throws and fails
            // the test in teardown.
            f.set(null, null);
        }
        // Null restores the default executor, so later tests do not inherit the inline one.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    protected SharedPreferences prefs() {
        return AppPreferences.getInstance().preferences;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix 1 s after the last one at the given latitude (longitude 0) and speed in m/s. */
    protected void fix(double latitude, float speed) {
        // Advancing the looper clock by one second first puts each fix one second after the last.
        // The dashboard tests rely on this for durations and for distance over time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setSpeed(speed);
        location.setAccuracy(1);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix goes to the shadow location manager's listeners, and the idle that follows runs
        // whatever they posted to the main looper.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class name of the activity the given one started last, or null. */
    protected static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the most recent started intent, so checks after separate
        // clicks each see their own start. An intent with no component, such as a view intent,
        // gives null.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
