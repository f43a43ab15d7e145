/*
 * Subclasses the Umeng WeChat callback activity without adding or overriding any behavior.
 */
package org.drarolor.newsapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
