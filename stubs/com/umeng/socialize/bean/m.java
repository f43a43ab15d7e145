// Stand-in for Umeng's social entity (SocializeEntity): only named in the status listener.
package com.umeng.socialize.bean;

public class m {
}
