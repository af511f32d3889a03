/*
 * Launches the launcher activity from the app's manifest under Robolectric and prints the visible
 * view tree of its first screen to standard output. The folder-backed media store is registered
 * before the launch, because the screen reads it as it starts. launch() is shared with other
 * tests, which cast its result to the screen they expect.
 */
package com.example.videom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.videom.utils.SampleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The app's start in its host, Robolectric (see the README): the manifest's launcher activity,
 * storage permission granted, the media store listing the pictures of the folder given as
 * -Dpictures; prints what the first screen shows.
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // When no -Dpictures property is given, the working directory "." is listed.
        FolderMediaStore.register(new File(System.getProperty("pictures", ".")));
        Activity activity = launch();
        System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the activity is built, so that its start
        // finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's class is loaded by name from the launch intent; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Drains the work that was posted during the start, so that the returned screen is filled
        // in.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids whose top byte is 0x7f, the range of app resources, are turned into
        // names; for example, 0x7f0a0012 >>> 24 gives 0x7f. View.NO_ID (-1) and framework ids
        // print no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String line = indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id);
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        // An adapter view prints its adapter's items rather than its child views, so every item
        // gets a line, numbered from 1, including items not on screen; a SampleModel prints its
        // picture path.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                System.out.println(indent + "  cell " + (i + 1) + ": " + (item instanceof SampleModel ? ((SampleModel) item).getName() : item));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
