/*
 * Opens ShowWebImageActivity for an image on the local server with article 101 attached, and waits
 * until the image has decoded. tap sends a down and an up event at one point, and bounds maps the
 * drawable's intrinsic rectangle through the image matrix to get the on-screen rectangle. The
 * tests check double-tap zoom, saving and re-saving, sharing, closing on a single tap, zoom limits
 * of one to four times the fit scale, edge-bounded panning, and the simpler BbsImageShow viewer.
 */
package org.drarolor.newsapp.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.util.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowWebImageActivityTest extends TestSupport {

	private static ShowWebImageActivity open() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebImageActivity.class);
		intent.putExtra("image", System.getProperty("newsapp.baseUrl") + "images/c101.png");
		intent.putExtra("imageCacheEntity", ArticleReadActivityTest.item("101", "article"));
		ShowWebImageActivity activity = Robolectric.buildActivity(ShowWebImageActivity.class, intent).setup().get();
		ZoomableImageView image = (ZoomableImageView) activity.findViewById(R.id.show_webimage_imageview);
		// The image arrives from a background download, so polling continues until a drawable with
		// a real size is set.
		TestSupport.waitFor(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0);
		return activity;
	}

	private static void tap(ZoomableImageView view, long at) {
		// Down and up share the position (50, 50), with the up 10 ms after the down, which makes a
		// tap rather than a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	private static RectF bounds(ZoomableImageView view) {
		RectF rect = new RectF(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
		view.getImageMatrix().mapRect(rect);
		return rect;
	}

	@Test
	public void showsTheImageZoomsOnDoubleTapSavesAndSharesIt() throws Exception {
		ShowWebImageActivity activity = open();
		ZoomableImageView image = (ZoomableImageView) activity.findViewById(R.id.show_webimage_imageview);
		// The scale right after loading is the fit-to-view scale that the other scales are
		// measured against.
		float fit = image.getScale();
		long now = SystemClock.uptimeMillis();
		tap(image, now);
		// A second tap 100 ms after the first makes a double tap. The zoom is animated on the main
		// looper, so the check waits with a small margin below 2x before checking the exact value.
		tap(image, now + 100);
		TestSupport.waitFor(() -> image.getScale() > fit * 1.99f);
		assertEquals(fit * 2, image.getScale(), 0.01f);

		File saved = new File(AppUtils.getFilesPath(activity) + "images/c101.png");
		activity.findViewById(R.id.article_show_image_download_icon).performClick();
		// The file is checked straight after the click, so the save finishes within performClick.
		long length = saved.length();
		assertTrue(length > 0);
		// saving again resumes from the saved bytes: the file is already whole
		activity.findViewById(R.id.article_show_image_download_icon).performClick();
		assertEquals(length, saved.length());

		activity.findViewById(R.id.article_show_image_share_icon).performClick();
		// The share dialog's more item starts a chooser, and the send intent is carried in the
		// chooser's EXTRA_INTENT.
		ShadowDialog.getLatestDialog().findViewById(R.id.share_item_more).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text holds the article link, a space and then the image URL.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("node.php?nid=101 " + activity.imageUrl));
	}

	@Test
	public void aSingleTapGoesBack() throws Exception {
		ShowWebImageActivity activity = open();
		tap((ZoomableImageView) activity.findViewById(R.id.show_webimage_imageview), SystemClock.uptimeMillis());
		// The main looper's clock is moved on by a second so that any delayed handling of the
		// single tap can run before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void zoomIsBoundedAndPanningStopsAtTheImageEdges() throws Exception {
		ZoomableImageView image = (ZoomableImageView) open().findViewById(R.id.show_webimage_imageview);
		float fit = image.getScale();
		image.zoomTo(fit * 100, 0, 0);
		// A request for 100 times the fit scale is held at 4 times.
		assertEquals(fit * 4, image.getScale(), 0.01f);
		image.panBy(10000, 10000);
		// After an oversized pan, centering pulls the image back so its left and top edges meet
		// the view's, within half a pixel.
		image.center(true, true, false);
		assertEquals(0f, bounds(image).left, 0.5f);
		assertEquals(0f, bounds(image).top, 0.5f);
		image.zoomTo(fit / 10, 0, 0);
		// Zooming below the fit scale is held at the fit scale, and the image is then centred with
		// equal margins on opposite sides.
		assertEquals(fit, image.getScale(), 0.01f);
		RectF rect = bounds(image);
		assertEquals(image.getWidth() - rect.right, rect.left, 0.5f);
		assertEquals(image.getHeight() - rect.bottom, rect.top, 0.5f);
	}

	@Test
	public void bbsImageShowShowsItsImageAndClosesOnTap() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BbsImageShow.class);
		intent.putExtra("imgSrc", System.getProperty("newsapp.baseUrl") + "images/c102.png");
		BbsImageShow activity = Robolectric.buildActivity(BbsImageShow.class, intent).setup().get();
		ImageView image = (ImageView) activity.findViewById(R.id.ivbig);
		// BbsImageShow also loads in the background, so the same wait for a sized drawable is
		// needed before tapping.
		TestSupport.waitFor(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0);
		image.performClick();
		assertTrue(activity.isFinishing());
		// an address that is no URL gives no image
		assertNull(BbsImageShow.downloadBitmap("images/c102.png"));
	}
}
