/*
 * Runs the app end to end under Robolectric with native graphics. It points the update URL at a
 * local AppService, launches the splash through Phone and follows the activity it starts. It waits
 * until no visible progress bar remains, then prints each screen's visible texts and saves it as a
 * PNG under target/screens. The Activity overload of show prints and draws; the View overload
 * walks the view tree.
 */
package com.jalvitia.vratkathae;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import appservice.AppService;

/**
 * The README's start: launches the app as a phone would against the stand-in service, and prints
 * and saves (target/screens) each screen that it reaches. The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        AppService service = new AppService();
        // Set before launch so the app's request goes to the local service.
        Utils.updateAndMoreAppAPI = service.url();
        show(Phone.launch());
        Intent next = Phone.next();
        // Builds the activity named by the intent's component and passes the intent along, so its
        // extras reach the screen.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Polls at most 100 times. Each pass advances the main looper by 100 ms and sleeps 50 ms
        // of real time so background loads can deliver, and the loop stops once no visible
        // ProgressBar is left.
        for (int i = 0; i < 100 && show(screen.getWindow().getDecorView(), false); i++) { // until the logos are in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        show(screen);
        service.stop();
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        show(root, true);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    /** Prints the texts that the view shows, when asked; answers whether a progress bar still shows. */
    private static boolean show(View view, boolean print) {
        // A hidden or gone view and all of its children are neither printed nor counted as
        // loading.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        boolean loading = view instanceof ProgressBar;
        if (print && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // |= keeps true once any child reports loading, while every child is still visited
                // so printing covers the whole tree.
                loading |= show(((ViewGroup) view).getChildAt(i), print);
            }
        }
        return loading;
    }
}
