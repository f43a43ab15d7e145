/*
 * Callback interface that hands a single Session result to onResult.
 */
package org.drarolor.newsapp.module.setting;

import org.drarolor.newsapp.model.Session;

public interface SettingCallback
{
    public void onResult(Session notice);
}
