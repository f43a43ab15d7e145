// Stand-in for Umeng's user reply (Reply): only named as the element type of the sent replies.
package com.umeng.fb.a;

public class e {
}
