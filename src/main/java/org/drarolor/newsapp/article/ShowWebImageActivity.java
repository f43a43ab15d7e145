/*
 * Displays a web image passed from ArticleReadActivity in a ZoomableImageView, with back, share
 * and download icons that share one ImageClickListener. onCreate reads the "image" URL and the
 * "imageCacheEntity" article, then starts a DownloadThread. fetchBitmap and downloadFile do
 * blocking HTTP work. The image listener's onBackRequested leaves the screen.
 */
package org.drarolor.newsapp.article;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.util.AppUtils;

public class ShowWebImageActivity extends Activity implements
		OnImageTouchedListener {
	private ZoomableImageView imageView = null;
	String imageUrl = null;
	ImageView backIcon, shareIcon, downloadIcon;
	NewsItem article;
	Handler handler = new ImageHandler(this);

	@Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_article_show_webimage);
		// On API levels above Gingerbread, StrictMode thread checks are relaxed so network or disk
		// calls on the main thread are not flagged.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		Bundle bundle = getIntent().getExtras();
		// Keys match those put by ArticleReadActivity.ImageJsBridge.openImage.
		imageUrl = bundle.getString("image");
		article = (NewsItem) bundle
				.getSerializable("imageCacheEntity");

		imageView = (ZoomableImageView) findViewById(R.id.show_webimage_imageview);
		backIcon = (ImageView) findViewById(R.id.article_show_image_back_icon);
		shareIcon = (ImageView) findViewById(R.id.article_show_image_share_icon);
		downloadIcon = (ImageView) findViewById(R.id.article_show_image_download_icon);

		Thread workThread = new DownloadThread(this);
		workThread.start();

		imageView.setOnImageTouchedListener(this);

		backIcon.setOnClickListener(clickListener);
		downloadIcon.setOnClickListener(clickListener);
		shareIcon.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new ImageClickListener(this) ;


	@Override
	public void onBackRequested() {
		onBackPressed();
	}

	final void showImage() {
		// Blocks until the download ends, so the calling thread waits; a failure shows no image.
		Bitmap bitmap = fetchBitmap(imageUrl);
		imageView.setImageBitmap(bitmap);
	}

	public Bitmap fetchBitmap(String urlString) {
		Bitmap bitmap = null;
		URL url = null;
		boolean isUrl = true;
		try {
			url = new URL(urlString);

		} catch (MalformedURLException e1) {
			isUrl = false;
			e1.printStackTrace();
		}
		// A malformed URL shows a toast and returns null without any connection.
		if (isUrl == false) {
			AppUtils.showToast(this, "读取图片异常！", true);
		} else {
			bitmap = null;

			try {
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setDoInput(true);
				conn.connect();
				InputStream is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
				is.close();

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
	
	/**
	 * Resumes a download into filePath. It works only if the file is missing, not a regular file,
	 * or at most 1000 bytes; a larger existing file is left alone. Bytes already present set the
	 * Range start, and new data is appended. Example: 600 bytes on disk and a Content-Length of
	 * 2400 send "bytes=600-" and expect 3000 bytes in total. Any exception, including a failed
	 * connection, becomes a toast with its message.
	 */
	final void downloadFile(String urlStr, String filePath) {
		try {
			URL url = new URL(urlStr);
			HttpURLConnection urlCon = (HttpURLConnection) url.openConnection();

			File file = new File(filePath);
			if (!file.exists() || !file.isFile() ||file.length() <= 1000 ) {
				if (!file.exists()) {
					// Parent folders are created first, or createNewFile would fail.
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
 
				FileOutputStream fout = new FileOutputStream(file, true);
				FileInputStream in = new FileInputStream(file);
				int fileLength = in.available();
 
				// resume from the bytes already on disk
				urlCon.setRequestProperty("User-Agent", "NetFox");
				String range = "bytes=" + fileLength + "-";
				urlCon.setRequestProperty("RANGE", range);

				InputStream is = urlCon.getInputStream();
				// getContentLength returns -1 when unknown; the total then never matches, and the
				// loop ends at end of stream.
				int totalLength = fileLength + urlCon.getContentLength();

				if (is != null) {
					byte[] buffer = new byte[1024 * 80];
					int byteCount = 0;
					int lastTotal = 0;
					while (byteCount != -1) {
						byteCount = is.read(buffer);
						if (byteCount > 0) {
							fout.write(buffer, 0, byteCount);
							fileLength += byteCount;
						}

						// lastTotal only tracks each 500 KB step and does not affect the copy.
						if (fileLength - lastTotal > 1024 * 500) {
							lastTotal = fileLength;
						}

						// Stops at end of stream or once the expected total is reached, closing
						// all three streams.
						if (byteCount == -1 || fileLength == totalLength) {
							fout.close();
							is.close();
							in.close();
							break;
						}

						// Pauses 50 ms after each read.
						Thread.sleep(50);
					}
				} else {
					fout.close();
					in.close();
				}

			}
		} catch (Exception ex) {
			AppUtils.showToast(this, ex.getMessage(), true);
			ex.printStackTrace();
		}
	}
}
