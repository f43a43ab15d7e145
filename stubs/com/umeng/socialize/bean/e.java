// Stand-in for Umeng's share platform (SHARE_MEDIA): only named in the status listener.
package com.umeng.socialize.bean;

public class e {
}
