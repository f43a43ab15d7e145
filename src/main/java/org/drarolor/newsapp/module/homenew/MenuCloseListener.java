/*
 * Callback with one close hook; HomeMenuController implements it by running closeMenu.
 */
package org.drarolor.newsapp.module.homenew;

public interface MenuCloseListener {
	
	void onClose();
}
