// Stand-in for Umeng's feedback sync listener (SyncListener): a = user replies sent, b = developer replies received.
package com.umeng.fb.a.b;

import com.umeng.fb.a.d;
import com.umeng.fb.a.e;

import java.util.List;

public interface c {

	void a(List<e> reviews);

	void b(List<d> replies);
}
