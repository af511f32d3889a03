/*
 * Tests the SelectedImages screen: reordering its DNDGridView by drag and drop, taking a song from
 * the phone or a tone from the system picker, and the back key. Each test first makes a media
 * folder and opens the screen with three chosen pictures through TestHost; the make-video button
 * stays disabled until a song or tone is chosen.
 */
package com.example.videom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.videom.utils.PoJo;
import com.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import sun.bob.dndgridview.DNDGridView;

@RunWith(AppTestRunner.class)
public class SelectedImagesTest {

    /**
     * Builds the event at the cell's centre, in grid coordinates because the cell's left and top
     * are relative to the grid, so that pointToPosition maps it back to that cell; the event is
     * recycled after dispatch.
     */
    private static void touch(View grid, int action, View cell) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Reads a cell's label, which numbers grid positions from 1.
     */
    private static String label(DNDGridView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.id_textview)).getText().toString();
    }

    @Test
    public void dragOneCellOntoAnotherSwapsThem() throws Exception {
        TestHost.mediaFolder(3);
        SelectedImages screen = TestHost.selectedImages(3);
        DNDGridView grid = screen.findViewById(R.id.selected_gridView);
        // A copy is taken before the drag, because the swap changes the chosen list in place.
        ArrayList<String> chosen = new ArrayList<String>(PoJo.getSelectedimages());
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(label(grid, 0), label(grid, 1), label(grid, 2)));

        touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(0));
        // One second of looper time passes the long-press timeout, so the cell's long-click
        // listener starts the drag from position 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // While a drag is in progress, DNDGridView swallows moves and returns true, so this move
        // changes nothing.
        touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(2));
        // Releasing over the third cell gives dropTo 2 with from 0, so the adapter swaps positions
        // 0 and 2.
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(2));
        TestHost.idle();

        // The swap acts on the list the adapter was given, and PoJo's list shows it: third,
        // second, first, with the middle picture unmoved.
        assertEquals(Arrays.asList(chosen.get(2), chosen.get(1), chosen.get(0)), PoJo.getSelectedimages());
        assertEquals(chosen.get(2), grid.getItemAtPosition(0));
        // Labels follow positions rather than pictures, so cell 0 still reads "1" while it holds
        // the third picture.
        assertEquals("1", label(grid, 0));
    }

    @Test
    public void songFromThePhoneIsCopied() throws Exception {
        File folder = TestHost.mediaFolder(3).folder;
        SelectedImages screen = TestHost.selectedImages(3);
        // Make-video must stay disabled until a song is chosen.
        assertFalse(screen.findViewById(R.id.makevedio).isEnabled());
        TestHost.click(screen, R.id.songs);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listlayoutanimation).getVisibility());
        // The song's folder is there already, from an earlier song.
        new File(Environment.getExternalStorageDirectory(), "Audio_song").mkdirs();
        TestHost.click(screen, R.id.fromphone);

        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The chooser wraps a content request for type audio/mpeg.
        assertEquals("audio/mpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The system picker hands a media document.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/audio%3A1");
        // Uri2path.getPath splits the document id "audio:1" and queries the external audio table
        // with _id=1, and the folder store answers with song.mp3.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        File copy = new File(Environment.getExternalStorageDirectory(), "Audio_song/11.mp3");
        // The copy under Audio_song must be byte for byte the same as song.mp3, even though its
        // folder already existed.
        assertArrayEquals(Files.readAllBytes(new File(folder, "song.mp3").toPath()), Files.readAllBytes(copy.toPath()));
        // A copied song enables make-video.
        assertTrue(screen.findViewById(R.id.makevedio).isEnabled());
    }

    @Test
    public void toneFromTheAppOrNone() throws Exception {
        TestHost.mediaFolder(3);
        SelectedImages screen = TestHost.selectedImages(3);
        TestHost.click(screen, R.id.songs);
        TestHost.click(screen, R.id.fromapp);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());

        // A cancelled picker must show a toast and leave make-video disabled.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Choose song First", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.makevedio).isEnabled());

        Uri tone = Uri.parse("content://media/internal/audio/media/1");
        // A picked tone in RESULT_OK enables make-video.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertTrue(screen.findViewById(R.id.makevedio).isEnabled());
    }

    @Test
    public void backClosesThePaneThenLeaves() throws Exception {
        TestHost.mediaFolder(3);
        SelectedImages screen = TestHost.selectedImages(3);
        TestHost.click(screen, R.id.songs);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only hides the song pane and keeps the screen open.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(View.GONE, screen.findViewById(R.id.listlayoutanimation).getVisibility());
        assertFalse(screen.isFinishing());

        // The second back must clear the selected pictures and finish the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(PoJo.getSelectedimages().isEmpty());
        assertTrue(screen.isFinishing());
    }
}
