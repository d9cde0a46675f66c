/*
 * Builds a crash-report alert dialog in code: a vertical layout holds a scrolling message text, a
 * description input that starts hidden, and a full-width neutral button, and the whole layout is
 * passed to setView. The neutral button is this dialog's own view, so getButton and setButtonText
 * send that id to it and leave the other ids to the base class. In onStart each button that exists
 * gets its id as a tag and one shared click listener, which forwards to the listener set through
 * setButtonClickListener or dismisses. Stopping the dialog finishes the owning activity, so both
 * close together.
 */
package tiny.lib.log.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tiny.lib.misc.app.ExAlertDialog;
import tiny.lib.misc.layout.LayoutBuilder;

/* Crash Report Dialog */
class CrashReportDialog extends ExAlertDialog {
    
    private final static int THEME_DEVICE_DEFAULT_DARK = 4;  
    
    /**
     * Owning activity: it supplies localized strings and is finished when the dialog stops.
     */
    final CrashReportActivity reportActivity;
    
    /** The text view */
    TextView messageView;

    /** The Neutral button */
    Button neutralButton;
    
    /** This view contains the widget for user description, hidden by default */
    LinearLayout descriptionLayout;

    /** User description input */
    EditText descriptionInput;

    /** Contains all views */
    LinearLayout contentLayout;

    public CrashReportDialog(CrashReportActivity reportActivity, Context context) { 
        super(context, true);
        
        this.reportActivity  = reportActivity;

        // Every child view uses the dialog's own context, as the base class set it up, not the
        // context argument.
        Context ctx = getContext();
        
        contentLayout = new LinearLayout(ctx);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(LayoutBuilder.create().build());

        ScrollView scroll = new ScrollView(ctx);
        final DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        
        // Converts dp to pixels for the screen density and truncates with the int cast; e.g. at
        // density 2.0, 6dp gives 12 px and 8dp gives 16 px.
        int padding6dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, metrics);
        int paddingH8dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, metrics);
        
        // Weight 1 gives the scroll view the height left after the description and button rows, so
        // a long report scrolls while the button stays in view.
        contentLayout.addView(scroll, LayoutBuilder.of(LayoutBuilder.MATCH, LayoutBuilder.MATCH).weight(1).margins(0, padding6dp, 0, padding6dp).build());

        messageView = new TextView(ctx);
        messageView.setTextAppearance(ctx, android.R.style.TextAppearance_Medium);
        messageView.setPadding(paddingH8dp, padding6dp, paddingH8dp, padding6dp);
        scroll.addView(messageView, LayoutBuilder.of(LayoutBuilder.MATCH, LayoutBuilder.WRAP).build());
        
        descriptionLayout = new LinearLayout(ctx);
        // GONE takes no space, so the dialog lays out without the input until it is made visible.
        descriptionLayout.setVisibility(View.GONE);
        
        contentLayout.addView(descriptionLayout, LayoutBuilder.of(LayoutBuilder.MATCH, LayoutBuilder.WRAP).build());

        descriptionInput = new EditText(ctx);
        descriptionInput.setMaxLines(5);
        descriptionInput.setMinLines(3);
        descriptionInput.setGravity(Gravity.TOP);
        
        // The hint text is looked up by resource name through the activity.
        descriptionInput.setHint(reportActivity.getLocalizedString("lib_log_crashdialog_description_hint"));
        
        descriptionLayout.addView(descriptionInput, LayoutBuilder.of(LayoutBuilder.MATCH, LayoutBuilder.WRAP).margins(padding6dp, 0, padding6dp, 0).build());
        
        neutralButton = new Button(ctx);
        // Keeps a long label on one line.
        neutralButton.setSingleLine();
        contentLayout.addView(neutralButton, LayoutBuilder.of(LayoutBuilder.MATCH, LayoutBuilder.WRAP).margins(padding6dp, 0, padding6dp, 0).build());

        setView(contentLayout);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the dialog opens, and the window resizes when the
        // keyboard does appear, so the description field can stay above it.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    
    @Override
    public Button getButton(int whichButton) {
        // Only the neutral id maps to the custom button; the other ids are answered by the base
        // alert dialog.
        switch (whichButton) {
            case DialogInterface.BUTTON_NEUTRAL: return neutralButton;
            default: return super.getButton(whichButton);
        }
    }

    /**
     * One listener instance serves every button; it tells them apart by the id that onStart stores
     * in each button's tag.
     */
    private View.OnClickListener buttonListener = new CrashReportDialogClickListener(this);
    
    /**
     * Package-visible so the click listener can read it; while it is null, any button click just
     * dismisses the dialog.
     */
    DialogInterface.OnClickListener buttonClickListener; 

    public void setButtonClickListener(DialogInterface.OnClickListener onClickListener) {
        this.buttonClickListener = onClickListener;
    }
    
    @Override
    public void setButtonText(int whichButton, CharSequence text) {
        switch (whichButton) {
            case DialogInterface.BUTTON_NEUTRAL: 
                neutralButton.setText(text);
            break;
            
            default: 
                // These buttons are registered with a null listener; their clicks are handled by
                // the listener that onStart attaches instead.
                super.setButton(whichButton, text, (DialogInterface.OnClickListener) null);
            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Done in onStart because the alert's own buttons exist only once the dialog has been
        // created; the tag is the boxed id that the click listener casts back to Integer.
        int ot[] = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        
        for (int which : ot) {
            Button button = getButton(which);
            if (button != null) {
                button.setTag(which);
                button.setOnClickListener(buttonListener);
            }
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Each time the dialog stops, the hosting activity is finished as well.
        reportActivity.finish();
    }
}
