/*
 * Builds a dialog that shows the given text in a scroll view above an Agree button. Pressing Agree
 * first dismisses the dialog, then passes the click on to the listener set through a(), so a()
 * must be called before the button can be pressed.
 */
package b.b.c;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

//隐私协议对话框
public class d extends Dialog {
    private View.OnClickListener listener;

    public d(Context context, String txt) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        TextView text = new TextView(context);
        text.setText(txt);
        scroll.addView(text);
        // Height 0 with weight 1 gives the scroll view all the height left over, so long text
        // never pushes the button out of the dialog.
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button agree = new Button(context);
        agree.setText("Agree");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });
        layout.addView(agree);
        setContentView(layout);
    }

    public void a(View.OnClickListener listener) {
        this.listener = listener;
    }
}
