/*
 * Runs the app end to end under Robolectric. Before the first screen it grants permissions,
 * creates the image library's provider and points two preference URLs at the server. It then opens
 * SplashScreenActivity and keeps building whichever activity was started last until no new one
 * appears before the deadline. The screen it settles on is described twice, as the visible texts
 * printed by printTexts() and as a 1080×1920 image drawn from its decor view. The server is
 * stopped in the finally block whether or not any step throws.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tech.nletmulti.activity.SplashScreenActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.SchoolServer;

/**
 * The README's start command: starts the school-server stand-in, points the app's settings at it,
 * opens the launcher activity and lets the app route itself, then prints the screen it reached
 * with its texts and writes target/screen.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        SchoolServer server = SchoolServer.start(0);
        try {
            // Android creates the manifest's providers before the app starts; Robolectric leaves that to the test.
            Robolectric.buildContentProvider(PicassoProvider.class).create();
            // The storage permission the splash screen asks for, as a user grants it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            // Mode 0 is MODE_PRIVATE; both URLs point at the local server, so requests made
            // through them go there.
            RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS_NAME", 0).edit()
                    .putString("directoryUrl", server.baseUrl())
                    .putString("holidayUrl", server.baseUrl())
                    .commit();
            Activity current = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // The deadline starts eight seconds out and moves to four seconds after each new
            // activity, so the loop ends once the app stays on one screen that long.
            long end = System.currentTimeMillis() + 8000;
            while (System.currentTimeMillis() < end) {
                // Idling 100 ms of looper time runs posted and delayed main-thread work, and the
                // real 50 ms sleep gives other threads time to post their results.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Intents with no component name no activity class to build, so they are skipped.
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // The started intent is passed to the new activity so it sees the same extras.
                    current = Robolectric.buildActivity(type, next).setup().get();
                    end = System.currentTimeMillis() + 4000;
                }
            }
            View root = current.getWindow().getDecorView();
            System.out.println("Screen: " + current.getClass().getName());
            printTexts(root);
            // Measured and laid out at exactly the bitmap's size, so the drawing fills the whole
            // image.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the target directory must already
            // exist there or the write throws.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality argument has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote target/screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first and prints each non-empty text; an invisible or gone view ends
     * the walk for its whole subtree, so only what is shown gets listed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
