/*
 * Html.ImageGetter that resolves each source against AppConfig.baseUrl, so relative paths work,
 * then downloads and decodes the image into a BitmapDrawable.
 */
package org.drarolor.newsapp.module.setting;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;
import java.net.URL;

import org.drarolor.newsapp.util.AppConfig;

/**
 * 下载通知内容中的图片
 */
class NoticeImageGetter implements Html.ImageGetter {
	final NoticeItemView owner;

	NoticeImageGetter(NoticeItemView owner) {
		this.owner = owner;
	}

	@Override
	public Drawable getDrawable(String source) {
		try {
			// openStream reads from the network on whichever thread Html calls this on.
			InputStream in = new URL(new URL(AppConfig.baseUrl), source).openStream();
			Drawable drawable = new BitmapDrawable(owner.activity.getResources(), BitmapFactory.decodeStream(in));
			in.close();
			// Bounds must be set or the span draws the image at zero size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		} catch (Exception e) {
			// A bad URL, network error or decoding failure yields null instead of throwing.
			return null;
		}
	}
}
