package org.drarolor.newsapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

final class BackgroundImageListener extends com.a.a.b.e.d {
    final boolean scaleToView;
    final Context appContext;


    BackgroundImageListener(View view, boolean scaleToView, Context context) {
        super(view);
        this.scaleToView = scaleToView;
        this.appContext = context;
    }


    @Override
    protected void a(Drawable drawable, View view) {
    }


    @Override
    protected void a(Bitmap bitmap, View view) {
        if (scaleToView) {
            bitmap = AppUtils.scaleBitmapToView(appContext, view, bitmap);
        }
        view.setBackgroundDrawable(new BitmapDrawable(appContext.getResources(), bitmap));
    }

}
