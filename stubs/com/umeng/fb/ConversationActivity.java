// Stand-in for Umeng's feedback conversation screen, which the agent's f() opens: lists the conversation the agent
// keeps (the developers' replies it delivered and the user's own messages) and adds a typed message to it on send.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ConversationActivity extends Activity implements View.OnClickListener {
	private LinearLayout list;
	private EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		screen.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		input = new EditText(this);
		screen.addView(input);
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(this);
		screen.addView(send);
		setContentView(screen);
		for (String message : k.messages) {
			show(message);
		}
	}

	@Override
	public void onClick(View v) {
		String message = input.getText().toString().trim();
		if (message.length() > 0) {
			k.messages.add("我：" + message);
			show("我：" + message);
			input.setText("");
		}
	}

	private void show(String message) {
		TextView line = new TextView(this);
		line.setText(message);
		list.addView(line);
	}
}
