/*
 * Receives the notice id and the address a user commits in EmailInputDialog.
 */
package org.drarolor.newsapp.module.setting;

public interface EmailInputListener {
	public void onEmailCommitted(String noticeId, String email);
}
