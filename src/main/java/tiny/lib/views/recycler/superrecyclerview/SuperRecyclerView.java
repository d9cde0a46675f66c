/*
 * Wraps a RecyclerView and a ProgressBar in one FrameLayout so that callers can swap between a
 * loading state and the list without managing two views. The constructors build both children, and
 * the list methods pass straight through to the inner RecyclerView. reset() and refresh() only
 * toggle visibility; setAdapter() ends in refresh(), so a new adapter always brings the list back.
 */
package tiny.lib.views.recycler.superrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A RecyclerView with a centered progress bar over it. reset() shows the progress bar in place of
 * the list (loading), refresh() and setAdapter() show the list again.
 */
public class SuperRecyclerView extends FrameLayout
{
    protected RecyclerView recyclerView;
    protected ProgressBar progressView;

    public SuperRecyclerView(Context context)
    {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        recyclerView = new RecyclerView(context);
        progressView = new ProgressBar(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The progress bar is added second, so the FrameLayout draws it above the full-size list.
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The bar starts hidden, so a fresh view shows the list until reset() is called.
        progressView.setVisibility(GONE);
    }

    public RecyclerView getRecyclerView()
    {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager)
    {
        recyclerView.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter)
    {
        recyclerView.setAdapter(adapter);
        // Without this, an adapter set after reset() would stay hidden under the spinner.
        refresh();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration)
    {
        recyclerView.addItemDecoration(decoration);
    }

    public void reset()
    {
        // INVISIBLE rather than GONE keeps the list measured and laid out, so its size holds while
        // the spinner shows.
        recyclerView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
    }

    public void refresh()
    {
        progressView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }
}
