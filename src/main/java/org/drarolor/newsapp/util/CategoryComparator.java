/*
 * Orders Article objects by ascending default time using that value's compareTo; a null default
 * time throws.
 */
package org.drarolor.newsapp.util;

import org.drarolor.newsapp.model.Article;

import java.util.Comparator;

final class CategoryComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareKeys((Article) o1, (Article) o2);
    }

    public int compareKeys(Article key1, Article key2) {
        return key1.getDefaultTime().compareTo(key2.getDefaultTime());
    }
}
