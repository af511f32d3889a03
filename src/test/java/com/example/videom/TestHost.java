package com.example.videom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.videom.utils.PoJo;
import com.example.videom.utils.Utils;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

/**
 * For the tests: a media folder of pictures and a song, and the way through the gallery.
 */
class TestHost {

    /** A folder of pictures pic1.jpg.. and song.mp3 (10 s), listed by the media store. */
    static FolderMediaStore mediaFolder(int pictures) throws Exception {
        if (PoJo.getSelectedimages() != null) {
            PoJo.getSelectedimages().clear();
        }
        File folder = Files.createTempDirectory("media").toFile();
        for (int i = 1; i <= pictures; i++) {
            Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF000000 | (i * 0x3F2A11));
            Utils.savebitmap(bitmap, new File(folder, "pic" + i + ".jpg"), 90);
        }
        song(new File(folder, "song.mp3"), 10);
        return FolderMediaStore.register(folder);
    }

    static void song(File file, int seconds) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                file.getPath()).redirectErrorStream(true).start();
        ffmpeg.getOutputStream().close();
        assertTrue(ffmpeg.waitFor() == 0);
    }

    /** Taps the cell's picture in the gallery grid (the adapter gives its views the position as id). */
    static void tap(GridView grid, int position) {
        ((ViewGroup) grid.getChildAt(position)).getChildAt(0).performClick();
        idle();
    }

    /** From the start: picks the first pictures, continues and opens SelectedImages. */
    static SelectedImages selectedImages(int count) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        selectedImages(main, count);
        return open(main, shadowOf(main).getNextStartedActivity(), SelectedImages.class);
    }

    static void selectedImages(MainActivity main, int count) {
        GridView grid = main.findViewById(com.selnetro.R.id.gridView1);
        for (int i = 0; i < count; i++) {
            tap(grid, i);
        }
        continueButton(main).performClick();
    }

    /** button1, which init() renumbers to id 1, an id that the grid's cells take too. */
    static View continueButton(MainActivity main) {
        ViewGroup column = (ViewGroup) main.findViewById(com.selnetro.R.id.gridView1).getParent();
        return column.getChildAt(column.getChildCount() - 1);
    }

    static <T extends Activity> T open(Activity from, Intent intent, Class<T> type) {
        assertTrue(intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
