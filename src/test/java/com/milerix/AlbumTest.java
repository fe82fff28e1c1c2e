/*
 * Drives the album screens under Robolectric against real files: setUp writes two JPEGs into
 * WiFiUFO/UFO_Photo and one MP4 into WiFiUFO/UFO_Video, points ShadowGxSelectUFOActivity's SD card
 * property at a fresh temp folder, and registers the Wi-Fi handler with the drone's gateway and
 * name. Tests enter the album through AlbumSelectActivity via chooseAlbum, which clicks a button,
 * checks that the chooser finished and returns the intent it started. grid and openRecordings then
 * build the next screen from that intent. Glide thumbnails, the recordings list and downloads are
 * awaited by sleeping and idling the main looper in bounded loops. tearDown undoes the static
 * state each test leaves behind.
 */
package com.milerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.guanxu.technology.ls_drone.R;
import com.telnotra.WiFiDeviceRecognition;
import com.util.PhotographSettingPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/** The album (photo/video grids, picture view), the drone's SD recordings and the photograph popup. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * The folders the album screens read; setUp makes and fills them, so every test starts with
     * two photos and one video.
     */
    private File photoDir;
    private File videoDir;
    private File sdCard;

    @Before
    public void setUp() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        photoDir = new File(root, "WiFiUFO/UFO_Photo");
        videoDir = new File(root, "WiFiUFO/UFO_Video");
        photoDir.mkdirs();
        videoDir.mkdirs();
        // A blank 64x48 RGB image gives real JPEG files that Glide and the picture view can
        // decode; the video is only ever counted, so 16 zero bytes are enough.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", new File(photoDir, "p1.jpg"));
        ImageIO.write(image, "jpg", new File(photoDir, "p2.jpg"));
        Files.write(new File(videoDir, "v1.mp4").toPath(), new byte[16]);
        // Each test gets its own empty temp folder as the drone's SD card, so recordings written
        // by one test never show up in another; tests that need recordings write them here before
        // opening the list.
        sdCard = Files.createTempDirectory("sdcard").toFile();
        // The property must be set before any recordings screen opens, because the card folder is
        // taken from it; tearDown clears it.
        System.setProperty(ShadowGxSelectUFOActivity.SD_CARD_DIR_PROPERTY, sdCard.getPath());
        // The LS drone's Wi-Fi: gateway 172.16.10.1 and an "ls" name give device type 3.
        WiFiDeviceRecognition.getWiFiHandler(RuntimeEnvironment.getApplication(), "172.16.10.1", "LS-UFO");
    }

    @After
    public void tearDown() {
        // Static state outlives each test: the Wi-Fi connection, the shadow's state and
        // gxSelectUFOActivity's static playback fields (set by recordingPlaysOnTheFlightScreen)
        // are all reset here.
        WiFiDeviceRecognition.disconnect();
        System.clearProperty(ShadowGxSelectUFOActivity.SD_CARD_DIR_PROPERTY);
        ShadowGxSelectUFOActivity.reset();
        gxSelectUFOActivity.isRemotePlayBack = 0;
        gxSelectUFOActivity.playRecFile = null;
    }

    // ---- album ----

    private Intent chooseAlbum(int buttonId) {
        // A fresh chooser is built on every call, and it must finish itself after the click; the
        // result is the intent the click started, or null if it started none.
        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class).setup().get();
        album.findViewById(buttonId).performClick();
        assertTrue(album.isFinishing());
        return shadowOf(album).getNextStartedActivity();
    }

    /**
     * setup() runs create, start and resume, so the grid has already listed its folder when it
     * returns; every call builds a new grid, which is how a deleted file can be seen to vanish.
     */
    private MediaAlbumGridViewActivity grid(Intent intent) {
        return Robolectric.buildActivity(MediaAlbumGridViewActivity.class, intent).setup().get();
    }

    @Test
    public void photoAndVideoButtonsOpenTheirFolders() {
        Intent photos = chooseAlbum(R.id.lw_list_photo);
        assertEquals(MediaAlbumGridViewActivity.class.getName(), photos.getComponent().getClassName());
        // The folder is passed with a trailing slash, e.g. <external storage>/WiFiUFO/UFO_Photo/.
        assertEquals(photoDir.getPath() + "/", photos.getStringExtra("FILE_PATH_FLAG"));
        assertEquals(2, grid(photos).adapter.getCount());

        Intent videos = chooseAlbum(R.id.lw_list_media);
        assertEquals(1, grid(videos).adapter.getCount());
        // A second grid is built from the same intent after the only video is deleted, so the
        // count follows the folder at launch: 1, then 0.
        new File(videoDir, "v1.mp4").delete();
        assertEquals(0, grid(videos).adapter.getCount());
    }

    /** The grid's picture once Glide has cross-faded it in over the placeholder. */
    private static Drawable shown(ImageView view) {
        // Glide may set a TransitionDrawable whose layer 1 is the loaded image and layer 0 the
        // placeholder; any other drawable is returned as it is.
        Drawable d = view.getDrawable();
        return d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
    }

    @Test
    public void photoGridShowsThumbnailsOfItsFiles() throws Exception {
        MediaAlbumGridViewActivity grid = grid(chooseAlbum(R.id.lw_list_photo));
        GridView gridView = grid.findViewById(R.id.mGridView);
        // One thumbnail for each JPEG written in setUp; passing a null convertView makes the
        // adapter build a fresh row every time.
        for (int i = 0; i < 2; i++) {
            ImageView thumb = grid.adapter.getView(i, null, gridView).findViewById(R.id.mIV_gridview);
            // Glide decodes off the main thread and posts the result back, so this loop sleeps and
            // idles the main looper up to 300 times (about 3 s) until the thumbnail becomes a
            // GlideBitmapDrawable.
            for (int wait = 0; wait < 300 && !(shown(thumb) instanceof GlideBitmapDrawable); wait++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(shown(thumb) instanceof GlideBitmapDrawable);
        }
    }

    @Test
    public void otherKeysKeepTheAlbumChoiceOpen() {
        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class).setup().get();
        // onKeyDown is called directly with volume up, so no key dispatch or window focus is
        // involved; the chooser must not finish on this key.
        album.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(album.isFinishing());
    }

    @Test
    public void photoOpensInThePictureView() {
        MediaAlbumGridViewActivity grid = grid(chooseAlbum(R.id.lw_list_photo));
        GridView gridView = grid.findViewById(R.id.mGridView);
        // The item listener is given a null view and is still expected to open the photo, so it
        // works from position 0 alone.
        gridView.performItemClick(null, 0, 0);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), open.getComponent().getClassName());

        PictureViewActivity view = Robolectric.buildActivity(PictureViewActivity.class, open).setup().get();
        // A drawable on picture_view shows that the picture view loaded an image during setup.
        assertNotNull(((ImageView) view.findViewById(R.id.picture_view)).getDrawable());
    }

    @Test
    public void deletesTheSelectedPhoto() {
        MediaAlbumGridViewActivity grid = grid(chooseAlbum(R.id.lw_list_photo));
        GridView gridView = grid.findViewById(R.id.mGridView);
        // Selection mode comes first; without it an item click opens the picture view, as
        // photoOpensInThePictureView shows, instead of selecting the photo.
        grid.findViewById(R.id.ablum_select).performClick();
        // The path is read before deleting, since afterwards index 0 holds the photo that remains.
        String path = grid.mediaItems.get(0).getPath();
        gridView.performItemClick(grid.adapter.getView(0, null, gridView), 0, 0);
        grid.findViewById(R.id.ablum_discard).performClick();

        assertFalse(new File(path).exists());
        // Two photos minus the one selected leaves one.
        assertEquals(1, grid.adapter.getCount());
    }

    // ---- the drone's SD recordings ----

    private RemoteVideoListActivity openRecordings() throws Exception {
        // The recordings button starts RemoteVideoListActivity; its adapter stays null until the
        // list arrives, so the loop waits up to 3000 rounds of 10 ms.
        Intent intent = chooseAlbum(R.id.lw_list_media_anyka);
        RemoteVideoListActivity list = Robolectric.buildActivity(RemoteVideoListActivity.class, intent).setup().get();
        for (int i = 0; i < 3000 && list.adapter == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return list;
    }

    @Test
    public void recordingsListDownloadAndDelete() throws Exception {
        // Two recordings of 3 bytes and 1 byte, so the size of the download can be checked
        // exactly.
        Files.write(new File(sdCard, "rec_0001").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(sdCard, "rec_0002").toPath(), new byte[] {4});
        RemoteVideoListActivity list = openRecordings();
        ListView listView = list.findViewById(R.id.video_list);
        assertEquals(2, listView.getAdapter().getCount());

        // Row 0 is rec_0001; the only sign that the download has finished is the toast, so the
        // loop waits until a toast appears.
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.download).performClick();
        for (int i = 0; i < 3000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Download completed！", ShadowToast.getTextOfLatestToast());
        // The download lands in UFO_Video_SD with .h264 appended, and its 3 bytes match the file
        // on the card.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "WiFiUFO/UFO_Video_SD/rec_0001.h264");
        assertEquals(3, downloaded.length());

        listView.getAdapter().getView(1, null, listView).findViewById(R.id.delete).performClick();
        // Delete asks for confirmation first; the neutral button confirms it here, and idling the
        // looper lets the list drop to one row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(sdCard, "rec_0002").exists());
        assertEquals(1, listView.getAdapter().getCount());
    }

    @Test
    public void emptyCardShowsTheNotice() throws Exception {
        // No files are written, so the card folder is empty: the list has zero rows and the
        // mnotice view is shown.
        RemoteVideoListActivity list = openRecordings();
        assertEquals(0, list.adapter.getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.mnotice).getVisibility());
    }

    @Test
    public void recordingPlaysOnTheFlightScreen() throws Exception {
        Files.write(new File(sdCard, "rec_0001").toPath(), new byte[] {1});
        RemoteVideoListActivity list = openRecordings();
        ListView listView = list.findViewById(R.id.video_list);
        // Clicking a recording starts the flight screen and passes the file through the static
        // fields playRecFile and isRemotePlayBack, which tearDown resets.
        listView.performItemClick(null, 0, 0);

        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(gxSelectUFOActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("rec_0001", gxSelectUFOActivity.playRecFile);
        assertEquals(1, gxSelectUFOActivity.isRemotePlayBack);
    }

    @Test
    public void scanBroadcastAsksTheScannerForTheFile() throws Exception {
        RemoteVideoListActivity list = openRecordings();
        File saved = new File(videoDir, "v1.mp4");
        list.sendScanBroadcast(list, saved.getPath());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked, since others may have been sent while the list was
        // opening.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    // ---- photograph setting popup ----

    @Test
    public void burstCountOfThree() {
        AlbumSelectActivity activity = Robolectric.buildActivity(AlbumSelectActivity.class).setup().get();
        // The popup is built on any activity with width 600, height 400 and a true flag; only its
        // content view is used, and the popup is never shown.
        PhotographSettingPopupWindow popup = new PhotographSettingPopupWindow(activity, 600, 400, true);
        View content = popup.getContentView();
        content.findViewById(R.id.multiple_photograph_setting).performClick();
        ListView counts = content.findViewById(R.id.photograph_count_list);
        // Row 1 of the count list stands for a burst of three; the row view handles the click
        // itself, so a performClick on the row is enough.
        counts.getAdapter().getView(1, null, counts).performClick();

        assertEquals(PhotographSettingPopupWindow.PhotographMode.MULTIPLE_PHOTOGRAPH, popup.getPhotographMode());
        assertEquals(3, popup.getCount());
    }
}
