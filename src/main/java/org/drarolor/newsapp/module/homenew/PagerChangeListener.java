/*
 * Reacts to pager movement on the home screen: selecting a page closes the menu, refreshes its
 * background and the back button, and bounces off placeholder pages; scrolling reports the article
 * under the pager and asks for older days.
 */
package org.drarolor.newsapp.module.homenew;

import android.support.v4.view.ViewPager;

import org.drarolor.newsapp.model.NewsItem;

class PagerChangeListener implements ViewPager.OnPageChangeListener {

    final HomeViewController owner;

    PagerChangeListener(HomeViewController owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.menuController.closeIfOpen();
        owner.menuController.changeBackground();

        owner.updateBackButton(position);

        // A placeholder page is left by animating one position back, which raises onPageSelected
        // again for that position.
        if (owner.pagerAdapter.isNoContentPosition(position)) {
            // step back from the page without content
            owner.pager.setCurrentItem(position - 1, true);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        final NewsItem item = owner.listProvider.getArticle(position);

        if (item != null) {
            // pass content
            if (owner.listener != null) {
                owner.listener.onItemSelected(item);
            }

            // Position 0 never starts the older-days load.
            if (position > 0) {
                owner.pagerHelper.loadPreviousDays(item);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
