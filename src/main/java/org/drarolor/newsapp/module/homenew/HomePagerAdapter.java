/*
 * Feeds an effectively endless ViewPager with article cards: getCount reports Integer.MAX_VALUE,
 * and cards are created on demand by the WheelItemProvider and cached by position until the pager
 * destroys them. When the provider has no card for a position, a placeholder layout is shown and
 * its position is remembered for isNoContentPosition.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import org.drarolor.newsapp.R;

/**
 * A pager for the issues
 */
public class HomePagerAdapter extends PagerAdapter {
    private Activity activity;

    public HomePagerAdapter(Activity activity, WheelItemProvider factory) {
        this.pageFactory = factory;
        this.activity = activity;
        pages = new SparseArray<ArticleItemView>();
    }

    private WheelItemProvider pageFactory;
    private SparseArray<ArticleItemView> pages;
    /**
     * Only the most recent placeholder position is kept; an earlier one is forgotten when a new
     * placeholder is made.
     */
    private int noContentPosition = 0; // the viewpager has no content

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The factory is asked only for positions not cached; a null result is not cached, so that
        // position is asked again next time.
        if (pages.get(position) == null) {
            ArticleItemView page = pageFactory.getItem(position);
            if (page != null) {
                pages.put(position, page);
            }
        }

        View rootView = null;
        ArticleItemView page = pages.get(position);
        if (page != null) {
            rootView = page.getView();
            container.addView(rootView);
        } else {
            // container has no content
            rootView = activity.getLayoutInflater().inflate(
                    R.layout.viewpager_has_no_content, null);

            container.addView(rootView);

            noContentPosition = position;

        }

        return rootView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

        // Dropping the cache entry means a revisited position builds a fresh card from the
        // factory.
        if (pages.get(position) != null) {
            pages.remove(position);
        }
    }

    public boolean isNoContentPosition(int position) {
        return position == noContentPosition;
    }

}
