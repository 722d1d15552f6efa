/*
 * Builds and resumes the activity, runs the work already queued on the main looper, then prints
 * the title, the time text, each button and whether the banner shows. It reads the decor view only
 * after that, because the ad load that ahp posts runs only when the looper idles.
 */
package com.rallavio.fastalarm;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app on Robolectric, its host here, prints its screen and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs only the tasks already due on the main looper, such as the load that ahp posts;
        // delayed tasks stay queued.
        shadowOf(getMainLooper()).idle();
        System.out.println("title: " + activity.getTitle());
        System.out.println("time: " + ((TextView) activity.findViewById(R.id.mInfoTextView)).getText());
        print(activity.findViewById(android.R.id.content));
        // getChildAt(0) returns null when the container is still empty, which the null check below
        // covers.
        View banner = ((ViewGroup) activity.findViewById(R.id.nrkl2)).getChildAt(0);
        System.out.println("banner visible: " + (banner != null && banner.isShown()));
        View root = activity.getWindow().getDecorView();
        // The decor view has its size from the layout done in setup; a zero width or height would
        // make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The relative path resolves against the working directory, so the target directory must
        // already exist or the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first and prints only buttons. A Button is not a ViewGroup, so it is
     * never descended into, and other leaf views print nothing.
     */
    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("button " + ((Button) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
