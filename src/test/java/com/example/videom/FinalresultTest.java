/*
 * Tests the result screen that follows video making: its thumbnail, the play buttons, sharing, and
 * the back key. result() fakes the earlier steps: a media folder with three pictures, a
 * SelectedImages screen with three chosen, and the video path stored under "path" in the
 * "Path_of_vedio" preferences, which the result screen reads. The media store is kept in a field
 * so that the insert made by sharing can be checked.
 */
package com.example.videom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.example.videom.utils.PoJo;
import com.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(AppTestRunner.class)
public class FinalresultTest {

    /**
     * Set by result() at the start of each test; its inserted list records what the share action
     * adds to the media store.
     */
    private FolderMediaStore mediaStore;

    /** The result screen after three pictures were chosen and a video saved at the path. */
    private Finalresult result(String path) throws Exception {
        mediaStore = TestHost.mediaFolder(3);
        SelectedImages screen = TestHost.selectedImages(3);
        // commit() writes synchronously, so the path is stored before the result screen opens and
        // reads it.
        screen.getSharedPreferences("Path_of_vedio", Context.MODE_PRIVATE).edit().putString("path", path).commit();
        return TestHost.open(screen, new Intent(screen, Finalresult.class), Finalresult.class);
    }

    @Test
    public void playsAndSharesTheVideo() throws Exception {
        String video = new File(Environment.getExternalStorageDirectory(), "vedioMaker/vedio1.mp4").getPath();
        Finalresult screen = result(video);
        ImageView thumbnail = screen.findViewById(R.id.firstImage_);
        // Polls at most 100 times with 100 ms sleeps, about 10 s, idling the looper each time so
        // that a posted thumbnail can reach the view.
        for (int i = 0; i < 100 && !(thumbnail.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            TestHost.idle();
        }
        // The thumbnail bitmap must be 160 pixels wide.
        assertEquals(160, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // play button must fall back to a toast and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TestHost.click(screen, R.id.play);
        assertEquals("Player is not supported please install mx player", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Turned off again so that the started intents from the clicks below are recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // The thumbnail, play and playclick buttons must each start the same ACTION_VIEW intent,
        // with type video/mp4 and the video's path as data.
        for (int button : new int[] { R.id.firstImage_, R.id.play, R.id.playclick }) {
            TestHost.click(screen, button);
            Intent player = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, player.getAction());
            assertEquals("video/mp4", player.getType());
            assertEquals(Uri.parse(video), player.getData());
        }

        TestHost.click(screen, R.id.vediov);
        // Sharing must first register the video with the media store, giving its path and MIME
        // type.
        ContentValues registered = mediaStore.inserted.get(0);
        assertEquals(video, registered.getAsString(MediaStore.Video.Media.DATA));
        assertEquals("video/mp4", registered.getAsString(MediaStore.Video.Media.MIME_TYPE));
        // The started activity is a chooser that carries the send intent in EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The folder store's insert returns id 1000 plus the insert count, so the first insert
        // gets 1001, and the share must send that URI.
        assertEquals(Uri.parse("content://media/external/video/media/1001"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareWithoutVideoAsksForOne() throws Exception {
        // An empty path stands for a screen with no video, so sharing must only show a toast and
        // insert nothing.
        Finalresult screen = result("");
        TestHost.click(screen, R.id.vediov);
        assertEquals("Select vedio first", ShadowToast.getTextOfLatestToast());
        assertTrue(mediaStore.inserted.isEmpty());
    }

    @Test
    public void backGoesToTheStartWithAnAd() throws Exception {
        Finalresult screen = result("");
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Back must go to MainActivity, clear the selected pictures, show a toast, and finish this
        // screen.
        assertTrue(PoJo.getSelectedimages().isEmpty());
        assertEquals("StartApp ad", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
