/*
 * Makes a real video once for each of the three animation styles: it picks a song, starts making
 * the video, waits for the result screen, and then probes the files with the external ffprobe
 * tool, which must be on the PATH. The frames written to Maker_images and the video saved in
 * vedioMaker are checked for codec, size and duration.
 */
package com.example.videom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(AppTestRunner.class)
public class MakeVideoTest {

    /** ffprobe's answer for the file's stream (v:0, a:0): codec,width,height,its duration, then the file's. */
    private static String probe(File file, String stream) throws Exception {
        // Selects one stream and asks for its codec, width, height and duration plus the
        // container's duration; csv=p=0 drops the section names, and s=, separates the fields with
        // commas.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", stream,
                "-show_entries", "stream=codec_name,width,height,duration:format=duration", "-of", "csv=p=0:s=,", file.getPath())
                .redirectErrorStream(true).start();
        // The output lines are joined with commas, so the container's duration is the last field;
        // for example, "h264,640,480,15.000000" followed by ",15.040000".
        String answer = new String(ffprobe.getInputStream().readAllBytes()).trim().replace('\n', ',');
        // The exit code must be 0; the answer, which includes stderr because the streams are
        // merged, serves as the failure message.
        assertEquals(answer, 0, ffprobe.waitFor());
        return answer;
    }

    private static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        // Polls at most 1200 times at 100 ms, about two minutes; peek leaves the intent in place
        // so that getNextStartedActivity can return it.
        for (int i = 0; i < 1200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            TestHost.idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachStyleMakesAVideo() throws Exception {
        // A system tone of 2 s, listed after the 10 s song.
        TestHost.song(new File(TestHost.mediaFolder(3).folder, "tone.mp3"), 2);
        MainActivity main = (MainActivity) AppStart.launch();
        TestHost.selectedImages(main, 3);
        Intent selected = shadowOf(main).peekNextStartedActivity();
        int[] styles = { R.id.animation_one, R.id.animation_two, R.id.zoomin_animation };
        // Expected prefixes of the video probe: the first style makes 400x400 H.264, the other two
        // 640x480.
        String[] sizes = { "h264,400,400", "h264,640,480", "h264,640,480" };
        for (int style = 0; style < styles.length; style++) {
            // Each style reopens SelectedImages from the same intent, so no style inherits screen
            // state from the one before.
            SelectedImages screen = TestHost.open(main, selected, SelectedImages.class);
            if (style == 0) {
                // A tone first, then the phone's song, which the video takes.
                TestHost.click(screen, R.id.songs);
                TestHost.click(screen, R.id.fromapp);
                // The folder store ignores "internal" and numbers the .mp3 files by name, so id 2
                // is tone.mp3, which sorts after song.mp3.
                shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                        new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/internal/audio/media/2")));
            }
            TestHost.click(screen, R.id.songs);
            TestHost.click(screen, R.id.fromphone);
            // Id 1 is song.mp3, the 10 s song that the video must use.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/audio/media/1")));
            // Clears earlier started activities so that waitForNextScreen sees only the result
            // screen.
            shadowOf(screen).clearNextStartedActivities();
            TestHost.click(screen, R.id.makevedio);
            // Make-video must open the style pane before a style is clicked.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.relativeLayout_1).getVisibility());
            TestHost.click(screen, styles[style]);
            Dialog progress = ShadowDialog.getLatestDialog();
            // Choosing a style must show the BlackBoxDialog progress dialog.
            assertTrue(progress instanceof BlackBoxDialog && progress.isShowing());

            Intent result = waitForNextScreen(screen);
            assertEquals(Finalresult.class.getName(), result.getComponent().getClassName());
            // The dialog must be dismissed by the time the result screen starts.
            assertFalse(progress.isShowing());
            for (int i = 0; i < 3; i++) {
                // Each of the three frames, IMG0 to IMG2, must begin "mjpeg,400,400", the first 13
                // characters of its probe.
                assertEquals("mjpeg,400,400", probe(new File(Environment.getExternalStorageDirectory(), "Maker_images/IMG" + i + ".jpg"), "v:0").substring(0, 13));
            }
            String path = screen.getSharedPreferences("Path_of_vedio", Context.MODE_PRIVATE).getString("path", "");
            File video = new File(path);
            // The video must be saved directly in vedioMaker under external storage.
            assertEquals(new File(Environment.getExternalStorageDirectory(), "vedioMaker"), video.getParentFile());
            String answer = probe(video, "v:0");
            assertTrue(answer, answer.startsWith(sizes[style]));
            // 5 s for each of the three pictures (zoom: 125 frames at 25 fps), and the 10 s song.
            assertEquals(15.0, Double.parseDouble(answer.substring(answer.lastIndexOf(',') + 1)), 0.2);
            String sound = probe(video, "a:0");
            // Field 1 of the audio probe is taken as the stream's duration; it must match the
            // song's 10 s within 0.2, not the tone's 2 s.
            assertEquals(sound, 10.0, Double.parseDouble(sound.split(",")[1]), 0.2);
        }
    }
}
