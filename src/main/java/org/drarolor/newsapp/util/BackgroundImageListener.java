/*
 * Receives bitmaps from the image loader and installs them as the target view's background,
 * optionally scaled and cropped first to the view's measured height and the screen width less
 * margins.
 */
package org.drarolor.newsapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;

final class BackgroundImageListener extends ViewAware {
    final boolean scaleToView;
    final Context appContext;


    BackgroundImageListener(View view, boolean scaleToView, Context context) {
        super(view);
        this.scaleToView = scaleToView;
        this.appContext = context;
    }


    /**
     * Left empty, so nothing is shown when the loader supplies a drawable instead of a bitmap.
     */
    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
    }


    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        if (scaleToView) {
            bitmap = AppUtils.scaleBitmapToView(appContext, view, bitmap);
        }
        view.setBackgroundDrawable(new BitmapDrawable(appContext.getResources(), bitmap));
    }

}
