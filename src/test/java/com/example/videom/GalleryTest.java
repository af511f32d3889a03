/*
 * Tests the picture grid of MainActivity. Tapping a cell selects or deselects its picture; a
 * selection plays a 1000 ms animation and then adds a thumbnail to the horizontal strip, and the
 * continue button only moves on once three pictures are chosen. A second test checks the storage
 * permission request and both of its answers. Pictures come from TestHost.mediaFolder, so the
 * grid's count equals the number of pictures made there.
 */
package com.example.videom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.videom.utils.PoJo;
import com.selnetro.R;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class GalleryTest {

    /**
     * The tick is the cell's second child (index 1), so this depends on the child order of the
     * cell layout.
     */
    private static ImageView tick(GridView grid, int position) {
        return (ImageView) ((ViewGroup) grid.getChildAt(position)).getChildAt(1);
    }

    /**
     * Returns the resource id the background drawable was created from, so selection states can be
     * compared as drawable ids.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void selectsDeselectsAndContinues() throws Exception {
        File folder = TestHost.mediaFolder(4).folder;
        MainActivity main = (MainActivity) AppStart.launch();
        GridView grid = main.findViewById(R.id.gridView1);
        LinearLayout strip = main.findViewById(R.id.inhorizontalscrollview);
        View button = TestHost.continueButton(main);
        assertEquals(4, grid.getCount());
        assertTrue(main.findViewById(R.id.startAppBanner) instanceof Banner);

        // Chosen and taken back before its thumbnail arrives: no thumbnail comes.
        View last = ((ViewGroup) grid.getChildAt(3)).getChildAt(0);
        last.performClick();
        last.performClick();
        // One second covers the animation delay; an empty strip proves that the add which was
        // pending when the picture was deselected was dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, strip.getChildCount());

        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        // Selecting shows the animated image for 1000 ms, and the strip stays empty until the
        // looper has passed that time.
        assertEquals(View.VISIBLE, MainActivity.Animation_imageview.getVisibility());
        assertEquals(1000, MainActivity.Animation_imageview.getAnimation().getDuration());
        assertEquals(0, strip.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, strip.getChildCount());
        // Choosing a second picture must give its tick the selected background and add a second
        // thumbnail to the strip.
        TestHost.tap(grid, 1);
        assertEquals(R.drawable.selected_right_back, background(tick(grid, 1)));
        assertEquals(2, strip.getChildCount());
        // Strip thumbnails are laid out 100 pixels wide.
        assertEquals(100, strip.getChildAt(0).getLayoutParams().width);
        // With two pictures chosen, the button shows the done drawable, yet going on still needs
        // three (see the toast below).
        assertEquals(R.drawable.done, background(button));

        // Tapping the first cell again deselects it; the remaining choice is pic2.jpg, the picture
        // at position 1.
        TestHost.tap(grid, 0);
        assertEquals(1, strip.getChildCount());
        assertEquals(Arrays.asList(new File(folder, "pic2.jpg").getPath()), PoJo.getSelectedimages());
        TestHost.tap(grid, 2);
        // Two chosen pictures are too few, so the button must only show a toast and start no
        // activity.
        button.performClick();
        assertEquals("Select more than two images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        TestHost.tap(grid, 3);
        assertEquals(3, strip.getChildCount());
        // A deselected cell's tick goes back to the fulltransparent background.
        assertEquals(R.drawable.fulltransparent, background(tick(grid, 0)));
        button.performClick();
        assertEquals(3, PoJo.getSelectedimages().size());
        // Opens the started intent and requires that it leads to SelectedImages.
        TestHost.open(main, shadowOf(main).getNextStartedActivity(), SelectedImages.class);
    }

    @Test
    public void asksForStorageAndClosesWhenDenied() throws Exception {
        TestHost.mediaFolder(4);
        String[] read = { Manifest.permission.READ_EXTERNAL_STORAGE };
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On start, the screen must request the storage permission with request code
        // PERMISSION_STORAGE.
        assertEquals(MainActivity.PERMISSION_STORAGE, shadowOf(granted).getLastRequestedPermission().requestCode);
        // A granted answer fills the grid from the media store and keeps the screen open.
        granted.onRequestPermissionsResult(MainActivity.PERMISSION_STORAGE, read, new int[] { PackageManager.PERMISSION_GRANTED });
        assertEquals(4, ((GridView) granted.findViewById(R.id.gridView1)).getCount());
        assertFalse(granted.isFinishing());

        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A denied answer must finish the screen.
        denied.onRequestPermissionsResult(MainActivity.PERMISSION_STORAGE, read, new int[] { PackageManager.PERMISSION_DENIED });
        assertTrue(denied.isFinishing());
    }
}
