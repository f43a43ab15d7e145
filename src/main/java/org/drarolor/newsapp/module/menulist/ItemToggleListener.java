/*
 * Callback that receives the Article item that was toggled.
 */
package org.drarolor.newsapp.module.menulist;

import org.drarolor.newsapp.model.Article;

public interface ItemToggleListener {
    void onItemToggle(Article item);
}
