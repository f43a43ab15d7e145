/*
 * Forwards a dialog cancel tap to the stored ArticleCallback's onCancel.
 */
package org.drarolor.newsapp.util;

import android.view.View;

import org.drarolor.newsapp.article.ArticleCallback;

final class CancelClickListener implements View.OnClickListener {
    final ArticleCallback callback;

    CancelClickListener(ArticleCallback articleCallback) {
        callback = articleCallback;
    }

    @Override
    public void onClick(View v) {
        callback.onCancel();
    }
}
