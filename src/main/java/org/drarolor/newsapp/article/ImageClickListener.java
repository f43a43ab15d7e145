/*
 * Dispatches the web image viewer's three icons by comparing the clicked view with the activity's
 * icons. Back closes the screen, download saves the image under the app's images folder and
 * reports the path in a toast, and share opens a dialog carrying the image URL.
 */
package org.drarolor.newsapp.article;

import android.view.View;

import org.drarolor.newsapp.module.share.ShareDialog;
import org.drarolor.newsapp.util.AppUtils;

class ImageClickListener implements View.OnClickListener {
	final ShowWebImageActivity activity;

	ImageClickListener(ShowWebImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == this.activity.backIcon) {
			this.activity.onBackPressed();
		} else if (v == this.activity.downloadIcon) {
			String url = this.activity.imageUrl;
			// The file name is the URL's last segment, so .../a/b.jpg gives images/b.jpg. A URL
			// with no slash is used whole, because lastIndexOf gives -1 and the substring starts
			// at 0.
			String path = AppUtils.getFilesPath(this.activity) + "images/" + url.substring(url.lastIndexOf('/') + 1);
			this.activity.downloadFile(url, path);
			AppUtils.showToast(this.activity, "图片已保存到" + path, true);
		} else if (v == this.activity.shareIcon) {
			ShareDialog dialog = new ShareDialog(this.activity, this.activity.article, this.activity.imageUrl);
			dialog.setImageUrl(this.activity.imageUrl);
			dialog.show();
		}
	}
}
