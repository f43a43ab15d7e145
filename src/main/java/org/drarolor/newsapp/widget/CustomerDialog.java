/*
 * Builds a dialog from a fixed layout with a title, a content text and OK/cancel buttons, using a
 * font loaded from assets. The views are bound in onCreate, so the setters only work once the
 * dialog has been created, for example after show(). Both buttons start hidden and appear only
 * through setOkButton or setCancelButton. A button click dismisses the dialog and then calls the
 * stored listener. Showing and dismissing are both skipped while the host activity is finishing.
 */
package org.drarolor.newsapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.drarolor.newsapp.R;

public class CustomerDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    /**
     * Called after the dialog dismisses on the matching button. A null listener means the button
     * only dismisses the dialog.
     */
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private Button okButton;
    private Button cancelButton;
    private Typeface typeface;
    /**
     * Checked with isFinishing before showing or dismissing.
     */
    private Activity activity;

    public CustomerDialog(Activity activity) {
        super(activity);
        // The font is loaded once per dialog and applied to the title and content in bindViews.
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/urw-palladio-l-roman.ttf");
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_dialog_layout);
        bindViews();
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // Hidden here, so setMessage alone leaves a dialog with no visible buttons.
        cancelButton.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.customer_textview_title);
        titleView.setTypeface(typeface);
        contentView = (TextView) findViewById(R.id.customer_textview_content);
        contentView.setTypeface(typeface);
        okButton = (Button) findViewById(R.id.customer_button_ok);
        cancelButton = (Button) findViewById(R.id.customer_button_cancel);
    }

    /**
     * Parses title and content as HTML and replaces okListener. Both buttons are relabelled with
     * the default strings, but their visibility does not change.
     */
    public void setMessage(String title, String content, View.OnClickListener okListener) {
        titleView.setText(Html.fromHtml(title));
        contentView.setText(Html.fromHtml(content));
        this.okListener = okListener;
        okButton.setText(R.string.OK);
        cancelButton.setText(R.string.cancel);
    }

    public void setMessage(int title, String content, View.OnClickListener okListener) {
        titleView.setText(title);
        contentView.setText(Html.fromHtml(content));
        this.okListener = okListener;
        okButton.setText(R.string.OK);
        cancelButton.setText(R.string.cancel);
    }

    public void setMessage(int title, int content, View.OnClickListener okListener) {
        titleView.setText(title);
        contentView.setText(content);
        this.okListener = okListener;
        okButton.setText(R.string.OK);
        cancelButton.setText(R.string.cancel);
    }

    public CustomerDialog setTitle(String text, int textGravity) {
        titleView.setText(Html.fromHtml(text));
        titleView.setGravity(textGravity);
        return this;
    }

    public CustomerDialog setTitle(int id, int textGravity) {
        titleView.setText(id);
        titleView.setGravity(textGravity);
        return this;
    }

    /**
     * Sets the text as plain text, unlike the String setTitle, which parses HTML. It also forces
     * the content view visible.
     */
    public CustomerDialog setContent(String text, int textGravity) {
        contentView.setText(text);
        contentView.setGravity(textGravity);
        contentView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Parses the text as HTML and makes its links clickable. The gravity is left unchanged.
     */
    public CustomerDialog setLinkedContent(String text, int linkColor){
        contentView.setText(Html.fromHtml(text));
        contentView.setLinkTextColor(linkColor);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomerDialog setContent(int textId, int textGravity) {
        contentView.setText(textId);
        contentView.setGravity(textGravity);
        contentView.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomerDialog setOkButton(int okTextId, View.OnClickListener listener) {
        okButton.setText(okTextId);
        okListener = listener;
        okButton.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Parses the label as HTML and enables link movement on the button itself.
     */
    public CustomerDialog setOkButton(String text, View.OnClickListener listener) {
        okButton.setText(Html.fromHtml(text));
        okButton.setMovementMethod(LinkMovementMethod.getInstance());
        okListener = listener;
        okButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomerDialog setCancelButton(String text, View.OnClickListener listener) {
        cancelButton.setText(Html.fromHtml(text));
        cancelButton.setMovementMethod(LinkMovementMethod.getInstance());
        cancelListener = listener;
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomerDialog setCancelButton(int cancelId, View.OnClickListener listener) {
        cancelButton.setText(cancelId);
        cancelListener = listener;
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * show on the top of screen
     */
    public void showAtTop() {
        // Allows a touch outside to cancel, pins the window to the top and clears its background.
        // The dialog is shown only while the activity is still alive.
        setCanceledOnTouchOutside(true);
        final WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.TOP;
        getWindow().setAttributes(p);
        getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        if (!activity.isFinishing()) {
            show();
        }
    }

    @Override
    public void dismiss() {
        // While the activity is finishing the dialog stays up, but onClick still goes on to call
        // the listener.
        if (!activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, so the listener runs against a dialog that is already dismissed.
        if (view == okButton) {
            dismiss();
            if (okListener != null) {
                okListener.onClick(view);
            }
        } else if (view == cancelButton) {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        }
    }
}
