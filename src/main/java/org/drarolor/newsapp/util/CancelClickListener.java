package org.drarolor.newsapp.util;

import android.view.View;

import org.drarolor.newsapp.article.ArticleCallback;

final class CancelClickListener implements View.OnClickListener {
    final ArticleCallback article;

    CancelClickListener(ArticleCallback articleCallback) {
        article = articleCallback;
    }

    @Override
    public void onClick(View v) {
        article.onCancel();
    }
}
