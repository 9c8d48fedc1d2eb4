/*
 * Renders the launcher screen and then the main screen inside Robolectric with native graphics, so
 * text and bitmaps come from real drawing. The qualifiers fix the screen size and density, so the
 * printed texts and the PNG sizes stay the same from run to run.
 */
package com.example.gymapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its host does, at the launcher activity, presses its button and shows the
 * day plan: prints each screen's visible texts and saves a screenshot of each under target/.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        show(intro, "intro");
        intro.findViewById(R.id.btnIntro).performClick();
        // Passing the intent that the button started gives MainActivity the same extras it gets on
        // a device; setup() takes it through create, start and resume.
        show(Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get(), "main");
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        print(root);
        // The decor view must already be laid out, because createBitmap throws on a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // isShown is false when this view or any of its ancestors is not visible, so hidden
        // subtrees are skipped; the rest is walked depth first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
